/*
 * Drives a verification-code screen for several flows: domestic login by phone or email, binding a
 * contact to a logged-in account, binding a phone during a first WeChat login, and the two-phase
 * change of a bound contact, where the old contact is proven first and the new one submitted
 * second. initMode reads the launch Intent into flow flags, and applyMode rewrites every
 * observable label, icon and visibility for the current mode and phase. requestPhoneVerifyCode
 * sends a code and switches to the code stage. onVerifyCodeChanged submits once six characters are
 * typed and dispatches to the handler for the active flow. The loggingIn and requestingCode flags
 * keep each request single, and a per-target cooldown drives the resend countdown through a
 * handler.
 */
package soldafen.nginx.annularlight.viewmodel;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.youth.banner.WeakHandler;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.io.Serializable;

import me.goldze.mvvmhabit.base.BaseViewModel;

import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.activity.FusionMainActivity;
import soldafen.nginx.annularlight.activity.LoginActivity;
import soldafen.nginx.annularlight.activity.MainLoginActivity;
import soldafen.nginx.annularlight.activity.PhoneVerifyActivity;
import soldafen.nginx.annularlight.activity.PhoneVerifyNotReceivedActivity;
import soldafen.nginx.annularlight.activity.RegisterActivity;
import soldafen.nginx.annularlight.httpservice.account.AccountNetControl;
import soldafen.nginx.annularlight.httpservice.account.ContactBindingRules;
import soldafen.nginx.annularlight.httpservice.account.DomesticAccountResponseRules;
import soldafen.nginx.annularlight.httpservice.account.LoginFailObject;
import soldafen.nginx.annularlight.httpservice.account.LoginJsonObject;
import soldafen.nginx.annularlight.httpservice.account.PhoneVerificationRules;
import soldafen.nginx.annularlight.httpservice.account.ThirdPartyBindingRules;
import soldafen.nginx.annularlight.httpservice.account.VerificationCodeResponseRules;
import soldafen.nginx.annularlight.httpservice.account.WeChatAuthInfo;
import soldafen.nginx.annularlight.httpservice.account.WeChatAuthJsonObject;
import soldafen.nginx.annularlight.httpservice.account.WeChatLoginRules;

import okhttp3.ResponseBody;

import unnamed.ActivityRouter;
import unnamed.AccountValidator;
import unnamed.AppManagerHolder;
import unnamed.BindingCommand;
import unnamed.CodeCooldown;
import unnamed.MaskUtils;
import unnamed.PasswordCrypto;
import unnamed.SingleLiveEvent;
import unnamed.SpUtils2;
import unnamed.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import unnamed.WeChatLoginManager;

/**
 * 国内手机或邮箱验证登录 ViewModel
 */
public class PhoneVerifyViewModel extends BaseViewModel {
    private static final String TAG = "PhoneVerifyViewModel";
    /**
     * Exactly this many characters triggers submission in onVerifyCodeChanged; shorter or longer
     * input is ignored.
     */
    private static final int CODE_LENGTH = 6;
    /**
     * Verify type sent with code requests in the plain LOGIN flow; every other flow takes its type
     * from ContactBindingRules.verificationType instead, see getVerifyType.
     */
    private static final int VERIFY_TYPE_LOGIN = 1;
    /**
     * Starting value of the success-screen countdown. With 3 the screen shows 3, then 2, then 1,
     * and mSuccessReturnRunnable finishes on its fourth run, about three seconds after the success
     * view appears.
     */
    private static final int SUCCESS_RETURN_SECONDS = 3;

    // 输入框当前值
    public ObservableField<String> phoneNumber = new ObservableField<>("");

    // 验证码下发提示
    public ObservableField<CharSequence> codeSentTip = new ObservableField<>("");

    // 倒计时文案
    public ObservableField<String> countDownText = new ObservableField<>("");

    // 输入提示
    public ObservableField<String> inputHint = new ObservableField<>("");

    // 主按钮文案
    public ObservableField<String> getCodeButtonText = new ObservableField<>("");

    // 自动注册说明
    public ObservableField<String> autoRegisterTip = new ObservableField<>("");

    // 标题
    public ObservableField<String> codeTitle = new ObservableField<>("");
    /**
     * Validity hint whose duration part is coloured by highlightValidityDuration; it is rebuilt on
     * every applyMode.
     */
    public ObservableField<CharSequence> codeValidTip = new ObservableField<>("");

    // 收不到验证码文案
    public ObservableField<String> notReceivedContent = new ObservableField<>("");
    /**
     * Label for the other login methods; applyMode empties it on contact pages, where those
     * options are hidden.
     */
    public ObservableField<String> alternateActionTitle = new ObservableField<>("");
    public ObservableField<String> resendButtonText = new ObservableField<>("");
    public ObservableField<String> toolbarTitle = new ObservableField<>("");
    public ObservableField<String> inputPageTitle = new ObservableField<>("");
    /**
     * Only filled during the first rebind phase, where it holds the masked bound contact in the
     * highlight colour; otherwise updateInputDescription sets it empty.
     */
    public ObservableField<CharSequence> inputDescription = new ObservableField<>("");
    public ObservableField<String> successMessage = new ObservableField<>("");
    /**
     * Text written on each run of mSuccessReturnRunnable while the success view counts down.
     */
    public ObservableField<String> successCountdownText = new ObservableField<>("");
    /**
     * Holds either the skip label or the password-login label, chosen by updateToolbarEndAction
     * from whether binding may be skipped.
     */
    public ObservableField<String> toolbarEndText = new ObservableField<>("");

    // 获取验证码按钮可点击状态
    public ObservableBoolean canRequestCode = new ObservableBoolean(false);

    // 账号输入错误状态
    public ObservableBoolean accountInputError = new ObservableBoolean(false);

    // 输入状态
    public ObservableInt phoneInputVisibility = new ObservableInt(View.VISIBLE);
    /**
     * Marks which of the two stages is showing. Several methods read this value to decide whether
     * the code stage is active, so it also serves as the stage state, not only as a view property.
     */
    public ObservableInt codeInputVisibility = new ObservableInt(View.GONE);
    public ObservableInt clearPhoneVisibility = new ObservableInt(View.GONE);
    public ObservableInt getCodeTextVisibility = new ObservableInt(View.VISIBLE);
    public ObservableInt getCodeLoadingVisibility = new ObservableInt(View.GONE);
    public ObservableInt countDownVisibility = new ObservableInt(View.GONE);
    public ObservableInt resendVisibility = new ObservableInt(View.GONE);
    public ObservableInt countryCodeVisibility = new ObservableInt(View.VISIBLE);
    /**
     * Icon pair swapped by applyMode: the input icon follows the current mode and the alternate
     * icon shows the other mode.
     */
    public ObservableInt inputIconRes = new ObservableInt(R.mipmap.ic_login_phone);
    public ObservableInt alternateLoginIconRes = new ObservableInt(R.mipmap.ic_email);
    public ObservableInt loginOptionsVisibility = new ObservableInt(View.VISIBLE);
    public ObservableInt notReceivedContentVisibility = new ObservableInt(View.GONE);
    public ObservableInt toolbarTitleVisibility = new ObservableInt(View.GONE);
    public ObservableInt inputDescriptionVisibility = new ObservableInt(View.GONE);
    public ObservableInt successVisibility = new ObservableInt(View.GONE);
    /**
     * Hidden only by showContactSuccess, so the success view has no navigation back out of it.
     */
    public ObservableInt navigationVisibility = new ObservableInt(View.VISIBLE);
    public ObservableInt toolbarEndVisibility = new ObservableInt(View.GONE);

    /**
     * Optional context set by setContext. getString prefers it over the application context, which
     * is used until it is set, for example during construction.
     */
    @SuppressLint("StaticFieldLeak")
    private Context mContext;

    // 焦点请求事件
    public SingleLiveEvent<Void> focusCodeInputEvent = new SingleLiveEvent<>();
    /**
     * Events the view observes: clear the typed code, hide the keyboard, and refresh after
     * verifyMode or the rebind phase changed.
     */
    public SingleLiveEvent<Void> clearCodeInputEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> hideKeyboardEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> accountModeChangedEvent = new SingleLiveEvent<>();
    // 无网络提示
    public SingleLiveEvent<Boolean> mShowNoNetworkDialogEvent = new SingleLiveEvent<>();
    // 提示改用手机号登录
    public SingleLiveEvent<String> showPhoneLoginPromptEvent = new SingleLiveEvent<>();

