/*
 * Shows the account settings screen and asks for confirmation before unbinding WeChat.
 * initViewObservable subscribes to the view model's showWechatUnbindConfirmEvent, which opens a
 * dialog whose confirm button calls viewModel.confirmUnbindWeChat. onResume reloads the account
 * info each time the screen returns to the foreground.
 */
package soldafen.nginx.annularlight.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.viewmodel.AccountSettingViewModel;

import unnamed.AccountSettingFragmentBinding;
import unnamed.CommonDialog;
import unnamed.StatusBarInsets;

/**
 * 用户设置页面
 */
public class AccountSettingFragment extends PortraitBaseFragment<AccountSettingFragmentBinding, AccountSettingViewModel> {

    /**
     * Tag used both to show the dialog and to find one already showing.
     */
    private static final String WECHAT_UNBIND_DIALOG_TAG = "WechatUnbindConfirmDialog";

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_account_setting;
    }

    @Override
    public void initData() {
        super.initData();
        /*
         * 设置状态栏透明
         */
        StatusBarInsets.INSTANCE.setStatusBarTranslucent(getActivity());
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        // Any emission opens the dialog; the emitted value is ignored.
        viewModel.showWechatUnbindConfirmEvent.observe(this, v -> showWechatUnbindConfirmDialog());
    }

    private void showWechatUnbindConfirmDialog() {
        // Showing a DialogFragment after the manager has saved its state would throw
        // IllegalStateException, so the request is dropped instead.
        if (!isAdded() || getParentFragmentManager().isStateSaved()) {
            return;
        }
        // A second event while the dialog is up, such as a double tap, would otherwise stack a
        // second dialog.
        if (getParentFragmentManager().findFragmentByTag(WECHAT_UNBIND_DIALOG_TAG) != null) {
            return;
        }
        CommonDialog dialog = new CommonDialog();
        dialog.setTitle(R.string.wechat_unbind_confirm_title);
        dialog.setMessageText(R.string.wechat_unbind_confirm_message);
        // Confirm sits on the negative button and triggers the unbind; cancel sits on the positive
        // button with no listener.
        dialog.setOnNegativeButtonListener(R.string.confirm, viewModel::confirmUnbindWeChat);
        dialog.setOnPositiveButtonListener(R.string.cancel, null);
        dialog.show(getParentFragmentManager(), WECHAT_UNBIND_DIALOG_TAG);
    }

    @Override
    public int initVariableId() {
        return 23;
    }

    @Override
    public void initParam() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not just the first, so changes made elsewhere show up when the
        // user returns.
        viewModel.loadAccountInfo();
    }
}
