/*
 * Stand-in: part of a plain in-memory server that takes the place of the remote Java service,
 * which can't be had here. It is not the service.
 */
package standin.server;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.security.cert.X509Certificate;

import oracle.cloud.paas.model.Application;
import oracle.cloud.paas.model.ApplicationState;
import oracle.cloud.paas.model.ApplicationType;
import oracle.cloud.paas.model.Association;
import oracle.cloud.paas.model.Job;
import oracle.cloud.paas.model.JobStatus;
import oracle.cloud.paas.model.Library;
import oracle.cloud.paas.model.ServiceInstance;
import oracle.cloud.paas.model.ServiceSize;
import oracle.cloud.paas.model.ServiceState;
import oracle.cloud.paas.model.ServiceType;

/**
 * Everything the stand-in knows, in memory: the service instances of its identity domain with
 * their applications, libraries, logs and settings, and the jobs. Callers hold its lock.
 */
final class State {

    /** The version /paas-version and the instance description report. */
    static final String VERSION = "13.2";

    static final String JOB_SYSTEM = "system";
    static final String JOB_APPLICATION = "application";
    static final String JOB_LIBRARY = "library";

    final Settings settings;
    final Map<String, Instance> instances = new LinkedHashMap<String, Instance>();
    final List<JobRecord> jobs = new ArrayList<JobRecord>();
    private int lastJobId;

    State(Settings settings) {
        this.settings = settings;
        ServiceInstance si = new ServiceInstance();
        si.setDomainName(settings.identityDomain);
        si.setInstanceName(settings.serviceInstance);
        si.setSize(ServiceSize.BASIC);
        si.setState(ServiceState.ACTIVE);
        add(si);
    }

    Instance add(ServiceInstance si) {
        Instance inst = new Instance(si, new File(settings.files, si.getInstanceName()));
        instances.put(si.getInstanceName(), inst);
        return inst;
    }

    void domain(String identityDomain) {
        if (!settings.identityDomain.equals(identityDomain)) {
            throw Wire.Fault.unknown("Identity domain " + identityDomain + " not found.");
        }
    }

    Instance instance(String identityDomain, String instanceName) {
        domain(identityDomain);
        Instance inst = instances.get(instanceName);
        if (inst == null) {
            throw Wire.Fault.unknown("Service instance " + instanceName + " not found in identity domain "
                    + identityDomain + ".");
        }
        return inst;
    }

    JobRecord job(String id) {
        for (JobRecord r : jobs) {
            if (r.job.getJobId().equals(id)) {
                return r;
            }
        }
        throw Wire.Fault.unknown("Job " + id + " not found.");
    }

    /**
     * Records a change that has been carried out (or has failed) as a job that is already over,
     * with a log of what was done, and writes its first line to the instance log.
     */
    JobRecord job(Instance inst, String operation, String type, String application, String library, boolean failed,
                  String log) {
        Date now = new Date();
        Job job = new Job();
        job.setJobId(String.valueOf(++lastJobId));
        job.setOperation(operation);
        job.setStatus(failed ? JobStatus.FAILED : JobStatus.COMPLETE);
        job.setStartedOn(now);
        job.setEndedOn(now);
        job.setUpdatedOn(now);
        String text = operation + " (job " + job.getJobId() + ") on " + settings.identityDomain + "/"
                + inst.model.getInstanceName() + "\n" + log + "\nStatus: " + job.getStatus().name() + "\n";
        JobRecord r = new JobRecord(job, settings.identityDomain, inst.model.getInstanceName(), type, application,
                library, text, now);
        jobs.add(r);
        inst.records.add(new Rec(now, failed ? "Error" : "Info", application, "JOB-" + job.getJobId(),
                operation + ": " + log.split("\n")[0]));
        return r;
    }

    /** A job with its filter fields and its one log. */
    static final class JobRecord {
        final Job job;
        final String domain;
        final String service;
        final String type;
        final String application;
        final String library;
        final String logName;
        final String log;
        final Date time;

        JobRecord(Job job, String domain, String service, String type, String application, String library,
                  String log, Date time) {
            this.job = job;
            this.domain = domain;
            this.service = service;
            this.type = type;
            this.application = application;
            this.library = library;
            this.logName = "job-" + job.getJobId() + ".log";
            this.log = log;
            this.time = time;
        }
    }

    /** One record of an instance's server log. */
    static final class Rec {
        final Date time;
        final String severity;
        final String app;
        final String msgId;
        final String message;

        Rec(Date time, String severity, String app, String msgId, String message) {
            this.time = time;
            this.severity = severity;
            this.app = app;
            this.msgId = msgId;
            this.message = message;
        }

