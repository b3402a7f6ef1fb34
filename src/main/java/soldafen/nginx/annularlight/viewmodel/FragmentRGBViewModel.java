/*
 * Holds only a main control fragment reference, assigned by its owner after construction; it adds
 * no behavior to BaseViewModel.
 */
package soldafen.nginx.annularlight.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import me.goldze.mvvmhabit.base.BaseViewModel;

import soldafen.nginx.annularlight.fragment.RgbMainContrlFragment;

/**
 * 多色彩调节
 */
public class FragmentRGBViewModel extends BaseViewModel {
    public FragmentRGBViewModel(@NonNull Application application) {
        super(application);
    }
    public RgbMainContrlFragment mainFragment;
}
