/*
 * Runs the identity check that comes before account deletion. On the first resume it picks a
 * verification route: legacy sessions use the signed-in user's email, and domestic sessions use a
 * contact read from cached preferences and then refreshed by a profile request. It then requests a
 * one-time code and submits it automatically once six characters are typed. The layout is driven
 * by observable fields that switch between three panels (intro, target and code input), and the
 * bound commands call the private flow methods. The flags loadingDomesticProfile, requestingCode
 * and submittingCode block re-entry across the asynchronous observers, and a one-second runnable
 * drives the resend countdown. A successful check, or a WeChat authorization for WeChat routes,
 * opens the confirm page with a bundle and finishes this page.
 */
package soldafen.nginx.annularlight.viewmodel;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.base.BaseViewModel;

import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.fragment.VerifyConfirmFragment;
import soldafen.nginx.annularlight.httpservice.account.AccountNetControl;
import soldafen.nginx.annularlight.httpservice.account.DomesticAccountUserInfo;
import soldafen.nginx.annularlight.httpservice.account.VerificationCodeResponseRules;
import soldafen.nginx.annularlight.utils.LogoutVerificationMethod;

import okhttp3.ResponseBody;

import unnamed.AppManagerHolder;
import unnamed.BindingCommand;
import unnamed.LoadingDialog;
import unnamed.MaskUtils;
import unnamed.ScrollHandler;
import unnamed.SingleLiveEvent;
import unnamed.SpUtils2;
import com.blankj.utilcode.util.ToastUtils;
import unnamed.VerificationHelper;
import unnamed.VerifyTypes;
import unnamed.WeChatLoginManager;

public class GetLogoutVerifyViewModel extends BaseViewModel {
    private static final String TAG = "LogoutVerify";
    /**
     * Type value sent with domestic phone and email code requests; the legacy route passes
     * VerifyTypes.LOGOUT instead.
     */
    private static final int VERIFY_TYPE_ACCOUNT_LOGOFF = 3;

    /**
     * Bundle keys filled by openConfirmPage. All four are always put, though for WeChat the code
     * is empty and the target holds the account id returned by the server.
     */
    public static final String ARG_DEAD_LINE = "DEAD_LINE";
    public static final String ARG_VERIFY_MODE = "VERIFY_MODE";
    public static final String ARG_VERIFY_TARGET = "VERIFY_TARGET";
    public static final String ARG_VERIFY_CODE = "VERIFY_CODE";

    /**
     * Values stored under ARG_VERIFY_MODE so the confirm page knows which route verified the user.
     */
    public static final String MODE_LEGACY_EMAIL = "legacy_email";
    public static final String MODE_DOMESTIC_EMAIL = "domestic_email";
    public static final String MODE_DOMESTIC_PHONE = "domestic_phone";
    public static final String MODE_DOMESTIC_WECHAT = "domestic_wechat";

    /**
     * showIdentityIntro and showCodeInput set all three panel visibilities, leaving exactly one
     * panel VISIBLE. showIdentityTarget does the same unless it returns early on a NONE route.
     */
    public final ObservableInt identityIntroVisibility = new ObservableInt(View.GONE);
    public final ObservableInt identityTargetVisibility = new ObservableInt(View.GONE);
    public final ObservableInt codeInputVisibility = new ObservableInt(View.GONE);
    public final ObservableInt countdownVisibility = new ObservableInt(View.GONE);
    public final ObservableField<String> verificationTargetDisplay = new ObservableField<>("");
    public final ObservableField<String> verificationTargetTip = new ObservableField<>("");
    public final ObservableField<String> codeSentLabel = new ObservableField<>("");
    public final ObservableField<String> codeSentTarget = new ObservableField<>("");
    public final ObservableField<String> codeValidTip = new ObservableField<>("");
    public final ObservableField<String> notReceivedContent = new ObservableField<>("");
    public final ObservableField<String> countDownText = new ObservableField<>("");
    public final ObservableField<String> resendButtonText = new ObservableField<>("");
    /**
     * Current typed code. onVerifyCodeChanged writes it, and the legacy check, domestic logoff and
     * confirm-page bundle read it.
     */
    public final ObservableField<String> mVerifyCode = new ObservableField<>("");
    public final ObservableBoolean requestCodeEnabled = new ObservableBoolean(false);
    public final ObservableBoolean resendEnabled = new ObservableBoolean(false);

