/*
 * Builds a tree of Artifact nodes from scan callbacks and, when the scan ends, prints the
 * failures, warnings and hints it collected. Each resource URL starts a fresh stack whose bottom
 * is a root Artifact, which is also stored in allArtrtifacts under that URL. Zip, scan and
 * directory callbacks push child nodes under the current top, and the matching end callbacks pop
 * them. Class callbacks swap the scanned node for a ClassArtifact and grow the used-package map
 * for config-exempted classes. Callbacks between resource start and end must nest correctly,
 * because they peek at or pop the stack.
 */
package oracle.cloud.scanning.api;

import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Stack;
import java.util.regex.Pattern;

import oracle.cloud.scanning.WhitelistConnstants;
import oracle.cloud.scanning.api.config.Result;
import oracle.cloud.scanning.api.config.ResultTypeIdentifier;
import oracle.cloudlogic.javaservice.common.clibase.display.Cell;
import oracle.cloudlogic.javaservice.common.clibase.display.Grid;
import oracle.cloudlogic.javaservice.common.clibase.display.HeaderCell;
import oracle.cloudlogic.javaservice.common.clibase.display.Row;
import oracle.cloudlogic.javaservice.common.clibase.util.NameValuePair;
import oracle.cloudlogic.javaservice.common.clibase.util.logger.Logger;

public final class LoggingListener implements WhitelistConnstants, Listener { 

	/**
	 * Receives all output; printSummary locks on it while it sets and resets the caption.
	 */
	Logger out;

	/**
	 * Holds the path from the current resource's root to the node being scanned; onResourceEnd
	 * expects only the root to be left.
	 */
	final Stack<Artifact> stack = new Stack();

	/**
	 * grid selects packed grids over text lines in printFailures, summary adds a summary grid at
	 * onEnd, and gridwidth is the width grids are packed to.
	 */
	boolean grid = false;
	boolean summary = false;
	int gridwidth = DEF_GRID_WIDTH;
	Artifact lastArtifact;

	/**
	 * Maps each resource URL to its root artifact; starting the same URL again replaces the
	 * earlier root. Only onInit clears it, and the totals, reports and exemption loop all iterate
	 * it.
	 */
	final Map<String, Artifact> allArtrtifacts = new HashMap<String, Artifact>();

	public LoggingListener(PrintWriter pr, boolean grid, int gridwidth) throws UnsupportedEncodingException {
		// Wraps the writer in a Logger; the four-argument overload sets summary after delegating.
		this(new Logger(pr, true), grid, gridwidth);
	}

	public LoggingListener(PrintWriter pr, boolean grid, int gridwidth,
			boolean summary) throws UnsupportedEncodingException {
		this(new Logger(pr, true), grid, gridwidth);
		this.summary = summary;
	}

	public LoggingListener(Logger logger, boolean grid, int gridwidth) {
		out = logger;
		this.grid = grid;
		this.gridwidth = gridwidth;
	}

	public LoggingListener(Logger logger, boolean grid, int gridwidth,
			boolean summary) {
		this(logger, grid, gridwidth);
		this.summary = summary;
	}

	@Override
	public void onInit() {
		// Resets the run registry so that totals and reports cover only resources started after
		// this call.
		allArtrtifacts.clear();
	}

	@Override
	public boolean onResourceStart(String url) {
		// Drops nodes left over from a previous resource so the new tree starts at this root.
		stack.clear();
		out.printlnDebugI18n("NLS_DEBUG_PROCESSING", url);

		lastArtifact = new Artifact(url);
		stack.push(lastArtifact);

		allArtrtifacts.put(url, lastArtifact);

		return true;
	}

	@Override
	public boolean onResourceReadFailure(Throwable t) {

		// Right after onResourceStart the top is the resource root, so the read failure is
		// recorded against the whole resource.
		Artifact artifact = stack.peek();

		artifact.getFailures().add(new UnKnownFailure(t));

		return false;
	}

	@Override
	public void onZipStart(String path) {
		Artifact parent = stack.peek();

		// Pushed so that later class, result or nested zip callbacks attach beneath this node.
		Artifact a = new Artifact(path);
		parent.getChildren().add(a);

		stack.push(a);

	}

	@Override
	public void onScanning(String path) {
		Artifact parent = stack.peek();

		Artifact a = new Artifact(path);
		parent.getChildren().add(a);

		stack.push(a);
	}

