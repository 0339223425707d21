/*
 * Contract for one scan finding: a message with its context, plus the severity that decides which
 * list and log level it goes to.
 */
package oracle.cloud.scanning.api;

import oracle.cloud.scanning.api.config.Result;

public interface Failure
{
	String getContextualMessage();
	
	Result.ResultSeverity getSeverity();

}
