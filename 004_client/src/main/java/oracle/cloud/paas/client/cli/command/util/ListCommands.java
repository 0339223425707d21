/*
 * Runs as a CliExecutor. setCommandLine must come first, then validate reads the options into
 * fields, then execute filters the commands registered with the MainBase and prints them. The
 * output is chosen in a fixed order: a numbered grid if -grid is set, otherwise the full help of
 * each command if -verbose is set, otherwise a two-column name and description listing through the
 * default Logger.
 */
package oracle.cloud.paas.client.cli.command.util;

import java.util.ArrayList;
import java.util.List;

import oracle.cloud.paas.client.ClientConstants;
import oracle.cloud.paas.client.cli.bean.BeanUtils;
import oracle.cloudlogic.javaservice.common.clibase.CommandLine;
import oracle.cloudlogic.javaservice.common.clibase.MainBase;
import oracle.cloudlogic.javaservice.common.clibase.display.Grid;
import oracle.cloudlogic.javaservice.common.clibase.display.Row;
import oracle.cloudlogic.javaservice.common.clibase.exception.CliException;
import oracle.cloudlogic.javaservice.common.clibase.executor.CliExecutor;
import oracle.cloudlogic.javaservice.common.clibase.nls.NLSUtil;
import oracle.cloudlogic.javaservice.common.clibase.util.logger.Logger;

/**
 * Lists the commands of a program (the tool's default command) with their descriptions. -search
 * keeps the commands whose name or description contains the text; -verbose prints the full help of
 * each and -grid the descriptions in a grid.
 */
public class ListCommands implements CliExecutor, ClientConstants {

    private final MainBase main;
    private CommandLine command;
    private String search = null;
    private boolean verbose = false;
    private boolean grid = false;
    /**
     * Starts at DEF_GRID_WIDTH from ClientConstants and is replaced only when -gridwidth is given.
     */
    private int gridWidth = DEF_GRID_WIDTH;

    public ListCommands(MainBase main) {
        this.main = main;
    }

    @Override
    public void setCommandLine(CommandLine command) {
        this.command = command;
    }

    @Override
    public void validate() throws CliException {
        // Any failure while reading the options, including the NumberFormatException from a
        // non-numeric -gridwidth such as "wide", becomes a CliException with the localized
        // validation-failed message and keeps the original as its cause.
        try {
            search = command.getArgValue("search");
            verbose = command.getValueAsBoolean("verbose");
            grid = command.getValueAsBoolean("grid");
            String gw = command.getArgValue("gridwidth");
            if (gw != null) {
                gridWidth = Integer.parseInt(gw);
            }
        } catch (Exception e) {
            throw new CliException(NLSUtil.localizeMessage("NLS_ERR_VALIDATION_FAILED"), e);
        }
    }

    /**
     * The commands whose name or description contains the search text, ignoring case.
     */
    List<CommandLine> getMatchingCommands() {
        List<CommandLine> matching = new ArrayList<CommandLine>();
        // A missing -search becomes "", which every string contains, so all commands match. Input
        // is trimmed and lower-cased, so "  Library " becomes "library" and matches
        // "install-library".
        String text = search == null ? "" : search.trim().toLowerCase();
        for (CommandLine c : main.getAllCommands().values()) {
            // The description is checked for null before lower-casing, so a command without one
            // can still match by name.
            if (c.getCommandName().toLowerCase().contains(text)
                            || (c.getDescription() != null && c.getDescription().toLowerCase().contains(text))) {
                matching.add(c);
            }
        }
        return matching;
    }

    @Override
    public void execute() throws Exception {
        List<CommandLine> commands = getMatchingCommands();
        // -grid takes precedence: when both -grid and -verbose are given, verbose is ignored.
        if (grid) {
            Grid g = new Grid();
            g.addColumn("S.NO");
            g.addColumn("Command");
            g.addColumn("Description");
            int count = 0;
            for (CommandLine c : commands) {
                Row r = g.createNewRow();
                // Pre-incrementing makes the serial numbers start at 1, so three matches are
                // numbered 1, 2 and 3. An empty match list prints a grid with no rows.
                r.setObjectAt(String.valueOf(++count), 0);
                r.setObjectAt(c.getCommandName(), 1);
                r.setObjectAt(c.getDescription(), 2);
            }
            BeanUtils.printGridRecursive(g, "Command(s)", gridWidth, true);
        } else if (verbose) {
            for (CommandLine c : commands) {
                c.emitHelp(main, false, null);
            }
        } else {
            // Holds the lock of the object returned by initMapText while entries are added and the
            // listing is ended. This keeps the start, the entries and the end of the listing
            // together under one lock.
            synchronized (Logger.getDEFAULT().initMapText()) {
                for (CommandLine c : commands) {
                    // Whitespace runs, newlines included, collapse to one space, so a description
                    // such as "Lists\n   jobs " prints as "Lists jobs". A null description is
                    // passed as null.
                    Logger.getDEFAULT().addMapText(c.getCommandName(), c.getDescription() == null ? null
                                    : c.getDescription().replaceAll("\\s+", " ").trim());
                }
                Logger.getDEFAULT().endMapText(main.MAX_COLUMN_LENGTH);
            }
        }
    }
}
