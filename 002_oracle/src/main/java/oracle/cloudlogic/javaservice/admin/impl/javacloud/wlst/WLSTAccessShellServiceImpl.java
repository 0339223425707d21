/*
 * Drives a remote WLST shell over REST by issuing PUTs to "init", "online", "offline" and "end"
 * under baseUrl and POSTing commands to "command". initWLSTSession reads the session id from the
 * X-SHELL-SESSION-ID response header and starts a WLSTLogFetcher thread that streams the shell's
 * output to the caller's stream. The logFetcher field is the shared session state: a fetcher that
 * exists and is not done means a session is active, and goOnlineWLST, goOffLineWLST and
 * executeWLSTCommand refuse to run otherwise. Calls must therefore go init first, then commands,
 * then end. Restart status and service description are passed straight to the ResourceService.
 */
package oracle.cloudlogic.javaservice.admin.impl.javacloud.wlst;

import com.sun.jersey.api.client.Client;
import com.sun.jersey.api.client.ClientResponse;
import com.sun.jersey.api.client.WebResource;

import java.io.OutputStream;

import javax.ws.rs.core.MediaType;

import oracle.cloudlogic.javaservice.admin.impl.javacloud.RestUtils;
import oracle.cloudlogic.javaservice.common.api.exception.ServiceException;
import oracle.cloudlogic.javaservice.common.api.exception.UnknownResourceException;
import oracle.cloudlogic.javaservice.common.api.service.ResourceService;
import oracle.cloudlogic.javaservice.common.api.service.resource.wlst.WLSTAccessShellService;
import oracle.cloudlogic.javaservice.common.clibase.util.logger.Logger;
import oracle.cloudlogic.javaservice.types.CommandType;
import oracle.cloudlogic.javaservice.types.ObjectFactory;
import oracle.cloudlogic.javaservice.types.UserInstanceType;

public class WLSTAccessShellServiceImpl implements WLSTAccessShellService {

    /**
     * The client and base URL are also handed to each WLSTLogFetcher created here, so commands and
     * output polling reach the same endpoint.
     */
    protected Client jerseyClient = null;
    protected String baseUrl = null;
    protected ResourceService resourceService;


    public WLSTAccessShellServiceImpl(Client jerseyClient, String baseUrl, ResourceService resource) {
        this.jerseyClient = jerseyClient;
        this.baseUrl = baseUrl;
        this.resourceService = resource;
    }

    /**
     * Holds the id taken from the init response, and that id is what the fetcher sends with each
     * output poll.
     */
    private String sessionid=null;
    /**
     * Doubles as the session flag: null, or a fetcher whose isDone is true, means no active
     * session.
     */
    WLSTLogFetcher logFetcher=null;

    /**
     * Stores the id and fails with a plain Exception when the header was missing, which
     * initWLSTSession wraps as a ServiceException. The fetcher is started only after the id is
     * known, because every poll it makes carries the id.
     */
    private void sessionInit(String sessionid, OutputStream out) throws Exception {
        this.sessionid=sessionid;
        
        if(this.sessionid == null) {
            throw new Exception("No session id found.");
        }
        Logger.getDEFAULT().printlnDebug("Session id:"+this.sessionid);
        this.logFetcher = new WLSTLogFetcher(jerseyClient, baseUrl, out, this.sessionid);
        logFetcher.start();
    }

    /**
     * Returns true on a 201 and false on a 202, and both start a session and its fetcher. Any
     * other status becomes the exception built by RestUtils.handleResponseCode.
     */
    public boolean initWLSTSession(OutputStream outputStream) throws ServiceException {
        try {
            // A fetcher left over from a session that ended on its own (404 from output) is
            // done, so it does not block here even though only endWLSTSession clears logFetcher.
            if(logFetcher != null && !logFetcher.isDone()) {
                throw new RuntimeException("Session is active.");
            }
            
            // A null stream falls back to System.out, so the fetcher always has somewhere to
            // write.
            if(outputStream == null) {
                outputStream = System.out;
            }
            
            WebResource w = jerseyClient.resource(baseUrl);
            w = w.path("init");
            Logger.getDEFAULT().printlnDebug("PUT at " + w.getURI().toString());
            ClientResponse r = w.accept(MediaType.APPLICATION_XML).put(ClientResponse.class);
            if (r.getStatus() == 201) {
                sessionInit(r.getHeaders().getFirst("X-SHELL-SESSION-ID"), outputStream);
                return true;
            }
            if (r.getStatus() != 202) {
                throw RestUtils.handleResponseCode(r, "init", "config-shell");
            }
            sessionInit(r.getHeaders().getFirst("X-SHELL-SESSION-ID"), outputStream);
            return false;
        } catch (ServiceException se) {
            throw se;
        } catch (Exception e) {
            throw new ServiceException("Unexpected exception:" + e.getMessage(), null, e);
        }
    }

