package soldafen.nginx.annularlight.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import me.goldze.mvvmhabit.base.BaseViewModel;

/**
 * 空页面的 ViewModel：the placeholder tab of a light without the mode has nothing to bind.
 */
public class NonelViewModel extends BaseViewModel {

    public NonelViewModel(@NonNull Application application) {
        super(application);
    }
}
