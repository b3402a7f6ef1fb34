/*
 * Runs a colour test screen that writes raw light-value packets to App's mDevice over BLE.
 * onCreate sets red, green and blue to 100 and builds a test packet. Bn_test sends that packet,
 * and each plus or minus command steps one channel by 1 within 0 to 100 and sends the new level
 * through setData. The commands depend on onCreate having run, since the observables and the
 * packet are created there. Write failures are ignored.
 */
package soldafen.nginx.annularlight.viewmodel;

import android.app.Application;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableInt;

import me.goldze.mvvmhabit.base.BaseViewModel;

import soldafen.clj.fastble.exception.BleException;
import soldafen.nginx.annularlight.App;

import soldafen.clj.fastble.BleManager;
import com.blankj.utilcode.util.ToastUtils;
import unnamed.BindingCommand;
import soldafen.clj.fastble.callback.BleWriteCallback;
import unnamed.BleDeviceControl;

public class GLTestViewModel extends BaseViewModel {
    /**
     * Channel levels kept within 0 to 100 by the step commands; null until onCreate.
     */
    public ObservableInt mRed;
    public ObservableInt mGreen;
    public ObservableInt mBlue;
    public BindingCommand Bn_test;
    public BindingCommand Bn_r1;
    public BindingCommand Bn_r0;
    public BindingCommand Bn_g1;
    public BindingCommand Bn_g0;
    public BindingCommand Bn_b1;
    public BindingCommand Bn_b0;

    private byte[] byteTest;

    public GLTestViewModel(@NonNull Application application) {
        super(application);
        // Sends the test packet built in onCreate to the same characteristic setData uses; the
        // toast appears only when the write succeeds.
        Bn_test = new BindingCommand<>(() -> {
            BleManager.getInstance().write(
                    App.getInstance().mDevice,
                    "69400001-B5A3-F393-E0A9-E50E24DCCA99",
                    "69400002-B5A3-F393-E0A9-E50E24DCCA99",
                    byteTest,
                    new BleWriteCallback() {

                        @Override
                        public void onWriteSuccess(int current, int total, byte[] justWrite) {
                            Log.d("data", "onWriteSuccess:");
                            ToastUtils.showLong("测试模式");
                        }

                        @Override
                        public void onWriteFailure(BleException exception) {
                        }
                    });


        });


        // At 100 a press changes nothing and sends nothing; e.g. red at 99 becomes 100 and sends
        // setData(0xf6, 100).
        Bn_r1 = new BindingCommand<>(() -> {
            if (mRed.get() < 100) {
                mRed.set(mRed.get() + 1);
                setData(0xf6, mRed.get());
            }
        });
        // Lower bound: at 0 the press is ignored; otherwise the reduced red level is sent to
        // register 0xf6.
        Bn_r0 = new BindingCommand<>(() -> {
            if (mRed.get() > 0) {
                mRed.set(mRed.get() - 1);
                setData(0xf6, mRed.get());
            }
        });
        // Green steps up the same way and writes to register 0xf7.
        Bn_g1 = new BindingCommand<>(() -> {
            if (mGreen.get() < 100) {
                mGreen.set(mGreen.get() + 1);
                setData(0xf7, mGreen.get());
            }
        });
        Bn_g0 = new BindingCommand<>(() -> {
            if (mGreen.get() > 0) {
                mGreen.set(mGreen.get() - 1);
                setData(0xf7, mGreen.get());

            }
        });
        // Blue steps up the same way and writes to register 0xf8.
        Bn_b1 = new BindingCommand<>(() -> {
            if (mBlue.get() < 100) {
                mBlue.set(mBlue.get() + 1);

                setData(0xf8, mBlue.get());
            }
        });
        Bn_b0 = new BindingCommand<>(() -> {
            if (mBlue.get() > 0) {
                mBlue.set(mBlue.get() - 1);
                setData(0xf8, mBlue.get());

            }
        });

    }

    @Override
    public void onCreate() {
        super.onCreate();
        // All channels start at 100, so at first only the decrease commands send anything.
        mRed = new ObservableInt(100);
        mGreen = new ObservableInt(100);
        mBlue = new ObservableInt(100);
        // Built once here and reused by every Bn_test press.
        byteTest = BleDeviceControl.getInstance().setLightValue(0xF0, 0x01, 0xAA);
    }

    /**
     * Builds a packet with setLightValue(register, 0x01, data) and writes it to App's mDevice; the
     * result is only logged. Red, green and blue use registers 0xf6, 0xf7 and 0xf8.
     */
    public void setData(int register, int data) {
        byte[] datas = BleDeviceControl.getInstance().setLightValue(register, 0x01, data);
        BleManager.getInstance().write(
                App.getInstance().mDevice,
                "69400001-B5A3-F393-E0A9-E50E24DCCA99",
                "69400002-B5A3-F393-E0A9-E50E24DCCA99",
                datas,
                new BleWriteCallback() {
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
