package unnamed

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Status-bar and system-bar helpers: the pages draw behind a transparent status bar and push
 * their title bars down by the bar's height themselves.
 */
object StatusBarInsets {

    /** Lays the page out behind a transparent status bar. */
    fun setStatusBarTranslucent(activity: Activity?) {
        val window = activity?.window ?: return
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = Color.TRANSPARENT
    }

    fun enableEdgeToEdge(activity: Activity?) {
        val window = activity?.window ?: return
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.TRANSPARENT
    }

    /** Light bars take dark icons; the pages here are dark, so callers pass false. */
    fun systemBarLightMode(activity: Activity?, light: Boolean) {
        val window = activity?.window ?: return
        val controller = WindowCompat.getInsetsController(window, window.decorView)
        controller.isAppearanceLightStatusBars = light
        controller.isAppearanceLightNavigationBars = light
    }

    fun getStatusBarHeight(context: Context?): Int {
        val res = (context ?: return 0).resources
        val id = res.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) res.getDimensionPixelSize(id) else 0
    }

    /** Moves [view] below the status bar, [extraDp] further down. */
    fun setStatusBarMarginAndHeight(view: View?, extraDp: Float, context: Context?) {
        view ?: return
        val lp = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        lp.topMargin = getStatusBarHeight(context) + dp(context, extraDp)
        view.layoutParams = lp
    }

    fun setStatusBarTopMargin(view: View?, context: Context?) {
        view ?: return
        val lp = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        lp.topMargin = getStatusBarHeight(context)
        view.layoutParams = lp
    }

    /** Gives [view] a top padding of the status bar and a height of the bar plus [heightDp]. */
    fun setStatusBarPaddingAndHeight(view: View?, context: Context?, heightDp: Float) {
        view ?: return
        val bar = getStatusBarHeight(context)
        view.setPadding(view.paddingLeft, bar, view.paddingRight, view.paddingBottom)
        val lp = view.layoutParams ?: return
        lp.height = bar + dp(context, heightDp)
        view.layoutParams = lp
    }

    fun applyContentSystemBarInsets(activity: Activity?) {
        val content = activity?.findViewById<View>(android.R.id.content) ?: return
        applyContentSystemBarInsets(content)
    }

    /** Pads [view] by the system bars (top, sides and bottom) whenever the insets change. */
    fun applyContentSystemBarInsets(view: View?) {
        view ?: return
        val start = intArrayOf(view.paddingLeft, view.paddingTop, view.paddingRight, view.paddingBottom)
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(start[0] + bars.left, start[1] + bars.top, start[2] + bars.right, start[3] + bars.bottom)
            insets
        }
        ViewCompat.requestApplyInsets(view)
    }

    /** Pads [view] by the side and bottom system bars only; the page handles the status bar. */
    fun applyContentSideInsets(view: View?) {
        view ?: return
        val start = intArrayOf(view.paddingLeft, view.paddingRight, view.paddingBottom)
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(start[0] + bars.left, v.paddingTop, start[1] + bars.right, start[2] + bars.bottom)
            insets
        }
        ViewCompat.requestApplyInsets(view)
    }

    /** Keeps [view] above the navigation bar. */
    fun applyBottomSystemBarMargin(view: View?) {
        view ?: return
        val lp = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        val base = lp.bottomMargin
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            (v.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                it.bottomMargin = base + bars.bottom
                v.layoutParams = it
            }
            insets
        }
        ViewCompat.requestApplyInsets(view)
    }

    private fun dp(context: Context?, value: Float): Int {
        val metrics = (context ?: return value.toInt()).resources.displayMetrics
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, metrics).toInt()
    }
}
