package unnamed

import android.view.View
import android.view.Window
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat

/**
 * Window helpers for full-screen dialogs: the content draws behind the system bars.
 */
object WindowHelper {

    @JvmStatic
    fun enableEdgeToEdge(window: Window) {
        WindowCompat.setDecorFitsSystemWindows(window, false)
    }

    @JvmStatic
    fun getInsetsController(window: Window, view: View): WindowInsetsControllerCompat =
        WindowCompat.getInsetsController(window, view)
}
