/*
 * Drives a verification screen where the user enters a phone number or email plus a code, with
 * PhoneVerifyViewModel holding the flow state. initData hands the view model this context and the
 * intent, configures the account field for the current mode and, outside contact flows,
 * disconnects Bluetooth devices. Each code edit is mirrored into six slot views and forwarded to
 * the view model unless clearingCode is set. The view model drives the screen back through events
 * that focus, clear or hide the code input, reconfigure the account field and show the no-network
 * or bound-phone login dialogs. Back presses are routed to the view model as well.
 */
package soldafen.nginx.annularlight.activity;

import android.Manifest;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.lifecycle.ViewModelProviders;

import com.blankj.utilcode.util.PermissionUtils;

import me.goldze.mvvmhabit.base.BaseActivity;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.viewmodel.PhoneVerifyViewModel;

import unnamed.ActivityPhoneVerifyBinding;
import unnamed.AppViewModelFactory;
import soldafen.clj.fastble.BleManager;
import unnamed.ConfirmDialog;

public class PhoneVerifyActivity extends BaseActivity<ActivityPhoneVerifyBinding, PhoneVerifyViewModel> {

    /**
     * Public keys and values for intent extras describing verification purpose and mode; within
     * this class only PHONE_LOGIN_PROMPT_DIALOG_TAG is used.
     */
    public static final String EXTRA_VERIFY_PURPOSE = "verify_purpose";
    public static final String EXTRA_INITIAL_ACCOUNT = "initial_account";
    public static final String EXTRA_CURRENT_CONTACT = "current_contact";
    public static final String EXTRA_VERIFY_MODE = "verify_mode";
    public static final String EXTRA_BIND_REQUIRED = "bind_required";
    public static final String EXTRA_WECHAT_AUTH_INFO = "wechat_auth_info";
    public static final String PURPOSE_THIRD_PARTY_BIND = "third_party_bind";
    public static final String PURPOSE_CONTACT_BIND = "contact_bind";
    public static final String PURPOSE_CONTACT_REBIND = "contact_rebind";
    public static final String MODE_PHONE = "phone";
    public static final String MODE_EMAIL = "email";
    private static final String PHONE_LOGIN_PROMPT_DIALOG_TAG = "PhoneLoginPrompt";

