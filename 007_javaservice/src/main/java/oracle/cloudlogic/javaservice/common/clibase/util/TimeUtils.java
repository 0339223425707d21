package oracle.cloudlogic.javaservice.common.clibase.util;

/**
 * Time helpers of the framework.
 */
public class TimeUtils {

    /**
     * Spells out a duration, e.g. 93784000 gives "1 day, 2 hours, 3 minutes, 4 seconds". Parts
     * that are zero are left out; withMillis adds the milliseconds.
     */
    public static String millisToLongDHMS(long millis, boolean withMillis) {
        // Days are not capped: 40 days stays "40 days".
        long[] amounts = {millis / 86400000L, (millis / 3600000L) % 24, (millis / 60000L) % 60,
                          (millis / 1000L) % 60, millis % 1000 };
        String[] units = {"day", "hour", "minute", "second", "millisecond" };
        StringBuilder sb = new StringBuilder();
        int count = withMillis ? 5 : 4;
        for (int i = 0; i < count; i++) {
            if (amounts[i] != 0) {
                if (sb.length() > 0) {
                    sb.append(", ");
                }
                sb.append(amounts[i]).append(' ').append(units[i]).append(amounts[i] == 1 ? "" : "s");
            }
        }
        // Zero, or less than a second without millis, gives "0 seconds"; with millis it gives "0
        // milliseconds".
        if (sb.length() == 0) {
            sb.append("0 ").append(units[count - 1]).append('s');
        }
        return sb.toString();
    }
}
