package soldafen.nginx.annularlight.viewmodel;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import me.goldze.mvvmhabit.base.BaseViewModel;
import okhttp3.ResponseBody;

import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.activity.FusionMainActivity;
import soldafen.nginx.annularlight.activity.PhoneVerifyActivity;
import soldafen.nginx.annularlight.activity.RegisterActivity;
import soldafen.nginx.annularlight.httpservice.account.AccountNetControl;
import soldafen.nginx.annularlight.httpservice.account.LoginJsonObject;
import soldafen.nginx.annularlight.httpservice.account.WeChatAuthInfo;
import soldafen.nginx.annularlight.httpservice.account.WeChatAuthJsonObject;
import soldafen.nginx.annularlight.httpservice.account.WeChatLoginRules;

import unnamed.AppManagerHolder;
import unnamed.PasswordCrypto;
import unnamed.SpUtils2;
import unnamed.StringUtils;
import unnamed.WeChatLoginManager;

/**
 * 登录页的共同部分：the login view models (main entry, account + password, email code) share
 * how a sign-in answer is stored, how WeChat and Google sign-ins reach the account server, and
 * where the app goes after it.
 */
public abstract class AccountLoginViewModel extends BaseViewModel {

    private static final String TAG = "AccountLoginViewModel";

    /** Set when the page was opened to switch cloud sync on once signed in. */
    protected boolean needOpenCloudService;

    protected AccountLoginViewModel(@NonNull Application application) {
        super(application);
    }

    public void setNeedOpenCloudService(boolean needOpenCloudService) {
        this.needOpenCloudService = needOpenCloudService;
    }

    /** Google handed back a token: sign in with it on the (overseas) account server. */
    public void loginGoogle(String idToken, String email) {
        AccountNetControl.loginGoogle(email, idToken, loginObserver(email, "google", false));
    }

    /** WeChat authorization, then its validation; a new WeChat user binds a phone number first. */
    protected void loginWeChat() {
        WeChatLoginManager.getInstance().login(AppManagerHolder.getAppManager().currentActivity(), new WeChatLoginManager.WxLoginCallback() {
            @Override
            public void onSuccess(@NonNull String code) {
                validateWeChat(code);
            }

            @Override
            public void onFailure(@NonNull Exception exception) {
                ToastUtils.showShort(exception.getMessage());
            }
        });
    }