    /**
     * Six views that each show one character of etCode, filled in during initData; updateCodeSlots
     * walks them in array order.
     */
    private TextView[] codeSlots;
    // Suppresses verify callbacks while the code field is cleared programmatically
    private boolean clearingCode = false;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_phone_verify;
    }

    @Override
    public int initVariableId() {
        return 23;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The callback is registered enabled, so back presses always go to the view model instead
        // of the default finish.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                viewModel.handleBackPressed();
            }
        });
    }

    @Override
    public void initData() {
        // initMode runs before configureAccountInput and isContactFlow, which both query the view
        // model's mode.
        viewModel.setContext(this);
        viewModel.initMode(getIntent());
        configureAccountInput();
        // Bluetooth devices are disconnected only outside the contact flows.
        if (!viewModel.isContactFlow()) {
            disconnectBleDevicesIfNeeded();
        }
        codeSlots = new TextView[]{
                binding.tvSubtitle,
                binding.tvPhoneLabel,
                binding.tvSendCode,
                binding.tvVerify,
                binding.tvLabel1,
                binding.tvLabel2
        };
        binding.etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The view model receives the full current text on every edit, not just the
                // changed range.
                viewModel.onAccountChanged(s.toString());
            }
        });
        binding.etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String code = s.toString();
                // Slots are refreshed on every change, including programmatic clears, but the view
                // model call is skipped during clearCodeInput.
                updateCodeSlots(code);
                if (!clearingCode) {
                    viewModel.onVerifyCodeChanged(code);
                }
            }
        });
        // Tapping the loading overlay re-focuses the code field and asks for the keyboard.
        binding.flLoading.setOnClickListener(v -> focusCodeInput());
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Each event's payload is ignored; the event only triggers the matching UI action.
        viewModel.focusCodeInputEvent.observe(this, aVoid -> focusCodeInput());
        viewModel.clearCodeInputEvent.observe(this, aVoid -> clearCodeInput());
        viewModel.hideKeyboardEvent.observe(this, aVoid -> hideKeyboard());
        // A mode switch in the view model reapplies the account field setup, for example turning
        // the 11-character phone field into an unlimited email field.
        viewModel.accountModeChangedEvent.observe(this, aVoid -> configureAccountInput());
        viewModel.mShowNoNetworkDialogEvent.observe(this, aBoolean -> {
            if (aBoolean) {
                showNoNetworkDialog();
            }
        });
        // The emitted phone number is captured and passed to loginWithBoundPhone if the user
        // confirms.
        viewModel.showPhoneLoginPromptEvent.observe(this, phone -> showPhoneLoginPrompt(phone));
    }

    @Override
    public PhoneVerifyViewModel initViewModel() {
        AppViewModelFactory factory = AppViewModelFactory.getInstance(getApplication());
        return ViewModelProviders.of(this, factory).get(PhoneVerifyViewModel.class);
    }

    private void configureAccountInput() {
        boolean emailMode = viewModel.isEmailMode();
        binding.tvLabel7.setVisibility(emailMode ? View.GONE : View.VISIBLE);
        // Email and phone modes swap the icon, hint and input type together; tvLabel7 is hidden in
        // email mode.
        binding.ivClearCode.setImageResource(emailMode ? R.drawable.ic_login_email : R.mipmap.ic_login_phone);
        binding.etPhone.setHint(emailMode ? R.string.user_input_mail_num : R.string.user_input_phone_num);
        if (emailMode) {
            binding.etPhone.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
            // An empty filter array removes the 11-character limit left over from phone mode.
            binding.etPhone.setFilters(new InputFilter[0]);
        } else {
            binding.etPhone.setInputType(InputType.TYPE_CLASS_PHONE);
            // Phone mode caps the field at 11 characters; the filter applies only to new input, so
            // longer existing text is not cut.
            binding.etPhone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        }
        // Moves the cursor to the end of the text after the input type change; null text gives
        // position 0.
        binding.etPhone.setSelection(binding.etPhone.getText() != null ? binding.etPhone.getText().length() : 0);
    }

    private void disconnectBleDevicesIfNeeded() {
        // On SDK level S and above, both BLUETOOTH_CONNECT and BLUETOOTH_SCAN must be granted; below
        // that, BLUETOOTH and ACCESS_FINE_LOCATION. Bluetooth must also be on, otherwise nothing
        // is disconnected.
        boolean hasConnectPermission = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S
                ? PermissionUtils.isGranted(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN)
                : PermissionUtils.isGranted(Manifest.permission.BLUETOOTH, Manifest.permission.ACCESS_FINE_LOCATION);
        boolean canDisconnect = hasConnectPermission && BleManager.getInstance().isBlueEnable();
        if (canDisconnect) {
            BleManager.getInstance().disconnectAllDevice();
        }
    }

    private void updateCodeSlots(String code) {
        // The highlight sits on the next empty slot and stops at the last one. With six slots,
        // code "123" fills slots 0 to 2 and highlights slot 3, while six or more characters
        // highlight slot 5. Characters past the sixth are never shown.
        int activeIndex = Math.min(code.length(), codeSlots.length - 1);
        for (int i = 0; i < codeSlots.length; i++) {
            if (i < code.length()) {
                codeSlots[i].setText(String.valueOf(code.charAt(i)));
            } else {
                codeSlots[i].setText("");
            }
            codeSlots[i].setBackgroundResource(i == activeIndex
                    ? R.drawable.bg_phone_login_code_slot_active
                    : R.drawable.bg_phone_login_code_slot);
        }
    }

    private void focusCodeInput() {
        // Focus and the keyboard request are posted 120 ms later on the field's message queue;
        // SHOW_IMPLICIT marks the request as not explicitly made by the user.
        binding.etCode.postDelayed(() -> {
            binding.etCode.requestFocus();
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showSoftInput(binding.etCode, InputMethodManager.SHOW_IMPLICIT);
            }
        }, 120);
    }

    private void clearCodeInput() {
        // The flag is raised around setText so the watcher refreshes the slots without sending an
        // empty code to the view model. It can be reset right after because the watcher runs
        // synchronously inside setText.
        clearingCode = true;
        binding.etCode.setText("");
        updateCodeSlots("");
        clearingCode = false;
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(binding.etCode.getWindowToken(), 0);
        }
        binding.etCode.clearFocus();
    }

    private void showNoNetworkDialog() {
        ConfirmDialog dialog = new ConfirmDialog();
        dialog.setTitle(getString(R.string.no_network_dialog_title));
        dialog.setMessageText(getString(R.string.no_network_dialog_message));
        dialog.setOnPositiveButtonListener(getString(R.string.sure), null);
        dialog.setSingleButton(true);
        dialog.show(getSupportFragmentManager(), "NoNetworkDialog");
    }

    private void showPhoneLoginPrompt(String phone) {
        // Returns without showing anything if the activity is ending, if its state is already
        // saved (a fragment transaction would then fail), or if a prompt with this tag already
        // exists. Repeated events therefore open at most one dialog.
        if (isFinishing() || isDestroyed() || getSupportFragmentManager().isStateSaved()
                || getSupportFragmentManager().findFragmentByTag(PHONE_LOGIN_PROMPT_DIALOG_TAG) != null) {
            return;
        }
        ConfirmDialog dialog = new ConfirmDialog();
        dialog.setTitle(R.string.notifyTitle);
        // Not cancelable, so back presses and outside taps do not dismiss it and only its two
        // buttons close it.
        dialog.setCancelable(false);
        dialog.setMessageText(R.string.phone_verify_wechat_bound_prompt);
        dialog.setOnNegativeButtonListener(R.string.cancel, null);
        // Confirming logs in with the phone number from the event; cancel has no action attached.
        dialog.setOnPositiveButtonListener(R.string.phone_verify_go_login,
                () -> viewModel.loginWithBoundPhone(phone));
        dialog.show(getSupportFragmentManager(), PHONE_LOGIN_PROMPT_DIALOG_TAG);
    }
}
