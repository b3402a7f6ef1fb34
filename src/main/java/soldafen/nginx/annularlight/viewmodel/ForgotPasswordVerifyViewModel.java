/*
 * Drives the screen where a user enters the code sent for a password reset, by phone or by email
 * depending on the launch intent. `init` reads the mode and account, builds the tip texts and
 * starts a 60-second resend countdown that a `WeakHandler` ticks once per second. When the input
 * reaches six characters, the code is sent to the matching `AccountNetControl` check. The JSON
 * reply is parsed in `onNext`, and the success flag it sets is read in `onComplete`, which opens
 * the new-password page with the account and the verified code. Resend requests a fresh code and
 * restarts the countdown on success; the `verifying` and `resendingCode` flags block overlapping
 * requests.
 */
package soldafen.nginx.annularlight.viewmodel;

import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.youth.banner.WeakHandler;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Locale;

import me.goldze.mvvmhabit.base.BaseViewModel;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.activity.ForgotPasswordNewPasswordActivity;
import soldafen.nginx.annularlight.activity.PhoneVerifyNotReceivedActivity;
import soldafen.nginx.annularlight.httpservice.account.AccountNetControl;
import soldafen.nginx.annularlight.httpservice.account.VerificationCodeResponseRules;

import okhttp3.ResponseBody;

import unnamed.BindingCommand;
import unnamed.SingleLiveEvent;
import unnamed.StringUtils;
import com.blankj.utilcode.util.ToastUtils;

public class ForgotPasswordVerifyViewModel extends BaseViewModel {

    /**
     * Typed as CharSequence so it can hold the span-colored text from `buildCodeSentTip`.
     */
    public ObservableField<CharSequence> codeSentTip = new ObservableField<>("");

    public ObservableField<String> countDownText = new ObservableField<>("");
    public ObservableField<String> codeTitle = new ObservableField<>("");
    public ObservableField<CharSequence> codeValidTip = new ObservableField<>("");
    public ObservableField<String> notReceivedContent = new ObservableField<>("");

    /**
     * These two always hold opposite values: `startCountDown` shows the countdown and hides
     * resend, and the tick at zero swaps them.
     */
    public ObservableInt countDownVisibility = new ObservableInt(View.VISIBLE);
    public ObservableInt resendVisibility = new ObservableInt(View.GONE);

    public SingleLiveEvent<Void> focusCodeInputEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> clearCodeInputEvent = new SingleLiveEvent<>();
    /**
     * Raised with true from `onError` of both the verify and the resend request.
     */
    public SingleLiveEvent<Boolean> mShowNoNetworkDialogEvent = new SingleLiveEvent<>();

    public BindingCommand onBack = new BindingCommand<>(this::finish);
    public BindingCommand resendCodeClick;
    public BindingCommand notReceivedClick;
    public BindingCommand focusCodeInputClick;

    private static final String TAG = "ForgotPwdVerifyVM";
    private static final int CODE_LENGTH = 6;
    /**
     * Passed as the verify type to all four `AccountNetControl` calls, in both phone and email
     * mode.
     */
    private static final int VERIFY_TYPE_RESET_PASSWORD = 2;

    private final WeakHandler mHandler = new WeakHandler();
    // Ticks once per second until the resend button becomes available
    private final Runnable mTimeRunnable = new Runnable() {
        @Override
        public void run() {
            // The count drops before the check, so starting from 60 the first tick shows 59. The
            // 60th tick reaches 0, swaps in the resend button and returns without reposting, which
            // ends the loop.
            countDownTime--;
            if (countDownTime <= 0) {
                countDownVisibility.set(View.GONE);
                resendVisibility.set(View.VISIBLE);
                return;
            }
            countDownText.set(getApplication().getString(R.string.phone_verify_resend_countdown, countDownTime));
            mHandler.postDelayed(this, 1000);
        }
    };

    /**
     * `init` normalizes this to either "email" or "phone".
     */
    private String resetMode = "phone";
    private String account = "";
    /**
     * Holds the submitted code so `openNewPasswordPage` can forward it once the server accepts it.
     */
    private String pendingVerifyCode = "";
    private int countDownTime = 0;
    /**
     * True from submission until `onError` or `onComplete`; while set, further input changes are
     * ignored.
     */
    private boolean verifying = false;
    private boolean resendingCode = false;
    /**
     * Set in `onNext` and read in `onComplete`, so navigation waits until the response stream has
     * finished.
     */
    private boolean verifySuccess = false;
    private boolean resendSuccess = false;

