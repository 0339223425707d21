/*
 * An unbounded wildcard: it has no class name and always renders as "?".
 */
package oracle.cloud.common.introspection.model.sig.field;

@SuppressWarnings("unused")
public class QuestionMarkType  extends FieldSignature{

  public QuestionMarkType() {
    super(null);
  }

  @Override
  public String getDeclaration() {
    
    return "?";
  } 
}
