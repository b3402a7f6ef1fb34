/*
 * A full-screen, transparent dialog fragment that keeps its own showing flag, so that repeated
 * show requests are ignored. Each guarded show path checks that flag, whether the fragment is
 * added, and the tag lookup. It then marks the fragment as showing and hands off to
 * DialogFragment. dismiss and onDismiss set the flag back. onStart restyles the window on every
 * start.
 */
package unnamed

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.blankj.utilcode.util.LogUtils

open class BaseDialogFragment : DialogFragment() {
    /**
     * Read only while no drawable is cached, so a change made after the first start has no effect
     * unless setBackgroundDrawable replaces the drawable.
     */
    var backgroundColor: Int? = null
    private var backgroundDrawable: Drawable? = null

    companion object FragmentCompanion {
        @JvmStatic
        val DEFAULT_BACKGROUND_COLOR = Color.TRANSPARENT
    }

    private var onCancelListener: (() -> Unit)? = null
    private var onDismissListener: (() -> Unit)? = null

    /**
     * Starts true, so a new instance counts as not showing, and isShowing returns false until a
     * show path runs.
     */
    private var dismissed = true

    protected fun isDismissed(): Boolean = dismissed

    protected fun setDismissed(value: Boolean) {
        dismissed = value
    }

    /**
     * Every show path calls this before handing off to the base class. A second show request made
     * while the commit is still pending is then rejected by the guard.
     */
    protected open fun markShowing() {
        dismissed = false
    }

    /**
     * The flag is cleared before dismissing, so isShowing is false even if the call throws. The
     * state-loss variant still works after the state has been saved, and exceptions are logged
     * rather than rethrown.
     */
    override fun dismiss() {
        dismissed = true
        try {
            super.dismissAllowingStateLoss()
        } catch (e: Exception) {
            Log.e("SceneViewModel", "FullscreenDialog dismiss exception-->" + e)
        }
    }

    fun isShowing(): Boolean = !isDismissed()

    override fun onCancel(dialog: android.content.DialogInterface) {
        super.onCancel(dialog)
        onCancelListener?.invoke()
    }

    /**
     * Calls the base state-loss dismissal rather than super.onDismiss, then sets the flag, so the
     * listener sees the fragment as already dismissed.
     */
    override fun onDismiss(dialog: android.content.DialogInterface) {
        super.dismissAllowingStateLoss()
        // 同步设置isDismissed标志，确保与系统状态一致
        dismissed = true
        onDismissListener?.invoke()
    }

    /**
     * The dialog window exists by this point, and the styling is reapplied on every start.
     */
    override fun onStart() {
        super.onStart()
        fillTheInterface()
    }

    /**
     * The match depends only on the message text. A null message counts as not already added.
     */
    private fun isFragmentAlreadyAdded(e: IllegalStateException): Boolean {
        val msg = e.message
        return msg != null && msg.contains("already added", ignoreCase = true)
    }

    /**
     * Any fragment found under the tag blocks the show, even if it is not this one. A null tag
     * skips that lookup.
     */
    private fun isShowingOrAdded(manager: FragmentManager, tag: String?): Boolean {
        return !dismissed || isAdded || (tag != null && manager.findFragmentByTag(tag) != null)
    }

    // fillTheInterface函数处理全屏时的样式
    private fun fillTheInterface() {
        // The !! assertions throw if no dialog or window exists. Because the dialog is not
        // cancelable, back presses and outside touches do not cancel it.
        val window = dialog!!.window
        dialog!!.setCancelable(false)
        configureSystemBars(window!!)
        window.setDimAmount(0f)
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // The drawable is chosen only once. For example, backgroundColor 0x80000000 before the
        // first start gives a half-transparent ColorDrawable, and a null color gives a transparent
        // one.
        if (backgroundDrawable == null) {
            backgroundDrawable = backgroundColor?.let { ColorDrawable(it) } ?: ColorDrawable(DEFAULT_BACKGROUND_COLOR)
        }
        window.setBackgroundDrawable(backgroundDrawable)
    }

