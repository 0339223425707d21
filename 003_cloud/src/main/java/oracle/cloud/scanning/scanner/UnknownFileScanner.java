/*
 * Checks only whether a file's path is allowed and reports the outcome; it serves as the base for
 * FileScanner.
 */
package oracle.cloud.scanning.scanner;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import oracle.cloud.scanning.FailedResultWrapper;
import oracle.cloud.scanning.api.Listener;
import oracle.cloud.scanning.api.config.Result;
import oracle.cloud.scanning.config.generator.IncrementalScansetAdapter;

public class UnknownFileScanner extends AbstractScanner {

	public UnknownFileScanner(InputStream in, String path, final Listener out, final IncrementalScansetAdapter conf) {
		super(in, path, out, conf);
	}

	@Override
	public void scan() throws Exception {
		checkAllowed();
	}

	/**
	 * Sends onScanning followed by exactly one of onScanFailure, carrying the rejecting result, or
	 * onScanSuccess. The return value lets a subclass stop before reading content.
	 */
	public boolean checkAllowed() throws Exception {
		listener.onScanning(path);
		// check path excludes
		Result result = conf.checkFilePath(path);
		if (!result.isAllowed()) {
			List<FailedResultWrapper> list = new ArrayList<FailedResultWrapper>();
			list.add(new FailedResultWrapper(result));
			listener.onScanFailure(list);
			return false;
		} else {
			listener.onScanSuccess();
			return true;
		}
	}
}
