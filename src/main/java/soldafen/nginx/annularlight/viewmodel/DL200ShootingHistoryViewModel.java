package soldafen.nginx.annularlight.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import me.goldze.mvvmhabit.base.BaseViewModel;

/**
 * 拍摄记录页的 ViewModel：the list is read and shown by the page; nothing is bound here.
 */
public class DL200ShootingHistoryViewModel extends BaseViewModel {

    public DL200ShootingHistoryViewModel(@NonNull Application application) {
        super(application);
    }
}
