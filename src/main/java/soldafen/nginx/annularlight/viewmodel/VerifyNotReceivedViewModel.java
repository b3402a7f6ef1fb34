/*
 * Backs a page whose only state is a back command that finishes the page.
 */
package soldafen.nginx.annularlight.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import me.goldze.mvvmhabit.base.BaseViewModel;

import unnamed.BindingCommand;

public class VerifyNotReceivedViewModel extends BaseViewModel {
    public BindingCommand onBack = new BindingCommand(() -> finish());
    public VerifyNotReceivedViewModel(@NonNull Application application) {
        super(application);
    }


}
