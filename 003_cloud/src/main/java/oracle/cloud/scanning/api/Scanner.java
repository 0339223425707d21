package oracle.cloud.scanning.api;

import java.io.InputStream;
import java.util.List;

/**
 * Higher level API to perform each scan of a given artifact(s).
 */
public interface Scanner {

	/**
	 * Perform Scan on the given file, zip or folder, reporting to the
	 * listener.
	 * 
	 * @param filePathOrURL
	 * @param listener
	 */
	void scan(String filePathOrURL, Listener listener);

	/**
	 * Perform Scan on the given stream, identified by filePathOrURL,
	 * reporting to the listener.
	 * 
	 * @param filePathOrURL
	 * @param stream
	 * @param listener
	 */
	void scan(String filePathOrURL, InputStream stream, Listener listener);

	/**
	 * Perform Scan on each of the given inputs, reporting to the listener.
	 * 
	 * @param inputs
	 * @param listener
	 */
	void scanAll(List<String> inputs, Listener listener);

}
