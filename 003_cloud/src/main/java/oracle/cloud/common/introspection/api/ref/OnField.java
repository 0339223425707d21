/*
 * Root reference for a field: it has no parent, and the field name is kept apart from the message.
 */
package oracle.cloud.common.introspection.api.ref;

public class OnField extends Reference{

	private String fieldName;
	
	
	public OnField(String message, String name) {
		super(message, null);
		this.fieldName = name;
	}
	
    public void setFieldName(String fieldName) {
    	this.fieldName = fieldName;
    }
    
    public String getFieldName() {
    	return fieldName;
    }
    
}
