/*
 * A leaf node for one class, which adds two exemption flags and a map of package patterns the
 * class uses. hasMoreToExcempt does the work. When a newly added pattern fully matches the class
 * name, the class adds its own used packages to the shared map and re-filters its findings through
 * LoggingListener.filtererrors. If nothing remains, it marks itself runtime exempted so the parent
 * removes it. printToLogger always prints this node's own findings, with a "Class:" header, and
 * never looks at children.
 */
package oracle.cloud.scanning.api;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import oracle.cloud.common.introspection.api.FailedReference;
import oracle.cloud.scanning.api.config.ClassReferenceResult;
import oracle.cloud.scanning.api.config.Result;
import oracle.cloudlogic.javaservice.common.clibase.util.logger.Logger;

public final class ClassArtifact extends Artifact
{
    private String className;

    public ClassArtifact(String path, String clazz, boolean configExempted, boolean runtimeExempted)
    {
        super(path);
        className = clazz;
        this.runtimeExempted = runtimeExempted;
        this.configExempted = configExempted;
    }

    /**
     * Stays null until setUsedPackagesExpression is called. It must be set before
     * getUsedPackagesExpression is called or before a pattern match in hasMoreToExcempt.
     */
    private Map<String, Pattern> usedPackages = null;

    private boolean runtimeExempted; // class exempted at runtime because no more message to display.
    private boolean configExempted;

    /**
     * Only the error count drops to zero when exempted; warning and hint counts still come from
     * the base class.
     */
    @Override
    public long getFailureCount()
    {
        if (runtimeExempted)
        {
            return 0;
        }

        return super.getFailureCount();
    }

    @Override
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

        // A zero count for the severity, or a severity outside the three, prints nothing.
        if (count <= 0L)
        {
            return;
        }

        switch (sev)
        {
        case ERROR:
            logger.printlnError("Class:" + className + " (" + count + (count == 1 ? " Error" : " Errors") + ")");
            break;
        case WARNING:
            // The plural labels for warnings and hints are lowercase here, unlike in Artifact.
            logger.printlnWarning("Class:" + className + " (" + count + (count == 1 ? " Warning" : " warnings") + ")");
            break;
        case HINT:
            logger.printlnHint("Class:" + className + " (" + count + (count == 1 ? " Hint" : " hints") + ")");
            break;
		default:
			break;
        }
        synchronized (logger)
        {
            logger.tab();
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

            logger.shiftTab();
        }

    }

    @Override
    protected Map<String, Pattern> hasMoreToExcempt(Map<String, Pattern> incrementalUsedSet)
    {

        // An already runtime-exempted class just drops its findings and returns null, so it adds
        // nothing to the shared map.
        if (runtimeExempted)
        {

            failures.clear();
            warnings.clear();
            info.clear();
        }
        else
        {
            // A config-exempted class is skipped. It becomes config exempted once a match below
            // succeeds.
            if (configExempted)
            {
                // if config exempted skip. Config exemption is one time alloc.
            }
            else
            {
                for (Pattern p : incrementalUsedSet.values())
                {
                    // matches() needs the whole class name to match, not a substring. For example,
                    // pattern a\.b\..* matches a.b.C but not x.a.b.C.
                    if (p.matcher(className).matches())
                    {
                        // New exemption has been added.
                        incrementalUsedSet.putAll(usedPackages);
                        configExempted = true;// just in case class is reloaded it should not be part of more checks.

                        // Copies the findings before the lists are cleared, then narrows the copy
                        // to class references that are not to be exempted.
                        List<Failure> total = new ArrayList<Failure>(failures);
                        total.addAll(warnings);
                        total.addAll(info);
                        clearAllNonResistingClassRefernces(total);

                        warnings.clear();
                        failures.clear();
                        info.clear();

                        // The lists were cleared first, so whatever filtererrors adds back for
                        // this artifact is what the emptiness check below sees.
                        LoggingListener.filtererrors(total, this);

                        // With nothing left, the class becomes runtime exempted. The parent prunes
                        // it only if the returned usedPackages is non-empty.
                        if (failures.isEmpty() && warnings.isEmpty() && info.isEmpty())
                        {
                            runtimeExempted = true;
                        }

                        return usedPackages;
                    }
                }

            }
        }
        return null;
    }

    /**
     * Rewrites list in place. It keeps only a FailedReference whose result is a
     * ClassReferenceResult not marked to be exempted, and resets that result's severity first.
     * Every other finding is dropped.
     */
    public void clearAllNonResistingClassRefernces(List<Failure> list)
    {
        List<Failure> newList = new ArrayList<Failure>();
        for (Failure f : list)
        {
            if (FailedReference.class.isAssignableFrom(f.getClass()))
            {
                FailedReference ref = (FailedReference) f;
                if (ClassReferenceResult.class.isAssignableFrom(ref.getResult().getClass()))
                {
                    ClassReferenceResult classref = (ClassReferenceResult) ref.getResult();
                    if (!classref.isToBeExempted())
                    {
                        classref.resetToExemptSeverity();
                        newList.add(ref);
                    }
                }
            }
        }

        list.clear();
        list.addAll(newList);
    }

    public String getClassName()
    {
        return className;
    }

    /**
     * Returns the map's values view.
     */
    public Collection<Pattern> getUsedPackagesExpression()
    {
        return usedPackages.values();
    }

    public void setUsedPackagesExpression(Map<String, Pattern> usedPackages)
    {
        this.usedPackages = usedPackages;
    }

    public boolean isRuntimeExempted()
    {
        return runtimeExempted;
    }

    public boolean isConfigExempted()
    {
        return configExempted;
    }

}
