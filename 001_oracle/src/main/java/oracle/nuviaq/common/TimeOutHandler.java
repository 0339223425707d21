/*
 * Keeps a process-wide registry of timed actions keyed by handle and times them out when polled.
 * register starts or restarts an action's clock by setting its start time to now.
 * checkTimeOutHandlers then walks every registered handler and calls handleTimeOut on any action
 * that is past its limit and does not yet report itself timed out. A handler stays registered
 * until remove is called. The concurrent map lets register and remove run while a poll is
 * iterating.
 */
package oracle.nuviaq.common;

import java.util.Date;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Logger;

public class TimeOutHandler {

    private TimeOutable currentAction;
    private String handle;

    private static Logger logger = Logger.getLogger("oracle.nuviaq");

    private static Map<String, TimeOutHandler> handlers = new ConcurrentHashMap<String, TimeOutHandler>();

    private static Map<String, TimeOutHandler> getHandlers() {
        return handlers;
    }

    /**
     * Registering an existing handle reuses its handler but swaps in the new action and resets the
     * start time.
     */
    public static void register(final String handle, final TimeOutable action) {
        TimeOutHandler handler = getHandlers().get(handle);
        if (handler == null) {
            handler = new TimeOutHandler();
            handler.init(handle, action);
            getHandlers().put(handle, handler);
        } else {
            handler.init(handle, action);
        }
    }

    public static void remove(final String handle) {
        getHandlers().remove(handle);
    }

    public static void checkTimeOutHandlers() {
        for (TimeOutHandler handler : getHandlers().values()) {
            try {
                // A RuntimeException from one action is logged, so the remaining handlers are
                // still checked.
                handler.checkAndTimeOut();
            } catch (RuntimeException e) {
                logger.warning("Runtime Exception during timeout handling");
                logger.warning(e.getMessage());
            }
        }
    }

    private void init(final String id, final TimeOutable action) {
        currentAction = action;
        currentAction.setStartTime((new Date()).getTime());
        handle = id;
    }

    /**
     * Formats milliseconds as hours:mm:ss:mmm with unpadded hours; for example, 3723045 gives rem
     * 3723, sec 3, hours 1, min 62-60=2 and mills 45, so the result is "1:02:03:045".
     */
    private String formatTime(long time) {
        String result = "";
        String zero = "0";
        String sep = ":";
        long mills = time % 1000;
        long rem = time / 1000;
        long sec = rem % 60;
        long hours = rem / 3600;
        long min = (rem / 60) - (hours * 60);
        result += hours + sep;
        if (min < 10) {
            result += zero;
        }
        result += min + sep;
        if (sec < 10) {
            result += zero;
        }
        result += sec + sep;
        if (mills < 10) {
            result += zero;
        }
        if (mills < 100) {
            result += zero;
        }
        result += mills;
        return result;
    }

    private String getHandle() {
        return handle;
    }

    private void checkAndTimeOut() {
        if (currentAction.isTimedOut()) {
            return;
        }
        long currentTime = (new Date()).getTime();
        long elapsed = (currentTime - currentAction.getStartTime());
        // The comparison is strict, so an elapsed time equal to the limit does not fire; unless
        // handleTimeOut makes isTimedOut true, it is called again on every later poll.
        if (elapsed > currentAction.timeOutLimit()) {
            logger.warning("Attempting time out of: " + getHandle() + " / " + currentAction.toString());
            logger.warning("Elapsed time of " + formatTime(elapsed) + " is greater than time out limit of " + formatTime(currentAction.timeOutLimit()));
            currentAction.handleTimeOut();
        }
    }
}
