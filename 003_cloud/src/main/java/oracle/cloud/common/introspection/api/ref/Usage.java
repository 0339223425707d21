/*
 * Contract for a usage site that gives its line number and a text form.
 */
package oracle.cloud.common.introspection.api.ref;

public interface Usage {

	public int getLineNumber();

	public String getAsString();
}