    public ForgotPasswordVerifyViewModel(@NonNull Application application) {
        super(application);
        resendCodeClick = new BindingCommand<>(() -> {
            // The input is cleared before requesting, so a stale six-digit entry cannot be
            // resubmitted against the new code.
            clearCodeInputEvent.call();
            resendVerifyCode();
        });
        notReceivedClick = new BindingCommand<>(() -> {
            Bundle bundle = new Bundle();
            bundle.putString("verify_mode", isEmailMode() ? "email" : "phone");
            startActivity(PhoneVerifyNotReceivedActivity.class, bundle);
        });
        focusCodeInputClick = new BindingCommand<>(() -> focusCodeInputEvent.call());
    }

    public void init(Intent intent) {
        // Any value other than "email", including a missing extra or a null intent, falls back to
        // phone mode.
        resetMode = intent != null ? intent.getStringExtra("forgot_password_reset_mode") : null;
        if (!"email".equals(resetMode)) {
            resetMode = "phone";
        }
        // Becomes an empty string only when the intent itself is null.
        account = intent != null ? intent.getStringExtra("forgot_password_account") : "";
        codeTitle.set(getApplication().getString(R.string.forgot_password_title));
        codeValidTip.set(highlightValidityDuration(getApplication().getString(R.string.phone_verify_valid_tip)));
        codeSentTip.set(buildCodeSentTip(account));
        notReceivedContent.set(formatNotReceivedContent(getApplication().getString(
                isEmailMode() ? R.string.email_verify_not_received_content : R.string.phone_verify_not_received_content)));
        startCountDown();
        // The countdown starts at once and the view is asked to focus the code field.
        focusCodeInputEvent.call();
    }

    public boolean isEmailMode() {
        return "email".equals(resetMode);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Drops any pending tick so the runnable does not keep updating fields after the ViewModel
        // is cleared.
        mHandler.removeCallbacks(mTimeRunnable);
    }

    public void onVerifyCodeChanged(String code) {
        // Only a length of exactly six triggers a check. Typing the sixth digit submits once;
        // edits made while that request is in flight are ignored.
        if (verifying || code == null || code.length() != CODE_LENGTH) {
            return;
        }
        verifyResetCode(code);
    }

