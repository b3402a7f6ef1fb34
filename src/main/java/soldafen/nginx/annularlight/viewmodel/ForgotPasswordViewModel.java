/*
 * Drives a password-reset screen that takes a phone number or email, validates it, asks the server
 * for a reset verification code and, on success, opens the verification page. applyMode swaps the
 * hint, tip, icon and country-code visibility, then clears the input. onAccountChanged is fed by
 * the view and recomputes the clear button and whether the request button is enabled.
 * requestResetVerifyCode blocks overlapping requests with requestingCode and parses the JSON body
 * in onNext into getCodeSuccess; onComplete navigates only when that flag is true. Network errors
 * end the request and raise the no-network event, while parse failures show a generic toast.
 */
package soldafen.nginx.annularlight.viewmodel;

import android.app.Application;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Locale;

import me.goldze.mvvmhabit.base.BaseViewModel;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.activity.ForgotPasswordVerifyActivity;
import soldafen.nginx.annularlight.httpservice.account.AccountNetControl;
import soldafen.nginx.annularlight.httpservice.account.VerificationCodeResponseRules;

import okhttp3.ResponseBody;

import unnamed.AccountValidator;
import unnamed.BindingCommand;
import unnamed.SingleLiveEvent;
import unnamed.StringUtils;
import com.blankj.utilcode.util.ToastUtils;

public class ForgotPasswordViewModel extends BaseViewModel {
    private static final String TAG = "ForgotPasswordVM";
    /**
     * Passed as the verify-type argument to both getEmailVerifyCode and getPhoneVerifyCode.
     */
    private static final int VERIFY_TYPE_RESET_PASSWORD = 2;

    public ObservableField<String> account = new ObservableField<>("");
    public ObservableField<String> inputHint = new ObservableField<>("");
    public ObservableField<String> switchModeText = new ObservableField<>("");
    public ObservableField<String> accountTip = new ObservableField<>("");
    public ObservableField<String> getCodeButtonText = new ObservableField<>("");
    /**
     * True only when the current text passes the validator for the mode and no request is in
     * flight; onAccountChanged and setRequestingCode both recompute it.
     */
    public ObservableBoolean canRequestCode = new ObservableBoolean(false);
    public ObservableBoolean accountInputError = new ObservableBoolean(false);
    public ObservableInt countryCodeVisibility = new ObservableInt(View.VISIBLE);
    public ObservableInt clearAccountVisibility = new ObservableInt(View.GONE);
    public ObservableInt getCodeTextVisibility = new ObservableInt(View.VISIBLE);
    public ObservableInt getCodeLoadingVisibility = new ObservableInt(View.GONE);
    public ObservableInt inputIconRes = new ObservableInt(R.mipmap.ic_phone_number);

    /**
     * Fired only after a user-triggered mode switch, never by the constructor or init.
     */
    public SingleLiveEvent<Void> accountModeChangedEvent = new SingleLiveEvent<>();
    /**
     * Posted true from onError of the code request.
     */
    public SingleLiveEvent<Boolean> mShowNoNetworkDialogEvent = new SingleLiveEvent<>();

    public BindingCommand onBack = new BindingCommand(this::finish);
    public BindingCommand switchModeClick;
    public BindingCommand clearAccountClick;
    public BindingCommand getCodeClick;

    /**
     * Holds either "phone" or "email", because applyMode maps every other value to "phone".
     */
    private String resetMode = "phone";
    /**
     * True from sending a request until onError or onComplete; while true, requestResetVerifyCode
     * returns at once.
     */
    private boolean requestingCode = false;
    /**
     * Written in onNext and read in onComplete. It is reset before each request so an earlier
     * success cannot trigger navigation.
     */
    private boolean getCodeSuccess = false;

    public ForgotPasswordViewModel(@NonNull Application application) {
        super(application);
        switchModeClick = new BindingCommand(() -> {
            // applyMode also clears the typed account, so switching mode discards the input.
            applyMode(isEmailMode() ? "phone" : "email");
            accountModeChangedEvent.call();
        });
        clearAccountClick = new BindingCommand(() -> {
            account.set("");
            // onAccountChanged is called directly so that the clear button hides and the request
            // button disables in this same step.
            onAccountChanged("");
        });
        getCodeClick = new BindingCommand(() -> requestResetVerifyCode());
        // Fills the texts and icon, which are empty strings until this runs.
        applyMode("phone");
    }

