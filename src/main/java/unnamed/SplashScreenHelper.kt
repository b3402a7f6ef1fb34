package unnamed

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable

/**
 * Shows the launch screen's background while the first layout is built.
 */
object SplashScreenHelper {

    @JvmStatic
    fun installSplashScreen(activity: Activity) {
        activity.window.setBackgroundDrawable(ColorDrawable(Color.BLACK))
    }
}
