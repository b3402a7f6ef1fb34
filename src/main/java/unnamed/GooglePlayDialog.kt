/*
 * Shows a dialog fragment whose three tappable views each close the dialog, two of them first
 * running a callback the host supplied through a setter. onCreateView removes the window title,
 * inflates the layout into the binding and then wires the click handlers. The callbacks are read
 * when a tap happens, so they can be set before or after the dialog is shown.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window

class GooglePlayDialog : BaseDialogFragment() {

    /**
     * Run when titleText is tapped, just before the dialog dismisses; if it is null, the tap only
     * dismisses.
     */
    private var jumpGooglePlayListener: (() -> Unit)? = null
    /**
     * Run when confirmButton is tapped, just before the dialog dismisses; if it is null, the tap
     * only dismisses.
     */
    private var jumpKeFuListener: (() -> Unit)? = null

    fun setJumpGooglePlayListener(function: () -> Unit) {
        this.jumpGooglePlayListener = function
    }

    fun setJumpKeFuListener(function: () -> Unit) {
        this.jumpKeFuListener = function
    }

    private lateinit var binding: DialogAppStartBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Window features must be requested before the dialog gets its content view, which happens
        // after onCreateView returns; the safe calls make this a no-op when there is no dialog
        // window.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        // binding must be assigned before initView and initEvent, because both read this lateinit
        // property and would throw if it were still unset.
        binding = DialogAppStartBinding.inflate(inflater, container, false)
        initView()
        initEvent()
        return binding.root
    }

    private fun initEvent() {
        binding.titleText.setOnClickListener {
            jumpGooglePlayListener?.invoke()
            dismiss()
        }
        binding.confirmButton.setOnClickListener {
            jumpKeFuListener?.invoke()
            dismiss()
        }
        // The logo tap runs no callback and only closes the dialog.
        binding.logoImage.setOnClickListener {
            dismiss()
        }
    }


    private fun initView() {


    }

    private fun goToGooglePlayComment(appPackageName: String) {
        val uri = Uri.parse("market://details?id=$appPackageName")
        val goToMarket = Intent(Intent.ACTION_VIEW, uri)
        try {
            startActivity(goToMarket)
        } catch (e: Exception) {
            // 没有应用市场时改用网页版 Google Play
            val uri2 = Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
            val goToMarket2 = Intent(Intent.ACTION_VIEW, uri2)
            startActivity(goToMarket2)
        }
    }
}
