/*
 * Each print method fills a Grid with one column per attribute and one row per model. It then
 * prints the grid through printGridRecursive, or as key/value lines through
 * CommonBeanUtil.printGridAsList, and most listings number their rows from 1 in an S.NO column. A
 * description of one job or library reuses the listing builder with a one-element list and drops
 * S.NO. Properties and associations go into a cell as an inner grid, printed after the outer grid
 * when the outer print did not write it into the cell. compare and compareNumbers serve the
 * comparator classes and printMetrics.
 */
package oracle.cloud.paas.client.cli.bean;

import java.util.Collections;
import java.util.List;

import oracle.cloud.paas.client.cli.command.common.CommonBeanUtil;
import oracle.cloud.paas.model.Application;
import oracle.cloud.paas.model.Association;
import oracle.cloud.paas.model.Job;
import oracle.cloud.paas.model.Library;
import oracle.cloud.paas.model.Log;
import oracle.cloud.paas.model.Metric;
import oracle.cloud.paas.model.Property;
import oracle.cloud.paas.model.ServiceInstance;
import oracle.cloudlogic.javaservice.common.clibase.display.Cell;
import oracle.cloudlogic.javaservice.common.clibase.display.Grid;
import oracle.cloudlogic.javaservice.common.clibase.display.HeaderCell;
import oracle.cloudlogic.javaservice.common.clibase.display.Row;
import oracle.cloudlogic.javaservice.common.clibase.util.logger.Logger;

/**
 * Prints the models of the public API (applications, jobs, logs, libraries, metrics, service
 * instances and log records) as a grid or as a list, and holds the comparisons the comparators
 * share. CommonBeanUtil is the counterpart for the service types.
 */
public class BeanUtils {

    /**
     * Prints the grid packed into gridWidth columns, then each inner grid that was not written
     * into its cell, titled with its column header. A listing (list true) adds the row number to
     * those titles; a description has one row and does not.
     */
    public static void printGridRecursive(Grid grid, String title, int gridWidth, boolean list) {
        Logger.getDEFAULT().println();
        // When pack reports false, nothing is printed and the command fails, asking for a larger
        // -gridwidth.
        if (!grid.pack(gridWidth, true, false)) {
            throw new RuntimeException("Could not form grid for the specified width. Please increase gridwidth.");
        }
        grid.printTo(Logger.getDEFAULT(), title);
        // row and cell count from zero and advance after each cell and row, so cell indexes the
        // column header of c, and row + 1 is the one-based row shown in the title.
        int row = 0;
        for (Row r : grid.getRows()) {
            int cell = 0;
            for (Cell c : r.getCells()) {
                if (c.getInnderGrid() != null && !c.isInnerGridSerialized()) {
                    HeaderCell header = grid.getColumns().getList().get(cell).getValue();
                    // Titles nest: the properties of the second service instance in a listing are
                    // titled "Properties of <title> @ row:2".
                    printGridRecursive(c.getInnderGrid(), header.getContent() + " of " + title
                                    + (list ? " @ row:" + (row + 1) : ""), gridWidth, list);
                }
                cell++;
            }
            row++;
        }
    }

    /**
     * Prints a grid either as a grid or as key/value lists.
     */
    public static void print(Grid g, String title, boolean grid, int gridWidth, boolean list) {
        // gridWidth matters only to the grid branch; list is passed to both.
        if (grid) {
            printGridRecursive(g, title, gridWidth, list);
        } else {
            CommonBeanUtil.printGridAsList(g, title, list);
        }
    }

    /**
     * Compares two values of the same Comparable type; null sorts first.
     */
    @SuppressWarnings({ "unchecked", "rawtypes" })
    public static int compare(Object o1, Object o2) {
        // Two nulls are equal and a null is below any value, so null fields sort first in
        // ascending order and last once a comparator negates the result.
        if (o1 == null) {
            return o2 == null ? 0 : -1;
        }
        if (o2 == null) {
            return 1;
        }
        // o1 must be Comparable and accept o2's type; otherwise the cast or compareTo throws
        // ClassCastException out of the sort.
        return ((Comparable) o1).compareTo(o2);
    }

