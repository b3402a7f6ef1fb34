package unnamed;

import java.util.Timer;
import java.util.TimerTask;

public class ClickUtils {
    /**
     * Only startTimer sets this back to true, every 100 ms; other code sets it to false.
     */
    public static volatile boolean canClick = true;
    /**
     * Paces the frames of a dragged control: the page sends when it finds this true and sets it
     * false, and the page sets it true again once the drag ends or a frame may go.
     */
    public static boolean canSend = true;
    //最后一次点击时间
    private static long lastClickTime;
    private static Timer timer;
    private static TimerTask timerTask;

    /**
     * Can be called when nothing is running; nulling the fields makes a second call do nothing.
     */
    public static void cancelTimer() {
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        if (timer != null) {
            timer.cancel();
            timer.purge();
            timer = null;
        }
    }

    /**
     * True when less than 1000 ms has passed since the previous call. The time is stored even
     * then, so taps spaced under a second keep returning true.
     */
    public static boolean isFastClick() {
        boolean flag = true;
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTime >= 1000)
            flag = false;
        lastClickTime = currentTime;
        return flag;
    }

    /**
     * 开启计时器，重置点击
     */
    public static void startTimer() {
        // Call cancelTimer first; only the newest timer and task can be cancelled later.
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                canClick = true;
            }
        };
        timer.schedule(timerTask, 0, 100);
    }
}
