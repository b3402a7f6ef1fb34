/*
 * Backs the password screen. The bound fields hold the user name and two password entries, and the
 * next command checks them in a fixed order before sending either a first-login password update or
 * a password reset with a verification code. Both requests share one observer, which shows a
 * blocking dialog, parses the reply, caches the new password on success and picks the next screen
 * from two flags. The verification code and both flags are read when the request is built, so
 * their setters must run before the next command fires.
 */
package soldafen.nginx.annularlight.viewmodel;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Intent;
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
import soldafen.nginx.annularlight.activity.FusionMainActivity;
import soldafen.nginx.annularlight.activity.LoginActivity;
import soldafen.nginx.annularlight.httpservice.account.AccountNetControl;
import soldafen.nginx.annularlight.httpservice.account.LoginWithoutDataObject;

import okhttp3.ResponseBody;

import unnamed.LoadingDialog;
import unnamed.AppManagerHolder;
import unnamed.AccountValidator;
import unnamed.BindingCommand;
import unnamed.SingleLiveEvent;
import unnamed.SpUtils2;
import unnamed.StringUtils;
import com.blankj.utilcode.util.ToastUtils;

public class RegisterViewModel extends BaseViewModel {

    private static final String TAG = "RegisterViewModel";

    public static final int ERROR_CODE_PWD_NOT_EQUALS = 1;
    public static final int NORMAL_CODE = 0;
    public static final int ERROR_CODE_CONFIRM_PWD_EMPTY = 2;

    public ObservableField<String> birthday = new ObservableField<>("");
    //String类型的ObservableField,双向绑定用户名
    public ObservableField<String> userName = new ObservableField<>("");
    //双向绑定密码
    public ObservableField<String> password = new ObservableField<>("");
    //双向密码确认
    public ObservableField<String> checkpassword = new ObservableField<>("");
    public ObservableField<String> errorInfo = new ObservableField<>("");
    /**
     * Posted by the next command with ERROR_CODE_CONFIRM_PWD_EMPTY or ERROR_CODE_PWD_NOT_EQUALS
     * instead of a toast, so the observing view decides how to show those two errors.
     */
    public SingleLiveEvent<Integer> mErrorEvent = new SingleLiveEvent<>();
    /**
     * Used only by the reset request; the first-login update sends the account token instead.
     */
    private String mVerificationCode;
    /**
     * When true, requests go to the first-login endpoint and success leads straight to the main
     * screen; it also drives the skip button through setFirstLoginPasswordSetup.
     */
    private boolean mFirstLoginPasswordSetup = false;
    /**
     * Affects only navigation after success: true opens the main screen instead of the login
     * screen, while the reset request is still the one sent.
     */
    private boolean mReturnHomeAfterLegacyPasswordSetup = false;
    public ObservableInt clearErrorVisibility = new ObservableInt(View.INVISIBLE);
    public ObservableField<Boolean> showSkip = new ObservableField<>(false);

    /**
     * Leaves the password step without setting one: opens the main screen as a fresh task, then
     * closes this screen.
     */
    public BindingCommand skipClick = new BindingCommand<>(() -> {
        launchFusionMainActivityAndClearTask();
        finish();
    });


    /**
     * Keeps the flag and the skip button's visibility in step, so skipping is offered only in
     * first-login mode.
     */
    public void setFirstLoginPasswordSetup(boolean firstLoginPasswordSetup) {
        mFirstLoginPasswordSetup = firstLoginPasswordSetup;
        showSkip.set(firstLoginPasswordSetup);
    }

    public void setReturnHomeAfterLegacyPasswordSetup(boolean returnHomeAfterLegacyPasswordSetup) {
        mReturnHomeAfterLegacyPasswordSetup = returnHomeAfterLegacyPasswordSetup;
    }

    public void setVerificationCode(String verificationCode) {
        mVerificationCode = verificationCode;
    }

    public RegisterViewModel(@NonNull Application application) {
        super(application);

    }



    public BindingCommand Bn_birthday = new BindingCommand<>(this::showDatePicker);

    public BindingCommand backClick = new BindingCommand<>(() -> {
        //关闭页面
        finish();
    });

