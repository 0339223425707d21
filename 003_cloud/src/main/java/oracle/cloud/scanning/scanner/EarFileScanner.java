/*
 * Scans an EAR by delegating entirely to JarFileScanner, so its entries are read as a zip and each
 * is scanned recursively.
 */
package oracle.cloud.scanning.scanner;

import java.io.InputStream;

import oracle.cloud.scanning.api.Listener;
import oracle.cloud.scanning.config.generator.IncrementalScansetAdapter;

public class EarFileScanner extends JarFileScanner {

	public EarFileScanner(InputStream in, String path, final Listener out, final IncrementalScansetAdapter conf) {
		super(in, path, out, conf);
	}

	@Override
	public void scan() throws Exception {
		super.scan();
	}

}
