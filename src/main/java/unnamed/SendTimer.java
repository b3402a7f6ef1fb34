package unnamed;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Paces the writes of a control that is being dragged: while the timer runs it re-arms canSend
 * every 100 ms, and the page sends one frame each time it finds canSend armed (as ClickUtils
 * does for clicks with canClick).
 */
public class SendTimer {
    public static volatile boolean canSend = true;
    private static Timer timer;

    public static void startTimer() {
        cancelTimer();
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                canSend = true;
            }
        }, 0, 100);
    }

    /** Can be called when nothing runs. */
    public static void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer.purge();
            timer = null;
        }
    }
}
