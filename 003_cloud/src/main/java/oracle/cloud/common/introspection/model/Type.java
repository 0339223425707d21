/*
 * Models one class read from a class file through setters: name, access, version, base type,
 * interfaces, generic signature, annotations, fields and methods. The source-writing method walks
 * these in order and prints a Java-like listing to a JavaSourceFileWriter: annotations, header,
 * fields, then methods with their usage lines. buildOrGetAnnotationModel converts the type-level
 * annotations once into a cached AnnotationCollectionRoot.
 */
package oracle.cloud.common.introspection.model;

import java.util.ArrayList;
import java.util.List;

import oracle.cloud.common.introspection.ASMUtil;
import oracle.cloud.common.introspection.Accessible;
import oracle.cloud.common.introspection.Annotatable;
import oracle.cloud.common.introspection.access.Access;
import oracle.cloud.common.introspection.access.InnerClassAccess;
import oracle.cloud.common.introspection.access.TypeAccess;
import oracle.cloud.common.introspection.model.sig.ClassSignature;
import oracle.cloud.common.introspection.usage.impl.AbstractUsageImpl;
import oracle.cloud.common.writer.JavaSourceFileWriter;
import oracle.cloud.scanning.api.config.annotation.model.AnnotationCollectionRoot;

public class Type implements Annotatable, Accessible
{

  /**
   * Set only through setNameAsInClassFile, which also derives classDescription so that the two
   * stay consistent.
   */
  private String nameAsInClassFile;
  private TypeAccess access;
  private int version;

  private final List<Annotation> annotations = new ArrayList<>();
  private final List<Field> fields = new ArrayList<>();
  private final List<Method> methods = new ArrayList<>();
  private String sourceInfo;
  private String debugInfo;
  private String baseType;
  private String[] interfaces;
  private ClassSignature signature;
  private ClassDesciption classDescription;

  public void setNameAsInClassFile(String name)
  {
    this.nameAsInClassFile = name;
    this.classDescription = new ClassDesciption(name);
  }

  public void setDebugInfo(String debugInfo)
  {
    this.debugInfo = debugInfo;
  }

  public String getDebugInfo()
  {
    return debugInfo;
  }

  public void setSourceInfo(String sourceInfo)
  {
    this.sourceInfo = sourceInfo;
  }

  public String getSourceInfo()
  {
    return sourceInfo;
  }

  public void setVersion(int version)
  {
    this.version = version;
  }

  public int getVersion()
  {
    return version;
  }

  public void setAccess(TypeAccess access)
  {
    this.access = access;
  }

  public void setBaseType(String baseType)
  {
    this.baseType = baseType;
  }

  public String getBaseType()
  {
    return baseType;
  }

  public void setInterfaces(String[] interfaces)
  {
    this.interfaces = interfaces;
  }

  public String[] getInterfaces()
  {
    return interfaces;
  }

  public ClassSignature getSignature()
  {
    return signature;
  }

  public void setSignature(ClassSignature signature)
  {
    this.signature = signature;
  }

  public ClassDesciption getClassDescription()
  {
    return classDescription;
  }

  /**
   * One inner-class entry: full name, outer name, simple inner name and access. outerName has a
   * setter but no getter.
   */
  public static class INNER_CLASS implements Accessible
  {
    private InnerClassAccess access;
    private String name;
    private String outerName;
    private String innerName;

    @Override
    public Access getAccess()
    {
      return access;
    }

    public void setAccess(InnerClassAccess access)
    {
      this.access = access;
    }

    public void setName(String name)
    {
      this.name = name;
    }

    public String getName()
    {
      return name;
    }

    public void setOuterName(String outerName)
    {
      this.outerName = outerName;
    }

    public void setInnerName(String innerName)
    {
      this.innerName = innerName;
    }

    public String getInnerName()
    {
      return innerName;
    }
  }

  /**
   * Enclosing-method entry: the owner class, the method name and the method descriptor. methodDesc
   * has no accessor.
   */
  public static class OUTER_CLASS
  {
    private String owner;
    private String name;
    private String methodDesc;

    public void setOwner(String owner)
    {
      this.owner = owner;
    }

    public String getOwner()
    {
      return owner;
    }

    public void setName(String name)
    {
      this.name = name;
    }

    public String getName()
    {
      return name;
    }
  }

  @Override
  public TARGET getTarget()
  {
    return Annotatable.TARGET.TYPE;
  }

  @Override
  public List<Annotation> getAnnotations()
  {
    return annotations;
  }

  public List<Field> getFields()
  {
    return fields;
  }

  @Override
  public Access getAccess()
  {
    return access;
  }

