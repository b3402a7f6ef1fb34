/*
 * Holds three observable integers, starting at 32, 56 and 56, for binding, together with a
 * reference to an RgbMainContrlFragment.
 */
package soldafen.nginx.annularlight.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import java.util.ArrayList;

import me.goldze.mvvmhabit.base.BaseViewModel;

import soldafen.clj.fastble.data.BleDevice;
import soldafen.nginx.annularlight.fragment.RgbMainContrlFragment;

public class CctContrlViewModel extends BaseViewModel {
    public ObservableField<Integer> minValue = new ObservableField<>(32);
    /**
     * maxValue and maxValueSeekBar start equal, but nothing in this class keeps them in step
     * afterwards.
     */
    public ObservableField<Integer> maxValue = new ObservableField<>(56);
    public ObservableField<Integer> maxValueSeekBar = new ObservableField<>(56);
    public RgbMainContrlFragment mainFragment;

    public CctContrlViewModel(@NonNull Application application) {
        super(application);
    }

    //发送数据
    public void sendData(float[] floatdata, ArrayList<BleDevice> deviceName) {

    }
}
