/*
 * A wildcard whose extends bound is held through a FieldSignatureWrapper. getDeclaration prints "
 * ? extends " followed by the wrapped type's declaration, including the leading space.
 */
package oracle.cloud.common.introspection.model.sig.field;

@SuppressWarnings("unused")
public class ExtendsWildCardType  extends FieldSignature {

  FieldSignatureWrapper wrapper;

  public ExtendsWildCardType(FieldSignatureWrapper wrapper) {
    super(null);
    this.wrapper = wrapper;
  }

  public FieldSignature getLowerBound() {
    return wrapper.getActual();
  }

  @Override
  public String getDeclaration() {
    
    StringBuffer buffer = new StringBuffer();
    buffer.append(" ? extends " + getLowerBound().getDeclaration());
    return buffer.toString(); 
  }
}
