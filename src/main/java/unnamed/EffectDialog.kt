/*
 * Full-screen, transparent dialog that shows a saved timelapse effect and offers delete, invoke
 * and rename actions. setData stores the Effect and parses its JSON string into a
 * GM16TimelapseBean. onCreateView then inflates the binding and copies both into the text views
 * once. The view is filled only at that point, so setData and the listener setters must be called
 * before the dialog is shown. Each action button calls its listener if one is set, then closes the
 * dialog.
 */
package unnamed

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.TimeUtils
import java.util.Date
import java.util.Objects
import soldafen.nginx.annularlight.R
import soldafen.nginx.annularlight.entity.zy.GM16TimelapseBean

class EffectDialog : DialogFragment() {
    private var binding: DialogGm16TimelapseFavoritesBinding? = null
    private var gm16Bean: GM16TimelapseBean? = null
    private var effect: Effect? = null
    private var background: Drawable? = null
    private var onInvokeListener: OnInvokeListener? = null
    private var onDeleteListener: OnDeleteListener? = null
    private var onRenameListener: OnRenameListener? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Window features must be requested before any content is added, so this comes before
        // inflating the binding.
        Objects.requireNonNull(dialog)!!
            .window!!.requestFeature(Window.FEATURE_NO_TITLE)
        binding = DialogGm16TimelapseFavoritesBinding.inflate(inflater, container, false)
        // initView reads effect and gm16Bean only here, so data set after this point never reaches
        // the screen.
        initView()
        initEvent()
        return binding!!.root
    }

    override fun onStart() {
        super.onStart()
        // The window layout is applied here rather than in onCreateView, so it takes effect each
        // time the dialog starts.
        fillTheInterface()
    }

    /**
     * fill the interface
     */
    private fun fillTheInterface() {
        Objects.requireNonNull(dialog)!!.window!!.setDimAmount(0f)
        // -1 is MATCH_PARENT, so the dialog window covers the whole screen in both directions.
        dialog!!.window!!.setLayout(-1, -1)
        // Falls back to a transparent drawable when no background is held, so only the layout's
        // own views show.
        if (background == null) {
            background = ColorDrawable(Color.TRANSPARENT)
        }
        dialog!!.window!!.setBackgroundDrawable(background)
    }

    /**
     * fill the views with the effect's information
     */
    private fun initView() {
        if (effect != null) {
            binding!!.textViewV.text = effect!!.collectName
            binding!!.textViewR2.text =
                TimeUtils.date2String(Date(effect!!.dataTime))
            if (gm16Bean != null) {
                // An angle of 90 is shown as "90°".
                binding!!.textViewZ.text =
                    String.format("%d°", gm16Bean!!.angle)
                binding!!.textViewT.text =
                    if (gm16Bean!!.direction == 0) getString(R.string.anticlockwise) else getString(R.string.clockwise)
                var shutterSpeed: String?
                shutterSpeed =
                    if (gm16Bean!!.shutterSpeed == 1) "CAM" else unnamed.TimeUtils.getSafeTime(gm16Bean!!.shutterSpeed)
                binding!!.textViewB0.text = shutterSpeed
                binding!!.textViewD0.text =
                    unnamed.TimeUtils.getSafeTime(gm16Bean!!.frameTime)
                binding!!.textViewX.text =
                    gm16Bean!!.numOfShots.toString()
            }
        }
    }

    /**
     * event
     */
    private fun initEvent() {
        // The delete, invoke and rename buttons share one pattern: call the listener if present,
        // log, then dismiss. A missing listener still closes the dialog.
        binding!!.imageViewM.setOnClickListener { v: View? ->
            if (onDeleteListener != null) {
                onDeleteListener!!.onDelete()
            }
            LogUtils.e("删除")
            dismiss()
        }
        binding!!.textViewU.setOnClickListener { v: View? ->
            if (onInvokeListener != null) {
                onInvokeListener!!.onInvoke()
            }
            LogUtils.e("调用")
            dismiss()
        }
        binding!!.imageViewO.setOnClickListener { v: View? ->
            if (onRenameListener != null) {
                onRenameListener!!.onRename()
            }
            LogUtils.e("重命名")
            dismiss()
        }
        // Tapping the outer layout only dismisses, with no callback.
        binding!!.constraintLayoutC.setOnClickListener { v: View? -> dismiss() }
    }

    fun setData(effect: Effect) {
        this.effect = effect
        // effectString must be JSON matching GM16TimelapseBean. The parsed bean is cached here and
        // read later by initView.
        gm16Bean = GsonUtils.fromJson(
            effect.effectString,
            GM16TimelapseBean::class.java
        )
    }

    fun setOnDeleteListener(onDeleteListener: OnDeleteListener?) {
        this.onDeleteListener = onDeleteListener
    }

    fun setOnInvokeListener(onInvokeListener: OnInvokeListener?) {
        this.onInvokeListener = onInvokeListener
    }

    fun setOnRenameListener(onRenameListener: OnRenameListener?) {
        this.onRenameListener = onRenameListener
    }
}
