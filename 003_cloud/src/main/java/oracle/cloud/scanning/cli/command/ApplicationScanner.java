/*
 * Runs the scan command in two calls that must come in order. validate reads the parsed options,
 * checks the inputs, loads the scanning configuration and picks the report logger. execute then
 * uses those fields, feeding each input through AbstractScanner.process with a LoggingListener and
 * an IncrementalScansetAdapter, and collecting the usage patterns the adapters report. It turns
 * failure and warning counts into an exception and otherwise prints a sorted table of the
 * collected class patterns.
 */
package oracle.cloud.scanning.cli.command;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import oracle.cloud.scanning.WhitelistConnstants;
import oracle.cloud.scanning.api.LoggingListener;
import oracle.cloud.scanning.cli.CliPropertyFinder;
import oracle.cloud.scanning.cli.ScannerMain;
import oracle.cloud.scanning.config.IAllConfiguration;
import oracle.cloud.scanning.config.generator.IncrementalScansetAdapter;
import oracle.cloud.scanning.config.imp.AllConfigurationProvider;
import oracle.cloud.scanning.scanner.AbstractScanner;
import oracle.cloud.scanning.spi.config.factory.ConfigurationFactory;
import oracle.cloudlogic.javaservice.common.clibase.CommandLine;
import oracle.cloudlogic.javaservice.common.clibase.exception.CliException;
import oracle.cloudlogic.javaservice.common.clibase.executor.CliExecutor;
import oracle.cloudlogic.javaservice.common.clibase.nls.NLSUtil;
import oracle.cloudlogic.javaservice.common.clibase.util.CloudUtil;
import oracle.cloudlogic.javaservice.common.clibase.util.OrderedMap;
import oracle.cloudlogic.javaservice.common.clibase.util.logger.Logger;

/**
 * 
 * Executes the scan command to invoke scanning of the application and generates
 * detailed report on the usage.
 * 
 */
public class ApplicationScanner implements CliExecutor, WhitelistConnstants {

	/**
	 * Set by setCommandLine; validate reads every option from it, so it must be set before
	 * validate runs.
	 */
	protected CommandLine command; // NOSONAR

	/**
	 * Report logger chosen in validate, either the default logger or a UTF-8 file logger; execute
	 * closes it only when it is not the default one.
	 */
	protected Logger out = null; // NOSONAR

	/**
	 * Built in validate from the config file when one is given, otherwise from the factory
	 * default.
	 */
	private IAllConfiguration conf = null;

	/**
	 * Input paths or URLs from the trailing arguments; validate throws when there are none.
	 */
	protected List<String> files = null; // NOSONAR

	/**
	 * Stays null when the properties option is absent, and CliPropertyFinder then returns null for
	 * every key.
	 */
	OrderedMap<String, String> properties = null;

	/**
	 * Created in execute when still null, from the logger and grid settings that validate fills
	 * in.
	 */
	protected LoggingListener listener = null; // NOSONAR

	protected boolean summary = false; // NOSONAR

	protected boolean showall = false; // NOSONAR

	protected boolean grid = false; // NOSONAR

	protected boolean failonwarning = false; // NOSONAR

	/**
	 * When true, one adapter collects usages across all inputs; when false, each accepted input
	 * gets its own adapter.
	 */
	protected boolean allTogether = false; // NOSONAR

	/**
	 * validate replaces this with the parsed gridwidth value only when grid is on.
	 */
	protected int gridWidth = DEF_GRID_WIDTH; // NOSONAR

	@Override
	public void setCommandLine(CommandLine commandLine) {
		this.command = commandLine;
	}

