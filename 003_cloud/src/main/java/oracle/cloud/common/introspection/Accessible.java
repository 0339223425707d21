/*
 * Contract for model elements that expose their access flags as an Access object.
 */
package oracle.cloud.common.introspection;

import oracle.cloud.common.introspection.access.Access;

public interface Accessible {
	public Access getAccess();
}
