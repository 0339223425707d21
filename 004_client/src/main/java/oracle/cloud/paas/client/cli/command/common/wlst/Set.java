/*
 * Shows or changes the default argument values held in the Properties returned by
 * WLSTMain.getDefaultProperties. With no extra arguments it prints a grid with one row per known
 * option that has a value, plus one row naming the options that have none. With extra arguments,
 * each "key=value" stores a value for a known option and each bare "key" removes a stored one.
 * validate parses the optional gridwidth used when printing the grid.
 */
package oracle.cloud.paas.client.cli.command.common.wlst;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import oracle.cloud.paas.client.cli.bean.BeanUtils;
import oracle.cloud.paas.client.cli.command.common.wlst.cmd.AbstractWLSTCommand;
import oracle.cloudlogic.javaservice.common.clibase.CommandLine;
import oracle.cloudlogic.javaservice.common.clibase.display.Grid;
import oracle.cloudlogic.javaservice.common.clibase.display.Row;
import oracle.cloudlogic.javaservice.common.clibase.exception.CliException;
import oracle.cloudlogic.javaservice.common.clibase.util.CloudUtil;
import oracle.cloudlogic.javaservice.common.clibase.util.OrderedMap;
import oracle.cloudlogic.javaservice.common.clibase.util.logger.Logger;
import oracle.cloudlogic.javaservice.types.CommandType;

/**
 * Handles set command
 * 
 * @see WLSTMain
 */
public class Set extends AbstractWLSTCommand {

    public Set(WLSTShell shell) {
        super(shell);
    }

    /**
     * The width passed to BeanUtils.printGridRecursive; it stays DEF_GRID_WIDTH unless gridwidth
     * is given.
     */
    protected int gridWidth=DEF_GRID_WIDTH;
    @Override
    public void validate() throws CliException {
        super.validate();
        String gw = command.getArgValue("gridwidth");
        if(gw != null) {
            try {
                gridWidth = Integer.parseInt(gw);
                // Zero passes this check and only negatives are refused. A negative goes through
                // the same catch as a non-number, so both "-5" and "abc" end in one CliException.
                if(gridWidth < 0) {
                    throw new NumberFormatException("gridwidth must be a positive integer");
                }
            } catch(NumberFormatException e) {
                throw new CliException("Please enter valid value for gridwidth",e);
            }
        }
    }
    
    public void execute() throws Exception {

        if(command.getExtraArgs().isEmpty()) {
            // The keys of the option map define which arguments are known; its values are not used
            // here.
            OrderedMap<String, List<CommandLine>> map = shell.getMain().getOptionsMap();
            Grid grid = new Grid();
            grid.addColumn("argument");
            grid.addColumn("value");
            List<String> unsetProps = new ArrayList<String>();
            Properties prop = shell.getMain().getDefaultProperties(command);
            for(String key:map.keySet()) {
                // Options without a default are collected for the final row instead of getting
                // rows of their own.
                if(!prop.containsKey(key)) {
                    unsetProps.add(key);
                    continue;
                }
                int col =0;
                Row row = grid.createNewRow();
                row.setObjectAt(key, col++);
                row.setObjectAt(prop.get(key), col++);
            }
            int col =0;
            Row row = grid.createNewRow();
            // All unset names share this one cell, formatted by CloudUtil with "[", "]" and ", "
            // as its delimiters.
            row.setObjectAt(
                        CloudUtil.getSeparatedListOfString(unsetProps, "[", "]", false, ", "), col++
                    );
            row.setObjectAt("--NOT SET--",col++, true);
            BeanUtils.printGridRecursive(grid, "argument(s) and their values.", gridWidth, true);
        } else {
            OrderedMap<String, List<CommandLine>> map = shell.getMain().getOptionsMap();
            Properties prop = shell.getMain().getDefaultProperties(command);
            for(String arg:command.getExtraArgs()) {
                int index = arg.indexOf("=");
                arg = arg.trim();
                if(arg.equals("")) continue;
                // A bare name removes a stored value and throws if none is stored. It is checked
                // against the properties, not against the option map.
                if(index < 0) {
                    if(prop.containsKey(arg)) {
                        prop.remove(arg);
                        Logger.getDEFAULT().printlnI18n("NLS_REMOVED", arg);
                    } else {
                        throw new Exception("Argument not found:" + arg);
                    }
                } else {
                    // Only the first "=" splits, so "a=b=c" stores "b=c" under "a". An unknown key
                    // throws, but values stored by earlier arguments stay in place.
                    String key = arg.substring(0, index);
                    if(map.containsKey(key)) {
                        Logger.getDEFAULT().printlnI18n("NLS_ADDED", key);
                        prop.put(key, arg.substring(index + 1, 
                                    arg.length()));
                    } else {
                        throw new Exception("Argument not found:" + key);
                    }
                }
            }
        }
        // Both branches end by sending an empty CommandType to the WLST service, and an exception
        // thrown above skips it.
        shell.getWLST().executeWLSTCommand(new CommandType());
    }
}
