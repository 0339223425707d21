package oracle.cloudlogic.javaservice.common.api.exception;

import oracle.cloudlogic.javaservice.types.JobType;

/**
 * The resource is held by a running job, which the exception carries.
 */
public class ResourceBusyException extends ServiceResourceException {

    private JobType activeJob;

    public ResourceBusyException(String name, String type, JobType activeJob, String message) {
        super(name, type, message);
        this.activeJob = activeJob;
    }

    /**
     * The other exception becomes the cause, and its running job is copied, so rewording the
     * message keeps the job.
     */
    public ResourceBusyException(ResourceBusyException other, String message) {
        super(other, message);
        this.activeJob = other.activeJob;
    }
}
