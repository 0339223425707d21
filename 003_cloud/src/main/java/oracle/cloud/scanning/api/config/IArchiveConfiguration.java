/*
 * Turns a list of resource paths into missing-resource results for an archive.
 */
package oracle.cloud.scanning.api.config;

import java.util.List;

public interface IArchiveConfiguration{
    public List<MissingResourceResult> checkMissingResourcePaths(List<String> resourcePaths);
}
