/*
 * Supplies a photo path, a file name and a storage folder for saving images, plus finish and
 * pop-up commands.
 */
package soldafen.nginx.annularlight.viewmodel;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import java.io.File;

import me.goldze.mvvmhabit.base.BaseViewModel;

import soldafen.nginx.annularlight.App;

import unnamed.SingleLiveEvent;
import unnamed.BindingCommand;

public class PicShowViewModel extends BaseViewModel {
    /**
     * Read once when the view model is built; later changes to the user's photo path do not reach
     * it.
     */
    public ObservableField<String> photoPath = new ObservableField<>(App.getInstance().user.getPhotoPath());
    public PicShowViewModel(@NonNull Application application) {
        super(application);
    }
    public String getChildName() {
        // Milliseconds plus .png, so 1234 gives 1234.png; two calls in the same millisecond give
        // the same name.
        return System.currentTimeMillis() + ".png";
    }
    public String getFileRoot(Context context) {
        // getExternalFilesDir returns null when shared storage is unavailable; internal files are
        // used then.
        File external = context.getExternalFilesDir("images");
        if (external != null) {
            return external.getAbsolutePath();
        } else {
            return context.getFilesDir().getAbsolutePath();
        }
    }
    public BindingCommand onFinish = new BindingCommand(this::finish);
    public BindingCommand onShowPop = new BindingCommand<>(() -> this.mShowPop.call());
    public SingleLiveEvent mShowPop = new SingleLiveEvent();
}
