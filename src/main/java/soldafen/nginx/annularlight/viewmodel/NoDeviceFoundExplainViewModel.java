/*
 * A view model whose only behavior is the onBack binding command, which forwards a click to the
 * base class's onBackPressed.
 */
package soldafen.nginx.annularlight.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import me.goldze.mvvmhabit.base.BaseViewModel;

import unnamed.BindingCommand;

public class NoDeviceFoundExplainViewModel extends BaseViewModel {
    public BindingCommand onBack = new BindingCommand(() -> {
        onBackPressed();
    });


    public NoDeviceFoundExplainViewModel(@NonNull Application application) {
        super(application);
    }

}
