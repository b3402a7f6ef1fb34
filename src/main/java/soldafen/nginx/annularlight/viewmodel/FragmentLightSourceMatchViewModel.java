/*
 * Holds state for a light-source matching screen: an observable minimum of 32, a maximum of 56, a
 * separate seek-bar maximum also starting at 56, and a main control fragment reference assigned
 * from outside.
 */
package soldafen.nginx.annularlight.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import me.goldze.mvvmhabit.base.BaseViewModel;

import soldafen.nginx.annularlight.fragment.RgbMainContrlFragment;

public class FragmentLightSourceMatchViewModel extends BaseViewModel {
    public FragmentLightSourceMatchViewModel(@NonNull Application application) {
        super(application);
    }
    public RgbMainContrlFragment mainFragment;
    public ObservableField<Integer> minValue = new ObservableField(32);

    public ObservableField<Integer> maxValue = new ObservableField(56);

    public ObservableField<Integer> maxValueSeekBar = new ObservableField(56);


}
