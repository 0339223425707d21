package oracle.cloud.paas.client.cli.command;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import oracle.cloud.paas.api.ApplicationManager;
import oracle.cloud.paas.api.ServiceInstanceLogCriteria;
import oracle.cloud.paas.api.ServiceInstanceLogCriteriaFactory;
import oracle.cloud.paas.client.cli.bean.ApplicationLogRecord;
import oracle.cloud.paas.client.cli.bean.BeanUtils;
import oracle.cloud.paas.client.cli.bean.LogRecordComparator;
import oracle.cloudlogic.javaservice.common.clibase.exception.CliException;
import oracle.cloudlogic.javaservice.common.clibase.nls.NLSUtil;
import oracle.cloudlogic.javaservice.common.clibase.util.CloudUtil;
import oracle.cloudlogic.javaservice.common.clibase.util.logger.Logger;

/**
 * Queries the application log records of a service instance (query-service-logs). The search
 * covers -starttime to -endtime, or else the last -unit times -last; RECORDS means the last
 * unit x 100 records. The records go to the console, as text or as a grid, or are appended to
 * -output. -xml writes the records as the service's XML document instead; -follow keeps polling
 * for newer records.
 */
public class FetchApplicationLogRecordsExecutor extends ApplicationBaseExecutor {

    /**
     * The scope units of -last.
     */
    public static enum LAST {
        /**
         * RECORDS is never used as a duration, because createCriteria branches on it first. For
         * example, WEEK is 604,800,000 ms.
         */
        RECORDS(0), MINUTE(60 * 1000L), HOUR(60 * 60 * 1000L), DAY(24 * 60 * 60 * 1000L), WEEK(7 * 24 * 60 * 60 * 1000L);

        private final long millis;

        private LAST(long millis) {
            this.millis = millis;
        }
    }

    private List<String> applications = new ArrayList<String>();
    private List<String> severities = new ArrayList<String>();
    private List<String> contains = new ArrayList<String>();
    /**
     * With no -last and no -unit, the search covers the last 24 hours.
     */
    private LAST last = LAST.DAY;
    private int unit = 1;
    private Date start = null;
    private Date end = null;
    private int limit = 0;
    private boolean xml = false;
    private boolean follow = false;
    private long followMillis = 1000;
    private File output = null;

    @Override
    public void validate() throws CliException {
        super.validate();
        try {
            String value = command.getArgValue("application");
            if (value != null) {
                applications = CloudUtil.parseString(value, ",", true);
            }
            value = command.getArgValue("severity");
            if (value != null) {
                severities = CloudUtil.parseString(value, ",", true);
            }
            value = command.getArgValue("contains");
            if (value != null) {
                // -containsseperator replaces the comma for -contains only, so tokens can contain
                // commas.
                contains = CloudUtil.parseString(value, command.getArgValue("containsseperator", ","), true);
            }
            value = command.getArgValue("last");
            if (value != null && !value.trim().equals("")) {
                // Case-insensitive, so "hour" gives HOUR. An unknown unit makes valueOf throw,
                // which becomes the validation-failed error.
                last = LAST.valueOf(value.trim().toUpperCase());
            }
            value = command.getArgValue("unit");
            if (value != null) {
                unit = Integer.parseInt(value.trim());
                // Zero is rejected because it would give an empty time window or no records.
                if (unit <= 0) {
                    throw new NumberFormatException("unit must be a positive integer");
                }
            }
            String format = command.getArgValue("datetimeformat", DEF_DATE_TIME_FORMAT);
            value = command.getArgValue("starttime");
            if (value != null && !value.trim().equals("")) {
                // -endtime is read only when -starttime is given; on its own it is ignored.
                start = parseDate(value.trim(), format);
                value = command.getArgValue("endtime");
                if (value != null && !value.trim().equals("")) {
                    end = parseDate(value.trim(), format);
                }
            }
            value = command.getArgValue("limit");
            if (value != null) {
                limit = Integer.parseInt(value.trim());
            }
            xml = command.getValueAsBoolean("xml");
            follow = command.getValueAsBoolean("follow");
            value = command.getArgValue("followmillis");
            if (value != null) {
                followMillis = Long.parseLong(value.trim());
            }
            // An end time closes the window, so following is switched off with a warning.
            if (follow && end != null) {
                Logger.getDEFAULT().printlnWarningI18n("NLS_APP_ENDTIME_FOLLOW", "follow", "endtime");
                follow = false;
            }
            // -follow wins over -xml: XML is switched off and the records are printed instead.
            if (follow && xml) {
                Logger.getDEFAULT().printlnWarningI18n(NLS_PARAM_FOLLOW, "follow");
                xml = false;
            }
            // The sort field is kept, but it is applied only when printing a grid.
            if (!grid && sorton != null) {
                Logger.getDEFAULT().printlnWarningI18n(NLS_FORMAT_GRID_DISPLAY, "sorton", "grid");
            }
            value = command.getArgValue("output");
            if (value != null && !value.trim().equals("")) {
                output = new File(value.trim());
                if (output.isDirectory()) {
                    // For example, directory logs, tenant dom1 and service svc1 give
                    // logs/log_dom1_svc1.log. A null service appears as "null".
                    output = new File(output, "log_" + tenantID + "_" + serviceID + ".log");
                }
            }
        } catch (Exception e) {
            throw new CliException(NLSUtil.localizeMessage("NLS_ERR_VALIDATION_FAILED"), e);
        }
    }

