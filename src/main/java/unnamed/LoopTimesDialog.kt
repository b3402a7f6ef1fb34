/*
 * Dialog for editing a loop count in a text field, with two buttons that report to optional
 * listeners. loopTimes holds a stored value. The field is filled from it when the view is created,
 * and the getter prefers whatever the user has typed. Reading loopTimes needs the binding, so it
 * must come after onCreateView. Setting it is allowed at any time.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import java.util.Objects

class LoopTimesDialog() : BaseDialogFragment() {
    private var binding: DialogGm16LoopTimesBinding? = null
    private var positiveButtonListener: OnPositiveButtonListener? = null
    private var negativeButtonListener: OnNegativeButtonListener? = null

    /**
     * event
     */
    private fun initEvent() {
        // The first text acts as the negative button and the second as the positive one. Both
        // dismiss even when no listener is set.
        binding!!.textViewFirst.setOnClickListener { v: View? ->
            if (negativeButtonListener != null) {
                negativeButtonListener!!.onClick()
            }
            dismiss()
        }
        binding!!.textViewSecond.setOnClickListener { v: View? ->
            if (positiveButtonListener != null) {
                positiveButtonListener!!.onClick()
            }
            dismiss()
        }
    }

    /**
     * init UI
     */
    private fun initView() {
        // Attaches a RangeInputFilter built with 0 and 10 before the text is set.
        binding!!.inputText.filters = arrayOf(RangeInputFilter(0, 10))
        // The input is still empty right after inflation, so the getter returns the stored field
        // here.
        binding!!.inputText.setText(loopTimes.toString())
    }

    /**
     * set loop times
     */
    /**
     * get loop times
     */
    var loopTimes: Int = 0
        get() =//if there's nothing on inputView, return original value
            if (binding!!.inputText.text.toString().isBlank()) {
                // Blank input keeps the stored value. With a stored value of 3, empty text returns
                // 3, and typed "7" returns 7.
                field
            } else {
                // toInt throws NumberFormatException if the text is not a plain integer.
                binding!!.inputText.text.toString().toInt()
            }
        set(loopTimes) {
            // Only the stored value changes; text already shown in the input is not updated.
            field = loopTimes
        }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Window features must be requested before content is added, so this precedes inflation.
        Objects.requireNonNull(dialog)!!
            .window!!.requestFeature(Window.FEATURE_NO_TITLE)
        binding = DialogGm16LoopTimesBinding.inflate(inflater, container, false)
        initView()
        initEvent()
        return binding!!.root
    }

    /**
     * These properties expose the private listener fields to callers; the click handlers read the
     * private fields.
     */
    var onPositiveButtonListener: OnPositiveButtonListener?
        get() = positiveButtonListener
        set(callback) {
            positiveButtonListener = callback
        }

    var onNegativeButtonListener: OnNegativeButtonListener?
        get() = negativeButtonListener
        set(callback) {
            negativeButtonListener = callback
        }
}
