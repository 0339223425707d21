package oracle.cloud.common.introspection.api.ref;

/**
 * Generic reference node carrying a free-form message under a parent.
 */
public class OnReference extends Reference{

	
	public OnReference(String message, Reference parent ) {
		super(message, parent);
	}
	
}
