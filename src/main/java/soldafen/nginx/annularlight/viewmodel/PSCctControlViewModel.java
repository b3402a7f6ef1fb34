/*
 * Holds the state of the CCT control page: a single level in intNum, defaulting to 50, mirrored
 * into a CctDataBean, plus bindable bounds. The fragment sets the target devices and level, and
 * sendDataToMcu builds a packet from intNum and writes it to those devices. onPause copies the
 * current level into the bean, so the bean holds the last value even when the bound field was
 * changed directly.
 */
package soldafen.nginx.annularlight.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.blankj.utilcode.util.LogUtils;

import java.util.ArrayList;

import me.goldze.mvvmhabit.base.BaseViewModel;

import soldafen.clj.fastble.data.BleDevice;
import soldafen.nginx.annularlight.entity.CctDataBean;
import soldafen.nginx.annularlight.fragment.PSMainControlFragment;

import org.jetbrains.annotations.NotNull;

import unnamed.BleDeviceControl;

public class PSCctControlViewModel extends BaseViewModel {
    public PSMainControlFragment mainFragment;
    private String deviceMac;
    private ArrayList<BleDevice> currentDeviceList = new ArrayList<>();
    /**
     * Final field, so the view binds to one instance; change its value through setIntNum or the
     * field itself, never by replacing it.
     */
    private final ObservableField<Integer> intNum = new ObservableField<>(50);
    private CctDataBean cctDataBean = new CctDataBean();
    /**
     * Default bounds for the bound control; this class never reads or changes them.
     */
    public ObservableField<Integer> minValue = new ObservableField<>(32);
    public ObservableField<Integer> maxValue = new ObservableField<>(56);

    public PSCctControlViewModel(@NonNull @NotNull Application application) {
        super(application);
    }

    public CctDataBean getCctDataBean() {
        return cctDataBean;
    }

    public ObservableField<Integer> getIntNum() {
        return intNum;
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtils.e();
        // Changes made directly to the bound field reach the bean only at this point.
        cctDataBean.setINT_NUM(intNum.get());
    }

    @Override
    public void onStop() {
        super.onStop();
        LogUtils.e("OnStop");
    }


    public void sendDataToMcu() {
        // Sends to an empty list until setCurrentDeviceList is called; intNum must be non-null
        // here, as it would be after unboxing.
        byte[] controlData = BleDeviceControl.getInstance().setLightValue(0x82, 1, this.intNum.get());
        BleDeviceControl.getInstance().write(controlData, this.currentDeviceList);
    }

    public void sendData(float[] progress, ArrayList<BleDevice> list) {
    }


    public void setDeviceMac(String deviceMac) {
        this.deviceMac = deviceMac;
    }

    /**
     * Updates the bound field and the bean together, so they agree without waiting for onPause.
     */
    public void setIntNum(int intNum) {
        this.intNum.set(intNum);
        cctDataBean.setINT_NUM(intNum);
    }

    public void setCurrentDeviceList(ArrayList<BleDevice> currentDeviceList) {
        // Keeps the caller's list itself, so later changes to that list change the targets of
        // sendDataToMcu.
        this.currentDeviceList = currentDeviceList;
    }
}
