package soldafen.nginx.annularlight.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import me.goldze.mvvmhabit.base.BaseViewModel;

/**
 * 收藏页（DL200 实时/延时预设）的 ViewModel：the page itself holds no state; its two tabs have their own.
 */
public class DL200FavoritesViewModel extends BaseViewModel {

    public DL200FavoritesViewModel(@NonNull Application application) {
        super(application);
    }
}