        String format() {
            String t = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX").format(time);
            return "####<" + t + "> <" + severity + "> <" + (app == null ? "" : app) + "> <" + msgId + "> <" + message
                    + ">\n";
        }
    }

    /** An installed application: its descriptor fields, archive and what was read from it. */
    static final class App {
        String name;
        ApplicationType type;
        ApplicationState state;
        byte[] archive;
        List<Archive.Module> modules;
        List<String[]> libraryRefs;

        Application model(String identityDomain, String instanceName, String baseUrl) {
            Application a = new Application();
            a.setDomainName(identityDomain);
            a.setInstanceName(instanceName);
            a.setApplicationName(name);
            a.setType(type);
            a.setState(state);
            for (Archive.Module m : modules) {
                a.getApplicationUrls().add(baseUrl + m.contextRoot);
            }
            return a;
        }

        boolean references(Library lib) {
            for (String[] ref : libraryRefs) {
                if (matches(ref, lib)) {
                    return true;
                }
            }
            return false;
        }

        /** A reference {name, spec, impl} names the library; a version it leaves out matches any. */
        static boolean matches(String[] ref, Library lib) {
            return lib.getName().equals(ref[0]) && (ref[1] == null || ref[1].equals(lib.getSpecVersion()))
                    && (ref[2] == null || ref[2].equals(lib.getImplVersion()));
        }
    }

    /** A deployed shared library and its archive (none for an on-demand one). */
    static final class Lib {
        Library model;
        byte[] archive;
    }

    /** A trusted certificate as stored: its alias, PEM text and what was read from it. */
    static final class Cert {
        final String alias;
        final String pem;
        final X509Certificate x509;

        Cert(String alias, String pem, X509Certificate x509) {
            this.alias = alias;
            this.pem = pem;
            this.x509 = x509;
        }
    }

    /** A service instance and all it holds. */
    static final class Instance {
        final ServiceInstance model;
        final File files;
        final Map<String, App> apps = new LinkedHashMap<String, App>();
        final List<Lib> libs = new ArrayList<Lib>();
        final List<Rec> records = new ArrayList<Rec>();
        /** map name, then key, to {user, password, description} */
        final Map<String, Map<String, String[]>> credentials = new TreeMap<String, Map<String, String[]>>();
        final Map<String, String> systemProperties = new TreeMap<String, String>();
        /** key stripe, then store, then alias; owsm/keystore holds the domain-level trust */
        final Map<String, Map<String, Map<String, Cert>>> stripes = new TreeMap<String, Map<String, Map<String, Cert>>>();
        final Map<String, Cert> sslTrust = new TreeMap<String, Cert>();
        /** JNDI names added to each data source */
        final Map<String, Set<String>> jndiNames = new TreeMap<String, Set<String>>();
        /** data sources changed since the last restart */
        final Set<String> pendingRestart = new TreeSet<String>();
        /** settings made through the config-shell, by what they name */
        final Map<String, String> shellSettings = new TreeMap<String, String>();

        Instance(ServiceInstance model, File files) {
            this.model = model;
            this.files = files;
            Map<String, Map<String, Cert>> owsm = new TreeMap<String, Map<String, Cert>>();
            owsm.put("keystore", new TreeMap<String, Cert>());
            stripes.put("owsm", owsm);
        }

        String name() {
            return model.getInstanceName();
        }

        /** Basic runs one managed server, Standard two, Enterprise four. */
        List<String> servers() {
            int count = model.getSize() == ServiceSize.ENTERPRISE ? 4 : model.getSize() == ServiceSize.STANDARD ? 2 : 1;
            List<String> names = new ArrayList<String>();
            for (int n = 1; n <= count; n++) {
                names.add(name() + "_server_" + n);
            }
            return names;
        }

        /** One data source for each association with a database service. */
        List<String> dataSources() {
            List<String> names = new ArrayList<String>();
            for (Association a : model.getAssociations()) {
                if (a.getTargetServiceType() == ServiceType.DATABASE) {
                    names.add(a.getTargetInstanceName());
                }
            }
            return names;
        }

        Lib library(String name, String spec, String impl) {
            for (Lib l : libs) {
                if (l.model.getName().equals(name) && eq(spec, l.model.getSpecVersion())
                        && eq(impl, l.model.getImplVersion())) {
                    return l;
                }
            }
            return null;
        }

        List<String> referencing(Library lib) {
            List<String> names = new ArrayList<String>();
            for (App a : apps.values()) {
                if (a.references(lib)) {
                    names.add(a.name);
                }
            }
            return names;
        }

        private static boolean eq(String a, String b) {
            return a == null ? b == null : a.equals(b);
        }
    }
}
