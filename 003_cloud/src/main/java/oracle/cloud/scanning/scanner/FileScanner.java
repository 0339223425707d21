/*
 * Checks a non-archive file. It runs the path check inherited from UnknownFileScanner first, then,
 * if the configuration covers this path, an XML or property-file content validation whose failures
 * go to the listener.
 */
package oracle.cloud.scanning.scanner;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import oracle.cloud.scanning.FailedResultWrapper;
import oracle.cloud.scanning.api.Listener;
import oracle.cloud.scanning.api.config.IPropertyFileConfiguration;
import oracle.cloud.scanning.api.config.IXMLFileConfiguration;
import oracle.cloud.scanning.api.config.Util;
import oracle.cloud.scanning.config.generator.IncrementalScansetAdapter;
import oracle.cloudlogic.javaservice.common.clibase.util.logger.Logger;

public class FileScanner extends UnknownFileScanner {

	public FileScanner(String path, InputStream in, final Listener out, final IncrementalScansetAdapter conf) {
		super(in, path, out, conf);
	}

	@Override
	public void scan() throws Exception {
		if (!super.checkAllowed()) {
			return;
		}
		AbstractValidator validator = null;
		// An XML configuration for the path wins over a property-file one. With neither, the file
		// ends after the path check alone.
		IXMLFileConfiguration xml = conf.checkXMLFileConfiguration(path);
		if (xml != null) {
			validator = new XMLFileValidator(xml, in, path);
		} else {
			IPropertyFileConfiguration prop = conf.checkPropertyFileConfiguration(path);
			if (prop != null) {
				validator = new PropertyFileValidator(prop, in, path);
			}
		}
		if (validator == null) {
			return;
		}
		List<FailedResultWrapper> ret = null;
		// This sends a second onScanning with its own success or failure event, after the pair
		// checkAllowed already sent. A validator exception becomes a single unable-to-parse
		// failure and does not propagate.
		try {
			listener.onScanning(path);
			ret = validator.validate();
		} catch (Exception e) {
			Logger.getDEFAULT().printlnThrowable(e);
			ret = new ArrayList<FailedResultWrapper>();
			ret.add(new FailedResultWrapper(Util.unableToParseFile(e.getMessage())));
		} finally {
			if (ret != null && !ret.isEmpty()) {
				listener.onScanFailure(ret);
			} else {
				listener.onScanSuccess();
			}
		}
	}
}
