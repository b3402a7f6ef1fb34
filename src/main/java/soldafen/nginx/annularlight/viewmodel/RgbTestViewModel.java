/*
 * Drives a test screen that sends single-value light commands over BLE to App's current device.
 * Two commands write the prebuilt test and reset frames, and eight step commands move red, green,
 * blue and brightness values by one within 0 to 100. Each step changes its ObservableInt first,
 * then builds a frame with BleDeviceControl.setLightValue from that colour's code and the new
 * value, and writes it to the same service and characteristic. onCreate must run before any
 * command fires, because the observables and both fixed frames are only created there.
 */
package soldafen.nginx.annularlight.viewmodel;

import android.app.Application;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableInt;

import me.goldze.mvvmhabit.base.BaseViewModel;

import soldafen.clj.fastble.exception.BleException;
import soldafen.nginx.annularlight.App;

import unnamed.BindingCommand;
import soldafen.clj.fastble.BleManager;
import unnamed.BleDeviceControl;
import com.blankj.utilcode.util.ToastUtils;
import soldafen.clj.fastble.callback.BleWriteCallback;

/**
 * -RGB灯测试
 */

public class RgbTestViewModel extends BaseViewModel {
    public RgbTestViewModel(@NonNull Application application) {
        super(application);
    }
    /**
     * Test frame, built once in onCreate from code 0xf0 and value 0xaa; sent by Bn_test.
     */
    private byte[] byteTest;
    /**
     * Reset frame, built once in onCreate from code 0xf5 and value 0xcc; sent by Bn_rest.
     */
    private byte[] byteRest;
    /**
     * Bound values for the step commands; null until onCreate, then each increase only runs below
     * 100 and each decrease only above 0.
     */
    public ObservableInt mRed;
    public ObservableInt mGreen;
    public ObservableInt mBlue;
    public ObservableInt mBrr;
    //测试
    public BindingCommand Bn_test = new BindingCommand<>(() -> {
        // 发送测试模式
        BleManager.getInstance().write(App.getInstance().mDevice,
                "69400001-B5A3-F393-E0A9-E50E24DCCA99",
                "69400002-B5A3-F393-E0A9-E50E24DCCA99",
                byteTest, new BleWriteCallback() {
                    @Override
                    public void onWriteSuccess(int current, int total, byte[] justWrite) {
                        Log.d("data", "onWriteSuccess:");
                        // Only the local values are reset; no frame is written for them, so the
                        // new numbers are not sent to the light by this step.
                        restRBG();
                        ToastUtils.showLong("测试模式");
                    }

                    @Override
                    public void onWriteFailure(BleException exception) {

                    }
                });
    });

    public BindingCommand Bn_rest = new BindingCommand<>(() -> {
        // 复位
        BleManager.getInstance().write(App.getInstance().mDevice,
                "69400001-B5A3-F393-E0A9-E50E24DCCA99",
                "69400002-B5A3-F393-E0A9-E50E24DCCA99",
                byteRest, new BleWriteCallback() {
                    @Override
                    public void onWriteSuccess(int current, int total, byte[] justWrite) {
                        Log.d("data", "onWriteSuccess:");
                        restRBG();
                        ToastUtils.showLong("复位！！");
                    }

                    @Override
                    public void onWriteFailure(BleException exception) {

                    }
                });
    });
    /**
     * Example: with mRed at 99 this sets 100 and sends setData(0xf1, 100); at 100 the guard skips
     * both the change and the write.
     */
    public BindingCommand Bn_r1 = new BindingCommand<>(() -> {
        if (mRed.get() < 100) {
            mRed.set(mRed.get() + 1);
            setData(0xf1, mRed.get());
        }
    });
    /**
     * Mirror of Bn_r1: at 0 nothing changes or is sent, otherwise the value drops by one and the
     * new value is written.
     */
    public BindingCommand Bn_r0 = new BindingCommand<>(() -> {
        if (mRed.get() > 0) {
            mRed.set(mRed.get() - 1);
            setData(0xf1, mRed.get());
        }
    });
    /**
     * Same pattern as red, with code 0xf2.
     */
    public BindingCommand Bn_g1 = new BindingCommand<>(() -> {
        if (mGreen.get() < 100) {
            mGreen.set(mGreen.get() + 1);
            setData(0xf2, mGreen.get());
        }
    });
    public BindingCommand Bn_g0 = new BindingCommand<>(() -> {
        if (mGreen.get() > 0) {
            mGreen.set(mGreen.get() - 1);
            setData(0xf2, mGreen.get());
        }
    });
    /**
     * Same pattern as red, with code 0xf3.
     */
    public BindingCommand Bn_b1 = new BindingCommand<>(() -> {
        if (mBlue.get() < 100) {
            mBlue.set(mBlue.get() + 1);
            setData(0xf3, mBlue.get());
        }
    });
    public BindingCommand Bn_b0 = new BindingCommand<>(() -> {
        if (mBlue.get() > 0) {
            mBlue.set(mBlue.get() - 1);
            setData(0xf3, mBlue.get());
        }
    });

    /**
     * Same pattern as red, with code 0xf4; restRBG puts this value at 1, not 50.
     */
    public BindingCommand Bn_brr1 = new BindingCommand<>(() -> {
        if (mBrr.get() < 100) {
            mBrr.set(mBrr.get() + 1);
            setData(0xf4, mBrr.get());
        }
    });
    public BindingCommand Bn_brr0 = new BindingCommand<>(() -> {
        if (mBrr.get() > 0) {
            mBrr.set(mBrr.get() - 1);
            setData(0xf4, mBrr.get());
        }
    });

    /**
     * Local values used after a successful test or reset write: 50 for each colour and 1 for
     * brightness.
     */
    private void restRBG() {
        mRed.set(50);
        mGreen.set(50);
        mBlue.set(50);
        mBrr.set(1);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // All four start at 100, so the increase commands do nothing until a decrease has run.
        mRed = new ObservableInt(100);
        mGreen = new ObservableInt(100);
        mBlue = new ObservableInt(100);
        mBrr = new ObservableInt(100);
        // Both fixed frames use 1 as the middle argument, the same one every setData call passes.
        byteTest = BleDeviceControl.getInstance().setLightValue(0xf0, 1, 0xaa);
        byteRest = BleDeviceControl.getInstance().setLightValue(0xf5, 1, 0xcc);
    }

    /**
     * Callers change their observable before calling this, so the bound value moves even when the
     * write fails; success is only logged.
     */
    public void setData(int ch, int num) {
        byte[] b1 = BleDeviceControl.getInstance().setLightValue(ch, 1, num);
        BleManager.getInstance().write(App.getInstance().mDevice,
                "69400001-B5A3-F393-E0A9-E50E24DCCA99",
                "69400002-B5A3-F393-E0A9-E50E24DCCA99",
                b1, new BleWriteCallback() {
                    @Override
                    public void onWriteSuccess(int current, int total, byte[] justWrite) {
                        Log.d("data", "onWriteSuccess:");
                    }

                    @Override
                    public void onWriteFailure(BleException exception) {
                    }
                });
    }
}
