/*
 * Builds a job query and prints the matching jobs. The identity domain is always set; the service
 * and applications are set only for a non-blank serviceID, and statuses and a positive limit come
 * from the arguments. The result is copied, counted, optionally sorted and printed. Applications
 * given without a service instance are left out of the query, and a warning is printed.
 */
package oracle.cloud.paas.client.cli.command;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import oracle.cloud.paas.api.ApplicationManager;
import oracle.cloud.paas.api.JobQueryBuilder;
import oracle.cloud.paas.client.cli.bean.BeanUtils;
import oracle.cloud.paas.client.cli.bean.JobComparator;
import oracle.cloud.paas.model.Job;
import oracle.cloud.paas.model.JobStatus;
import oracle.cloudlogic.javaservice.common.clibase.util.CloudUtil;
import oracle.cloudlogic.javaservice.common.clibase.util.logger.Logger;

/**
 * Lists the jobs of an identity domain, scoped by service instance and applications, filtered by
 * status and limited in number. Applications are ignored without a service instance.
 */
public class ListJobs extends ApplicationBaseExecutor {

    @Override
    public void invoke(ApplicationManager manager) throws Exception {
        JobQueryBuilder builder = JobQueryBuilder.createBuilder().identityDomain(tenantID);
        String applications = command.getArgValue("application");
        // Application filters apply only within a service, so they are added only when serviceID
        // is non-blank.
        if (serviceID != null && !serviceID.trim().equals("")) {
            builder.service(serviceID);
            if (applications != null) {
                // Example: "a,b" is split on the comma separator into two application filters, a
                // and b, each added to the builder.
                for (String application : CloudUtil.parseString(applications, ",", true)) {
                    builder.application(application);
                }
            }
        } else if (applications != null && !applications.trim().equals("")) {
            Logger.getDEFAULT().printlnWarningI18n(NLS_INFO_APP_NAME_IGNORED, "application", "serviceinstance");
        }
        String statuses = command.getArgValue("status");
        if (statuses != null) {
            for (String status : CloudUtil.parseString(statuses, ",", true)) {
                // Each status must spell a JobStatus constant exactly, case included, since it is
                // not upper-cased; any other value makes valueOf throw IllegalArgumentException.
                builder.status(JobStatus.valueOf(status));
            }
        }
        String limit = command.getArgValue("limit");
        // Example: -limit 5 sets a limit of 5; 0 or a negative value sets none, and a non-numeric
        // value throws NumberFormatException.
        if (limit != null && Integer.parseInt(limit) > 0) {
            builder.limit(Integer.parseInt(limit));
        }
        List<Job> list = new ArrayList<Job>(manager.listJobs(builder.build()));
        // Scope text for the count message, e.g. "identity domain t1, service instance s1".
        String scope = "identity domain " + tenantID + (serviceID == null ? "" : ", service instance " + serviceID);
        if (list.isEmpty()) {
            Logger.getDEFAULT().printlnInfoI18n(NLS_INFO_NO_JOB);
            return;
        }
        if (list.size() == 1) {
            Logger.getDEFAULT().printlnInfoI18n(NLS_INFO_ONE_JOB, scope);
        } else {
            Logger.getDEFAULT().printlnInfoI18n(NLS_INFO_MANY_JOBS, list.size(), scope);
        }
        if (sorton != null) {
            Collections.sort(list, new JobComparator(sorton, descending));
        }
        BeanUtils.printJobs(list, verbose, getScope(), grid, gridWidth);
    }
}
