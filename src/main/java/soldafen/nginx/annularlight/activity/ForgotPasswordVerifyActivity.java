/*
 * Verification-code step of password recovery. One input field feeds six display slots, one
 * character per slot. Every edit refreshes the slots and goes to the view model, except when the
 * activity clears the field itself. View-model events can move focus to the field or clear it, and
 * the keyboard opens on entry.
 */
package soldafen.nginx.annularlight.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import me.goldze.mvvmhabit.base.BaseActivity;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.viewmodel.ForgotPasswordVerifyViewModel;

import unnamed.CommonDialog;
import unnamed.ForgotPasswordVerifyActivityBinding;

public class ForgotPasswordVerifyActivity extends BaseActivity<ForgotPasswordVerifyActivityBinding, ForgotPasswordVerifyViewModel> {

    /**
     * Six slots that mirror the code field: index i shows the character at position i.
     */
    private TextView[] codeSlots;
    /**
     * True only while clearCodeInput is running, so the text watcher can tell clearing by code
     * apart from typing.
     */
    private boolean clearingCode = false;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_forgot_password_verify;
    }

    @Override
    public int initVariableId() {
        return 23;
    }

    @Override
    public void initData() {
        // Built before the text watcher is added, so updateCodeSlots never sees a null array.
        codeSlots = new TextView[]{
                binding.codeSlot1,
                binding.codeSlot2,
                binding.codeSlot3,
                binding.codeSlot4,
                binding.codeSlot5,
                binding.codeSlot6
        };
        viewModel.init(getIntent());
        binding.codeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String code = editable.toString();
                updateCodeSlots(code);
                // Programmatic clearing must not be reported as user input
                if (!clearingCode) {
                    viewModel.onVerifyCodeChanged(code);
                }
            }
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.focusCodeInputEvent.observe(this, aVoid -> focusCodeInput());
        viewModel.clearCodeInputEvent.observe(this, aVoid -> clearCodeInput());
        viewModel.mShowNoNetworkDialogEvent.observe(this, showDialog -> {
            if (showDialog) {
                showNoNetworkDialog();
            }
        });
        // Opens the keyboard on the code field as soon as the screen starts.
        focusCodeInput();
    }

    private void focusCodeInput() {
        // The 120 ms delay moves the focus and keyboard request out of the current call, rather
        // than running them straight away.
        binding.codeInput.postDelayed(() -> {
            binding.codeInput.requestFocus();
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showSoftInput(binding.codeInput, InputMethodManager.SHOW_IMPLICIT);
            }
        }, 120L);
    }

    private void clearCodeInput() {
        // setText fires afterTextChanged at once, inside this call, so the flag must be set first
        // and reset afterwards.
        clearingCode = true;
        binding.codeInput.setText("");
        updateCodeSlots("");
        clearingCode = false;
    }

    private void showNoNetworkDialog() {
        CommonDialog dialog = new CommonDialog();
        dialog.setTitle(getString(R.string.no_network_dialog_title));
        dialog.setMessageText(getString(R.string.no_network_dialog_message));
        dialog.setOnPositiveButtonListener(getString(R.string.sure), null);
        dialog.setSingleButton(true);
        dialog.show(getSupportFragmentManager(), "ForgotPasswordVerifyNoNetworkDialog");
    }

    /**
     * For example, code "42" puts "4" in slot 1 and "2" in slot 2 and empties slots 3 to 6.
     * Characters past the sixth are never shown, and every slot's background is reset on each
     * pass.
     */
    private void updateCodeSlots(String code) {
        for (int i = 0; i < codeSlots.length; i++) {
            if (i < code.length()) {
                codeSlots[i].setText(String.valueOf(code.charAt(i)));
            } else {
                codeSlots[i].setText("");
            }
            codeSlots[i].setBackgroundResource(R.drawable.bg_phone_login_code_slot);
        }
    }
}
