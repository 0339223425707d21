/*
 * Stand-in: a plain in-memory server that takes the place of the remote Java service, which
 * can't be had here, so that the project's own clients can run on this machine. It is not the
 * service.
 */
package standin.server;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;
import java.util.EnumSet;

import javax.servlet.DispatcherType;
import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.MultipartConfigElement;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.nuviaq.common.rest.RedirectServlet;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.servlet.FilterHolder;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;

/**
 * Starts the stand-in on 127.0.0.1: the service API at the root of one servlet context, and the
 * legacy paths (/domain, /job, /service, /system) in the same context through the project's own
 * {@link RedirectServlet}. Every request needs Basic authentication of a configured user.
 */
public final class StandInServer {

    /** Request attribute holding the signed-in user. */
    static final String USER = "standin.user";

    private StandInServer() {
    }

    public static void main(String[] args) throws Exception {
        Server server;
        try {
            server = start(args);
        } catch (IllegalArgumentException | IOException e) {
            // a bad option, or a port already in use ("Failed to bind to ...")
            System.err.println(e.getMessage());
            System.exit(2);
            return;
        }
        System.out.println("Stand-in service listening on " + server.getURI());
        server.join();
    }

    /**
     * Starts a stand-in with the command-line options (see {@link Settings}) and returns it
     * running; {@code server.getURI().getPort()} gives its port when -port is 0, and
     * {@code server.stop()} ends it.
     */
    public static Server start(String... args) throws Exception {
        return start(Settings.parse(args));
    }

    public static Server start(Settings settings) throws Exception {
        if (settings.files == null) {
            settings.files = Files.createTempDirectory("standin-files").toFile();
        }
        Server server = new Server();
        ServerConnector connector = new ServerConnector(server);
        connector.setHost("127.0.0.1");
        connector.setPort(settings.port);
        server.addConnector(connector);

        ServletContextHandler context = new ServletContextHandler(ServletContextHandler.NO_SESSIONS);
        context.setContextPath("/");
        // archive parts come without a file name, so Jetty counts them as form content
        context.setMaxFormContentSize(-1);
        context.addFilter(new FilterHolder(new AuthFilter(settings)), "/*", EnumSet.of(DispatcherType.REQUEST));
        ServletHolder legacy = new ServletHolder(new RedirectServlet());
        for (String path : new String[] { "/domain/*", "/job/*", "/service/*", "/system/*" }) {
            context.addServlet(legacy, path);
        }
        ServletHolder api = new ServletHolder(new PaasServlet(new State(settings)));
        api.getRegistration().setMultipartConfig(
                new MultipartConfigElement(Files.createTempDirectory("standin-uploads").toString()));
        context.addServlet(api, "/");
        server.setHandler(context);
        server.start();
        return server;
    }

    /**
     * Lets through a request with Basic credentials of a configured user; answers any other with
     * 401 and no body.
     */
    static final class AuthFilter implements Filter {
        private final Settings settings;

        AuthFilter(Settings settings) {
            this.settings = settings;
        }

        @Override
        public void init(FilterConfig config) {
        }

        @Override
        public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain)
                throws IOException, ServletException {
            String user = user(((HttpServletRequest) request).getHeader("Authorization"));
            if (user == null) {
                HttpServletResponse resp = (HttpServletResponse) response;
                resp.setHeader("WWW-Authenticate", "Basic realm=\"" + settings.identityDomain + "\"");
                resp.setStatus(401);
                return;
            }
            request.setAttribute(USER, user);
            chain.doFilter(request, response);
        }

        private String user(String header) {
            if (header == null || !header.startsWith("Basic ")) {
                return null;
            }
            String pair;
            try {
                pair = new String(Base64.getDecoder().decode(header.substring(6).trim()), StandardCharsets.UTF_8);
            } catch (IllegalArgumentException e) {
                return null;
            }
            int colon = pair.indexOf(':');
            if (colon < 0) {
                return null;
            }
            String name = pair.substring(0, colon);
            String password = settings.users.get(name);
            return password != null && password.equals(pair.substring(colon + 1)) ? name : null;
        }

        @Override
        public void destroy() {
        }
    }
}
