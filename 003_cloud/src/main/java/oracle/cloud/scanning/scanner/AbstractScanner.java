/*
 * Routes a path or stream to the scanner suited to it and runs that scanner, which reports to the
 * shared Listener. process resolves a bare path to a file, a URL or a directory, and scanAsFile
 * picks a scanner by extension. Archive and directory scanners call process again for each entry,
 * so nested content is scanned recursively with the same listener and configuration.
 */
package oracle.cloud.scanning.scanner;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.URL;

import oracle.cloud.scanning.WhitelistConnstants;
import oracle.cloud.scanning.api.Listener;
import oracle.cloud.scanning.config.generator.IncrementalScansetAdapter;
import oracle.cloudlogic.javaservice.common.clibase.util.logger.Logger;

public abstract class AbstractScanner implements WhitelistConnstants {
	protected InputStream in;
	protected String path;
	protected Listener listener;
	protected IncrementalScansetAdapter conf;

	public AbstractScanner(final InputStream in, final String path, final Listener listner, final IncrementalScansetAdapter conf) {
		this.listener = listner;
		this.in = in;
		this.conf = conf;
		this.path = path;
	}

	abstract public void scan() throws Exception;

	/**
	 * Exceptions from any branch are logged here and not rethrown, so a caller looping over
	 * entries keeps going after one bad entry. A null stream means the path itself must be opened.
	 * A given stream is scanned as it is and is not closed here.
	 */
	public static void process(InputStream inStream, String path, final Listener listener, final IncrementalScansetAdapter conf) {
		AbstractScanner scanner = null;
		try {
			Logger.getDEFAULT().printlnDebug("Processing:" + path);
			if (inStream == null) {
				if (new File(path).isFile()) {
					FileInputStream fin = null;
					try {
						fin = new FileInputStream(path);
						scanAsFile(true, fin, path, listener, conf);
					} finally {
						if (fin != null)
							fin.close();
					}
				} else if (!new File(path).isDirectory()) {
					// could be a URL
					InputStream fin = null;
					try {
						fin = new URL(path).openConnection().getInputStream();
						scanAsFile(true, fin, path, listener, conf);
					} finally {
						if (fin != null)
							fin.close();
					}
				} else {
					scanner = new DirectoryScanner(path, listener, conf);
					scanner.scan();
				}
			} else {
				// inStream is not null
				scanAsFile(false, inStream, path, listener, conf);
			}
		} catch (Exception e) {
			Logger.getDEFAULT().printlnError(e.getMessage());
			Logger.getDEFAULT().printlnThrowable(e);
		}
	}

	/**
	 * Extension matching is case-insensitive, so LIB.JAR goes to JarFileScanner.
	 */
	public static void scanAsFile(boolean firstFile, InputStream filestream, String path, final Listener listener, final IncrementalScansetAdapter conf) throws Exception {
		AbstractScanner scanner = null;
		// check whether this path is an allowed file path
		if (conf.checkFilePath(path).isAllowed()) {
			if (path.toLowerCase().endsWith(".jar")) {
				scanner = new JarFileScanner(filestream, path, listener, conf);
			} else if (path.toLowerCase().endsWith(".war")) {
				scanner = new WarFileScanner(filestream, path, listener, conf);
			} else if (path.toLowerCase().endsWith(".ear")) {
				scanner = new EarFileScanner(filestream, path, listener, conf);
			} else if (path.toLowerCase().endsWith(".class")) {
				scanner = new ClassFileScanner(filestream, path, listener, conf);
			}
		}
		// A path the configuration disallows, or one with any other extension, lands here, and
		// FileScanner then reports the disallowed path. firstFile is true only when process opened
		// the stream itself, so the warning fires for a non-archive top-level input and not for
		// entries inside archives or directories.
		if (null == scanner) {
			scanner = new FileScanner(path, filestream, listener, conf);
			if (firstFile) {
				Logger.getDEFAULT().printlnWarningI18n("NLS_WARN_NON_ARCHIVE");
			}
		}

		scanner.scan();
	}

}
