/*
 * Lists the logs of the job named by -jobid: it prints a count message, optionally sorts and
 * prints a table. With -viewlogs each log is then fetched into memory in turn and printed between
 * dump start and end markers; otherwise a tip names the fetch command. The fetched list is kept in
 * a field so callers can read it through getList after invoke.
 */
package oracle.cloud.paas.client.cli.command;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import oracle.cloud.paas.api.ApplicationManager;
import oracle.cloud.paas.client.cli.bean.BeanUtils;
import oracle.cloud.paas.client.cli.bean.JobLogComparator;
import oracle.cloud.paas.model.Log;
import oracle.cloudlogic.javaservice.common.clibase.util.logger.Logger;

/**
 * Lists the logs of a job; with -viewlogs each log is downloaded and shown as well.
 */
public class ListJobLogs extends ApplicationBaseExecutor {

    /**
     * Empty until invoke runs, then replaced by the fetched logs in the order they were printed.
     */
    private List<Log> list = new ArrayList<Log>();

    public List<Log> getList() {
        return list;
    }

    @Override
    public void invoke(ApplicationManager manager) throws Exception {
        String jobid = command.getArgValue("jobid");
        // The copy lets the sort below reorder the list, and it is this copy that getList returns
        // afterwards.
        list = new ArrayList<Log>(manager.listJobLogs(jobid));
        if (list.isEmpty()) {
            Logger.getDEFAULT().printlnInfoI18n(NLS_INFO_NO_LOG_FOR);
            return;
        }
        if (list.size() == 1) {
            Logger.getDEFAULT().printlnInfoI18n(NLS_INFO_ONE_LOG_FOR);
        } else {
            Logger.getDEFAULT().printlnInfoI18n(NLS_INFO_MORE_LOGS, list.size());
        }
        if (sorton != null) {
            Collections.sort(list, new JobLogComparator(sorton, descending));
        }
        BeanUtils.printLogs(list, verbose, "\n[Job Id=" + jobid + "]", grid, gridWidth);
        if (command.getValueAsBoolean("viewlogs")) {
            for (Log log : list) {
                // Each log is buffered whole in memory before printing, so a large log takes that
                // much heap.
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                manager.fetchJobLog(jobid, log.getName(), out);
                Logger.getDEFAULT().println(log.getName());
                Logger.getDEFAULT().printlnInfoI18n("NLS_INFO_DUMP_START");
                // The bytes are decoded as UTF-8 whatever the platform charset is.
                Logger.getDEFAULT().println(out.toString("UTF-8"));
                Logger.getDEFAULT().printlnInfoI18n("NLS_INFO_DUMP_END");
            }
        } else {
            Logger.getDEFAULT().printlnTipI18n(NLS_TIP_FETCH_LOG, COMMAND_FETCH_JOB_LOG);
        }
    }
}