    // The window is full-screen and transparent: a dialog built in code lays its views on this panel.
    protected fun addPanel(root: ViewGroup): LinearLayout = LinearLayout(requireContext()).apply {
        orientation = LinearLayout.VERTICAL
        gravity = Gravity.CENTER
        // The literal is a Long because its top byte of 0xFF pushes it past Int.MAX_VALUE. toInt
        // keeps the same 32 ARGB bits, with full alpha.
        setBackgroundColor(0xFF2C2C2E.toInt())
        root.addView(this)
    }

    /**
     * Takes effect on the next onStart and overrides whatever backgroundColor would produce.
     */
    fun setBackgroundDrawable(drawable: Drawable) {
        this.backgroundDrawable = drawable
    }

    // 设置系统状态栏
    private fun configureSystemBars(window: android.view.Window) {
        WindowHelper.enableEdgeToEdge(window)
        // Clearing the translucent flags and adding FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS lets the
        // window paint the bar backgrounds itself.
        window.clearFlags(
            android.view.WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS or
                    android.view.WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION
        )
        window.addFlags(android.view.WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        val controller = WindowHelper.getInsetsController(window, window.decorView)
        // false turns off the light appearance, so the bar icons are drawn light.
        controller.isAppearanceLightStatusBars = false
        controller.isAppearanceLightNavigationBars = false
    }

    fun setOnDialogCancelListener(listener: () -> Unit) {
        onCancelListener = listener
    }

    fun setOnDialogDismissListener(listener: () -> Unit) {
        onDismissListener = listener
    }

    /**
     * On IllegalStateException, such as a show after the state has been saved, the fallback passes
     * alreadyMarked as true so that the open markShowing is not called twice.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        if (isShowingOrAdded(manager, tag)) return
        markShowing()
        try {
            super.show(manager, tag)
        } catch (e: IllegalStateException) {
            // 已添加时只记录日志，否则改用允许状态丢失的方式添加
            if (isFragmentAlreadyAdded(e)) {
                LogUtils.e(e.message)
                return
            }
            showAllowingStateLossInternal(manager, tag, true)
        }
    }

    open fun showAllowingStateLoss(manager: FragmentManager, tag: String?) {
        if (isShowingOrAdded(manager, tag)) return
        showAllowingStateLossInternal(manager, tag, false)
    }

    // Internal helper method for showAllowingStateLoss and show when markShowing is already done.
    private fun showAllowingStateLossInternal(manager: FragmentManager, tag: String?, alreadyMarked: Boolean) {
        // Only the direct showAllowingStateLoss path still needs to set the flag here.
        if (!alreadyMarked) {
            markShowing()
        }
        try {
            // Reflection writes DialogFragment's private mDismissed and mShownByMe flags. A
            // missing field or denied access is only printed, and the add still goes ahead.
            val dismissedField = DialogFragment::class.java.getDeclaredField("mDismissed")
            dismissedField.isAccessible = true
            dismissedField.set(this, false)
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }

        try {
            val shownByMeField = DialogFragment::class.java.getDeclaredField("mShownByMe")
            shownByMeField.isAccessible = true
            shownByMeField.set(this, true)
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }

        val transaction = manager.beginTransaction()
        transaction.add(this, tag)
        // The commit runs asynchronously, so the dialog appears on a later pass, unlike showNow.
        transaction.commitAllowingStateLoss()
    }

    override fun showNow(manager: FragmentManager, tag: String?) {
        if (isShowingOrAdded(manager, tag)) return
        markShowing()
        // Commits synchronously. There is no fallback, so its exceptions propagate.
        super.showNow(manager, tag)
    }

    /**
     * Unguarded: it marks the fragment showing and returns the base class's commit id.
     */
    override fun show(transaction: androidx.fragment.app.FragmentTransaction, tag: String?): Int {
        markShowing()
        return super.show(transaction, tag)
    }
}
