/*
 * Builds a tree of scanned resources: an archive or container node holds child nodes, and each
 * node holds findings split into error, warning and hint lists. Counting and rendering recurse
 * through children. A node with no children reports its own lists, while a node with children
 * reports only what its children report. printToLogger writes an indented text report,
 * getAsGridOrString builds nested Grid tables, and updateSummaryReport groups every finding by
 * severity and result id. hasMoreToExcempt passes one shared pattern map down the tree and prunes
 * class children that end up with nothing left to report.
 */
package oracle.cloud.scanning.api;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import oracle.cloud.common.introspection.api.FailedReference;
import oracle.cloud.scanning.api.config.Result;
import oracle.cloud.scanning.api.config.ResultTypeIdentifier;
import oracle.cloudlogic.javaservice.common.clibase.display.Grid;
import oracle.cloudlogic.javaservice.common.clibase.display.Row;
import oracle.cloudlogic.javaservice.common.clibase.util.logger.Logger;

public class Artifact
{

    private String path; // entry name in case of zip

    /**
     * Package-private, so only code in this package creates plain nodes.
     */
    Artifact(String path)
    {
        this.path = path;
    }

    /**
     * getChildren returns this same list, so callers build the tree by adding to it. Once it is
     * non-empty, this node's own finding lists are ignored by the counts and by the logger output.
     */
    private final List<Artifact> children = new ArrayList<Artifact>(); // it can be a class or zip. In any case its a container which can have children entries

    /**
     * Protected so ClassArtifact can clear and refill these lists during exemption.
     */
    protected final List<Failure> failures = new ArrayList<Failure>();
    protected final List<Failure> warnings = new ArrayList<Failure>();
    protected final List<Failure> info = new ArrayList<Failure>();

    /**
     * Visits children first and then this node's own three lists. Unlike the counts, own findings
     * are included here even when children exist.
     */
    public void updateSummaryReport(Map<Result.ResultSeverity, Map<String, List<ResultTypeIdentifier>>> ret)
    {
        for (Artifact a : children)
        {
            a.updateSummaryReport(ret);
        }

        updateSummaryReport(ret, failures);
        updateSummaryReport(ret, warnings);
        updateSummaryReport(ret, info);
    }

    /**
     * Keys first by the finding's severity and then by the result id. Inner maps and lists are
     * created on first use. Duplicates are appended, so a list's size is an occurrence count. For
     * example, two warnings with id X give WARNING -> {X: [X, X]}.
     */
    private void updateSummaryReport(Map<Result.ResultSeverity, Map<String, List<ResultTypeIdentifier>>> ret, List<Failure> list)
    {
        for (Failure f : list)
        {
            ResultTypeIdentifier id = null;

            if (f instanceof FailedReference)
            {
                FailedReference ref = (FailedReference) f;
                // Only a FailedReference whose result implements ResultTypeIdentifier keeps its
                // own id; every other finding is filed under OTHER.
                if (ResultTypeIdentifier.class.isAssignableFrom(ref.getResult().getClass()))
                {
                	id = (ResultTypeIdentifier) ref.getResult();
                }
            }

            if (id == null)
            {
            	id = ResultTypeIdentifier.OTHER;
            }

            Map<String, List<ResultTypeIdentifier>> existing = ret.get(f.getSeverity());

            if (existing == null)
            {
                existing = new HashMap<String, List<ResultTypeIdentifier>>();
                ret.put(f.getSeverity(), existing);
            }

            List<ResultTypeIdentifier> listexisting = existing.get(id.getResultId());

            if (listexisting == null)
            {
                listexisting = new ArrayList<ResultTypeIdentifier>();
                existing.put(id.getResultId(), listexisting);
            }

            listexisting.add(id);
        }
    }

    /**
     * Prints nothing when the count for sev is zero. This includes any severity besides ERROR,
     * WARNING and HINT, because count stays 0 for those. Otherwise it writes a header with a
     * singular or plural label, then indents once for this node's block.
     */
    public void printToLogger(Logger logger, Result.ResultSeverity sev)
    {
        long count = 0L;
        List<Failure> findings = null;
        switch (sev)
        {
        case ERROR:
            count = getFailureCount();
            findings = failures;
            break;
        case WARNING:
            count = getWarningCount();
            findings = warnings;
            break;
        case HINT:
            count = getInfoCount();
            findings = info;
            break;
		default:
			break;
        }

        if (count > 0L)
        {
            switch (sev)
            {
            case ERROR:
                logger.printlnError("Path:" + path + " (" + count + (count == 1 ? " Error" : " Errors") + ")");
                break;
            case WARNING:
                logger.printlnWarning("Path:" + path + " (" + count + (count == 1 ? " Warning" : " Warnings") + ")");
                break;
            case HINT:
                logger.printlnHint("Path:" + path + " (" + count + (count == 1 ? " Hint" : " Hints") + ")");
                break;
			default:
				break;
            }

            // Holding the logger's monitor keeps the indented block for this subtree together when
            // other threads lock the same logger. Recursive calls re-enter the same monitor, which
            // Java allows.
            synchronized (logger)
            {
                logger.tab();

                if (children.isEmpty())
                {
                    // Numbering restarts at 1 for each leaf.
                    int c = 1;
                    {
                        for (Failure f : findings)
                        {
                            switch (sev)
                            {
                            case ERROR:
                                logger.printlnError(c + ":" + f.getContextualMessage());
                                break;
                            case WARNING:
                                logger.printlnWarning(c + ":" + f.getContextualMessage());
                                break;
                            case HINT:
                                logger.printlnHint(c + ":" + f.getContextualMessage());
                                break;
							default:
								break;
                            }
                            ++c;
                        }
                    }
                }
                else
                {
                    // Each branch passes the same severity it received, so children print only
                    // findings of that severity.
                    for (Artifact a : children)
                    {
                        switch (sev)
                        {
                        case ERROR:
                            a.printToLogger(logger, Result.ResultSeverity.ERROR);
                            break;
                        case WARNING:
                            a.printToLogger(logger, Result.ResultSeverity.WARNING);
                            break;
                        case HINT:
                            a.printToLogger(logger, Result.ResultSeverity.HINT);
                            break;
						default:
							break;
                        }
                    }
                }

                logger.shiftTab();
            }
        }
    }

