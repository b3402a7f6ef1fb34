/*
 * View model with no state or behaviour of its own beyond passing the Application to
 * BaseViewModel.
 */
package soldafen.nginx.annularlight.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import me.goldze.mvvmhabit.base.BaseViewModel;

public class AiPictureAndVideoDisPlayViewModel extends BaseViewModel {
    public AiPictureAndVideoDisPlayViewModel(@NonNull Application application) {
        super(application);
    }
}
