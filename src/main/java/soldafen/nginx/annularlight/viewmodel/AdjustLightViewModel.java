/*
 * Tracks which connected lights sit on which of eight numbered channel buttons, and which lights
 * receive power, iBrr and iCct commands. initData gathers the tracked lights and asks each for
 * notifications. Each 5-byte notification either moves a light to a channel, clears its channel,
 * or reports its power state, and the handlers recolour and reselect the button array given
 * through setButtons. Button commands rebuild the selection list that setValues and Bn_Switch
 * write to. An RxBus subscription clears the channel of a disconnected light, and onStop saves the
 * last values locally and posts them to a server.
 */
package soldafen.nginx.annularlight.viewmodel;

import android.app.Application;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.youth.banner.WeakHandler;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.goldze.mvvmhabit.base.BaseViewModel;

import soldafen.clj.fastble.data.BleDevice;
import soldafen.clj.fastble.exception.BleException;
import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.entity.CctDataBean;
import soldafen.nginx.annularlight.utils.OKHttpUtils;

import soldafen.clj.fastble.BleManager;
import unnamed.SoldafenDevice;
import unnamed.RxBus;
import soldafen.clj.fastble.callback.BleNotifyCallback;
import unnamed.SingleLiveEvent;
import unnamed.DisposableManager2;
import unnamed.BindingCommand;
import com.blankj.utilcode.util.ConvertUtils;
import unnamed.DataSyncUtils2;
import unnamed.BeanJsonConverter;
import unnamed.BleDeviceControl;

public class AdjustLightViewModel extends BaseViewModel {

    /**
     * Kept so removeRxBus can pass the same subscription to DisposableManager2.remove; it stays
     * null until registerRxBus runs.
     */
    private Disposable mSubscription;

    private static final String TAG = "AdjustLightViewModel";
    //保存当前所有聚焦的灯
    public ArrayList<BleDevice> mCurrentSelcetDevices = new ArrayList<>();
    //保存所有连接的灯
    private ArrayList<BleDevice> mTotlaPassDevices = new ArrayList<>();

    /**
     * Runs the delayed writes from initData and setValues; removeRxBus drops any that are still
     * pending.
     */
    private final WeakHandler handler = new WeakHandler();
    /**
     * saveDevice stores these two fields, but setValues does not assign them, so callers must keep
     * them in step with what they send.
     */
    public int iBrr = 50;
    public int iCct = 44;
    /**
     * Index n-1 is the button for pass id n (1 to 8) and index 8 is the all button. Every handler
     * indexes this array, so setButtons must run before any notification or click.
     */
    private TextView[] textViews;
    /**
     * When true while isLight is true, the next Bn_Switch call only clears this flag and writes
     * nothing.
     */
    public boolean isFirst;
    public List<SoldafenDevice> soldafenRightDevices;
    //控制点灯和关灯
    public SingleLiveEvent<Boolean> mSwitchEvent = new SingleLiveEvent<>();
    //是否是亮灯
    public boolean isLight;

    /**
     * Bn_Collect and Bn_Auto only fire these so the view can react.
     */
    public SingleLiveEvent<Boolean> mBn_CollectEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Boolean> mBn_AutoEvent = new SingleLiveEvent<>();

