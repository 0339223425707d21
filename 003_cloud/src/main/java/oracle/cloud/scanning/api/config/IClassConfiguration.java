package oracle.cloud.scanning.api.config;

import java.util.List;

import oracle.cloud.scanning.api.config.annotation.IAnnotationConfiguration;

/**
 * Defines Configuration API to parse  configuration, search configuration 
 * @family: Extensions , Configuration
 */

public interface IClassConfiguration 	
	extends IConfiguration
{
	/**
	 * Returns the Result for a given class 
	 * 
	 * @param name
	 *        The fully qualified name of the class
	 * @return The check result
	 */
	public Result checkClassAllowed(String name);
	
	/**
	 * Returns the Result for a given field inside a class
	 * 
	 * @param className
	 *        The fully qualified name of the class
	 * @param fieldName
	 *        The unqualified name of the field
	 * 
	 * @return The check result
	 */
	public Result checkFieldAllowed(String className, String fieldName);
	
	/**
	 * Returns the Result for a given method for a given list of parameter types.
	 * 
	 * @param className
	 *        The fully qualified name of the class
	 * @param methodName
	 *        The unqualified name of the method
	 * @param parameterTypes
	 *         A list of parameter type names
	 * 
	 * @return The check result
	 */
	public Result checkMethodAllowed(String className, String methodName, List<String> parameterTypes);

	/**
	 * Finds applicable annotation configurations for the given class name.
	 * @param className to get the annotation configuration from
	 * @return the matching IAnnotationConfiguration, or null if there is none
	 */
	public IAnnotationConfiguration getClassAnnotationConfiguration(String className);
	
	
	
}
