/*
 * Dialog fragment that reports progress while several devices are being added. Callers pass
 * success and fail counts through init before the view exists, or through setProgress afterward.
 * refreshText turns those counts into a running progress line, or, once every device is handled,
 * into a summary with a secondary button. The binding exists only from onCreateView onward, so
 * counts set earlier are only stored and are rendered later by initEvent. Tapping the secondary
 * text dismisses the dialog and forwards the click to onClickListener.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.view.isVisible
import soldafen.nginx.annularlight.R

class LoadingDialog3 : BaseDialogFragment() {
    private var binding: DialogFastBleBinding? = null
    /**
     * Always recomputed as successCount + failCount, and compared with totalCount to decide
     * whether adding has finished.
     */
    private var addedCount: Int = 0
    private var successCount: Int = 0
    private var failCount: Int = 0
    private var totalCount: Int = 0
    var onClickListener: View.OnClickListener? = null

    private fun initEvent() {
        binding!!.secondaryText.setOnClickListener { v: View? ->
            dismiss()
            onClickListener?.onClick(v)
        }
        refreshText()
    }

    private fun refreshText() {
        // Below the total, shows the "added / total" text. When addedCount reaches or passes
        // totalCount, it reveals the divider and button, then chooses partial-success text if any
        // device failed, otherwise all-success text.
        if (addedCount < totalCount) {
            binding!!.primaryText.text =
                getString(R.string.fast_ble_add_device, addedCount, totalCount)
        } else {
            binding!!.apply {
                divider.isVisible = true
                secondaryText.isVisible = true
                innerLayout.setPadding(0, 0, 0, 0)
                if (failCount > 0) {
                    primaryText.text =
                        getString(R.string.fast_ble_add_device_part_success, successCount, failCount)
                } else {
                    primaryText.text =
                        getString(R.string.fast_ble_add_device_all_success, successCount)
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (dialog != null && dialog!!.window != null) {
            dialog!!.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        }
        this.binding = DialogFastBleBinding.inflate(inflater, container, false)
        initEvent()
        return binding!!.root
    }

    fun init(successCount: Int, failCount: Int, totalCount: Int) {
        this.successCount = successCount
        this.failCount = failCount
        this.totalCount = totalCount
        this.addedCount = successCount + failCount
    }

    fun setProgress(successCount: Int, failCount: Int, totalCount: Int) {
        this.successCount = successCount
        this.failCount = failCount
        this.totalCount = totalCount
        this.addedCount = successCount + failCount

        // Example: 2 successes plus 1 failure out of 4 gives 3 / 4 × 100 = 75.0.
        val progress = (addedCount.toFloat() / totalCount) * 100
        binding?.let {
            // post defers the update to the view's message queue; binding is read again when the
            // lambda runs.
            it.progressBar.post {
                binding!!.progressBar.progress = progress
            }
            // refreshText calls getString, which needs the fragment attached to a context.
            if (isAdded) {
                refreshText()
            }
        }
    }
}
