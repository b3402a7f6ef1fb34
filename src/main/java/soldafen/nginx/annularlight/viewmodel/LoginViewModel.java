/*
 * Signs a user in with an account and password taken from the bound userName and password fields.
 * login() normalizes and checks the input, then passes an observer from the base class's
 * loginObserver to AccountNetControl. The result comes back through the overridden onLoggedIn,
 * onLoginFailed and onNetworkError. The "remember password" choice is read from the "annular"
 * preferences by initRememberData and written back only after a successful sign-in. The remaining
 * commands leave for the verify page (phone or email mode), the forgot-password page, WeChat or
 * the login entry.
 */
package soldafen.nginx.annularlight.viewmodel;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.blankj.utilcode.util.ToastUtils;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.activity.ForgotPasswordActivity;
import soldafen.nginx.annularlight.activity.PhoneVerifyActivity;
import soldafen.nginx.annularlight.httpservice.account.AccountNetControl;
import soldafen.nginx.annularlight.httpservice.account.LoginJsonObject;

import unnamed.AccountValidator;
import unnamed.ActivityRouter;
import unnamed.BindingCommand;
import unnamed.SingleLiveEvent;
import unnamed.SpUtils2;
import unnamed.StringUtils;

/**
 * 账号密码登录：account (phone, email or id) and password, with "remember password", the forgot
 * link, and switches to the code and WeChat sign-ins.
 */
public class LoginViewModel extends AccountLoginViewModel {

    /**
     * Keys in the "annular" preference store. initRememberData reads all three and onLoggedIn
     * writes all three, so both must keep using the same keys.
     */
    private static final String SP_REMEMBER = "rememberPassword";
    private static final String SP_REMEMBER_ACCOUNT = "rememberAccount";
    private static final String SP_REMEMBER_PWD = "rememberPwd";

    public ObservableField<String> userName = new ObservableField<>("");
    public ObservableField<String> password = new ObservableField<>("");
    public ObservableField<Boolean> rememberCheckStatus = new ObservableField<>(false);
    public ObservableField<Boolean> privacyCheckStatus = new ObservableField<>(false);
    /**
     * Drives the inline account error. onAccountInputCompleted and login set it, and
     * onAccountChanged clears it on every edit.
     */
    public ObservableBoolean accountInputError = new ObservableBoolean(false);
    /**
     * Single events the page observes to show the no-network dialog and the no-account dialog.
     */
    public SingleLiveEvent<Boolean> mShowNoNetworkDialogEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Boolean> mShowNotAccountDialogEvent = new SingleLiveEvent<>();

    /** Set when this page was opened from the code sign-in, so back returns to the login entry. */
    private boolean backToMainLogin;

    public LoginViewModel(@NonNull Application application) {
        super(application);
    }

    public BindingCommand backClick = new BindingCommand<>(this::handleBackClick);

    public BindingCommand forgetClick = new BindingCommand<>(() -> startActivity(ForgotPasswordActivity.class));

    /** Back to the code sign-in. */
    public BindingCommand changeClick = new BindingCommand<>(() -> {
        // Opens the verify page in phone mode and finishes this page, so pressing back there does
        // not return here.
        openVerifyPage("phone");
        finish();
    });

    public BindingCommand loginOnClick = new BindingCommand<>(this::login);

    public BindingCommand phoneVerifyLoginClick = new BindingCommand<>(() -> {
        openVerifyPage("phone");
        finish();
    });

    public BindingCommand emailVerifyLoginClick = new BindingCommand<>(() -> {
        openVerifyPage("email");
        finish();
    });

    public BindingCommand weChatLoginClick = new BindingCommand<>(this::loginWeChat);

    /** Fills in the remembered account and password, if the user asked to remember them. */
    public void initRememberData() {
        SpUtils2 sp = SpUtils2.getInstance("annular");
        // If the flag is off or absent, the fields keep their empty initial values and the box
        // stays unticked.
        boolean remember = sp.getBoolean(SP_REMEMBER, false);
        rememberCheckStatus.set(remember);
        if (remember) {
            userName.set(sp.getString(SP_REMEMBER_ACCOUNT, ""));
            password.set(sp.getString(SP_REMEMBER_PWD, ""));
        }
    }

    public void onAccountChanged() {
        accountInputError.set(false);
    }

    /** The account is checked once typing is over: a phone number, an email or an account id. */
    public void onAccountInputCompleted() {
        String account = AccountValidator.normalizeAccount(userName.get());
        // An empty account is never flagged, so clearing the field hides the error. Only a
        // non-empty text that fails isValidLoginAccount shows it.
        accountInputError.set(!account.isEmpty() && !AccountValidator.isValidLoginAccount(account));
    }

    public void setBackToMainLogin(boolean backToMainLogin) {
        this.backToMainLogin = backToMainLogin;
    }

    public boolean shouldBackToMainLogin() {
        return backToMainLogin;
    }

    public void handleBackClick() {
        if (backToMainLogin) {
            // The login entry opens only when this page came from the code sign-in; finish runs in
            // both cases.
            startActivity(ActivityRouter.loginEntryActivityClass());
        }
        finish();
    }

    private void openVerifyPage(String mode) {
        Bundle bundle = new Bundle();
        // The verify page reads "verify_mode" to choose between phone and email.
        bundle.putString("verify_mode", mode);
        startActivity(PhoneVerifyActivity.class, bundle);
    }

    private void login() {
        String account = AccountValidator.normalizeAccount(userName.get());
        String pwd = password.get();
        // Empty input gets a toast; a password of only whitespace counts as empty. A malformed
        // account only sets the inline error, and nothing is sent.
        if (account.isEmpty() || StringUtils.isTrimEmpty(pwd)) {
            ToastUtils.showShort(R.string.comple_msg);
            return;
        }
        if (!AccountValidator.isValidLoginAccount(account)) {
            accountInputError.set(true);
            return;
        }
        // The normalized account, not the raw text, goes to the server and to the observer.
        AccountNetControl.loginByAccount(account, pwd, loginObserver(account, "password", true));
    }

    @Override
    protected void onLoggedIn(LoginJsonObject answer, boolean domestic) {
        SpUtils2 sp = SpUtils2.getInstance("annular");
        // A null check state counts as not remembering.
        boolean remember = Boolean.TRUE.equals(rememberCheckStatus.get());
        sp.put(SP_REMEMBER, remember);
        // When the box is unticked, empty strings overwrite any account and password saved
        // earlier, so nothing remembered survives this sign-in.
        sp.put(SP_REMEMBER_ACCOUNT, remember ? AccountValidator.normalizeAccount(userName.get()) : "");
        sp.put(SP_REMEMBER_PWD, remember ? password.get() : "");
        // An account with a password is no new account: it goes home.
        openHome();
        finish();
    }

    @Override
    protected void onLoginFailed(LoginJsonObject answer) {
        String code = answer != null ? answer.getCode() : null;
        String respCode = answer != null ? answer.getRespCode() : null;
        // The first group of codes raises the no-account dialog and the second shows the
        // wrong-credentials toast. Any other answer, including a null one, falls through to the
        // base handling.
        if ("504".equals(code) || "405".equals(code) || "11008".equals(respCode)) {
            mShowNotAccountDialogEvent.setValue(true);
        } else if ("404".equals(code) || "11005".equals(respCode)) {
            ToastUtils.showShort(R.string.name_pwd_wrong);
        } else {
            super.onLoginFailed(answer);
        }
    }

    @Override
    protected void onNetworkError() {
        // Replaces the base network-error handling with the dialog event.
        mShowNoNetworkDialogEvent.setValue(true);
    }
}
