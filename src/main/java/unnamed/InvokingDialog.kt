package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import soldafen.nginx.annularlight.R

/**
 * 调用中弹窗: a "please wait" shown while a scene collection is being applied. Its screen
 * dismisses it when the apply has finished.
 */
class InvokingDialog : BaseDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        val binding = DialogInvokingBinding.inflate(inflater, container, false)
        binding.textView.setText(R.string.wait)
        return binding.root
    }
}
