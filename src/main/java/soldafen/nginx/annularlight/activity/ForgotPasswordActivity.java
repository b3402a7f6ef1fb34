/*
 * First step of password recovery: the user enters an account as either a phone number or an email
 * address. The view model owns the mode and the account text. This activity only adjusts the input
 * field whenever accountModeChangedEvent fires, and passes each edit back through
 * onAccountChanged. A no-network event from the view model opens a single-button notice dialog.
 */
package soldafen.nginx.annularlight.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;

import me.goldze.mvvmhabit.base.BaseActivity;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.viewmodel.ForgotPasswordViewModel;

import unnamed.CommonDialog;
import unnamed.ForgotPasswordActivityBinding;

public class ForgotPasswordActivity extends BaseActivity<ForgotPasswordActivityBinding, ForgotPasswordViewModel> {

    public static final String MODE_PHONE = "phone";
    public static final String MODE_EMAIL = "email";
    public static final String EXTRA_ACCOUNT = "forgot_password_account";
    public static final String EXTRA_VERIFY_CODE = "forgot_password_verify_code";
    public static final String EXTRA_RESET_MODE = "forgot_password_reset_mode";

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_forgot_password;
    }

    @Override
    public int initVariableId() {
        return 23;
    }

    @Override
    public void initData() {
        // init runs first, so isEmailMode already reflects a mode when configureAccountInput reads
        // it.
        viewModel.init();
        configureAccountInput();
        binding.accountInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Sends the full current text on every edit, not only the changed part.
                viewModel.onAccountChanged(editable.toString());
            }
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Each mode switch reapplies the input type and the length limit.
        viewModel.accountModeChangedEvent.observe(this, aVoid -> configureAccountInput());
        viewModel.mShowNoNetworkDialogEvent.observe(this, showDialog -> {
            if (showDialog) {
                showNoNetworkDialog();
            }
        });
    }

    private void configureAccountInput() {
        if (viewModel.isEmailMode()) {
            binding.accountInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
            // An empty filter array removes the 11-character limit set in phone mode.
            binding.accountInput.setFilters(new InputFilter[0]);
        } else {
            binding.accountInput.setInputType(InputType.TYPE_CLASS_PHONE);
            // Phone mode caps input at 11 characters. InputFilter applies only to later edits, so
            // text already in the field is not trimmed.
            binding.accountInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        }
        // Puts the cursor at the end after the input type changes; null text counts as length 0.
        binding.accountInput.setSelection(binding.accountInput.getText() == null ? 0 : binding.accountInput.getText().length());
    }

    private void showNoNetworkDialog() {
        CommonDialog dialog = new CommonDialog();
        dialog.setTitle(getString(R.string.no_network_dialog_title));
        dialog.setMessageText(getString(R.string.no_network_dialog_message));
        dialog.setOnPositiveButtonListener(getString(R.string.sure), null);
        dialog.setSingleButton(true);
        dialog.show(getSupportFragmentManager(), "ForgotPasswordNoNetworkDialog");
    }
}
