/*
 * An array type in a field signature. Its component is held through a FieldSignatureWrapper that
 * can be filled after this node is built.
 */
package oracle.cloud.common.introspection.model.sig.field;

@SuppressWarnings("unused")
public class ArrayType extends FieldSignature{

  private FieldSignatureWrapper arrayComponentTypeWrapper;

  public ArrayType(FieldSignatureWrapper wrapper) {
    
    // Has no class name of its own, so getClassDescription returns null for this node.
    super(null);
    this.arrayComponentTypeWrapper = wrapper; 
  }

  public FieldSignature getArrayComponentType() {
    return arrayComponentTypeWrapper.getActual();
  }

  @Override
  public String getDeclaration() {

    StringBuffer buffer = new StringBuffer();
    buffer.append(getArrayComponentType().getDeclaration());
    buffer.append("[]");
    return buffer.toString(); 
  }

}
