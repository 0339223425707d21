package oracle.cloudlogic.javaservice.common.api.exception;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import oracle.cloudlogic.javaservice.types.FailedActionResponseType;

/**
 * Base of every error the service API reports. Besides the message it may carry an error code and
 * the underlying detail the service sent: raw bytes (a response body, a job log or a server stack
 * trace) or the failed-action response of the admin server. translateMessagesIntoCause turns that
 * detail into the cause chain, so printing the exception shows it.
 */
public class ServiceException extends Exception {

    private String code;
    private byte[] detail;
    private FailedActionResponseType failure;

    public ServiceException(String message) {
        super(message);
    }

    public ServiceException(String message, String code, Throwable cause) {
        super(message, cause);
        this.code = code;
    }

    public ServiceException(String message, String code, byte[] detail) {
        super(message);
        this.code = code;
        this.detail = detail;
    }

    /**
     * The first message of the failed action becomes this exception's message; the rest stay in
     * the response until translateMessagesIntoCause.
     */
    public ServiceException(FailedActionResponseType failure) {
        // A null failure or one without messages leaves the message null. A failure whose
        // getMessage() returns null throws NullPointerException here.
        super(failure == null || failure.getMessage().isEmpty() ? null : failure.getMessage().get(0));
        this.failure = failure;
    }

    /**
     * Chains the carried detail as causes, one exception per message in the order received: the
     * failed-action messages after the first, or the detail bytes read as UTF-8 text. The message
     * of this exception is unchanged. Does nothing when a cause is already set or there is no
     * detail, and never throws.
     */
    public void translateMessagesIntoCause() {
        // A second call does nothing once the first has set a cause.
        if (getCause() != null) {
            return;
        }
        List<String> messages = new ArrayList<String>();
        if (failure != null) {
            // The messages are copied, so removing the first one leaves the failure's own list
            // unchanged.
            messages.addAll(failure.getMessage());
            if (!messages.isEmpty()) {
                // The first message is already this exception's message.
                messages.remove(0);
            }
        }
        // An empty detail array adds nothing.
        if (detail != null && detail.length > 0) {
            try {
                messages.add(new String(detail, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                messages.add(new String(detail));
            }
        }
        Throwable cause = null;
        // The chain is built from the end so the first message is the outermost cause. For
        // messages a and b the chain is this, then a, then b.
        for (int i = messages.size() - 1; i >= 0; i--) {
            cause = new Exception(messages.get(i), cause);
        }
        if (cause != null) {
            try {
                // initCause also fails when the constructor was given a cause, even a null one,
                // since getCause() returns null then too.
                initCause(cause);
            } catch (IllegalStateException alreadySet) {
                // a cause given to the constructor, even a null one, stays
            }
        }
    }
}
