/*
 * Fades a view in and out through its ViewPropertyAnimator on a hardware layer: initAnimator hides
 * it at alpha 0, animateShow raises alpha to 1, and animateDismiss lowers it to 0 only while
 * isDismissing is unset.
 */
package unnamed;

import android.view.View;

public class FadeAnimator extends BaseAnimator {
    public FadeAnimator(View view, int duration) {
        super(view, duration);
    }

    @Override
    public void animateDismiss() {
        if (!this.isDismissing) {
            this.prepareDismissAnimator(this.view.animate().alpha(0.0F).setDuration(this.duration).withLayer()).start();
        }
    }

    @Override
    public void animateShow() {
        this.view.animate().alpha(1.0F).setDuration(this.duration).withLayer().start();
    }

    @Override
    public void initAnimator() {
        this.view.setAlpha(0.0F);
    }
}
