/*
 * Stand-in: part of a plain in-memory server that takes the place of the remote Java service,
 * which can't be had here. It is not the service.
 */
package standin.server;

import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.Part;
import javax.xml.bind.annotation.XmlEnumValue;

import oracle.cloud.paas.exception.ExceptionType;
import oracle.cloud.paas.internal.Helper;
import oracle.cloud.paas.model.Application;
import oracle.cloud.paas.model.ApplicationState;
import oracle.cloud.paas.model.ApplicationType;
import oracle.cloud.paas.model.Applications;
import oracle.cloud.paas.model.Association;
import oracle.cloud.paas.model.Constants;
import oracle.cloud.paas.model.DataSource;
import oracle.cloud.paas.model.DataSourceInstance;
import oracle.cloud.paas.model.DataSources;
import oracle.cloud.paas.model.Jobs;
import oracle.cloud.paas.model.Libraries;
import oracle.cloud.paas.model.Library;
import oracle.cloud.paas.model.LibraryDeployType;
import oracle.cloud.paas.model.LibraryState;
import oracle.cloud.paas.model.LibraryType;
import oracle.cloud.paas.model.Log;
import oracle.cloud.paas.model.Logs;
import oracle.cloud.paas.model.Metric;
import oracle.cloud.paas.model.Metrics;
import oracle.cloud.paas.model.Server;
import oracle.cloud.paas.model.Servers;
import oracle.cloud.paas.model.ServiceInstance;
import oracle.cloud.paas.model.ServiceInstances;
import oracle.cloud.paas.model.ServiceSize;
import oracle.cloud.paas.model.ServiceState;
import oracle.cloud.paas.model.ServletInstance;
import oracle.cloud.paas.model.WebModuleInstance;
import oracle.cloud.paas.model.WebModuleInstances;
import oracle.cloud.paas.model.WorkManagerInstance;
import oracle.cloud.paas.model.WorkManagerInstances;
import oracle.cloudlogic.javaservice.common.clibase.util.CloudUtil;

import standin.server.State.App;
import standin.server.State.Instance;
import standin.server.State.JobRecord;
import standin.server.State.Lib;
import standin.server.State.Rec;
import standin.server.Wire.Fault;

/**
 * Serves /paas-version, the jobs under /paas-job/v13.2 and the service instances under
 * /paas/java/v13.2 (the 001 client's calls), and hands the instance resources 002 calls to
 * {@link AdminResources}, {@link FileArea} and {@link ConfigShell}. Any other path is an unknown
 * resource.
 */
class PaasServlet extends HttpServlet {

    private static final long serialVersionUID = 1L;

    private final State state;
    private final AdminResources admin;
    private final FileArea files;
    private final ConfigShell shell;

    PaasServlet(State state) {
        this.state = state;
        this.admin = new AdminResources(state);
        this.files = new FileArea();
        this.shell = new ConfigShell(state);
    }

