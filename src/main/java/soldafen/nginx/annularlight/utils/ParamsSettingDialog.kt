/*
 * A centered XPopup dialog for editing a hue and a saturation, which reports both values on
 * confirm. Callers store the starting values with setHSI, then show it. initPopupContent binds the
 * views. onCreate then fills both fields and attaches watchers that parse, cap and write back
 * every edit into hue and saturation. Confirm passes the current pair to valueChangeListener and
 * dismisses. Cancel only dismisses, though hue and saturation already hold the edited numbers.
 */
package soldafen.nginx.annularlight.utils

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import soldafen.nginx.annularlight.R

class ParamsSettingDialog(context: Context) : CenterPopupView(context) {

    interface ValueChangeListener {
        fun onValueChanged(hue: Int, saturation: Int)
    }

    var tvCancel: TextView? = null
    var tvConfirm: TextView? = null
    var etValue1: EditText? = null
    var etValue2: EditText? = null

    /**
     * Kept in step with etValue1 by its watcher and read when confirm is tapped.
     */
    var hue: Int = 0
    var saturation: Int = 0

    var valueChangeListener: ValueChangeListener? = null
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_params_settings
    }

    override fun initPopupContent() {
        super.initPopupContent()
        tvCancel = findViewById(R.id.tvCancel)
        tvConfirm = findViewById(R.id.tvConfirm)
        etValue1 = findViewById(R.id.etValue1)
        etValue2 = findViewById(R.id.etValue2)
    }

    override fun onCreate() {
        super.onCreate()
        // The fields are filled before the watchers are attached, so this initial write is not
        // parsed back.
        etValue1?.setText(hue.toString())
        etValue2?.setText(saturation.toString())
        // The cursor is moved past the prefilled number so typing appends to it.
        etValue1?.let {
            it.setSelection(it.text.length)
        }
        etValue2?.let {
            it.setSelection(it.text.length)
        }

        etValue1?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // An emptied field is reset to "0" rather than left blank.
                if (TextUtils.isEmpty(s)) {
                    etValue1?.setText("0")
                    hue = 0
                } else {
                    // Text that does not parse as an Int becomes 0, for example "-" on its own or
                    // a number beyond Int range.
                    hue = try {
                        s.toString().toInt()
                    } catch (e: NumberFormatException) {
                        0
                    }
                    // Only the upper bound is enforced: typing "400" sets hue to 360 and the field
                    // is rewritten to "360".
                    if (hue > 360) {
                        hue = 360
                    }
                    etValue1?.let {
                        // The watcher is detached while rewriting, because setText would otherwise
                        // re-enter onTextChanged; the cursor is then put back at the end.
                        it.removeTextChangedListener(this)
                        it.setText(hue.toString())
                        it.setSelection(it.text.length)
                        it.addTextChangedListener(this)
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        etValue2?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (TextUtils.isEmpty(s)) {
                    etValue2?.setText("0")
                    saturation = 0
                } else {
                    saturation = try {
                        s.toString().toInt()
                    } catch (e: NumberFormatException) {
                        0
                    }
                    if (saturation > 100) {
                        saturation = 100
                    }
                }
                // This rewrite runs for both branches and normalises the text, so "007" becomes
                // "7" and "250" becomes "100".
                etValue2?.let {
                    it.removeTextChangedListener(this)
                    it.setText(saturation.toString())
                    it.setSelection(it.text.length)
                    it.addTextChangedListener(this)
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        tvCancel?.setOnClickListener {
            dismiss()
        }

        // Reports the values last parsed by the watchers, not a fresh read of the fields.
        tvConfirm?.setOnClickListener {
            valueChangeListener?.onValueChanged(hue, saturation)
            dismiss()
        }
    }

    /**
     * Only stores the values; they reach the fields in onCreate or show.
     */
    fun setHSI(hue: Int, saturation: Int) {
        this.hue = hue
        this.saturation = saturation
    }

    /**
     * When the views are already bound, the fields are refreshed here; while they are still null
     * the safe calls skip, and onCreate fills them.
     */
    override fun show(): BasePopupView {
        etValue1?.setText(hue.toString())
        etValue2?.setText(saturation.toString())
        return super.show()
    }
}
