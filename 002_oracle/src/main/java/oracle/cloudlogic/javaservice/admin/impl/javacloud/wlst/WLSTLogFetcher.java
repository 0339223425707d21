/*
 * A background thread that polls the shell's "output" resource for one session and writes each
 * response body to the given stream. The X-SHELL-NEXT-LOG-ID header of each reply is sent back as
 * logid on the next poll, so each request carries on from the previous one. Empty replies make it
 * back off, and a 404 ends the loop. The volatile done flag is true before start, false once start
 * returns, and true again when run exits, and the service reads it from another thread.
 */
package oracle.cloudlogic.javaservice.admin.impl.javacloud.wlst;

import com.sun.jersey.api.client.Client;
import com.sun.jersey.api.client.ClientResponse;
import com.sun.jersey.api.client.WebResource;

import java.io.OutputStream;

import javax.ws.rs.core.MediaType;

import oracle.cloudlogic.javaservice.admin.impl.javacloud.RestUtils;

public class WLSTLogFetcher extends Thread {

    protected Client jerseyClient = null;
    protected String baseUrl = null;
    protected OutputStream out = null;
    protected String sessionId = null;

    public boolean isDone() {
        return done;
    }
    /**
     * Current backoff delay in milliseconds; 0 means no delay has been built up yet.
     */
    long wait = 0;

    /**
     * Clearing done before super.start means isDone is already false when start returns, before
     * run has begun, so the service does not see a just-started session as ended.
     */
    @Override
    public void start() {
        done = false;
        super.start();
    }
    /**
     * Starts true, so a fetcher that was never started reports itself done.
     */
    private volatile boolean done = true;
    private boolean newSession = false;

    WLSTLogFetcher(Client jerseyClient, String baseUrl, OutputStream out, String sessionId) {
        this.jerseyClient = jerseyClient;
        this.baseUrl = baseUrl;
        this.out = out;
        this.sessionId = sessionId;
    }

    @Override
    public void run() {
        try {
            String logid = null;
            while (!done) {
                WebResource w = jerseyClient.resource(baseUrl);
                w = w.path("output").queryParam("sessionid", this.sessionId);
                // The first poll carries no logid.
                if (logid != null) {
                    w = w.queryParam("logid", logid);
                }
                ClientResponse r = w.accept(MediaType.APPLICATION_XML).get(ClientResponse.class);
                if (r.getStatus() == 200) {
                    // success
                    logid = r.getHeaders().getFirst("X-SHELL-NEXT-LOG-ID");
                    byte[] data = r.getEntity(byte[].class);
                    out.write(data);
                    out.flush();

                    if (data.length == 0) {
                        // nothing -- delay exponentially
                        if (wait <= 0) {
                            // Empty polls back off 500, 1000, 2000 ms and so on, up to 8000 ms;
                            // an interrupt or any data resets the delay.
                            wait = 500;
                        } else {
                            wait = Math.min(wait * 2, 8000);
                        }

                        try {
                            // An interrupt that arrives during the HTTP call leaves the interrupt
                            // flag set, so this sleep throws at once and the delay resets to 0.
                            Thread.sleep(wait);
                        } catch (InterruptedException ie) {
                            wait = 0;
                        }
                    } else {
                        wait = 0;
                    }
                } else if (r.getStatus() == 404) {
                    out.flush();
                    done = true;
                } else {
                    throw RestUtils.handleResponseCode(r, "output", "config-shell");
                }
            }
        } catch (Exception e) {
            if (!done) {
                // ignore exceptions if done is true
                // doing this because the session has ended
                e.printStackTrace();
            }
        } finally {
            // Any exit, including an exception from an unexpected status, sets done, which ends
            // the wait loop in endWLSTSession and makes isRunning false.
            done = true;
        }
    }
}
