package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import java.util.List;

/**
 * Helper class that plays animators together, padded by a no-op animator spanning the longest
 * start delay plus duration.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class AnimatorUtils {
    /**
     * The caller's list is mutated and must support add(0, …). Example: 100 delay plus 300
     * duration, and 0 plus 500, give a 500 ms no-op animator. ofInt(0, 0) animates nothing and
     * only pads the set's duration.
     */
    public static void playTogether(@NonNull AnimatorSet animatorSet, @NonNull List<Animator> animatorList) {
        // Find the animator with longest duration and delay.
        long maxDuration = 0L;
        for (int i = 0, size = animatorList.size(); i < size; i++) {
            Animator animator = animatorList.get(i);
            maxDuration = Math.max(maxDuration, animator.getStartDelay() + animator.getDuration());
        }

        // Create a dummy animator with max duration.
        Animator dummyAnimator = ValueAnimator.ofInt(0, 0);
        dummyAnimator.setDuration(maxDuration);
        animatorList.add(0, dummyAnimator);

        // Play all animators.
        animatorSet.playTogether(animatorList);
    }
}
