/*
 * A plain, non-generic class type in a field signature, rendered as the fully qualified name given
 * to the constructor.
 */
package oracle.cloud.common.introspection.model.sig.field;

@SuppressWarnings("unused")
public class DirectType extends FieldSignature{

  public DirectType(String name) {
    super(name);
  }

  @Override
  public String getDeclaration() {
    
    StringBuffer buffer = new StringBuffer();
    buffer.append(getClassDescription().getFullyQualifiedClassName());
    return buffer.toString();     
  }

}
