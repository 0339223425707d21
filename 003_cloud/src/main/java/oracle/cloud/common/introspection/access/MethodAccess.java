/*
 * Access flags of a method, adding the native, abstract, varargs and synchronized bits.
 */
package oracle.cloud.common.introspection.access;

import org.objectweb.asm.Opcodes;

public class MethodAccess extends Access {

	public MethodAccess(int access) {
		super(access);
	}

	public boolean isNative(){
        return (Opcodes.ACC_NATIVE & access) != 0; 
    }
	
    public boolean isAbstract(){
        return (Opcodes.ACC_ABSTRACT & access) != 0; 
    }
    
    public boolean isVarArgs(){
        return (Opcodes.ACC_VARARGS & access) != 0; 
    }
     
    public boolean isSynchronized(){
        return (Opcodes.ACC_SYNCHRONIZED & access) != 0; 
    }
    
    @Override
    public String getSignature(){
        // Only visibility, native, static and final are written. For example, public static native
        // gives "public native static ", and abstract, synchronized and varargs never appear.
        return getAccessSpecifer() 
                +(isNative()?" native":"")
                +(isStatic()?" static ":"")
                +(isFinal()?" final ":"");
    }

}
