/*
 * Supplies the English text for the scanning tool's command-line help, progress lines and result
 * summaries as a ListResourceBundle. getContents hands the static key/value table to the
 * ResourceBundle machinery, which looks strings up by key and returns them with their positional
 * placeholders still in place.
 */
package oracle.cloud.scanning.nls;

import java.util.ListResourceBundle;

import oracle.cloud.scanning.WhitelistConnstants;

/**
 * Keeps the tool's own user-facing strings apart from the rule-violation messages in
 * ScanningApiBundle. Implementing WhitelistConnstants brings that interface's constants into
 * scope.
 */
public class WhitelistMessageBundle extends ListResourceBundle implements WhitelistConnstants {

    /**
     * Rows are {key, message} pairs read by ListResourceBundle, and the keys group loosely by
     * prefix. NLS_PARAM_* and NLS_CMD_* describe command-line options and commands; NLS_INFO_*,
     * NLS_ERR_*, NLS_EX_* and NLS_HINT_* report counts; NLS_WARN_* are advisories. Placeholders
     * are positional, so NLS_INFO_ALL_SUCCEEDED formatted with (2, 5) reads "...completed with 2
     * error(s) and 5 warning(s)." NLS_PARAM_DESC_GRID_WIDTH expects {0} to name the setting that
     * must be true.
     */
    static final Object[][] CONTENTS = {
            { "NLS_PARAM_SUMMARY", "When true, prints summary report at the end." },
            { "NLS_INFO_FAIL_AS_FAIL_ON_WARNING", "Returning validation failure status as {0} warning(s) are encountered and {1} is true." },
            { "NLS_PARAM_FAIL_ON_WARNING", "The flag(true/false) that indicates if the validation should fail in case of a warning." },
            { "NLS_EX_WARNING_COUNTS", "There are {0} warnings(s) found for {1}."},
            { "NLS_EX_HINTS_COUNTS", "There are {0} hint(s) found for {1}."},

            { "NLS_ERR_WARNING_FOR_INPUT", "{0} had  {1} warning(s).\n" },
            { "NLS_HINT_WARNING_FOR_INPUT", "{0} had  {1} hint(s).\n" },
            { "NLS_CMD_SCAN",          "Scans an application. The list of application paths can be passed at the end "+
                    "after passing desired arguments. A path can point to a JAR, a deployable WAR or EAR file to be packaged, or "+
                    "to an exploded directory of these."},

            {"NLS_WARN_EXEMPTED_LIST","---------------------------- Note ----------------------------\n"+
                    "The application is found to be using the following packages. These packages are typically trusted third-party APIs, "+
                    "and so the violations are not reported here.\n\nHowever, these packages are subject to run-time validation and security checks"+
                    " when your application is running. Any API violations will be caught and the error will be reported. \n\n"+
                    "If you have modified any of the sources of these classes, Oracle highly recommends validating that your usages all comply with the allowed set of usages specified "+
                    "in the Java Cloud Service documentation.\n"+
                    "Use the showall cli flag set to true to list all the errors, warnings, and tips. \n"+
                    "---------------------------- Note ----------------------------\n\n"},

            {"NLS_PARAM_CONFIG", "The path to the configuration file. By default, the configuration file packaged in the "+
                    "tool will be used." },
            {"NLS_CMD_LOG", "The path to log file where the scan result is to be written to."},

            {"NLS_CMD_SCAN_NOTE", "This tool can be used to scan one or more class files, JAR files, deployable archives (WAR or EAR), or exploded directories"+
                    " for any usages that are not allowed. It also can check if the input file (when the input file is not a class, JAR, WAR, or EAR), can be packaged"+
                    " inside a deployable archive."},

            { "NLS_TIP_INPUT_FILES_AT_END", "List of paths can be provided at the end of the command-line."},
            {"NLS_EX_ERROR_COUNTS", "There are {0} error(s) found for {1}."},
            {"NLS_INFO_ALL_SUCCEEDED", "Whitelist validation has completed with {0} error(s) and {1} warning(s)."},
            {"NLS_INFO_ALL_NOT_SUCCEEDED", "Whitelist validation has failed with {0} error(s) and {1} warning(s)."},
            {"NLS_WARN_NON_ARCHIVE", "Input is not a deployable archive. The file is only checked if it can be packaged in an archive."},
            {"NLS_DEBUG_PROCESSING","Processing {0}"},
            {"NLS_ERR_FAILED_FOR_INPUT", "{0} Failed with {1} error(s).\n" },
            { "NLS_PARAM_DESC_GRID_DISPLAY", "The flag(true/false) that indicates if the " + "warning,error listing should be done in a grid. Make sure you allow enough " +"width on the console window to ensure that the grid does not wrap." },
            { "NLS_PARAM_DESC_GRID_WIDTH", "The maximum width of the grid. You can use this if you want to limit the " + "width of the grid display (for example, when you have a smaller display). Note: " + "If you specify a smaller width, the grid might not be formed to fit within the " + "width. This is applicable when {0} is true." },
            {"NLS_PARAM_SHOW_ALL", "Display all the warning and errors from trusted third party API's" },

    };

    /**
     * Returns the same array object on every call rather than a copy. ListResourceBundle calls
     * this when it first builds its key lookup map.
     */
    @Override
    protected Object[][] getContents() {
        // NLS_WARN_EXEMPTED_LIST spans many lines between dashed banners, and the *_FOR_INPUT
        // messages end with a newline. Printed output therefore already includes those breaks.
        return CONTENTS;
    }
}
