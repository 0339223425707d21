/*
 * A single check on a DOM element that answers pass or fail as a boolean, given include and
 * exclude filters and a set of properties.
 */
package oracle.cloud.scanning.api.validation;

import oracle.cloud.scanning.types.IncludesAndExcludes;
import oracle.cloud.scanning.types.Properties;

import org.w3c.dom.Element;

public interface XMLElementValidator {
    public boolean validate(Element ele, IncludesAndExcludes xmlIncludeExcludes, Properties config);
}