    public void init() {
        // Leaves the same state the constructor does: phone mode, empty account, request button
        // disabled.
        applyMode("phone");
    }

    public boolean isEmailMode() {
        return "email".equals(resetMode);
    }

    public void onAccountChanged(String value) {
        // Any edit removes an error highlight left by a failed validation.
        accountInputError.set(false);
        clearAccountVisibility.set(StringUtils.isTrimEmpty(value) ? View.GONE : View.VISIBLE);
        canRequestCode.set(isValidAccount(value) && !requestingCode);
    }

    private void applyMode(String mode) {
        // null and unknown values fall back to "phone".
        resetMode = "email".equals(mode)
                ? "email"
                : "phone";
        if (isEmailMode()) {
            inputHint.set(getApplication().getString(R.string.forgot_password_email_hint));
            switchModeText.set(getApplication().getString(R.string.forgot_password_phone_entry));
            accountTip.set(getApplication().getString(R.string.forgot_password_email_tip));
            countryCodeVisibility.set(View.GONE);
            inputIconRes.set(R.mipmap.ic_email);
        } else {
            inputHint.set(getApplication().getString(R.string.forgot_password_phone_hint));
            switchModeText.set(getApplication().getString(R.string.forgot_password_email_entry));
            accountTip.set(getApplication().getString(R.string.forgot_password_phone_tip));
            countryCodeVisibility.set(View.VISIBLE);
            inputIconRes.set(R.mipmap.ic_phone_number);
        }
        // The button text is the same in both modes, so it is set once after the branch.
        getCodeButtonText.set(getApplication().getString(R.string.forgot_password_get_code));
        // Clearing the text and calling onAccountChanged("") disables the request button, because
        // an empty string fails both validators.
        account.set("");
        onAccountChanged("");
    }

    private boolean isValidAccount(String value) {
        if (isEmailMode()) {
            return AccountValidator.isValidEmail(value);
        }
        return AccountValidator.isValidPhone(value);
    }

    private void requestResetVerifyCode() {
        if (requestingCode) {
            return;
        }
        // The account is checked again here instead of relying on canRequestCode. The account and
        // mode are kept as sent, since the field may be edited or the mode switched in flight.
        String accountValue = account.get();
        String requestMode = resetMode;
        if (!isValidAccount(accountValue)) {
            accountInputError.set(true);
            // The toast is chosen by the current mode, matching the validator just used.
            ToastUtils.showShort(isEmailMode() ? R.string.input_correct_email : R.string.user_input_phone_num);
            return;
        }

        accountInputError.set(false);
        // The request button is disabled and the loader shown before the call, so a second tap
        // returns early.
        setRequestingCode(true);
        getCodeSuccess = false;

        Observer<ResponseBody> observer = new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    // A body that is not a JSON object throws here and lands in the catch. There
                    // getCodeSuccess stays false from before, so onComplete does not navigate.
                    JsonObject responseJson = JsonParser.parseString(responseBody.string()).getAsJsonObject();
                    String code = getStringValue(responseJson, "CODE");
                    String respCode = getStringValue(responseJson, "respCode");
                    // A missing resultStatus counts as true, so only an explicit false fails this
                    // part. For example, {"CODE":"0"} yields resultStatus=true.
                    boolean resultStatus = !responseJson.has("resultStatus")
                            || responseJson.get("resultStatus").getAsBoolean();
                    getCodeSuccess = VerificationCodeResponseRules.isSuccess(code, respCode, resultStatus);
                    if (!getCodeSuccess) {
                        String message = getStringValue(responseJson, "Message");
                        // The not-registered check runs first. Code "504" with an empty message,
                        // for example, gives the not-registered toast and never reaches the
                        // mode-specific messages.
                        if (isAccountNotRegistered(code, respCode, message)) {
                            ToastUtils.showShort(R.string.forgot_password_account_not_registered);
                        } else {
                            // requestMode is the mode captured when sending, so the message fits
                            // the request even if the user switched mode since.
                            showVerificationCodeRequestError(responseJson, code, respCode, "email".equals(requestMode));
                        }
                    }
                    Log.i(TAG, "get reset code parsed: mode=" + requestMode
                            + ", code=" + code + ", respCode=" + respCode + ", resultStatus=" + resultStatus);
                } catch (Exception e) {
                    Log.e(TAG, "get reset code parse error", e);
                    ToastUtils.showShort(R.string.code_send_fail);
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.e(TAG, "get reset code error", e);
                // onError is not followed by onComplete, so no navigation happens on this path.
                setRequestingCode(false);
                mShowNoNetworkDialogEvent.setValue(true);
            }

