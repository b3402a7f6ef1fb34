/*
 * Full-screen rename dialog. It fills the input with firstName, shows the clear icon only while
 * the text is not blank, and on confirm stores the text in finalName, then calls the listener. A
 * positive limitNumber caps the length: longer text raises a toast on each edit and blocks
 * confirming. firstName must be set before the view is created, while the title setters write to
 * the binding and so need it inflated first.
 */
package unnamed

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.blankj.utilcode.util.ToastUtils
import soldafen.nginx.annularlight.R

class RenameDialogFragment : DialogFragment() {
    private lateinit var binding: DialogRenameBinding

    private var onRenameListener: RenameListener? = null

    var firstName: String? = null

    /**
     * Set just before onRename is called, so the listener can read it during that call.
     */
    var finalName: String? = null
        private set

    var limitNumber = 0

    var dialogTitleResId = 0
        set(value) {
            field = value
            // Zero means no resource, so the shown title stays as it was.
            if (value != 0) {
                binding.textViewThird?.setText(value)
            }
        }

    var dialogTitle: String? = null
        set(value) {
            field = value
            binding.textViewThird?.text = value
        }

    fun setOnRenameListener(listener: RenameListener?) {
        onRenameListener = listener
    }

    private var background: Drawable? = null
    private fun fillTheInterface() {
        val window = dialog!!.window
        window!!.setDimAmount(0f)
        // -1 on both sides is MATCH_PARENT, so the window covers the screen; the background
        // drawable supplies the shade instead of the dim.
        window.setLayout(-1, -1)
        // Created once and reused when the dialog starts again.
        if (this.background == null) this.background = ColorDrawable(0xB4000000.toInt())
        window.setBackgroundDrawable(this.background)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val window = dialog!!.window
        // Window features must be requested before content is added, so this comes before
        // inflating.
        window!!.requestFeature(1)
        binding = DialogRenameBinding.inflate(inflater, container, false)
        initView()
        initEvent()
        return binding.root
    }

    private fun initView() {
        firstName?.run {
            // A name made only of spaces or control characters leaves the field empty.
            if (trim { it <= ' ' }.isNotEmpty()) {
                binding.inputText.setText(firstName)
            }
        }
    }

    private fun initEvent() {
        binding.inputText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                // Only warns; the extra text stays and is rejected when the user confirms.
                if (limitNumber > 0 && s.length > limitNumber) {
                    ToastUtils.showShort(R.string.limit_number_tips, limitNumber)
                }
                // Three spaces count as empty here, so the clear icon is hidden.
                if ((s.isEmpty() || s.toString().trim { it <= ' ' }.isEmpty())) {
                    binding.imageView.visibility = View.GONE
                } else {
                    binding.imageView.visibility = View.VISIBLE
                }
            }
        })
        binding.imageView.setOnClickListener {
            binding.inputText.setText("")
        }
        binding.textViewFirst.setOnClickListener {
            dismiss()
        }
        binding.textViewSecond.setOnClickListener {
            // With limitNumber 10, an 11-character name shows the toast, and finalName keeps its
            // old value.
            if (limitNumber > 0 && binding.inputText.text.length > limitNumber) {
                ToastUtils.showShort(R.string.limit_number_tips, limitNumber)
                return@setOnClickListener
            }
            finalName = binding.inputText.text.toString()
            onRenameListener?.onRename()
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the layout and background are applied again each time.
        fillTheInterface()
    }

    companion object
}