    /**
     * Parses a date with the given format. The year, month or day that the format leaves out is
     * taken from the current date.
     */
    static Date parseDate(String value, String format) throws Exception {
        Calendar parsed = Calendar.getInstance();
        // Fields missing from the format take the parser's defaults. With "HH:mm", for example,
        // the date is then set to today below, in the default time zone.
        parsed.setTime(new SimpleDateFormat(format).parse(value));
        Calendar now = Calendar.getInstance();
        if (format.indexOf('y') < 0) {
            parsed.set(Calendar.YEAR, now.get(Calendar.YEAR));
        }
        if (format.indexOf('M') < 0) {
            parsed.set(Calendar.MONTH, now.get(Calendar.MONTH));
        }
        if (format.indexOf('d') < 0) {
            parsed.set(Calendar.DAY_OF_MONTH, now.get(Calendar.DAY_OF_MONTH));
        }
        return parsed.getTime();
    }

    /**
     * The search criteria; after, when given, replaces the scope of the first query.
     */
    ServiceInstanceLogCriteria createCriteria(Date after) {
        ServiceInstanceLogCriteria criteria = ServiceInstanceLogCriteriaFactory.createCriteria();
        for (String application : applications) {
            criteria.application(application);
        }
        for (String severity : severities) {
            criteria.severity(severity);
        }
        for (String token : contains) {
            criteria.contains(token);
        }
        // A follow-up poll replaces -starttime, -endtime and -last with the time of the newest
        // record seen.
        if (after != null) {
            criteria.after(after);
        } else if (start != null) {
            criteria.after(start);
            if (end != null) {
                criteria.before(end);
            }
        } else if (last == LAST.RECORDS) {
            // For example, unit 3 asks for the last 300 records.
            criteria.last(unit * 100);
        } else {
            // This is long arithmetic. For example, unit 2 with HOUR starts 7,200,000 ms before
            // now.
            criteria.after(new Date(System.currentTimeMillis() - unit * last.millis));
        }
        // A limit of zero or less sends no limit.
        if (limit > 0) {
            criteria.limit(limit);
        }
        if (xml) {
            criteria.returnXML();
        }
        return criteria;
    }

