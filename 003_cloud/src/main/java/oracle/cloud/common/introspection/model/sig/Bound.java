/*
 * Holds the bounds of one formal type parameter: an optional class bound and a list of interface
 * bounds. ClassSignature creates one Bound per parameter name and fills it through the setters and
 * the live interface list.
 */
package oracle.cloud.common.introspection.model.sig;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unused")
public class Bound {

  private String formalParameter;
  private ClassSignature classBound;
  /**
   * Created at construction and returned by reference, so ClassSignature.addInterfaceBound appends
   * to it directly through the getter.
   */
  private List<ClassSignature> interfacesBound = new ArrayList<ClassSignature>();

  public boolean isObject() {
    /**
     * Class bound may be null and object only when classbound is a class and is Object.class
     */
    if (!interfacesBound.isEmpty())
      return false;

    if (classBound == null)
      return true;

    return classBound.isObject();

  }

  public Bound() {
    super();
  }

  public void setFormalParameter(String formalParameter) {
    this.formalParameter = formalParameter;
  }

  public String getFormalParameter() {
    return formalParameter;
  }

  public void setClassBound(ClassSignature classBound) {
    this.classBound = classBound;
  }

  public ClassSignature getClassBound() {
    return classBound;
  }

  public List<ClassSignature> getInterfacesBound() {
    return interfacesBound;
  }

}