    /**
     * Compares two numeric strings by value, falling back to text order when either is not a
     * number.
     */
    public static int compareNumbers(String s1, String s2) {
        // As Long values "9" comes before "10", where text order would put "10" first.
        try {
            return compare(Long.valueOf(s1), Long.valueOf(s2));
        } catch (NumberFormatException e) {
            // A value that is not a whole number in long range sends both strings here, and so
            // does null, for which Long.valueOf throws NumberFormatException. "9" and "abc"
            // compare as text, and null still sorts first.
            return compare(s1, s2);
        }
    }

    /**
     * Returns null for no properties, so the cell holding it stays empty.
     */
    public static Grid propertiesAsGrid(List<Property> l) {
        // Null and an empty list both give null rather than an empty grid.
        if (l == null || l.isEmpty()) {
            return null;
        }
        Grid g = new Grid();
        g.addColumn("Name");
        g.addColumn("Value");
        for (Property p : l) {
            Row r = g.createNewRow();
            r.setObjectAt(p.getName(), 0);
            r.setObjectAt(p.getValue(), 1);
        }
        return g;
    }

    /**
     * The URL column exists only in verbose form, so index 4 is written only then.
     */
    public static void printApplications(List<Application> list, boolean verbose, String title,
                    boolean grid, int gridWidth) {
        Grid g = new Grid();
        g.addColumn("S.NO");
        g.addColumn("Name");
        g.addColumn("Type");
        g.addColumn("State");
        if (verbose) {
            g.addColumn("Application URL(s)");
        }
        int count = 0;
        for (Application a : list) {
            Row r = g.createNewRow();
            r.setObjectAt(String.valueOf(++count), 0);
            r.setObjectAt(a.getApplicationName(), 1);
            r.setObjectAt(a.getType(), 2);
            r.setObjectAt(a.getState(), 3);
            if (verbose) {
                r.setObjectAt(a.getApplicationUrls(), 4);
            }
        }
        // The scope is appended to the title only in grid form.
        print(g, "Application(s)" + (grid ? title : ""), grid, gridWidth, true);
    }

    public static void printApplication(Application a, boolean grid, int gridWidth) {
        Grid g = new Grid();
        g.addColumn("Name");
        g.addColumn("Type");
        g.addColumn("State");
        g.addColumn("Application URL(s)");
        g.addColumn("Properties");
        Row r = g.createNewRow();
        r.setObjectAt(a.getApplicationName(), 0);
        r.setObjectAt(a.getType(), 1);
        r.setObjectAt(a.getState(), 2);
        r.setObjectAt(a.getApplicationUrls(), 3);
        r.setObjectAt(propertiesAsGrid(a.getProperties()), 4);
        // Runs after the row is filled, so each column is judged on its final value, such as a
        // null Properties grid.
        g.removeEmptyColumns();
        // list is false because there is a single row, so inner-grid titles carry no row number.
        print(g, "Application " + a.getApplicationName(), grid, gridWidth, false);
    }

    /**
     * Update Time is column 6 and exists only in verbose form, so that index is written only then.
     */
    private static Grid jobsAsGrid(List<Job> list, boolean verbose) {
        Grid g = new Grid();
        g.addColumn("S.NO");
        g.addColumn("Job Id");
        g.addColumn("Operation");
        g.addColumn("Status");
        g.addColumn("Start Time");
        g.addColumn("End Time");
        if (verbose) {
            g.addColumn("Update Time");
        }
        int count = 0;
        for (Job j : list) {
            Row r = g.createNewRow();
            r.setObjectAt(String.valueOf(++count), 0);
            r.setObjectAt(j.getJobId(), 1);
            r.setObjectAt(j.getOperation(), 2);
            r.setObjectAt(j.getStatus(), 3);
            r.setObjectAt(j.getStartedOn(), 4);
            r.setObjectAt(j.getEndedOn(), 5);
            if (verbose) {
                r.setObjectAt(j.getUpdatedOn(), 6);
            }
        }
        return g;
    }

    public static void printJobs(List<Job> list, boolean verbose, String title, boolean grid,
                    int gridWidth) {
        print(jobsAsGrid(list, verbose), "Job(s)" + (grid ? title : ""), grid, gridWidth, true);
    }

    /**
     * Describes one job as key/value lines, leaving out the times it does not have yet.
     */
    public static void printJob(Job job) {
        // verbose true builds the same columns as a verbose listing, Update Time included.
        Grid g = jobsAsGrid(Collections.singletonList(job), true);
        // Dropping S.NO shifts the other columns left by one.
        g.removeColumn(0);
        g.removeEmptyColumns();
        // A job is always described as key/value lines, whatever the grid option.
        CommonBeanUtil.printGridAsList(g, "Job " + job.getJobId(), false);
    }

