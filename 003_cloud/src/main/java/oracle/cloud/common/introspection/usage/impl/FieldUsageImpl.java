/*
 * Records a reference to a field: its name, owning class and FieldSignature, plus the line number
 * kept by AbstractUsageImpl. These values are filled through setters after construction.
 */
package oracle.cloud.common.introspection.usage.impl;

import oracle.cloud.common.introspection.model.ClassDesciption;
import oracle.cloud.common.introspection.model.sig.field.FieldSignature;

public class FieldUsageImpl extends AbstractUsageImpl {

  private FieldSignature signature;
  private String name;
  private ClassDesciption owner;

  public FieldUsageImpl(int l) {
    super(l);
  }

  /**
   * Needs the owner set first. The text is "Field Name:", the owner's fully qualified name, "->"
   * and the field name.
   */
  @Override
  public String getAsString() {
    return "Field Name:" + 
           owner.getFullyQualifiedClassName() + 
           "->" + 
           name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getName() {
    return name;
  }

  public void setOwner(ClassDesciption owner) {
    this.owner = owner;
  }

  public ClassDesciption getOwner() {
    return owner;
  }

  public void setSignature(FieldSignature signature) {
    this.signature = signature;
  }

  public FieldSignature getSignature() {
    return signature;
  }

}
