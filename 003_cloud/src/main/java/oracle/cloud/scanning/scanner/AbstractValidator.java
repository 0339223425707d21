/*
 * Base for validators that check one file's content read from source; an empty returned list means
 * the file passed.
 */
package oracle.cloud.scanning.scanner;

import java.io.InputStream;
import java.util.List;

import oracle.cloud.scanning.FailedResultWrapper;

public abstract class AbstractValidator {

	public AbstractValidator(InputStream source, String path) {
		this.source = source;
		this.path = path;
	}

	abstract public List<FailedResultWrapper> validate() throws Exception;

	protected InputStream source = null;

	protected String path = null;
}
