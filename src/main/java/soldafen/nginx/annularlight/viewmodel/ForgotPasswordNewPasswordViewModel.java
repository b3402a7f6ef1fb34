/*
 * Handles the last step of a password reset. It checks the two password fields bound from the
 * screen, then sends the new password, the account and the verification code to the email or phone
 * endpoint chosen in init. The parsed reply becomes a toast, a no-network event or a return to
 * login. The observer callbacks and handleResetPasswordResult share resetPasswordResult. Call init
 * before the next command fires, or the request uses the default phone mode with an empty account
 * and code.
 */
package soldafen.nginx.annularlight.viewmodel;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.blankj.utilcode.util.GsonUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.base.BaseViewModel;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.activity.ForgotPasswordActivity;
import soldafen.nginx.annularlight.activity.ForgotPasswordNewPasswordActivity;
import soldafen.nginx.annularlight.activity.ForgotPasswordVerifyActivity;
import soldafen.nginx.annularlight.activity.LoginActivity;
import soldafen.nginx.annularlight.httpservice.account.AccountNetControl;
import soldafen.nginx.annularlight.httpservice.account.LoginWithoutDataObject;
import soldafen.nginx.annularlight.httpservice.account.VerificationCodeResponseRules;

import okhttp3.ResponseBody;

import unnamed.AccountValidator;
import unnamed.AppManagerHolder;
import unnamed.BindingCommand;
import unnamed.LoadingDialog;
import unnamed.SingleLiveEvent;
import unnamed.StringUtils;
import com.blankj.utilcode.util.ToastUtils;

public class ForgotPasswordNewPasswordViewModel extends BaseViewModel {
  private static final String TAG = "ForgotPwdNewVM";

  public ObservableField<String> password = new ObservableField<>("");
  public ObservableField<String> checkpassword = new ObservableField<>("");
  public ObservableField<String> errorInfo = new ObservableField<>("");
  public ObservableInt clearErrorVisibility = new ObservableInt(View.GONE);
  /**
   * Set to true only from onError, so the view can show its no-network dialog.
   */
  public SingleLiveEvent<Boolean> mShowNoNetworkDialogEvent = new SingleLiveEvent<>();
  public BindingCommand onBackClick = new BindingCommand(this::finish);
  public BindingCommand Bn_next;

  private String resetMode = "phone";
  private String account = "";
  private String verifyCode = "";
  private LoginWithoutDataObject resetPasswordResult;

  public ForgotPasswordNewPasswordViewModel(@NonNull Application application) {
    super(application);
    // Checks run in a fixed order: length of both fields, then equality, then the password rule on
    // pwd. The first failure shows its message and returns, so only one error is visible and no
    // request is sent.
    Bn_next = new BindingCommand(() -> {
      // Clears the previous error so a passing attempt does not keep stale text on screen.
      errorInfo.set("");
      clearErrorVisibility.set(View.GONE);

      String pwd = password.get();
      String confirmPwd = checkpassword.get();
      if (!AccountValidator.hasValidPasswordLength(pwd) || !AccountValidator.hasValidPasswordLength(confirmPwd)) {
        showError(R.string.pwd_length);
        return;
      }
      if (!confirmPwd.equals(pwd)) {
        showError(R.string.password_tips_password_not_equals);
        return;
      }
      if (!AccountValidator.isValidPassword(pwd)) {
        showError(R.string.letter_number);
        return;
      }

      requestResetPassword(pwd);
    });
  }

  /**
   * Cases are tested in order. A success shows a toast and returns to login. An unregistered
   * account shows a toast and keeps this screen open. A mapped error shows a toast and closes this
   * screen. Any other reply shows the server message, or the network text if that message is
   * blank. A null result, from a body that failed to parse, shows the network text.
   */
  private void handleResetPasswordResult() {
    if (resetPasswordResult != null && VerificationCodeResponseRules.isSuccess(
        resetPasswordResult.getCode(), resetPasswordResult.getRespCode(), resetPasswordResult.isResultStatus())) {
      ToastUtils.showShort(R.string.password_set_success);
      returnToPasswordLogin();
      return;
    }
    if (resetPasswordResult != null) {
      String code = resetPasswordResult.getCode();
      String respCode = resetPasswordResult.getRespCode();
      // Raw code "201" counts as an unregistered account even if the rule mapping would not
      // classify it that way.
      if ("201".equals(code)
          || VerificationCodeResponseRules.errorType(code, respCode) == VerificationCodeResponseRules.ErrorType.ACCOUNT_NOT_FOUND) {
        ToastUtils.showShort(R.string.forgot_password_account_not_registered);
        return;
      }
      // The third argument tells the mapper whether the reset is by email. A return of 0 means no
      // mapped message.
      int errorRes = VerificationCodeResponseRules.messageRes(code, respCode, "email".equals(resetMode));
      if (errorRes != 0) {
        ToastUtils.showShort(errorRes);
        finish();
      } else {
        ToastUtils.showShort(!StringUtils.isTrimEmpty(resetPasswordResult.getMessage())
            ? resetPasswordResult.getMessage() : getApplication().getString(R.string.check_network));
      }
      return;
    }
    ToastUtils.showShort(R.string.check_network);
  }

