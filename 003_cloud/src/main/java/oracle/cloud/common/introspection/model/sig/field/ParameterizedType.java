/*
 * A generic class type with type arguments, each held through a FieldSignatureWrapper.
 * getParameters unwraps the wrappers into a fresh list, and getDeclaration joins the arguments'
 * declarations. For example, a Map node with two arguments prints the name, "<", both declarations
 * separated by " , ", and ">".
 */
package oracle.cloud.common.introspection.model.sig.field;

import java.util.ArrayList;
import java.util.List;

public class ParameterizedType extends FieldSignature {

  public ParameterizedType(String typeName) {
    super(typeName);
    
  }
  
  
  private final List<FieldSignatureWrapper> parametersWrappers = new ArrayList<FieldSignatureWrapper>();

  
  
  @Override
  public String getDeclaration() {
  
    StringBuffer buffer = new StringBuffer();
    buffer.append(getClassDescription().getFullyQualifiedClassName());
    buffer.append("<");
    
    boolean first =true;
    
    // An empty argument list still prints "<>" after the name.
    for (FieldSignature  f: getParameters()) {

      
    if( !first) {
      buffer.append(" , ");
    }
    
    first = false; 
    

    buffer.append(f.getDeclaration());
        
    }

    buffer.append(">");
    
    return buffer.toString(); 
  }
  
  
  public List<FieldSignature> getParameters() {

    List<FieldSignature> list = new ArrayList<FieldSignature>();
    
    for (FieldSignatureWrapper wrapper : parametersWrappers) {

      list.add(wrapper.getActual()); 
    }
    return list;
  }
  
  public void addParameterWrapper(FieldSignatureWrapper wrap) {

    parametersWrappers.add(wrap);

  }

}
