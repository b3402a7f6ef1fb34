/*
 * Collects a new password twice plus a verification code, validates it locally and submits it to
 * the account service. Bn_next runs the checks in order and, when all pass, calls requestSignUp,
 * which picks the endpoint from the type given to setDomesticPasswordTarget or falls back to an
 * email reset. A successful reply stores the password, logs out and restarts at the router's
 * activity; most failures show a toast and close the screen. errorInfo and clearErrorVisibility
 * carry the local validation message to the layout.
 */
package soldafen.nginx.annularlight.viewmodel;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.GsonUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;

import me.goldze.mvvmhabit.base.BaseViewModel;

import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.fragment.MineFragment;
import soldafen.nginx.annularlight.httpservice.account.AccountNetControl;
import soldafen.nginx.annularlight.httpservice.account.LoginWithoutDataObject;
import soldafen.nginx.annularlight.httpservice.account.VerificationCodeResponseRules;

import okhttp3.ResponseBody;

import unnamed.LoadingDialog;
import com.blankj.utilcode.util.ToastUtils;
import unnamed.BindingCommand;
import unnamed.AccountValidator;
import unnamed.SpUtils2;
import unnamed.AppManagerHolder;
import unnamed.ActivityRouter;
import com.blankj.utilcode.util.StringUtils;

public class PasswordEditViewModel extends BaseViewModel {
    public ObservableField<String> password = new ObservableField<String>("");
    public ObservableField<String> checkpassword = new ObservableField<String>("");

    public ObservableField<String> errorInfo = new ObservableField<String>("");

    /**
     * Starts INVISIBLE; Bn_next then switches it between GONE and VISIBLE.
     */
    public ObservableInt clearErrorVisibility = new ObservableInt(View.INVISIBLE);
    public ObservableField<String> mVerificationCode = new ObservableField<>("");

    /**
     * Both stay empty until setDomesticPasswordTarget is called, which sends requestSignUp down
     * the email reset path.
     */
    private String domesticPasswordType = "";
    private String domesticPasswordTarget = "";

    public PasswordEditViewModel(@NonNull Application application) {
        super(application);
    }
    /**
     * Opens the container activity hosting MineFragment before finishing this one.
     */
    public BindingCommand onBackClick = new BindingCommand<>(() -> {
        startContainerActivity(MineFragment.class.getCanonicalName());
        finish(); });
    public BindingCommand Bn_next = new BindingCommand<>(() -> {

        // The old error is hidden first, so input that now passes shows no stale message.
        errorInfo.set("");
        clearErrorVisibility.set(View.GONE);
        // Checks stop at the first failure: length of both fields, then equality, then the
        // character rule. Two inputs of valid length that differ only in their last character get
        // pwds_uni and never reach isValidPassword.
        if (!AccountValidator.hasValidPasswordLength(password.get()) || !AccountValidator.hasValidPasswordLength(checkpassword.get())) {
            clearErrorVisibility.set(View.VISIBLE);
            errorInfo.set(getApplication().getString(R.string.pwd_length));
            return;
        }
        if (!checkpassword.get().equals(password.get())){
            clearErrorVisibility.set(View.VISIBLE);
            errorInfo.set(getApplication().getString(R.string.pwds_uni));
            return;
        }
        if (!AccountValidator.isValidPassword(password.get())){
            clearErrorVisibility.set(View.VISIBLE);
            errorInfo.set(getApplication().getString(R.string.letter_number));
            return;
        }
        requestSignUp();
    });

