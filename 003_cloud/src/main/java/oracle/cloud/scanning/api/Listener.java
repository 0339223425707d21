/*
 * Callback contract for the events of a scan. Events start and end resources, zip archives,
 * directories and classes, and report success, failures or read errors.
 */
package oracle.cloud.scanning.api;

import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public interface Listener
{
    public void onInit();

    public boolean onResourceStart(String resourcePath);

    public boolean onResourceReadFailure(Throwable e);

    public void onZipStart(String path);

    public void onDirectoryStart();

    public void onScanning(String name);

    public void onClassStart(String className,boolean configExempted, boolean runtimeExempted);

    public void onScanSuccess();

    public void onScanFailure(List<? extends Failure> failures);

    /**
     * Same shared-map-in, patterns-out shape as Artifact.hasMoreToExcempt.
     */
    public Map<String, Pattern> onClassEnd(Map<String, Pattern> incrementalUsedSet);

    public void onDirectoryEnd();

    public void onZipEnd(List<? extends Failure> failures);

    public void onResourceEnd();

    public void onEnd();

}