    private void verifyResetCode(String code) {
        verifying = true;
        pendingVerifyCode = code;
        verifySuccess = false;
        Observer<ResponseBody> verifyObserver = new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(ResponseBody value) {
                try {
                    // A body that is not a JSON object throws here and lands in the catch, which
                    // shows the generic invalid-or-expired message.
                    JsonObject jsonObject = JsonParser.parseString(value.string()).getAsJsonObject();
                    String code = getStringValue(jsonObject, "CODE");
                    String respCode = getStringValue(jsonObject, "respCode");
                    // A missing resultStatus counts as true; when present, it must be a JSON
                    // boolean.
                    boolean resultStatus = !jsonObject.has("resultStatus") || jsonObject.get("resultStatus").getAsBoolean();
                    verifySuccess = VerificationCodeResponseRules.isSuccess(code, respCode, resultStatus);
                    if (!verifySuccess) {
                        // The not-registered case takes priority over the code-specific error
                        // message.
                        if (isAccountNotRegistered(code, respCode, getStringValue(jsonObject, "Message"))) {
                            ToastUtils.showShort(R.string.forgot_password_account_not_registered);
                        } else {
                            showVerifyCodeError(code, respCode);
                        }
                    }
                    Log.i(TAG, "verify reset code parsed: mode=" + resetMode
                            + ", code=" + code
                            + ", respCode=" + respCode
                            + ", resultStatus=" + resultStatus);
                } catch (Exception e) {
                    Log.e(TAG, "verify reset code parse error", e);
                    showVerifyCodeError("", "");
                }
            }

            @Override
            public void onError(Throwable e) {
                // Reset in both `onError` and `onComplete`, because the stream ends with exactly
                // one of them.
                verifying = false;
                Log.e(TAG, "verify reset code error", e);
                mShowNoNetworkDialogEvent.setValue(true);
            }

            @Override
            public void onComplete() {
                verifying = false;
                if (verifySuccess) {
                    // Runs only after a successful parse in `onNext`; a parse failure leaves
                    // `verifySuccess` false.
                    openNewPasswordPage();
                }
            }
        };
        if (isEmailMode()) {
            AccountNetControl.validateEmailVerifyCode(account, VERIFY_TYPE_RESET_PASSWORD, code, verifyObserver);
        } else {
            AccountNetControl.verifyPhoneCode(account, VERIFY_TYPE_RESET_PASSWORD, code, verifyObserver);
        }
    }

    private void showVerifyCodeError(String code, String respCode) {
        int msgRes = VerificationCodeResponseRules.messageRes(code, respCode, isEmailMode());
        // A 0 means the rules have no specific message for this code pair, so the
        // invalid-or-expired text is used.
        if (msgRes == 0) {
            msgRes = R.string.phone_verify_invalid_or_expired;
        }
        ToastUtils.showShort(msgRes);
        // Emptying the field lets the user retype, and `onVerifyCodeChanged` fires again at six
        // characters.
        clearCodeInputEvent.call();
    }

    private void openNewPasswordPage() {
        Bundle bundle = new Bundle();
        bundle.putString("forgot_password_reset_mode", resetMode);
        bundle.putString("forgot_password_account", account);
        // The next screen receives the code the server just accepted, together with the mode and
        // account.
        bundle.putString("forgot_password_verify_code", pendingVerifyCode);
        startActivity(ForgotPasswordNewPasswordActivity.class, bundle);
    }

    private void resendVerifyCode() {
        // Taps are dropped while a resend request is still pending.
        if (resendingCode) {
            return;
        }
        resendingCode = true;
        resendSuccess = false;
        Observer<ResponseBody> codeObserver = new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(ResponseBody value) {
                try {
                    JsonObject jsonObject = JsonParser.parseString(value.string()).getAsJsonObject();
                    String code = getStringValue(jsonObject, "CODE");
                    String respCode = getStringValue(jsonObject, "respCode");
                    boolean resultStatus = !jsonObject.has("resultStatus") || jsonObject.get("resultStatus").getAsBoolean();
                    resendSuccess = VerificationCodeResponseRules.isSuccess(code, respCode, resultStatus);
                    if (resendSuccess) {
                        // The countdown restart and refocus happen later in `onComplete`, once the
                        // stream ends.
                        ToastUtils.showShort(R.string.code_send_success);
                        return;
                    }
                    if (isAccountNotRegistered(code, respCode, getStringValue(jsonObject, "Message"))) {
                        ToastUtils.showShort(R.string.forgot_password_account_not_registered);
                        return;
                    }
                    // Reached only when the reply is neither a success nor a not-registered case.
                    showVerificationCodeRequestError(jsonObject, code, respCode);
                } catch (Exception e) {
                    Log.e(TAG, "resend reset code parse error", e);
                    // `resendSuccess` stays false here, so the countdown is not restarted and the
                    // resend button stays visible.
                    ToastUtils.showShort(R.string.code_send_fail);
                }
            }

            @Override
            public void onError(Throwable e) {
                resendingCode = false;
                Log.e(TAG, "resend reset code error", e);
                mShowNoNetworkDialogEvent.setValue(true);
            }

            @Override
            public void onComplete() {
                resendingCode = false;
                if (resendSuccess) {
                    startCountDown();
                    focusCodeInputEvent.call();
                }
            }
        };
        if (isEmailMode()) {
            AccountNetControl.getEmailVerifyCode(account, VERIFY_TYPE_RESET_PASSWORD, codeObserver);
        } else {
            AccountNetControl.getPhoneVerifyCode(account, VERIFY_TYPE_RESET_PASSWORD, codeObserver);
        }
    }

    private void startCountDown() {
        // Removing the old callback first keeps a restart from running two tick chains, which
        // would drop the count twice per second.
        mHandler.removeCallbacks(mTimeRunnable);
        countDownTime = 60;
        countDownText.set(getApplication().getString(R.string.phone_verify_resend_countdown, countDownTime));
        countDownVisibility.set(View.VISIBLE);
        resendVisibility.set(View.GONE);
        mHandler.postDelayed(mTimeRunnable, 1000);
    }

    // Moves the account out of the localized sentence onto its own highlighted line
    private CharSequence buildCodeSentTip(String account) {
        // Phone numbers are shown with a "+86 " prefix; email addresses are shown as is.
        String accountText = isEmailMode() ? account : "+86 " + account;
        String template = getApplication().getString(isEmailMode()
                ? R.string.forgot_password_email_code_sent_to
                : R.string.forgot_password_phone_code_sent_to, account);
        // If the formatted string contains the display text, it is cut out and the rest is
        // trimmed, then the display text is appended on its own line. In phone mode, a string that
        // contains the bare number but not "+86 " plus the number is kept whole, and the prefixed
        // number is still appended below it.
        int accountStart = template.indexOf(accountText);
        String cleanTemplate = accountStart >= 0
                ? (template.substring(0, accountStart) + template.substring(accountStart + accountText.length())).trim()
                : template;
        String fullText = cleanTemplate + "\n" + accountText;
        SpannableString spannableString = new SpannableString(fullText);
        // `lastIndexOf` targets the appended line rather than any copy still left in the template.
        int highlightStart = fullText.lastIndexOf(accountText);
        if (highlightStart >= 0) {
            spannableString.setSpan(new ForegroundColorSpan(Color.rgb(42, 135, 249)),
                    highlightStart, highlightStart + accountText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    private CharSequence highlightValidityDuration(String tip) {
        SpannableString spannableString = new SpannableString(tip);
        // Highlights "10分钟" when present, otherwise the first bare "10". If neither appears, the
        // tip is returned without a span.
        String duration = tip.contains("10分钟") ? "10分钟" : "10";
        int start = tip.indexOf(duration);
        if (start >= 0) {
            spannableString.setSpan(new ForegroundColorSpan(Color.rgb(42, 135, 249)),
                    start, start + duration.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    private String formatNotReceivedContent(String content) {
        if (content == null) {
            return "";
        }
        // Replaces each non-overlapping pair, so "\n\n" becomes "\n" and "\n\n\n" becomes "\n\n".
        return content.replace("\n\n", "\n");
    }

    private String getStringValue(JsonObject jsonObject, String key) {
        // A missing key or a JSON null yields "", so callers can compare with `equals` without
        // null checks. `getAsString` on an array or object throws, and that is caught by the
        // observers' catch blocks.
        if (jsonObject == null || !jsonObject.has(key)) {
            return "";
        }
        JsonElement element = jsonObject.get(key);
        if (element == null || element.isJsonNull()) {
            return "";
        }
        return element.getAsString();
    }

    private boolean isAccountNotRegistered(String code, String respCode, String message) {
        // `Locale.US` keeps lowercasing independent of the device language, for example Turkish
        // dotted and dotless i.
        String lowerMessage = message == null ? "" : message.toLowerCase(Locale.US);
        // Matches if any listed CODE or respCode value appears, or if the message contains either
        // phrase, ignoring case.
        return "201".equals(code)
                || "504".equals(code)
                || "70020".equals(code)
                || "11008".equals(respCode)
                || "92013".equals(respCode)
                || lowerMessage.contains("account not exist")
                || lowerMessage.contains("does not exist");
    }

    private void showServerMessageOrDefault(JsonObject jsonObject, int defaultResId) {
        String message = getStringValue(jsonObject, "Message");
        // A blank or whitespace-only server message falls back to the given string resource.
        ToastUtils.showShort(StringUtils.isTrimEmpty(message) ? getApplication().getString(defaultResId) : message);
    }

    private void showVerificationCodeRequestError(JsonObject jsonObject, String code, String respCode) {
        int messageRes = VerificationCodeResponseRules.messageRes(code, respCode, isEmailMode());
        // A message from `VerificationCodeResponseRules` takes precedence over the server's own
        // Message text.
        if (messageRes != 0) {
            ToastUtils.showShort(messageRes);
            return;
        }
        showServerMessageOrDefault(jsonObject, R.string.code_send_fail);
    }
}
