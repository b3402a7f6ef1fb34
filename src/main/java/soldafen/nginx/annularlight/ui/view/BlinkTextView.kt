/*
 * A text view that blinks while its text is exactly "0": setText starts or stops a self-reposting
 * runnable that flips visibility every 500 ms, and any other text leaves it shown.
 */
package soldafen.nginx.annularlight.ui.view

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView

class BlinkTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    var mIsVisible = true

    var mHandler: Handler = Handler()
    var runnable: Runnable = object : Runnable {
        override fun run() {
            mIsVisible = !mIsVisible
            setVisibility(if (mIsVisible) View.VISIBLE else View.INVISIBLE)
            // Reposting itself keeps the toggle going until removeCallbacks runs.
            postDelayed(this, 500)
        }
    }

    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        super.setText(text, type)
        if (text.toString() == "0") {
            // Removing first stops repeated "0" texts from stacking several blink loops.
            removeCallbacks(runnable)
            post(runnable)
        } else {
            visibility = View.VISIBLE
            removeCallbacks(runnable)
        }
    }
}
