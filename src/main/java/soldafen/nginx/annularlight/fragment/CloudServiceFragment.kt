/*
 * Shows the cloud service screen: a toggle whose state comes from the view model, plus dialogs
 * that follow the sync flow. initData adjusts the status bar, runs the phone-login disable step,
 * seeds the view model's status and guest flags from App, calls addCallback and sets up the
 * switch. initViewObservable subscribes to five LiveData flags, and each true value opens a
 * dialog. The finish and fail paths first dismiss the syncing dialog. The dialogs' confirm and
 * retry buttons call back into the view model, and onDestroy undoes the callback registration.
 */
package soldafen.nginx.annularlight.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.blankj.utilcode.util.LogUtils
import soldafen.nginx.annularlight.App
import soldafen.nginx.annularlight.R
import soldafen.nginx.annularlight.viewmodel.CloudServiceViewModel
import unnamed.AppUpdateDialog
import unnamed.CommonDialog
import unnamed.DataSyncFinishDialog
import unnamed.DataSyncingDialog
import unnamed.DialogUtils
import unnamed.FragmentCloudServiceBinding
import androidx.lifecycle.Observer as LiveDataObserver
import unnamed.StatusBarInsets

class CloudServiceFragment : PortraitBaseFragment<FragmentCloudServiceBinding, CloudServiceViewModel>() {
    private val mAppUpdateDialog = AppUpdateDialog()

    /**
     * Kept as one instance so the finish and fail paths can dismiss the same dialog that
     * showDataSyncingDialog opened.
     */
    private val mDataSyncingDialog = DataSyncingDialog()

    /**
     * dismiss is only called while the dialog is showing, so repeated finish or fail signals are
     * harmless.
     */
    private fun dismissDataSyncingDialog() {
        if (mDataSyncingDialog.isShowing) mDataSyncingDialog.dismiss()
    }

    /**
     * A fresh dialog is built on each call; when fragmentManager is null, nothing is shown.
     */
    private fun showDataSyncFinishDialog() {
        val dataSyncFinishDialog = DataSyncFinishDialog()
        fragmentManager?.let {
            dataSyncFinishDialog.show(it, DataSyncFinishDialog::class.java.simpleName)
        }
    }

    private fun showDataSyncingDialog() {
        // Because the instance is shared, this check stops a repeated true emission from showing
        // the same DialogFragment twice.
        if (!DialogUtils.isDialogFragmentShowing(mDataSyncingDialog)) {
            mDataSyncingDialog.let {
                fragmentManager?.let { manager ->
                    it.show(manager, DataSyncingDialog::class.java.simpleName)
                }
            }
        }
    }

    /**
     * Confirming asks the view model to open cloud service. The negative button has no listener,
     * so it only closes the dialog.
     */
    private fun showManualSyncCloudServiceDialog() {
        val dialog = CommonDialog()
        dialog.setTitle(R.string.cloud_service_is_not_enabled)
        dialog.setMessageText(R.string.cloud_service_is_not_enabled_tips)
        dialog.setOnNegativeButtonListener(R.string.cancel, null)
        dialog.setOnPositiveButtonListener(R.string.sure) {
            viewModel.openCloudService()
        }
        fragmentManager?.let {
            dialog.show(it, "ManualSyncCloudServiceDialog")
        }
    }

    private fun showManualSyncNoNetworkDialog() {
        val dialog = CommonDialog()
        dialog.setTitle(R.string.no_network_dialog_title)
        dialog.setMessageText(R.string.no_network_dialog_message_manual_sync)
        // A single button with no listener, so this dialog only informs.
        dialog.setSingleButton(true)
        dialog.setOnPositiveButtonListener(R.string.sure, null)
        fragmentManager?.let {
            dialog.show(it, "NoNetworkDialog")
        }
    }

    private fun showSyncFailDialog() {
        val dialog = CommonDialog()
        dialog.setTitle(R.string.sync_fail)
        dialog.setMessageText(R.string.sync_fail_message)
        // Retry re-executes the manual sync command, which can lead back into the syncing dialog
        // flow.
        dialog.setOnPositiveButtonListener(R.string.retry) {
            viewModel.onClickManualSync.execute()
        }
        dialog.setOnNegativeButtonListener(R.string.cancel, null)

        fragmentManager?.let {
            dialog.show(it, "SyncFailDialog")
        }
    }

    override fun initContentView(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.fragment_cloud_service
    }

    override fun initData() {
        super.initData()

        activity?.let {
            StatusBarInsets.setStatusBarTranslucent(it)
        }
        StatusBarInsets.setStatusBarMarginAndHeight(
            binding.contentLayout,
            10f,
            App.getInstance().mApplication
        )
        // The disable step runs before the status is read from App below.
        viewModel?.apply {
            // 进入云服务界面前应该确保手机登录状态下一定关闭云服务
            ensureCloudServiceDisabledForPhoneLogin()
            // True only when both conditions hold: a supported device with the App flag off gives
            // false, and an unsupported device gives false whatever the flag is.
            viewModel.mCloudServiceStatus.set(viewModel.isCloudServiceSupported() && App.getInstance().isOpenCloudService)
            viewModel.mGuestMode.set(App.getInstance().user.isGuestMode)
            addCallback()
            val isCloudServiceSupported = viewModel.isCloudServiceSupported()
            // Comparing with true maps a null field value to unchecked.
            binding.toggleSwitch.setChecked(viewModel.mCloudServiceStatus.get() == true)
            // When unsupported, the switch is disabled and dimmed to 45% opacity. The back
            // button stays enabled.
            binding.toggleSwitch.setEnabled(isCloudServiceSupported)
            binding.toggleSwitch.setAlpha(if (isCloudServiceSupported) 1f else 0.45f)
            binding.backButton.setEnabled(true)
            if (viewModel.mGuestMode.get() != true) {
                LogUtils.e("非游客模式")
            }
        }
    }

    override fun initParam() {
        super.initParam()
    }

    override fun initVariableId(): Int {
        return 23
    }

    override fun initViewObservable() {
        super.initViewObservable()

        // Each observer acts only on true values; a false emission opens and closes nothing.
        viewModel.mShowDataSyncingDialog.observe(
            this,
            LiveDataObserver {
                if (it) showDataSyncingDialog()
            }
        )
        viewModel.mShowManualSyncCloudServiceDialog.observe(
            this,
            LiveDataObserver {
                if (it) showManualSyncCloudServiceDialog()
            }
        )
        // The syncing dialog is dismissed first, so it does not stay under the finish dialog.
        viewModel.mShowDataSyncFinishDialog.observe(this, LiveDataObserver {
            if (it) {
                dismissDataSyncingDialog()
                showDataSyncFinishDialog()
            }
        })
        viewModel.mShowManualSyncNoNetworkDialog.observe(
            this,
            LiveDataObserver {
                if (it) showManualSyncNoNetworkDialog()
            }
        )
        // Same order as the finish path: the syncing dialog closes before the retry prompt
        // appears.
        viewModel.mShowSyncFailDialog.observe(this, LiveDataObserver {
            if (it) {
                dismissDataSyncingDialog()
                showSyncFailDialog()
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Undoes the addCallback registration made in initData.
        viewModel.removeCallback()
    }
}
