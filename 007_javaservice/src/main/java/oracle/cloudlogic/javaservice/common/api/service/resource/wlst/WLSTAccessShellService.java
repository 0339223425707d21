package oracle.cloudlogic.javaservice.common.api.service.resource.wlst;

import java.io.OutputStream;

import oracle.cloudlogic.javaservice.common.api.exception.ServiceException;
import oracle.cloudlogic.javaservice.common.api.service.ResourceService;
import oracle.cloudlogic.javaservice.types.CommandType;

/**
 * A remote configuration shell session; its output is copied to the stream given at start.
 */
public interface WLSTAccessShellService extends ResourceService {

    /**
     * @return true when a new session was started, false when an existing one was joined
     */
    boolean initWLSTSession(OutputStream stdoutStream) throws ServiceException;

    /**
     * Acts on the session started or joined by initWLSTSession.
     */
    void goOnlineWLST() throws ServiceException;

    void goOffLineWLST() throws ServiceException;

    boolean isRunning() throws ServiceException;

    /**
     * Ends the session whose output goes to the stream given to initWLSTSession.
     */
    void endWLSTSession() throws ServiceException;

    /**
     * A command with no name asks the shell for a new prompt.
     *
     * @throws oracle.cloudlogic.javaservice.common.api.exception.UnknownResourceException when no
     *         session is active
     */
    void executeWLSTCommand(CommandType cmd) throws ServiceException;
}