    /**
     * Remembers when a code was sent for each target key built by buildCooldownTargetKey. Leaving
     * and returning to the same account, flow and phase therefore resumes the countdown instead of
     * sending again.
     */
    private final CodeCooldown codeCooldown = new CodeCooldown();
    /**
     * True while a code request is in flight; it blocks repeated requests and keeps the get-code
     * button disabled through updateRequestCodeAvailability.
     */
    private boolean requestingCode = false;
    /**
     * True while a login, bind, verify or change submission is in flight. onVerifyCodeChanged and
     * loginWeChatAndMaybeBindPhone ignore calls while it is set, and each observer clears it in
     * onError or onComplete.
     */
    private boolean loggingIn = false;
    /**
     * Written in onNext of a code request and read in onComplete, which only moves to the code
     * stage when it is true.
     */
    private boolean getCodeSuccess = false;
    /**
     * Parsed body of the last login. When Gson rejects the success shape, the failure shape is
     * parsed into mLoginFailObject instead.
     */
    private LoginJsonObject mLoginJsonObject;
    private LoginFailObject mLoginFailObject;
    private WeChatAuthJsonObject mWeChatAuthJsonObject;
    /**
     * Only ever "phone" or "email", because applyMode maps any other value to "phone".
     */
    private String verifyMode = "phone";
    /**
     * Cooldown key of the code currently being entered. While the code stage shows, it is used
     * instead of a key rebuilt from the typed text.
     */
    private String activeCodeTargetKey = "";
    /**
     * Stays LOGIN until initMode reads the purpose extra; contactBindMode, thirdPartyBindMode and
     * rebindMode are all derived from it there.
     */
    private ContactBindingRules.Flow bindingFlow = ContactBindingRules.Flow.LOGIN;
    private boolean contactBindMode = false;
    private boolean thirdPartyBindMode = false;
    /**
     * Only true in the WeChat bind flow when the launch Intent asked for it. It makes back log out
     * and return to the login entry.
     */
    private boolean bindingRequired = false;
    private WeChatAuthInfo weChatAuthInfo;
    private boolean rebindMode = false;
    /**
     * Second rebind phase: the old contact has been verified and the user now enters the new one.
     * It changes hints, titles and the cooldown scope.
     */
    private boolean newContactPhase = false;
    /**
     * Bound contact passed in by the launcher, trimmed, and empty when the extra is absent.
     */
    private String currentContact = "";
    /**
     * Code that verified the old contact in the first rebind phase. changeBoundContact sends it
     * again together with the new contact's code.
     */
    private String oldVerifyCode = "";
    private int successReturnSeconds = SUCCESS_RETURN_SECONDS;

    private final WeakHandler mHandler = new WeakHandler();
    /**
     * Ticks once a second while the cooldown runs. On the tick that reads 0 it refreshes the UI to
     * the resend state and stops posting itself.
     */
    private final Runnable mTimeRunnable = new Runnable() {
        @Override
        public void run() {
            int remainingSeconds = getRemainingCooldownSeconds();
            updateCooldownUi(remainingSeconds);
            if (remainingSeconds > 0) {
                mHandler.postDelayed(this, 1000);
            }
        }
    };
    /**
     * Counts successReturnSeconds down and finishes the screen at 0. Trace from 3: the first run
     * shows 3 and leaves 2, and the second shows 2 and leaves 1. The third shows 1 and leaves 0,
     * each followed by a one-second post, and the fourth run finishes.
     */
    private final Runnable mSuccessReturnRunnable = new Runnable() {
        @Override
        public void run() {
            if (successReturnSeconds <= 0) {
                finish();
                return;
            }
            successCountdownText.set(getString(R.string.contact_rebind_auto_return, successReturnSeconds));
            successReturnSeconds--;
            mHandler.postDelayed(this, 1000);
        }
    };

    /**
     * Fills every label for phone login in the default LOGIN flow, so bindings have values before
     * initMode runs.
     */
    public PhoneVerifyViewModel(@NonNull Application application) {
        super(application);
        applyMode("phone", null);
    }

    /**
     * Reads the launch extras into state. The flow flags, WeChat auth info and current contact
     * must be set before applyMode, which reads them to pick titles, hints and the cooldown scope.
     * A null Intent is handled as if every extra were absent.
     */
    public void initMode(Intent intent) {
        String inputMode = intent != null ? intent.getStringExtra("verify_mode") : null;
        String initialAccount = intent != null ? intent.getStringExtra("initial_account") : null;
        String verifyPurpose = intent != null ? intent.getStringExtra("verify_purpose") : null;
        bindingFlow = ContactBindingRules.flowForPurpose(verifyPurpose);
        contactBindMode = bindingFlow == ContactBindingRules.Flow.CONTACT_BIND;
        thirdPartyBindMode = bindingFlow == ContactBindingRules.Flow.WECHAT_FIRST_LOGIN_BIND;
        rebindMode = bindingFlow == ContactBindingRules.Flow.CONTACT_REBIND;
        // The auth info is kept only when the extra has the expected type.
        if (thirdPartyBindMode && intent != null) {
            Serializable authInfoExtra = intent.getSerializableExtra("wechat_auth_info");
            if (authInfoExtra instanceof WeChatAuthInfo) {
                weChatAuthInfo = (WeChatAuthInfo) authInfoExtra;
            }
        }
        String rawCurrentContact = intent != null ? intent.getStringExtra("current_contact") : null;
        currentContact = rawCurrentContact == null ? "" : rawCurrentContact.trim();
        // A required bind is honoured only in the WeChat bind flow; the extra is ignored in the
        // other flows.
        bindingRequired = thirdPartyBindMode && intent != null
                && intent.getBooleanExtra("bind_required", false);
        boolean contactPage = ContactBindingRules.usesContactUi(bindingFlow);
        // Contact pages hide the other login options and show the toolbar title instead.
        loginOptionsVisibility.set(contactPage ? View.GONE : View.VISIBLE);
        toolbarTitleVisibility.set(contactPage ? View.VISIBLE : View.GONE);
        // The WeChat bind flow hides the help for codes that never arrive.
        notReceivedContentVisibility.set(thirdPartyBindMode ? View.GONE : View.VISIBLE);
        // Any mode other than "email", including null, falls back to phone mode.
        applyMode(!"email".equals(inputMode) ? "phone" : "email", initialAccount);
    }

    public void setContext(Context context) {
        mContext = context;
    }

    /**
     * Rebuilds all mode-dependent text and icons from verifyMode, rebindMode, newContactPhase and
     * the flow. It then resets the account field to initialAccount, or to empty, and re-evaluates
     * the clear button and cooldown through onAccountChanged. It runs again whenever the mode or
     * rebind phase changes, so every label must be derived here and not set once elsewhere.
     */
    private void applyMode(String targetMode, String initialAccount) {
        verifyMode = !"email".equals(targetMode) ? "phone" : "email";
        boolean contactPage = ContactBindingRules.usesContactUi(bindingFlow);
        if (isEmailMode()) {
            // Rebind hints depend on the phase: the original contact comes first, and the new
            // contact after verifyOriginalContactCode succeeds.
            inputHint.set(getString(rebindMode
                    ? (newContactPhase
                    ? R.string.contact_rebind_new_email_hint
                    : R.string.contact_rebind_original_email_hint)
                    : R.string.user_input_mail_num));
            getCodeButtonText.set(getString(R.string.phone_verify_get_code));
            autoRegisterTip.set(contactPage
                    ? getString(R.string.contact_verify_email_tip)
                    : getString(R.string.email_verify_auto_register_tip));
            applyContactTitles(
                    R.string.contact_bind_email_title,
                    R.string.contact_rebind_email_title,
                    R.string.contact_rebind_new_email_title,
                    R.string.email_verify_login_title);
            codeValidTip.set(highlightValidityDuration(getString(R.string.phone_verify_valid_tip)));
            resendButtonText.set(getString(R.string.phone_verify_send_code));
            notReceivedContent.set(formatNotReceivedContent(getString(R.string.email_verify_not_received_content)));
            // The country code only applies to phone numbers, so it is hidden in email mode.
            countryCodeVisibility.set(View.GONE);
            inputIconRes.set(R.drawable.ic_login_email);
            alternateLoginIconRes.set(R.mipmap.ic_phone_number);
        } else {
            inputHint.set(getString(rebindMode
                    ? (newContactPhase
                    ? R.string.contact_rebind_new_phone_hint
                    : R.string.contact_rebind_original_phone_hint)
                    : R.string.user_input_phone_num));
            getCodeButtonText.set(getString(R.string.phone_verify_get_code));
            autoRegisterTip.set(contactPage
                    ? getString(R.string.contact_verify_phone_tip)
                    : getString(R.string.user_no_register_phone));
            applyContactTitles(
                    R.string.contact_bind_phone_title,
                    R.string.contact_rebind_phone_title,
                    R.string.contact_rebind_new_phone_title,
                    R.string.phone_verify_login_title);
            codeValidTip.set(highlightValidityDuration(getString(R.string.phone_verify_valid_tip)));
            resendButtonText.set(getString(R.string.phone_verify_send_code));
            notReceivedContent.set(formatNotReceivedContent(getString(R.string.phone_verify_not_received_content)));
            countryCodeVisibility.set(View.VISIBLE);
            inputIconRes.set(R.mipmap.ic_login_phone);
            alternateLoginIconRes.set(R.mipmap.ic_email);
        }
        // Emptied on contact pages, matching the hidden login options.
        alternateActionTitle.set(contactPage ? "" : getString(R.string.other_login_methods));
        updateToolbarEndAction();
        updateInputDescription();
        accountInputError.set(false);
        // A blank or whitespace-only initial account becomes empty.
        phoneNumber.set(StringUtils.isTrimEmpty(initialAccount) ? "" : initialAccount);
        onAccountChanged(phoneNumber.get());
    }