	@Override
	public void onClassStart(String clazz, boolean configExempted,
			boolean runtimeExempted) {
		// Replaces the node pushed by onScanning or onZipStart with a ClassArtifact of the same
		// path; the replacement goes to the end of the parent's child list.
		Artifact old = stack.pop();

		ClassArtifact clsArtifact = new ClassArtifact(old.getPath(), clazz,
				configExempted, runtimeExempted);
		Artifact parent = stack.peek();
		parent.getChildren().remove(old);
		parent.getChildren().add(clsArtifact);
		stack.push(clsArtifact);

	}

	@Override
	public Map<String, Pattern> onClassEnd(Map<String, Pattern> usedPackages) {
		// Works on a copy so the caller's map is never changed; null input gives an empty map,
		// while the ClassArtifact stores the original reference.
		Map<String, Pattern> incrementalUsedSet = new HashMap();
		if (usedPackages != null)
			incrementalUsedSet.putAll(usedPackages);

		ClassArtifact clsArtifact = (ClassArtifact) stack.peek();
		clsArtifact.setUsedPackagesExpression(usedPackages);

		// Only a config-exempted class makes the returned map grow beyond the packages passed in.
		if (clsArtifact.isConfigExempted())
			removeAllClases(incrementalUsedSet);

		return incrementalUsedSet;
	}

	// Keeps collecting further exempted packages from all artifacts until
	// no artifact contributes new ones.
	void removeAllClases(final Map<String, Pattern> incrementalUsedSet) {

		boolean toContinueAgain = true;

		// After each pass, current holds only that pass's new entries. For example, pass 1 adds
		// {a}, pass 2 queried with {a} adds {b}, and pass 3 queried with {b} finds nothing, so the
		// map gains a and b.
		Map<String, Pattern> current = new HashMap(incrementalUsedSet);

		while (toContinueAgain) {

			Map<String, Pattern> delta = new HashMap<String, Pattern>();

			toContinueAgain = false;

			for (Artifact cls : allArtrtifacts.values()) {
				Map<String, Pattern> set = cls.hasMoreToExcempt(current);

				if (set != null && !set.isEmpty()) {
					toContinueAgain = true;
					delta.putAll(set);
					current.putAll(set);
					toContinueAgain = true;
				}
			}

			incrementalUsedSet.putAll(delta);
			current = delta;
		}
	}

	@Override
	public void onScanSuccess() {

		// After success, non-class nodes are removed from their parent, and class nodes stay
		// unless runtime exempted; a top-level node with no parent left makes peek throw.
		Artifact artrifact = null;
		artrifact = stack.pop();


		Artifact parent = null;

		parent = stack.peek();

		if (!ClassArtifact.class.isAssignableFrom(artrifact.getClass())) {

			if (parent != null)
				parent.getChildren().remove(artrifact);
		} else {
			ClassArtifact cls = (ClassArtifact) artrifact;

			if (cls.isRuntimeExempted() && parent != null)
				parent.getChildren().remove(artrifact);
		}
	}

	@Override
	public void onScanFailure(List<? extends Failure> list) {
		// Sorts the failures onto the popped node, which stays in its parent's children.
		filtererrors(list, stack.pop());
	}

	public static void filtererrors(List<? extends Failure> listoriginal,
			Artifact artifact) {
		if (listoriginal != null)
			for (Failure fail : listoriginal) {
				// A null severity counts as an error, and any severity other than ERROR or WARNING
				// goes to hints.
				if (fail.getSeverity() == null
						|| fail.getSeverity() == Result.ResultSeverity.ERROR)
					artifact.getFailures().add(fail);
				else if (fail.getSeverity() == Result.ResultSeverity.WARNING)
					artifact.getWarnings().add(fail);
				else
					artifact.getHints().add(fail);
			}

	}

	@Override
	public void onEnd() {

		// Hints print first and errors last; each call flushes and commits the output.
		printFailures(Result.ResultSeverity.HINT);

		printFailures(Result.ResultSeverity.WARNING);

		printFailures(Result.ResultSeverity.ERROR);

		if (summary)
			printSummary();
	}