    /**
     * Checks stop at the first failure, in this order: empty confirmation (event 2), empty user
     * name or password, either length rejected, mismatch (event 1), disallowed characters. For
     * example, "abc12345" confirmed as "abc1234x" ends with event 1 if AccountValidator accepts
     * both lengths. Clearing errorInfo first drops a message left over from the last attempt.
     */
    public BindingCommand Bn_next = new BindingCommand<>(() -> {
        errorInfo.set("");
        if (checkpassword.get().isEmpty()) {
            mErrorEvent.setValue(ERROR_CODE_CONFIRM_PWD_EMPTY);
            return;
        }
        if (userName.get().isEmpty() || password.get().isEmpty()) {
            ToastUtils.showShort(getApplication().getString(R.string.comple_msg));
            return;
        }
        if (!AccountValidator.hasValidPasswordLength(password.get()) || !AccountValidator.hasValidPasswordLength(checkpassword.get())) {
            ToastUtils.showShort(getApplication().getString(R.string.pwd_length));
            return;
        }
        if (!checkpassword.get().equals(password.get())) {
            mErrorEvent.setValue(ERROR_CODE_PWD_NOT_EQUALS);
            return;
        }
        //验证密码是否合法
        if (!AccountValidator.isValidPassword(password.get())) {
            ToastUtils.showShort(getApplication().getString(R.string.letter_number));
            return;
        }

        requestSignUp();
    });

    private void launchFusionMainActivityAndClearTask() {
        final Intent intent = new Intent(getApplication(), FusionMainActivity.class);
        // NEW_TASK is required to start an activity from the application context. Together with
        // CLEAR_TASK it removes the activities already on the task, so back does not return here.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        getApplication().startActivity(intent);
    }

    private void requestSignUp() {
        // The dialog is tied to the activity currently in front and cannot be cancelled. It is
        // shown on subscribe and dismissed only in onError or onComplete, never in onNext.
        LoadingDialog dialog = new LoadingDialog(AppManagerHolder.getAppManager().currentActivity(), 5);
        dialog.setTitleText(getApplication().getString(R.string.wait));
        dialog.setCancelable(false);

        Observer<ResponseBody> observer = new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                if (!dialog.isShowing()) {
                    dialog.show();
                }
            }

            @Override
            public void onNext(@NonNull ResponseBody responseBody) {
                try {
                    String reponseStr = responseBody.string();
                    LogUtils.e(TAG, "requestSignUp response: " + reponseStr);
                    LoginWithoutDataObject loginWithoutDataObject = GsonUtils.fromJson(reponseStr, LoginWithoutDataObject.class);
                    if (loginWithoutDataObject == null) {
                        ToastUtils.showShort(R.string.check_network);
                        return;
                    }
                    //请求成功
                    if ("200".equals(loginWithoutDataObject.getCode())) {
                        //存在缓存中
                        App.getInstance().user.setPwd(password.get());
                        // The new password is stored on the in-memory user and in the "annular"
                        // preferences under "PWD" before any navigation.
                        SpUtils2.getInstance("annular").put("PWD", password.get());

                        // Either flag opens the main screen with the task cleared; otherwise a
                        // success toast is shown and the login screen opens next.
                        if (mFirstLoginPasswordSetup || mReturnHomeAfterLegacyPasswordSetup) {
                            launchFusionMainActivityAndClearTask();
                            finish();
                            return;
                        }

                        ToastUtils.showShort(R.string.password_set_success);
                        startActivity(LoginActivity.class);
                        finish();
                    } else if ("405".equals(loginWithoutDataObject.getCode())) {
                        // Code 405 closes this screen after the toast, unlike other failure codes,
                        // which leave it open for another try.
                        ToastUtils.showShort(R.string.code_invalid);
                        finish();
                    } else {
                        ToastUtils.showShort(StringUtils.isTrimEmpty(loginWithoutDataObject.getMessage()) ?
                                getApplication().getString(R.string.check_network) :
                                loginWithoutDataObject.getMessage());
                    }
                } catch (Exception e) {
                    // Body reading and JSON parsing errors are caught here, so the stream can
                    // still reach onComplete, which dismisses the dialog.
                    LogUtils.e(TAG, "requestSignUp parse error", e);
                    ToastUtils.showShort(R.string.check_network);
                }
            }

            @Override
            public void onError(@NonNull Throwable throwable) {
                // Transport errors only close the dialog and log; the user sees no message.
                dialog.dismiss();
                LogUtils.e(TAG, "requestSignUp error", throwable);
            }

            @Override
            public void onComplete() {
                dialog.dismiss();
            }
        };
        // First-login mode updates the signed-in account by its email and token; otherwise the
        // password is reset for the typed user name with the stored verification code.
        if (mFirstLoginPasswordSetup) {
            String accountId = App.getInstance().user.getEmail();
            String token = App.getInstance().getToken();
            LogUtils.i(TAG, "updateFirstLoginPassword: hasAccountId="
                    + !StringUtils.isTrimEmpty(accountId)
                    + ", hasToken="
                    + !StringUtils.isTrimEmpty(token));
            AccountNetControl.updateFirstLoginPassword(
                    accountId,
                    token,
                    password.get(),
                    observer
            );
        } else {
            AccountNetControl.resetPassword(
                    userName.get(),
                    password.get(),
                    mVerificationCode,
                    observer);

        }
    }

    @SuppressLint("ResourceAsColor")
    private void showDatePicker() {
    }


}
