package unnamed;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

/**
 * Animatable that can also notify registered callbacks when the animation starts and ends.
 */
public interface AnimatableWithCallbacks extends Animatable {

    void clearAnimationCallbacks();

    void registerAnimationCallback(@NonNull AnimationCallback callback);

    /**
     * @return {@code true} if the callback was removed by this method or {@code false} if it wasn't present
     */
    boolean unregisterAnimationCallback(@NonNull AnimationCallback callback);

    /**
     * Both methods default to doing nothing, so subclasses override only what they need.
     */
    abstract class AnimationCallback {

        /**
         * Called when the animation starts.
         */
        public void onAnimationStart(Drawable drawable) {}

        /**
         * Called when the animation ends.
         */
        public void onAnimationEnd(Drawable drawable) {}
    }
}
