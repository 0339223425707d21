package oracle.cloud.paas.exception;

import oracle.cloud.paas.internal.Helper;
import oracle.cloud.paas.model.Job;

/**
 * This exception class is used to describe resource busy exceptions
 */
public class ResourceBusyException extends ManagerException {
    private static final long serialVersionUID = 1L;

    private Job activeJob;
    
    public ResourceBusyException(String message) {
        super(ExceptionType.RESOURCE_BUSY, message);
    }

    /**
     * Get the active job in case of active job exception.
     */
    public Job getActiveJob() {
        return activeJob;
    }

    /**
     * This method will gather active job information.
     * 
     * @param message The detailed error message.
     * @param currentJob The current active job in progress.
     * @return The resource busy exception with active job.
     */
    public static ResourceBusyException createActiveJobException(String message, Job currentJob) {
        /**
         * If the message is not provided, then construct default error message.
         */
        if (message == null) {
            message = "Resource unavailable because of active operation '" + currentJob.getOperation() + "'.";
        }

        /**
         * If the current job is not null, then add active job identifier key message with failure operations.
         */
        if (currentJob != null && 
            !message.endsWith(Helper.getActiveJobIDKeyMessage() + currentJob.getJobId())) {
            message += " " + Helper.getActiveJobIDKeyMessage() + currentJob.getJobId();
        }

        /**
         * Set up the exception message with operation failure details
         */
        ResourceBusyException ex = new ResourceBusyException(message);

        /**
         * Set up the current active job for this exception
         */
        ex.activeJob = currentJob;

        return ex;
    }
    
    /**
     * Uses the default message, so currentJob must not be null here.
     */
    public static ResourceBusyException createActiveJobException(Job currentJob) {
        return createActiveJobException(null, currentJob);
    }

}
