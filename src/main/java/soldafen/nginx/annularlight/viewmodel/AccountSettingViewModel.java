/*
 * Drives an account settings screen for domestic account sessions. loadAccountInfo first fills the
 * observable fields from values cached in SpUtils2 and then from a server user-info request, and
 * only a successful reply sets hasLoadedAccountInfo and re-caches phone and email. The phone,
 * email and WeChat commands refuse to act until that flag is set and start a fresh load instead.
 * WeChat binding runs through WeChatLoginManager authorization and then bindWeChat, while
 * unbinding fires showWechatUnbindConfirmEvent and continues in confirmUnbindWeChat.
 * isWechatBinding blocks overlapping bind and unbind requests, and a success in either one reloads
 * the account info.
 */
package soldafen.nginx.annularlight.viewmodel;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.base.BaseViewModel;

import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.activity.PhoneVerifyActivity;
import soldafen.nginx.annularlight.activity.SimpleVerifyActivity;
import soldafen.nginx.annularlight.fragment.LogoutPromtFragment;
import soldafen.nginx.annularlight.httpservice.account.AccountNetControl;
import soldafen.nginx.annularlight.httpservice.account.ContactBindingRules;
import soldafen.nginx.annularlight.httpservice.account.DomesticAccountResponseRules;
import soldafen.nginx.annularlight.httpservice.account.DomesticAccountResponseRules.WeChatBindingErrorType;
import soldafen.nginx.annularlight.httpservice.account.DomesticAccountUserInfo;
import soldafen.nginx.annularlight.httpservice.account.LoginWithoutDataObject;

import okhttp3.ResponseBody;

import unnamed.BindingAction;
import unnamed.AppManagerHolder;
import unnamed.BindingCommand;
import unnamed.MaskUtils;
import unnamed.SingleLiveEvent;
import unnamed.SpUtils2;
import unnamed.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import unnamed.WeChatLoginManager;

public class AccountSettingViewModel extends BaseViewModel {
    /**
     * Holds the login email at first, and a non-null account id from the server replaces it.
     */
    public final ObservableField<String> soldafenId = new ObservableField<>("");
    public final ObservableField<String> maskedPhone = new ObservableField<>("");
    public final ObservableField<String> maskedEmail = new ObservableField<>("");
    public final ObservableField<String> wechatBindingStatus = new ObservableField<>("");
    /**
     * Set to VISIBLE only while the session is a domestic account, and recomputed on every
     * loadAccountInfo call.
     */
    public final ObservableInt domesticAccountVisibility = new ObservableInt(View.GONE);
    /**
     * Fired only when WeChat is bound and unbinding is allowed; confirmUnbindWeChat performs the
     * unbind that this event asks about.
     */
    public final SingleLiveEvent<Void> showWechatUnbindConfirmEvent = new SingleLiveEvent<>();

    private static final String TAG = "AccountSettingVM";

    private static final String BUNDLE_KEY = "PageType";
    private static final String PAGE_TYPE_2 = "changPassword";
    /**
     * This and currentEmail hold the trimmed contact, or an empty string when unbound, and
     * openContactBinding passes them on as "current_contact".
     */
    private String currentPhone = "";
    private String currentEmail = "";
    private boolean isPhoneBound;
    private boolean isEmailBound;
    private boolean isWechatBound;
    /**
     * True from the moment a bind or unbind request is sent until its onError or onComplete runs,
     * so repeated taps in between are ignored.
     */
    private boolean isWechatBinding;
    /**
     * Reset at the start of every load and set true only after a successful server reply to the
     * latest request, so cached values alone never count as loaded.
     */
    private boolean hasLoadedAccountInfo;
    /**
     * Incremented once per load. Each callback captures its own value and drops its result if a
     * newer load has started since.
     */
    private int accountInfoRequestVersion;

    public AccountSettingViewModel(@NonNull Application application) {
        super(application);
        // WeChat shows the "go bind" text until server data reports a binding.
        wechatBindingStatus.set(application.getString(R.string.account_go_bind));
    }