    /**
     * Picks the toolbar, input-page and code-stage titles. In rebind mode the toolbar keeps the
     * rebind title in both phases, while the page titles switch to the new-contact title in the
     * second phase. Bind flows use one title everywhere, and plain login leaves the toolbar title
     * empty.
     */
    private void applyContactTitles(int bindTitle, int rebindTitle, int newContactTitle, int loginTitle) {
        if (rebindMode) {
            int title = newContactPhase ? newContactTitle : rebindTitle;
            toolbarTitle.set(getString(rebindTitle));
            inputPageTitle.set(getString(title));
            codeTitle.set(getString(title));
            return;
        }
        if (contactBindMode || thirdPartyBindMode) {
            toolbarTitle.set(getString(bindTitle));
            inputPageTitle.set(getString(bindTitle));
            codeTitle.set(getString(bindTitle));
            return;
        }
        toolbarTitle.set("");
        inputPageTitle.set(getString(loginTitle));
        codeTitle.set(getString(loginTitle));
    }

    /**
     * Consumes back in every case, and the order of the checks matters. The success view swallows
     * it so only the auto-return closes the screen, and the code stage returns to input. The
     * second rebind phase returns to the first and drops oldVerifyCode, so the old contact must be
     * verified again. A required WeChat bind logs out and restarts at the login entry, and
     * anything else closes the screen.
     */
    public boolean handleBackPressed() {
        if (successVisibility.get() == View.VISIBLE) {
            return true;
        }
        if (codeInputVisibility.get() == View.VISIBLE) {
            showPhoneInput();
        } else if (rebindMode && newContactPhase) {
            newContactPhase = false;
            oldVerifyCode = "";
            applyMode(verifyMode, null);
            accountModeChangedEvent.call();
        } else if (thirdPartyBindMode && bindingRequired) {
            App.getInstance().logout();
            launchLoginEntryActivityAndClearTask();
            finish();
        } else {
            finish();
        }
        return true;
    }

    private boolean canSkipRequiredBinding() {
        return ThirdPartyBindingRules.canSkipBinding(thirdPartyBindMode, bindingRequired);
    }

    public BindingCommand onBack = new BindingCommand<>(this::handleBackPressed);

    /**
     * Opens password login, flagged to return to the main login, and closes this screen.
     */
    public BindingCommand passwordLoginClick = new BindingCommand<>(() -> {
        Bundle bundle = new Bundle();
        bundle.putBoolean("extra_back_to_main_login", true);
        startActivity(LoginActivity.class, bundle);
        finish();
    });

    /**
     * Shares one toolbar slot: it skips binding when that is allowed, otherwise it runs password
     * login.
     */
    public BindingCommand toolbarEndClick = new BindingCommand<>(() -> {
        if (canSkipRequiredBinding()) {
            skipRequiredThirdPartyBinding();
        } else {
            passwordLoginClick.execute();
        }
    });

    public BindingCommand alternateVerifyLoginClick = new BindingCommand<>(this::switchVerifyMode);

    /**
     * Does nothing when email mode is already active, because switchVerifyModeTo returns early for
     * the current mode.
     */
    public BindingCommand emailLoginClick = new BindingCommand<>(() -> switchVerifyModeTo("email"));

    /**
     * Starts WeChat authorization from the foreground activity. The returned code goes to
     * loginByWeChat, and a failure only shows the exception message.
     */
    public BindingCommand weChatLoginClick = new BindingCommand<>(() -> {
        WeChatLoginManager.getInstance().login(AppManagerHolder.getAppManager().currentActivity(), new WeChatLoginManager.WxLoginCallback() {
            @Override
            public void onFailure(@NonNull Exception exception) {
                Log.e(TAG, "WeChat auth failed: " + exception.getMessage(), exception);
                ToastUtils.showShort(exception.getMessage());
            }

            @Override
            public void onSuccess(@NonNull String wxCode) {
                loginByWeChat(wxCode);
            }
        });
    });

    /**
     * Clearing also re-runs onAccountChanged, so the clear button hides and the button state and
     * cooldown follow the empty account.
     */
    public BindingCommand clearPhoneClick = new BindingCommand<>(() -> {
        phoneNumber.set("");
        onAccountChanged("");
    });

    public BindingCommand getCodeClick = new BindingCommand<>(this::requestPhoneVerifyCode);

    /**
     * Clears the typed code before asking again. The resend control is only visible once the
     * cooldown has ended, see updateCooldownUi.
     */
    public BindingCommand resendCodeClick = new BindingCommand<>(() -> {
        clearCodeInputEvent.call();
        requestPhoneVerifyCode();
    });

    /**
     * Passes the current mode so the help screen can show phone or email guidance.
     */
    public BindingCommand notReceivedClick = new BindingCommand<>(() -> {
        Bundle bundle = new Bundle();
        bundle.putString("verify_mode", verifyMode);
        startActivity(PhoneVerifyNotReceivedActivity.class, bundle);
    });

    public BindingCommand focusCodeInputClick = new BindingCommand<>(() -> focusCodeInputEvent.call());

    /**
     * Runs on each edit of the account field. The cooldown view follows the typed account, so
     * typing an account that still has a running cooldown disables sending again, see
     * getCurrentCooldownTargetKey.
     */
    public void onAccountChanged(String account) {
        accountInputError.set(false);
        clearPhoneVisibility.set(StringUtils.isTrimEmpty(account) ? View.GONE : View.VISIBLE);
        updateCooldownUi(getRemainingCooldownSeconds());
    }

    /**
     * Submits only when nothing is being submitted and the code has exactly CODE_LENGTH
     * characters, for example on the sixth typed digit. Dispatch order: rebind, split by phase,
     * then contact bind, then WeChat bind, and plain login otherwise.
     */
    public void onVerifyCodeChanged(String code) {
        if (loggingIn) {
            return;
        }
        if (code == null || code.length() != CODE_LENGTH) {
            return;
        }
        if (rebindMode) {
            if (newContactPhase) {
                changeBoundContact(code);
            } else {
                verifyOriginalContactCode(code);
            }
            return;
        }
        if (contactBindMode) {
            bindLoggedInContact(code);
            return;
        }
        if (thirdPartyBindMode) {
            bindThirdPartyAccount(code);
            return;
        }
        loginByVerifyCode(code);
    }

    public boolean isEmailMode() {
        return "email".equals(verifyMode);
    }

    public boolean isContactFlow() {
        return ContactBindingRules.usesContactUi(bindingFlow);
    }

    /**
     * Normalizes and checks the phone, then logs the current session out. It restarts the verify
     * screen in a new cleared task, in phone mode with that phone prefilled.
     */
    public void loginWithBoundPhone(String phone) {
        String normalizedPhone = AccountValidator.normalizeAccount(phone);
        if (!AccountValidator.isValidPhone(normalizedPhone)) {
            ToastUtils.showShort(R.string.phone_verify_invalid_phone);
            return;
        }
        App.getInstance().logout();
        Intent intent = new Intent(getApplication(), PhoneVerifyActivity.class);
        intent.putExtra("verify_mode", "phone");
        intent.putExtra("initial_account", normalizedPhone);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        getApplication().startActivity(intent);
    }

    private void switchVerifyMode() {
        switchVerifyModeTo(isEmailMode() ? "phone" : "email");
    }

    /**
     * Returns to the input stage first, so the code stage never shows for a mode it was not sent
     * in; applyMode then clears the account.
     */
    private void switchVerifyModeTo(String targetMode) {
        if (verifyMode.equals(targetMode)) {
            return;
        }
        showPhoneInput();
        applyMode(targetMode, null);
        accountModeChangedEvent.call();
    }

