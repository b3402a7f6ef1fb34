/*
 * Lets an action through at most once per interval, measured by wall-clock time; calls are
 * synchronized.
 */
package unnamed;

public class RateLimiter {

    private long   intervalMillis;
    private long lastTimeMillis;

    public RateLimiter(long intervalMillis) {
        this.intervalMillis = intervalMillis;
    }

    public synchronized boolean needToNotify() {
        long nowTimeMillis = System.currentTimeMillis();
        // Because lastTimeMillis starts at 0, the first call passes. With a 1000 ms interval,
        // calls at 5000, 5800 and 6001 give true, false, true. The gap must exceed the interval,
        // and only calls that return true reset the window.
        if(nowTimeMillis - lastTimeMillis > intervalMillis) {

            lastTimeMillis = nowTimeMillis;

            return true;
        }

        return false;
    }

}
