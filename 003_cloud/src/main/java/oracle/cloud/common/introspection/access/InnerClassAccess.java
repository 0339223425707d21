/*
 * Type access flags for an inner-class entry, with its own static bit test.
 */
package oracle.cloud.common.introspection.access;

import org.objectweb.asm.Opcodes;

public class InnerClassAccess extends TypeAccess {

	public InnerClassAccess(int access) {
		super(access);
	}

    
	public boolean isStatic(){
        return (Opcodes.ACC_STATIC & access) != 0; 
    }
    

}
