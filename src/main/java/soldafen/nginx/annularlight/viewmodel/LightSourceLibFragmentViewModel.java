/*
 * Holds bound observable bounds for a light-source screen and formats a slider value centred on 50
 * for display.
 */
package soldafen.nginx.annularlight.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import me.goldze.mvvmhabit.base.BaseViewModel;

import soldafen.nginx.annularlight.fragment.RgbMainContrlFragment;

public class LightSourceLibFragmentViewModel extends BaseViewModel {
    /**
     * Starts at 32 to 56, with maxValueSeekBar equal to maxValue.
     */
    public ObservableField<Integer> minValue = new ObservableField<>(32);
    public ObservableField<Integer> maxValue = new ObservableField<>(56);
    public ObservableField<Integer> maxValueSeekBar = new ObservableField<>(56);
    public RgbMainContrlFragment mainFragment;

    public LightSourceLibFragmentViewModel(@NonNull Application application) {
        super(application);

    }

    /**
     * 获取绿色品红
     */
    public String getGmNum(int gm) {
        // Shifts the input so that 50 reads as zero: 75 gives "25", 50 gives "0", 30 gives "-20".
        gm = gm - 50;
        if (gm > 0) {

            return "" + gm;
        } else if (gm == 0) {

            return "0";
        } else {

            return "-" + (-gm);
        }

    }
}
