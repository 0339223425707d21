/*
 * Records a reference to a method or constructor: its name, owning class, argument types and an
 * opcode, plus the line number from AbstractUsageImpl. The argument list is live, so callers add
 * ClassDesciption entries through getArguments. getAsString renders the whole reference as text.
 */
package oracle.cloud.common.introspection.usage.impl;

import java.util.ArrayList;
import java.util.List;

import oracle.cloud.common.introspection.model.ClassDesciption;

@SuppressWarnings("unused")
public class MethodUsageImpl extends AbstractUsageImpl {
  private String name;
  private ClassDesciption owner;

  public MethodUsageImpl(int l) {
    super(l);
  }

  private final List<ClassDesciption> arguments = new ArrayList<ClassDesciption>();
  private int opCode;

  public List<String> getArgumentClasses() {

    final List<String> list = new ArrayList<String>();

    for (final ClassDesciption d : arguments) {
      list.add(d.getFullyQualifiedClassName());
    }

    return list;
  }

  public boolean isConstructor() {
    // Constructors are recognised only by the JVM name "<init>", so static initialisers named
    // "<clinit>" count as ordinary methods.
    return "<init>".equals(name);
  }

  @Override
  public String getAsString() {

    final StringBuffer args = new StringBuffer("");

    boolean first = true;

    for (final ClassDesciption desc : this.arguments) {

      if (!first) {
        args.append(", ");
      }

      args.append(desc.getFullyQualifiedClassName());
      first = false;
    }

    // With owner name A, method foo and argument names X and Y, the result is "Method
    // Name:A->foo(X, Y)". A constructor gives "Constructor:A(X, Y)", where each letter stands for
    // a fully qualified name.
    if (isConstructor()) {
      return "Constructor:" +
             owner.getFullyQualifiedClassName() +
             "(" + args.toString() + ")";
    }
    else {
      return "Method Name:" +
             owner.getFullyQualifiedClassName() +
             "->" + name +
             "(" + args.toString() + ")";
    }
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

  public List<ClassDesciption> getArguments() {
    return arguments;
  }

  public void setOpCode(int opCode) {
    this.opCode = opCode;
  }

  public int getOpCode() {
    return opCode;
  }
}