    /**
     * Checks the typed account for the current mode and flow. It then either reopens the code
     * stage for a target still in cooldown or sends a new code through the endpoint the flow
     * needs.
     */
    private void requestPhoneVerifyCode() {
        if (requestingCode) {
            return;
        }
        // The normalized form is written back, so the field shows exactly what is checked and
        // sent.
        String inputAccount = AccountValidator.normalizeAccount(phoneNumber.get());
        if (!isValidAccount(inputAccount)) {
            accountInputError.set(true);
            ToastUtils.showShort(isEmailMode() ? R.string.email_verify_invalid_email : R.string.phone_verify_invalid_phone);
            return;
        }
        phoneNumber.set(inputAccount);
        // In the first rebind phase the typed contact must match the bound one; otherwise no code
        // is sent.
        if (rebindMode && !newContactPhase
                && !ContactBindingRules.matchesOriginalContact(inputAccount, currentContact, isEmailMode())) {
            accountInputError.set(true);
            ToastUtils.showShort(isEmailMode()
                    ? R.string.contact_rebind_original_email_mismatch
                    : R.string.contact_rebind_original_phone_mismatch);
            return;
        }
        // In the second rebind phase the new contact must differ from the bound one.
        if (rebindMode && newContactPhase
                && ContactBindingRules.matchesOriginalContact(inputAccount, currentContact, isEmailMode())) {
            accountInputError.set(true);
            ToastUtils.showShort(R.string.contact_rebind_same_contact);
            return;
        }
        // In the first rebind phase the code goes to the stored currentContact rather than the
        // typed text. Formatting differences between the two therefore cannot change where the
        // code is sent.
        String requestAccount = rebindMode && !newContactPhase ? currentContact : inputAccount;
        phoneNumber.set(requestAccount);
        accountInputError.set(false);

        // Mode and account are captured now, so a mode switch while the request is in flight
        // cannot change where its result is applied.
        String requestedMode = verifyMode;
        final String account = requestAccount;
        String targetKey = buildCooldownTargetKey(requestedMode, account);
        // A running cooldown for this exact key reopens the code stage and resumes the countdown
        // without a network call.
        if (codeCooldown.isActive(targetKey, SystemClock.elapsedRealtime())) {
            showCodeInput(account, targetKey, false);
            return;
        }

        setRequestingCode(true);
        getCodeSuccess = false;
        Observer<ResponseBody> observer = new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(ResponseBody value) {
                try {
                    // A failed response shows one message. In the WeChat bind flow it may be the
                    // phone-login prompt; in phone mode, a notice that the phone is bound to
                    // WeChat. Otherwise contact flows get a contact message and the rest the
                    // generic verification error. A parse failure only shows the send-failed toast
                    // and leaves getCodeSuccess false.
                    JsonObject jsonObject = JsonParser.parseString(value.string()).getAsJsonObject();
                    String code = getResponseCode(jsonObject);
                    String respCode = getStringValue(jsonObject, "respCode");
                    boolean resultStatus = jsonObject.has("resultStatus")
                            && !jsonObject.get("resultStatus").isJsonNull()
                            && jsonObject.get("resultStatus").getAsBoolean();
                    getCodeSuccess = isSuccessfulResponse(jsonObject);
                    if (!getCodeSuccess) {
                        if (shouldShowPhoneLoginPrompt(requestedMode, code, respCode)) {
                            showPhoneLoginPromptEvent.setValue(account);
                        } else if ("phone".equals(requestedMode)
                                && PhoneVerificationRules.isPhoneBoundToWeChat(respCode)) {
                            ToastUtils.showShort(R.string.phone_verify_wechat_bound);
                        } else if (isContactFlow()) {
                            ToastUtils.showShort(getContactCodeRequestErrorMessage(code));
                        } else {
                            showVerificationCodeError(code, respCode, jsonObject);
                        }
                    }
                    Log.i(TAG, "getVerifyCode parsed: mode=" + verifyMode + ", code=" + code
                            + ", respCode=" + respCode + ", resultStatus=" + resultStatus);
                } catch (Exception e) {
                    Log.e(TAG, "getVerifyCode parse error", e);
                    ToastUtils.showShort(R.string.code_send_fail);
                }
            }

            // The observer ends with either onComplete or onError. On success it restores the
            // requested mode if the user switched meanwhile, then opens the code stage with a
            // fresh cooldown.
            @Override
            public void onComplete() {
                setRequestingCode(false);
                if (getCodeSuccess) {
                    if (!requestedMode.equals(verifyMode)) {
                        applyMode(requestedMode, account);
                        accountModeChangedEvent.call();
                    } else {
                        phoneNumber.set(account);
                    }
                    showCodeInput(account, targetKey, true);
                }
            }

            // On a network failure the loading state is cleared and the no-network dialog is
            // raised; the screen stays on the input stage.
            @Override
            public void onError(Throwable e) {
                Log.e(TAG, "getVerifyCode error", e);
                setRequestingCode(false);
                mShowNoNetworkDialogEvent.setValue(true);
            }
        };
        int verifyType = getVerifyType();
        // Logged-in flows send with the session email and token. Without either, the loading state
        // is undone and nothing is sent.
        if (ContactBindingRules.usesAuthenticatedVerificationCode(bindingFlow)) {
            String domesticEmail = App.getInstance().user.getEmail();
            String token = App.getInstance().getToken();
            if (StringUtils.isTrimEmpty(domesticEmail) || StringUtils.isTrimEmpty(token)) {
                setRequestingCode(false);
                ToastUtils.showShort(R.string.third_party_bind_account_not_found);
                return;
            }
            if ("email".equals(requestedMode)) {
                AccountNetControl.getEmailVerifyCodeOnAuth(domesticEmail, token, account, verifyType, observer);
            } else {
                AccountNetControl.getPhoneVerifyCodeOnAuth(domesticEmail, token, account, verifyType, observer);
            }
        } else if (thirdPartyBindMode) {
            // The WeChat bind flow needs a usable auth identity before any code is sent.
            if (!WeChatLoginRules.hasRequiredIdentity(weChatAuthInfo)) {
                setRequestingCode(false);
                ToastUtils.showShort(R.string.wechat_login_failed);
                return;
            }
            if ("email".equals(requestedMode)) {
                AccountNetControl.getEmailVerifyCode(account, verifyType, observer);
            } else {
                AccountNetControl.getPhoneVerifyCode(account, verifyType, observer);
            }
        } else {
            if ("email".equals(requestedMode)) {
                AccountNetControl.getEmailVerifyCode(account, verifyType, observer);
            } else {
                AccountNetControl.getPhoneVerifyCode(account, verifyType, observer);
            }
        }
    }

    /**
     * Builds a two-line notice: the formatted sentence with the target cut out, then the target
     * alone, highlighted. In phone mode, a sentence containing "+86 " followed by the account
     * loses that part and is trimmed. If the resource formats only the bare account, the sentence
     * is kept whole and the prefixed target still goes on the second line.
     */
    private CharSequence buildCodeSentTip(String account) {
        final String targetText = isEmailMode() ? account : "+86 " + account;
        String sentText = getString(isEmailMode()
                ? R.string.email_verify_sent_to
                : R.string.phone_verify_sent_to, account);
        int targetIndex = sentText.indexOf(targetText);
        if (targetIndex >= 0) {
            sentText = (sentText.substring(0, targetIndex)
                    + sentText.substring(targetIndex + targetText.length())).trim();
        }
        String displayText = sentText + "\n" + targetText;
        SpannableString spannable = new SpannableString(displayText);
        // lastIndexOf picks the appended copy even when the first line still contains the target.
        int highlightIndex = displayText.lastIndexOf(targetText);
        if (highlightIndex >= 0) {
            spannable.setSpan(new ForegroundColorSpan(Color.rgb(0x2a, 0x87, 0xf9)),
                    highlightIndex,
                    highlightIndex + targetText.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

    /**
     * Highlights the first "10分钟" in the text, or the first "10" when that literal is absent; text
     * with neither comes back without a span.
     */
    private CharSequence highlightValidityDuration(String text) {
        SpannableString spannable = new SpannableString(text);
        String target = text.contains("10分钟") ? "10分钟" : "10";
        int startIndex = text.indexOf(target);
        if (startIndex >= 0) {
            spannable.setSpan(new ForegroundColorSpan(Color.rgb(0x2a, 0x87, 0xf9)),
                    startIndex,
                    startIndex + target.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

    /**
     * Validity rule for the current mode. It gates requests and also enables the get-code button.
     */
    private boolean isValidAccount(String account) {
        return isEmailMode() ? AccountValidator.isValidEmail(account) : AccountValidator.isValidPhone(account);
    }

    /**
     * Swaps the spinner and the label, then re-evaluates the button, which stays disabled while a
     * request runs.
     */
    private void setRequestingCode(boolean requesting) {
        requestingCode = requesting;
        getCodeLoadingVisibility.set(requesting ? View.VISIBLE : View.GONE);
        getCodeTextVisibility.set(requesting ? View.GONE : View.VISIBLE);
        updateRequestCodeAvailability();
    }

    private void updateRequestCodeAvailability() {
        // The button is enabled only for a valid account while no request is running.
        canRequestCode.set(isValidAccount(phoneNumber.get()) && !requestingCode);
    }

    /**
     * Only the WeChat bind flow, in phone mode, can offer a switch to phone login.
     */
    private boolean shouldShowPhoneLoginPrompt(String requestMode, String code, String respCode) {
        return thirdPartyBindMode
                && "phone".equals(requestMode)
                && PhoneVerificationRules.shouldOfferPhoneLogin(code, respCode);
    }

    /**
     * Records the send time for the key, then starts the ticking.
     */
    private void startCountDown(String targetKey) {
        codeCooldown.start(targetKey, SystemClock.elapsedRealtime());
        resumeCountDown();
    }

    /**
     * Removing the pending tick first keeps a single tick chain, so repeated calls never make the
     * countdown run faster.
     */
    private void resumeCountDown() {
        mHandler.removeCallbacks(mTimeRunnable);
        int remainingSeconds = getRemainingCooldownSeconds();
        updateCooldownUi(remainingSeconds);
        if (remainingSeconds > 0) {
            mHandler.postDelayed(mTimeRunnable, 1000);
        }
    }

    /**
     * Switches to the code stage for the given account and key. The key and stage are set before
     * the countdown starts, because getRemainingCooldownSeconds reads both. startFreshCountDown is
     * false when reopening a target that is still in cooldown.
     */
    private void showCodeInput(String account, String targetKey, boolean startFreshCountDown) {
        activeCodeTargetKey = targetKey;
        phoneInputVisibility.set(View.GONE);
        codeInputVisibility.set(View.VISIBLE);
        updateToolbarEndAction();
        codeSentTip.set(buildCodeSentTip(account));
        if (startFreshCountDown) {
            startCountDown(targetKey);
        } else {
            resumeCountDown();
        }
        focusCodeInputEvent.call();
    }

    /**
     * Returns to account input and clears the code and keyboard. The cooldown shown now follows
     * the typed account's key, and the countdown text hides because it only shows in the code
     * stage.
     */
    private void showPhoneInput() {
        phoneInputVisibility.set(View.VISIBLE);
        codeInputVisibility.set(View.GONE);
        updateToolbarEndAction();
        clearCodeInputEvent.call();
        hideKeyboardEvent.call();
        updateCooldownUi(getRemainingCooldownSeconds());
    }

    /**
     * On the input stage neither the countdown nor resend shows. On the code stage the countdown
     * shows while time remains, then the resend control takes its place. For example, 42 seconds
     * left shows the countdown text with 42, and at 0 it swaps to resend.
     */
    private void updateCooldownUi(int remainingSeconds) {
        boolean codeStage = codeInputVisibility.get() == View.VISIBLE;
        if (remainingSeconds > 0) {
            countDownText.set(getString(R.string.phone_verify_resend_countdown, remainingSeconds));
            countDownVisibility.set(codeStage ? View.VISIBLE : View.GONE);
            resendVisibility.set(View.GONE);
        } else {
            getCodeButtonText.set(getString(R.string.phone_verify_get_code));
            countDownVisibility.set(View.GONE);
            resendVisibility.set(codeStage ? View.VISIBLE : View.GONE);
        }
        updateRequestCodeAvailability();
    }

    private int getRemainingCooldownSeconds() {
        return codeCooldown.getRemainingSeconds(getCurrentCooldownTargetKey(), SystemClock.elapsedRealtime());
    }

    /**
     * In the code stage, the key the code was sent for is used. After going back and typing
     * another account, the key is rebuilt from the new text, so that account's own cooldown, often
     * none, is what shows.
     */
    private String getCurrentCooldownTargetKey() {
        if (codeInputVisibility.get() == View.VISIBLE && !StringUtils.isTrimEmpty(activeCodeTargetKey)) {
            return activeCodeTargetKey;
        }
        return buildCooldownTargetKey(verifyMode, phoneNumber.get());
    }

    /**
     * The key has the form scope, mode and normalized account joined by colons, for example
     * "rebind-old:email:" followed by the normalized address. The scope differs per flow and
     * rebind phase, so the same account in another flow or phase has its own cooldown.
     */
    private String buildCooldownTargetKey(String targetMode, String account) {
        String scope = rebindMode
                ? (newContactPhase ? "rebind-new" : "rebind-old")
                : (contactBindMode ? "contact-bind" : (thirdPartyBindMode ? "wechat-bind" : "login"));
        return scope + ":" + targetMode + ":" + AccountValidator.normalizeAccount(account);
    }

    /**
     * Skip is always offered when binding can be skipped. Otherwise password login shows only on
     * the input stage of pages that show the login options.
     */
    private void updateToolbarEndAction() {
        boolean skippable = canSkipRequiredBinding();
        if (skippable) {
            toolbarEndText.set(getString(R.string.user_ignore));
            toolbarEndVisibility.set(View.VISIBLE);
        } else {
            toolbarEndText.set(getString(R.string.login_change_by_password));
            toolbarEndVisibility.set(phoneInputVisibility.get() == View.VISIBLE
                    && loginOptionsVisibility.get() == View.VISIBLE
                    ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Only the first rebind phase shows the masked bound contact. Phone targets get the +86 prefix
     * before the masked text is located and highlighted.
     */
    private void updateInputDescription() {
        boolean showMaskedTarget = rebindMode && !newContactPhase;
        inputDescriptionVisibility.set(showMaskedTarget ? View.VISIBLE : View.GONE);
        if (!showMaskedTarget) {
            inputDescription.set("");
            return;
        }
        String maskedTarget = isEmailMode()
                ? MaskUtils.maskEmail(currentContact)
                : "+86 " + MaskUtils.maskPhone(currentContact);
        String textValue = getString(isEmailMode()
                ? R.string.contact_rebind_email_description
                : R.string.contact_rebind_phone_description, maskedTarget);
        SpannableString spannable = new SpannableString(textValue);
        int start = textValue.indexOf(maskedTarget);
        if (start >= 0) {
            spannable.setSpan(new ForegroundColorSpan(Color.rgb(0x2a, 0x87, 0xf9)),
                    start, start + maskedTarget.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        inputDescription.set(spannable);
    }

    /**
     * Collapses each blank line to a single line break; null becomes empty.
     */
    private String formatNotReceivedContent(String raw) {
        if (raw == null) {
            return "";
        }
        return raw.replace("\n\n", "\n");
    }

    /**
     * The LOGIN flow always uses VERIFY_TYPE_LOGIN. Other flows ask ContactBindingRules with the
     * mode and whether this is a rebind.
     */
    private int getVerifyType() {
        if (bindingFlow == ContactBindingRules.Flow.LOGIN) {
            return VERIFY_TYPE_LOGIN;
        }
        return ContactBindingRules.verificationType(isEmailMode(), rebindMode);
    }

    /**
     * Binds the typed contact to the logged-in account using the session email and token. Missing
     * session data or an invalid contact shows a toast and clears the code without a request.
     * One-element arrays carry results from onNext to onComplete, since the anonymous observer can
     * only capture effectively final locals.
     */
    private void bindLoggedInContact(String code) {
        String email = App.getInstance().user.getEmail();
        String token = App.getInstance().getToken();
        String contact = phoneNumber.get();
        if (StringUtils.isTrimEmpty(email) || StringUtils.isTrimEmpty(token) || !isValidAccount(contact)) {
            ToastUtils.showShort(R.string.third_party_bind_failed);
            clearCodeInputEvent.call();
            return;
        }

        loggingIn = true;
        boolean[] bindApiSuccess = new boolean[]{false};
        String[] resultCode = new String[]{""};
        Observer<ResponseBody> observer = new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(ResponseBody value) {
                try {
                    JsonObject jsonObject = JsonParser.parseString(value.string()).getAsJsonObject();
                    String code = getResponseCode(jsonObject);
                    resultCode[0] = code;
                    // A parse failure leaves success false and the code empty, so onComplete shows
                    // the fallback bind failure.
                    bindApiSuccess[0] = isSuccessfulResponse(jsonObject);
                    Log.i(TAG, "bindLoggedInContact parsed: mode=" + verifyMode
                            + ", code=" + code
                            + ", success=" + bindApiSuccess[0]);
                } catch (Exception e) {
                    Log.e(TAG, "bindLoggedInContact parse error", e);
                }
            }

            @Override
            public void onError(Throwable e) {
                loggingIn = false;
                Log.e(TAG, "bindLoggedInContact error", e);
                mShowNoNetworkDialogEvent.setValue(true);
            }

            @Override
            public void onComplete() {
                loggingIn = false;
                // On success the contact is stored under the key for the current mode and the
                // success view starts its auto-return.
                if (bindApiSuccess[0]) {
                    saveBoundContact(contact);
                    showContactSuccess(R.string.third_party_bind_success);
                } else {
                    ToastUtils.showShort(getContactBindingErrorMessage(resultCode[0]));
                    clearCodeInputEvent.call();
                }
            }
        };
        if (isEmailMode()) {
            AccountNetControl.bindThirdPartyEmail(email, token, contact, code, observer);
        } else {
            AccountNetControl.bindThirdPartyPhone(email, token, contact, code, observer);
        }
    }

    /**
     * Checks the code that was sent to the bound contact in the first rebind phase. On success it
     * keeps the code for changeBoundContact, moves to the new-contact phase and rebuilds the page.
     * That also switches the cooldown scope to rebind-new.
     */
    private void verifyOriginalContactCode(String code) {
        loggingIn = true;
        boolean[] verifySuccess = new boolean[]{false};
        String[] resultCode = new String[]{""};
        Observer<ResponseBody> observer = new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(ResponseBody value) {
                try {
                    JsonObject jsonObject = JsonParser.parseString(value.string()).getAsJsonObject();
                    String currentCode = getResponseCode(jsonObject);
                    resultCode[0] = currentCode;
                    verifySuccess[0] = isSuccessfulResponse(jsonObject);
                    Log.i(TAG, "verifyOriginalContactCode parsed: mode=" + verifyMode
                            + ", code=" + currentCode
                            + ", success=" + verifySuccess[0]);
                } catch (Exception e) {
                    Log.e(TAG, "verifyOriginalContactCode parse error", e);
                }
            }

            @Override
            public void onError(Throwable e) {
                loggingIn = false;
                Log.e(TAG, "verifyOriginalContactCode error", e);
                mShowNoNetworkDialogEvent.setValue(true);
            }

            @Override
            public void onComplete() {
                loggingIn = false;
                if (verifySuccess[0]) {
                    oldVerifyCode = code;
                    newContactPhase = true;
                    showPhoneInput();
                    applyMode(verifyMode, null);
                    accountModeChangedEvent.call();
                } else {
                    ToastUtils.showShort(getContactBindingErrorMessage(resultCode[0]));
                    clearCodeInputEvent.call();
                }
            }
        };
        // Both checks target the stored currentContact, not the field text.
        if (isEmailMode()) {
            AccountNetControl.validateEmailVerifyCode(currentContact, 9, code, observer);
        } else {
            AccountNetControl.verifyPhoneCode(currentContact, 8, code, observer);
        }
    }

    /**
     * Second rebind phase: sends the old contact, its verified code, the new contact and the new
     * code in one request. A missing session value, a missing old code or an invalid new contact
     * stops before the request.
     */
    private void changeBoundContact(String code) {
        String domesticEmail = App.getInstance().user.getEmail();
        String token = App.getInstance().getToken();
        String newContact = phoneNumber.get();
        if (StringUtils.isTrimEmpty(domesticEmail)
                || StringUtils.isTrimEmpty(token)
                || StringUtils.isTrimEmpty(oldVerifyCode)
                || !isValidAccount(newContact)) {
            ToastUtils.showShort(R.string.contact_rebind_failed);
            clearCodeInputEvent.call();
            return;
        }
        loggingIn = true;
        boolean[] changeSuccess = new boolean[]{false};
        String[] resultCode = new String[]{""};
        Observer<ResponseBody> observer = new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(ResponseBody value) {
                try {
                    JsonObject jsonObject = JsonParser.parseString(value.string()).getAsJsonObject();
                    String currentCode = getResponseCode(jsonObject);
                    resultCode[0] = currentCode;
                    changeSuccess[0] = isSuccessfulResponse(jsonObject);
                    Log.i(TAG, "changeBoundContact parsed: mode=" + verifyMode
                            + ", code=" + currentCode
                            + ", success=" + changeSuccess[0]);
                } catch (Exception e) {
                    Log.e(TAG, "changeBoundContact parse error", e);
                }
            }

            @Override
            public void onError(Throwable e) {
                loggingIn = false;
                Log.e(TAG, "changeBoundContact error", e);
                mShowNoNetworkDialogEvent.setValue(true);
            }

            @Override
            public void onComplete() {
                loggingIn = false;
                if (changeSuccess[0]) {
                    saveBoundContact(newContact);
                    showRebindSuccess();
                } else {
                    ToastUtils.showShort(getContactBindingErrorMessage(resultCode[0]));
                    clearCodeInputEvent.call();
                }
            }
        };
        if (isEmailMode()) {
            AccountNetControl.changeBindEmail(domesticEmail, token, currentContact, oldVerifyCode, newContact, code, observer);
        } else {
            AccountNetControl.changeBindPhone(domesticEmail, token, currentContact, oldVerifyCode, newContact, code, observer);
        }
    }

    /**
     * Stores the contact under domesticEmail or domesticPhone, depending on verifyMode at the time
     * of the call.
     */
    private void saveBoundContact(String contact) {
        SpUtils2 sp = SpUtils2.getInstance("annular");
        if (isEmailMode()) {
            sp.put("domesticEmail", contact);
        } else {
            sp.put("domesticPhone", contact);
        }
    }

    private void showRebindSuccess() {
        showContactSuccess(R.string.contact_rebind_success);
    }

    /**
     * Replaces both stages with the success view and restarts the auto-return from
     * SUCCESS_RETURN_SECONDS. Removing pending runs first keeps one chain, and the first run
     * happens immediately.
     */
    private void showContactSuccess(int messageRes) {
        hideKeyboardEvent.call();
        phoneInputVisibility.set(View.GONE);
        codeInputVisibility.set(View.GONE);
        navigationVisibility.set(View.GONE);
        toolbarTitleVisibility.set(View.GONE);
        successVisibility.set(View.VISIBLE);
        successMessage.set(getString(messageRes));
        successReturnSeconds = SUCCESS_RETURN_SECONDS;
        mHandler.removeCallbacks(mSuccessReturnRunnable);
        mSuccessReturnRunnable.run();
    }

    /**
     * Four listed codes map straight to the account-not-found message before ContactBindingRules
     * classifies the rest. Unclassified codes fall back to the rebind or bind failure text,
     * depending on the flow.
     */
    private int getContactBindingErrorMessage(String code) {
        if ("504".equals(code) || "11008".equals(code) || "70011".equals(code) || "92004".equals(code)) {
            return R.string.third_party_bind_account_not_found;
        }
        switch (ContactBindingRules.errorType(code)) {
            case INVALID_CODE:
                return R.string.third_party_bind_invalid_code;
            case EXPIRED_CODE:
                return R.string.third_party_bind_expired_code;
            case ALREADY_REGISTERED:
                return isEmailMode()
                        ? R.string.third_party_bind_email_already_registered
                        : R.string.third_party_bind_phone_already_registered;
            case OLD_CONTACT_MISMATCH:
                return isEmailMode()
                        ? R.string.contact_rebind_original_email_mismatch
                        : R.string.contact_rebind_original_phone_mismatch;
            case CODE_SEND_FAILED:
                return R.string.third_party_bind_code_send_failed;
            default:
                return rebindMode ? R.string.contact_rebind_failed : R.string.third_party_bind_failed;
        }
    }

    /**
     * Error mapping for code requests in contact flows. Some listed codes mean the contact is
     * already registered and others a send failure; every other code uses the binding messages.
     */
    private int getContactCodeRequestErrorMessage(String code) {
        if ("405".equals(code) || "70017".equals(code) || "70018".equals(code)
                || "92010".equals(code) || "92011".equals(code)) {
            return isEmailMode()
                    ? R.string.contact_email_already_registered
                    : R.string.contact_phone_already_registered;
        }
        if ("406".equals(code) || "11012".equals(code)) {
            return R.string.third_party_bind_code_send_failed;
        }
        return getContactBindingErrorMessage(code);
    }

    /**
     * WeChat binding is phone-only here. Email mode or a missing auth identity shows a toast and
     * clears the code.
     */
    private void bindThirdPartyAccount(String code) {
        if (isEmailMode() || !WeChatLoginRules.hasRequiredIdentity(weChatAuthInfo)) {
            ToastUtils.showShort(R.string.wechat_login_failed);
            clearCodeInputEvent.call();
            return;
        }
        loginWeChatAndMaybeBindPhone(phoneNumber.get(), code, true);
    }

    /**
     * Logs in with WeChat without binding anything.
     */
    private void skipRequiredThirdPartyBinding() {
        loginWeChatAndMaybeBindPhone(null, null, false);
    }

    /**
     * Opens a new verify screen in the required WeChat bind flow, carrying the auth info along.
     */
    private void startThirdPartyBindFlow(WeChatAuthInfo authInfo) {
        Bundle bundle = new Bundle();
        bundle.putString("verify_mode", "phone");
        bundle.putString("verify_purpose", "third_party_bind");
        bundle.putBoolean("bind_required", true);
        bundle.putSerializable("wechat_auth_info", authInfo);
        startActivity(PhoneVerifyActivity.class, bundle);
    }

    /**
     * Logs in with the WeChat auth info, binding the phone and code in the same call when
     * bindPhoneFirst is true. A call made while loggingIn is dropped silently, and a missing
     * identity shows a toast. Success needs CODE "200", resultStatus true and a usable session in
     * the data.
     */
    private void loginWeChatAndMaybeBindPhone(String phone, String code, boolean bindPhoneFirst) {
        if (loggingIn || !WeChatLoginRules.hasRequiredIdentity(weChatAuthInfo)) {
            if (!loggingIn) {
                ToastUtils.showShort(R.string.wechat_login_failed);
            }
            return;
        }
        loggingIn = true;
        boolean[] loginSuccess = new boolean[]{false};
        String[] resultCode = new String[]{""};
        String[] resultRespCode = new String[]{""};
        Observer<ResponseBody> observer = new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(ResponseBody value) {
                try {
                    String body = value.string();
                    JsonObject jsonObject = JsonParser.parseString(body).getAsJsonObject();
                    String code = getStringValue(jsonObject, "CODE");
                    String respCode = getStringValue(jsonObject, "respCode");
                    boolean resultStatus = jsonObject.has("resultStatus")
                            && jsonObject.get("resultStatus").getAsBoolean();
                    // When Gson rejects the success shape, the failure shape is parsed instead;
                    // its message feeds the toast on the plain-login path.
                    try {
                        mLoginJsonObject = GsonUtils.fromJson(body, LoginJsonObject.class);
                        mLoginFailObject = null;
                    } catch (JsonSyntaxException e) {
                        mLoginJsonObject = null;
                        mLoginFailObject = GsonUtils.fromJson(body, LoginFailObject.class);
                    }
                    loginSuccess[0] = "200".equals(code) && resultStatus && WeChatLoginRules.hasUsableSession(
                            mLoginJsonObject != null ? mLoginJsonObject.getData() : null);
                    resultCode[0] = code;
                    resultRespCode[0] = respCode;
                    Log.i(TAG, "loginWeChatAndBind parsed: bindingPhone=" + bindPhoneFirst
                            + ", code=" + code
                            + ", respCode=" + respCode
                            + ", resultStatus=" + resultStatus
                            + ", hasUsableSession=" + loginSuccess[0]);
                } catch (Exception e) {
                    Log.e(TAG, "loginWeChatAndBind parse error", e);
                }
            }

            @Override
            public void onError(Throwable e) {
                loggingIn = false;
                Log.e(TAG, "loginWeChatAndBind error", e);
                mShowNoNetworkDialogEvent.setValue(true);
            }

            @Override
            public void onComplete() {
                // On success the session is saved without a login method, so domesticLoginType is
                // written just below as wechat. The bound phone is stored when one was sent, the
                // cached WeChat code is dropped and the main screen opens in a cleared task.
                loggingIn = false;
                if (loginSuccess[0]) {
                    saveLoginUser(mLoginJsonObject, null, null);
                    SpUtils2.getInstance("annular").put("domesticLoginType", "wechat");
                    if (bindPhoneFirst) {
                        saveBoundContact(phone);
                        ToastUtils.showShort(R.string.third_party_bind_success);
                    }
                    WeChatLoginManager.getInstance().clearWxCode();
                    launchFusionMainActivityAndClearTask();
                    finish();
                } else {
                    // Failed bind attempts may offer phone login or show a bind error, and clear
                    // the code. Plain WeChat logins show the server message, or a generic one when
                    // it is blank.
                    if (bindPhoneFirst && shouldShowPhoneLoginPrompt(verifyMode, resultCode[0], resultRespCode[0])) {
                        showPhoneLoginPromptEvent.setValue(phone);
                        clearCodeInputEvent.call();
                    } else if (bindPhoneFirst) {
                        ToastUtils.showShort(getThirdPartyBindingErrorMessage(resultCode[0]));
                        clearCodeInputEvent.call();
                    } else {
                        String message = mLoginJsonObject != null
                                ? mLoginJsonObject.getMessage()
                                : (mLoginFailObject != null ? mLoginFailObject.getMessage() : "");
                        ToastUtils.showShort(StringUtils.isTrimEmpty(message)
                                ? getApplication().getString(R.string.wechat_login_failed)
                                : message);
                    }
                }
            }
        };
        AccountNetControl.loginWeChatAndBind(weChatAuthInfo, bindPhoneFirst ? phone : null, bindPhoneFirst ? code : null, observer);
    }

    private int getThirdPartyBindingErrorMessage(String code) {
        switch (ThirdPartyBindingRules.errorType(code)) {
            case INVALID_CODE:
                return R.string.third_party_bind_invalid_code;
            case EXPIRED_CODE:
                return R.string.third_party_bind_expired_code;
            case ACCOUNT_NOT_FOUND:
                return R.string.third_party_bind_account_not_found;
            case ALREADY_REGISTERED:
                return isEmailMode()
                        ? R.string.third_party_bind_email_already_registered
                        : R.string.third_party_bind_phone_already_registered;
            case CODE_SEND_FAILED:
                return R.string.third_party_bind_code_send_failed;
            default:
                return R.string.third_party_bind_failed;
        }
    }

    /**
     * Runs after the authorization call. An invalid result shows the server message or a generic
     * text. A valid one stores the auth info and drops the cached WeChat code. A first login then
     * opens the required bind flow and closes this screen, and any other login proceeds at once.
     */
    private void handleWeChatAuthorizationResult() {
        if (!WeChatLoginRules.isValidAuthorization(mWeChatAuthJsonObject)) {
            String message = mWeChatAuthJsonObject != null ? mWeChatAuthJsonObject.getMessage() : "";
            ToastUtils.showShort(StringUtils.isTrimEmpty(message)
                    ? getApplication().getString(R.string.wechat_login_failed)
                    : message);
            return;
        }

        weChatAuthInfo = mWeChatAuthJsonObject.getData();
        WeChatLoginManager.getInstance().clearWxCode();
        if (Boolean.TRUE.equals(weChatAuthInfo.getFirstLogin())) {
            startThirdPartyBindFlow(weChatAuthInfo);
            finish();
        } else {
            loginWeChatAndMaybeBindPhone(null, null, false);
        }
    }

    /**
     * Validates the WeChat code and leaves the parsed response in mWeChatAuthJsonObject. The field
     * is reset first so an earlier result is never reused, and a parse failure leaves it null for
     * the result handler.
     */
    private void loginByWeChat(String wechatCode) {
        mWeChatAuthJsonObject = null;
        Observer<ResponseBody> observer = new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(ResponseBody value) {
                try {
                    String body = value.string();
                    mWeChatAuthJsonObject = GsonUtils.fromJson(body, WeChatAuthJsonObject.class);
                    Log.i(TAG, "validateWeChatAuthorization parsed: code="
                            + (mWeChatAuthJsonObject != null ? mWeChatAuthJsonObject.getCode() : "")
                            + ", resultStatus=" + (mWeChatAuthJsonObject != null ? mWeChatAuthJsonObject.getResultStatus() : null));
                } catch (Exception e) {
                    Log.e(TAG, "validateWeChatAuthorization parse error", e);
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.e(TAG, "validateWeChatAuthorization error", e);
                ToastUtils.showShort(R.string.wechat_login_failed);
            }

            @Override
            public void onComplete() {
                handleWeChatAuthorizationResult();
            }
        };
        AccountNetControl.validateWeChatAuthorization(wechatCode, observer);
    }

    /**
     * Plain code login with the typed account. Both result objects are cleared first, so
     * getLoginCode reads only this response.
     */
    private void loginByVerifyCode(String code) {
        loggingIn = true;
        mLoginJsonObject = null;
        mLoginFailObject = null;
        Observer<ResponseBody> observer = new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(ResponseBody value) {
                try {
                    String body = value.string();
                    try {
                        mLoginJsonObject = GsonUtils.fromJson(body, LoginJsonObject.class);
                    } catch (JsonSyntaxException e) {
                        mLoginFailObject = GsonUtils.fromJson(body, LoginFailObject.class);
                    }
                    Log.i(TAG, "loginByVerifyCode parsed: mode=" + verifyMode
                            + ", code=" + getLoginCode()
                            + ", resultStatus=" + (mLoginJsonObject != null ? mLoginJsonObject.getResultStatus() : null));
                } catch (IOException e) {
                    Log.e(TAG, "loginByVerifyCode parse error", e);
                }
            }

            @Override
            public void onError(Throwable e) {
                loggingIn = false;
                Log.e(TAG, "loginByVerifyCode error", e);
                mShowNoNetworkDialogEvent.setValue(true);
            }

            @Override
            public void onComplete() {
                loggingIn = false;
                // The code is passed on so a first login can reuse it for password setup.
                handleVerifyLoginResult(code);
            }
        };
        if (isEmailMode()) {
            AccountNetControl.loginByEmailVerifyCode(phoneNumber.get(), code, observer);
        } else {
            AccountNetControl.loginByPhoneVerifyCode(phoneNumber.get(), code, observer);
        }
    }

    /**
     * Failure is judged by VerificationCodeResponseRules from the parsed code, respCode and
     * resultStatus, and shows the matching message; a success without data shows a generic
     * failure. Otherwise the session is saved. CODE "201" or a first-login flag opens password
     * setup with the verification code and closes the main login screen. Every other login goes to
     * the main screen in a cleared task.
     */
    private void handleVerifyLoginResult(String code) {
        if (mLoginJsonObject == null
                || !VerificationCodeResponseRules.isVerifyLoginSuccess(
                mLoginJsonObject.getCode(),
                mLoginJsonObject.getRespCode(),
                Boolean.TRUE.equals(mLoginJsonObject.getResultStatus()))) {
            showVerificationCodeError(getLoginCode(), getLoginRespCode(), null);
            return;
        }

        String loginCode = mLoginJsonObject.getCode();
        if (mLoginJsonObject.getData() == null) {
            ToastUtils.showShort(R.string.operate_fail);
            return;
        }

        saveLoginUser(mLoginJsonObject, verifyMode, phoneNumber.get());
        boolean firstLogin = Boolean.TRUE.equals(mLoginJsonObject.getData().getIsFirstLogin());
        if ("201".equals(loginCode) || firstLogin) {
            Bundle bundle = new Bundle();
            bundle.putString("verification_code", code);
            bundle.putBoolean("first_login_password_setup", true);
            AppManagerHolder.getAppManager().finishActivity(MainLoginActivity.class);
            startActivity(RegisterActivity.class, bundle);
            finish();
        } else {
            launchFusionMainActivityAndClearTask();
        }
    }

    /**
     * Copies the login data into the app's user object, preferences and token holders. WeChat
     * logins pass null for loginMethod and accountInput, which skips the login-type and
     * typed-account writes below. Nothing is written when the data is null.
     */
    private void saveLoginUser(LoginJsonObject loginJsonObject,
                               String loginMethod,
                               String accountInput) {
        LoginJsonObject.DataDTO dataDTO = loginJsonObject.getData();
        if (dataDTO == null) {
            return;
        }
        // The account identifier falls back in order: account id, user ID, mail name, then email.
        String email = dataDTO.getAccountId() != null ? String.valueOf(dataDTO.getAccountId()) : "";
        if (StringUtils.isTrimEmpty(email)) {
            email = dataDTO.getUserID();
        }
        if (StringUtils.isTrimEmpty(email)) {
            email = dataDTO.getMailName();
        }
        if (StringUtils.isTrimEmpty(email)) {
            email = dataDTO.getEmail();
        }
        if (StringUtils.isTrimEmpty(email) && dataDTO.getAccountId() != null) {
            email = String.valueOf(dataDTO.getAccountId());
        }
        String pWD = PasswordCrypto.getRealPwd(dataDTO.getDesPwd());
        String token = dataDTO.getAccessToken();
        String refreshToken = dataDTO.getRefreshToken();
        App.getInstance().currentScene = null;
        App.getInstance().user.setEmail(email);
        App.getInstance().user.setPwd(pWD);
        App.getInstance().user.setNickName(dataDTO.getNickName());
        App.getInstance().user.setGender(dataDTO.getGender());
        App.getInstance().user.setBirthday(dataDTO.getBirthday());
        App.getInstance().user.setLoginMethod(dataDTO.getLoginMethod());
        App.getInstance().user.setPhotoPath(dataDTO.getHeadIcon());
        App.getInstance().user.setCountryId(dataDTO.getCountryId() != null ? ("" + dataDTO.getCountryId()) : "");
        App.getInstance().user.setJobId(dataDTO.getJobId() != null ? ("" + dataDTO.getJobId()) : "");
        // Integer.parseInt throws NumberFormatException for a network ID that is not a decimal
        // integer; a null ID becomes 0.
        App.getInstance().networkId = dataDTO.getNetWorkID() != null ? Integer.parseInt(dataDTO.getNetWorkID()) : 0;
        App.getInstance().saveNetworkId();
        SpUtils2.getInstance("annular").put("email", email);
        SpUtils2.getInstance("annular").put("nickName", dataDTO.getNickName());
        SpUtils2.getInstance("annular").put("Gender", dataDTO.getGender());
        SpUtils2.getInstance("annular").put("Birthday", dataDTO.getBirthday());
        SpUtils2.getInstance("annular").put("LoginMethod", dataDTO.getLoginMethod());
        SpUtils2.getInstance("annular").put("picPath", dataDTO.getHeadIcon());
        SpUtils2.getInstance("annular").put("jobId", dataDTO.getJobId() != null ? ("" + dataDTO.getJobId()) : "");
        SpUtils2.getInstance("annular").put("countryId", dataDTO.getCountryId() != null ? ("" + dataDTO.getCountryId()) : "");
        SpUtils2.getInstance("annular").put("token", token);
        SpUtils2.getInstance("annular").put("refreshToken", refreshToken);
        SpUtils2.getInstance("annular").put("loginByPhone", true);

        if (!StringUtils.isTrimEmpty(loginMethod)) {
            SpUtils2.getInstance("annular").put("domesticLoginType",
                    "email".equals(loginMethod) ? "email" : "phone");
        }
        // Server-provided contacts are written first, so the typed account written after them
        // overrides the key that matches the login method.
        if (!StringUtils.isTrimEmpty(dataDTO.getEmail())) {
            SpUtils2.getInstance("annular").put("domesticEmail", dataDTO.getEmail());
        }
        if (!StringUtils.isTrimEmpty(dataDTO.getPhoneNumber())) {
            SpUtils2.getInstance("annular").put("domesticPhone", dataDTO.getPhoneNumber());
        }
        if (!StringUtils.isTrimEmpty(accountInput)) {
            SpUtils2.getInstance("annular").put(
                    "email".equals(loginMethod) ? "domesticEmail" : "domesticPhone",
                    accountInput);
        }

        App.getInstance().setToken(token);
        App.getInstance().setRefreshToken(refreshToken);
        App.getInstance().setOpenCloudService(false);
        SpUtils2.getInstance("config").put("dmx_help", true);
    }

    /**
     * resultStatus counts as false when it is missing or JSON null. The final decision is left to
     * DomesticAccountResponseRules together with CODE and respCode.
     */
    private boolean isSuccessfulResponse(JsonObject jsonObject) {
        boolean apiResultStatus = jsonObject.has("resultStatus")
                && !jsonObject.get("resultStatus").isJsonNull()
                && jsonObject.get("resultStatus").getAsBoolean();
        return DomesticAccountResponseRules.isSuccess(
                getStringValue(jsonObject, "CODE"),
                getStringValue(jsonObject, "respCode"),
                apiResultStatus);
    }

    private String getResponseCode(JsonObject jsonObject) {
        return DomesticAccountResponseRules.businessCode(
                getStringValue(jsonObject, "CODE"),
                getStringValue(jsonObject, "respCode"));
    }

    /**
     * A null object, a missing key and a JSON null all read as an empty string.
     */
    private String getStringValue(JsonObject jsonObject, String key) {
        if (jsonObject == null || !jsonObject.has(key) || jsonObject.get(key).isJsonNull()) {
            return "";
        }
        return jsonObject.get(key).getAsString();
    }

    /**
     * Known codes map to a string resource. Without a mapping, the response's Message field is
     * used, or a generic failure when that is blank. Login errors pass a null object, so they only
     * get mapped or generic text.
     */
    private void showVerificationCodeError(String code, String respCode, JsonObject jsonObject) {
        int messageRes = VerificationCodeResponseRules.messageRes(code, respCode, isEmailMode());
        if (messageRes != 0) {
            ToastUtils.showShort(messageRes);
        } else {
            String message = "";
            if (jsonObject != null && jsonObject.has("Message")) {
                message = getStringValue(jsonObject, "Message");
            }
            ToastUtils.showShort(StringUtils.isTrimEmpty(message)
                    ? getApplication().getString(R.string.operate_fail)
                    : message);
        }
        if (VerificationCodeResponseRules.shouldClearInput(code, respCode)) {
            clearCodeInputEvent.call();
        }
    }

    private void launchFusionMainActivityAndClearTask() {
        Intent intent = new Intent(getApplication(), FusionMainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        getApplication().startActivity(intent);
    }

    private void launchLoginEntryActivityAndClearTask() {
        Intent intent = ActivityRouter.createIntent(getApplication());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        getApplication().startActivity(intent);
    }

    /**
     * Prefers the success object, then the failure object, and returns empty when neither was
     * parsed.
     */
    private String getLoginCode() {
        if (mLoginJsonObject != null) {
            return mLoginJsonObject.getCode();
        }
        if (mLoginFailObject != null) {
            return mLoginFailObject.getCode();
        }
        return "";
    }

    private String getLoginRespCode() {
        if (mLoginJsonObject != null) {
            return mLoginJsonObject.getRespCode();
        }
        if (mLoginFailObject != null) {
            return mLoginFailObject.getRespCode();
        }
        return "";
    }

    /**
     * Formats with mContext when set, otherwise with the application context.
     */
    private String getString(int resId, Object... formatArgs) {
        if (mContext != null) {
            return mContext.getString(resId, formatArgs);
        }
        return getApplication().getString(resId, formatArgs);
    }

    /**
     * Stops both handler chains, so neither the countdown nor the delayed finish runs after the
     * ViewModel is cleared.
     */
    @Override
    protected void onCleared() {
        super.onCleared();
        mHandler.removeCallbacks(mTimeRunnable);
        mHandler.removeCallbacks(mSuccessReturnRunnable);
    }
}
