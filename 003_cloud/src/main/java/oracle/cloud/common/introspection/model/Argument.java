/*
 * One method parameter or return type: its annotations plus a field signature wrapper supplied
 * after construction, with the owning method kept as a back-reference.
 */
package oracle.cloud.common.introspection.model;

import java.util.ArrayList;
import java.util.List;

import oracle.cloud.common.introspection.Annotatable;
import oracle.cloud.common.introspection.model.sig.field.FieldSignature;
import oracle.cloud.common.introspection.model.sig.field.FieldSignatureWrapper;

public class Argument
    implements Annotatable
{

  public Argument(Method method)
  {
    this.method = method;
  }

  private final List<Annotation> annotations = new ArrayList<>();
  private FieldSignatureWrapper signatureWrapper;
  private Method method;

  @Override
  public List<Annotation> getAnnotations()
  {
    return annotations;
  }

  @Override
  public TARGET getTarget()
  {
    return Annotatable.TARGET.PARAM;
  }

  public void setSignatureWrapper(FieldSignatureWrapper signature)
  {
    this.signatureWrapper = signature;
  }

  /**
   * setSignatureWrapper must be called first. The signature is the wrapper's actual signature, and
   * getClassName renders that signature's declaration.
   */
  public FieldSignature getSignature()
  {
    return signatureWrapper.getActual();
  }

  public String getClassName()
  {
    return getSignature().getDeclaration();
  }


}
