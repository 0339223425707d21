/*
 * Walks a directory tree and feeds each file it finds to AbstractScanner.process, between
 * directory start and end events.
 */
package oracle.cloud.scanning.scanner;

import java.io.File;
import java.io.FileInputStream;
import java.util.List;

import oracle.cloud.scanning.api.Listener;
import oracle.cloud.scanning.config.generator.IncrementalScansetAdapter;
import oracle.cloudlogic.javaservice.common.clibase.util.CloudUtil;

public class DirectoryScanner extends AbstractScanner {

	public DirectoryScanner(String path, Listener out, IncrementalScansetAdapter conf) {
		super(null, path, out, conf);
	}

	@Override
	public void scan() throws Exception {
		try {
			File dir = new File(path);
			if (!dir.isDirectory()) {
				throw new Exception(dir.getAbsolutePath() + " is not a directory");
			}
			listener.onDirectoryStart();
			List<String> allFiles = CloudUtil.recurseFindFilesWithPatternAt(dir, ".*");
			for (String file : allFiles) {
				File sub = new File(path, file);
				FileInputStream fis = new FileInputStream(sub);
				// Separators are normalized so that path checks and extension matching see
				// lib/a.jar whether the file was found as lib\a.jar or lib/a.jar. Because a stream
				// is passed, process does not reopen the file.
				process(fis, file.replace('\\', '/'), listener, conf);
				fis.close();
			}
		} finally {
			// Runs even after the not-a-directory exception, when onDirectoryStart was never
			// called.
			listener.onDirectoryEnd();
		}
	}

}
