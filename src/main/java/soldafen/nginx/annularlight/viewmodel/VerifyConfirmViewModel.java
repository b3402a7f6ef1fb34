/*
 * Drives the confirmation step of an account logoff. It stores the verification mode, target and
 * code, lets the view show a confirm dialog, and on confirmation sends one of four logoff
 * requests. The modes domestic_phone, domestic_email and domestic_wechat use the
 * confirmAccountLogoff calls with the user's email and token; any other mode uses the legacy
 * logoutUser call. A confirming flag blocks repeat requests until the current one ends. A
 * successful reply clears the saved network id, logs out, finishes the tracked activities and
 * starts a fresh task.
 */
package soldafen.nginx.annularlight.viewmodel;

import android.app.Application;
import android.content.Intent;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.base.BaseViewModel;

import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.httpservice.account.AccountNetControl;

import okhttp3.ResponseBody;

import unnamed.ActivityRouter;
import unnamed.AppManagerHolder;
import unnamed.BindingCommand;
import unnamed.DeadlineFormatter;
import unnamed.LoadingDialog;
import unnamed.SingleLiveEvent;
import com.blankj.utilcode.util.ToastUtils;
import unnamed.VerificationHelper;

public class VerifyConfirmViewModel extends BaseViewModel {
    private static final String TAG = "LogoutConfirm";

    public final ObservableField<String> deadLine = new ObservableField<>();
    /**
     * bnConfirm only fires this event; the request itself starts in confirmLogout.
     */
    public final SingleLiveEvent<Void> showLogoutConfirmDialogEvent = new SingleLiveEvent<>();
    public final BindingCommand onBack = new BindingCommand(this::finish);
    public final BindingCommand bnConfirm = new BindingCommand(() -> showLogoutConfirmDialogEvent.call());

    /**
     * With these defaults, a page that was never configured takes the legacy path with an empty
     * target and code.
     */
    private String verifyMode = "legacy_email";
    private String verifyTarget = "";
    private String verifyCode = "";
    /**
     * Set from the start of confirmLogout until the request finishes or fails local validation;
     * while it is set, further confirmLogout calls return at once.
     */
    private boolean confirming;

    public VerifyConfirmViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Null arguments become the defaults, so later checks only need to test for blank text. The
     * log records whether target and code are non-blank, not their values.
     */
    public void configure(String mode, String target, String code) {
        verifyMode = mode == null ? "legacy_email" : mode;
        verifyTarget = target == null ? "" : target;
        verifyCode = code == null ? "" : code;
        Log.i(TAG, "confirm page configured: mode=" + verifyMode
                + ", targetReady=" + !verifyTarget.trim().isEmpty()
                + ", codeReady=" + !verifyCode.trim().isEmpty());
    }

    public void confirmLogout() {
        if (confirming) {
            return;
        }
        confirming = true;
        // The dialog is created here but shown only in the observers' onSubscribe, so a request
        // that fails validation never shows it.
        LoadingDialog waitDialog = new LoadingDialog(AppManagerHolder.getAppManager().currentActivity(), 5);
        waitDialog.setTitleText(getApplication().getString(R.string.wait));
        waitDialog.setCancelable(false);
        // Mode strings are compared exactly; any other value, including a misspelt domestic mode,
        // goes to the legacy call.
        if ("domestic_phone".equals(verifyMode)
                || "domestic_email".equals(verifyMode)
                || "domestic_wechat".equals(verifyMode)) {
            confirmDomesticLogout(waitDialog);
        } else {
            confirmLegacyLogout(waitDialog);
        }
    }

