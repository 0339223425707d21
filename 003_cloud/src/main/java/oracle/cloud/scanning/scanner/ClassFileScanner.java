package oracle.cloud.scanning.scanner;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import oracle.cloud.common.introspection.api.FailedReference;
import oracle.cloud.common.introspection.model.Type;
import oracle.cloud.scanning.api.Listener;
import oracle.cloud.scanning.api.config.ClassReferenceResult;
import oracle.cloud.scanning.api.config.ClassToBeScannedResult;
import oracle.cloud.scanning.api.config.Result;
import oracle.cloud.scanning.api.config.Util;
import oracle.cloud.scanning.config.generator.IncrementalScansetAdapter;
import oracle.cloud.scanning.config.imp.ConfigurationImpl;
import oracle.cloudlogic.javaservice.common.clibase.util.logger.Logger;

public class ClassFileScanner extends AbstractScanner {

	public ClassFileScanner(InputStream in, String path, final Listener out, final IncrementalScansetAdapter conf) {
		super(in, path, out, conf);
	}

	@Override
	public void scan() throws Exception {
		// Stays null if parsing fails; the catch block then reports the class as a failure.
		List<FailedReference> list = null;
		try {
			Map<String, Pattern> usedPackages = null;
			try {
				listener.onScanning(path);
				Type type = conf.parseClassFile(in);
				Result res = conf.checkClassToBeScanned(type.getClassDescription().getFullyQualifiedClassName());
				// A second adapter is built over the shared configuration, so that the packages
				// used by this class are collected apart from the rest.
				IncrementalScansetAdapter adapter = new IncrementalScansetAdapter(conf, true);
				list = adapter.scanType(type);
				usedPackages = adapter.getUsagesRxPatternMap();
				// if a class is not to be scanned, reset its references and
				// keep only those not exempted
				if (!res.isAllowed()) {
					List<FailedReference> usagelist = new ArrayList<FailedReference>();
					// collect the class references that are not exempted and
					// reset them to the exempt severity
					for (FailedReference ref : list) {
						// Only class reference results are kept. Other result types from a class
						// that is not to be scanned are dropped.
						if (ClassReferenceResult.class.isAssignableFrom(ref.getResult().getClass())) {
							ClassReferenceResult classref = (ClassReferenceResult) ref.getResult();
							if (!classref.isToBeExempted()) {
								classref.resetToExemptSeverity();
								usagelist.add(ref);
							}
						}
					}
					list = usagelist;
					// now lets add the local excludes from the class files
					// itself
					// to the excludes
					Set<String> allpackages = new HashSet<String>();
					if (ClassToBeScannedResult.class.isAssignableFrom(res.getClass())) {
						List<String> excludeDependenciesRx = ((ClassToBeScannedResult) res).getExcludeDependensies();
						if (excludeDependenciesRx != null) {
							allpackages.addAll(excludeDependenciesRx);
						}
					}
					for (String s : allpackages) {
						Pattern p = ConfigurationImpl.getPattern(s);
						usedPackages.put(s, p);
					}
				}
				try {
					// The last argument is true when the class is excluded and none of its
					// references remain to report.
					listener.onClassStart(type.getClassDescription().getFullyQualifiedClassName(), !res.isAllowed(), !res.isAllowed() && list.isEmpty());
				} finally {
					// let the listener filter the packages used by this class
					Map<String, Pattern> newset = listener.onClassEnd(usedPackages);
					// only do this when the class is not allowed
					if (!res.isAllowed()) {
						// Exclusions are only carried into the shared configuration for classes
						// that are not to be scanned.
						conf.addExludedAdditionalPackages(newset);
					}
				}
			} catch (Exception e) {
				// Parse or scan errors are logged and reported as one failure rather than passed up.
				Logger.getDEFAULT().printlnThrowable(e);
				Logger.getDEFAULT().printlnDebug("Skipped:" + e.getMessage());
				if (list == null) {
					list = new ArrayList<FailedReference>();
				}
				list.add(new FailedReference(null, Util.unableToParseFile(e.getMessage())));
			}
		} finally {
			if (list == null || list.isEmpty()) {
				listener.onScanSuccess();
			} else {
				listener.onScanFailure(list);
			}
		}
	}

}