    public AdjustLightViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Subscribes once per light tracked at call time, so lights appended later by setLightPass get
     * no subscription here. Each callback captures its own passdevice, which tells the handlers
     * which light sent the frame.
     */
    private void read() {
        for (BleDevice passdevice : mTotlaPassDevices) {
            BleManager.getInstance().notify(passdevice, "69400001-B5A3-F393-E0A9-E50E24DCCA99", "69400003-B5A3-F393-E0A9-E50E24DCCA99", new BleNotifyCallback() {
                        @Override
                        public void onCharacteristicChanged(byte[] data) {

                            Log.e(TAG, "onCharacteristicChanged: " + ConvertUtils.bytes2HexString(data));
                            // Only 5-byte frames are handled: byte 1 picks the kind and byte 3 the
                            // value. Kind 1 with value 3 moves this light to channel 3, kind 1
                            // with 0 clears its channel, and kind 2 sets isLight true for 1 or
                            // false for 2. Any other frame is ignored.
                            if (data.length == 5) {
                                if (data[1] == 1) {
                                    if (data[3] != 0) {
                                        setLightPass(data, passdevice);
                                    } else {
                                        setCurrentLight(passdevice);
                                    }
                                } else if (data[1] == 2) {
                                    if (data[3] == 1) {
                                        setmBn_Switch(true);
                                    } else if (data[3] == 2) {
                                        setmBn_Switch(false);
                                    }
                                }
                            }
                        }

                        @Override
                        public void onNotifyFailure(BleException exception) {
                            Log.d("data", "LightonNotifyFailure:");
                        }

                        @Override
                        public void onNotifySuccess() {
                            Log.d("data", "LightonNotifySuccess:");
                        }
                    });
        }

    }

    /**
     * Moves a light to a new pass id and redraws the buttons. Example: the main device moves from
     * 2 to 5. Button 2 is deselected and disabled, the stored id becomes 5, button 5 is enabled
     * and selected, and the selection is rebuilt from every light on 5. An unknown light is simply
     * appended with its new id.
     */
    private void setLightPass(byte[] data, BleDevice device) {
        Log.d("data", "onCharacteristicChanged:" + data[3]);
        // Ids above 8 would index past the channel buttons.
        if (data[3] > 8) return;
        int oldPassId = 0;
        boolean isSelectPassIsChanged = false;
        //已保存的设备不为空的时候
        if (mTotlaPassDevices.size() != 0) {
            boolean isHasDevice = false;
            //遍历存储设备的数量查找设备
            for (int i = 0; i < mTotlaPassDevices.size(); i++) {
                if (device.getKey().equals(mTotlaPassDevices.get(i).getKey())) {
                    oldPassId = mTotlaPassDevices.get(i).getPassId();
                    if (oldPassId != 0) {
                        if (textViews[oldPassId - 1].isSelected()) {
                            // Drops the light from the selection, but only while something else
                            // remains selected.
                            if (mCurrentSelcetDevices.size() > 1) {
                                mCurrentSelcetDevices.remove(device);
                            }
                            if (device.getMac().equals(App.getInstance().mDevice.getMac())) {
                                isSelectPassIsChanged = true;
                                textViews[oldPassId - 1].setSelected(false);
                            }
                        }
                        textViews[oldPassId - 1].setBackgroundResource(R.drawable.selector_minbutton);
                        textViews[oldPassId - 1].setEnabled(false);
                    }
                    //更新passid
                    mTotlaPassDevices.get(i).setPassId(data[3]);
                    // This runs after the passId update, so the moved light is grouped under its
                    // new channel while the main device's channel is reselected.
                    if (!device.getMac().equals(App.getInstance().mDevice.getMac())) {
                        for (BleDevice totlaPassDevice : mTotlaPassDevices) {//重新选中当前主设备所在的通道
                            if (App.getInstance().mDevice.getMac().equals(totlaPassDevice.getMac())
                                    && totlaPassDevice.getPassId() != 0) {
                                setmCurrentSelcetDevices(totlaPassDevice.getPassId(), true);
                                break;
                            }
                        }
                    }
                    isHasDevice = true;
                    // If the new channel is the one selected, the moved light joins the current
                    // selection.
                    if (textViews[data[3] - 1].isSelected() && !mCurrentSelcetDevices.contains(mTotlaPassDevices.get(i))) {
                        mCurrentSelcetDevices.add(device);
                    }
                    break;
                }
            }
            //没有找到相应的设备进行存储
            if (!isHasDevice) {
                device.setPassId(data[3]);
                mTotlaPassDevices.add(device);
            }
        } else {
            device.setPassId(data[3]);
            mTotlaPassDevices.add(device);
        }
        // read() routes a zero value to setCurrentLight, so this branch always has a usable button
        // index there.
        if (data[3] != 0) {
            textViews[data[3] - 1].setBackgroundResource(R.drawable.selector_circle_borderpass);
            textViews[data[3] - 1].setEnabled(true);
            if (isSelectPassIsChanged) {
                textViews[data[3] - 1].setSelected(true);
            }
            // Any occupied channel makes the all button usable.
            textViews[8].setEnabled(true);
            // Re-enables every channel that still holds a light, undoing the greying above when
            // another light shares the old channel.
            for (BleDevice totlaPassDevice : mTotlaPassDevices) {
                if (totlaPassDevice.getPassId() != 0) {
                    textViews[totlaPassDevice.getPassId() - 1].setBackgroundResource(R.drawable.selector_circle_borderpass);
                    textViews[totlaPassDevice.getPassId() - 1].setEnabled(true);
                }
            }
            // Only when the main device itself moved: App's stored pass id is updated and the
            // selection follows it to the new channel.
            if (device.getMac().equals(App.getInstance().mDevice.getMac())) {
                App.getInstance().mDevice.setPassId(data[3]);
                setmCurrentSelcetDevices(data[3], true);
            }
        }


    }