  /**
   * The dialog belongs to the current top activity and cannot be cancelled, so the user cannot
   * leave mid-request.
   */
  private void requestResetPassword(String newPassword) {
    LoadingDialog dialog = new LoadingDialog(AppManagerHolder.getAppManager().currentActivity(), 5);
    dialog.setTitleText(getApplication().getString(R.string.wait));
    dialog.setCancelable(false);
    // Reset so a reply that fails to parse in this call cannot reuse the result of an earlier
    // request.
    resetPasswordResult = null;

    Observer<ResponseBody> observer = new Observer<ResponseBody>() {
      @Override
      public void onSubscribe(Disposable d) {
        if (!dialog.isShowing()) {
          dialog.show();
        }
      }

      @Override
      public void onNext(ResponseBody responseBody) {
        // A read or parse failure is only logged. The result stays null and onComplete then shows
        // the network toast.
        try {
          String result = responseBody.string();
          resetPasswordResult = GsonUtils.fromJson(result, LoginWithoutDataObject.class);
        } catch (Exception e) {
          Log.e(TAG, "reset password parse error", e);
        }
      }

      // The error path skips handleResetPasswordResult; the event alone reports the failure.
      @Override
      public void onError(Throwable e) {
        if (dialog.isShowing()) {
          dialog.dismiss();
        }
        Log.e(TAG, "reset password error", e);
        mShowNoNetworkDialogEvent.setValue(true);
      }

      @Override
      public void onComplete() {
        if (dialog.isShowing()) {
          dialog.dismiss();
        }
        handleResetPasswordResult();
      }
    };

    if ("email".equals(resetMode)) {
      AccountNetControl.changeDomesticEmailPassword(account, verifyCode, newPassword, observer);
    } else {
      AccountNetControl.changeDomesticPhonePassword(account, verifyCode, newPassword, observer);
    }
  }

  /**
   * When an activity is on top, CLEAR_TOP with SINGLE_TOP reuses a LoginActivity already in the
   * stack and drops the screens above it. Otherwise the same three extras go through the base
   * startActivity in a bundle.
   */
  private void returnToPasswordLogin() {
    Activity topActivity = AppManagerHolder.getAppManager().isActivity()
        ? AppManagerHolder.getAppManager().currentActivity() : null;
    if (topActivity != null) {
      Intent intent = new Intent(topActivity, LoginActivity.class);
      intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
      intent.putExtra("extra_initial_account", account);
      intent.putExtra("extra_clear_password", true);
      intent.putExtra("extra_back_to_main_login", true);
      topActivity.startActivity(intent);
    } else {
      Bundle bundle = new Bundle();
      bundle.putString("extra_initial_account", account);
      bundle.putBoolean("extra_clear_password", true);
      bundle.putBoolean("extra_back_to_main_login", true);
      startActivity(LoginActivity.class, bundle);
    }
    // Finishing each reset screen by class closes the whole flow, whichever launch branch ran.
    AppManagerHolder.getAppManager().finishActivity(ForgotPasswordActivity.class);
    AppManagerHolder.getAppManager().finishActivity(ForgotPasswordVerifyActivity.class);
    AppManagerHolder.getAppManager().finishActivity(ForgotPasswordNewPasswordActivity.class);
  }

  private void showError(int messageRes) {
    clearErrorVisibility.set(View.VISIBLE);
    errorInfo.set(getApplication().getString(messageRes));
  }

  /**
   * With a null intent, the mode becomes phone and the account and code become empty strings. With
   * a non-null intent that lacks an extra, getStringExtra returns null, so the account or code can
   * be null.
   */
  public void init(Intent intent) {
    resetMode = intent != null
        ? intent.getStringExtra("forgot_password_reset_mode") : null;
    // Anything other than email falls back to phone reset
    if (!"email".equals(resetMode)) {
      resetMode = "phone";
    }
    account = intent != null
        ? intent.getStringExtra("forgot_password_account") : "";
    verifyCode = intent != null
        ? intent.getStringExtra("forgot_password_verify_code") : "";
  }
}
