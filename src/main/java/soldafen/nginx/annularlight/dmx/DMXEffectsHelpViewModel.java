/*
 * Screen model for the DMX effects help page; its only action, backClick, closes the page through
 * the base class's back handling.
 */
package soldafen.nginx.annularlight.dmx;

import android.app.Application;

import androidx.annotation.NonNull;

import me.goldze.mvvmhabit.base.BaseViewModel;

import unnamed.BindingCommand;

public class DMXEffectsHelpViewModel extends BaseViewModel {
    public DMXEffectsHelpViewModel(@NonNull Application application) {
        super(application);
    }

    public BindingCommand backClick = new BindingCommand(() -> {
        onBackPressed();
    });
}
