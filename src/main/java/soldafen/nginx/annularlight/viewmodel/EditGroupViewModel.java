/*
 * Holds a confirm-button enabled flag and a group id that starts at 1.
 */
package soldafen.nginx.annularlight.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import me.goldze.mvvmhabit.base.BaseViewModel;

public class EditGroupViewModel extends BaseViewModel {


    /**
     * Static, so every instance shares this flag and it outlives any single screen.
     */
    public static ObservableField<Boolean> confirmClickable = new ObservableField<>(false);

    public int groupId = 1;

    public EditGroupViewModel(@NonNull Application application) {
        super(application);
    }
}
