/*
 * Full-screen dialog with a text field for entering a name, which hands the typed text to a
 * RenameListener. The host sets firstName, limitNumber and the listener before the view is
 * created. dialogTitle and dialogTitleResId write into the binding, so set them only after
 * onCreateView. onCreateView requests a window feature, inflates the layout and wires the field.
 * onStart sizes the window and sets its background. Confirming stores finalName and then calls
 * onRename, which can read it. The dialog stays open unless the listener closes it.
 */
package unnamed

import android.annotation.SuppressLint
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

class RenameDialogFragment2 : DialogFragment() {
    companion object {

    }

    private lateinit var binding: DialogFavouriteBinding

    var firstName: String? = null

    /**
     * Maximum name length, where 0 or less turns the check off. While typing, text over the limit
     * only shows a toast. On confirm, it blocks the rename.
     */
    var limitNumber = 0

    var dialogTitle: String? = null
        set(value) {
            field = value
            binding.hintText?.text = value
        }

    var dialogTitleResId: Int = 0
        set(value) {
            field = value
            // 0 counts as no resource and leaves the current title text.
            if (value != 0) {
                binding.hintText?.setText(value)
            }
        }

    /**
     * Updated only when confirm passes the length check, so it holds the last accepted name.
     */
    var finalName: String? = null
        private set

    private var background: Drawable? = null

    private var renameListener: RenameListener? = null

    private fun fillTheInterface() {
        val window = dialog!!.window!!
        window.setDimAmount(0f)
        // -1 is MATCH_PARENT for both width and height.
        window.setLayout(-1, -1)
        // Created on the first onStart and reused on later ones.
        if (background == null) {
            background = ColorDrawable(-0x4c000000)
        }
        window.setBackgroundDrawable(background)
    }

    @SuppressLint("SetTextI18n")
    private fun initEvent() {
        binding.nameInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                if (limitNumber > 0) {
                    if (s.length > limitNumber) {
                        ToastUtils.showShort(R.string.limit_number_tips, limitNumber)
                    }
                }
                val str = s.toString()
                val textLength = s.length
                if (textLength == 0) {
                    binding.iconImage.visibility = View.GONE
                } else if (str.trim { it <= ' ' }.isEmpty()) {
                    binding.iconImage.visibility = View.GONE
                } else {
                    binding.iconImage.visibility = View.VISIBLE
                }
            }
        })
        binding.iconImage.setOnClickListener {
            binding.nameInput.setText("")
        }
        binding.titleText.setOnClickListener {
            dismiss()
        }
        binding.subtitleText.setOnClickListener {
            if (limitNumber > 0) {
                // With a limit of 10 and 12 characters typed, this shows a toast and returns.
                // finalName is left unchanged and the listener is not called.
                if (binding.nameInput.text.length > limitNumber) {
                    ToastUtils.showShort(R.string.limit_number_tips, limitNumber)
                    return@setOnClickListener
                }
            }
            finalName = binding.nameInput.text.toString()
            renameListener?.onRename()
        }
    }

    private fun initView() {
        // A null or blank firstName leaves the field empty.
        if (firstName?.trim { it <= ' ' }?.isNotEmpty() == true) {
            binding.nameInput.setText(firstName)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Requested before inflation, because window features must be set before content is added.
        dialog!!.window!!.requestFeature(1)
        binding = DialogFavouriteBinding.inflate(inflater, container, false)
        initView()
        initEvent()
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so size and background are applied again each time the dialog
        // returns.
        fillTheInterface()
    }

    fun setOnRenameListener(onRenameListener: RenameListener?) {
        renameListener = onRenameListener
    }


}
