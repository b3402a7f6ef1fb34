/*
 * Sets up an email-and-password login screen backed by LoginViewModel, though its initData
 * immediately opens LoginActivity and finishes this activity. The observer setup ties the account
 * and password fields to checkInput, which enables the login button only for a valid email with a
 * non-blank password. Account edits and the account field losing focus are also reported to the
 * view model. The remember and privacy controls write into view-model observable fields, and
 * Google sign-in is gated on the privacy flag. Two view-model events open single-button dialogs,
 * one for an unknown account and one for no network.
 */
package soldafen.nginx.annularlight.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProviders;

import me.goldze.mvvmhabit.base.BaseActivity;

import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.viewmodel.LoginViewModel;

import unnamed.AppViewModelFactory;
import unnamed.AccountValidator;
import soldafen.clj.fastble.BleManager;
import unnamed.ConfirmDialog;
import unnamed.GoogleLoginHelper;
import unnamed.LoginBinding;
import com.blankj.utilcode.util.StringUtils;
import unnamed.TextUtil;
import com.blankj.utilcode.util.ToastUtils;

public class OverseasPasswordLoginActivity extends BaseActivity<LoginBinding, LoginViewModel> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_overseas_password_login;
    }

    @Override
    public int initVariableId() {
        return 23;
    }

    @Override
    public void initData() {
        // Opens LoginActivity and then closes this one, so this screen does not stay in the back
        // stack once initData runs.
        startActivity(LoginActivity.class);
        finish();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        binding.etAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                boolean valid = AccountValidator.isValidEmail(s.toString());
                binding.ivClearAccount.setVisibility(valid ? View.GONE : View.VISIBLE);
                // Every account edit notifies the view model first and then recomputes the login
                // button state from both fields.
                viewModel.onAccountChanged();
                checkInput();
            }
        });
        binding.etAccount.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                // Only losing focus counts as finishing the account entry; gaining focus is
                // ignored.
                viewModel.onAccountInputCompleted();
            }
        });

        binding.etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                binding.ivClearPassword.setVisibility(StringUtils.isTrimEmpty(s.toString()) ? View.VISIBLE : View.GONE);
                checkInput();
            }
        });
        // The checkbox is the only writer of rememberCheckStatus; the row click below toggles the
        // checkbox, so this listener still fires for row taps.
        binding.cbRemember.setOnCheckedChangeListener((buttonView, isChecked) ->
                viewModel.rememberCheckStatus.set(isChecked));
        binding.llRemember.setOnClickListener(v -> binding.cbRemember.setChecked(!binding.cbRemember.isChecked()));
        binding.ivPrivacy.setOnClickListener(v -> {
            // A null privacy value counts as unchecked, so the first tap from an unset state sets
            // it to true.
            boolean newState = !Boolean.TRUE.equals(viewModel.privacyCheckStatus.get());
            viewModel.privacyCheckStatus.set(newState);
            binding.ivPrivacy.setSelected(newState);
        });
        // Syncs the icon with the view model's current privacy flag, which can already be set when
        // the activity is recreated and gets back the same view model.
        binding.ivPrivacy.setSelected(Boolean.TRUE.equals(viewModel.privacyCheckStatus.get()));
        binding.llGoogleLogin.setOnClickListener(v -> loginWithGoogle());
        viewModel.mShowNotAccountDialogEvent.observe(this, aBoolean -> {
            // Here and in the network observer below, only an explicit TRUE opens the dialog;
            // false or null values are ignored.
            if (Boolean.TRUE.equals(aBoolean)) {
                showAccountDoesNotExistDialog();
            }
        });
        viewModel.mShowNoNetworkDialogEvent.observe(this, aBoolean -> {
            if (Boolean.TRUE.equals(aBoolean)) {
                showNoNetworkDialog();
            }
        });
        // Runs once after the listeners are attached so the button starts in the right state, for
        // example disabled while both fields are empty.
        checkInput();
    }

    @Override
    public LoginViewModel initViewModel() {
        // The application-scoped factory builds the LoginViewModel, and ViewModelProviders keeps
        // it tied to this activity across configuration changes.
        AppViewModelFactory factory = AppViewModelFactory.getInstance(getApplication());
        return ViewModelProviders.of(this, factory).get(LoginViewModel.class);
    }

    private void applyLoginIntent(Intent intent) {
        // A null intent leaves the fields unchanged.
        if (intent == null) {
            return;
        }
        String initialAccount = intent.getStringExtra("extra_initial_account");
        // A non-blank initial account takes precedence. The reset-password flag is read only when
        // no such account is supplied; it then fills in the current user's email and moves focus
        // to the password field.
        if (!StringUtils.isTrimEmpty(initialAccount)) {
            viewModel.userName.set(initialAccount);
        } else if (intent.getExtras() != null && intent.getExtras().getBoolean("ResetPwd")) {
            viewModel.userName.set(App.getInstance().user.getEmail());
            binding.etPassword.requestFocus();
        }
        // Password clearing is independent of the account branch above and defaults to off.
        if (intent.getBooleanExtra("extra_clear_password", false)) {
            viewModel.password.set("");
        }
    }

    private void checkInput() {
        // Reads the widgets' text directly, not the view model. For example, an account that
        // passes the email check with password "   " still leaves the button disabled, because the
        // password trims to empty.
        boolean canLogin = AccountValidator.isValidEmail(binding.etAccount.getText().toString())
                && !StringUtils.isTrimEmpty(binding.etPassword.getText().toString());
        binding.btnLogin.setEnabled(canLogin);
    }

    private void disconnectConnectedDevices() {
        // Android S and later needs both BLUETOOTH_CONNECT and BLUETOOTH_SCAN; older versions
        // check BLUETOOTH plus ACCESS_FINE_LOCATION.
        boolean hasConnectPermission = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S
                ? com.blankj.utilcode.util.PermissionUtils.isGranted(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN)
                : com.blankj.utilcode.util.PermissionUtils.isGranted(Manifest.permission.BLUETOOTH, Manifest.permission.ACCESS_FINE_LOCATION);
        // Bluetooth must also be enabled, otherwise no device is disconnected.
        boolean canDisconnect = hasConnectPermission && BleManager.getInstance().isBlueEnable();
        if (canDisconnect) {
            BleManager.getInstance().disconnectAllDevice();
        }
    }

    private void showAccountDoesNotExistDialog() {
        ConfirmDialog dialog = new ConfirmDialog();
        dialog.setTitle(R.string.login_account_does_not_exist);
        dialog.setMessageText(R.string.login_account_does_not_exist_msg);
        // Confirming the unknown-account dialog opens VerifyActivity, and this activity stays open
        // underneath.
        dialog.setOnPositiveButtonListener(R.string.sure, () ->
                startActivity(VerifyActivity.class));
        dialog.setSingleButton(true);
        dialog.show(getSupportFragmentManager(), "AccountDoesNotExistDialog");
    }

    private void showNoNetworkDialog() {
        ConfirmDialog dialog = new ConfirmDialog();
        dialog.setTitle(R.string.no_network_dialog_title);
        dialog.setMessageText(R.string.no_network_dialog_message);
        // The single button carries no action of its own beyond closing the dialog.
        dialog.setOnPositiveButtonListener(R.string.sure, null);
        dialog.setSingleButton(true);
        dialog.show(getSupportFragmentManager(), "NoNetworkDialog");
    }

    private void showAgreementAndPrivacy() {
        String agreementText = getString(R.string.user_agreement);
        String privacyText = getString(R.string.user_privarte);
        String fullText = getString(R.string.login_activity_read_over, agreementText, privacyText);
        // Plain text is set first so the label still reads correctly if either phrase is not found
        // and the method returns early.
        binding.tvAgreement.setText(fullText);
        // indexOf finds only the first occurrence, so a phrase repeated in the template is styled
        // just once.
        int agreementStart = fullText.indexOf(agreementText);
        int privacyStart = fullText.indexOf(privacyText);
        if (agreementStart < 0 || privacyStart < 0) {
            return;
        }
        SpannableString span = new SpannableString(fullText);
        addAgreementSpan(span, agreementStart, agreementText.length(), false);
        addAgreementSpan(span, privacyStart, privacyText.length(), true);
        // A transparent highlight stops the tapped span from flashing a background color.
        binding.tvAgreement.setHighlightColor(Color.TRANSPARENT);
        // Without LinkMovementMethod the ClickableSpan would never receive taps.
        binding.tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvAgreement.setText(span);
    }

    private void addAgreementSpan(SpannableString spannableString, int start, int length, boolean isPrivacyPolicy) {
        // The span range is half-open: start 5 with length 4 gives end 9 and covers indices 5 to
        // 8.
        int end = start + length;
        spannableString.setSpan(new ForegroundColorSpan(getColor(R.color.color_369cff)), start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                String fileName;
                if (isPrivacyPolicy) {
                    // The locale check runs on each click, so the Chinese or English page follows
                    // the language at tap time without rebuilding the span.
                    fileName = TextUtil.isZh(OverseasPasswordLoginActivity.this)
                            ? "/AppPrivacyPolicy.html"
                            : "/AppPrivacypolicyen.html";
                } else {
                    fileName = TextUtil.isZh(OverseasPasswordLoginActivity.this)
                            ? "/AppUserAgreement.html"
                            : "/AppUserAgreement_EN.html";
                }
                Intent intent = new Intent(OverseasPasswordLoginActivity.this, WebActivity.class);
                // The chosen file name, which starts with a slash, is appended to a fixed server
                // base and passed to WebActivity under KEY_URL.
                intent.putExtra("KEY_URL", "https://app.example/appserver" + fileName);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Removes the default link underline while keeping the color and bold spans.
                ds.setUnderlineText(false);
            }
        }, start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
    }

    private void loginWithGoogle() {
        // Without the privacy flag set, a short toast naming the agreement and privacy texts is
        // shown and Google sign-in is not started.
        if (!Boolean.TRUE.equals(viewModel.privacyCheckStatus.get())) {
            ToastUtils.showShort(getString(R.string.statement_and_terms_11, getString(R.string.user_agreement), getString(R.string.user_privarte)));
            return;
        }
        GoogleLoginHelper.getInstance().login(this, new GoogleLoginHelper.LoginCallback() {
            @Override
            public void onSuccess(@NonNull String idToken, @NonNull String alphaToken) {
                // Both tokens from the helper go straight to the view model, which performs the
                // actual login.
                viewModel.loginGoogle(idToken, alphaToken);
            }

            @Override
            public void onFailure(@NonNull Exception exception) {
            }
        });
    }
}