            @Override
            public void onComplete() {
                // onComplete runs after onNext has set getCodeSuccess. Navigation uses the
                // captured mode and account, not the current field.
                setRequestingCode(false);
                if (getCodeSuccess) {
                    openVerifyCodePage(requestMode, accountValue);
                }
            }
        };

        // The endpoint follows the current mode, which equals requestMode because both are read in
        // this same call.
        if (isEmailMode()) {
            AccountNetControl.getEmailVerifyCode(accountValue, VERIFY_TYPE_RESET_PASSWORD, observer);
        } else {
            AccountNetControl.getPhoneVerifyCode(accountValue, VERIFY_TYPE_RESET_PASSWORD, observer);
        }
    }

    private void setRequestingCode(boolean requesting) {
        requestingCode = requesting;
        getCodeLoadingVisibility.set(requesting ? View.VISIBLE : View.GONE);
        getCodeTextVisibility.set(requesting ? View.GONE : View.VISIBLE);
        // After a request ends, the button re-enables only if the field, which may have been
        // edited meanwhile, still holds a valid account.
        canRequestCode.set(!requesting && isValidAccount(account.get()));
    }

    private void openVerifyCodePage(String mode, String accountValue) {
        Bundle bundle = new Bundle();
        // The extras carry the mode and account as they were when the code was requested.
        bundle.putString("forgot_password_reset_mode", mode);
        bundle.putString("forgot_password_account", accountValue);
        startActivity(ForgotPasswordVerifyActivity.class, bundle);
    }

    /**
     * Returns "" for a null object, a missing key or a JSON null, so callers compare strings
     * without null checks. A nested object or array makes getAsString throw, which the catch in
     * onNext handles.
     */
    private String getStringValue(JsonObject jsonObject, String key) {
        if (jsonObject == null || !jsonObject.has(key)) {
            return "";
        }
        JsonElement element = jsonObject.get(key);
        return element == null || element.isJsonNull() ? "" : element.getAsString();
    }

    private boolean isAccountNotRegistered(String code, String respCode, String message) {
        // Lowercasing with Locale.US keeps matching independent of the device locale. Any single
        // code, respCode or phrase is enough for a true result.
        String msg = message == null ? "" : message.toLowerCase(Locale.US);
        return "201".equals(code)
                || "504".equals(code)
                || "70020".equals(code)
                || "11008".equals(respCode)
                || "92013".equals(respCode)
                || msg.contains("account not exist")
                || msg.contains("does not exist");
    }

    private void showServerMessageOrDefault(JsonObject responseJson, int defaultResId) {
        String message = getStringValue(responseJson, "Message");
        // A message of only whitespace counts as empty, so the default resource text is shown
        // instead.
        ToastUtils.showShort(StringUtils.isTrimEmpty(message)
                ? getApplication().getString(defaultResId) : message);
    }

    private void showVerificationCodeRequestError(JsonObject responseJson, String code, String respCode, boolean emailMode) {
        // A zero resource id means the rules give no specific text; the server message or
        // code_send_fail is shown instead.
        int messageResId = VerificationCodeResponseRules.messageRes(code, respCode, emailMode);
        if (messageResId != 0) {
            ToastUtils.showShort(messageResId);
        } else {
            showServerMessageOrDefault(responseJson, R.string.code_send_fail);
        }
    }
}
