/*
 * Shows and replays the command lines the WLST shell records in shell.commands, with ids counting
 * from 1 in list order. execute first drops the last recorded entry, which is the history line
 * itself when the shell has just added it. It then optionally dumps a selection chosen by the
 * "dump" argument. Finally it either prints a numbered table of all commands or, when ids are
 * given as extra arguments, re-runs each one through shell.main.doCommand.
 */
package oracle.cloud.paas.client.cli.command.common.wlst;

import java.util.List;

import oracle.cloud.paas.client.cli.command.common.wlst.cmd.AbstractWLSTCommand;
import oracle.cloudlogic.javaservice.common.clibase.exception.CliException;
import oracle.cloudlogic.javaservice.common.clibase.util.NameValuePair;
import oracle.cloudlogic.javaservice.common.clibase.util.OrderedMap;
import oracle.cloudlogic.javaservice.common.clibase.util.StringUtils;
import oracle.cloudlogic.javaservice.common.clibase.util.logger.Logger;
import oracle.cloudlogic.javaservice.types.CommandType;

/**
 * Handles history command.
 * 
 * @see WLSTMain
 */
public class History extends AbstractWLSTCommand {

    public History(WLSTShell shell) {
        super(shell);
    }

    /**
     * Holds the raw "dump" argument; it is filled in dumpIfEnabled, not in validate.
     */
    String dump =null;
    @Override
    public void validate() throws CliException {
        super.validate();
    }
    
    /**
     * Prints the commands picked by the "dump" argument on one line, each followed by ";". The
     * argument is a comma list of ids or ranges, e.g. "2,4-6,-2" gives 2, 4 to 6 and 1 to 2. Ids
     * are the listed ones, from 1.
     */
    public void dumpIfEnabled() throws Exception {
        dump = command.getArgValue("dump");
        if(dump != null) {
            StringBuffer sb = new StringBuffer();
            // Each entry maps a start id to an end id, and a single id maps to itself.
            OrderedMap<Integer, Integer> range = new OrderedMap<Integer, Integer>();
            // Pieces are split on commas with quotes respected, and blank pieces are skipped
            // below.
            List<String> list = StringUtils.parseWithQuote(dump, ",");
            for(String cmd:list) {
                cmd = cmd.trim();
                if(cmd.equals("")) continue;
                // A piece that is not a number makes parseInt throw NumberFormatException, which
                // ends both the dump and execute.
                int index = cmd.indexOf("-");              
                if(index < 0) {
                    range.put(Integer.parseInt(cmd), Integer.parseInt(cmd));
                } else {
                    String begin = cmd.substring(0,index).trim();
                    String end = cmd.substring(index + 1, cmd.length()).trim();
                    // An open start means the first command, and an open end means the last one,
                    // e.g. "3-" with 5 commands gives 3 to 5.
                    if(begin.equals("")) begin = "1";
                    if(end.equals("")) end = String.valueOf(shell.commands.size());
                    range.put(Integer.parseInt(begin), Integer.parseInt(end));
                }
            }
            // A dump argument with no usable ids, such as ",", selects every recorded command.
            if(range.isEmpty() && !shell.commands.isEmpty()) range.put(1, shell.commands.size());   
            for(NameValuePair<Integer, Integer> pair:range.getList()) {
                int begin = pair.getName();
                int end = pair.getValue();
                // Reversed bounds are swapped, so "5-3" prints ids 3, 4 and 5 in ascending order.
                if(begin > end) {
                    begin = pair.getValue();
                    end = pair.getName();
                }
                while(begin <= end) {
                    // Ids outside 1..size are skipped silently, so "0-2" with three commands
                    // prints only ids 1 and 2.
                    if(begin >=1 && begin <= shell.commands.size()) {
                        sb.append(shell.commands.get(begin - 1));
                        sb.append(";");
                    }
                    begin++;
                }
            }
            Logger.getDEFAULT().printlnInfoI18n("NLS_INFO_DUMP_START");
            System.out.println(sb.toString());
            Logger.getDEFAULT().printlnInfoI18n("NLS_INFO_DUMP_END");
        }
    }

    /* (non-Javadoc)
     * @see oracle.cloud.paas.client.cli.command.common.wlst.cmd.AbstractWLSTCommand#execute()
     */
    public void execute() throws Exception {
        //removing the last history command
        shell.commands.remove(shell.commands.size() - 1);
        // The dump runs only when something is left after the history entry has been dropped.
        if(!(shell.commands.isEmpty())) dumpIfEnabled();
        if(command.getExtraArgs().isEmpty()) {

            // Locking the logger serializes the table build, from initMapText to endMapText,
            // against other code that locks the same logger instance.
            synchronized (Logger.getDEFAULT()) {
                if(shell.commands.isEmpty()) {
                    Logger.getDEFAULT().printlnInfoI18n("NLS_HISTORY_NOT_FOUND");
                } else {
                    Logger.getDEFAULT().initMapText();
                    Logger.getDEFAULT().addMapText("---", "----------------------------------------");
                    Logger.getDEFAULT().addMapText("id", "command");
                    Logger.getDEFAULT().addMapText("---", "----------------------------------------");
                    int count = 1;
                    for(String cmd:shell.commands) {
                        // count yields the ids that dump and replay accept; for example, the third
                        // listed line gets id 3.
                        Logger.getDEFAULT().addMapText(String.valueOf(count++), cmd);
                    }
                    Logger.getDEFAULT().addMapText("---", "----------------------------------------");
                    Logger.getDEFAULT().endMapText(120);
                }
            }
            // An empty CommandType goes to the WLST service after the listing, as the other shell
            // commands do when they finish.
            shell.getWLST().executeWLSTCommand(new CommandType());       
        } else {
            //re-execute all the extra args at one go..
            for(String cmd:command.getExtraArgs()) {
                // Extra arguments are ids counting from 1. A non-number throws
                // NumberFormatException, and 0 or a value above the count throws, so any remaining
                // replays are skipped.
                int index = Integer.parseInt(cmd) - 1;
                if(index < 0 || index >= shell.commands.size()) {
                    throw new Exception("No command found in the history.");
                } 
                // The stored line is split on spaces with quotes respected and passed straight to
                // doCommand, bypassing the recording step in WLSTShell.shellWith.
                cmd=shell.commands.get(index);
                // A nonzero status sends an empty CommandType, as shellWith does on failure, and
                // replay then moves on to the next id.
                if(shell.main.doCommand(StringUtils.parseWithQuote(cmd," ").toArray(new String[]{})) != 0) {
                    shell.getWLST().executeWLSTCommand(new CommandType());
                }
            }
        }
    }
}
