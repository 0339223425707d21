/*
 * Reads an archive stream entry by entry, scans each file entry recursively, then reports required
 * resources the archive lacks.
 */
package oracle.cloud.scanning.scanner;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import oracle.cloud.scanning.FailedResultWrapper;
import oracle.cloud.scanning.api.Listener;
import oracle.cloud.scanning.api.config.IArchiveConfiguration;
import oracle.cloud.scanning.api.config.MissingResourceResult;
import oracle.cloud.scanning.config.generator.IncrementalScansetAdapter;

public class JarFileScanner extends AbstractScanner {

	public JarFileScanner(InputStream in, String path, final Listener out, final IncrementalScansetAdapter conf) {
		super(in, path, out, conf);
	}

	@Override
	public void scan() throws Exception {
		List<FailedResultWrapper> list = new ArrayList<FailedResultWrapper>();
		List<String> resources = new ArrayList<String>();

		ZipInputStream jarStream = null;
		try {
			listener.onZipStart(path);
			// Each entry is handed to process with the zip stream itself, which yields only that
			// entry's bytes until getNextEntry moves on. An entry that is itself a .jar therefore
			// gets its own nested ZipInputStream.
			jarStream = new ZipInputStream(in);
			ZipEntry innerEntry = jarStream.getNextEntry();
			while (innerEntry != null) {
				// Directory entries are neither scanned nor recorded, so the missing-resource
				// check sees file names only, for example WEB-INF/web.xml but not WEB-INF/.
				if (!innerEntry.isDirectory()) {
					resources.add(innerEntry.getName());
					process(jarStream, innerEntry.getName(), listener, conf);
				}
				innerEntry = jarStream.getNextEntry();
			}
		} finally {
			// check for resources the archive configuration requires but are missing
			IArchiveConfiguration archive = conf.checkArchiveConfiguration(path);
			if (archive != null) {
				List<MissingResourceResult> result = archive.checkMissingResourcePaths(resources);
				for (MissingResourceResult r : result) {
					list.add(new FailedResultWrapper(r));
				}
			}
			listener.onZipEnd(list);
		}

	}

}