  public List<Method> getMethods()
  {
    return methods;
  }

  /**
   * The name and access must be set; a missing value ends in a RuntimeException. Output order is
   * type annotations, then access signature, class name and generic declaration, then "{", a
   * fields section, a methods section and the closing "}".
   */
  public void deCompile(JavaSourceFileWriter writer)
  {
    try
    {
      if (nameAsInClassFile == null)
      {
        throw new RuntimeException("class name is not found");
      }
      if (access == null)
      {
        throw new Exception("access is not set");
      }
      for (Annotation a : annotations)
      {
        writer.println(a.getDeclaration());
      }
      writer.print(access.getSignature() + " ");
      // For a nested type this is only the part after the last '$'. For a top-level type it is the
      // full dotted name, for example "a.b.C".
      writer.print(this.classDescription.getClassName());
      if (this.signature != null)
      {
        writer.print(this.signature.getDeclaration());
      }
      writer.println("{");
      writer.tab();
      writer.printlnComment("fields");

      for (Field f : fields)
      {
        for (Annotation a : f.getAnnotations())
        {
          writer.println(a.getDeclaration());
        }
        // The statement is the access signature, the type declaration and the name. " = value" is
        // appended only when the value is not null; a value of 5 gives " = 5".
        String val = "";
        if (f.getValue() != null)
        {
          val = " = " + f.getValueAsString();
        }
        writer.printlnStateMent(
            f.getAccess().getSignature() + " " + f.getSignature().getDeclaration() + " " + f.getName() + val);
      }

      writer.printlnComment("methods");
      for (Method m : methods)
      {
        for (Annotation a : m.getAnnotations())
        {
          writer.println(a.getDeclaration());
        }
        writer.print(m.getAccess().getSignature());
        // Generic type parameters come between the access signature and the return type.
        writer.print(ASMUtil.asDeclaration(m.getParameters()));
        writer.print(" ");
        for (Annotation a : m.getReturnType().getAnnotations())
        {
          writer.println(a.getDeclaration());
        }
        writer.print(m.getReturnType().getSignature().getDeclaration() + " " + m.getName() + "(");
        // Parameter names are not stored, so arguments are named arg0, arg1 and so on in order.
        int count = 0;
        for (Argument a : m.getArguments())
        {
          if (count != 0)
          {
            writer.print(", ");
          }
          for (Annotation an : a.getAnnotations())
          {
            writer.println(an.getDeclaration());
          }
          writer.print(a.getSignature().getDeclaration() + " " + "arg" + count);
          count++;
        }
        writer.print(")");


        // An abstract method, such as an annotation member, ends with a semicolon statement, after
        // a default clause when a default value exists. Any other method gets a body that lists
        // its usages, each keyed "ln:" plus its line number.
        if (m.getAccess().isAbstract())
        {
          if (m.getAnnotatonMethodDefaultValue() != null)
          {
            writer.print(" default " + m.getAnnotatonMethodDefaultValue().getValueDeclaration());
          }
          writer.printlnStateMent("");
        } else
        {
          writer.println("{");
          writer.tab();

          writer.printlnComment("Usages");
          // Locks the object returned by initMapText while the usage entries are added and
          // endMapText closes the block.
          synchronized (writer.initMapText())
          {
            for (AbstractUsageImpl u : m.getUsages())
            {
              writer.addMapText("ln:" + String.valueOf(u.getLineNumber()), u.getAsString());
            }
            writer.endMapText();
          }
          writer.shiftTab();
          writer.println("}");
        }
      }
      writer.shiftTab();
      writer.println("}");

    } catch (Exception e)
    {
      throw new RuntimeException(e);
    }



  }

  /**
   * Cache for buildOrGetAnnotationModel. It is null until the first call.
   */
  AnnotationCollectionRootImpl model = null;

  /**
   * The first call builds the root and each annotation's model with the root as parent. Later
   * calls return that same root, so annotations added afterwards are not included.
   */
  public synchronized AnnotationCollectionRoot buildOrGetAnnotationModel()
  {
    if (model != null)
    {
      return model;
    }
    model = new AnnotationCollectionRootImpl();
    for (Annotation a : annotations)
    {
      model.getAnnotations().add(a.buildOrGetAnnotationModel(model));
    }
    return model;
  }

  public static class AnnotationCollectionRootImpl implements AnnotationCollectionRoot
  {

    List<oracle.cloud.scanning.api.config.annotation.model.Annotation> list = new ArrayList<>();

    @Override
    public List<oracle.cloud.scanning.api.config.annotation.model.Annotation> getAnnotations()
    {
      return list;
    }


  }
}