    public static void printLogs(List<Log> list, boolean verbose, String title, boolean grid,
                    int gridWidth) {
        Grid g = new Grid();
        g.addColumn("S.NO");
        g.addColumn("Name");
        if (verbose) {
            g.addColumn("Content Type");
        }
        g.addColumn("Last Modified");
        int count = 0;
        for (Log l : list) {
            Row r = g.createNewRow();
            // col advances with each cell, so Last Modified lands at index 2, or at 3 when the
            // verbose Content Type column comes before it.
            int col = 0;
            r.setObjectAt(String.valueOf(++count), col++);
            r.setObjectAt(l.getName(), col++);
            if (verbose) {
                r.setObjectAt(l.getContentType(), col++);
            }
            r.setObjectAt(l.getLastModified(), col++);
        }
        print(g, "Log(s)" + (grid ? title : ""), grid, gridWidth, true);
    }

    /**
     * Verbose adds the properties and the associations of each instance as inner grids.
     */
    public static void printServiceInstances(List<ServiceInstance> list, boolean verbose,
                    String title, boolean grid, int gridWidth) {
        Grid g = new Grid();
        g.addColumn("S.NO");
        g.addColumn("Instance Name");
        g.addColumn("State");
        g.addColumn("Size");
        // Properties and Association(s) are columns 4 and 5, added and filled only in verbose
        // form.
        if (verbose) {
            g.addColumn("Properties");
            g.addColumn("Association(s)");
        }
        int count = 0;
        for (ServiceInstance si : list) {
            Row r = g.createNewRow();
            r.setObjectAt(String.valueOf(++count), 0);
            r.setObjectAt(si.getInstanceName(), 1);
            r.setObjectAt(si.getState(), 2);
            r.setObjectAt(si.getSize(), 3);
            if (verbose) {
                r.setObjectAt(propertiesAsGrid(si.getProperties()), 4);
                r.setObjectAt(associationsAsGrid(si.getAssociations()), 5);
            }
        }
        g.removeEmptyColumns();
        print(g, "Service instance(s)" + (grid ? title : ""), grid, gridWidth, true);
    }

    /**
     * Null or empty gives null, so the cell stays empty.
     */
    private static Grid associationsAsGrid(List<Association> l) {
        if (l == null || l.isEmpty()) {
            return null;
        }
        Grid g = new Grid();
        g.addColumn("Service Type");
        g.addColumn("Service Instance");
        for (Association a : l) {
            Row r = g.createNewRow();
            r.setObjectAt(a.getTargetServiceType(), 0);
            r.setObjectAt(a.getTargetInstanceName(), 1);
        }
        return g;
    }

    /**
     * The value is shown in the unit the metric name implies: milliseconds, megabytes or a count.
     */
    public static String formatMetricValue(Metric m) {
        // The checks run in order, and the first that holds picks the format; milliseconds are
        // truncated, so 12.9 gives "12 ms".
        if (m.isValueMiliSeconds()) {
            return (long) m.getValue() + " ms";
        }
        // Averages keep two decimals, so 12.5 gives "12.50 ms".
        if (m.isValueAverage()) {
            return String.format("%.2f ms", m.getValue());
        }
        if (m.isValueByte()) {
            // Bytes are divided by 1048576, so 3145728 gives "3.00 MB".
            return String.format("%.2f MB", m.getValue() / (1024 * 1024));
        }
        if (m.isValueCount()) {
            return String.valueOf((long) m.getValue());
        }
        // Any other metric shows its raw value, followed by its unit when it has one.
        return m.getUnit() == null ? String.valueOf(m.getValue()) : m.getValue() + " " + m.getUnit();
    }