    /**
     * Clears a light's pass id, both for a zero-channel frame and for a disconnect from the bus.
     * It drops the light from the selection and greys and disables its old button, deselecting it
     * if the light is the main device or no longer connected. It then re-enables the channels that
     * remain occupied. If nothing is left selected, the main device alone is selected so commands
     * still have a target.
     */
    private void setCurrentLight(BleDevice device) {
        int oldPassId = 0;
        for (BleDevice devicePass : mTotlaPassDevices) {
            if (device.getKey().equals(devicePass.getKey())) {
                oldPassId = devicePass.getPassId();
                devicePass.setPassId(0);
                break;
            }
        }
        if (mCurrentSelcetDevices.size() > 0) {
            mCurrentSelcetDevices.remove(device);
        }
        if (oldPassId != 0) {
            if (device.getMac().equals(App.getInstance().mDevice.getMac())) {
                if (textViews[oldPassId - 1].isSelected()) {
                    textViews[oldPassId - 1].setSelected(false);
                }
            }

            if (!BleManager.getInstance().isConnected(device)) {
                if (textViews[oldPassId - 1].isSelected()) {
                    textViews[oldPassId - 1].setSelected(false);
                }
            }
            textViews[oldPassId - 1].setBackgroundResource(R.drawable.selector_minbutton);
            textViews[oldPassId - 1].setEnabled(false);
        }

        // Clears the id on the passed object as well as on the tracked entry matched by key above.
        device.setPassId(0);
        for (BleDevice totlaPassDevice : mTotlaPassDevices) {
            if (totlaPassDevice.getPassId() != 0) {
                textViews[totlaPassDevice.getPassId() - 1].setBackgroundResource(R.drawable.selector_circle_borderpass);
                textViews[totlaPassDevice.getPassId() - 1].setEnabled(true);
            }
        }
        if (mCurrentSelcetDevices.size() == 0) {
            mCurrentSelcetDevices.add(App.getInstance().mDevice);
        }
    }

    /**
     * Saves the main device's isLight, iBrr and iCct to its SoldafenDevice record, then posts the
     * same values with the user's email and the device MAC. Both response callbacks are empty, so
     * the outcome is not acted on. Expects DataSyncUtils2 to find a record for the MAC and App to
     * hold a user.
     */
    private void saveDevice() {
        SoldafenDevice deviceByMac = DataSyncUtils2.getDeviceByMac(App.getInstance().mDevice.getMac());
        deviceByMac.setSwitchPower(isLight);
        // iBrr and iCct are stored together as the JSON of one CctDataBean.
        deviceByMac.setCct1(BeanJsonConverter.getCctBeanToJson(new CctDataBean(iBrr, iCct)));
        deviceByMac.save();
        HashMap<String, Object> map = new HashMap<>();
        map.put("emailName", App.getInstance().user.getEmail());
        map.put("deviceCode", App.getInstance().mDevice.getMac());
        map.put("BRR", iBrr + "");
        map.put("CCT", iCct + "");
        OKHttpUtils.build()
                .postOkHttp("https://app.vendor.example/appserver/Device/EditDevice", map).setCallback(new OKHttpUtils.ResponseCallback() {
            @Override
            public void onError(Exception e) {

            }

            @Override
            public void onResponse(String message) {

            }
        });
    }

