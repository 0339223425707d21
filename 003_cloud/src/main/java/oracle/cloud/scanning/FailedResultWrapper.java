package oracle.cloud.scanning;

import oracle.cloud.scanning.api.Failure;
import oracle.cloud.scanning.api.config.Result;

/**
 * This class is an implementation of failure to STATIC scanning
 */
public class FailedResultWrapper implements Failure {
    private Result result;
    /**
     * Zero means there is no line number, and then none is shown in the message.
     */
    private int lineNo = 0;

    /**
     * Constructor
     * @param res
     */
    public FailedResultWrapper(Result res) {
        result = res;
    }

    /**
     * Constructor with lineNumber
     * @param res
     * @param lineNumber
     */
    public FailedResultWrapper(Result res, Object lineNumber) {
        result = res;
        if(lineNumber != null) {
            try{
                // Any value whose text is not an integer leaves lineNo at 0.
                lineNo = Integer.parseInt(lineNumber.toString());
            }catch(Exception e) {
                lineNo = 0;
            }
        }
    }

    /**
     * return contextual message
     * @return
     */
    @Override
    public String getContextualMessage() {
        // The line text is joined straight after the message with no space, e.g. "msgLine No:12.".
        return result.getMessage() + (lineNo > 0 ? "Line No:" + lineNo + "." : "");
    }

    /**
     * return actual result
     * @return
     */
    public Result getResult() {
        return result;
    }

    /**
     * return sevarity
     * @return
     */
    @Override
    public Result.ResultSeverity getSeverity() {
        return result.getSeverity();
    }
}
