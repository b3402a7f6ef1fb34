/*
 * Builds an XPopup center popup from the connecting layout. The listener is told about a dismissal
 * only when it did not come from dismissByCode. That method sets the flag before dismiss, so
 * onDismiss sees it.
 */
package soldafen.nginx.annularlight.ui

import android.content.Context
import com.lxj.xpopup.core.CenterPopupView
import soldafen.nginx.annularlight.R

class ConnectingDialog constructor(context: Context) : CenterPopupView(context) {

    private var dismissedByCode = false

    private var onDismissListener: OnDismissListener? = null

    fun setOnDismissListener(onDismissListener: OnDismissListener) {
        this.onDismissListener = onDismissListener
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_connecting
    }

    fun dismissByCode() {
        dismissedByCode = true
        dismiss()
    }

    override fun onDismiss() {
        super.onDismiss()
        if (!dismissedByCode){
            onDismissListener?.onDismiss()
        }
    }

    interface OnDismissListener {
        fun onDismiss()
    }
}