    /**
     * soldafenRightDevices must be set first. Only lights in App's passdevices whose MAC matches a
     * saved device are tracked. The list is appended to here and is cleared in removeRxBus.
     */
    public void initData() {
        for (SoldafenDevice soldafenRightDevice : soldafenRightDevices) {
            for (BleDevice passdevice : App.getInstance().passdevices) {
                if (passdevice.getMac().equals(soldafenRightDevice.getDeviceMac())) {
                    mTotlaPassDevices.add(passdevice);
                }
            }
        }
        //开启监听
        read();
        //默认选中当前设备
        mCurrentSelcetDevices.add(App.getInstance().mDevice);
        // Queued 300 ms after read() requests notifications, and written to all tracked lights
        // rather than to the selection.
        byte[] cmd = BleDeviceControl.getInstance().setLightValue(132, 0, 0);
        handler.postDelayed(() -> BleDeviceControl.getInstance().write(cmd, mTotlaPassDevices), 300);
    }

    /**
     * Writes the first value at once and the second 120 ms later, then sets isLight. The delayed
     * write reads mCurrentSelcetDevices when it runs, so a selection change within those 120 ms
     * redirects it. Both ints are cast to byte, so 200 is passed as -56.
     */
    public void setValues(int brr, int cct) {
        byte[] brrCmd = BleDeviceControl.getInstance().setLightValue(130, 1, (byte) brr);
        BleDeviceControl.getInstance().write(brrCmd, mCurrentSelcetDevices);
        handler.postDelayed(() -> {
            byte[] cctCmd = BleDeviceControl.getInstance().setLightValue(131, 1, (byte) cct);
            BleDeviceControl.getInstance().write(cctCmd, mCurrentSelcetDevices);
        }, 120);
        isLight = true;
    }

    //按钮按下的监听 序号从1开始
    public void Bn_One(View view) {
        textViews[0].setSelected(!textViews[0].isSelected());
        setmCurrentSelcetDevices(1, textViews[0].isSelected());
    }

    //按钮按下的监听
    private void setmCurrentSelcetDevices(int pass, boolean selected) {
        mCurrentSelcetDevices.clear();
        for (TextView textView : textViews)
            textView.setSelected(false);
        if (selected) {
            for (BleDevice passdevice : mTotlaPassDevices) {
                if (passdevice.getPassId() == pass)
                    mCurrentSelcetDevices.add(passdevice);
            }
            textViews[pass - 1].setSelected(true);
        } else {
            mCurrentSelcetDevices.clear();
            mCurrentSelcetDevices.add(App.getInstance().mDevice);
        }
    }

