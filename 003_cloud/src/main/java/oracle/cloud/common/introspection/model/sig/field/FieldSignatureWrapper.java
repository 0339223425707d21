/*
 * A mutable slot for a FieldSignature, so parents such as ArrayType and ParameterizedType can hold
 * a child that is set later. isTypeSet tells whether the slot has been filled.
 */
package oracle.cloud.common.introspection.model.sig.field;

@SuppressWarnings("unused")
public class FieldSignatureWrapper {

  FieldSignature actual;
  String classType = null;
  
  public void setActual(FieldSignature actual) {
    this.actual = actual;
  }

  public FieldSignature getActual() {
    return actual;
  }

  public boolean isTypeSet() {
    return actual != null;
  }

  public void setClassType(String classType) {
    this.classType = classType;
  }

  public String getClassType() {
    return classType;
  }

}
