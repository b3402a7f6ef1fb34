/*
 * Signs in with an email address and a code mailed to it. Bn_getCode checks the email and calls
 * requestCode. requestCode disables the button and parses the server reply. On success it starts a
 * 60-second countdown on a main-thread Handler; a failure or network error restores the button
 * through resetTimer. Bn_next checks the email, the code and the agreement box, then logs in with
 * the code and no password. onLoggedIn sends first logins, and accounts flagged by
 * setNeedChangePassword, on to RegisterActivity to set a password.
 */
package soldafen.nginx.annularlight.viewmodel;

import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import okhttp3.ResponseBody;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.activity.LoginActivity;
import soldafen.nginx.annularlight.activity.RegisterActivity;
import soldafen.nginx.annularlight.activity.VerifyActivity;
import soldafen.nginx.annularlight.fragment.VerifyNotReceivedFragment;
import soldafen.nginx.annularlight.httpservice.account.AccountNetControl;
import soldafen.nginx.annularlight.httpservice.account.LoginJsonObject;
import soldafen.nginx.annularlight.httpservice.account.VerificationCodeResponseRules;

import unnamed.AccountValidator;
import unnamed.BindingCommand;
import unnamed.SingleLiveEvent;
import unnamed.StringUtils;

/**
 * 邮箱验证码登录（海外）：email, a code sent to it, then sign-in. A new account, or one that has
 * to change its password, goes on to set a password.
 */
public class VerifyViewModel extends AccountLoginViewModel {

    /**
     * Length of the resend lock in seconds. The label counts from "60S" down to "1S" before the
     * button returns.
     */
    private static final int COUNT_DOWN_SECONDS = 60;

    public ObservableField<String> email = new ObservableField<>("");
    public ObservableField<String> mVerifyCode = new ObservableField<>("");
    /**
     * Starts as null, and only an explicit false blocks Bn_next. A page that never sets it does
     * not stop sign-in.
     */
    public ObservableField<Boolean> checkStatus = new ObservableField<>();
    public ObservableField<String> mTimer = new ObservableField<>("");
    /**
     * Enables the get-code button. requestCode clears it, and only resetTimer sets it again.
     */
    public ObservableBoolean isEnable = new ObservableBoolean(true);
    /**
     * Shown when a failed sign-in maps to a known code message.
     */
    public ObservableInt clearErrorVisibility = new ObservableInt(View.INVISIBLE);
    public SingleLiveEvent<Boolean> mShowNoNetworkDialogEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> mShowVerifyCodeTipsEvent = new SingleLiveEvent<>();

    private VerifyActivity mContext;
    private boolean needChangePassword;
    /** Seconds left before another code may be asked for; 0 when none is counting. */
    private int countDownTime;
    /**
     * Bound to the main looper, so each tick and the observable updates it makes run on the UI
     * thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private final Runnable mTimeRunnable = new Runnable() {
        @Override
        public void run() {
            // Example: the first tick turns 60 into 59 and shows "59S". The tick that reaches 0
            // calls resetTimer instead of posting again, so the lock lasts 60 seconds.
            --countDownTime;
            if (countDownTime <= 0) {
                resetTimer();
            } else {
                mTimer.set(countDownTime + "S");
                mHandler.postDelayed(this, 1000L);
            }
        }
    };

    public VerifyViewModel(@NonNull Application application) {
        super(application);
        // The label starts as the "get code" text, the same text resetTimer restores.
        mTimer.set(application.getString(R.string.get_verify));
    }

    public BindingCommand onBack = new BindingCommand<>(this::finish);

    /** To the password sign-in. */
    public BindingCommand changeClick = new BindingCommand<>(() -> startActivity(LoginActivity.class));

    /** "Code not received" help. */
    public BindingCommand OnClickTip = new BindingCommand<>(() ->
            startContainerActivity(VerifyNotReceivedFragment.class.getCanonicalName()));

    public BindingCommand Bn_getCode = new BindingCommand<>(() -> {
        if (!AccountValidator.isValidEmail(email.get())) {
            ToastUtils.showShort(R.string.input_correct_email);
            return;
        }
        requestCode();
    });

    public BindingCommand Bn_next = new BindingCommand<>(() -> {
        String code = mVerifyCode.get();
        if (!AccountValidator.isValidEmail(email.get()) || StringUtils.isTrimEmpty(code)) {
            ToastUtils.showShort(R.string.comple_msg);
            return;
        }
        if (Boolean.FALSE.equals(checkStatus.get())) {
            Application app = getApplication();
            ToastUtils.showShort(app.getString(R.string.statement_and_terms_11,
                    app.getString(R.string.user_agreement), app.getString(R.string.user_privarte)));
            return;
        }
        // The email is the account, the password is null and the code is the credential.
        // loginObserver gets "email" and false here, where the password and phone sign-ins pass
        // true.
        AccountNetControl.login(email.get(), null, code, loginObserver(email.get(), "email", false));
    });

