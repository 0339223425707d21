/*
 * Holds one annotation read from a class file: its type name and an ordered list of member values
 * that the setters append. getDeclaration renders the annotation as source text.
 * buildOrGetAnnotationModel converts it into the scanning API model, recursing through arrays and
 * nested annotations. It caches the result, so later calls return the same object whatever parent
 * they pass, and values appended after the first build never reach that model.
 */
package oracle.cloud.common.introspection.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.cloud.common.introspection.value.AnnotationValued;
import oracle.cloud.common.introspection.value.ArrayValued;
import oracle.cloud.common.introspection.value.EnumValued;
import oracle.cloud.common.introspection.value.PrimitiveValued;
import oracle.cloud.common.introspection.value.SimpleValued;
import oracle.cloud.scanning.api.config.annotation.model.AbstractValue;
import oracle.cloud.scanning.api.config.annotation.model.ArrayValue;
import oracle.cloud.scanning.api.config.annotation.model.EnclosingParent;
import oracle.cloud.scanning.api.config.annotation.model.SimpleValue;

public class Annotation
{
  /**
   * May contain '$' for nested types. Both getDeclaration and getClassName turn each '$' into '.',
   * so "p.Outer$Ann" is shown as "p.Outer.Ann".
   */
  private String typeName;
  
  public Annotation(String name)
  {
    typeName = name;
  }

  /**
   * Kept in insertion order. Every setter appends, so two values with the same name stay as
   * separate entries here.
   */
  private final List<SimpleValued> values = new ArrayList<>();

  public String getDeclaration()
  {
    StringBuffer buffer = new StringBuffer();
    
    buffer.append("@"+getTypeName().replace('$', '.'));
    if (! values.isEmpty())
    {
      buffer.append("(\n");
      // The flag puts a comma only between entries, never before the first one.
      boolean first = true;
      for (SimpleValued val : values)
      {
        if(!first)
        {
          buffer.append(",");
        }
        first = false;
        buffer.append(val.getName() + " = ");
        
        buffer.append(val.getValueDeclaration());
      }
      buffer.append("\n)");
    }
    
    return buffer.toString();
  }

  public String getClassName()
  {
    return typeName.replace('$', '.');
  }

  private String getTypeName()
  {
    return typeName;
  }

  /**
   * Returns the live list. Changes made through it affect getDeclaration and a model not yet
   * built.
   */
  public List<SimpleValued> getVales()
  {
    return values;
  }

  public void setNestedAnnotation(String name, Annotation a)
  {
    values.add(new AnnotationValued(name, a));
  }

  public void setDirectValue(String name, Object obj)
  {
    values.add(new PrimitiveValued(name, obj));
  }

  /**
   * desc is a JVM type descriptor, and ASM turns it into a dotted class name; for example
   * "Ljava/lang/annotation/RetentionPolicy;" becomes "java.lang.annotation.RetentionPolicy".
   */
  public void setEnumValue(String name, String desc, String val)
  {
    values.add(new EnumValued(name, org.objectweb.asm.Type.getType(desc).getClassName(), val));
  }

  public void setArrayValues(String name, List<SimpleValued> values)
  {
    // The parameter shadows the field, so this.values is needed to reach the annotation's own
    // list.
    this.values.add(new ArrayValued(name, values));
  }

  /**
   * Converts one member value into the scanning model; enum values become simple values holding
   * their declaration, and any other kind ends in the exception below.
   */
  private AbstractValue as(SimpleValued v, EnclosingParent parent)
  {
    if (PrimitiveValued.class.isAssignableFrom(v.getClass()))
    {
      PrimitiveValued pri = (PrimitiveValued) v;
      // A null primitive value becomes an empty string, not "null".
      return new SimpleValueImpl(parent, pri.getValue() == null ? "" : pri.getValue().toString());
    } else if (ArrayValued.class.isAssignableFrom(v.getClass()))
    {
      ArrayValued arr = (ArrayValued) v;
      // Items are built with the array as their parent, so nested values point to the array and
      // not to the annotation.
      ArrayValueImpl impl = new ArrayValueImpl(parent);
      for (SimpleValued av : arr.getValues())
      {
        impl.getArrayItems().add(as(av, impl));
      }
      return impl;
    } else if (AnnotationValued.class.isAssignableFrom(v.getClass()))
    {
      AnnotationValued av = (AnnotationValued) v;
      // A nested annotation uses its own cache. If it was already built under another parent, that
      // first parent stays.
      return av.getValue().buildOrGetAnnotationModel(parent);
    } else if (EnumValued.class.isAssignableFrom(v.getClass()))
    {
      return new SimpleValueImpl(parent, v.getValueDeclaration());
    }
    throw new RuntimeException("Unsupported simple valued type:" + v);

  }

  /**
   * Cache for buildOrGetAnnotationModel. It is null until the first build.
   */
  AnnotationImpl annotationModel = null;

  /**
   * Synchronized so that concurrent first calls produce a single model. p is used only on the call
   * that builds it.
   */
  public synchronized oracle.cloud.scanning.api.config.annotation.model.Annotation buildOrGetAnnotationModel(EnclosingParent p)
  {
    if (annotationModel != null)
    {
      return annotationModel;
    }
    // Assigned before the loop so that every converted value can take this model as its parent.
    annotationModel = new AnnotationImpl(p, getTypeName());

    for (SimpleValued v : values)
    {
      // Null entries are skipped, not converted.
      if (v == null)
      {
        continue;
      }
      annotationModel.addValue(v.getName(), as(v, annotationModel));
    }
    return annotationModel;
  }

  static class AnnotationImpl implements oracle.cloud.scanning.api.config.annotation.model.Annotation
  {
    String className = null;
    EnclosingParent p = null;

    public AnnotationImpl(EnclosingParent p, String className)
    {
      this.className = className;
      this.p = p;
    }

    @Override
    public String getClassName()
    {
      return className;
    }

    @Override
    public Map<String, ? extends AbstractValue> getValues()
    {
      return map;
    }

    @Override
    public EnclosingParent getEnclosingValue()
    {
      return p;
    }

    /**
     * A HashMap, so a duplicate member name keeps only the last value, and member order is not
     * kept.
     */
    Map<String, AbstractValue> map = new HashMap<>();

    public void addValue(String key, AbstractValue value)
    {
      map.put(key, value);
    }
  }

  /**
   * as() fills the items through getArrayItems, which returns the live list.
   */
  public static class ArrayValueImpl implements ArrayValue
  {
    EnclosingParent p = null;

    public ArrayValueImpl(EnclosingParent p)
    {
      this.p = p;
    }

    List<AbstractValue> vals = new ArrayList<>();

    @Override
    public List<AbstractValue> getArrayItems()
    {
      return vals;
    }

    @Override
    public EnclosingParent getEnclosingValue()
    {
      return p;
    }
  }

  static class SimpleValueImpl implements SimpleValue
  {
    EnclosingParent p = null;
    String value = null;

    public SimpleValueImpl(EnclosingParent p, String value)
    {
      this.p = p;
      this.value = value;
    }

    @Override
    public String getValue()
    {
      return value;
    }

    @Override
    public EnclosingParent getEnclosingValue()
    {
      return p;
    }

  }


}