    /**
     * Hands the same incrementalUsedSet to every child, so patterns one child adds are seen by
     * later siblings. Returns the union of the children's results; this node's own findings play
     * no part.
     */
    protected Map<String, Pattern> hasMoreToExcempt(Map<String, Pattern> incrementalUsedSet)
    {
        Map<String, Pattern> map = new HashMap<String, Pattern>();

        List<Artifact> list = new ArrayList<Artifact>();

        for (Artifact a : children)
        {
            Map<String, Pattern> set = a.hasMoreToExcempt(incrementalUsedSet);
            if (set != null && !set.isEmpty())
            {
                map.putAll(set);

                // A child is pruned only when it is a ClassArtifact, it returned a non-empty set,
                // and it is now runtime exempted.
                if (ClassArtifact.class.isAssignableFrom(a.getClass())){
                	 if (((ClassArtifact) a).isRuntimeExempted())
                	 {
                		 list.add(a);
                	 }
                }

            }
        }

        // Removal waits until after the loop, because changing children while iterating over it
        // would throw ConcurrentModificationException.
        children.removeAll(list);

        return map;
    }

    /**
     * Example: a zip with two classes holding 2 and 3 errors returns 5. The zip's own failures
     * list is not counted. A runtime-exempted ClassArtifact contributes 0 here.
     */
    public long getFailureCount()
    {
        if (children.isEmpty())
        {
            return failures.size();
        }

        long count = 0L;

        for (Artifact a : children)
        {
            count += a.getFailureCount();
        }

        return count;
    }

    /**
     * Same leaf-or-sum rule as getFailureCount, applied to hints.
     */
    public long getInfoCount()
    {
        if (children.isEmpty())
        {
            return info.size();
        }

        long count = 0L;

        for (Artifact a : children)
        {
            count += a.getInfoCount();
        }

        return count;
    }

    /**
     * Same leaf-or-sum rule, applied to warnings; there is no exemption override for this count.
     */
    public long getWarningCount()
    {
        if (children.isEmpty())
        {
            return warnings.size();
        }

        long count = 0L;

        for (Artifact a : children)
        {
            count += a.getWarningCount();
        }

        return count;
    }

    /**
     * A leaf returns a List of message strings. A parent returns a two-column Grid whose header
     * carries the total count, for example "Warning(s) - 4". The Grid has one row per child with a
     * non-zero count; the second cell holds that child's own list or nested grid.
     */
    public Object getAsGridOrString(Result.ResultSeverity sev)
    {
        List<Failure> findings = null;
        switch (sev)
        {
        case ERROR:
            findings = failures;
            break;
        case WARNING:
            findings = warnings;
            break;
        case HINT:
            findings = info;
            break;
		default:
			break;
        }

        if (children.isEmpty())
        {
            List<String> list = new ArrayList<String>();
            for (Failure a : findings)
            {
                list.add(a.getContextualMessage());
            }

            return list;
        }
        else
        {
            Grid grid = new Grid();
            grid.addColumn("Resource Entry");

            switch (sev)
            {
            case ERROR:
                grid.addColumn("Validation Error(s) - " + getFailureCount());
                break;
            case WARNING:
                grid.addColumn("Warning(s) - " + getWarningCount());
                break;
            case HINT:
                grid.addColumn("Hint(s) - " + getInfoCount());
                break;
			default:
				break;
            }

            for (Artifact child : children)
            {
                // Only one of these three checks can match a given sev, so each child adds at most
                // one row.
                if (Result.ResultSeverity.ERROR == sev && child.getFailureCount() != 0L)
                {
                    Row r = grid.createNewRow();
                    r.setValueAt(child.getPath() + "(" + child.getFailureCount() + ")", 0);
                    r.setObjectAt(child.getAsGridOrString(Result.ResultSeverity.ERROR), 1);
                }

                if (Result.ResultSeverity.WARNING == sev && child.getWarningCount() != 0L)
                {
                    Row r = grid.createNewRow();
                    r.setValueAt(child.getPath() + "(" + child.getWarningCount() + ")", 0);
                    r.setObjectAt(child.getAsGridOrString(Result.ResultSeverity.WARNING), 1);
                }

                if (Result.ResultSeverity.HINT == sev && child.getInfoCount() != 0L)
                {
                    Row r = grid.createNewRow();
                    r.setValueAt(child.getPath() + "(" + child.getInfoCount() + ")", 0);
                    r.setObjectAt(child.getAsGridOrString(Result.ResultSeverity.HINT), 1);
                }

            }

            return grid;
        }
    }

    public String getPath()
    {
        return path;
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<Artifact> getChildren()
    {
        return children;
    }

    public List<Failure> getFailures()
    {
        return failures;
    }

    public List<Failure> getWarnings()
    {
        return warnings;
    }

    public List<Failure> getHints()
    {
        return info;
    }

}