    private void validateWeChat(String wxCode) {
        WeChatAuthJsonObject[] result = new WeChatAuthJsonObject[1];
        AccountNetControl.validateWeChatAuthorization(wxCode, new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(ResponseBody value) {
                try {
                    result[0] = GsonUtils.fromJson(value.string(), WeChatAuthJsonObject.class);
                } catch (Exception e) {
                    Log.e(TAG, "validateWeChatAuthorization parse error", e);
                }
            }

            @Override
            public void onError(Throwable e) {
                onNetworkError();
            }

            @Override
            public void onComplete() {
                WeChatLoginManager.getInstance().clearWxCode();
                if (!WeChatLoginRules.isValidAuthorization(result[0])) {
                    ToastUtils.showShort(R.string.wechat_login_failed);
                    return;
                }
                WeChatAuthInfo authInfo = result[0].getData();
                if (Boolean.TRUE.equals(authInfo.getFirstLogin())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("verify_mode", "phone");
                    bundle.putString("verify_purpose", "third_party_bind");
                    bundle.putBoolean("bind_required", true);
                    bundle.putSerializable("wechat_auth_info", authInfo);
                    startActivity(PhoneVerifyActivity.class, bundle);
                } else {
                    AccountNetControl.loginWeChatAndBind(authInfo, null, null, loginObserver(null, "wechat", true));
                }
            }
        });
    }

    /**
     * Reads a sign-in answer. A signed-in answer is stored and the app goes on; any other answer
     * goes to {@link #onLoginFailed}.
     *
     * @param account   what the user typed (overseas accounts are known by it), or null
     * @param loginType "phone", "email", "wechat", "password" or "google"
     * @param domestic  an answer of the domestic account server
     */
    protected Observer<ResponseBody> loginObserver(String account, String loginType, boolean domestic) {
        LoginJsonObject[] result = new LoginJsonObject[1];
        return new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(ResponseBody value) {
                try {
                    result[0] = GsonUtils.fromJson(value.string(), LoginJsonObject.class);
                } catch (Exception e) {
                    Log.e(TAG, "login parse error", e);
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.e(TAG, "login error", e);
                onNetworkError();
            }

            @Override
            public void onComplete() {
                LoginJsonObject answer = result[0];
                boolean signedIn = answer != null
                        && Boolean.TRUE.equals(answer.getResultStatus())
                        && ("200".equals(answer.getCode()) || "201".equals(answer.getCode()))
                        && answer.getData() != null;
                if (!signedIn) {
                    onLoginFailed(answer);
                    return;
                }
                saveLoginUser(answer.getData(), account, loginType, domestic);
                onLoggedIn(answer, domestic);
            }
        };
    }

    /** The default end of a sign-in: a new domestic account sets its password, others go home. */
    protected void onLoggedIn(LoginJsonObject answer, boolean domestic) {
        boolean firstLogin = "201".equals(answer.getCode())
                || Boolean.TRUE.equals(answer.getData().getIsFirstLogin());
        if (domestic && firstLogin) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("first_login_password_setup", true);
            startActivity(RegisterActivity.class, bundle);
        } else {
            openHome();
        }
        finish();
    }

    /** The server refused: its message, or a plain "failed". */
    protected void onLoginFailed(LoginJsonObject answer) {
        String message = answer != null ? answer.getMessage() : null;
        ToastUtils.showShort(StringUtils.isTrimEmpty(message)
                ? getApplication().getString(R.string.operate_fail) : message);
    }

    protected void onNetworkError() {
        ToastUtils.showShort(R.string.no_network_dialog_message);
    }

    /** Opens the home page as a new task, so back does not return to the login pages. */
    protected void openHome() {
        Intent intent = new Intent(getApplication(), FusionMainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        getApplication().startActivity(intent);
    }

    /**
     * Stores the signed-in user in App and in SP "annular" (the password in App alone). domestic
     * marks a session of the domestic account server ("loginByPhone"), whose calls carry the token.
     */
    private void saveLoginUser(LoginJsonObject.DataDTO data, String account, String loginType, boolean domestic) {
        String email = domestic ? null : account;
        if (StringUtils.isTrimEmpty(email) && data.getAccountId() != null) {
            email = String.valueOf(data.getAccountId());
        }
        if (StringUtils.isTrimEmpty(email)) {
            email = data.getEmail();
        }
        if (StringUtils.isTrimEmpty(email)) {
            email = data.getMailName();
        }
        String pwd = PasswordCrypto.getRealPwd(data.getDesPwd());
        String countryId = data.getCountryId() != null ? "" + data.getCountryId() : "";
        String jobId = data.getJobId() != null ? "" + data.getJobId() : "";
        App app = App.getInstance();
        app.currentScene = null;
        app.user.setEmail(email);
        app.user.setPwd(pwd);
        app.user.setNickName(data.getNickName());
        app.user.setGender(data.getGender());
        app.user.setBirthday(data.getBirthday());
        app.user.setLoginMethod(data.getLoginMethod());
        app.user.setPhotoPath(data.getHeadIcon());
        app.user.setCountryId(countryId);
        app.user.setJobId(jobId);
        app.networkId = StringUtils.isTrimEmpty(data.getNetWorkID()) ? 0 : Integer.parseInt(data.getNetWorkID().trim());
        app.saveNetworkId();

        SpUtils2 sp = SpUtils2.getInstance("annular");
        sp.put("email", email);
        sp.put("nickName", data.getNickName());
        sp.put("Gender", data.getGender());
        sp.put("Birthday", data.getBirthday());
        sp.put("LoginMethod", data.getLoginMethod());
        sp.put("picPath", data.getHeadIcon());
        sp.put("jobId", jobId);
        sp.put("countryId", countryId);
        sp.put("token", data.getAccessToken());
        sp.put("refreshToken", data.getRefreshToken());
        sp.put("loginByPhone", domestic);
        if (domestic && !StringUtils.isTrimEmpty(loginType)) {
            sp.put("domesticLoginType", loginType);
        }
        if (!StringUtils.isTrimEmpty(data.getEmail())) {
            sp.put("domesticEmail", data.getEmail());
        }
        if (!StringUtils.isTrimEmpty(data.getPhoneNumber())) {
            sp.put("domesticPhone", data.getPhoneNumber());
        }
        app.setToken(data.getAccessToken());
        app.setRefreshToken(data.getRefreshToken());
        app.setOpenCloudService(needOpenCloudService);
        SpUtils2.getInstance("config").put("dmx_help", true);
    }
}
