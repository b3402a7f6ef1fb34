/*
 * Runs the email-and-code sign-in screen: the login button is enabled only while the email is
 * valid and the code has six characters, and the actual login calls go to VerifyViewModel.
 * BaseActivity drives setup through its hooks: initContentView and initViewModel supply the layout
 * and view model, initData wires listeners and the agreement text, and initViewObservable reacts
 * to view model events with a no-network dialog or a code hint. During setup, Bluetooth devices
 * are disconnected when the needed permissions are granted and the adapter is on. A Google sign-in
 * path through GoogleLoginHelper and the Credential Manager types feeds the same view model with
 * an ID token and email.
 */
package soldafen.nginx.annularlight.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.credentials.Credential;
import androidx.credentials.CredentialManager;
import androidx.credentials.GetCredentialRequest;
import androidx.lifecycle.ViewModelProviders;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;

import java.util.UUID;

import me.goldze.mvvmhabit.base.BaseActivity;

import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.viewmodel.VerifyViewModel;

import unnamed.VerifyBinding;
import soldafen.clj.fastble.BleManager;
import com.blankj.utilcode.util.ToastUtils;
import unnamed.AppViewModelFactory;
import unnamed.CommonDialog;
import unnamed.AccountValidator;
import unnamed.TextUtil;
import unnamed.StatusBarInsets;
import androidx.credentials.CustomCredential;
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential;
import com.blankj.utilcode.util.StringUtils;
import unnamed.GoogleLoginHelper;
import unnamed.CredentialHolder;
import com.google.android.libraries.identity.googleid.GetGoogleIdOption;

/**
 * description ：登录
 */
public class VerifyActivity extends BaseActivity<VerifyBinding, VerifyViewModel> {
    public final static String BUNDLE_KEY_VERIFICATION_CODE = "verification_code";
    /**
     * Filled by handleSignIn from a Google ID token credential before being passed to the view
     * model.
     */
    private String idToken = null;
    private String email = null;
    // google
    CredentialManager credentialManager;
    /**
     * Built by initGoogleLogin together with request and cancellationSignal; all three stay null
     * until that method runs.
     */
    GetGoogleIdOption googleldOption;
    CancellationSignal cancellationSignal;
    GetCredentialRequest request;

    /**
     * 检查登录输入状态，如果邮箱和验证码有效 则登录按钮可点击
     */
    private void checkInput() {
        String u = binding.emailEdit.getText().toString();
        String p = binding.codeEdit.getText().toString();
        // A valid email with "12345" keeps the button disabled and a sixth character enables it; a
        // code of six spaces fails the trim check.
        if (AccountValidator.isValidEmail(u) && !StringUtils.isTrimEmpty(p) && p.length() == 6) {
            binding.loginButton.setEnabled(true);
        } else {
            binding.loginButton.setEnabled(false);
        }
    }

    /**
     * Two independent checks run on the same credential: the first only logs profile fields when
     * it is a GoogleIdTokenCredential, and the second unpacks a CustomCredential of the Google ID
     * token type and is the only one that triggers a login.
     */
    private void handleSignIn(CredentialHolder credentialHolder) {
        LogUtils.e("login-------->handleSignIn");
        Credential googleId = credentialHolder.getCredential();
        if (googleId instanceof GoogleIdTokenCredential) {
            GoogleIdTokenCredential googleIdTokenCredential = (GoogleIdTokenCredential) googleId;
            String email = googleIdTokenCredential.getGivenName();

            if (email == null || email.isEmpty()) {
                Log.w("GoogleLogin", "未获取到邮箱！请检查是否申请了邮箱权限");
            } else {
                Log.d("GoogleLogin", "用户邮箱：" + email);
            }

            // 同时可以获取其他信息
            String userId = googleIdTokenCredential.getId();
            String userName = googleIdTokenCredential.getDisplayName();
            String photoUri = googleIdTokenCredential.getProfilePictureUri() != null ?
                    googleIdTokenCredential.getProfilePictureUri().toString() : null;

            Log.d("GoogleLogin", "用户ID：" + userId + "，用户名：" + userName + "，头像URL：" + photoUri);

        } else {
            Log.e("GoogleLogin", "错误：返回的凭证不是 Google 账号凭证");
        }

        if (googleId instanceof CustomCredential) {
            // The type string is matched because such credentials arrive as a generic
            // CustomCredential whose data bundle must be parsed with createFrom.
            if ("com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL".equals(googleId.getType())) {
                GoogleIdTokenCredential idTokenCredential = GoogleIdTokenCredential.createFrom(((CustomCredential) googleId).getData());
                idToken = idTokenCredential.getIdToken();
                Bundle credentialData = idTokenCredential.getData();
                // 从数据包中提取邮箱
                email = credentialData.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID");
                // No login call is made without a token; the email may still be null and is passed
                // as is.
                if (idToken != null) {
                    viewModel.loginGoogle(idToken, email);
                }
            } else {
                LogUtils.e("google Unexpected type of credentia 111");
            }
        } else {
            LogUtils.e("google Unexpected type of credentia 222");
        }
    }