    /**
     * Sends the user's email, the new password and the stored current password. The numeric code
     * picks a toast; on 200 the stored password is updated and the screen returns to MineFragment,
     * while other codes leave it open.
     */
    private void requestResetPwd() {
        LoadingDialog dialog = new LoadingDialog(AppManagerHolder.getAppManager().currentActivity(), 5);
        dialog.setTitleText(getApplication().getString(R.string.wait));
        dialog.setCancelable(false);
        AccountNetControl.changePassword(App.getInstance().user.getEmail(),
                password.get(),
                App.getInstance().user.getPwd(),
                new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String resonpandStr = responseBody.string();
                            LogUtils.e("changePassword---->", resonpandStr);
                            LoginWithoutDataObject bean = GsonUtils.fromJson(resonpandStr, LoginWithoutDataObject.class);
                            int code = Integer.parseInt(bean.getCode());
                            switch (code) {
                                case 200:
                                    App.getInstance().user.setPwd(password.get());
                                    ToastUtils.showShort(R.string.reset_succes);
                                    startContainerActivity(MineFragment.class.getCanonicalName());
                                    finish();
                                    break;
                                case 405:
                                    ToastUtils.showShort(R.string.soldafen_master_code_100116);
                                    break;
                                case 404:
                                    ToastUtils.showShort(R.string.submint_fail);
                                    break;
                                case 504:

                                    ToastUtils.showShort(R.string.email_noregister);
                                    break;
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                        dialog.dismiss();
                    }
                });
    }

    public void setDomesticPasswordTarget(String type, String target) {
        // Nulls become empty strings, so the blank and equals checks in requestSignUp always have
        // a value.
        this.domesticPasswordType = type == null ? "" : type;
        this.domesticPasswordTarget = target == null ? "" : target;
    }

    private void requestSignUp() {
        LoadingDialog dialog = new LoadingDialog(AppManagerHolder.getAppManager().currentActivity(), 5);
        dialog.setTitleText(getApplication().getString(R.string.wait));
        dialog.setCancelable(false);
        // The dialog appears only in onSubscribe and is dismissed on error or completion; the
        // unknown-type branch below makes no request and so never shows it.
        Observer<ResponseBody> observer = new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {
                if (!dialog.isShowing()) {
                    dialog.show();
                }
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    String respString = responseBody.string();
                    LoginWithoutDataObject bean = GsonUtils.fromJson(respString, LoginWithoutDataObject.class);
                    // A non-zero string resource from messageRes is shown and the screen closes,
                    // so the switch below only sees replies that map to 0.
                    int code = VerificationCodeResponseRules.messageRes(bean.getCode(), bean.getRespCode(), true);
                    if (code != 0) {
                        ToastUtils.showShort(code);
                        finish();
                        return;
                    }
                    switch (bean.getCode()) {
                        case "200":
                            // The password is saved both in memory and in the "annular"
                            // preferences under PWD before the session is cleared.
                            App.getInstance().user.setPwd(password.get());
                            SpUtils2.getInstance("annular").put("PWD", password.get());
                            ToastUtils.showShort(R.string.reset_succes);

                            clearSessionAndOpenLogin();
                            break;
                        // These three codes share one message and close the screen; any other code
                        // keeps it open and shows the server's message, or operate_fail when that
                        // is blank or whitespace.
                        case "405":
                            ToastUtils.showShort(R.string.code_invalid);
                            finish();
                            break;
                        case "420":
                            ToastUtils.showShort(R.string.code_invalid);
                            finish();
                            break;
                        case "421":
                            ToastUtils.showShort(R.string.code_invalid);
                            finish();
                            break;
                        default:
                            String msg = bean.getMessage();
                            ToastUtils.showShort(StringUtils.isTrimEmpty(msg) ? getApplication().getString(R.string.operate_fail) : msg);
                            break;
                    }
                } catch (Exception e) {
                    // Any failure while reading or parsing the body, a null bean included, ends in
                    // the generic toast.
                    e.printStackTrace();
                    ToastUtils.showShort(R.string.operate_fail);
                }
            }

            @Override
            public void onError(Throwable e) {
                dialog.dismiss();
            }

            @Override
            public void onComplete() {
                dialog.dismiss();
            }
        };

        // A blank type uses the plain reset with the user's email; phone and email send the stored
        // target, wechat sends only code and password, and any other type shows operate_fail
        // without a request.
        if (!StringUtils.isTrimEmpty(domesticPasswordType)) {

            if ("phone".equals(domesticPasswordType)) {
                AccountNetControl.changeDomesticPhonePassword(domesticPasswordTarget,
                        mVerificationCode.get(),
                        password.get(),
                        observer);
            } else if ("email".equals(domesticPasswordType)) {
                AccountNetControl.changeDomesticEmailPassword(domesticPasswordTarget,
                        mVerificationCode.get(),
                        password.get(),
                        observer);
            } else if ("wechat".equals(domesticPasswordType)) {
                AccountNetControl.changeDomesticWeChatPassword(mVerificationCode.get(),
                        password.get(),
                        observer);
            } else {
                ToastUtils.showShort(R.string.operate_fail);
            }
        } else {
            AccountNetControl.resetPassword(App.getInstance().user.getEmail(), password.get(), mVerificationCode.get(), observer);
        }
    }

    /**
     * networkId is reset to 0 and saved before logout; every activity is then finished and the
     * router's intent started.
     */
    private void clearSessionAndOpenLogin() {
        App.getInstance().networkId = 0;
        App.getInstance().saveNetworkId();
        App.getInstance().logout();
        AppManagerHolder appManager = AppManagerHolder.getAppManager();
        if (appManager.isActivity()) {
            appManager.finishAllActivity();
        }
        Intent intent = ActivityRouter.createIntent(getApplication());
        // NEW_TASK is needed to start from the Application context, and CLEAR_TASK empties the
        // task so back cannot return to the old session.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        getApplication().startActivity(intent);
    }
}