	public void printSummary() {
		// The report is keyed by severity, then by result id; the first identifier supplies the
		// Usage and type columns, and the list size is the count.
		Map<Result.ResultSeverity, Map<String, List<ResultTypeIdentifier>>> map = getSummaryReport();
		if (!map.isEmpty()) {
			Grid g = new Grid();
			g.addColumn("S.NO");
			g.addColumn("Severity");
			g.addColumn("Usage");
			g.addColumn("Usage/Artifact Type");
			g.addColumn("Usage Count");

			int count = 0;
			int total = 0;
			for (Map.Entry<Result.ResultSeverity, Map<String, List<ResultTypeIdentifier>>> e : map
					.entrySet()) {
				Map<String, List<ResultTypeIdentifier>> innermap = e.getValue();
				for (Map.Entry<String, List<ResultTypeIdentifier>> e1 : innermap
						.entrySet()) {
					ResultTypeIdentifier id = e1.getValue().get(0);
					int col = 0;

					Row r = g.createNewRow();
					count++;
					r.setValueAt(String.valueOf(count), col++);
					r.setValueAt(e.getKey().toString(), col++);
					r.setValueAt(id.getResultId(), col++);
					r.setValueAt(id.getResultType(), col++);
					r.setValueAt(String.valueOf(e1.getValue().size()), col++);

					total += e1.getValue().size();
				}
			}

			// The Total row fills only columns 3 and 4; for example, rows with 3 and 2 usages give
			// a Total of 5.
			Row r = g.createNewRow();
			r.setValueAt("Total", 3);
			r.setValueAt(String.valueOf(total), 4);

			synchronized (out) {

				out.setCaption("Summary");

				printGridRecursive(
						g,
						"Whitelist validation summary report for all artifacts processed.",
						this.gridwidth, out);

				out.reSetCaption();
			}

		}

	}

	private void printFailures(Result.ResultSeverity sev) {

		long count = 0;

		switch (sev) {
		case ERROR:
			count = getTotalFailures();
			break;
		case WARNING:
			count = getTotalWarnings();
			break;
		case HINT:
			count = getTotalHints();
			break;
		default:
			break;
		}

		if (count != 0) {

			// The combined line across artifacts appears only when more than one resource was
			// registered.
			if (allArtrtifacts.size() > 1) {

				if (Result.ResultSeverity.ERROR == sev)
					out.printlnErrorI18n("NLS_EX_ERROR_COUNTS", count,
							" all artifacts that are processed.");
				else if (Result.ResultSeverity.WARNING == sev)
					out.printlnWarningI18n("NLS_EX_WARNING_COUNTS", count,
							" all artifacts that are processed.");
				else out.printlnWarningI18n("NLS_EX_HINTS_COUNTS", count,
						" all artifacts that are processed.");

			}

			// A continue inside the switch skips to the next artifact when it has nothing at this
			// severity.
			for (Artifact artrifact : allArtrtifacts.values()) {

				switch (sev) {
				case ERROR:
					if (artrifact.getFailureCount() == 0)
						continue;
					break;
				case WARNING:
					if (artrifact.getWarningCount() == 0)
						continue;
					break;
				case HINT:
					if (artrifact.getInfoCount() == 0)
						continue;
					break;
				default:
					break;
				}

				// Text report
				if (!grid) {

					switch (sev) {
					case ERROR:
						out.printlnErrorI18n("NLS_EX_ERROR_COUNTS", artrifact.getFailureCount(),
								artrifact.getPath());
						break;
					case WARNING:
						out.printlnWarningI18n("NLS_EX_WARNING_COUNTS", artrifact.getWarningCount(),
								artrifact.getPath());
						break;
					case HINT:
						out.printlnHintI18n("NLS_EX_HINTS_COUNTS", artrifact.getInfoCount(),
								artrifact.getPath());
						break;
					default:
						break;
					}

					// A root with exactly one child, such as one archive under its URL, prints
					// that child directly.
					if (artrifact.getChildren().size() == 1)
						artrifact.getChildren().get(0).printToLogger(out, sev);
					else
						artrifact.printToLogger(out, sev);

					switch (sev) {
					case ERROR:
						out.printlnErrorI18n("NLS_ERR_FAILED_FOR_INPUT",
								artrifact.getPath(), artrifact.getFailureCount());
						break;
					case WARNING:
						out.printlnWarningI18n("NLS_ERR_WARNING_FOR_INPUT",
								artrifact.getPath(), artrifact.getWarningCount());
						break;
					case HINT:
						out.printlnHintI18n("NLS_HINT_WARNING_FOR_INPUT",
								artrifact.getPath(), artrifact.getInfoCount());
						break;
					default:
						break;
					}

					continue;
				}

				// The result may be a list of lines, a single string, or otherwise a Grid.
				Object g = artrifact.getAsGridOrString(sev);

				if (List.class.isAssignableFrom(g.getClass())) {

					List<String> list = (List<String>) g;

					for (String l : list)
						out.println(l);
				} else if (String.class.isAssignableFrom(g.getClass())) {
					out.println((String) g);
				} else {
					Grid grid = null;

					// A one-row grid whose second cell holds an inner grid is unwrapped to that
					// grid; otherwise the whole grid prints without its first column.
					if (((Grid) g).getRows().size() == 1)
						grid = ((Grid) g).getRows().get(0).getCells().get(1)
								.getInnderGrid();

					if (grid == null) {
						grid = (Grid) g;
						grid.removeColumn(0);
					}

					if (Result.ResultSeverity.ERROR == sev)
						printGridRecursive(grid,
								"Whitelist validation error report - "
										+ artrifact.getPath(), this.gridwidth,
								out);
					else if (Result.ResultSeverity.WARNING == sev)
						printGridRecursive(grid,
								"Whitelist validation warning report - "
										+ artrifact.getPath(), this.gridwidth,
								out);
					else
						printGridRecursive(grid,
								"Whitelist validation hint report - "
										+ artrifact.getPath(), this.gridwidth,
								out);
				}

			}

		} else if (Result.ResultSeverity.ERROR == sev)
			out.printlnInfoI18n("NLS_INFO_ALL_SUCCEEDED", count,
					getTotalWarnings());

		// Output is flushed and committed even when nothing was printed for this severity.
		out.flush();
		out.commit();

	}