    public BindingCommand onBack = new BindingCommand<>(super::finish);
    public BindingCommand modifyPassword = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            Bundle bundle = new Bundle();
            bundle.putString(BUNDLE_KEY, PAGE_TYPE_2);
            startActivity(SimpleVerifyActivity.class, bundle);
        }
    });
    public BindingCommand logoutAccount = new BindingCommand<>(() -> {
        startContainerActivity(LogoutPromtFragment.class.getCanonicalName());
    });

    public BindingCommand bindWechat = new BindingCommand<>(() -> {
        if (isWechatBinding) {
            return;
        }
        // Before server data arrives the bound flags come only from the cache, so the action is
        // refused and another load is started.
        if (!hasLoadedAccountInfo) {
            ToastUtils.showShort(R.string.check_network);
            loadAccountInfo();
            return;
        }
        if (isWechatBound) {
            // Unbinding is allowed only when DomesticAccountResponseRules approves it for the
            // current phone and email flags.
            if (!DomesticAccountResponseRules.canUnbindWeChat(isPhoneBound, isEmailBound)) {
                ToastUtils.showShort(R.string.wechat_unbind_requires_other_account);
                return;
            }
            showWechatUnbindConfirmEvent.call();
            return;
        }
        // WeChat authorization needs a live activity, so with no current activity the flow stops
        // with the bind-failed message.
        Activity activity = AppManagerHolder.getAppManager().currentActivity();
        if (activity == null) {
            ToastUtils.showShort(R.string.wechat_bind_failed);
            return;
        }
        WeChatLoginManager.getInstance().login(activity, new WeChatLoginManager.WxLoginCallback() {
            @Override
            public void onSuccess(@NonNull String wxCode) {
                bindWeChat(wxCode);
            }

            @Override
            public void onFailure(@NonNull Exception e) {
                LogUtils.e(TAG, "WeChat authorization failed", e);
                // Shows the exception message when it has text, and otherwise the generic
                // bind-failed string.
                ToastUtils.showShort(StringUtils.isTrimEmpty(e.getMessage())
                        ? getApplication().getString(R.string.wechat_bind_failed)
                        : e.getMessage());
            }
        });
    });

    public BindingCommand bindPhone = new BindingCommand<>(() ->
            openContactBinding("phone", isPhoneBound, currentPhone));

    public BindingCommand bindEmail = new BindingCommand<>(() ->
            openContactBinding("email", isEmailBound, currentEmail));

    /**
     * Rechecks the bound and in-flight flags and the unbind rule, because the state may have
     * changed while the confirmation was showing.
     */
    public void confirmUnbindWeChat() {
        if (!isWechatBound || isWechatBinding) {
            return;
        }
        if (!DomesticAccountResponseRules.canUnbindWeChat(isPhoneBound, isEmailBound)) {
            ToastUtils.showShort(R.string.wechat_unbind_requires_other_account);
            return;
        }

        // The account sent to the server is the user's email, and it must be non-blank together
        // with the token.
        String account = App.getInstance().user.getEmail();
        String token = App.getInstance().getToken();
        if (StringUtils.isTrimEmpty(account) || StringUtils.isTrimEmpty(token)) {
            ToastUtils.showShort(R.string.third_party_bind_account_not_found);
            return;
        }

        isWechatBinding = true;
        AccountNetControl.unbindWeChat(account, token, new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable disposable) {
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    // A parse exception is caught and shown as a failure, and the in-flight flag
                    // is then left for onComplete to clear.
                    LoginWithoutDataObject result = GsonUtils.fromJson(responseBody.string(), LoginWithoutDataObject.class);
                    if (isSuccessfulOperation(result)) {
                        isWechatBound = false;
                        wechatBindingStatus.set(getApplication().getString(R.string.account_go_bind));
                        ToastUtils.showShort(R.string.wechat_unbind_success);
                        // Reloading brings the cached contacts and the status text back in line
                        // with the server.
                        loadAccountInfo();
                    } else {
                        showWechatUnbindFailure(result);
                    }
                } catch (Exception e) {
                    LogUtils.e(TAG, "unbindWeChat parse failed", e);
                    ToastUtils.showShort(R.string.wechat_unbind_failed);
                }
            }

            @Override
            public void onError(Throwable e) {
                // In RxJava onError and onComplete are exclusive, so each has to clear the
                // in-flight flag itself.
                isWechatBinding = false;
                LogUtils.e(TAG, "unbindWeChat request failed", e);
                ToastUtils.showShort(R.string.wechat_unbind_failed);
            }

            @Override
            public void onComplete() {
                isWechatBinding = false;
            }
        });
    }

    public void loadAccountInfo() {
        boolean isDomestic = App.getInstance().isDomesticAccountSession();
        // For a session that is not domestic the section is hidden and nothing is loaded, so every
        // binding command keeps refusing.
        domesticAccountVisibility.set(isDomestic ? View.VISIBLE : View.GONE);
        if (!isDomestic) {
            hasLoadedAccountInfo = false;
            return;
        }

        hasLoadedAccountInfo = false;
        // Example: load A takes version 1 and load B takes version 2. When A's reply arrives, 1 !=
        // 2, so it is ignored and B's reply alone updates the fields.
        final int requestVersion = ++accountInfoRequestVersion;
        String email = App.getInstance().user.getEmail();
        String token = App.getInstance().getToken();
        // The login email fills the id field until applyAccountInfo supplies the server account
        // id.
        soldafenId.set(email == null ? "" : email);
        SpUtils2 spUtils = SpUtils2.getInstance("annular");
        // The cached contacts are shown at once and also set isPhoneBound and isEmailBound, and
        // the server reply replaces them later.
        updatePhone(spUtils.getString("domesticPhone", ""));
        updateEmail(spUtils.getString("domesticEmail", ""));
        // Without credentials no request is sent and hasLoadedAccountInfo stays false.
        if (StringUtils.isTrimEmpty(email) || StringUtils.isTrimEmpty(token)) {
            hasLoadedAccountInfo = false;
            LogUtils.w(TAG, "loadAccountInfo skipped: missing account credentials");
            return;
        }
        AccountNetControl.getDomesticAccountUserInfo(email, token, new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable disposable) {
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                // Ignore responses of requests superseded by a newer one
                if (requestVersion != accountInfoRequestVersion) {
                    return;
                }
                try {
                    DomesticAccountUserInfo result = GsonUtils.fromJson(responseBody.string(), DomesticAccountUserInfo.class);
                    // A null body, a failing business code or status, or missing data leaves the
                    // screen on cached values and keeps the not-loaded state.
                    if (result == null
                            || !DomesticAccountResponseRules.isSuccess(result.getCode(), result.getRespCode(),
                            Boolean.TRUE.equals(result.getResultStatus()))
                            || result.getData() == null) {
                        LogUtils.w(TAG, "loadAccountInfo returned a business failure");
                        return;
                    }
                    applyAccountInfo(result.getData());
                    // The flag is set only after the data has been applied, so the commands see
                    // fresh flags once they are allowed to act.
                    hasLoadedAccountInfo = true;
                } catch (Exception e) {
                    LogUtils.e(TAG, "loadAccountInfo parse failed", e);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Errors from superseded requests are dropped without logging.
                if (requestVersion != accountInfoRequestVersion) {
                    return;
                }
                LogUtils.e(TAG, "loadAccountInfo request failed", e);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    private void bindWeChat(String wxCode) {
        String account = App.getInstance().user.getEmail();
        String token = App.getInstance().getToken();
        // A blank authorization code is refused together with missing credentials, before the
        // in-flight flag is set.
        if (StringUtils.isTrimEmpty(account) || StringUtils.isTrimEmpty(token) || StringUtils.isTrimEmpty(wxCode)) {
            ToastUtils.showShort(R.string.wechat_bind_failed);
            return;
        }

        isWechatBinding = true;
        AccountNetControl.bindWeChat(account, token, wxCode, new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable disposable) {
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    LoginWithoutDataObject result = GsonUtils.fromJson(responseBody.string(), LoginWithoutDataObject.class);
                    if (isSuccessfulOperation(result)) {
                        isWechatBound = true;
                        wechatBindingStatus.set(getApplication().getString(R.string.account_bound));
                        ToastUtils.showShort(R.string.wechat_bind_success);
                        loadAccountInfo();
                    } else {
                        showWechatBindFailure(result);
                    }
                } catch (Exception e) {
                    LogUtils.e(TAG, "bindWeChat parse failed", e);
                    ToastUtils.showShort(R.string.wechat_bind_failed);
                }
            }

            @Override
            public void onError(Throwable e) {
                isWechatBinding = false;
                // The authorization code is cleared on both terminal paths, so none stays held in
                // the manager once the request ends.
                WeChatLoginManager.getInstance().clearWxCode();
                LogUtils.e(TAG, "bindWeChat request failed", e);
                ToastUtils.showShort(R.string.wechat_bind_failed);
            }

            @Override
            public void onComplete() {
                isWechatBinding = false;
                WeChatLoginManager.getInstance().clearWxCode();
            }
        });
    }

    /**
     * Applies a successful user-info reply. It keeps the current id when the server sends none,
     * refreshes the contacts and the WeChat flag, and mirrors the bound contacts into the cache
     * that the next load shows first.
     */
    private void applyAccountInfo(DomesticAccountUserInfo.Data data) {
        if (data.getAccountId() != null) {
            soldafenId.set(String.valueOf(data.getAccountId()));
        }
        updatePhone(data.getPhoneNumber());
        updateEmail(data.getEmail());
        // The WeChat id counts as unbound when it is blank, "0" or "null" in any letter case.
        isWechatBound = isBound(data.getWechatId());
        wechatBindingStatus.set(isWechatBound
                ? getApplication().getString(R.string.account_bound)
                : getApplication().getString(R.string.account_go_bind));
        SpUtils2 spUtils = SpUtils2.getInstance("annular");
        // An unbound contact is removed from the cache instead of being stored empty, so the next
        // load's early display does not show it as bound.
        if (isPhoneBound) {
            spUtils.put("domesticPhone", data.getPhoneNumber());
        } else {
            spUtils.remove("domesticPhone");
        }
        if (isEmailBound) {
            spUtils.put("domesticEmail", data.getEmail());
        } else {
            spUtils.remove("domesticEmail");
        }
    }

    /**
     * Blank, null or "null" in any letter case marks the phone unbound. For example "NULL" gives
     * isPhoneBound false, an empty currentPhone and the unbound text, while any other value is
     * shown masked.
     */
    private void updatePhone(String phone) {
        isPhoneBound = hasContact(phone);
        currentPhone = isPhoneBound ? phone.trim() : "";
        this.maskedPhone.set(isPhoneBound
                ? MaskUtils.maskPhone(phone)
                : getApplication().getString(R.string.account_unbound));
    }

    private void updateEmail(String email) {
        isEmailBound = hasContact(email);
        currentEmail = isEmailBound ? email.trim() : "";
        this.maskedEmail.set(isEmailBound
                ? MaskUtils.maskEmail(email)
                : getApplication().getString(R.string.account_unbound));
    }

    /**
     * Opens PhoneVerifyActivity for a phone or email change. It requires credentials and loaded
     * account info, derives "verify_purpose" from the bound flag through
     * ContactBindingRules.settingsPurpose, and passes "bind_required" as false.
     */
    private void openContactBinding(String verifyMode, boolean isBound, String contact) {
        if (StringUtils.isTrimEmpty(App.getInstance().user.getEmail())
                || StringUtils.isTrimEmpty(App.getInstance().getToken())) {
            ToastUtils.showShort(R.string.check_network);
            return;
        }
        if (!hasLoadedAccountInfo) {
            ToastUtils.showShort(R.string.check_network);
            loadAccountInfo();
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("verify_mode", verifyMode);
        bundle.putString("verify_purpose",
                ContactBindingRules.settingsPurpose(isBound));
        bundle.putString("current_contact", contact);
        bundle.putBoolean("bind_required", false);
        startActivity(PhoneVerifyActivity.class, bundle);
    }

    /**
     * Unlike hasContact, this also treats "0" as unbound, and it is used only for the WeChat id.
     */
    private boolean isBound(String value) {
        return !StringUtils.isTrimEmpty(value) && !"0".equals(value) && !"null".equalsIgnoreCase(value);
    }

    private boolean hasContact(String contact) {
        return !StringUtils.isTrimEmpty(contact) && !"null".equalsIgnoreCase(contact);
    }

    /**
     * A null response counts as failure, and otherwise code, respCode and result status together
     * decide success.
     */
    private boolean isSuccessfulOperation(LoginWithoutDataObject response) {
        return response != null && DomesticAccountResponseRules.isSuccess(
                response.getCode(), response.getRespCode(), response.isResultStatus());
    }

    /**
     * A null response maps to UNKNOWN, and otherwise code and respCode are reduced to one business
     * code, which is then mapped to an error type.
     */
    private WeChatBindingErrorType getWechatBindingErrorType(LoginWithoutDataObject response) {
        if (response == null) {
            return WeChatBindingErrorType.UNKNOWN;
        }
        return DomesticAccountResponseRules.weChatBindingErrorType(
                DomesticAccountResponseRules.businessCode(response.getCode(), response.getRespCode()));
    }

    /**
     * Only the "bound to another account" and "account not found" types get their own text. Every
     * other type shows the server message when it has text, or else the generic bind-failed
     * string.
     */
    private void showWechatBindFailure(LoginWithoutDataObject response) {
        WeChatBindingErrorType errorType = getWechatBindingErrorType(response);
        switch (errorType) {
            case ALREADY_BOUND_TO_OTHER_ACCOUNT:
                ToastUtils.showShort(R.string.wechat_bind_other_account);
                return;
            case ACCOUNT_NOT_FOUND:
                ToastUtils.showShort(R.string.third_party_bind_account_not_found);
                return;
            case UNKNOWN:
            case REQUIRES_OTHER_LOGIN_METHOD:
            case NOT_BOUND:
            default:
                ToastUtils.showShort(response != null && !StringUtils.isTrimEmpty(response.getMessage())
                        ? response.getMessage()
                        : getApplication().getString(R.string.wechat_bind_failed));
        }
    }

    private void showWechatUnbindFailure(LoginWithoutDataObject response) {
        WeChatBindingErrorType errorType = getWechatBindingErrorType(response);
        switch (errorType) {
            case REQUIRES_OTHER_LOGIN_METHOD:
                ToastUtils.showShort(R.string.wechat_unbind_requires_other_account);
                return;
            // The server reports that nothing is bound, so the local flag and status are corrected
            // and the info reloaded instead of only showing an error.
            case NOT_BOUND:
                isWechatBound = false;
                wechatBindingStatus.set(getApplication().getString(R.string.account_go_bind));
                ToastUtils.showShort(R.string.wechat_unbind_not_bound);
                loadAccountInfo();
                return;
            case ACCOUNT_NOT_FOUND:
                ToastUtils.showShort(R.string.third_party_bind_account_not_found);
                return;
            case UNKNOWN:
            case ALREADY_BOUND_TO_OTHER_ACCOUNT:
            default:
                ToastUtils.showShort(response != null && !StringUtils.isTrimEmpty(response.getMessage())
                        ? response.getMessage()
                        : getApplication().getString(R.string.wechat_unbind_failed));
        }
    }
}
