/*
 * Backs a change-password screen: three bound text fields hold the old, new and repeated password,
 * and the change command checks them in a fixed order before calling modifyPwd. The old entry must
 * match the password cached on the app's user object, all three must pass the length check, the
 * two new entries must match, and the new one must pass isValidPassword. The first failed check
 * shows its message through errorInfo and clearErrorVisibility and stops. After a server success,
 * the new password goes into the "annular" preferences and the cached user, and the screen closes.
 */
package soldafen.nginx.annularlight.viewmodel;

import android.app.Application;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import java.util.HashMap;
import java.util.Map;

import me.goldze.mvvmhabit.base.BaseViewModel;

import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.activity.VerifyActivity;
import soldafen.nginx.annularlight.httpservice.HttpDataSourceImpl;

import unnamed.AccountValidator;
import unnamed.AppRepository;
import unnamed.BindingCommand;
import unnamed.SchedulerUtils;
import unnamed.SpUtils2;
import com.blankj.utilcode.util.ToastUtils;

public class ModifyPwdViewModel extends BaseViewModel {

    public ObservableField<String> oldpassword = new ObservableField<>("");
    public ObservableField<String> password = new ObservableField<>("");
    public ObservableField<String> checkpassword = new ObservableField<>("");
    public ObservableField<String> errorInfo = new ObservableField<>("");//显示错误信息
    /**
     * Starts INVISIBLE; each change attempt first sets it to GONE, and a failed check sets it to
     * VISIBLE.
     */
    public ObservableInt clearErrorVisibility = new ObservableInt(View.INVISIBLE);//隐藏错误信息

    public BindingCommand mChangePwd;
    public BindingCommand forgetClick;
    public BindingCommand onBack;

    public ModifyPwdViewModel(@NonNull Application application, AppRepository appRepository) {
        super(application, appRepository);

        mChangePwd = new BindingCommand<>(() -> {
            // Clearing the previous message first means an attempt that passes every check leaves
            // no stale error on screen.
            errorInfo.set("");
            clearErrorVisibility.set(View.GONE);
            if (!oldpassword.get().equals(App.getInstance().user.getPwd())) {
                clearErrorVisibility.set(View.VISIBLE);
                errorInfo.set(getApplication().getString(R.string.pwd_incorrect));
                return;
            }
            // The length check also covers the old entry, which already matched, so a wrong length
            // in any of the three fields gives the pwd_length message.
            if (AccountValidator.hasValidPasswordLength(oldpassword.get())&&AccountValidator.hasValidPasswordLength(password.get())
                    &&AccountValidator.hasValidPasswordLength(checkpassword.get())){
                // Runs before the format check, so mismatched entries report pwds_uni even if
                // neither would pass isValidPassword.
                if (!password.get().equals(checkpassword.get())) {
                    clearErrorVisibility.set(View.VISIBLE);
                    errorInfo.set(getApplication().getString(R.string.pwds_uni));
                    return;
                }
                if (!AccountValidator.isValidPassword(password.get())) {
                    clearErrorVisibility.set(View.VISIBLE);
                    errorInfo.set(getApplication().getString(R.string.letter_number));
                    return;
                }
                modifyPwd();
            } else {
                clearErrorVisibility.set(View.VISIBLE);
                errorInfo.set(getApplication().getString(R.string.pwd_length));
            }

        });
        forgetClick = new BindingCommand<>(() -> {
            Bundle bundle = new Bundle();
            // The "from" extra set to "resetPwd" is the only data passed to VerifyActivity.
            bundle.putString("from", "resetPwd");
            startActivity(VerifyActivity.class, bundle);
        });


        onBack = new BindingCommand<>(this::finish);
    }

    /**
     * Reached only after every check in mChangePwd passes, so checkpassword here equals password.
     */
    private void modifyPwd() {

        Map<String, String> map = new HashMap<>();
        map.put("emailName", App.getInstance().user.getEmail());
        map.put("OldPwd", oldpassword.get());
        map.put("NewPwd", checkpassword.get());


        addSubscribe(HttpDataSourceImpl.getInstance().userChangePwd(map)
                .compose(SchedulerUtils.schedulersTransformer())
                .subscribe(response -> {
                    // Local state changes only in the success branch, so a failed request leaves
                    // the stored and cached password as they were, and the next attempt still
                    // checks against the old one.
                    SpUtils2.getInstance("annular").put("PWD", checkpassword.get());
                    App.getInstance().user.setPwd(checkpassword.get());
                    ToastUtils.showShort(R.string.reset_succes);
                    onBackPressed();
                }, throwable -> {
                    // Every error gets the same check_network toast, and the screen stays open
                    // with the fields as typed.
                    ToastUtils.showShort(R.string.check_network);
                }));
    }
}
