package unnamed

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import soldafen.nginx.annularlight.R

/**
 * 数据同步中弹窗: a non-cancelable "please wait" shown while the cloud sync runs. The same
 * instance is reused by its screen, so [isShowing] is kept from show until dismiss.
 */
class DataSyncingDialog : DialogFragment() {

    private var binding: DialogDataSyncingBinding? = null

    /**
     * True from show until dismiss, even while the show transaction is still pending.
     */
    var isShowing: Boolean = false
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        val b = DialogDataSyncingBinding.inflate(inflater, container, false)
        b.textView.setText(R.string.wait)
        binding = b
        return b.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun show(manager: FragmentManager, tag: String?) {
        isShowing = true
        super.show(manager, tag)
    }

    override fun dismiss() {
        val wasShowing = isShowing
        isShowing = false
        // The state-loss variant lets the sync result close it after the state is saved.
        if (isAdded || wasShowing) dismissAllowingStateLoss()
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }
}
