package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import soldafen.nginx.annularlight.R

/**
 * GM16 拍摄张数输入: how many shots a time-lapse takes. The positive button runs its listener,
 * which reads getNumberOfShots, then closes; the negative button only closes.
 */
class NumOfShotsDialog : BaseDialogFragment() {
    private var binding: DialogNumOfShotsBinding? = null
    private var numberOfShots = 0
    private var positiveButtonListener: (() -> Unit)? = null

    fun setNumberOfShots(numberOfShots: Int) {
        this.numberOfShots = numberOfShots
    }

    /**
     * The number in the field, or the number last set while the field is blank or not shown.
     */
    fun getNumberOfShots(): Int {
        val text = binding?.editText?.text?.toString().orEmpty()
        return if (text.isBlank()) numberOfShots else text.toInt()
    }

    fun setOnPositiveButtonListener(function: () -> Unit) {
        positiveButtonListener = function
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        val binding = DialogNumOfShotsBinding.inflate(inflater, container, false)
        this.binding = binding
        binding.textView.setText(R.string.er1_number_of_shots)
        binding.textView2.setText(R.string.number_of_shots_tips)
        binding.textView3.setText(R.string.cancel)
        binding.textView4.setText(R.string.sure)
        binding.editText.filters = arrayOf(RangeInputFilter(MIN_SHOTS, MAX_SHOTS))
        binding.editText.setText(numberOfShots.toString())
        binding.textView3.setOnClickListener { dismiss() }
        binding.textView4.setOnClickListener {
            positiveButtonListener?.invoke()
            dismiss()
        }
        return binding.root
    }

    private companion object {
        const val MIN_SHOTS = 1
        // The count goes to the device in two bytes.
        const val MAX_SHOTS = 65535
    }
}