    public BindingCommand Bn_Tow = new BindingCommand<>(() -> {
        textViews[1].setSelected(!textViews[1].isSelected());
        setmCurrentSelcetDevices(2, textViews[1].isSelected());
    });
    public BindingCommand Bn_Thr = new BindingCommand<>(() -> {
        textViews[2].setSelected(!textViews[2].isSelected());
        setmCurrentSelcetDevices(3, textViews[2].isSelected());
    });
    public BindingCommand Bn_Fou = new BindingCommand<>(() -> {
        textViews[3].setSelected(!textViews[3].isSelected());
        setmCurrentSelcetDevices(4, textViews[3].isSelected());
    });
    public BindingCommand Bn_Fiv = new BindingCommand<>(() -> {
        textViews[4].setSelected(!textViews[4].isSelected());
        setmCurrentSelcetDevices(5, textViews[4].isSelected());
    });
    public BindingCommand Bn_Six = new BindingCommand<>(() -> {
        textViews[5].setSelected(!textViews[5].isSelected());
        setmCurrentSelcetDevices(6, textViews[5].isSelected());
    });
    public BindingCommand Bn_sen = new BindingCommand<>(() -> {
        textViews[6].setSelected(!textViews[6].isSelected());
        setmCurrentSelcetDevices(7, textViews[6].isSelected());
    });
    public BindingCommand Bn_Eit = new BindingCommand<>(() -> {
        textViews[7].setSelected(!textViews[7].isSelected());
        setmCurrentSelcetDevices(8, textViews[7].isSelected());
    });
    /**
     * Does nothing until some light is tracked. Turning it on selects every tracked light,
     * including those with pass id 0, and marks each occupied channel. Turning it off clears all
     * marks. It then simulates a click on the main device's channel button, or selects the main
     * device alone if it has no channel.
     */
    public BindingCommand Bn_All = new BindingCommand<>(() -> {
        if (mTotlaPassDevices.size() == 0)
            return;
        textViews[8].setSelected(!textViews[8].isSelected());
        if (!textViews[8].isSelected()) {
            for (TextView textView : textViews)
                textView.setSelected(false);
            int passId = App.getInstance().mDevice.getPassId();
            if (passId != 0)
                textViews[passId - 1].performClick();
            else {
                mCurrentSelcetDevices.clear();
                mCurrentSelcetDevices.add(App.getInstance().mDevice);
            }
        } else {
            mCurrentSelcetDevices.clear();
            mCurrentSelcetDevices.addAll(mTotlaPassDevices);
            //选中界面的按钮
            for (BleDevice device : mTotlaPassDevices)
                if (device.getPassId() != 0) {
                    textViews[device.getPassId() - 1].setSelected(true);
                }
        }
    });
    public BindingCommand Bn_Collect = new BindingCommand<>(() -> mBn_CollectEvent.call());
    public BindingCommand Bn_Auto = new BindingCommand<>(() -> mBn_AutoEvent.call());

    //总控制开关 UI情况下的
    public void Bn_Switch() {
        if (isFirst && isLight) {
            isFirst = false;
            return;
        }
        mSwitchEvent.setValue(isLight);
        if (isLight) {
            BleDeviceControl.getInstance().powerOff(mCurrentSelcetDevices);
        } else {
            BleDeviceControl.getInstance().powerOn(mCurrentSelcetDevices);
        }
        isLight = !isLight;
    }

    //处理当前设备的开关灯功能
    private void setmBn_Switch(boolean l) {
        isLight = l;
        mSwitchEvent.setValue(!l);

    }


    @Override
    public void onStop() {
        super.onStop();
        // Saves on every stop of the screen, not only when it closes.
        saveDevice();
    }

    @Override
    public void registerRxBus() {
        super.registerRxBus();
        // Reads only the first entry of any HashMap posted on the bus. A false key means the
        // BleDevice in the value disconnected, and its channel is cleared; true keys are ignored.
        // Keys are expected to be Boolean and values BleDevice.
        mSubscription = RxBus.getDefault().toObservable(HashMap.class).subscribe(map -> {
            if (map.entrySet().iterator().hasNext()) {
                Map.Entry entrySet = (Map.Entry) map.entrySet().iterator().next();
                if (!(boolean) entrySet.getKey()) {
                    setCurrentLight((BleDevice) entrySet.getValue());
                    Log.d("QQQQ-app", "AdjustLightViewModel" + "+++++disconnect");

                }
            }
        });
        //将订阅者加入管理站
        DisposableManager2.add(mSubscription);
    }

    @Override
    public void removeRxBus() {
        super.removeRxBus();
        //将订阅者从管理站中移除
        DisposableManager2.remove(mSubscription);
        // Pending delayed writes are dropped so they do not run after teardown. Clearing the
        // tracked list lets a later initData rebuild it without duplicates.
        handler.removeCallbacksAndMessages(null);
        mTotlaPassDevices.clear();
    }

    /**
     * Keeps the caller's array itself, so later changes to it are seen here.
     */
    public void setButtons(TextView[] buttons) {
        this.textViews = buttons;
    }
}