	@Override
	public void validate() throws CliException {
		try {
			// Debug is switched on for the default logger first so messages during validation can
			// show; the chosen report logger gets the same switch at the end.
			if (command.toEnableDebug()) {
				Logger.getDEFAULT().addAllowed(Logger.LOG_MESSAGE_TYPES.DEBUG);
				Logger.getDEFAULT().printlnDebug("Build:Tue Mar 12 13:29:09 PDT 2013");
			}

			failonwarning = command.getValueAsBoolean(ScannerMain.PARAM_FAIL_ON_WARNING);

			grid = command.getValueAsBoolean("grid");

			summary = command.getValueAsBoolean("includesummary");

			showall = command.getValueAsBoolean(ScannerMain.PARAM_SHOW_ALL);

			if (grid) {
				try {
					// Non-numeric text and negative numbers both end as a CliException that
					// carries the original cause.
					gridWidth = Integer.parseInt(command.getArgValue("gridwidth"));
					if (gridWidth < 0) {
						throw new NumberFormatException("gridwidth must be a positive integer");
					}
				} catch (NumberFormatException e) {
					throw new CliException("Please enter valid value for gridwidth", e);
				}
			}

			// With the default comma, key1=v1,key2=v2 yields two pairs.
			String propSeparator = command.getArgValue("keyvaluepairseparator", ScannerMain.DEFAULT_PROP_SEPARATOR);
			String props = command.getArgValue("properties");

			if (props != null) {
				properties = CloudUtil.parseCommandlineProperties(props, propSeparator);
			}

			ConfigurationFactory factory = ConfigurationFactory.getInstance();

			files = command.getExtraArgs();

			if ((files == null) || (files.isEmpty())) {
				Logger.getDEFAULT().printlnTipI18n("NLS_TIP_INPUT_FILES_AT_END");
				throw new Exception("No input files. ");
			}

			// Each input must be an existing path or an http, https or ftp URL
			for (String file : files) {

				// Any rejection rethrows the path error ex rather than the URL error, so a
				// malformed or non-matching URL still reports why the path failed.
				try {
					CloudUtil.validateInputPath(file);
				} catch (Exception ex) {
					try {
						new URL(file);
						if (!CloudUtil.isHttpUrl(file) && !CloudUtil.isHttpsUrl(file) && !CloudUtil.isFtpUrl(file)) {
							throw ex;
						}
					} catch (Exception e) {
						throw ex;
					}
				}
			}

			String config = command.getArgValue(ScannerMain.PARAM_CONFIG);

			if (config == null) {
				// Both branches give the configuration a property finder over the parsed pairs,
				// which may be null, together with the showall flag.
				conf = factory.getDefaultConfiguration(new AllConfigurationProvider(new CliPropertyFinder(properties),
						showall));
			} else {
				// The stream is closed in finally even when reading the configuration throws.
				FileInputStream fin = new FileInputStream(CloudUtil.validateInputFile(config, "Config File")); // NOSONAR

				try {
					conf = factory.getConfiguration(fin, new AllConfigurationProvider(new CliPropertyFinder(
							properties), showall));
				} finally {
					fin.close();
				}
			}

			String log = command.getArgValue(ScannerMain.PARAM_LOG);

			if (log == null) {
				out = Logger.getDEFAULT();
			} else {
				// The log file is written as UTF-8 through an autoflushing PrintWriter, and line
				// wrapping is turned off.
				FileOutputStream fout = new FileOutputStream(CloudUtil.validateOutputFile(log, true)); // NOSONAR

				out = new Logger(new PrintWriter(new OutputStreamWriter(fout, // NOSONAR
						"UTF-8"), true), true);
				out.setWrapEnabled(false);
			}

			if (command.toEnableDebug()) {
				out.addAllowed(Logger.LOG_MESSAGE_TYPES.DEBUG);
			}

		} catch (Exception ex) {
			// Every failure here, including the no-input case and the gridwidth CliException, is
			// rethrown as one CliException with a localized message.
			throw new CliException(NLSUtil.localizeMessage("NLS_ERR_VALIDATION_FAILED"), ex);
		}

	}