    /**
     * One-shot events the view observes to clear and focus the code field. showCodeInput and
     * clearVerificationCode fire both.
     */
    public final SingleLiveEvent<Void> focusCodeInputEvent = new SingleLiveEvent<>();
    public final SingleLiveEvent<Void> clearCodeInputEvent = new SingleLiveEvent<>();

    /**
     * Posts timeRunnable once per second while a countdown runs. onCleared removes it so no tick
     * outlives the view model.
     */
    private final ScrollHandler handler = new ScrollHandler<>();
    private String verificationTarget = "";
    private LogoutVerificationMethod verificationMethod = LogoutVerificationMethod.NONE;
    /**
     * Set by the first onResume so route selection and the profile request run only once per view
     * model.
     */
    private boolean initialized;
    /**
     * True while the domestic profile request is in flight. startIdentityVerification refuses to
     * proceed then, because the route may still change.
     */
    private boolean loadingDomesticProfile;
    private boolean requestingCode;
    /**
     * True while a code check or logoff request is pending. It blocks duplicate submissions and
     * stops a late profile response from replacing the route.
     */
    private boolean submittingCode;
    /**
     * Seconds left before resend is allowed. timeRunnable decrements it.
     */
    private int countDown;

    public final BindingCommand onBack = new BindingCommand<>(this::finish);
    public final BindingCommand startIdentityVerification = new BindingCommand<>(this::startIdentityVerification);
    /**
     * Send and resend share one method. requestVerifyCode tells them apart by whether the code
     * panel is already visible.
     */
    public final BindingCommand getVerifyCode = new BindingCommand<>(this::requestVerifyCode);
    public final BindingCommand resendVerifyCode = new BindingCommand<>(this::requestVerifyCode);
    public final BindingCommand focusCodeInput = new BindingCommand<>(() -> focusCodeInputEvent.call());

    public GetLogoutVerifyViewModel(@NonNull Application application) {
        super(application);
        // Default strings shown before a route is known. applyVerificationPresentation later
        // overwrites them for the chosen method.
        codeValidTip.set(application.getString(R.string.phone_verify_valid_tip));
        resendButtonText.set(application.getString(R.string.phone_verify_send_code));
        notReceivedContent.set(application.getString(R.string.phone_verify_not_received_content));
        // The intro panel is shown first because the route is not decided until onResume.
        showIdentityIntro();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Later resumes, such as returning from the WeChat authorization screen, must not redo
        // route selection or reset the panels.
        if (initialized) {
            return;
        }
        initialized = true;
        // Domestic sessions stay on the intro panel while the profile loads. Legacy sessions jump
        // to the target panel because the email is already known locally.
        if (isDomesticAccountSession()) {
            showIdentityIntro();
            prepareDomesticVerification();
        } else {
            prepareLegacyEmailVerification();
            showIdentityTarget();
        }
    }

    private boolean isDomesticAccountSession() {
        return App.getInstance().isDomesticAccountSession();
    }

    private void prepareLegacyEmailVerification() {
        verificationMethod = LogoutVerificationMethod.EMAIL;
        // The signed-in user's email is the code target here. The domestic flow sends the same
        // value as the account id.
        verificationTarget = App.getInstance().user.getEmail();
        applyVerificationPresentation();
        Log.i(TAG, "verification route selected: legacy email, targetReady=" + !isBlank(verificationTarget));
    }

