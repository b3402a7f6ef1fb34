/*
 * Copies the frames of an AnimationDrawable into a drawable that tells its subclass, through
 * onAnimationFinish, when one full pass of the frames should be over. The constructor copies each
 * frame with its duration in order, getTotalDuration sums those durations, and start posts the
 * finish callback delayed by that sum.
 */
package unnamed;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;

public abstract class OneShotAnimationDrawable extends AnimationDrawable {

    Handler handler;

    public OneShotAnimationDrawable(AnimationDrawable aniDrawable, boolean isOneShot) {
        setOneShot(isOneShot);
        for (int i = 0; i < aniDrawable.getNumberOfFrames(); i++) {
            Drawable drawable = aniDrawable.getFrame(i);
            int duration = aniDrawable.getDuration(i);
            addFrame(drawable, duration);
        }
    }

    @Override
    public long getTotalDuration() {
        long duration = 0;
        for (int i = 0; i < getNumberOfFrames(); i++) {
            duration += getDuration(i);
        }
        return duration;
    }

    @Override
    public void start() {
        super.start();
        // Handler() binds to the calling thread's Looper, so start must be called on a thread that
        // has one, and onAnimationFinish runs on that thread.
        handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                onAnimationFinish();
            }
        }, getTotalDuration());
    }

    public abstract void onAnimationFinish();
}
