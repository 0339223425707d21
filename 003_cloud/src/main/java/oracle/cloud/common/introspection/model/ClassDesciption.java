/*
 * Splits a class-file class name at '$' into a chain of outer descriptions, giving both the simple
 * name and the dotted full name.
 */
package oracle.cloud.common.introspection.model;

public class ClassDesciption
{

  private ClassDesciption outerClass;
  private String fullyQualifiedClassName;
  private String className;

  public ClassDesciption(String classNameAsInClassFile)
  {
    // Example: "a/b/Outer$Inner" gets outer "a/b/Outer" (className "a.b.Outer") and className
    // "Inner", so the full name is "a.b.Outer.Inner". For "A$B$C" the recursion splits "A$B"
    // again.
    int indexDoller = classNameAsInClassFile.lastIndexOf("$");
    if (indexDoller >= 0)
    {
      this.outerClass = new ClassDesciption(classNameAsInClassFile.substring(0, indexDoller));
      className = classNameAsInClassFile.substring(indexDoller + 1, classNameAsInClassFile.length());
    } else
    {
      // Slashes are replaced only at the top level, because the part after a '$' is a simple name.
      className = classNameAsInClassFile.replaceAll("/", "\\.");
    }
  }

  public boolean isObject()
  {
    return Object.class.getName().equals(getFullyQualifiedClassName());
  }

  public void setOuterClass(ClassDesciption outerClass)
  {
    this.outerClass = outerClass;
  }

  public ClassDesciption getOuterClass()
  {
    return outerClass;
  }

  public String getFullyQualifiedClassName()
  {
    return outerClass == null ? className : outerClass.getFullyQualifiedClassName() + "." + className;
  }

  public String getClassName()
  {
    return className;
  }
}
