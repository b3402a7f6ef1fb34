/*
 * Adds no state or behavior to BaseViewModel; it only passes the Application to the base
 * constructor.
 */
package soldafen.nginx.annularlight.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import me.goldze.mvvmhabit.base.BaseViewModel;

public class ERFavoritesViewModel extends BaseViewModel {
    public ERFavoritesViewModel(@NonNull Application application) {
        super(application);
    }
}
