/*
 * Converts the three HSI slider values into a 4-value packet and writes it to the given BLE
 * devices. After sending, it clears the CCT flag for the active effect slot on the parent
 * fragment. Display text starts at 210, 100, 50 and 4400, and this class never updates it.
 */
package soldafen.nginx.annularlight.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import java.util.ArrayList;

import me.goldze.mvvmhabit.base.BaseViewModel;

import soldafen.clj.fastble.data.BleDevice;
import soldafen.nginx.annularlight.fragment.PSMainControlFragment;

import org.jetbrains.annotations.NotNull;

import unnamed.BleDeviceControl;

public class PSHsiControlViewModel extends BaseViewModel {
    public PSMainControlFragment mainFragment;
    /**
     * Reused on every send, so concurrent calls would overwrite each other's values.
     */
    private int[] data = new int[4];

    public ObservableField<String> mHues = new ObservableField<>("210");
    public ObservableField<String> mSat = new ObservableField<>("100");
    public ObservableField<String> mBRR = new ObservableField<>("50");
    public ObservableField<String> mCCT = new ObservableField<>("4400");


    public PSHsiControlViewModel(@NonNull @NotNull Application application) {
        super(application);
    }


    //progress[0] 拆成低8位和高8位，progress[1]、progress[2] 乘以100后发送
    public void sendData(float[] progress, ArrayList<BleDevice> list) {
        // Example: progress[0] = 300 gives (300 << 8) >> 8 = 300 and (byte) 300 = 44, and data[1]
        // = 300 >> 8 = 1. A low byte of 128 or more stays negative once widened, so 200 gives -56.
        data[0] = (byte) ((((int) progress[0]) << 8) >> 8);
        data[1] = (byte) (((int) progress[0]) >> 8);
        // The fractions are scaled to whole numbers and truncated, so 0.5 sends 50 and 0.999 sends
        // 99.
        data[2] = (int) (progress[1] * 100);
        data[3] = (int) (progress[2] * 100);
        byte[] controlData = BleDeviceControl.getInstance().setRGBLightValue(0x86, 4, data);
        BleDeviceControl.getInstance().write(controlData, list);
        // mainFragment must be set before the first send, or this throws; isCustomEffectTwo
        // chooses whether slot 1 or slot 0 is cleared.
        if (mainFragment.isCustomEffectTwo) {
            mainFragment.isCCT[1] = false;
        } else {
            mainFragment.isCCT[0] = false;
        }

    }


}
