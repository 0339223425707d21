package oracle.cloud.scanning.scanner;

import java.io.InputStream;

import oracle.cloud.scanning.api.Listener;
import oracle.cloud.scanning.config.generator.IncrementalScansetAdapter;

/**
 * A WAR is scanned exactly like a JAR.
 */
public class WarFileScanner extends JarFileScanner {

	public WarFileScanner(InputStream in, String path, final Listener out, final IncrementalScansetAdapter conf) {
		super(in, path, out, conf);
	}

	@Override
	public void scan() throws Exception {
		super.scan();
	}

}
