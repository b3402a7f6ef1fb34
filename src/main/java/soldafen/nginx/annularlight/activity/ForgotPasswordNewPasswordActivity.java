/*
 * Final password-recovery step, where the user enters and confirms a new password. Both password
 * fields get the same setEditTextInputSpeChat setup, and the launching intent is handed to the
 * view model. The activity shows a single-button dialog whenever the view model reports no
 * network.
 */
package soldafen.nginx.annularlight.activity;

import android.os.Bundle;

import me.goldze.mvvmhabit.base.BaseActivity;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.viewmodel.ForgotPasswordNewPasswordViewModel;

import unnamed.CommonDialog;
import unnamed.ForgotPasswordNewPasswordActivityBinding;

public class ForgotPasswordNewPasswordActivity extends BaseActivity<ForgotPasswordNewPasswordActivityBinding, ForgotPasswordNewPasswordViewModel> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_forgot_password_new_password;
    }

    @Override
    public int initVariableId() {
        return 23;
    }

    @Override
    public void initData() {
        binding.newPasswordInput.setEditTextInputSpeChat();
        binding.confirmPasswordInput.setEditTextInputSpeChat();
        // The view model takes whatever it needs from the launching intent.
        viewModel.init(getIntent());
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Only a true value opens the dialog; false is ignored.
        viewModel.mShowNoNetworkDialogEvent.observe(this, showDialog -> {
            if (showDialog) {
                showNoNetworkDialog();
            }
        });
    }

    private void showNoNetworkDialog() {
        CommonDialog dialog = new CommonDialog();
        dialog.setTitle(getString(R.string.no_network_dialog_title));
        dialog.setMessageText(getString(R.string.no_network_dialog_message));
        dialog.setOnPositiveButtonListener(getString(R.string.sure), null);
        dialog.setSingleButton(true);
        dialog.show(getSupportFragmentManager(), "ForgotPasswordNewNoNetworkDialog");
    }
}
