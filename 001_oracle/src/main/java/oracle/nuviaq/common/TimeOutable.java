/*
 * Contract for actions that TimeOutHandler clocks in milliseconds and times out.
 */
package oracle.nuviaq.common;

public interface TimeOutable {

    public void handleTimeOut();

    public boolean isTimedOut();

    public long timeOutLimit();
    public long getStartTime();

    public void setStartTime(final long myStartTime);
}
