package unnamed

import android.util.Log
import java.io.File
import java.io.PrintWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Writes the stack trace of a crash to a file in [dir] ("crash-<time>.txt"), then hands the crash
 * on to the handler that was there before, so the app still stops as usual.
 */
class CrashHandler(private val dir: String?) : Thread.UncaughtExceptionHandler {

    // A handler installed again (a new main page) wraps the original one, not the last crash handler.
    private val previous: Thread.UncaughtExceptionHandler? =
        Thread.getDefaultUncaughtExceptionHandler().let { if (it is CrashHandler) it.previous else it }

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        try {
            if (dir != null) {
                val folder = File(dir)
                folder.mkdirs()
                val name = "crash-" + SimpleDateFormat("yyyyMMdd-HHmmss", Locale.US).format(Date()) + ".txt"
                PrintWriter(File(folder, name)).use { out ->
                    out.println("thread: ${thread.name}")
                    throwable.printStackTrace(out)
                }
            }
        } catch (e: Exception) {
            Log.e("CrashHandler", "crash log not written", e)
        }
        previous?.uncaughtException(thread, throwable)
    }
}
