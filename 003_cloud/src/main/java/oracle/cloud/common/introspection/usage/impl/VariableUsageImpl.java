/*
 * Records a use of a named variable with its FieldSignature and the line number from
 * AbstractUsageImpl.
 */
package oracle.cloud.common.introspection.usage.impl;

import oracle.cloud.common.introspection.model.sig.field.FieldSignature;

public class VariableUsageImpl extends AbstractUsageImpl {

  private String name;
  private FieldSignature signature;
  
  public VariableUsageImpl(int l) {
    super(l);
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getName() {
    return name;
  }

  public void setSignature(FieldSignature signature) {
    this.signature = signature;
  }

  public FieldSignature getSignature() {
    return signature;
  }

  @Override
  public String getAsString() {

    // Needs the signature set first. A ParameterizedType signature, for example, prints its full
    // generic declaration before the name.
    return "Variable Name:" + signature.getDeclaration() +" " + name;
  } 
}