    /**
     * A fresh random nonce is made on each call; the option lists every account on the device
     * rather than only authorized ones and disables auto-select, so the user always picks an
     * account.
     */
    private void initGoogleLogin() {

        // 1. 生成 nonce
        String nonce = UUID.randomUUID().toString();

        // 2. 设置配置
        googleldOption = new GetGoogleIdOption.Builder()
                .setFilterByAuthorizedAccounts(false)
                .setAutoSelectEnabled(false)
                .setServerClientId("YOUR_SERVER_CLIENT_ID")
                .setNonce(nonce)
                .build();

        // 3. 设置请求
        request = new GetCredentialRequest.Builder().addCredentialOption(googleldOption).build();

        cancellationSignal = new CancellationSignal();
        cancellationSignal.setOnCancelListener(new CancellationSignal.OnCancelListener() {
            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * Builds the agreement sentence from a format string with both document names, then gives each
     * name colour, bold and a click handler over the same character range.
     */
    private void showAgreementAndPrivacy() {
        String s = getString(R.string.login_activity_read_over, getResources().getString(R.string.user_agreement), getResources().getString(R.string.user_privarte));
        binding.agreementText.setText(s);

        // indexOf marks the first occurrence of each name; if either is absent the plain text set
        // above stays and no links are added.
        int startFirst = s.indexOf(getResources().getString(R.string.user_agreement));
        int startLast = s.indexOf(getResources().getString(R.string.user_privarte));

        if (startFirst < 0 || startLast < 0) {
            return;
        }
        //创建一个 SpannableString对象
        SpannableString sb = new SpannableString(s);

        //设置前景色
        sb.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_369cff, null)), startFirst, startFirst + getResources().getString(R.string.user_agreement).length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        //设置前景色
        sb.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_369cff, null)), startLast, startLast + getResources().getString(R.string.user_privarte).length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        //设置粗体
        sb.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), startFirst, startFirst + getResources().getString(R.string.user_agreement).length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        sb.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), startLast, startLast + getResources().getString(R.string.user_privarte).length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        //设置点击事件，去掉下划线

        sb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                String url;

                // The page language follows TextUtil.isZh, and the chosen address reaches
                // WebActivity under KEY_URL.
                if (TextUtil.isZh(VerifyActivity.this)) {
                    url = "https://app.example/appserver/UserAgreement.html";
                } else {
                    url = "https://app.example/appserver/UserAgreement_EN.html";
                }
                Intent intent = new Intent(VerifyActivity.this, WebActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("KEY_URL", url);
                intent.putExtras(bundle);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Drops the default link underline while the colour from the ForegroundColorSpan
                // stays.
                ds.setUnderlineText(false);

            }
        }, startFirst, startFirst + getResources().getString(R.string.user_agreement).length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        sb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                String url;
                if (TextUtil.isZh(VerifyActivity.this)) {
                    url = "https://app.example/appserver/PrivacyPolicy.html";
                } else {
                    url = "https://app.example/appserver/Privacypolicyen.html";
                }
                Intent intent = new Intent(VerifyActivity.this, WebActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("KEY_URL", url);
                intent.putExtras(bundle);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, startLast, startLast + getResources().getString(R.string.user_privarte).length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        //设置点击后的颜色为透明
        binding.agreementText.setHighlightColor(Color.TRANSPARENT);
        // Without LinkMovementMethod the TextView does not pass touches to the ClickableSpans, so
        // the names would open nothing.
        binding.agreementText.setMovementMethod(LinkMovementMethod.getInstance());
        binding.agreementText.setText(sb);
    }

    /**
     * Single-button notice shown when the view model reports that no network is available.
     */
    private void showNoNetworkDialog() {
        CommonDialog dialog = new CommonDialog();
        dialog.setTitle(getString(R.string.no_network_dialog_title));
        dialog.setMessageText(getString(R.string.no_network_dialog_message));
        dialog.setOnPositiveButtonListener(getString(R.string.sure), null);
        dialog.setSingleButton(true);
        dialog.show(getSupportFragmentManager(), "NoNetworkDialog");
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        //按照布局id加载，
        return R.layout.activity_verify;
    }

    @Override
    public int initVariableId() {
        //ViewDataBinding绑定ViewModel
        return 23;
    }

    @Override
    public VerifyViewModel initViewModel() {
        AppViewModelFactory factory = AppViewModelFactory.getInstance(getApplication());
        // ViewModelProviders ties the view model to this activity so it survives configuration
        // changes; the factory builds it from the application.
        return ViewModelProviders.of(this, factory).get(VerifyViewModel.class);
    }

    @Override
    public void initData() {
        StatusBarInsets statusBarInsets = StatusBarInsets.INSTANCE;
        statusBarInsets.setStatusBarTranslucent(this);
        statusBarInsets.setStatusBarMarginAndHeight(binding.topLayout, 10, App.getInstance().mApplication);
        viewModel.setContext(this);
        // Stays false unless the permissions for the running API level are granted, so
        // isBlueEnable is never queried without them.
        boolean bluetoothEnabled = false;

        // API 31 以上版本使用 BLUETOOTH_CONNECT 和 BLUETOOTH_SCAN 权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (PermissionUtils.isGranted(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN)) {
                bluetoothEnabled = BleManager.getInstance().isBlueEnable();
            }
        } else {
            // API 31 以下版本使用 BLUETOOTH 和 ACCESS_FINE_LOCATION 权限
            if (PermissionUtils.isGranted(Manifest.permission.BLUETOOTH, Manifest.permission.ACCESS_FINE_LOCATION)) {
                bluetoothEnabled = BleManager.getInstance().isBlueEnable();
            }
        }

        // 如果蓝牙已开启，则断开所有设备连接
        if (bluetoothEnabled) {
            // Every connected BLE device is dropped on entering this screen.
            BleManager.getInstance().disconnectAllDevice();
        }

        // A missing key reads as false through Bundle.getBoolean.
        if (getIntent().getExtras() != null) {
            viewModel.setNeedChangePassword(getIntent().getExtras().getBoolean("key_need_change_password"));
        }

        binding.emailEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String u = editable.toString();
                // The error hint is re-evaluated on every edit, so an empty field also shows it.
                if (!AccountValidator.isValidEmail(u)) {
                    binding.emailErrorText.setVisibility(View.VISIBLE);
                } else {
                    binding.emailErrorText.setVisibility(View.GONE);
                }
                refreshInputState(VerifyActivity.this);
            }
        });

        binding.codeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Hides the view model's clear-error indicator as soon as the code changes, before
                // the button state is refreshed.
                viewModel.clearErrorVisibility.set(View.INVISIBLE);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                refreshInputState(VerifyActivity.this);
            }
        });

        //展示协议和隐私政策协议
        showAgreementAndPrivacy();

        // Both Google sign-in views start hidden, although the click handler below is still
        // attached.
        binding.googleLoginButton.setVisibility(View.GONE);
        binding.googleLoginTitle.setVisibility(View.GONE);

        binding.googleLoginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null checkStatus is not FALSE, so it does not block the login here.
                if (Boolean.FALSE.equals(viewModel.checkStatus.get())) {
                    ToastUtils.showShort(getString(R.string.statement_and_terms_11, getString(R.string.user_agreement), getString(R.string.user_privarte)));
                } else {
                    login(VerifyActivity.this);
                }
            }
        });

        binding.agreementCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the flag and the checkbox's selected state together; a null flag counts as
                // unchecked and becomes true.
                if (Boolean.TRUE.equals(viewModel.checkStatus.get())) {
                    viewModel.checkStatus.set(false);
                    binding.agreementCheck.setSelected(false);
                } else {
                    viewModel.checkStatus.set(true);
                    binding.agreementCheck.setSelected(true);
                }

            }
        });

        // Syncs the checkbox with the view model's flag; anything but FALSE, including null, is
        // shown as checked and stored as true.
        if (Boolean.FALSE.equals(viewModel.checkStatus.get())) {
            viewModel.checkStatus.set(false);
            binding.agreementCheck.setSelected(false);
        } else {
            viewModel.checkStatus.set(true);
            binding.agreementCheck.setSelected(true);
        }
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.mShowNoNetworkDialogEvent.observe(this, b -> {
            // The event carries a boolean and only true opens the dialog.
            if (b) {
                showNoNetworkDialog();
            }
        });
        // Any emission shows the hint; nothing here hides it again.
        viewModel.mShowVerifyCodeTipsEvent.observe(this, v -> binding.verifyCodeTips.setVisibility(View.VISIBLE));
    }

    @Override
    public void initParam() {

    }

    /**
     * 刷新登录按钮是否可以使用
     */
    static void refreshInputState(VerifyActivity v) {
        // Static entry point the text watchers use to re-run checkInput after each edit.
        v.checkInput();
    }

    /**
     * google
     */
    public void login(Activity activity) {
        LogUtils.e("login-------->login");
        // On success the token and email from the helper go to the same loginGoogle call as the
        // credential path; failures are only logged.
        GoogleLoginHelper.getInstance().login(activity, new GoogleLoginHelper.LoginCallback() {
            @Override
            public void onSuccess(@NonNull String idToken, @NonNull String email) {
                viewModel.loginGoogle(idToken, email);
            }

            @Override
            public void onFailure(@NonNull Exception e) {
                LogUtils.e("Error onFailure:" + e);
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // When an existing instance receives a new intent, the password-change flag is read from
        // it the same way initData reads the launching intent.
        if (intent.getExtras() != null) {
            viewModel.setNeedChangePassword(intent.getExtras().getBoolean("key_need_change_password"));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
