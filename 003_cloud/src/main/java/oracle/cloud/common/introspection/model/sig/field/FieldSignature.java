/*
 * Base of the field signature node types, each of which renders itself through getDeclaration.
 * Nodes built with a class name get a ClassDesciption. The wildcard, question mark and array nodes
 * pass null and keep none.
 */
package oracle.cloud.common.introspection.model.sig.field;

import oracle.cloud.common.introspection.model.ClassDesciption;

/**
 * Provides a model class signature of a field.
 */
@SuppressWarnings("unused")
public abstract class FieldSignature {

  public FieldSignature(String clsName) {
    classNameAsinClsFile = clsName;
    if(clsName != null ) 
      classDescription = new ClassDesciption(clsName);
    
  }
  
  private ClassDesciption classDescription = null; 
    
  public String getClassNameAsinClsFile() {
    return classNameAsinClsFile;
  }
  
  private String classNameAsinClsFile ;  
  
  public abstract String getDeclaration();
  
  public ClassDesciption getClassDescription()  {
     return classDescription;
  }
}
