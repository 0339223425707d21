/*
 * Access flags of a class-level type: kind bits, a keyword for the kind, and derived kind tests.
 */
package oracle.cloud.common.introspection.access;

import org.objectweb.asm.Opcodes;

public class TypeAccess extends Access {

	public TypeAccess(int access) {
		super(access);
	}

    public boolean isAbstract(){
        return (Opcodes.ACC_ABSTRACT & access) != 0;
    }

    
    /**
     * Interface is tested before enum. Annotation types also carry ACC_INTERFACE in class files,
     * so they render as "interface".
     */
    public String getSaulatation(){
        if(isInterface()){
            return "interface";
        } else if(isEnum()){
            return "enum";
        } else {
            return "class";
        }
    }
    
    public boolean isInterface(){
        return (Opcodes.ACC_INTERFACE & access) != 0;
    }

    
    public boolean isEnum(){
        return (Opcodes.ACC_ENUM & access) != 0;
    }

    
    public boolean isAnnotation(){
        return (Opcodes.ACC_ANNOTATION & access) != 0;
    }
    
	@Override
	public String getSignature() {
		// For example, a public abstract class gives "public abstract  class", and a
		// package-private final class gives " final  class".
		return getAccessSpecifer()
                +(isAbstract()?" abstract ":"")
                +(isStatic()?"static ":"")
                +(isFinal()?" final ":"")
                +" "+getSaulatation();
	}
    
    /**
     * True for interfaces, including annotation types, and for concrete classes. False for
     * abstract classes and enums.
     */
    public boolean isInterfaceOrClass(){
        return isInterface() || isConcreteClass();
    }
    
    public boolean isConcreteClass(){
        return    !isAbstract()
                && !isInterface()
                && !isAnnotation()
                && !isEnum();
    }

}
