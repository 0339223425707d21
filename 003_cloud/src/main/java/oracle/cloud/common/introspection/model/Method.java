/*
 * A method read from a class file: name, access, return type and arguments as Argument objects,
 * declared exceptions, generic type-parameter bounds keyed by formal name, and recorded usages.
 * For annotation members it also keeps a visitor that supplies the default value. Type reads all
 * of these to print each method.
 */
package oracle.cloud.common.introspection.model;

import java.util.ArrayList;
import java.util.List;

import oracle.cloud.common.introspection.Accessible;
import oracle.cloud.common.introspection.Annotatable;
import oracle.cloud.common.introspection.access.MethodAccess;
import oracle.cloud.common.introspection.asm.visitor.AnnotationVisitorImpl;
import oracle.cloud.common.introspection.model.sig.Bound;
import oracle.cloud.common.introspection.model.sig.ClassSignature;
import oracle.cloud.common.introspection.model.sig.field.FieldSignatureWrapper;
import oracle.cloud.common.introspection.usage.impl.AbstractUsageImpl;
import oracle.cloud.common.introspection.value.SimpleValued;
import oracle.cloudlogic.javaservice.common.clibase.util.OrderedMap;

public class Method
    implements Annotatable, Accessible
{

  private String name;
  private final List<FieldSignatureWrapper> exceptionClassNames = new ArrayList<FieldSignatureWrapper>();
  private final List<Annotation> annotations = new ArrayList<Annotation>();
  private MethodAccess access;
  private Argument returnType;
  private final List<Argument> arguments = new ArrayList<Argument>();
  /**
   * Keyed by the formal type-parameter name, such as "T". setClassBound replaces an entry, while
   * addInterfaceBound adds to it.
   */
  private final OrderedMap<String, Bound> parameters = new OrderedMap<>();
  private final List<AbstractUsageImpl> usages = new ArrayList<>();
  private AnnotationVisitorImpl annotatonMethodDefaultValueProvider;

  /**
   * Builds a new list on each call, one declaration per argument in order. Every argument's
   * signature wrapper must already be set.
   */
  public List<String> getArgumentTypes()
  {
    List<String> list = new ArrayList<>();
    for (Argument p : arguments)
    {
      list.add(p.getClassName());
    }
    return list;
  }

  public boolean isConstructor()
  {
    // "<init>" is the JVM name for constructors. The static initializer "<clinit>" does not count.
    return "<init>".equals(name);
  }

  /**
   * Always creates a fresh Bound, which drops interface bounds already added for that name. So
   * setClassBound("T", Number) followed by addInterfaceBound("T", Comparable) keeps both bounds,
   * but the reverse order loses Comparable.
   */
  public void setClassBound(String formalParam, ClassSignature sig)
  {
    Bound b = new Bound();
    b.setClassBound(sig);
    b.setFormalParameter(formalParam);
    parameters.put(formalParam, b);
  }

  /**
   * Reuses the existing Bound or creates one, then appends the interface. Putting it back is
   * harmless when the entry already exists.
   */
  public void addInterfaceBound(String formalParam, ClassSignature sig)
  {
    Bound b = parameters.get(formalParam);
    if (b == null)
    {
      b = new Bound();
    }

    b.setFormalParameter(formalParam);
    b.getInterfacesBound().add(sig);
    parameters.put(formalParam, b);

  }

  @Override
  public TARGET getTarget()
  {
    return Annotatable.TARGET.METHOD;
  }

  public String getName()
  {
    return name;
  }

  @Override
  public List<Annotation> getAnnotations()
  {
    return annotations;
  }

  @Override
  public MethodAccess getAccess()
  {
    return access;
  }

  public Argument getReturnType()
  {
    return returnType;
  }

  public List<Argument> getArguments()
  {
    return arguments;
  }

  public void setAccess(MethodAccess access)
  {
    this.access = access;
  }

  public void setName(String name)
  {
    this.name = name;
  }

  public List<AbstractUsageImpl> getUsages()
  {
    return usages;
  }

  public void setReturnType(Argument returnType)
  {
    this.returnType = returnType;
  }

  public OrderedMap<String, Bound> getParameters()
  {
    return parameters;
  }

  public List<FieldSignatureWrapper> getExceptionClassNames()
  {
    return exceptionClassNames;
  }

  /**
   * Returns the first value of the visitor's annotation, so the provider must be set and hold at
   * least one value.
   */
  public SimpleValued getAnnotatonMethodDefaultValue()
  {
    return annotatonMethodDefaultValueProvider.getAnnotation().getVales().get(0);
  }

  public void setAnnotatonMethodDefaultValueProvider(AnnotationVisitorImpl annotatonMethodDefaultValueProvider)
  {
    this.annotatonMethodDefaultValueProvider = annotatonMethodDefaultValueProvider;
  }


}
