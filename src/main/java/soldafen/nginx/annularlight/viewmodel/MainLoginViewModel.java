/*
 * Runs the sign-in entry page: one-click carrier login, phone or email code, WeChat, Google and
 * guest mode. Each sign-in command first checks privacyCheckStatus. checkPrivacy shows a toast and
 * stops. Google instead posts showPrivacyAgreementEvent and resumes through
 * onPrivacyAgreementAccepted. One-click and Google get a token from their helper and pass it to
 * the server. Every sign-in reports back through the overridden onLoggedIn, onLoginFailed and
 * onNetworkError, which post mLoginSuccessEvent or mLoginErrorEvent. Guest mode and the one-click
 * help page skip the privacy check.
 */
package soldafen.nginx.annularlight.viewmodel;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.blankj.utilcode.util.ToastUtils;

import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.activity.OneClickLoginTipActivity;
import soldafen.nginx.annularlight.activity.PhoneVerifyActivity;
import soldafen.nginx.annularlight.httpservice.account.AccountNetControl;
import soldafen.nginx.annularlight.httpservice.account.LoginJsonObject;

import unnamed.AppManagerHolder;
import unnamed.BindingCommand;
import unnamed.GoogleLoginHelper;
import unnamed.NumberAuthManager;
import unnamed.SingleLiveEvent;

/**
 * 登录入口：一键登录、手机号/邮箱验证码、微信、Google、游客。
 * Every sign-in needs the privacy box ticked; Google asks for it in a dialog and goes on once it
 * is accepted.
 */
public class MainLoginViewModel extends AccountLoginViewModel {

    private static final String TAG = "MainLoginViewModel";
    /**
     * Time limit in milliseconds passed to getLoginToken.
     */
    private static final int ONE_CLICK_TIMEOUT_MS = 5000;

    public ObservableField<Boolean> privacyCheckStatus = new ObservableField<>(false);
    /**
     * Events the page observes: sign-in success, an error message to show, and the request to open
     * the agreement dialog.
     */
    public SingleLiveEvent<Boolean> mLoginSuccessEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<String> mLoginErrorEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> showPrivacyAgreementEvent = new SingleLiveEvent<>();

    public MainLoginViewModel(@NonNull Application application) {
        super(application);
    }

    public BindingCommand oneClickLoginClick = new BindingCommand<>(() -> {
        if (checkPrivacy()) {
            startOneClickLogin();
        }
    });

    public BindingCommand cannotUseOneClickClick = new BindingCommand<>(() -> startActivity(OneClickLoginTipActivity.class));

    public BindingCommand phoneLoginClick = new BindingCommand<>(() -> {
        if (checkPrivacy()) {
            openVerifyPage("phone");
        }
    });

    public BindingCommand emailLoginClick = new BindingCommand<>(() -> {
        if (checkPrivacy()) {
            openVerifyPage("email");
        }
    });

    public BindingCommand weChatLoginClick = new BindingCommand<>(() -> {
        if (checkPrivacy()) {
            loginWeChat();
        }
    });

    public BindingCommand googleLoginClick = new BindingCommand<>(() -> {
        // Without the ticked box the agreement dialog asks first, and its "agree" continues here.
        if (!Boolean.TRUE.equals(privacyCheckStatus.get())) {
            showPrivacyAgreementEvent.call();
            return;
        }
        startGoogleLogin();
    });

    public BindingCommand guestModeClick = new BindingCommand<>(this::enterGuestMode);

    /** The agreement dialog was accepted: tick the box and go on with the Google sign-in. */
    public void onPrivacyAgreementAccepted() {
        // Ticking the box here stops later sign-ins from asking again.
        privacyCheckStatus.set(true);
        startGoogleLogin();
    }

    private boolean checkPrivacy() {
        if (Boolean.TRUE.equals(privacyCheckStatus.get())) {
            return true;
        }
        Application app = getApplication();
        // The toast names both the user agreement and the privacy policy through the
        // statement_and_terms_11 format.
        ToastUtils.showShort(app.getString(R.string.statement_and_terms_11,
                app.getString(R.string.user_agreement), app.getString(R.string.user_privarte)));
        return false;
    }

    private void openVerifyPage(String mode) {
        Bundle bundle = new Bundle();
        bundle.putString("verify_mode", mode);
        startActivity(PhoneVerifyActivity.class, bundle);
    }

    /** The carrier's authorization page hands back a token that signs the number in. */
    private void startOneClickLogin() {
        // The helper's pages are shown over the activity at the top of the app manager's stack.
        Activity activity = AppManagerHolder.getAppManager().currentActivity();
        NumberAuthManager manager = NumberAuthManager.getInstance();
        // init runs on every attempt, before getLoginToken.
        manager.init(getApplication());
        manager.getLoginToken(activity, ONE_CLICK_TIMEOUT_MS, new NumberAuthManager.AuthCallback() {
            @Override
            public void onSuccess(@NonNull String token) {
                // Each callback closes the carrier page first, so the page never stays over the
                // app after an outcome.
                manager.quitLoginPage();
                // A token login has no account text, so null goes to the observer. "phone" and
                // true match what the password sign-in passes for its own kind.
                AccountNetControl.loginByPhoneToken(token, loginObserver(null, "phone", true));
            }

            @Override
            public void onError(@NonNull String errorCode, @NonNull String errorMessage) {
                manager.quitLoginPage();
                mLoginErrorEvent.setValue(errorMessage);
            }

            @Override
            public void onCancel() {
                // Cancelling only closes the page and shows no error.
                manager.quitLoginPage();
            }

            @Override
            public void onSwitchAccount() {
                manager.quitLoginPage();
                // "Switch account" leads to the phone code page instead.
                openVerifyPage("phone");
            }
        });
    }

    private void startGoogleLogin() {
        GoogleLoginHelper.getInstance().login(AppManagerHolder.getAppManager().currentActivity(), new GoogleLoginHelper.LoginCallback() {
            @Override
            public void onSuccess(@NonNull String idToken, @NonNull String email) {
                // loginGoogle, from the base class, carries the token and the email on to the
                // server.
                loginGoogle(idToken, email);
            }

            @Override
            public void onFailure(@NonNull Exception e) {
                // The exception goes to the log, and its message, which may be null, is posted for
                // display.
                Log.e(TAG, "Google sign-in failed", e);
                mLoginErrorEvent.setValue(e.getMessage());
            }
        });
    }

    @Override
    protected void onLoggedIn(LoginJsonObject answer, boolean domestic) {
        // The success event is posted before the base handling runs.
        mLoginSuccessEvent.setValue(true);
        super.onLoggedIn(answer, domestic);
    }

    @Override
    protected void onLoginFailed(LoginJsonObject answer) {
        String message = answer != null ? answer.getMessage() : null;
        // Falls back to the generic failure text when there is no answer or the answer has no
        // message.
        mLoginErrorEvent.setValue(message != null ? message : getApplication().getString(R.string.operate_fail));
    }

    @Override
    protected void onNetworkError() {
        mLoginErrorEvent.setValue(getApplication().getString(R.string.no_network_dialog_message));
    }

    /** 游客模式：清空当前场景，networkId 设为 -1，然后进入主界面。 */
    private void enterGuestMode() {
        // Guest mode clears the scene and sets networkId to -1. The id is saved before the home
        // page opens and this page finishes.
        App.getInstance().currentScene = null;
        App.getInstance().networkId = -1;
        App.getInstance().saveNetworkId();
        openHome();
        finish();
    }
}
