/*
 * Logout prompt page: back closes it, and confirming opens GetLogoutVerifyFragment in a container
 * activity, then closes this page.
 */
package soldafen.nginx.annularlight.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import me.goldze.mvvmhabit.base.BaseViewModel;

import soldafen.nginx.annularlight.fragment.GetLogoutVerifyFragment;

import unnamed.BindingCommand;

public class LogoutPromtViewModel extends BaseViewModel {
    public BindingCommand onBack = new BindingCommand(() -> finish());
    public BindingCommand confirmLogout = new BindingCommand(() -> {
        // The verify page is started before finish, so only the verify page stays open after
        // confirming.
        startContainerActivity(GetLogoutVerifyFragment.class.getCanonicalName());
        finish();
    });


    public LogoutPromtViewModel(@NonNull Application application) {
        super(application);
    }

}