    /**
     * Always a grid. As a tree, a server or component equal to the one in the row above is left
     * blank, so the rows read as groups.
     */
    public static void printMetrics(List<Metric> list, boolean verbose, String title,
                    boolean tree, int gridWidth) {
        Grid g = new Grid();
        g.addColumn("Server");
        g.addColumn("Component");
        g.addColumn("Name");
        g.addColumn("Value");
        if (verbose) {
            g.addColumn("Category");
            g.addColumn("Description");
        }
        Metric previous = null;
        for (Metric m : list) {
            Row r = g.createNewRow();
            // Blanking compares only with the row above, so grouping works only on a list already
            // ordered by server and component; with tree false, every cell is filled.
            boolean sameServer = tree && previous != null && compare(previous.getServer(), m.getServer()) == 0;
            // A component is blanked only under a blanked server, so rows (s1,c1), (s1,c1),
            // (s1,c2), (s2,c2) print as s1 c1, blank blank, blank c2, s2 c2.
            boolean sameComponent = sameServer && compare(previous.getComponent(), m.getComponent()) == 0;
            r.setObjectAt(sameServer ? "" : m.getServer(), 0);
            r.setObjectAt(sameComponent ? "" : m.getComponent(), 1);
            r.setObjectAt(m.getName(), 2);
            r.setObjectAt(formatMetricValue(m), 3);
            if (verbose) {
                r.setObjectAt(m.getCategory(), 4);
                r.setObjectAt(m.getDescription(), 5);
            }
            previous = m;
        }
        g.removeEmptyColumns();
        // Metrics are only printed as a grid, so the title is appended without a grid check.
        printGridRecursive(g, "Metric(s)" + title, gridWidth, true);
    }

    /**
     * Seven columns: S.NO at index 0 through Deploy Type at 6.
     */
    private static Grid librariesAsGrid(List<Library> list) {
        Grid g = new Grid();
        g.addColumn("S.NO");
        g.addColumn("Name");
        g.addColumn("Spec Version");
        g.addColumn("Impl Version");
        g.addColumn("State");
        g.addColumn("Type");
        g.addColumn("Deploy Type");
        int count = 0;
        for (Library l : list) {
            Row r = g.createNewRow();
            r.setObjectAt(String.valueOf(++count), 0);
            r.setObjectAt(l.getName(), 1);
            r.setObjectAt(l.getSpecVersion(), 2);
            r.setObjectAt(l.getImplVersion(), 3);
            r.setObjectAt(l.getState(), 4);
            r.setObjectAt(l.getType(), 5);
            r.setObjectAt(l.getDeployType(), 6);
        }
        return g;
    }

    public static void printLibraries(List<Library> list, String title, boolean grid, int gridWidth) {
        print(librariesAsGrid(list), "Shared Library(ies)" + (grid ? title : ""), grid, gridWidth, true);
    }

    /**
     * Describes one library together with the applications that reference it.
     */
    public static void printLibrary(Library library, List<String> referencingApplications,
                    boolean grid, int gridWidth) {
        Grid g = librariesAsGrid(Collections.singletonList(library));
        // With S.NO removed, the six remaining columns sit at 0 to 5, so the column added next is
        // index 6, which the only row then fills.
        g.removeColumn(0);
        g.addColumn("Referencing Application(s)");
        g.getRows().get(0).setObjectAt(referencingApplications, 6);
        g.removeEmptyColumns();
        // The title uses the versioned name, and list is false for the single row.
        print(g, "Library " + library.getVersionedName(), grid, gridWidth, false);
    }

    /**
     * As a grid, one row per record; otherwise each record as it was read.
     */
    public static void printLogRecords(List<ApplicationLogRecord> list, boolean verbose,
                    boolean grid, int gridWidth) {
        // Without grid, each record is printed as it was read, with all its lines, and verbose has
        // no effect.
        if (!grid) {
            for (ApplicationLogRecord r : list) {
                Logger.getDEFAULT().println(r.toString());
            }
            return;
        }
        Grid g = new Grid();
        g.addColumn("Time");
        g.addColumn("Severity");
        g.addColumn("Application");
        if (verbose) {
            g.addColumn("Message Id");
        }
        g.addColumn("Message");
        for (ApplicationLogRecord rec : list) {
            Row r = g.createNewRow();
            // col advances with each cell, so Message lands at 3, or at 4 when the verbose Message
            // Id column comes before it.
            int col = 0;
            r.setObjectAt(rec.getTime(), col++);
            r.setObjectAt(rec.getSeverity(), col++);
            r.setObjectAt(rec.getApplication(), col++);
            if (verbose) {
                r.setObjectAt(rec.getMessageId(), col++);
            }
            r.setObjectAt(rec.getMessage(), col++);
        }
        printGridRecursive(g, "Log record(s)", gridWidth, true);
    }
}
