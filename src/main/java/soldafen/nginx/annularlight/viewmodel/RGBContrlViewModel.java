/*
 * Holds the hue, saturation, brightness and colour temperature display strings for an RGB control
 * screen, and encodes an HSV colour into a four-value command with code 0x86 written to the given
 * BLE devices. After sending, it clears the CCT flag for whichever custom effect the fragment has
 * active.
 */
package soldafen.nginx.annularlight.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import java.util.ArrayList;

import me.goldze.mvvmhabit.base.BaseViewModel;

import soldafen.clj.fastble.data.BleDevice;
import soldafen.nginx.annularlight.fragment.RgbMainContrlFragment;

import unnamed.BleDeviceControl;

public class RGBContrlViewModel extends BaseViewModel {

    public RgbMainContrlFragment mainFragment;
    private int[] data = new int[4];
    public ObservableField<String> mHues;
    public ObservableField<String> mSat;
    public ObservableField<String> mBRR;
    public ObservableField<String> mCCT;


    public RGBContrlViewModel(@NonNull Application application) {
        super(application);
        mHues = new ObservableField<>("210");
        mSat = new ObservableField<>("100");
        mBRR = new ObservableField<>("50");
        mCCT = new ObservableField<>("4400");
    }


    // Hue is sent as low and high byte, saturation and value as percentages.
    public void sendData(float[] hsv, ArrayList<BleDevice> devices) {
        // For hue 300: (byte)300 is 44 and 300 >> 8 is 1, and 1 * 256 + 44 gives back 300;
        // saturation 0.75 becomes 75.
        data[0] = (byte) ((int) hsv[0] << 8 >> 8);
        data[1] = (byte) ((int) hsv[0] >> 8);
        data[2] = (int) (hsv[1] * 100);
        data[3] = (int) (hsv[2] * 100);
        byte[] cmd = BleDeviceControl.getInstance().setRGBLightValue(0x86, 4, data);
        BleDeviceControl.getInstance().write(cmd, devices);

        // mainFragment must be assigned before sendData is called; it is read here after the
        // command has been written.
        if (mainFragment.isCustomEffectTwo) {
            mainFragment.isCCT[1] = false;
        }else {
            mainFragment.isCCT[0] = false;
        }
    }
}
