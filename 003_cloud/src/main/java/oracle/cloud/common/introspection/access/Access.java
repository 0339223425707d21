/*
 * Wraps a class-file access bitmask and answers modifier questions by testing ASM Opcodes bits.
 * Subclasses add kind-specific bits and build a modifier prefix in getSignature.
 */
package oracle.cloud.common.introspection.access;

import org.objectweb.asm.Opcodes;

public abstract class Access {
	/**
	 * Raw flags as read from the class file; setAccess replaces all of them at once.
	 */
	protected int access;

	public Access(int access) {
		this.access = access;
	}
	
	public void setAccess(int acces) {
    	this.access = acces;
    }
    
    public int getAccess(){
    	return access;
    }
	
    public boolean isDeprecated(){
        return (Opcodes.ACC_DEPRECATED & access) != 0; 
    }
    
    public boolean isPrivate(){
        return (Opcodes.ACC_PRIVATE & access) != 0; 
    }
    
    public boolean isProtected(){
        return (Opcodes.ACC_PROTECTED & access) != 0; 
    }
    
    
    public boolean isPublic(){
        return (Opcodes.ACC_PUBLIC & access) != 0; 
    }
    
    public boolean isFinal(){
        return (Opcodes.ACC_FINAL & access) != 0; 
    }
    
    public boolean isStatic(){
        return (Opcodes.ACC_STATIC & access) != 0; 
    }
    
    public boolean isPackagePrivate(){
    	// True when none of the three visibility bits is set.
    	return !isPrivate() && !isProtected() && !isPublic(); 
    }
    
    
    public abstract String getSignature();
    
    /**
     * Public is tested first, so only one word is returned even if several visibility bits are
     * set. Package-private access yields "".
     */
    public String getAccessSpecifer(){
    	
        if(isPublic())
            return "public";
        
        if(isPrivate())
            return "private";
        
        if(isProtected())
            return "protected";
        
        return "";
    }
    
}