    public void setContext(VerifyActivity context) {
        mContext = context;
    }

    public void setNeedChangePassword(boolean needChangePassword) {
        this.needChangePassword = needChangePassword;
    }

    private void requestCode() {
        isEnable.set(false);
        // A one-element array lets the anonymous observer record success in onNext and read it in
        // onComplete.
        boolean[] sent = new boolean[1];
        AccountNetControl.getVerificationCode(email.get(), "", new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(ResponseBody value) {
                try {
                    JsonObject json = JsonParser.parseString(value.string()).getAsJsonObject();
                    // Missing fields read as "" for CODE, null for a missing or JSON-null
                    // respCode, and false for resultStatus. VerificationCodeResponseRules decides
                    // success from all three.
                    String code = json.has("CODE") ? json.get("CODE").getAsString() : "";
                    String respCode = json.has("respCode") && !json.get("respCode").isJsonNull()
                            ? json.get("respCode").getAsString() : null;
                    boolean status = json.has("resultStatus") && json.get("resultStatus").getAsBoolean();
                    sent[0] = VerificationCodeResponseRules.isSuccess(code, respCode, status);
                    if (!sent[0]) {
                        int message = VerificationCodeResponseRules.messageRes(code, respCode, true);
                        // A message id of 0 means there is no specific text, so the generic
                        // failure is shown.
                        ToastUtils.showShort(message != 0 ? message : R.string.operate_fail);
                    }
                } catch (Exception e) {
                    // A body that cannot be read, or is not a JSON object, counts as a failed
                    // send.
                    sent[0] = false;
                }
            }

            @Override
            public void onError(Throwable e) {
                // A network error unlocks the button and raises the no-network dialog.
                resetTimer();
                mShowNoNetworkDialogEvent.setValue(true);
            }

            @Override
            public void onComplete() {
                // If no reply arrived, or the reply failed or did not parse, sent stays false and
                // the button unlocks.
                if (!sent[0]) {
                    resetTimer();
                    return;
                }
                ToastUtils.showShort(R.string.code_send_success);
                mShowVerifyCodeTipsEvent.call();
                // The first tick is posted one second later, so "60S" shows for the first full
                // second.
                countDownTime = COUNT_DOWN_SECONDS;
                mTimer.set(countDownTime + "S");
                mHandler.postDelayed(mTimeRunnable, 1000L);
            }
        });
    }

    private void resetTimer() {
        // Restores the idle state: count 0, button enabled, "get code" label. The last tick and
        // every failure path use it.
        countDownTime = 0;
        isEnable.set(true);
        mTimer.set(getApplication().getString(R.string.get_verify));
    }

    /** A new account, or one told to change its password, sets its password next. */
    @Override
    protected void onLoggedIn(LoginJsonObject answer, boolean domestic) {
        // Code "201" or an isFirstLogin flag of true in the data marks a first login.
        boolean firstLogin = "201".equals(answer.getCode())
                || Boolean.TRUE.equals(answer.getData().getIsFirstLogin());
        if (firstLogin || needChangePassword) {
            Bundle bundle = new Bundle();
            // Passes the code just used to RegisterActivity. The flag asks that page to return
            // home once the password is set.
            bundle.putString("verification_code", mVerifyCode.get());
            bundle.putBoolean(RegisterActivity.BUNDLE_KEY_RETURN_HOME_AFTER_LEGACY_PASSWORD_SETUP, true);
            startActivity(RegisterActivity.class, bundle);
            // Finishing after the start keeps back from returning to this page.
            finish();
        } else {
            super.onLoggedIn(answer, domestic);
        }
    }

    @Override
    protected void onLoginFailed(LoginJsonObject answer) {
        String code = answer != null ? answer.getCode() : null;
        String respCode = answer != null ? answer.getRespCode() : null;
        // Uses the same rules as for sending codes; a non-zero id means a known message with its
        // own text.
        int message = VerificationCodeResponseRules.messageRes(code, respCode, true);
        if (message != 0) {
            clearErrorVisibility.set(View.VISIBLE);
            ToastUtils.showShort(message);
        } else {
            super.onLoginFailed(answer);
        }
    }

    @Override
    protected void onNetworkError() {
        mShowNoNetworkDialogEvent.setValue(true);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Removes any pending countdown tick so it does not run after the view model is cleared,
        // and drops the activity reference.
        mHandler.removeCallbacks(mTimeRunnable);
        mContext = null;
    }
}