    /**
     * Needs an active session, and only a 201 reply counts as success.
     */
    @Override
    public void goOnlineWLST() throws ServiceException {
        try {
            if(logFetcher==null || logFetcher.isDone()) {
                throw new RuntimeException("Session is not active");
            }
        
            WebResource w = jerseyClient.resource(baseUrl);
            w = w.path("online");
            Logger.getDEFAULT().printlnDebug("PUT at " + w.getURI().toString());
            ClientResponse r = w.accept(MediaType.APPLICATION_XML).put(ClientResponse.class);
            if (r.getStatus() == 201) {
                // success
            } else {
                throw RestUtils.handleResponseCode(r, "online", "config-shell");
            }
        } catch (ServiceException se) {
            throw se;
        } catch (Exception e) {
            throw new ServiceException("Unexpected exception:" + e.getMessage(), null, e);
        }
    }

    /**
     * Same checks and reply handling as goOnlineWLST, against the "offline" path.
     */
    @Override
    public void goOffLineWLST() throws ServiceException {
        try {
            if(logFetcher==null || logFetcher.isDone()) {
                throw new RuntimeException("Session is not active");
            }
        
            WebResource w = jerseyClient.resource(baseUrl);
            w = w.path("offline");
            Logger.getDEFAULT().printlnDebug("PUT at " + w.getURI().toString());
            ClientResponse r = w.accept(MediaType.APPLICATION_XML).put(ClientResponse.class);
            if (r.getStatus() == 201) {
                // success
            } else {
                throw RestUtils.handleResponseCode(r, "offline", "config-shell");
            }
        } catch (ServiceException se) {
            throw se;
        } catch (Exception e) {
            throw new ServiceException("Unexpected exception:" + e.getMessage(), null, e);
        }
    }


    
    /**
     * The fetcher marks itself done when an output poll returns 404 or fails, so this can turn
     * false even though endWLSTSession was never called.
     */
    @Override
    public boolean isRunning() throws ServiceException {
        return (logFetcher!=null && logFetcher.isDone()==false);
    }
    
    /**
     * After a 201 it waits for the fetcher to exit through its own paths (a 404 from output, or an
     * exception). Each interrupt cuts short the fetcher's backoff sleep so it polls again at once.
     * Clearing logFetcher afterwards lets initWLSTSession start a new session.
     */
    @Override
    public void endWLSTSession() throws ServiceException {
        try {
            WebResource w = jerseyClient.resource(baseUrl);
            w = w.path("end");
            Logger.getDEFAULT().printlnDebug("PUT at " + w.getURI().toString());
            ClientResponse r = w.accept(MediaType.APPLICATION_XML).put(ClientResponse.class);
            if (r.getStatus() == 201) {
                // success
                
                while(!logFetcher.isDone()) {
                    // interrupt is basically just getting this thread out of the sleep
                    Thread.sleep(100);
                    logFetcher.interrupt();
                }
                logFetcher=null;
            } else {
                throw RestUtils.handleResponseCode(r, "end", "config-shell");
            }
        } catch (ServiceException se) {
            throw se;
        } catch (Exception e) {
            throw new ServiceException("Unexpected exception:" + e.getMessage(), null, e);
        }
    }

    /**
     * Needs an active session. The command is wrapped by ObjectFactory.createCommand and posted as
     * XML, and only a 202 reply counts as success.
     */
    @Override
    public void executeWLSTCommand(CommandType cmd) throws ServiceException {
        try {
            
            if(logFetcher==null || logFetcher.isDone()) {
                throw new UnknownResourceException("config -shell", "session", "Session is not active");
            }
            
            WebResource w = jerseyClient.resource(baseUrl);
            w = w.path("command");
            Logger.getDEFAULT().printlnDebug("POST at " + w.getURI().toString());

            ClientResponse r = w.accept(MediaType.APPLICATION_XML).entity(new ObjectFactory().createCommand(cmd), MediaType.APPLICATION_XML).post(ClientResponse.class);
            if (r.getStatus() == 202) {
                // success
                // wake up the log fetcher if it's polling.
                logFetcher.interrupt();
                
            } else {
                throw RestUtils.handleResponseCode(r, "offline", "config-shell");
            }
        } catch (ServiceException se) {
            throw se;
        } catch (Exception e) {
            throw new ServiceException("Unexpected exception:" + e.getMessage(), null, e);
        }

    }
    

    /**
     * Both this and describeService delegate entirely to the ResourceService passed to the
     * constructor.
     */
    @Override
    public boolean isPendingServerRestart() throws ServiceException {
        return resourceService.isPendingServerRestart();
    }

    @Override
    public UserInstanceType describeService() throws ServiceException {
        return resourceService.describeService();
    }
}
