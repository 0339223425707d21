/*
 * Checks an archive's available resource paths against the filesets its description marks as
 * required. Each missing extension or path is reported with the message id and severity of the
 * include-must entry.
 */
package oracle.cloud.scanning.config.imp;

import java.util.ArrayList;
import java.util.List;

import oracle.cloud.scanning.api.config.IArchiveConfiguration;
import oracle.cloud.scanning.api.config.MissingResourceResult;
import oracle.cloud.scanning.api.config.Util;
import oracle.cloud.scanning.types.ArchiveDescription;
import oracle.cloud.scanning.types.Configuration;
import oracle.cloud.scanning.types.FileSetIncludeMustDescription;
import oracle.cloud.scanning.types.Filesetsdefinition;

public class ArchiveConfigurationImpl implements IArchiveConfiguration {
	public ArchiveConfigurationImpl(ArchiveDescription archive,Configuration conf,String parent) {
		this.archive = archive;
		this.conf = conf;
		this.parent = parent;
	}
	private ArchiveDescription archive = null;
	private Configuration conf = null;
	/**
	 * Location reported in each missing-resource result.
	 */
	private String parent = null;
	
	@Override
	public List<MissingResourceResult> checkMissingResourcePaths(
			List<String> availableResourcePaths) {
		
		List<MissingResourceResult> list = new ArrayList<MissingResourceResult>();
		// Fileset definitions are shared across the whole configuration; only those named by this
		// archive's include-must entries are checked.
		for (Filesetsdefinition.Fileset fs:conf.getFilesetsdefinition().getFileset()) {
			for (FileSetIncludeMustDescription fsi:archive.getIncludeMust()) {
				if (fs.getName().equals(fsi.getValue())) {
					if (fs.getExtensions() != null) {
						for (String x:fs.getExtensions().getExtension()) {
							//Search through available paths to see if one of these extensions is available
							boolean exist = false;
							for (String path:availableResourcePaths) {
								// An extension is satisfied by any path ending in a dot plus it,
								// e.g. xml by conf/app.xml.
								if (path.endsWith("."+x)) {
									exist = true;
									break;
								}
							}
							if (!exist)
								list.add(Util.resourceWithExtensionNotFound(x, parent, fsi.getMessageId(), fsi.getSeverity()));
						}
					}
					
					if (fs.getPaths() != null) {
						//Check if paths exists 
						for (String rx:fs.getPaths().getPath()) {
							boolean exist = false;
							for (String path:availableResourcePaths) {
								if (FileConfigurationImpl.matchesPath(rx, path)) {
									exist = true;
									break;
								}
							}
							if (!exist)
								list.add(Util.resourceNotFound(Util.reTranslateRxPathToPath(rx), parent, fsi.getMessageId(), fsi.getSeverity()));
						}
					}
					
					// Stops at the first include-must entry naming this fileset, so duplicate
					// entries do not report twice.
					break;
				}
			}
		}
		return list;
	}
}
