/*
 * Records a use of a type, together with an opcode and the line number from AbstractUsageImpl.
 */
package oracle.cloud.common.introspection.usage.impl;

import oracle.cloud.common.introspection.model.ClassDesciption;

@SuppressWarnings("unused")
public class TypeUsageImpl  extends AbstractUsageImpl {

  int opcode;
  ClassDesciption type;
  
  public TypeUsageImpl(int l) {
    super(l);
  }

  public void setOpcode(int opcode) {
    this.opcode = opcode;
  }

  public int getOpcode() {
    return opcode;
  }

  public void setType(ClassDesciption type) {
    this.type = type;
  }

  public ClassDesciption getType() {
    return type;
  }

  @Override
  public String getAsString() {
    
    // Uses getClassName rather than the fully qualified name that the other usage records print.
    return "Type Name:" + type.getClassName();
  } 
}
