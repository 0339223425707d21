/*
 * Looks up, by file path, a check result and the archive, XML or property-file configuration that
 * applies to that path.
 */
package oracle.cloud.scanning.api.config;

public interface IFileConfiguration 
	extends IConfiguration
{
    public Result checkFilePath(String path);
    
    public IArchiveConfiguration checkArchiveConfiguration(String path);
    
    public IXMLFileConfiguration checkXMLFileConfiguration(String path);

    public IPropertyFileConfiguration checkPropertyFileConfiguration(String path);
}