	@Override
	public void onZipEnd(List<? extends Failure> list) {
		Artifact artifact = null;

		// Adds a new node with the zip's path to hold the zip-level results, so the parent keeps
		// both the original zip node with its nested children and this one.
		artifact = stack.pop();


		Artifact parent = stack.peek();

		Artifact a = new Artifact(artifact.getPath());
		parent.getChildren().add(a);

		filtererrors(list, a);
	}

	@Override
	public void onDirectoryStart() {
		Artifact parent = stack.peek();
		// Takes the parent's path; nested entries attach beneath it until onDirectoryEnd pops it.
		Artifact a = new Artifact(parent.getPath());
		parent.getChildren().add(a);

		stack.push(a);
	}

	@Override
	public void onDirectoryEnd() {
		stack.pop();
	}

	public Artifact getLastArtifact() {

		return lastArtifact;

	}

	private Map<Result.ResultSeverity, Map<String, List<ResultTypeIdentifier>>> getSummaryReport() {
		Map<Result.ResultSeverity, Map<String, List<ResultTypeIdentifier>>> ret = new HashMap();

		for (Artifact a : allArtrtifacts.values()) {
			// Each artifact adds its own entries to the shared map.
			a.updateSummaryReport(ret);
		}

		return ret;
	}

	public long getTotalFailures() {
		long totalErrors = 0;

		for (Artifact a : allArtrtifacts.values()) {
			totalErrors = totalErrors + a.getFailureCount();
		}
		return totalErrors;
	}

	public long getTotalWarnings() {
		long totalWarnings = 0;

		for (Artifact a : allArtrtifacts.values()) {
			totalWarnings = totalWarnings + a.getWarningCount();
		}
		return totalWarnings;
	}

	public long getTotalHints() {
		long totalHints = 0;

		for (Artifact a : allArtrtifacts.values()) {
			totalHints = totalHints + a.getInfoCount();
		}
		return totalHints;
	}

	public static void printGridRecursive(Grid grid, String titlename,
			int width, Logger logger) {
		logger.println();
		// Throws if the columns cannot fit the width. After printing, every inner grid not already
		// serialized prints under the title "<header> of <title> @ row:<n>", with n counted from
		// 1, so row 0 under "Usage" gives "Usage of T @ row:1".
		if (!grid.pack(width, true, false))
			throw new RuntimeException(
					"Could not form grid for the specified width. Please increase gridwidth.");
		grid.printTo(logger, titlename);
		int row = 0;
		for (Row r : grid.getRows()) {

			int cell = 0;
			for (Cell c : r.getCells()) {
				HeaderCell header = grid.getColumns().getList()
						.get(cell).getValue();
				if (c.getInnderGrid() != null) {
					if (!c.isInnerGridSerialized()) {
						logger.println();
						printGridRecursive(c.getInnderGrid(), header.getContent()
								+ " of " + titlename + " @ row:" + (row + 1),
								width, logger);
					}
				}
				cell++;
			}
			row++;
		}
	}

	@Override
	public void onResourceEnd() {
		// Pops the root; anything still on the stack means a start had no matching end, and the
		// message names the next node popped.
		stack.pop();

		if (!stack.isEmpty())
			throw new RuntimeException("Un-expected Content:"
					+ stack.pop().getPath());
	}
}
