package oracle.cloud.scanning.api.config;

/**
 * Root interface of configuration 
 * @family: Extensions, Configuration
 */

public interface IConfiguration 
{
	/**
	 * The version of the configuration, if the version has been specified.
	 * 
	 * @return The configuration version
	 */
	public String getVersion();
}
