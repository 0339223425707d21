/*
 * Queries metrics with metadata for the whole service instance or, when -application is non-blank,
 * for that application, grouped by the groupby value set in the parent's validate. A null or empty
 * result prints a message and stops. Otherwise the list is copied, optionally sorted and printed,
 * as a tree when -gridtree was set.
 */
package oracle.cloud.paas.client.cli.command;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import oracle.cloud.paas.api.ApplicationManager;
import oracle.cloud.paas.client.cli.bean.BeanUtils;
import oracle.cloud.paas.client.cli.bean.MetricComparator;
import oracle.cloud.paas.model.Metric;
import oracle.cloudlogic.javaservice.common.clibase.util.logger.Logger;

/**
 * Shows the metrics of a service instance, or of one application in it, with their metadata.
 */
public class ListServiceMetrics extends ServiceBaseGridGroupByExecutor {

    @Override
    public void invoke(ApplicationManager manager) throws Exception {
        String application = command.getArgValue("application");
        List<Metric> list;
        if (application == null || application.trim().equals("")) {
            list = manager.queryServiceInstanceMetricsWithMetadata(tenantID, serviceID, groupby);
        } else {
            list = manager.queryApplicationMetricsWithMetadata(tenantID, serviceID, application, groupby);
        }
        // Either query may return null, which is treated the same as no metrics.
        if (list == null || list.isEmpty()) {
            Logger.getDEFAULT().printlnInfoI18n(NLS_INFO_NO_METRICS);
            return;
        }
        // Copied only after the null check so Collections.sort can reorder it.
        list = new ArrayList<Metric>(list);
        if (sorton != null) {
            Collections.sort(list, new MetricComparator(sorton, descending));
        }
        BeanUtils.printMetrics(list, verbose, (application == null ? "" : " of " + application) + getScope(), tree, gridWidth);
    }
}