    @Override
    protected void service(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException {
        List<String> s = Wire.segments(req.getRequestURI());
        try {
            synchronized (state) {
                route(req.getMethod(), s, req, resp);
            }
        } catch (Fault f) {
            Wire.error(resp, f);
        } catch (RuntimeException e) {
            StringWriter trace = new StringWriter();
            e.printStackTrace(new PrintWriter(trace));
            Wire.error(resp, new Fault(500, ExceptionType.SYSTEM_ERROR, e.toString()), trace.toString());
        }
    }

    private void route(String m, List<String> s, HttpServletRequest req, HttpServletResponse resp)
            throws IOException, ServletException {
        if (s.size() == 1 && s.get(0).equals("paas-version") && m.equals("GET")) {
            Wire.text(resp, 200, State.VERSION);
        } else if (s.size() >= 2 && s.get(0).equals("paas-job") && s.get(1).equals("v13.2")) {
            jobs(m, s.subList(2, s.size()), req, resp);
        } else if (s.size() >= 4 && s.get(0).equals("paas") && s.get(1).equals("java") && s.get(2).equals("v13.2")) {
            java(m, s.subList(3, s.size()), req, resp);
        } else {
            throw notFound(req);
        }
    }

    static Fault notFound(HttpServletRequest req) {
        return Fault.unknown("No resource " + req.getMethod() + " " + req.getRequestURI());
    }

    // ---- jobs ------------------------------------------------------------------------------

    private void jobs(String m, List<String> s, HttpServletRequest req, HttpServletResponse resp) throws IOException {
        if (!m.equals("GET") || s.size() > 3 || (s.size() >= 2 && !s.get(1).equals("log"))) {
            throw notFound(req);
        }
        if (s.isEmpty()) {
            Wire.xml(resp, 200, new Jobs(listJobs(req)));
            return;
        }
        JobRecord r = state.job(s.get(0));
        if (s.size() == 1) {
            Wire.xml(resp, 200, r.job);
        } else if (s.size() == 2) {
            Log log = new Log();
            log.setName(r.logName);
            log.setContentType(Wire.TEXT);
            log.setLastModified(r.time);
            Wire.xml(resp, 200, new Logs(Collections.singletonList(log)));
        } else if (s.get(2).equals(r.logName)) {
            Wire.text(resp, 200, r.log);
        } else {
            throw Fault.unknown("Job " + s.get(0) + " has no log " + s.get(2) + ".");
        }
    }

    /**
     * Newest first; filtered by the query parameters the job query sends (domain, service,
     * application and status as comma lists, library, type, operation, limit).
     */
    private List<oracle.cloud.paas.model.Job> listJobs(HttpServletRequest req) {
        List<oracle.cloud.paas.model.Job> list = new ArrayList<oracle.cloud.paas.model.Job>();
        int limit = req.getParameter("limit") == null ? Integer.MAX_VALUE : Integer.parseInt(req.getParameter("limit"));
        for (int n = state.jobs.size() - 1; n >= 0 && list.size() < limit; n--) {
            JobRecord r = state.jobs.get(n);
            if (matches(req, "domain", r.domain) && matches(req, "service", r.service)
                    && matches(req, "application", r.application) && matches(req, "library", r.library)
                    && matches(req, "type", r.type) && matches(req, "operation", r.job.getOperation())
                    && matches(req, "status", r.job.getStatus().name())) {
                list.add(r.job);
            }
        }
        return list;
    }

    private static boolean matches(HttpServletRequest req, String name, String value) {
        String[] wanted = req.getParameterValues(name);
        if (wanted == null) {
            return true;
        }
        for (String w : wanted) {
            for (String one : w.split(",")) {
                if (one.trim().equalsIgnoreCase(value)) {
                    return true;
                }
            }
        }
        return false;
    }

    // ---- service instances --------------------------------------------------------------------

    private void java(String m, List<String> s, HttpServletRequest req, HttpServletResponse resp)
            throws IOException, ServletException {
        String identityDomain = s.get(0);
        if (s.size() == 1) {
            state.domain(identityDomain);
            if (m.equals("GET")) {
                List<ServiceInstance> list = new ArrayList<ServiceInstance>();
                for (Instance inst : state.instances.values()) {
                    list.add(inst.model);
                }
                Wire.xml(resp, 200, new ServiceInstances(list));
            } else if (m.equals("POST")) {
                createInstance(identityDomain, Wire.read(req.getInputStream(), ServiceInstance.class), resp);
            } else {
                throw notFound(req);
            }
            return;
        }
        Instance inst = state.instance(identityDomain, s.get(1));
        if (s.size() == 2) {
            instance(m, inst, req, resp);
            return;
        }
        String resource = s.get(2);
        List<String> rest = s.subList(3, s.size());
        if (resource.equals("application")) {
            applications(m, inst, rest, req, resp);
        } else if (resource.equals("library")) {
            libraries(m, inst, rest, req, resp);
        } else if (resource.equals("files")) {
            files.handle(m, inst, rest, req, resp);
        } else if (resource.equals("config-shell")) {
            shell.handle(m, inst, rest, req, resp);
        } else if (m.equals("GET") && resource.equals("server") && rest.size() <= 1) {
            servers(inst, rest, resp);
        } else if (m.equals("GET") && resource.equals("datasource") && rest.size() <= 1) {
            dataSources(inst, rest, resp);
        } else if (m.equals("GET") && resource.equals("log")) {
            logs(inst, rest, req, resp);
        } else if (m.equals("GET") && resource.equals("metric") && rest.size() <= 1) {
            Wire.xml(resp, 200, new Metrics(select(instanceMetrics(inst), rest, req)));
        } else if (resource.equals("association") && rest.size() == 1) {
            association(m, inst, rest.get(0), req, resp);
        } else if (m.equals("PUT") && resource.equals("cluster") && rest.isEmpty()) {
            restart(inst, req, resp);
        } else {
            admin.handle(m, inst, resource, rest, req, resp);
        }
    }

    private void createInstance(String identityDomain, ServiceInstance body, HttpServletResponse resp) throws IOException {
        String name = body.getInstanceName();
        if (name == null || name.trim().isEmpty()) {
            throw Fault.invalid("The service instance has no InstanceName.");
        }
        if (state.instances.containsKey(name)) {
            throw Fault.duplicate("Service instance " + name + " already exists.");
        }
        ServiceInstance si = new ServiceInstance();
        si.setDomainName(identityDomain);
        si.setInstanceName(name);
        si.setSize(body.getSize() == null ? ServiceSize.BASIC : body.getSize());
        si.setState(ServiceState.ACTIVE);
        si.setProperties(body.getProperties());
        si.setAssociations(body.getAssociations());
        Instance inst = state.add(si);
        accepted(resp, state.job(inst, Constants.OP_CREATE_SERVICE_INSTANCE, State.JOB_SYSTEM, null, null, false,
                "Created service instance " + name + ", size " + si.getSize() + ", servers " + inst.servers() + "."));
    }

    private void instance(String m, Instance inst, HttpServletRequest req, HttpServletResponse resp) throws IOException {
        ServiceInstance si = inst.model;
        if (m.equals("GET")) {
            Wire.xml(resp, 200, si);
        } else if (m.equals("DELETE")) {
            state.instances.remove(inst.name());
            accepted(resp, state.job(inst, Constants.OP_DESTROY_SERVICE_INSTANCE, State.JOB_SYSTEM, null, null, false,
                    "Destroyed service instance " + inst.name() + " with its " + inst.apps.size()
                            + " application(s) and " + inst.libs.size() + " library(ies)."));
        } else if (m.equals("PUT")) {
            ServiceInstance body = Wire.read(req.getInputStream(), ServiceInstance.class);
            String op = Constants.OP_UPDATE_SERVICE_INSTANCE;
            StringBuilder log = new StringBuilder();
            if (body.getSize() != null && body.getSize() != si.getSize()) {
                op = Constants.OP_SCALE_SERVICE_INSTANCE;
                log.append("Size ").append(si.getSize()).append(" -> ").append(body.getSize()).append(".\n");
                si.setSize(body.getSize());
                log.append("Servers: ").append(inst.servers()).append("\n");
            }
            if (body.getState() != null && body.getState() != si.getState()) {
                op = body.getState() == ServiceState.ACTIVE ? Constants.OP_ENABLE_SERVICE_INSTANCE
                        : body.getState() == ServiceState.ADMIN ? Constants.OP_DISABLE_SERVICE_INSTANCE : op;
                log.append("State ").append(si.getState()).append(" -> ").append(body.getState()).append(".\n");
                si.setState(body.getState());
            }
            if (log.length() == 0) {
                log.append("Nothing changed.");
            }
            accepted(resp, state.job(inst, op, State.JOB_SYSTEM, null, null, false, log.toString().trim()));
        } else {
            throw notFound(req);
        }
    }

    private void association(String m, Instance inst, String name, HttpServletRequest req, HttpServletResponse resp)
            throws IOException {
        Association old = inst.model.getAssociation(name);
        if (m.equals("PUT")) {
            Association a = Wire.read(req.getInputStream(), Association.class);
            if (a.getTargetServiceType() == null) {
                throw Fault.invalid("The association with " + name + " has no TargetServiceType.");
            }
            a.setTargetInstanceName(name);
            inst.model.getAssociations().remove(old);
            inst.model.getAssociations().add(a);
            accepted(resp, state.job(inst, Constants.OP_ASSOCIATE_SERVICE_INSTANCE, State.JOB_SYSTEM, null, null, false,
                    "Associated " + inst.name() + " with " + xmlName(a.getTargetServiceType()) + " service " + name + "."));
        } else if (m.equals("DELETE")) {
            if (old == null) {
                throw Fault.unknown("Service instance " + inst.name() + " has no association with " + name + ".");
            }
            inst.model.getAssociations().remove(old);
            accepted(resp, state.job(inst, Constants.OP_DISASSOCIATE_SERVICE_INSTANCE, State.JOB_SYSTEM, null, null,
                    false, "Removed the association of " + inst.name() + " with " + name + "."));
        } else {
            throw notFound(req);
        }
    }

    private void restart(Instance inst, HttpServletRequest req, HttpServletResponse resp) throws IOException {
        boolean force = Boolean.parseBoolean(req.getParameter("ForceRestart"));
        String timeout = req.getParameter("ServerRestartTimeout");
        String log = "Restarted servers " + inst.servers() + (force ? " all at once" : " one after another")
                + (timeout == null ? "" : ", timeout " + timeout) + "."
                + (inst.pendingRestart.isEmpty() ? "" : "\nApplied data source changes: " + inst.pendingRestart);
        // No server is restarted in this stub: the call only clears the pending data source
        // changes and records a finished job, unlike the real service, which restarts the
        // instance's servers.
        inst.pendingRestart.clear();
        accepted(resp, state.job(inst, Constants.OP_RESTART_SERVICE, State.JOB_SYSTEM, null, null, false, log));
    }

    private void servers(Instance inst, List<String> rest, HttpServletResponse resp) throws IOException {
        Runtime rt = Runtime.getRuntime();
        List<Server> list = new ArrayList<Server>();
        for (String name : inst.servers()) {
            if (rest.isEmpty() || rest.get(0).equals(name)) {
                Server server = new Server();
                server.setName(name);
                // Every server reports the heap of the single JVM running this stub, unlike the
                // real service, where each server has its own heap and the figures differ from
                // server to server.
                server.setHeapSize(rt.totalMemory());
                server.setHeapMaxSize(rt.maxMemory());
                server.setHeapFree(rt.freeMemory());
                list.add(server);
            }
        }
        if (rest.isEmpty()) {
            Wire.xml(resp, 200, new Servers(list));
        } else if (list.isEmpty()) {
            throw Fault.unknown("Server " + rest.get(0) + " not found in " + inst.name() + ".");
        } else {
            Wire.xml(resp, 200, list.get(0));
        }
    }

    private void dataSources(Instance inst, List<String> rest, HttpServletResponse resp) throws IOException {
        List<DataSource> list = new ArrayList<DataSource>();
        for (String name : inst.dataSources()) {
            if (rest.isEmpty() || rest.get(0).equals(name)) {
                DataSource ds = new DataSource();
                ds.setName(name);
                for (String server : inst.servers()) {
                    DataSourceInstance dsi = new DataSourceInstance();
                    dsi.setServer(server);
                    ds.getInstances().add(dsi);
                }
                list.add(ds);
            }
        }
        if (rest.isEmpty()) {
            Wire.xml(resp, 200, new DataSources(list));
        } else if (list.isEmpty()) {
            throw Fault.unknown("Data source " + rest.get(0) + " not found in " + inst.name() + ".");
        } else {
            Wire.xml(resp, 200, list.get(0));
        }
    }

    // ---- instance logs ------------------------------------------------------------------------

    /** Each server has one log, "SERVER/server.log", holding the instance's records. */
    private void logs(Instance inst, List<String> rest, HttpServletRequest req, HttpServletResponse resp)
            throws IOException {
        if (rest.isEmpty()) {
            List<Log> logs = new ArrayList<Log>();
            for (String server : inst.servers()) {
                Log log = new Log();
                log.setName(server + "/server.log");
                log.setContentType(Wire.TEXT);
                log.setLastModified(inst.records.isEmpty() ? null : inst.records.get(inst.records.size() - 1).time);
                logs.add(log);
            }
            Wire.xml(resp, 200, new Logs(logs));
        } else if (rest.size() == 1 && rest.get(0).equals("query")) {
            queryLogs(inst, req, resp);
        } else {
            String name = join(rest);
            if (rest.size() != 2 || !rest.get(1).equals("server.log") || !inst.servers().contains(rest.get(0))) {
                throw Fault.unknown("Log " + name + " not found in " + inst.name() + ".");
            }
            StringBuilder text = new StringBuilder();
            for (Rec r : inst.records) {
                text.append(r.format());
            }
            Wire.text(resp, 200, text.toString());
        }
    }

    /**
     * Filters the records by the query parameters: repeated values of one parameter are
     * alternatives, different parameters must all hold. "last" keeps the last N matches, "limit"
     * the first N; "xml=true" answers in XML.
     */
    private void queryLogs(Instance inst, HttpServletRequest req, HttpServletResponse resp) throws IOException {
        Date before = date(req.getParameter("before"));
        Date after = date(req.getParameter("after"));
        String system = req.getParameter("system");
        List<Rec> found = new ArrayList<Rec>();
        for (Rec r : inst.records) {
            String app = r.app == null ? "" : r.app;
            if ((before == null || r.time.before(before)) && (after == null || r.time.after(after))
                    && any(req, "contains", r.format(), false) && any(req, "app", app, false)
                    && any(req, "appEquals", app, true) && any(req, "severity", r.severity, true)
                    && any(req, "msgId", r.msgId, false) && any(req, "msgIdEquals", r.msgId, true)
                    && (system == null || Boolean.parseBoolean(system) == (r.app == null))
                    && req.getParameter("moduleId") == null) {
                found.add(r);
            }
        }
        if (req.getParameter("last") != null) {
            int last = Math.max(0, Integer.parseInt(req.getParameter("last")));
            found = found.subList(Math.max(0, found.size() - last), found.size());
        }
        if (req.getParameter("limit") != null) {
            found = found.subList(0, Math.min(found.size(), Math.max(0, Integer.parseInt(req.getParameter("limit")))));
        }
        StringBuilder out = new StringBuilder();
        boolean xml = "true".equals(req.getParameter("xml"));
        if (xml) {
            out.append("<records>\n");
        }
        for (Rec r : found) {
            if (xml) {
                out.append("<record><time>").append(r.time.getTime()).append("</time><severity>").append(r.severity)
                        .append("</severity><application>").append(esc(r.app)).append("</application><msgId>")
                        .append(r.msgId).append("</msgId><message>").append(esc(r.message)).append("</message></record>\n");
            } else {
                out.append(r.format());
            }
        }
        if (xml) {
            Wire.send(resp, 200, Wire.XML, out.append("</records>\n").toString().getBytes("UTF-8"));
        } else {
            Wire.text(resp, 200, out.toString());
        }
    }

    private static boolean any(HttpServletRequest req, String name, String value, boolean exact) {
        String[] wanted = req.getParameterValues(name);
        if (wanted == null) {
            return true;
        }
        for (String w : wanted) {
            if (exact ? value.equalsIgnoreCase(w) : value.toLowerCase().contains(w.toLowerCase())) {
                return true;
            }
        }
        return false;
    }

    private static Date date(String text) {
        if (text == null) {
            return null;
        }
        try {
            return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX").parse(text);
        } catch (ParseException e) {
            throw Fault.invalid("Bad date " + text + "; expected yyyy-MM-dd'T'HH:mm:ss.SSS+hh:mm.");
        }
    }

    private static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    // ---- metrics ------------------------------------------------------------------------------

    private static Metric metric(String server, String component, String name, double value, String unit,
                                 String category, String description) {
        Metric m = new Metric(server, component, name, value);
        m.setUnit(unit);
        m.setCategory(category);
        m.setDescription(description);
        return m;
    }

    private static List<Metric> instanceMetrics(Instance inst) {
        Runtime rt = Runtime.getRuntime();
        List<Metric> list = new ArrayList<Metric>();
        for (String server : inst.servers()) {
            list.add(metric(server, server, "JVMHeapSize", rt.totalMemory(), "bytes", "JVM", "Current heap size"));
            list.add(metric(server, server, "JVMHeapMaxSize", rt.maxMemory(), "bytes", "JVM", "Maximum heap size"));
            list.add(metric(server, server, "JVMHeapFree", rt.freeMemory(), "bytes", "JVM", "Free heap"));
            for (String ds : inst.dataSources()) {
                // Data source connection counts are fixed at 0 in this stub, unlike the real
                // service, which reports measured values.
                list.add(metric(server, ds, "DatasourceActiveConnections", 0, "count", "Datasource", "Active connections"));
                list.add(metric(server, ds, "DatasourceConnections", 0, "count", "Datasource", "Connections made"));
            }
        }
        return list;
    }

    private static List<Metric> applicationMetrics(Instance inst, App app) {
        List<Metric> list = new ArrayList<Metric>();
        for (String server : inst.servers()) {
            for (Archive.Module m : app.modules) {
                // Web module, servlet and work manager metrics are fixed at 0 in this stub, unlike
                // the real service, which reports the sessions, invocations and requests it
                // measures.
                list.add(metric(server, m.uri, "WebModuleActiveSessions", 0, "count", "WebModule", "Active sessions"));
                list.add(metric(server, m.uri, "WebModuleActiveSessionsHigh", 0, "count", "WebModule", "Most active sessions"));
                list.add(metric(server, m.uri, "WebModuleTotalOpenedSessions", 0, "count", "WebModule", "Sessions opened"));
                for (String servlet : m.servlets) {
                    list.add(metric(server, servlet, "ServletExecutions", 0, "count", "Servlet", "Invocations"));
                }
            }
            list.add(metric(server, "default", "WorkManagerPendingRequests", 0, "count", "WorkManager", "Pending requests"));
            list.add(metric(server, "default", "WorkManagerCompletedRequests", 0, "count", "WorkManager", "Completed requests"));
        }
        return list;
    }

    /**
     * Keeps the metrics named in the path and those of the GroupBy category; without
     * IncludeMetadata the unit, category and description are left out.
     */
    private static List<Metric> select(List<Metric> all, List<String> rest, HttpServletRequest req) {
        String name = rest.isEmpty() ? null : rest.get(0);
        String group = req.getParameter("GroupBy");
        boolean meta = "true".equals(req.getParameter("IncludeMetadata"));
        List<Metric> list = new ArrayList<Metric>();
        for (Metric m : all) {
            if ((name == null || m.getName().equalsIgnoreCase(name)) && (group == null || m.getCategory().equalsIgnoreCase(group))) {
                if (!meta) {
                    m.setUnit(null);
                    m.setCategory(null);
                    m.setDescription(null);
                }
                list.add(m);
            }
        }
        if (name != null && list.isEmpty()) {
            throw Fault.unknown("Metric " + name + " not found.");
        }
        return list;
    }

    // ---- applications -----------------------------------------------------------------------

    private void applications(String m, Instance inst, List<String> rest, HttpServletRequest req,
                              HttpServletResponse resp) throws IOException, ServletException {
        String identityDomain = state.settings.identityDomain;
        String base = req.getScheme() + "://" + req.getServerName() + ":" + req.getServerPort();
        if (rest.isEmpty()) {
            if (m.equals("GET")) {
                List<Application> list = new ArrayList<Application>();
                for (App a : inst.apps.values()) {
                    list.add(a.model(identityDomain, inst.name(), base));
                }
                Wire.xml(resp, 200, new Applications(list));
            } else if (m.equals("POST")) {
                deploy(inst, req, resp);
            } else {
                throw notFound(req);
            }
            return;
        }
        App app = inst.apps.get(rest.get(0));
        if (app == null) {
            throw Fault.unknown("Application " + rest.get(0) + " not found in " + inst.name() + ".");
        }
        String sub = rest.size() > 1 ? rest.get(1) : null;
        if (rest.size() == 1 && m.equals("GET")) {
            Wire.xml(resp, 200, app.model(identityDomain, inst.name(), base));
        } else if (rest.size() == 1 && m.equals("DELETE")) {
            inst.apps.remove(app.name);
            accepted(resp, state.job(inst, Constants.OP_UNDEPLOY_APPLICATION, State.JOB_APPLICATION, app.name, null,
                    false, "Undeployed application " + app.name + "."));
        } else if (rest.size() == 1 && m.equals("PUT") && isMultipart(req)) {
            redeploy(inst, app, req, resp);
        } else if (m.equals("PUT") && (rest.size() == 1 || (rest.size() == 2 && sub.equals("state")))) {
            changeState(inst, app, req, resp);
        } else if (m.equals("GET") && sub.equals("webmodule") && rest.size() <= 3) {
            Wire.xml(resp, 200, new WebModuleInstances(webModules(inst, app, rest.size() == 3 ? rest.get(2) : null)));
        } else if (m.equals("GET") && sub.equals("workmanager") && rest.size() <= 3) {
            Wire.xml(resp, 200, new WorkManagerInstances(workManagers(inst, rest.size() == 3 ? rest.get(2) : null)));
        } else if (m.equals("GET") && sub.equals("metric") && rest.size() <= 3) {
            Wire.xml(resp, 200, new Metrics(select(applicationMetrics(inst, app), rest.subList(2, rest.size()), req)));
        } else {
            throw notFound(req);
        }
    }

    private void deploy(Instance inst, HttpServletRequest req, HttpServletResponse resp)
            throws IOException, ServletException {
        Application d = Wire.read(part(req, "descriptor", true), Application.class);
        String name = d.getApplicationName();
        if (inst.apps.containsKey(name)) {
            throw Fault.duplicate("Application " + name + " already exists in " + inst.name() + ".");
        }
        App app = new App();
        app.name = name;
        app.type = d.getType();
        app.state = d.getState() == null ? ApplicationState.STATE_ACTIVE : d.getState();
        String failure = install(app, bytes(part(req, "archive", true)));
        if (failure == null) {
            inst.apps.put(name, app);
        }
        accepted(resp, state.job(inst, Constants.OP_DEPLOY_APPLICATION, State.JOB_APPLICATION, name, null,
                failure != null, failure != null ? failure : installed(app)));
    }

    private void redeploy(Instance inst, App app, HttpServletRequest req, HttpServletResponse resp)
            throws IOException, ServletException {
        InputStream descriptor = part(req, "descriptor", false);
        Application d = descriptor == null ? new Application() : Wire.read(descriptor, Application.class);
        App next = new App();
        next.name = app.name;
        next.type = app.type;
        next.state = d.getState() == null ? ApplicationState.STATE_ACTIVE : d.getState();
        String failure = install(next, bytes(part(req, "archive", true)));
        if (failure == null) {
            inst.apps.put(app.name, next);
        }
        accepted(resp, state.job(inst, Constants.OP_REDEPLOY_APPLICATION, State.JOB_APPLICATION, app.name, null,
                failure != null, failure != null ? failure : installed(next)));
    }

    /**
     * Reads the archive into app; gives the reason it can't be installed, or null.
     */
    private static String install(App app, byte[] archive) {
        Archive a = Archive.open(archive);
        if (a == null) {
            return "The archive of " + app.name + " is not a zip archive; nothing was installed.";
        }
        if (app.type == null) {
            app.type = a.isWar() ? ApplicationType.WAR : ApplicationType.EAR;
        }
        if (app.type == ApplicationType.WAR ? !a.isWar() : !a.isEar()) {
            return "The archive of " + app.name + " is not a " + app.type + " archive; nothing was installed.";
        }
        app.archive = archive;
        app.modules = a.webModules(app.name);
        app.libraryRefs = a.libraryRefs();
        return null;
    }

    private static String installed(App app) {
        StringBuilder log = new StringBuilder("Installed application " + app.name + " (" + app.type + ", "
                + app.archive.length + " bytes), state " + xmlName(app.state) + ".");
        for (Archive.Module m : app.modules) {
            log.append("\nWeb module ").append(m.uri).append(" at ").append(m.contextRoot);
        }
        for (String[] ref : app.libraryRefs) {
            log.append("\nUses library ").append(Helper.getVersionedLibraryName(ref[0], ref[1], ref[2]));
        }
        return log.toString();
    }

    /** The body is the state's XML name: start to Active or Admin, stop to Prepared or Admin. */
    private void changeState(Instance inst, App app, HttpServletRequest req, HttpServletResponse resp)
            throws IOException {
        String body = new String(CloudUtil.readAllFrom(req.getInputStream(), false), "UTF-8").trim();
        ApplicationState target = null;
        for (ApplicationState st : ApplicationState.values()) {
            if (xmlName(st).equals(body)) {
                target = st;
            }
        }
        if (target != ApplicationState.STATE_ACTIVE && target != ApplicationState.STATE_ADMIN
                && target != ApplicationState.STATE_PREPARED) {
            throw Fault.invalid("An application can be put in state Active, Admin or Prepared, not " + body + ".");
        }
        boolean stop = target == ApplicationState.STATE_PREPARED
                || (target == ApplicationState.STATE_ADMIN && app.state == ApplicationState.STATE_ACTIVE);
        String log = "Application " + app.name + ": " + xmlName(app.state) + " -> " + xmlName(target) + ".";
        app.state = target;
        accepted(resp, state.job(inst, stop ? Constants.OP_STOP_APPLICATION : Constants.OP_START_APPLICATION,
                State.JOB_APPLICATION, app.name, null, false, log));
    }

    static String xmlName(Enum<?> e) {
        try {
            return e.getDeclaringClass().getField(e.name()).getAnnotation(XmlEnumValue.class).value();
        } catch (NoSuchFieldException x) {
            throw new IllegalStateException(x);
        }
    }

    private static List<WebModuleInstance> webModules(Instance inst, App app, String uri) {
        List<WebModuleInstance> list = new ArrayList<WebModuleInstance>();
        for (String server : inst.servers()) {
            for (Archive.Module m : app.modules) {
                if (uri == null || uri.equals(m.uri)) {
                    WebModuleInstance w = new WebModuleInstance();
                    w.setModuleURI(m.uri);
                    w.setServer(server);
                    for (String name : m.servlets) {
                        ServletInstance s = new ServletInstance();
                        s.setName(name);
                        s.setServer(server);
                        w.getServlets().add(s);
                    }
                    w.getWorkManagers().addAll(workManagers(inst, "default"));
                    list.add(w);
                }
            }
        }
        if (uri != null && list.isEmpty()) {
            throw Fault.unknown("Web module " + uri + " not found in " + app.name + ".");
        }
        return list;
    }

    /** Each server runs the application on its "default" work manager. */
    private static List<WorkManagerInstance> workManagers(Instance inst, String name) {
        if (name != null && !name.equals("default")) {
            throw Fault.unknown("Work manager " + name + " not found.");
        }
        List<WorkManagerInstance> list = new ArrayList<WorkManagerInstance>();
        for (String server : inst.servers()) {
            WorkManagerInstance w = new WorkManagerInstance();
            w.setName("default");
            w.setServer(server);
            list.add(w);
        }
        return list;
    }

    // ---- libraries ----------------------------------------------------------------------------

    private void libraries(String m, Instance inst, List<String> rest, HttpServletRequest req,
                           HttpServletResponse resp) throws IOException, ServletException {
        if (rest.isEmpty()) {
            if (m.equals("GET")) {
                List<Library> list = new ArrayList<Library>();
                for (Lib l : inst.libs) {
                    list.add(l.model);
                }
                Wire.xml(resp, 200, new Libraries(list));
            } else if (m.equals("POST")) {
                deployLibrary(inst, req, resp);
            } else {
                throw notFound(req);
            }
            return;
        }
        String[] v = Helper.getLibraryNameVersions(rest.get(0));
        Lib lib = inst.library(v[0], v[1], v[2]);
        if (lib == null) {
            throw Fault.unknown("Library " + rest.get(0) + " not found in " + inst.name() + ".");
        }
        String versioned = lib.model.getVersionedName();
        if (rest.size() == 2 && rest.get(1).equals("references") && m.equals("GET")) {
            StringBuilder names = new StringBuilder();
            for (String app : inst.referencing(lib.model)) {
                names.append(names.length() == 0 ? "" : ",").append(app);
            }
            Wire.text(resp, 200, names.toString());
        } else if (rest.size() > 1) {
            throw notFound(req);
        } else if (m.equals("GET")) {
            Wire.xml(resp, 200, lib.model);
        } else if (m.equals("DELETE")) {
            inst.libs.remove(lib);
            accepted(resp, state.job(inst, Constants.OP_UNDEPLOY_LIBRARY, State.JOB_LIBRARY, null, lib.model.getName(), false,
                    "Undeployed library " + versioned + "."));
        } else if (m.equals("PUT")) {
            byte[] archive = bytes(part(req, "archive", false));
            String failure = archive(lib, archive);
            accepted(resp, state.job(inst, Constants.OP_REDEPLOY_LIBRARY, State.JOB_LIBRARY, null, lib.model.getName(),
                    failure != null, failure != null ? failure : "Redeployed library " + versioned + " ("
                            + lib.model.getType() + ", " + size(archive) + ")."));
        } else {
            throw notFound(req);
        }
    }

    private void deployLibrary(Instance inst, HttpServletRequest req, HttpServletResponse resp)
            throws IOException, ServletException {
        Library d = Wire.read(part(req, "descriptor", true), Library.class);
        if (d.getName() == null || d.getName().trim().isEmpty()) {
            throw Fault.invalid("The library descriptor has no Name.");
        }
        String versioned = d.getVersionedName();
        if (inst.library(d.getName(), d.getSpecVersion(), d.getImplVersion()) != null) {
            throw Fault.duplicate("Library " + versioned + " already exists in " + inst.name() + ".");
        }
        Lib lib = new Lib();
        lib.model = new Library(state.settings.identityDomain, inst.name(), d.getName(), d.getSpecVersion(),
                d.getImplVersion(), d.getType());
        lib.model.setDeployType(d.getDeployType() == null ? LibraryDeployType.CUSTOM : d.getDeployType());
        lib.model.setState(LibraryState.STATE_ACTIVE);
        byte[] archive = bytes(part(req, "archive", false));
        String failure = archive(lib, archive);
        if (failure == null) {
            inst.libs.add(lib);
        }
        accepted(resp, state.job(inst, Constants.OP_DEPLOY_LIBRARY, State.JOB_LIBRARY, null, d.getName(),
                failure != null, failure != null ? failure : "Deployed " + lib.model.getDeployType() + " library "
                        + versioned + " (" + lib.model.getType() + ", " + size(archive) + ")."));
    }

    /**
     * Takes a library's archive and its type from it; only an on-demand library, which the service
     * provides, comes without one. Gives the reason it can't, or null.
     */
    private static String archive(Lib lib, byte[] archive) {
        if (archive == null) {
            if (lib.model.getDeployType() != LibraryDeployType.ONDEMAND) {
                throw Fault.invalid("Library " + lib.model.getVersionedName() + " comes with no archive.");
            }
            if (lib.model.getType() == null) {
                lib.model.setType(LibraryType.JAR);
            }
            return null;
        }
        Archive a = Archive.open(archive);
        if (a == null) {
            return "The archive of library " + lib.model.getVersionedName() + " is not a zip archive; nothing was deployed.";
        }
        lib.archive = archive;
        lib.model.setType(a.isEar() ? LibraryType.EAR : a.isWar() ? LibraryType.WAR : LibraryType.JAR);
        return null;
    }

    private static String size(byte[] archive) {
        return archive == null ? "provided by the service" : archive.length + " bytes";
    }

    // ---- common -------------------------------------------------------------------------------

    private static void accepted(HttpServletResponse resp, JobRecord job) throws IOException {
        Wire.xml(resp, 202, job.job);
    }

    static boolean isMultipart(HttpServletRequest req) {
        return req.getContentType() != null && req.getContentType().toLowerCase().startsWith("multipart/form-data");
    }

    static InputStream part(HttpServletRequest req, String name, boolean required) throws IOException, ServletException {
        Part p = isMultipart(req) ? req.getPart(name) : null;
        if (p == null && required) {
            throw Fault.invalid("The request has no " + name + " part.");
        }
        return p == null ? null : p.getInputStream();
    }

    static byte[] bytes(InputStream in) throws IOException {
        return in == null ? null : CloudUtil.readAllFrom(in, false);
    }

    static String join(List<String> segments) {
        StringBuilder b = new StringBuilder();
        for (Iterator<String> it = segments.iterator(); it.hasNext();) {
            b.append(it.next()).append(it.hasNext() ? "/" : "");
        }
        return b.toString();
    }
}
