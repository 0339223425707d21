/*
 * A wildcard whose super bound is held through a FieldSignatureWrapper. getDeclaration prints " ?
 * super " followed by the type returned by getUpperBound, including the leading space.
 */
package oracle.cloud.common.introspection.model.sig.field;

@SuppressWarnings("unused")
public class SuperWildCardType extends FieldSignature {

  FieldSignatureWrapper wrapper;

  public SuperWildCardType(FieldSignatureWrapper wrapper) {
    super(null);
    this.wrapper = wrapper;
  }

  public FieldSignature getUpperBound() {
    return wrapper.getActual();
  }

  @Override
  public String getDeclaration() {
    
    StringBuffer buffer = new StringBuffer();
    buffer.append(" ? super " + getUpperBound().getDeclaration());
    return buffer.toString(); 
    
  }
}
