/*
 * Base for Usage records; it stores the line number given at construction and returns it
 * unchanged.
 */
package oracle.cloud.common.introspection.usage.impl;

import oracle.cloud.common.introspection.api.ref.Usage;

public abstract class AbstractUsageImpl implements Usage {

  private int lineNumber; 
  
  public AbstractUsageImpl(int l) {
    this.lineNumber = l;
  }

  @Override
  public int getLineNumber() {
    return lineNumber;
  }
}
