/*
 * Base for listing commands that reads the shared display and sort options (grid, verbose,
 * descending, sorton, gridwidth) into fields that subclasses use when printing. validate must run,
 * after the parent's checks, before those fields reflect the command.
 */
package oracle.cloud.paas.client.cli.command.common;

import oracle.cloudlogic.javaservice.common.clibase.exception.CliException;
import oracle.cloudlogic.javaservice.common.clibase.nls.NLSUtil;
import oracle.cloudlogic.javaservice.common.clibase.util.logger.Logger;

public abstract class ListingCommonBaseExecutor extends CommonBaseExecutor {

    protected boolean grid = false;
    protected int gridWidth = DEF_GRID_WIDTH;
    protected boolean descending = false;
    protected String sorton = null;
    protected boolean verbose = false;

    @Override
    public void validate() throws CliException {
        super.validate();
        try {
            grid = command.getValueAsBoolean("grid");
            verbose = command.getValueAsBoolean("verbose");
            descending = command.getValueAsBoolean("descending");
            sorton = command.getArgValue("sorton");
            // A descending flag without a sort column only prints a warning, and validation
            // continues.
            if ((sorton == null || sorton.trim().equals("")) && descending) {
                Logger.getDEFAULT().printlnWarningI18n(
                                "NLS_SORT_EXCEPTION", "descending", "sorton");
            }

            String gw = command.getArgValue("gridwidth");
            if (gw != null) {
                try {
                    gridWidth = Integer.parseInt(gw);
                    // Zero passes this check; only negative widths are rejected.
                    if (gridWidth < 0) {
                        throw new NumberFormatException(
                                        "gridwidth must be a positive integer");
                    }
                } catch (NumberFormatException e) {
                    throw new CliException(
                                    "Please enter valid value for gridwidth", e);
                }
            }
        } catch (Exception e) {
            // Every failure, including the gridwidth CliException above, is wrapped again here, so
            // callers see the generic validation message with the specific one as its cause.
            throw new CliException(NLSUtil.localizeMessage("NLS_ERR_VALIDATION_FAILED"), e);
        }
    }

}
