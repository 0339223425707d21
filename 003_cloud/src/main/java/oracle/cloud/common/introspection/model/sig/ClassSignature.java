/*
 * Models a class signature as a tree of ClassSignature nodes: formal parameters with their Bound
 * objects, type variables, a base class, interfaces and an array depth. Callers fill it through
 * setNameAsInClassFile, the bound methods and the live lists. getDeclaration then walks the tree
 * recursively to produce source-like text.
 */
package oracle.cloud.common.introspection.model.sig;

import java.util.ArrayList;
import java.util.List;

import oracle.cloud.common.introspection.ASMUtil;
import oracle.cloud.common.introspection.model.ClassDesciption;
import oracle.cloudlogic.javaservice.common.clibase.util.OrderedMap;

/**
 * Represents overall class signature: formal type parameters with their bounds, type variables,
 * base class and implemented interfaces.
 * 
 */
@SuppressWarnings("unused")
public class ClassSignature {

  /**
   * Array depth: incrementDimension adds one per level and getDeclaration appends one "[]" per
   * unit, so a depth of 2 gives "[][]".
   */
  private int arrayDimension = 0;
  private String nameAsInClassFile;
  private ClassDesciption classDescription;
  private ClassSignature base;
  private final List<ClassSignature> interfaces = new ArrayList<ClassSignature>();
  private final OrderedMap<String, Bound> parameters = new OrderedMap<String, Bound>();
  private final List<ClassSignature> typeVariables = new ArrayList<ClassSignature>();

  public ClassSignature() {
  }

  public boolean isObject() {
    return classDescription.isObject();
  }

  public void incrementDimension() {
    this.arrayDimension += 1;
  }

  public String getDeclaration() {
    final StringBuffer buffer = new StringBuffer("");

    // Formal parameters take precedence: when any exist, the type variable list is not printed,
    // and ASMUtil.asDeclaration renders the parameters.
    if (!this.parameters.isEmpty()) {

      buffer.append(ASMUtil.asDeclaration(this.parameters));
    }
    else if (!this.typeVariables.isEmpty()) {

      buffer.append("<");

      boolean first = true;

      for (final ClassSignature var : this.typeVariables) {

        if (!first) {
          buffer.append(" , ");
        }

        first = false;

        // Each variable prints its fully qualified name followed by its own recursive declaration,
        // so nested arguments and array suffixes appear inline.
        buffer.append(var.classDescription.getFullyQualifiedClassName() + var.getDeclaration());
      }

      buffer.append(">");
    }

    // A base that reports Object is left out, so no extends clause appears for it.
    if ((base != null) && !base.isObject()) {
      buffer.append(" extends " + base.classDescription.getFullyQualifiedClassName() +
                    base.getDeclaration());
    }

    if (!this.interfaces.isEmpty()) {

      buffer.append(" implements ");
      boolean first = true;

      for (final ClassSignature in : interfaces) {

        if (!first) {
          buffer.append(" , ");
        }

        first = false;
        buffer.append(in.classDescription.getFullyQualifiedClassName() + in.getDeclaration());
      }
    }

    for (int i = 0; i < this.arrayDimension; i++) {

      buffer.append("[]");
    }

    return buffer.toString();
  }

  public void setClassBound(String formalParam, ClassSignature sig) {

    // Starts a fresh Bound that holds only the class bound. Interface bounds added earlier for
    // this name are not copied into it, so set the class bound first.
    Bound b = new Bound();

    b.setClassBound(sig);
    b.setFormalParameter(formalParam);

    this.parameters.put(formalParam, b);

  }

  public void addInterfaceBound(String formalParam, ClassSignature sig) {

    // Reuses the stored Bound so the class bound and interface bounds accumulate together. A newly
    // made Bound has a null class bound.
    Bound b = this.parameters.get(formalParam);

    if (b == null)
      b = new Bound();

    b.setFormalParameter(formalParam);

    b.getInterfacesBound().add(sig);
    this.parameters.put(formalParam, b);

  }

  public void setNameAsInClassFile(String className) {
    this.nameAsInClassFile = className;
    this.classDescription = new ClassDesciption(className);
  }

  public void setBase(ClassSignature base) {
    this.base = base;
  }

  public ClassSignature getBase() {
    return base;
  }

  public List<ClassSignature> getInterfaces() {
    return interfaces;
  }

  public OrderedMap<String, Bound> getParameters() {
    return parameters;
  }

  public List<ClassSignature> getTypeVariables() {
    return typeVariables;
  }

  public ClassDesciption getClassDescription() {
    return classDescription;
  }

}