    private void confirmDomesticLogout(LoadingDialog waitDialog) {
        String email = App.getInstance().user.getEmail();
        String token = App.getInstance().getToken();
        // WeChat mode reads verifyTarget as a numeric account id and ignores verifyCode, while the
        // phone and email modes need both target and code non-blank. For example, the target " 123
        // " parses to 123, but "abc" gives null and the request is skipped.
        boolean wechat = "domestic_wechat".equals(verifyMode);
        Long accountId = wechat ? parseAccountId(verifyTarget) : null;
        boolean invalidTarget = wechat ? accountId == null : isBlank(verifyTarget) || isBlank(verifyCode);
        // This branch must clear confirming itself, because no observer callbacks run to clear it.
        if (isBlank(email) || isBlank(token) || invalidTarget) {
            confirming = false;
            Log.w(TAG, "confirmAccountLogoff skipped: verification data missing");
            ToastUtils.showShort(R.string.operate_fail);
            return;
        }
        Observer<ResponseBody> observer = new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {
                waitDialog.show();
                Log.d(TAG, "confirmAccountLogoff request subscribed");
            }

            @Override
            public void onNext(ResponseBody body) {
                // Success needs CODE to be exactly "200" and resultStatus to be true; a missing
                // resultStatus counts as false, and any other result goes to showFailure.
                try {
                    JsonObject root = JsonParser.parseString(body.string()).getAsJsonObject();
                    String code = stringValue(root, "CODE");
                    boolean resultStatus = booleanValue(root, "resultStatus");
                    Log.i(TAG, "confirmAccountLogoff response: code=" + code + ", resultStatus=" + resultStatus);
                    if ("200".equals(code) && resultStatus) {
                        completeLogout();
                    } else {
                        showFailure(root);
                    }
                } catch (Exception e) {
                    Log.e(TAG, "confirmAccountLogoff response parse failed", e);
                    ToastUtils.showShort(R.string.operate_fail);
                }
            }

            // On error this callback clears the dialog and the flag itself, since onComplete does
            // not follow onError.
            @Override
            public void onError(Throwable e) {
                waitDialog.dismiss();
                confirming = false;
                Log.e(TAG, "confirmAccountLogoff request failed", e);
                ToastUtils.showShort(R.string.check_network);
            }

            @Override
            public void onComplete() {
                waitDialog.dismiss();
                confirming = false;
            }
        };
        if (wechat) {
            AccountNetControl.confirmAccountLogoffByWeChat(email, token, accountId, observer);
        } else if ("domestic_email".equals(verifyMode)) {
            AccountNetControl.confirmAccountLogoffByEmail(email, token, verifyTarget, verifyCode, observer);
        } else {
            AccountNetControl.confirmAccountLogoffByPhone(email, token, verifyTarget, verifyCode, observer);
        }
    }

    private void confirmLegacyLogout(LoadingDialog waitDialog) {
        String email = App.getInstance().user.getEmail();
        // The legacy reply counts as success on CODE "200" alone, without checking resultStatus.
        AccountNetControl.logoutUser(email, new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {
                waitDialog.show();
                Log.d(TAG, "legacy logout request subscribed");
            }

            @Override
            public void onNext(ResponseBody body) {
                try {
                    JsonObject root = JsonParser.parseString(body.string()).getAsJsonObject();
                    String code = stringValue(root, "CODE");
                    Log.i(TAG, "legacy logout response: code=" + code);
                    if ("200".equals(code)) {
                        completeLogout();
                    } else {
                        showFailure(root);
                    }
                } catch (Exception e) {
                    Log.e(TAG, "legacy logout response parse failed", e);
                    ToastUtils.showShort(R.string.operate_fail);
                }
            }

            @Override
            public void onError(Throwable e) {
                waitDialog.dismiss();
                confirming = false;
                Log.e(TAG, "legacy logout request failed", e);
                ToastUtils.showShort(R.string.check_network);
            }

            @Override
            public void onComplete() {
                waitDialog.dismiss();
                confirming = false;
            }
        });
    }

    /**
     * Sets the network id to 0 and saves it before logging out, then finishes the tracked
     * activities and launches the routed intent. NEW_TASK is required to start an activity from
     * the application context, and CLEAR_TASK makes the new activity the task's only root.
     */
    private void completeLogout() {
        ToastUtils.showShort(R.string.operate_suc);
        App.getInstance().networkId = 0;
        App.getInstance().saveNetworkId();
        App.getInstance().logout();
        AppManagerHolder appManager = AppManagerHolder.getAppManager();
        if (appManager.isActivity()) {
            appManager.finishAllActivity();
        }
        Intent intent = ActivityRouter.createIntent(getApplication());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        getApplication().startActivity(intent);
    }

    private static boolean isBlank(String value) {
        return value == null || value.trim().isEmpty();
    }

    /**
     * Trims before parsing. Null, non-numeric text and values outside the long range all give
     * null, which confirmDomesticLogout treats as an invalid target.
     */
    private static Long parseAccountId(String value) {
        try {
            return Long.parseLong(value == null ? "" : value.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * A verification-code failure, judged from CODE and respCode, gets a fixed message. Otherwise
     * the server's Message is shown, or a generic failure text when it is missing or blank.
     */
    private void showFailure(JsonObject root) {
        if (VerificationHelper.isVerificationCodeFailure(stringValue(root, "CODE"), stringValue(root, "respCode"))) {
            ToastUtils.showShort(R.string.phone_verify_invalid_or_expired);
            return;
        }
        String message = stringValue(root, "Message");
        ToastUtils.showShort(message.trim().isEmpty() ? getApplication().getString(R.string.operate_fail) : message);
    }

    /**
     * Returns "" for a null root, a missing key or a JSON null, so callers can compare and trim
     * without null checks; a nested object value makes getAsString throw, which the callers' catch
     * blocks absorb.
     */
    private static String stringValue(JsonObject root, String name) {
        JsonElement value = root == null ? null : root.get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    /**
     * Missing or null values read as false, and a JSON string "true" also reads as true because
     * getAsBoolean parses string primitives.
     */
    private static boolean booleanValue(JsonObject root, String name) {
        JsonElement value = root == null ? null : root.get(name);
        return value != null && !value.isJsonNull() && value.getAsBoolean();
    }

    //设置注销截止日期
    public void setDeadline(String deadline) {
        // The log records only whether the input was non-blank and whether formatting changed it,
        // never the date itself.
        String formatted = DeadlineFormatter.formatForDisplay(deadline);
        deadLine.set(formatted);
        Log.i(TAG, "deadline formatted: inputReady=" + !isBlank(deadline)
                + ", formatChanged=" + !formatted.equals(deadline));
    }
}
