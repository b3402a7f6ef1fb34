/*
 * Shows a saved effect's name, save time and real-time parameters, with three actions below. The
 * parameters come from parsing the effect's stored JSON as a GM16RealtimeBean; when that yields
 * null, those lines keep the layout's own text. Each action's listener is read when it is clicked,
 * so listeners may be set even after show.
 */
package unnamed

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.TimeUtils
import soldafen.nginx.annularlight.R
import soldafen.nginx.annularlight.entity.zy.GM16RealtimeBean
import java.util.Date

/**
 * GM16 实时收藏详情: a saved real-time parameter set (angle, loops, time), with invoke, rename and
 * delete. Each action runs its listener, if set, then closes; a tap beside them closes with no
 * action. setData must come before show: the texts are drawn once, when the view is built.
 */
class FavoritesDialog : DialogFragment() {
    /**
     * Stays null until setData; while null, all five info texts are left as inflated.
     */
    private var effect: Effect? = null
    private var deleteListener: (() -> Unit)? = null
    private var invokeListener: (() -> Unit)? = null
    private var renameListener: (() -> Unit)? = null

    fun setData(effect: Effect) {
        this.effect = effect
    }

    fun setOnDeleteListener(function: () -> Unit) {
        deleteListener = function
    }

    fun setOnInvokeListener(function: () -> Unit) {
        invokeListener = function
    }

    fun setOnRenameListener(function: () -> Unit) {
        renameListener = function
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The title feature must be requested before the dialog's content is set, so it is done
        // while the view is built.
        dialog!!.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        val binding = DialogGm16FavoritesBinding.inflate(inflater, container, false)
        effect?.let { effect ->
            binding.text1.text = effect.collectName
            // dataTime is taken as epoch milliseconds and formatted in TimeUtils' default pattern.
            binding.text2.text = TimeUtils.date2String(Date(effect.dataTime))
            val bean = GsonUtils.fromJson(effect.effectString, GM16RealtimeBean::class.java)
            if (bean != null) {
                binding.text3.text = getString(R.string.operating_angle_with_unit) + ": " + bean.angle
                binding.text4.text = bean.loopTimes.toString()
                binding.text5.text = bean.time.toString() + "s"
            }
        }
        // Each action sets its label and a click handler that runs the listener, then dismisses.
        action(binding.text6, R.string.favorites_invoking) { invokeListener?.invoke() }
        action(binding.text7, R.string.favorites_rename) { renameListener?.invoke() }
        action(binding.text8, R.string.favorites_action_delete) { deleteListener?.invoke() }
        binding.root.setOnClickListener { dismiss() }
        return binding.root
    }

    private fun action(view: TextView, text: Int, run: () -> Unit) {
        view.setText(text)
        view.setOnClickListener {
            run()
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        val window = dialog!!.window!!
        // With no dim and a full-screen window, only the translucent background darkens what lies
        // behind.
        window.setDimAmount(0f)
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // translucent dark background, as the other favourites dialogs
        window.setBackgroundDrawable(ColorDrawable(0xCC303030.toInt()))
    }
}
