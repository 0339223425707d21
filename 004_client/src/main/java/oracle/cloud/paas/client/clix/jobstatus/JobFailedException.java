package oracle.cloud.paas.client.clix.jobstatus;

/**
 * Thrown when the job that was polled has failed.
 */
public class JobFailedException extends Exception {

    /**
     * The serialized form has no fields beyond those of Exception.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The message is the only detail kept, with no cause attached.
     */
    public JobFailedException(String message) {
        super(message);
    }
}