	@Override
	public void execute() throws Exception {
		// allTogether decides whether one adapter is shared by all resources
		// or a new one is created per resource.

		IncrementalScansetAdapter adapter = null;
		Set<String> exemptedPackages = new HashSet<String>();
		try {
			// Depends on out, grid, gridWidth and summary from validate, so validate must have run
			// first.
			if (listener == null) {
				listener = new LoggingListener(out, grid, gridWidth, summary);
			}

			if (allTogether) {
				adapter = new IncrementalScansetAdapter(conf);
			}

			listener.onInit();

			for (String f : files) { // NOSONAR
				try {
					// A false answer skips scanning this input, but onResourceEnd still runs in
					// finally.
					if (listener.onResourceStart(f)) {
						if (!allTogether) {
							// A fresh adapter per input keeps each input's usages apart until they
							// are merged into exemptedPackages.
							adapter = new IncrementalScansetAdapter(conf);
						}
						AbstractScanner.process(null, f, listener, adapter);
					}
				} finally {
					listener.onResourceEnd();

					// If not allTogether mode Group the exemptedPackages from
					// Adapter
					if (!allTogether && adapter != null) {
						// Runs even when the scan throws, so usages gathered before the failure
						// are kept. It is skipped while no adapter exists, as when the first input
						// was rejected.
						exemptedPackages.addAll(adapter.getUsagesRx());
					}
				}
			}
		} finally {

			// Runs even when a scan threw, before the failure and warning totals are read.
			listener.onEnd();

			// If allTogether mode collection the exemptedPackages from Adapter
			if (allTogether) {
				// In shared-adapter mode the usages are merged once, after every input.
				exemptedPackages.addAll(adapter.getUsagesRx());
			}

			long errors = listener.getTotalFailures();
			long warnings = listener.getTotalWarnings();

			// Flushed and committed before the checks below may throw; a file logger is closed,
			// while the default logger stays open for the table printed below.
			out.flush();
			out.commit();
			if (out != Logger.getDEFAULT()) {
				out.close();
			}

			// A throw in this finally block replaces any exception still propagating from the try,
			// and it skips the exempted-package table.
			if (errors != 0) {

				throw new Exception(NLSUtil.localizeMessage("NLS_INFO_ALL_NOT_SUCCEEDED", errors, warnings));
			}

			// Errors are checked first, so a run with both errors and warnings reports the error
			// message; warnings alone fail the run only with failonwarning.
			if (warnings != 0) {

				if (failonwarning) {
					throw new Exception(NLSUtil.localizeMessage("NLS_INFO_FAIL_AS_FAIL_ON_WARNING", warnings,
							ScannerMain.PARAM_FAIL_ON_WARNING));
				}
			}

			if (!exemptedPackages.isEmpty()) {

				// Normalized patterns go into a new set, so entries that collapse to the same form
				// are listed once.
				Set<String> exemptedPackagesSet = new HashSet<String>();
				for (Iterator<String> it = exemptedPackages.iterator(); it.hasNext();) {
					String pack = it.next();
					// Convert <.*> to <*>
					pack = pack.replaceAll("\\.\\*", "*");
					// Convert <\.> to <.>
					pack = pack.replaceAll("\\\\.", ".");
					// Patterns for the platform's java and javax packages are left out of the
					// table.
					if (pack.startsWith("java.") || pack.startsWith("javax.")) {
						continue;
					}
					// Patterns with more than two dots are cut at the first
					// dot after position 15 and end in .**
					int dotCount = pack.length() - pack.replaceAll("\\.", "").length();
					// For example, com\.example\.sample\.util\..* becomes
					// com.example.sample.util.*, which has 4 dots. The first dot at or after index
					// 15 is at 18, so the entry becomes com.example.sample.**. A pattern with no
					// dot from index 15 on is kept whole.
					if (dotCount > 2) {
						int index = pack.indexOf(".", 15);
						if (index > 0) {
							pack = pack.substring(0, index) + ".**";
						}
					}
					exemptedPackagesSet.add(pack);
				}

				// The list is sorted so the table rows, numbered from 1, appear in alphabetical
				// order.
				List<String> exemptedPackagesList = new ArrayList<String>(exemptedPackagesSet);
				exemptedPackages.clear();
				exemptedPackagesSet.clear();

				if (!exemptedPackagesList.isEmpty()) {
					Collections.sort(exemptedPackagesList);
					Logger.getDEFAULT().printlnInfoI18n("NLS_WARN_EXEMPTED_LIST");
					// Rows are added while holding the lock of the object initMapText returns; the
					// dashed rows frame the header and the numbered patterns.
					synchronized (Logger.getDEFAULT().initMapText()) {
						Logger.getDEFAULT().setCaption("Whitelist-Trusted-API");
						Logger.getDEFAULT().addMapText("------", "-----------------------------------------");
						Logger.getDEFAULT().addMapText("S.NO", "                 Class Pattern");
						Logger.getDEFAULT().addMapText("------", "-----------------------------------------");
						for (int i = 0; i < exemptedPackagesList.size(); i++) {
							Logger.getDEFAULT().addMapText(String.valueOf(i + 1), exemptedPackagesList.get(i));
						}
						Logger.getDEFAULT().addMapText("------", "-----------------------------------------");
					}
					Logger.getDEFAULT().endMapText(120);
					Logger.getDEFAULT().reSetCaption();
				}
			}
		}

	}
}