    @Override
    public void invoke(ApplicationManager manager) throws Exception {
        OutputStream out = null;
        try {
            if (output != null) {
                Logger.getDEFAULT().printlnInfoI18n(NLS_INFO_WRITING_FILE_AT, output.getAbsolutePath());
                // Opened in append mode, so earlier content of the file is kept.
                out = new FileOutputStream(output, true);
            }
            // XML is fetched once as raw bytes and never followed, since validate() clears follow
            // when xml is set.
            if (xml) {
                InputStream in = manager.queryServiceInstanceLogs(tenantID, serviceID, createCriteria(null));
                try {
                    byte[] content = CloudUtil.readAllFrom(in, false);
                    if (out != null) {
                        out.write(content);
                    } else {
                        Logger.getDEFAULT().println(new String(content, "UTF-8"));
                    }
                } finally {
                    in.close();
                }
                return;
            }
            // Null on the first pass, so the first query uses the scope from the arguments.
            Date lastTime = null;
            do {
                if (follow) {
                    Logger.getDEFAULT().printlnInfoI18n(NLS_FETCHING, new Date());
                }
                List<ApplicationLogRecord> records = query(manager, lastTime);
                // Keeps only records strictly after lastTime, so one seen on the previous poll is
                // not printed twice. Records without a time are always kept.
                if (lastTime != null) {
                    List<ApplicationLogRecord> newer = new ArrayList<ApplicationLogRecord>();
                    for (ApplicationLogRecord r : records) {
                        if (r.getTime() == null || r.getTime().after(lastTime)) {
                            newer.add(r);
                        }
                    }
                    records = newer;
                }
                // lastTime moves to the newest record time seen so far and never moves back.
                for (ApplicationLogRecord r : records) {
                    if (r.getTime() != null && (lastTime == null || r.getTime().after(lastTime))) {
                        lastTime = r.getTime();
                    }
                }
                print(records, out);
                if (follow) {
                    Thread.sleep(followMillis);
                    // If nothing with a time has come back yet, the next poll starts followMillis
                    // before now; with the default, one second back.
                    if (lastTime == null) {
                        lastTime = new Date(System.currentTimeMillis() - followMillis);
                    }
                }
            } while (follow);
        } finally {
            if (out != null) {
                // Closed on every path, so the appended file is not left open.
                out.close();
            }
        }
    }

    private List<ApplicationLogRecord> query(ApplicationManager manager, Date after) throws Exception {
        InputStream in = manager.queryServiceInstanceLogs(tenantID, serviceID, createCriteria(after));
        try {
            return ApplicationLogRecord.readAll(new BufferedReader(new InputStreamReader(in, "UTF-8")));
        } finally {
            in.close();
        }
    }

    /**
     * Reports how many records came back and writes them out: appended to the output file, as a
     * grid, or as text.
     */
    private void print(List<ApplicationLogRecord> records, OutputStream out) throws Exception {
        // Without -application, the messages say "application".
        String scope = applications.isEmpty() ? "application" : CloudUtil.getCommaSeparatedListOfString(applications);
        if (records.isEmpty()) {
            // While following, polls that bring nothing new stay quiet.
            if (!follow) {
                Logger.getDEFAULT().printlnInfoI18n(NLS_INFO_NO_LOG_FOR, scope);
            }
            return;
        }
        if (records.size() == 1) {
            Logger.getDEFAULT().printlnInfoI18n(NLS_INFO_ONE_APP_LOG, scope);
        } else {
            Logger.getDEFAULT().printlnInfoI18n(NLS_INFO_MANY_LOGS_FOR, records.size(), scope);
        }
        if (out != null) {
            for (ApplicationLogRecord r : records) {
                // One line per record, encoded as UTF-8 and flushed on each poll, so the file
                // grows while following.
                out.write((r.toString() + "\n").getBytes("UTF-8"));
            }
            out.flush();
        } else if (grid) {
            // Sorting applies only to grid output on the console; the file and text output keep
            // the order the service returned.
            if (sorton != null) {
                Collections.sort(records, new LogRecordComparator(sorton, descending));
            }
            BeanUtils.printLogRecords(records, verbose, true, gridWidth);
        } else {
            BeanUtils.printLogRecords(records, verbose, false, gridWidth);
        }
    }
}
