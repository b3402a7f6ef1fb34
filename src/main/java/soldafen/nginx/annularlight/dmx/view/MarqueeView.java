/*
 * Makes a horizontal auto-scrolling list. While running, a Choreographer frame callback scrolls
 * the RecyclerView by frameStep pixels and reposts itself after intervalMillis. startMarquee
 * begins the loop once and sets the interval. stopMarquee, also called on detach, clears the
 * running flag and removes the pending callback.
 */
package soldafen.nginx.annularlight.dmx.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Choreographer;

import androidx.recyclerview.widget.RecyclerView;

import java.util.concurrent.atomic.AtomicBoolean;

public class MarqueeView extends RecyclerView {
    private Handler handler;
    private final AtomicBoolean running = new AtomicBoolean(false);
    private Choreographer.FrameCallback frameCallback;
    /**
     * Static, so the interval and step are shared by every MarqueeView; setting them on one
     * instance changes them for all.
     */
    private static long intervalMillis = 250L;
    private static int frameStep = 10; // 每帧滚动10px

    public MarqueeView(Context context) {
        super(context);
        init();
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MarqueeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    @SuppressLint("HandlerLeak")
    private void init() {
        handler = new Handler(Looper.getMainLooper());
        frameCallback = new Choreographer.FrameCallback() {
            @Override
            public void doFrame(long frameTimeNanos) {
                // The running check ends the repost chain even if a callback still fires after
                // stopMarquee.
                if (running.get()) {
                    smoothScrollBy(frameStep, 0);
                    Choreographer.getInstance().postFrameCallbackDelayed(this, intervalMillis);
                }
            }
        };
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopMarquee();
    }

    /**
     * The float is truncated, so 250.9 becomes 250 ms.
     */
    public void setIntervalMillis(float in) {
        intervalMillis = (long) in;
    }

    public void setPerFrame(int in) {
        frameStep = in;
    }

    /**
     * Calling again while running posts no second callback and only updates the interval, which
     * takes effect from the next repost.
     */
    public void startMarquee(float in) {
        if (!running.get()) {
            running.set(true);
            Choreographer.getInstance().postFrameCallback(frameCallback);
        }
        setIntervalMillis(in);
    }

    public void stopMarquee() {
        running.set(false);
        Choreographer.getInstance().removeFrameCallback(frameCallback);
        handler.removeCallbacksAndMessages(null);
    }


}
