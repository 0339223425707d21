/*
 * A field of a parsed type: its name, access, signature, annotations and an optional constant
 * value. getValueAsString renders that value as literal text, and the owning Type prints it as an
 * initializer when the value is not null. Fields record no usages.
 */
package oracle.cloud.common.introspection.model;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import oracle.cloud.common.introspection.Accessible;
import oracle.cloud.common.introspection.Annotatable;
import oracle.cloud.common.introspection.access.Access;
import oracle.cloud.common.introspection.access.FieldAccess;
import oracle.cloud.common.introspection.api.ref.Usage;
import oracle.cloud.common.introspection.model.sig.field.FieldSignature;

public class Field implements Annotatable, Accessible
{

  /**
   * The type that declares this field, given to the constructor.
   */
  Type parent;
  
  public Field(Type type)
  {
    parent = type;
  }

  private String name;
  private final List<Annotation> annotations = new ArrayList<>();

  private FieldAccess access;
  private FieldSignature signature;
  private Object value;

  public String getValueAsString()
  {
    return getValueAsString(value);
  }

  /**
   * Examples: null gives "null", the String a gives "\"a\"", and new int[]{1, 2} gives "{1 , 2}".
   * Array elements go through this same method, so nested arrays nest braces and string elements
   * are quoted too.
   */
  public String getValueAsString(Object val)
  {
    if (val == null)
    {
      return "null";
    }
    if (val.getClass().isArray())
    {
      StringBuffer buffer = new StringBuffer("{");
      for (int i = 0; i < Array.getLength(val); i++)
      {
        if (i != 0)
        {
          buffer.append(" , ");
        }
        buffer.append(getValueAsString(Array.get(val, i)));
      }
      buffer.append("}");
      return buffer.toString();
    } else if (val.getClass().isPrimitive())
    {
      return val.toString();
    } else if (String.class.isAssignableFrom(val.getClass()))
    {
      return "\"" + val.toString() + "\"";
    }

    return val.toString();

  }

  @Override
  public TARGET getTarget()
  {
    return Annotatable.TARGET.FIELD;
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
  public Access getAccess()
  {
    return access;
  }

  public void setSignature(FieldSignature signature)
  {
    this.signature = signature;
  }

  public FieldSignature getSignature()
  {
    return signature;
  }

  public void setAccess(FieldAccess access)
  {
    this.access = access;
  }

  public void setName(String name)
  {
    this.name = name;
  }

  public void setValue(Object value)
  {
    this.value = value;
  }

  public Object getValue()
  {
    return value;
  }

  /**
   * Always an empty immutable list, unlike Method, which collects usages.
   */
  public List<? extends Usage> getUsages()
  {
    return Collections.emptyList();
  }
}
