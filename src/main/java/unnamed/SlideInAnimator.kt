/*
 * Supplies a single 400 ms animator that moves a view horizontally from a root-view-width offset
 * to its resting position, slowing as it arrives.
 */
package unnamed

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator

/**
 * 从右侧滑入
 *
 */
class SlideInAnimator : ViewAnimatorProvider {

    override fun animators(view: View): Array<Animator> {
        ObjectAnimator.ofFloat(view, "translationX",
            view.rootView.width.toFloat(), 0f
        ).run {
            duration = 400L
            interpolator = DecelerateInterpolator(1.8f)
            return arrayOf(this)
        }
    }
}
