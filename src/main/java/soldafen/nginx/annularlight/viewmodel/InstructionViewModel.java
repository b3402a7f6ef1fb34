package soldafen.nginx.annularlight.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import me.goldze.mvvmhabit.base.BaseViewModel;

/**
 * 说明书页的 ViewModel：the page shows a web document and binds nothing.
 */
public class InstructionViewModel extends BaseViewModel {

    public InstructionViewModel(@NonNull Application application) {
        super(application);
    }
}
