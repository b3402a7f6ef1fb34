package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import soldafen.nginx.annularlight.R

/**
 * GM16 运行角度输入: the angle the head turns through, in degrees (0 to 360). The positive button
 * runs its listener, which reads getAngle, then closes; the negative button only closes.
 */
class AngleDialog : BaseDialogFragment() {
    private var binding: DialogGm16AngleBinding? = null
    private var angle = 0
    private var positiveButtonListener: (() -> Unit)? = null

    fun setAngle(angle: Int) {
        this.angle = angle
    }

    /**
     * The number in the field, or the angle last set while the field is blank or not shown.
     */
    fun getAngle(): Int {
        val text = binding?.editText?.text?.toString().orEmpty()
        return if (text.isBlank()) angle else text.toInt()
    }

    fun setOnPositiveButtonListener(function: () -> Unit) {
        positiveButtonListener = function
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        val binding = DialogGm16AngleBinding.inflate(inflater, container, false)
        this.binding = binding
        binding.textView4.setText(R.string.operating_angle_with_unit)
        binding.textView3.setText(R.string.operating_angle_tips)
        binding.textView1.setText(R.string.cancel)
        binding.textView2.setText(R.string.sure)
        binding.editText.filters = arrayOf(RangeInputFilter(MIN_ANGLE, MAX_ANGLE))
        binding.editText.setText(angle.toString())
        binding.textView1.setOnClickListener { dismiss() }
        binding.textView2.setOnClickListener {
            positiveButtonListener?.invoke()
            dismiss()
        }
        return binding.root
    }

    private companion object {
        const val MIN_ANGLE = 0
        const val MAX_ANGLE = 360
    }
}
