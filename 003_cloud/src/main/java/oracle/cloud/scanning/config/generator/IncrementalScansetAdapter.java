/*
 * Wraps another IAllConfiguration and forwards almost every call to it unchanged, while optionally
 * recording the package of each class a scan asks about. checkClassAllowed does the recording when
 * calculateUsages is set. scanType(Type) hands the adapter itself to the wrapped scanner so those
 * checks pass through it. checkClassToBeScanned then refuses classes matching any recorded
 * pattern, so packages seen while scanning earlier types become exclusions for later decisions.
 */
package oracle.cloud.scanning.config.generator;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import oracle.cloud.common.introspection.api.FailedReference;
import oracle.cloud.common.introspection.model.Type;
import oracle.cloud.scanning.api.config.IArchiveConfiguration;
import oracle.cloud.scanning.api.config.IClassConfiguration;
import oracle.cloud.scanning.api.config.IPropertyFileConfiguration;
import oracle.cloud.scanning.api.config.IXMLFileConfiguration;
import oracle.cloud.scanning.api.config.Result;
import oracle.cloud.scanning.api.config.Util;
import oracle.cloud.scanning.api.config.annotation.IAnnotationConfiguration;
import oracle.cloud.scanning.config.IAllConfiguration;
import oracle.cloud.scanning.config.imp.ConfigurationImpl;
import oracle.cloud.scanning.types.Severity;

public class IncrementalScansetAdapter implements IAllConfiguration {
    IAllConfiguration config = null;
    /**
     * Maps each package regex string to its compiled Pattern; the key keeps a pattern from being
     * compiled twice.
     */
    private final Map<String, Pattern> usedAdditionalPackages = new HashMap<String, Pattern>();
    /**
     * When false, checkClassAllowed records nothing and the map changes only through
     * addExludedAdditionalPackages.
     */
    private boolean calculateUsages = false;

    public IncrementalScansetAdapter(IAllConfiguration config) {
        this.config = config;
    }

    /**
     * Returns the map itself, so callers see later additions; keySet and values below are views
     * backed by it.
     */
    public Map<String, Pattern> getUsagesRxPatternMap() {
        return usedAdditionalPackages;
    }


    public Set<String> getUsagesRx() {
        return usedAdditionalPackages.keySet();
    }

    public Collection<Pattern> getUsagesRxPattern() {
        return usedAdditionalPackages.values();
    }

    public IncrementalScansetAdapter(IAllConfiguration config, boolean calculateUsages) {
        this.config = config;
        this.calculateUsages = calculateUsages;
    }

    /**
     * The wrapped decision comes first, and only a class it allows is tested against every
     * recorded pattern. Any match turns it into a not-to-be-scanned result with ERROR severity,
     * while a class already rejected is returned as is.
     */
    private Result checkClassToScan(String clazz) {
        Result res = config.checkClassToBeScanned(clazz);
        if (res.isAllowed()) {
            // Check if there is an exclusion set to it
            for (Pattern p : usedAdditionalPackages.values()) {
                if (p.matcher(clazz).matches()) {
                    return Util.classNotToBeScanned(clazz, Severity.ERROR);
                }
            }
            return res;
        } else {
            return res;
        }
    }

    @Override
    public Result checkClassToBeScanned(String clazz) {
        return checkClassToScan(clazz);
    }

    @Override
    public List<FailedReference> scanClassFile(InputStream in) throws IOException {
        return config.scanClassFile(in);
    }

    @Override
    public List<FailedReference> scanClass(Class cls) throws IOException {
        return config.scanClass(cls);
    }

    @Override
    public Type parseClass(Class cls) throws IOException {
        return config.parseClass(cls);
    }

    @Override
    public Type parseClassFile(InputStream in) throws IOException {
        return config.parseClassFile(in);
    }

    @Override
    public List<FailedReference> scanType(Type modelType) {
        // Passing this instead of the wrapped config routes class checks during the scan through
        // checkClassAllowed, where package usages are recorded.
        return config.scanType(modelType, this);
    }

    @Override
    public Result checkClassAllowed(String clazz) {
        if (clazz == null) {
            throw new RuntimeException("clazz can not be null");
        }

        // Slash-separated names become dotted, e.g. com/foo/Bar becomes com.foo.Bar.
        clazz = clazz.replaceAll("/", "\\.");

        //arrays
        int index = clazz.indexOf("[");
        // Cuts an array suffix, so com.foo.Bar[] becomes com.foo.Bar; a name starting with [ has
        // index 0 and is left whole.
        if (index > 0) {
            clazz = clazz.substring(0, index);
        }

        //Store all additional packages in order to avoid scanning them
        if (calculateUsages) {
            int lastDot = clazz.lastIndexOf(".");
            // A class without a dot records nothing; for com.foo.Bar the pattern built from
            // com.foo.** is recorded.
            if (lastDot > 0) {
                String pkg = clazz.substring(0, lastDot);
                addExcludedAdditionalPackage(Util.translateToRxClass(pkg + ".**"));
            }
        }
        // The wrapped check receives the normalized name, not the original argument.
        return config.checkClassAllowed(clazz);
    }

    @Override
    public Result checkFieldAllowed(String clazz, String field) {
        return config.checkFieldAllowed(clazz, field);
    }

    @Override
    public Result checkMethodAllowed(String clazz, String method,
                                     List<String> arguments) {
        return config.checkMethodAllowed(clazz, method, arguments);

    }

    @Override
    public Result checkFilePath(String resourcePath) {
        return config.checkFilePath(resourcePath);
    }

    @Override
    public IXMLFileConfiguration checkXMLFileConfiguration(String resourcePath) {
        return config.checkXMLFileConfiguration(resourcePath);
    }

    private void addExcludedAdditionalPackage(String rx) {
        if (usedAdditionalPackages.containsKey(rx)) {
            return;
        }
        Pattern p = ConfigurationImpl.getPattern(rx);
        usedAdditionalPackages.put(rx, p);
    }

    /**
     * putAll replaces the Pattern for any key already present, unlike
     * addExcludedAdditionalPackage, which keeps the first one.
     */
    public void addExludedAdditionalPackages(Map<String, Pattern> excludedRx) {
        usedAdditionalPackages.putAll(excludedRx);
    }

    @Override
    public List<FailedReference> scanType(Type modelType,
                                          IClassConfiguration classConfig) {
        // This forwards the caller's configuration, so the adapter records nothing unless the
        // caller passed the adapter itself.
        return config.scanType(modelType, classConfig);

    }

    @Override
    public String getVersion() {
        return config.getVersion();
    }

    @Override
    public IArchiveConfiguration checkArchiveConfiguration(String resourcePath) {
        return config.checkArchiveConfiguration(resourcePath);
    }

    @Override
    public IPropertyFileConfiguration checkPropertyFileConfiguration(
            String resourcePath) {
        return config.checkPropertyFileConfiguration(resourcePath);
    }

    @Override
    public IAnnotationConfiguration getClassAnnotationConfiguration(
            String annoation) {
        return config.getClassAnnotationConfiguration(annoation);
    }


}
