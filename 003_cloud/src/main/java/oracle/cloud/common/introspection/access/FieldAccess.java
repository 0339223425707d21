/*
 * Access flags of a field, adding the transient and volatile bits to the common modifier tests.
 */
package oracle.cloud.common.introspection.access;

import org.objectweb.asm.Opcodes;

public class FieldAccess extends Access {
	
	public FieldAccess(int access) {
		super(access);
	}

    public boolean isTransient(){
        return (Opcodes.ACC_TRANSIENT & access) != 0;
    }
    
    public boolean isVolatile(){
        return (Opcodes.ACC_VOLATILE & access) != 0;
    }
    
    /**
     * The padded pieces can double spaces: public static final gives "public static  final ".
     */
    public String getSignature(){
        return getAccessSpecifer()
                +(isVolatile()?" volatile ":"")
                +(isTransient()?" transient ":"")
                +(isStatic()?" static ":"")
                +(isFinal()?" final ":"");
    }
	

}
