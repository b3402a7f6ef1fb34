/*
 * Runs a one-shot timeout on an Android Handler. Starting it posts a task after the delay,
 * cancelling or reporting a response removes that task, and if the task runs, the listener gets
 * the stored id, plus the MAC address when the timer was started with one.
 */
package soldafen.nginx.annularlight.dmx;

import android.os.Handler;

public class TimeoutTimer {

    // 延时时间

    private static long timeoutMillis = 7000L;

    private Handler handler;

    private Runnable timeoutTask;

    private ResultStateListener listener;

    /**
     * Holds -1 until the first start; each start overwrites it.
     */
    private  int timeoutId=-1;
    private String macAddress = null;


    /**
     * The delay goes into a static field, so the most recently constructed instance sets it for
     * every instance. new Handler() binds to the current thread's looper, so that thread needs
     * one.
     */
    public TimeoutTimer(int timeoutMillis) {

        TimeoutTimer.timeoutMillis = timeoutMillis;
        handler = new Handler();
        timeoutTask = new Runnable() {
            @Override
            public void run() {
                onTimeout();
            }
        };

    }



    // 处理timeout事件
    private void onTimeout() {

        // Without a listener, a timeout that fires reports nothing.
        if(listener!=null) {
            // A MAC is reported only for the latest start made through startTimeoutTimerMac.
            if(macAddress!=null) {
                listener.timeOutMac(timeoutId,macAddress);
            }else{
                listener.timeOut(timeoutId);
            }
        }

    }

    // 取消超时计时器
    public void cancelTimeoutTimer() {
        handler.removeCallbacks(timeoutTask);
    }

    // 处理下位机回复的响应
    public void onResponseReceived() {
        cancelTimeoutTimer();
    }

    public TimeoutTimer setResultStateListener(ResultStateListener listener) {
        this.listener= listener;
        return this;
    }

    public void startTimeoutTimer(int id) {
        this.timeoutId =id;
        this.macAddress = null;
        // Starting again replaces any pending callback.
        handler.removeCallbacks(timeoutTask);
        handler.postDelayed(timeoutTask,timeoutMillis);
    }
    /**
     * Stores the address so that a timeout is reported through timeOutMac.
     */
    public void startTimeoutTimerMac(int id,String macAdress) {
        this.timeoutId =id;
        this.macAddress = macAdress;
        handler.postDelayed(timeoutTask,timeoutMillis);
    }
    public interface ResultStateListener{
        void  timeOut(int id);
        void  timeOutMac(int id,String macAddress);
    }

}