    private void prepareDomesticVerification() {
        loadingDomesticProfile = true;
        // Cached contacts are applied before any network call, so a route exists immediately. For
        // example, a cached phone yields a PHONE route even if the profile request later fails.
        final SpUtils2 spUtils = SpUtils2.getInstance("annular");
        applyDomesticContact(
                spUtils.getString("domesticEmail", ""),
                spUtils.getString("domesticPhone", ""),
                null);

        final String accountId = App.getInstance().user.getEmail();
        final String token = App.getInstance().getToken();
        Log.i(TAG, "profile request start: hasAccountId=" + !isBlank(accountId) + ", hasToken=" + !isBlank(token));
        // Without an id or token no profile can be fetched. Clearing the loading flag lets
        // startIdentityVerification report the unavailable route instead of asking the user to
        // wait forever.
        if (isBlank(accountId) || isBlank(token)) {
            loadingDomesticProfile = false;
            showUnavailable();
            return;
        }
        AccountNetControl.getDomesticAccountUserInfo(accountId, token, new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(ResponseBody value) {
                try {
                    DomesticAccountUserInfo userInfo = GsonUtils.fromJson(
                            value.string(), DomesticAccountUserInfo.class);
                    // Success requires a parsed body, code "200", resultStatus true and a non-null
                    // data object. Any other combination counts as failure.
                    boolean success = userInfo != null
                            && "200".equals(userInfo.getCode())
                            && Boolean.TRUE.equals(userInfo.getResultStatus())
                            && userInfo.getData() != null;
                    Log.i(TAG, "profile response: success=" + success);
                    if (!success) {
                        loadingDomesticProfile = false;
                        // On failure a route already chosen from the cache is kept. The route is
                        // marked unavailable only when nothing was chosen.
                        if (verificationMethod == LogoutVerificationMethod.NONE) {
                            showUnavailable();
                        }
                        return;
                    }
                    String email = userInfo.getData().getEmail();
                    String phone = userInfo.getData().getPhoneNumber();
                    String wechatId = userInfo.getData().getWechatId();
                    // Refreshes the cache for the next session, removing entries the server no
                    // longer returns. The WeChat id is never cached, so a WeChat route appears
                    // only after a fresh profile.
                    if (!isBlank(email)) {
                        spUtils.put("domesticEmail", email);
                    } else {
                        spUtils.remove("domesticEmail");
                    }
                    if (!isBlank(phone)) {
                        spUtils.put("domesticPhone", phone);
                    } else {
                        spUtils.remove("domesticPhone");
                    }
                    loadingDomesticProfile = false;
                    // Once a code has been requested or submitted, switching route would send the
                    // typed code to the wrong endpoint. Only the cache is updated then.
                    if (requestingCode || codeInputVisibility.get() == View.VISIBLE || submittingCode) {
                        Log.i(TAG, "profile contact refreshed after verification started; route retained");
                        return;
                    }
                    applyDomesticContact(email, phone, wechatId);
                } catch (Exception e) {
                    loadingDomesticProfile = false;
                    Log.e(TAG, "profile response parse failed", e);
                    if (verificationMethod == LogoutVerificationMethod.NONE) {
                        showUnavailable();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                loadingDomesticProfile = false;
                Log.e(TAG, "profile request failed", e);
                if (verificationMethod == LogoutVerificationMethod.NONE) {
                    showUnavailable();
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }

    private void applyDomesticContact(String email, String phone, String wechatId) {
        // VerificationHelper.choose picks the method from the three contacts. The target becomes
        // the normalized phone, the trimmed email, or empty for WeChat, which authorizes without a
        // target.
        verificationMethod = VerificationHelper.choose(phone, email, wechatId);
        if (verificationMethod == LogoutVerificationMethod.PHONE) {
            verificationTarget = VerificationHelper.normalizeDomesticPhone(phone);
        } else if (verificationMethod == LogoutVerificationMethod.EMAIL) {
            verificationTarget = email == null ? "" : email.trim();
        } else {
            verificationTarget = "";
        }
        // A NONE result clears everything through showUnavailable; otherwise the labels are
        // rebuilt for the chosen method.
        if (verificationMethod == LogoutVerificationMethod.NONE) {
            showUnavailable();
        } else {
            applyVerificationPresentation();
        }
        Log.i(TAG, "domestic logout verification route: method=" + verificationMethod
                + ", hasEmail=" + !isBlank(email)
                + ", hasPhone=" + !isBlank(phone)
                + ", hasWechat=" + !isBlank(wechatId));
    }

    private void applyVerificationPresentation() {
        if (verificationMethod == LogoutVerificationMethod.PHONE) {
            // Domestic sessions mask the phone before display, but verificationTarget itself stays
            // unmasked for the network calls.
            String phone = isDomesticAccountSession() ? MaskUtils.maskPhone(verificationTarget) : verificationTarget;
            String displayPhone = formatPhoneForDisplay(phone);
            verificationTargetDisplay.set(displayPhone);
            // The target panel tip and the code panel label are both set here, so each panel
            // matches the chosen method.
            verificationTargetTip.set(getApplication().getString(R.string.logout_identity_phone_tip));
            codeSentLabel.set(getApplication().getString(R.string.logout_code_sent_phone));
            codeSentTarget.set(displayPhone);
            codeValidTip.set(getApplication().getString(R.string.phone_verify_valid_tip));
            notReceivedContent.set(getApplication().getString(R.string.phone_verify_not_received_content));
        } else if (verificationMethod == LogoutVerificationMethod.EMAIL) {
            // Domestic emails are masked for display only, while legacy emails are shown as
            // stored.
            String email = isDomesticAccountSession() ? MaskUtils.maskEmail(verificationTarget) : verificationTarget;
            verificationTargetDisplay.set(email);
            verificationTargetTip.set(getApplication().getString(R.string.logout_account_send_verfify_content));
            codeSentLabel.set(getApplication().getString(R.string.logout_code_sent_email));
            codeSentTarget.set(email);
            codeValidTip.set(getApplication().getString(R.string.phone_verify_valid_tip));
            // Emails use their own not-received text, while the validity tip is the same as for
            // phone.
            notReceivedContent.set(getApplication().getString(R.string.email_verify_not_received_content));
        }
        // Refreshes the request button state, since the method and target may both have just
        // changed.
        updateRequestCodeAvailability();
    }

    private String formatPhoneForDisplay(String phone) {
        // The masked number passes through the same normalizer as the raw one. If the result is
        // blank the display is empty, not a bare "+86 ".
        String nationalPhone = VerificationHelper.normalizeDomesticPhone(phone);
        if (isBlank(nationalPhone)) {
            return "";
        }
        return "+86 " + nationalPhone;
    }

    private void showIdentityIntro() {
        identityIntroVisibility.set(View.VISIBLE);
        identityTargetVisibility.set(View.GONE);
        codeInputVisibility.set(View.GONE);
    }

    private void showIdentityTarget() {
        // With no route, a toast is shown and the current panel stays, so the user cannot reach a
        // request button that would have no target.
        if (verificationMethod == LogoutVerificationMethod.NONE) {
            ToastUtils.showShort(R.string.logout_verification_unavailable);
            return;
        }
        identityIntroVisibility.set(View.GONE);
        identityTargetVisibility.set(View.VISIBLE);
        codeInputVisibility.set(View.GONE);
        updateRequestCodeAvailability();
    }

    /**
     * Any text left from an earlier code is cleared before focusing, so old digits cannot count
     * toward the six-character auto-submit.
     */
    private void showCodeInput() {
        identityIntroVisibility.set(View.GONE);
        identityTargetVisibility.set(View.GONE);
        codeInputVisibility.set(View.VISIBLE);
        clearCodeInputEvent.call();
        focusCodeInputEvent.call();
    }

    /**
     * Resets the route and disables requesting, but changes no panel visibility. The user sees the
     * unavailable tip in place of the target.
     */
    private void showUnavailable() {
        verificationMethod = LogoutVerificationMethod.NONE;
        verificationTarget = "";
        verificationTargetDisplay.set("");
        verificationTargetTip.set(getApplication().getString(R.string.logout_verification_unavailable));
        requestCodeEnabled.set(false);
        Log.w(TAG, "verification route unavailable");
    }

    private void startIdentityVerification() {
        // The profile is still loading and may change the route, so the user is asked to wait
        // instead of continuing with a cached guess.
        if (loadingDomesticProfile) {
            ToastUtils.showShort(R.string.wait);
            return;
        }
        // WeChat routes have no code step and go straight to authorization. Every other route
        // moves to the target panel.
        if (verificationMethod == LogoutVerificationMethod.WECHAT) {
            authorizeWeChatAndApplyLogoff();
            return;
        }
        showIdentityTarget();
    }

    private void authorizeWeChatAndApplyLogoff() {
        // A logoff request is already pending, so a second authorization would submit twice.
        if (submittingCode) {
            return;
        }
        // The WeChat login needs a live activity. Without one the flow stops with a generic
        // failure toast.
        Activity activity = AppManagerHolder.getAppManager().currentActivity();
        if (activity == null) {
            Log.w(TAG, "WeChat accountLogoff skipped: current activity missing");
            ToastUtils.showShort(R.string.operate_fail);
            return;
        }
        WeChatLoginManager.getInstance().login(activity, new WeChatLoginManager.WxLoginCallback() {
            @Override
            public void onSuccess(@NonNull String code) {
                // The authorization code from WeChat is used directly as the logoff credential.
                applyDomesticWeChatLogoff(code);
            }

            @Override
            public void onFailure(@NonNull Exception error) {
                Log.e(TAG, "WeChat authorization for accountLogoff failed", error);
                String message = error.getMessage();
                // Falls back to a generic message when the exception carries no text.
                ToastUtils.showShort(isBlank(message)
                        ? getApplication().getString(R.string.wechat_login_failed)
                        : message);
            }
        });
    }

    private void requestVerifyCode() {
        // Ignored while a request is in flight. Once the code panel is visible, a call passes only
        // after the countdown has re-enabled resend. The first request from the target panel
        // passes because the code panel is still GONE.
        if (requestingCode || (!resendEnabled.get() && codeInputVisibility.get() == View.VISIBLE)) {
            return;
        }
        // A WeChat or unavailable route has an empty target, so it never reaches the code
        // endpoints.
        if (isBlank(verificationTarget)) {
            ToastUtils.showShort(R.string.logout_verification_unavailable);
            return;
        }
        // Setting the flag before updateRequestCodeAvailability disables the request button at
        // once, and resend is disabled too.
        requestingCode = true;
        updateRequestCodeAvailability();
        resendEnabled.set(false);
        LoadingDialog dialog = createProgressDialog();
        // A one-element array lets onNext record the outcome and onComplete act on it, because
        // locals captured by the anonymous class must be effectively final.
        final boolean[] requestSucceeded = new boolean[]{false};

        Observer<ResponseBody> observer = new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {
                dialog.show();
                Log.d(TAG, "verification code request subscribed: method=" + verificationMethod);
            }

            @Override
            public void onNext(ResponseBody value) {
                try {
                    JsonObject object = JsonParser.parseString(value.string()).getAsJsonObject();
                    String responseCode = stringValue(object, "CODE");
                    String respCode = stringValue(object, "respCode");
                    boolean resultStatus = booleanValue(object, "resultStatus");
                    // Domestic responses are judged by VerificationCodeResponseRules on CODE,
                    // respCode and resultStatus. Legacy responses succeed only when CODE is "200".
                    requestSucceeded[0] = isDomesticAccountSession()
                            ? VerificationCodeResponseRules.isSuccess(responseCode, respCode, resultStatus)
                            : "200".equals(responseCode);
                    Log.i(TAG, "verification code response: method=" + verificationMethod
                            + ", code=" + responseCode
                            + ", respCode=" + respCode
                            + ", resultStatus=" + resultStatus);
                    if (!requestSucceeded[0]) {
                        showBusinessFailure(object);
                    }
                } catch (Exception e) {
                    Log.e(TAG, "verification code response parse failed", e);
                    ToastUtils.showShort(R.string.code_send_fail);
                }
            }

            @Override
            public void onError(Throwable e) {
                dialog.dismiss();
                requestingCode = false;
                // resetCountDown clears the counter. It enables resend only if the code panel is
                // already showing, so a failed first request leaves the user on the target panel
                // with the request button re-enabled.
                resetCountDown();
                updateRequestCodeAvailability();
                Log.e(TAG, "verification code request failed: method=" + verificationMethod, e);
                ToastUtils.showShort(R.string.check_network);
            }

            @Override
            public void onComplete() {
                dialog.dismiss();
                requestingCode = false;
                if (requestSucceeded[0]) {
                    // The panel switch comes before startCountDown, so the countdown appears on
                    // the code panel with resend disabled for its full length.
                    showCodeInput();
                    startCountDown();
                    ToastUtils.showShort(R.string.code_send_success);
                } else {
                    // requestingCode is already false here, so on a failed resend resetCountDown
                    // turns resend back on for an immediate retry.
                    resetCountDown();
                }
                updateRequestCodeAvailability();
            }
        };

        // Domestic phone and email use the account-logoff type endpoints; everything else, meaning
        // the legacy email route, uses the older logout endpoint.
        if (isDomesticAccountSession() && verificationMethod == LogoutVerificationMethod.PHONE) {
            AccountNetControl.getPhoneVerifyCode(verificationTarget, VERIFY_TYPE_ACCOUNT_LOGOFF, observer);
        } else if (isDomesticAccountSession() && verificationMethod == LogoutVerificationMethod.EMAIL) {
            AccountNetControl.getEmailVerifyCode(verificationTarget, VERIFY_TYPE_ACCOUNT_LOGOFF, observer);
        } else {
            AccountNetControl.getVerificationCode(verificationTarget, VerifyTypes.LOGOUT, observer);
        }
    }

    private void startCountDown() {
        // Removing pending callbacks before posting stops repeated sends from stacking runnables
        // that would tick twice per second.
        countDown = 60;
        resendEnabled.set(false);
        countdownVisibility.set(View.VISIBLE);
        updateCountDownText();
        handler.removeCallbacks(timeRunnable);
        handler.postDelayed(timeRunnable, 1000);
    }

    private void resetCountDown() {
        countDown = 0;
        // Resend becomes available only on the code panel and only when no request is running.
        resendEnabled.set(codeInputVisibility.get() == View.VISIBLE && !requestingCode);
        countdownVisibility.set(View.GONE);
        countDownText.set("");
        handler.removeCallbacks(timeRunnable);
    }

    private void updateCountDownText() {
        // The format string receives the remaining seconds as an integer argument.
        countDownText.set(getApplication().getString(R.string.phone_verify_resend_countdown, countDown));
    }

    private void updateRequestCodeAvailability() {
        // Requesting needs no request in flight, a chosen method and a non-blank target. A WeChat
        // route always fails the last test.
        requestCodeEnabled.set(!requestingCode
                && verificationMethod != LogoutVerificationMethod.NONE
                && !isBlank(verificationTarget));
    }

    private final Runnable timeRunnable = new Runnable() {
        @Override
        public void run() {
            // Each run removes one second. From 60, the first tick at one second shows 59, and the
            // sixtieth tick reaches 0, calls resetCountDown and stops reposting.
            countDown--;
            if (countDown <= 0) {
                resetCountDown();
            } else {
                updateCountDownText();
                handler.postDelayed(this, 1000);
            }
        }
    };

    public void onVerifyCodeChanged(String verifyCode) {
        // Null is treated as empty. Submission fires only at exactly six characters, only on the
        // code panel and only when nothing is pending, so a seventh character does not resubmit.
        String value = verifyCode == null ? "" : verifyCode;
        mVerifyCode.set(value);
        if (value.length() == 6 && codeInputVisibility.get() == View.VISIBLE && !submittingCode) {
            verifyIdentity();
        }
    }

    private void verifyIdentity() {
        // A pending submission is ignored; otherwise the session type picks the legacy code check
        // or the domestic logoff call.
        if (submittingCode) {
            return;
        }
        if (isDomesticAccountSession()) {
            applyDomesticLogoff();
        } else {
            verifyLegacyEmailCode();
        }
    }

    private void verifyLegacyEmailCode() {
        // The flag is cleared by the finished runnable, which responseObserver runs on both
        // completion and error.
        submittingCode = true;
        LoadingDialog dialog = createProgressDialog();
        AccountNetControl.checkLogoutVerificationCode(
                verificationTarget,
                mVerifyCode.get(),
                responseObserver(dialog, "legacyLogoutVerification", response -> {
                    String code = stringValue(response, "CODE");
                    Log.i(TAG, "legacy logout verification response: code=" + code);
                    // stringValue returns "" for a missing CODE, so the switch never receives
                    // null, and unknown codes fall to the default branch.
                    switch (code) {
                        case "200":
                            // On success the response Data string becomes the deadline passed to
                            // the confirm page.
                            openConfirmPage(stringValue(response, "Data"), MODE_LEGACY_EMAIL);
                            break;
                        case "404":
                            ToastUtils.showShort(R.string.code_error);
                            // Wrong and expired codes clear the field and refocus it, so the user
                            // can type a fresh code that auto-submits again.
                            clearVerificationCode();
                            break;
                        case "405":
                            ToastUtils.showShort(R.string.code_invalid);
                            clearVerificationCode();
                            break;
                        default:
                            showBusinessFailure(response);
                            break;
                    }
                }, () -> submittingCode = false));
    }

    private void applyDomesticLogoff() {
        String accountId = App.getInstance().user.getEmail();
        String token = App.getInstance().getToken();
        String code = mVerifyCode.get();
        // The logoff call needs the id, token, target, typed code and a chosen method. If any is
        // missing the request is not sent.
        if (isBlank(accountId) || isBlank(token) || isBlank(verificationTarget)
                || isBlank(code) || verificationMethod == LogoutVerificationMethod.NONE) {
            Log.w(TAG, "accountLogoff skipped: credentials or verification data missing");
            ToastUtils.showShort(R.string.operate_fail);
            return;
        }
        submittingCode = true;
        Observer<ResponseBody> observer = responseObserver(createProgressDialog(), "accountLogoff",
                this::handleAccountLogoffResponse, () -> submittingCode = false);
        // EMAIL uses the email logoff endpoint and every other method uses the phone endpoint,
        // with the unmasked target and the typed code.
        if (verificationMethod == LogoutVerificationMethod.EMAIL) {
            AccountNetControl.accountLogoffByEmail(accountId, token, verificationTarget, code, observer);
        } else {
            AccountNetControl.accountLogoffByPhone(accountId, token, verificationTarget, code, observer);
        }
    }

    private void applyDomesticWeChatLogoff(String wxCode) {
        String accountId = App.getInstance().user.getEmail();
        String token = App.getInstance().getToken();
        if (isBlank(accountId) || isBlank(token) || isBlank(wxCode)) {
            Log.w(TAG, "WeChat accountLogoff skipped: credentials or authorization code missing");
            ToastUtils.showShort(R.string.operate_fail);
            return;
        }
        submittingCode = true;
        // Passing a null dialog makes responseObserver skip showing and dismissing. The finished
        // runnable also clears the stored WeChat code whether the call succeeds or fails.
        AccountNetControl.accountLogoffByWeChat(accountId, token, wxCode,
                responseObserver(null, "WeChat accountLogoff", this::handleAccountLogoffResponse, () -> {
                    submittingCode = false;
                    WeChatLoginManager.getInstance().clearWxCode();
                }));
    }

    private void handleAccountLogoffResponse(JsonObject response) {
        String code = stringValue(response, "CODE");
        String respCode = stringValue(response, "respCode");
        boolean resultStatus = booleanValue(response, "resultStatus");
        Log.i(TAG, "accountLogoff response: code=" + code
                + ", respCode=" + respCode
                + ", resultStatus=" + resultStatus);
        // On failure the server's message or a mapped resource is shown. The input is cleared only
        // when the rules say the code itself was rejected.
        if (!VerificationCodeResponseRules.isSuccess(code, respCode, resultStatus)) {
            showBusinessFailure(response);
            clearVerificationCodeIfNeeded(response);
            return;
        }
        // Data must be a JSON object, and the cancelTime deadline is required before the confirm
        // page can open.
        JsonObject data = response.has("Data") && response.get("Data").isJsonObject()
                ? response.getAsJsonObject("Data") : null;
        String cancelTime = data == null ? "" : stringValue(data, "cancelTime");
        if (isBlank(cancelTime)) {
            Log.w(TAG, "accountLogoff response missing cancelTime");
            ToastUtils.showShort(R.string.operate_fail);
            return;
        }
        if (verificationMethod == LogoutVerificationMethod.WECHAT) {
            // WeChat routes have no target or code, so the server-returned account id is passed as
            // the target with an empty code.
            String accountId = data == null ? "" : stringValue(data, "accountId");
            if (isBlank(accountId)) {
                Log.w(TAG, "WeChat accountLogoff response missing accountId");
                ToastUtils.showShort(R.string.operate_fail);
                return;
            }
            openConfirmPage(cancelTime, MODE_DOMESTIC_WECHAT, accountId, "");
            return;
        }
        // Phone and email routes pass the mode matching the method, plus the verified target and
        // the typed code through the shorter overload.
        openConfirmPage(cancelTime, verificationMethod == LogoutVerificationMethod.EMAIL
                ? MODE_DOMESTIC_EMAIL : MODE_DOMESTIC_PHONE);
    }

    private LoadingDialog createProgressDialog() {
        // The dialog is bound to the current foreground activity and cannot be cancelled, so the
        // user cannot leave it while the request is pending.
        LoadingDialog dialog = new LoadingDialog(AppManagerHolder.getAppManager().currentActivity(), 5);
        dialog.setTitleText(getApplication().getString(R.string.wait));
        dialog.setCancelable(false);
        return dialog;
    }

    private void dismissProgressDialog(@Nullable LoadingDialog dialog) {
        if (dialog == null) {
            return;
        }
        // Dismissing a dialog whose window has already left the screen can throw
        // IllegalArgumentException, which is logged and not rethrown.
        try {
            dialog.dismiss();
        } catch (IllegalArgumentException e) {
            Log.w(TAG, "progress dialog already detached", e);
        }
    }

    /**
     * Builds the observer shared by the check and logoff calls. It shows the dialog on subscribe,
     * parses the body into a JsonObject for the handler, and on completion or error dismisses the
     * dialog and runs finished, so flags reset on every path. A parse or handler exception
     * produces a toast, but onComplete still runs finished.
     */
    private Observer<ResponseBody> responseObserver(@Nullable LoadingDialog dialog, String stage,
                                                    JsonResponseHandler handler, Runnable finished) {
        return new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {
                if (dialog != null) {
                    dialog.show();
                }
                Log.d(TAG, stage + " request subscribed");
            }

            @Override
            public void onNext(ResponseBody value) {
                try {
                    handler.handle(JsonParser.parseString(value.string()).getAsJsonObject());
                } catch (Exception e) {
                    Log.e(TAG, stage + " response parse failed", e);
                    ToastUtils.showShort(R.string.operate_fail);
                }
            }

            @Override
            public void onError(Throwable e) {
                dismissProgressDialog(dialog);
                finished.run();
                Log.e(TAG, stage + " request failed", e);
                ToastUtils.showShort(R.string.check_network);
            }

            @Override
            public void onComplete() {
                dismissProgressDialog(dialog);
                finished.run();
            }
        };
    }

    /**
     * Clears both the bound value and the view field, then refocuses, so the next six typed
     * characters trigger a new submission.
     */
    private void clearVerificationCode() {
        mVerifyCode.set("");
        clearCodeInputEvent.call();
        focusCodeInputEvent.call();
    }

    /**
     * VerificationCodeResponseRules decides from CODE and respCode whether the rejection means the
     * typed code was wrong.
     */
    private void clearVerificationCodeIfNeeded(JsonObject response) {
        if (VerificationCodeResponseRules.shouldClearInput(
                stringValue(response, "CODE"), stringValue(response, "respCode"))) {
            clearVerificationCode();
        }
    }

    private void showBusinessFailure(JsonObject response) {
        // Gets a mapped message resource from the response codes, with the email flag choosing
        // email wording. Zero means no mapping, so the server's Message is used, then a generic
        // failure string.
        int messageRes = VerificationCodeResponseRules.messageRes(
                stringValue(response, "CODE"),
                stringValue(response, "respCode"),
                verificationMethod == LogoutVerificationMethod.EMAIL);
        if (messageRes != 0) {
            ToastUtils.showShort(messageRes);
            return;
        }
        String message = stringValue(response, "Message");
        ToastUtils.showShort(isBlank(message)
                ? getApplication().getString(R.string.operate_fail)
                : message);
    }

    /**
     * Sends the current target and typed code, which suits the code-based routes.
     */
    private void openConfirmPage(String deadLine, String verifyMode) {
        openConfirmPage(deadLine, verifyMode, verificationTarget, mVerifyCode.get());
    }

    /**
     * Opens a container activity hosting VerifyConfirmFragment with the four bundle values, then
     * finishes this page so back navigation does not return to a completed check.
     */
    private void openConfirmPage(String deadLine, String verifyMode, String verifyTarget, String verifyCode) {
        Bundle bundle = new Bundle();
        bundle.putString(ARG_DEAD_LINE, deadLine);
        bundle.putString(ARG_VERIFY_MODE, verifyMode);
        bundle.putString(ARG_VERIFY_TARGET, verifyTarget);
        bundle.putString(ARG_VERIFY_CODE, verifyCode);
        startContainerActivity(VerifyConfirmFragment.class.getCanonicalName(), bundle);
        finish();
    }

    /**
     * A missing field or JSON null gives "". For an object value, Gson's getAsString throws, and
     * the try blocks in the calling observers catch that.
     */
    private static String stringValue(JsonObject object, String field) {
        JsonElement element = object == null ? null : object.get(field);
        if (element == null || element.isJsonNull()) {
            return "";
        }
        return element.getAsString();
    }

    /**
     * A missing field or JSON null reads as false. Gson's getAsBoolean also accepts a string
     * primitive such as "true".
     */
    private static boolean booleanValue(JsonObject object, String field) {
        JsonElement element = object == null ? null : object.get(field);
        return element != null && !element.isJsonNull() && element.getAsBoolean();
    }

    /**
     * Whitespace-only strings count as blank, so "  " never passes as a target, token or code.
     */
    private static boolean isBlank(String value) {
        return value == null || value.trim().isEmpty();
    }

    @Override
    protected void onCleared() {
        // Stops any pending countdown tick before the view model is released.
        handler.removeCallbacks(timeRunnable);
        super.onCleared();
    }

    /**
     * Receives the parsed response root for each request stage passed to responseObserver.
     */
    private interface JsonResponseHandler {
        void handle(JsonObject response);
    }
}
