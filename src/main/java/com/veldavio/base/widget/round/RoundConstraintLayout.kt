/*
 * Wraps a ConstraintLayout around a RoundViewDelegate built from the same attributes, refreshing
 * the delegate after each layout and optionally measuring itself square.
 */
package com.veldavio.base.widget.round

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import soldafen.nginx.annularlight.ui.view.round.RoundViewDelegate

class RoundConstraintLayout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0)
    : ConstraintLayout(context, attrs, defStyleAttr) {

    val delegate = RoundViewDelegate(this, context, attrs)

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (delegate.isRadiusHalfHeight) {
            // Recomputed on every layout so the radius follows the current height; for example, 48
            // px high gives 24.
            delegate.cornerRadius = height / 2
        } else {
            delegate.setBgSelector()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Uses the size from the previous pass, so the first measure, with width and height still
        // 0, falls through to normal measuring. Later passes force both sides to the larger one,
        // so 120x80 measures exactly 120x120.
        if (delegate.isWidthHeightEqual && width > 0 && height > 0) {
            val widthSize = width.coerceAtLeast(height)
            val widthMeasureSpec2 = MeasureSpec.makeMeasureSpec(widthSize, MeasureSpec.EXACTLY)
            val heightMeasureSpec2 = widthMeasureSpec2
            super.onMeasure(widthMeasureSpec2, heightMeasureSpec2)
            return
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}
