/*
 * Backs a permission screen with a back command and a confirm-clickable flag.
 */
package soldafen.nginx.annularlight.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import me.goldze.mvvmhabit.base.BaseViewModel;

import unnamed.BindingCommand;

public class PermissonViewModel extends BaseViewModel {
    /**
     * Static, so all instances and any caller share one flag; it starts false.
     */
    public static ObservableField<Boolean> confirmClickable = new ObservableField<>(false);

    public BindingCommand onBackClick = new BindingCommand(() -> finish());
    public PermissonViewModel(@NonNull Application application) {
        super(application);
    }
}
