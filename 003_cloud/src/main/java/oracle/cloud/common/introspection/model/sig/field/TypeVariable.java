/*
 * A type variable in a field signature, rendered through getFullyQualifiedClassName of the name
 * given to the constructor.
 */
package oracle.cloud.common.introspection.model.sig.field;

@SuppressWarnings("unused")
public class TypeVariable extends FieldSignature {

  public TypeVariable(String param) {
    super(param);
  }

  @Override
  public String getDeclaration() {

    StringBuffer buffer = new StringBuffer();
    buffer.append(getClassDescription().getFullyQualifiedClassName());
    return buffer.toString();
  }
}
