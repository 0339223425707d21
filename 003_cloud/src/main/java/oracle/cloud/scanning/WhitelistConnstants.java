/*
 * Shared constants for the scanning command line. The PARAM_ values are the literal option names a
 * user types. Each NLS_ value equals its own constant name, so it acts as a lookup key for a
 * localized message and is not display text. Extending ScanningConstants gives implementers both
 * sets of constants through one interface.
 */
package oracle.cloud.scanning;

public interface WhitelistConnstants extends ScanningConstants
{
    String BUILD_NO = "Tue Mar 12 13:29:09 PDT 2013";

    /**
     * Plain integer; nothing in this interface ties it to PARAM_GRID_WIDTH.
     */
    int DEF_GRID_WIDTH = 100;

    String PARAM_GRID_DISPLAY = "grid";

    /**
     * Option names are short lowercase words, unlike the NLS_PARAM_ keys that describe them.
     */
    String PARAM_SUMMARY = "includesummary";
    String PARAM_SHOW_ALL = "showall";
    String PARAM_GRID_WIDTH = "gridwidth";

    String NLS_PARAM_SUMMARY = "NLS_PARAM_SUMMARY";
    String NLS_PARAM_SHOW_ALL = "NLS_PARAM_SHOW_ALL";

    String NLS_CMD_SCAN = "NLS_CMD_SCAN";
    
    String NLS_PARAM_CONFIG = "NLS_PARAM_CONFIG";
    String NLS_PARAM_FAIL_ON_WARNING = "NLS_PARAM_FAIL_ON_WARNING";
    

    String NLS_CMD_LOG = "NLS_CMD_LOG";
    String NLS_CMD_SCAN_NOTE = "NLS_CMD_SCAN_NOTE";
    String NLS_TIP_INPUT_FILES_AT_END = "NLS_TIP_INPUT_FILES_AT_END";

    /**
     * Message keys for the per-severity totals, paired with the NLS_INFO_ outcome keys below.
     */
    String NLS_EX_ERROR_COUNTS = "NLS_EX_ERROR_COUNTS";
    String NLS_EX_WARNING_COUNTS = "NLS_EX_WARNING_COUNTS";
    String NLS_EX_HINTS_COUNTS = "NLS_EX_HINTS_COUNTS";

    String NLS_INFO_ALL_SUCCEEDED = "NLS_INFO_ALL_SUCCEEDED";
    String NLS_INFO_ALL_NOT_SUCCEEDED = "NLS_INFO_ALL_NOT_SUCCEEDED";
    String NLS_INFO_FAIL_AS_FAIL_ON_WARNING = "NLS_INFO_FAIL_AS_FAIL_ON_WARNING";


    String NLS_WARN_EXEMPTED_LIST = "NLS_WARN_EXEMPTED_LIST";
    String NLS_WARN_NON_ARCHIVE = "NLS_WARN_NON_ARCHIVE";

    String NLS_DEBUG_PROCESSING = "NLS_DEBUG_PROCESSING";

    String NLS_ERR_FAILED_FOR_INPUT = "NLS_ERR_FAILED_FOR_INPUT";
    String NLS_ERR_WARNING_FOR_INPUT = "NLS_ERR_WARNING_FOR_INPUT";
    String NLS_HINT_WARNING_FOR_INPUT = "NLS_HINT_WARNING_FOR_INPUT";

    /**
     * Description keys for the two grid options, kept apart from the NLS_PARAM_ keys above.
     */
    String NLS_PARAM_DESC_GRID_DISPLAY = "NLS_PARAM_DESC_GRID_DISPLAY";
    String NLS_PARAM_DESC_GRID_WIDTH = "NLS_PARAM_DESC_GRID_WIDTH";
}
