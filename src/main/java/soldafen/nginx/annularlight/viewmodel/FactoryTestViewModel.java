/*
 * Runs a batch aging test over BLE, one device at a time. A scan first collects devices whose
 * light type is chosen in choiceList, that are not yet listed, whose MAC has not already
 * succeeded, and whose signal passes rssiNum. beginToTest then walks scanDeviceList by the shared
 * index curNum. For each device, a connection event (RxBus key 10000) starts notifications and,
 * 500 ms later, sends the test parameters. Either a notification reply or a 20 s timer timeout
 * (callback type 5) moves curNum to the next device. Results leave through successNumLive and
 * falieNumLive, and finishThisType fires once the list is used up.
 */
package soldafen.nginx.annularlight.viewmodel;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.util.Range;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.LogUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.goldze.mvvmhabit.base.BaseViewModel;

import soldafen.clj.fastble.data.BleDevice;
import soldafen.clj.fastble.data.BleScanState;
import soldafen.clj.fastble.exception.BleException;
import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.entity.FactoryBean;
import soldafen.nginx.annularlight.entity.FactoryDeviceBean;
import soldafen.nginx.annularlight.entity.FactoryTestDeviceBean;
import soldafen.nginx.annularlight.httpservice.mac.MacResponseJson;

import unnamed.BleDeviceControl;
import unnamed.BleScanManager;
import com.blankj.utilcode.util.ConvertUtils;
import unnamed.DeviceListAdapter2;
import unnamed.DisposableManager2;
import unnamed.IntervalTimer;
import soldafen.clj.fastble.BleManager;
import unnamed.RxBus;
import soldafen.clj.fastble.callback.BleNotifyCallback;
import unnamed.SingleLiveEvent;
import unnamed.BindingCommand;
import soldafen.clj.fastble.callback.BleScanCallback;

/**
 * description:老化
 */
public class FactoryTestViewModel extends BaseViewModel implements IntervalTimer.IntervalListener {
    private static final String TAG="FactoryTestViewModel";


    private Disposable mBleSubscription;
    private List<BleDevice> allConnectedDevice = new ArrayList<>();
    private List<BleDevice> mCheckList = new ArrayList<>();
    private List<Boolean> mCheckStateList = new ArrayList<>();
    private DeviceListAdapter2 mScanAdapter = new DeviceListAdapter2(allConnectedDevice, mCheckStateList);
    private MacResponseJson macResponseJson = new MacResponseJson();
    private SingleLiveEvent<Boolean> mUploadStateObserver = new SingleLiveEvent<>();

    public FactoryDeviceBean choiceList=new FactoryDeviceBean();//接收的选择列表
    public List<BleDevice> scanDevice=new ArrayList<>();//刷新出来的
    /**
     * Filled in step with scanDevice: each accepted scan result is added to both lists. The test
     * walks this list by index curNum.
     */
    public List<FactoryTestDeviceBean>  scanDeviceList=new ArrayList<>();//都是刷新出来的
    /**
     * Fires true each time a scanned device is accepted.
     */
    public SingleLiveEvent<Boolean> mUploadNumLive=new SingleLiveEvent<>();
    public SingleLiveEvent<FactoryTestDeviceBean> successNumLive=new SingleLiveEvent<>();//更新回调成功的
    public SingleLiveEvent<FactoryTestDeviceBean> falieNumLive=new SingleLiveEvent<>();//更新回调失败的
    public SingleLiveEvent<FactoryBean> sendTypeLive=new SingleLiveEvent<>();
    public SingleLiveEvent<BleDevice> deiceReadLive=new SingleLiveEvent<>();
    //已经成功过的数据
    public List<String>  successDeviceMacList=new ArrayList<>();
    public SingleLiveEvent<Boolean> finishThisType=new SingleLiveEvent<>();//一个类型的测试完成
    /**
     * Its lower and upper bounds are sent as the last two arguments of sendFactoryTest, after
     * testType, cycleNum and swicthTimeNum.
     */
    public Range<Integer> range = new Range<>(10,100);
    //信号
    public int rssiNum = 60;
    //测试次数
    public int cycleNum = 1;
    //等待多少秒
    public int swicthTimeNum = 1;
    /**
     * Set when a scan starts and cleared by the first onScanning result. If it is still set 2000
     * ms later, the scan is restarted.
     */
    boolean isNeedReScan = true;
    /**
     * Becomes false at each startScan and true 7000 ms later through mRunnable. Until then, a
     * pull-to-refresh calls BleScanManager.clearScanDevice instead of scanning again.
     */
    private boolean isCanReScan = false;
    /**
     * Bound to the looper of the thread that builds the ViewModel. Every delayed step in this
     * class is posted here, and all of them are dropped together in onCleared.
     */
    private Handler mHandler = new Handler(Looper.myLooper());
    private Runnable mRunnable = () -> isCanReScan = true;
    public int testType=1;

    //下拉刷新
    public BindingCommand onRefresh = new BindingCommand<>(() -> {
        if (isCanReScan) {
            startScan();
        } else {
            BleScanManager.getInstance().clearScanDevice();
        }
    });

    public BindingCommand newChoiceDevice = new BindingCommand<>(() -> {
        onRefresh.execute();

    });


    /**
     * Stops any running scan and drops all BLE connections before finishing, so no test connection
     * outlives the screen.
     */
    public BindingCommand onBack=new BindingCommand<>(()-> {
        if (BleManager.getInstance().getScanSate() == BleScanState.STATE_SCANNING) {
            BleManager.getInstance().cancelScan();
        }

        BleManager.getInstance().disconnectAllDevice();
        this.finish();
    });

    public FactoryTestViewModel(@NonNull Application application) {
        super(application);
    }



    @Override
    public void accept(Object o) throws Exception {

    }

    @Override
    public void registerRxBus() {
        // Only the first entry of each HashMap is read, and its key is cast to int. Key 10000 is
        // the only key that triggers an action.
        mBleSubscription = RxBus.getDefault().toObservable(HashMap.class)
                .subscribe(map -> {
                    if (map.entrySet().iterator().hasNext()) {
                        Map.Entry entry = (Map.Entry) map.entrySet().iterator().next();
                        switch ((int) entry.getKey()) {
                            case 10000:
                                //判断当前扫描到的这个设备跟设备列表是不是同一个，是的话发送同步命令
                                if (curNum < scanDeviceList.size() && scanDeviceList.get(curNum).getBleDevice().getMac().equals(((BleDevice) entry.getValue()).getMac()) ){
                                    // Reached only when the event's device matches scanDeviceList
                                    // at curNum; events for any other device are ignored.
                                    // Notification setup starts at once, the test parameters
                                    // follow 500 ms later, and curNum advances immediately. The
                                    // device's reply later makes read call
                                    // connectDeviceAndReadCallBack for the new index.
                                    if (curNum < totalNum) {
                                        read((BleDevice) entry.getValue());
                                        mHandler.postDelayed(() -> {
                                            //连接成功发送同步
                                            LogUtils.e("FactoryTestViewModel-----连接成功---->发送同步"+((BleDevice) entry.getValue()).getName());
                                            BleDeviceControl.getInstance().sendFactoryTest((BleDevice) entry.getValue(),testType,cycleNum,swicthTimeNum,range.getLower(),range.getUpper());
                                        }, 500);
                                        curNum++;
                                    } else {
                                        // Reached when curNum is no longer below totalNum, the
                                        // count fixed in beginToTest. The run is closed here
                                        // without posting finishThisType.
                                        dismissDialog();
                                        IntervalTimer.getInstance().killTimer();
                                        curNum = 0;
                                        totalNum = 0;
                                        LogUtils.e("本次测试已完成");

                                    }
                                }
                                break;
                            case 10003:
                                break;
                        }
                    }
                });
    }

    /**
     * Does nothing in the demo scene. Otherwise it blocks rescans for 7000 ms, cancels any running
     * scan and starts a new one 500 ms later. onScanStarted arms a 2000 ms check that reruns this
     * whole method if no device has been reported by then.
     */
    public void startScan() {
        if (App.getInstance().currentScene.isDemoScene()) {
            return;
        }
        isCanReScan = false;
        mHandler.postDelayed(mRunnable, 7000);
        if (BleManager.getInstance().getScanSate() == BleScanState.STATE_SCANNING) {
            BleManager.getInstance().cancelScan();
        }
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                BleManager.getInstance().scan(new BleScanCallback() {
                    @Override
                    public void onScanStarted(boolean success) {
                        isNeedReScan = true;
                        getHandler(FactoryTestViewModel.this).postDelayed(() -> {
                            if (isNeedReScan) {
                                startScan();
                            }
                        }, 2000);
                    }

                    @Override
                    public void onLeScan(BleDevice bleDevice) {
                        super.onLeScan(bleDevice);
                    }

                    @Override
                    public void onScanning(BleDevice scanResult) {
                        isNeedReScan = false;
                        // rssi is the absolute value. A reading of -55 dBm gives 55, which passes
                        // rssiNum 60, while -70 gives 70 and is rejected, so a lower rssiNum
                        // demands a stronger signal.
                        int rssi = Math.abs(scanResult.getRssi());
                        LogUtils.e("onScanning: 搜索到的设备Name = " + scanResult.getName() + "-----"+scanResult.getMac()+"----deviceRssi = " + rssi + "-------" + scanResult.getDeviceType() + "---dbm---" + rssiNum+"-----"+(rssiNum < rssi));
                        if (isDeviceSelected(FactoryTestViewModel.this, scanResult.getLightType())  && !scanDevice.contains(scanResult) &&!successDeviceMacList.contains(scanResult.getMac())&& rssi < rssiNum) {
                            LogUtils.e("onScanning: 搜索到的设备Name =" +
                                    "---> 添加");
                            scanDevice.add(scanResult);
                            scanDeviceList.add(new FactoryTestDeviceBean(scanResult));
                            mUploadNumLive.setValue(true);

                        }
                    }


                    @Override
                    public void onScanFinished(List<BleDevice> scanResultList) {
                    }
                });
            }
        }, 500);
    }


    /**
     * Resets curNum and totalNum and disconnects every device first; the first connection is made
     * 1000 ms later.
     */
    public void beginToTest(){
        showDialog("正在发送测试数据，请不要做其他操作");
        curNum = 0;
        totalNum = scanDeviceList.size();
        BleManager.getInstance().disconnectAllDevice();
        mHandler.postDelayed(() -> connectDeviceAndReadCallBack(), 1000);

    }

    /**
     * Moves the test to index curNum. The previous device is disconnected, connectingNum records
     * which index a timeout belongs to, and a fresh 20 s interval timer is started before
     * connecting. The timer is killed on entry so an older device's timeout cannot fire against
     * the new one. Once curNum passes the end of the list, the run ends and finishThisType fires.
     */
    private void connectDeviceAndReadCallBack() {
        IntervalTimer.getInstance().killTimer();
        if (curNum <= scanDeviceList.size()-1) {
            if (curNum - 1 >= 0 ) {
                BleManager.getInstance().disconnect(scanDeviceList.get(curNum - 1).getBleDevice());
            }

            connectingNum = curNum;
            // Passes 5, the type that callback handles as a per-device timeout.
            IntervalTimer.getInstance().startInterval(1000 * 20, this, 5);
            BleManager.getInstance().connect(scanDeviceList.get(curNum).getBleDevice(), App.getInstance().mBleGattCallback);
        } else {

            dismissDialog();
            curNum = 0;
            totalNum = 0;

            finishThisType.postValue(true);
            LogUtils.e("本次测试已完成");
        }
    }
    private int curNum;
    private int totalNum;
    private int connectingNum;
    /**
     * Subscribes to notifications from the given device. Only a reply whose first byte is 0x78,
     * whose length is above 2, and which isFactory accepts ends this device's turn.
     */
    public void read(BleDevice bleDevice) {
        LogUtils.e("FactoryTestViewModelread------->");
        BleManager.getInstance().notify(bleDevice,
                "69400001-B5A3-F393-E0A9-E50E24DCCA99",
                "69400003-B5A3-F393-E0A9-E50E24DCCA99", new BleNotifyCallback() {
                    @Override
                    public void onNotifySuccess() {

                    }

                    @Override
                    public void onNotifyFailure(BleException exception) {

                    }

                    @Override
                    public void onCharacteristicChanged(byte[] value) {
                        LogUtils.d("FactoryTestViewModelRgbMainContrlViewModel -- onCharacteristicChanged:" + ConvertUtils.bytes2HexString(value));
                        if (value[0] == 0x78 && value.length > 2) {
                            if (BleDeviceControl.getInstance().isFactory(value)) {
                                LogUtils.d("FactoryTestViewModel老化返回-----" + ConvertUtils.bytes2HexString(value) + "-------" + bleDevice.getMac());
                                //一条命令返回
                                connectDeviceAndReadCallBack();
                                // A zero at index 3 marks success; any other value is posted as a
                                // failure.
                                if (value[3] == 0) {
                                    //成功
                                    LogUtils.d("FactoryTestViewModel老化返回-----成功" + ConvertUtils.bytes2HexString(value) + "-------" + bleDevice.getMac());
                                    successNumLive.postValue(getDeviceByMac(bleDevice.getMac()));
                                } else {
                                    LogUtils.d("FactoryTestViewModel老化返回-----失败" + ConvertUtils.bytes2HexString(value) + "-------" + bleDevice.getMac());

                                    falieNumLive.postValue(getDeviceByMac(bleDevice.getMac()));
                                }
                            }
                        }
                    }
                });
    }


    /**
     * Linear search by scan MAC. It returns null when no bean matches, and that null is what gets
     * posted as the result.
     */
    private FactoryTestDeviceBean   getDeviceByMac(String mac){
        for (FactoryTestDeviceBean bean:scanDeviceList){
            if (mac.equals(bean.getDeviceSacnMac())){
                return bean;
            }
        }
        return null;
    }

    /**
     * These static accessors take the instance explicitly. getHandler and isDeviceSelected are the
     * ones the anonymous scan callback in startScan calls.
     */
    static Handler getHandler(FactoryTestViewModel rgbMainContrlViewModel) {
        return rgbMainContrlViewModel.mHandler;
    }

    static FactoryTestDeviceBean findDeviceByMac(FactoryTestViewModel factoryTestViewModel,String mac) {
        return factoryTestViewModel.getDeviceByMac(mac);
    }

    static void runConnectDeviceAndReadCallBack(FactoryTestViewModel factoryTestViewModel) {
        factoryTestViewModel.connectDeviceAndReadCallBack();
    }
    //判断是不是选择的设备，刷选新设备
    static boolean isDeviceSelected(FactoryTestViewModel factoryTestViewModel,int deviceType) {
        return factoryTestViewModel.isSelectDevice(deviceType);
    }

    /**
     * Returns false when choiceList, its type list or that list's contents are missing or empty;
     * otherwise true only for a type found in the list.
     */
    private boolean isSelectDevice(int deviceType){
        if (choiceList!=null&&choiceList.getDeviceSelectType()!=null&&!choiceList.getDeviceSelectType().isEmpty()){
            for (Integer select:choiceList.getDeviceSelectType()){
                if (deviceType==select){
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Type 5 is the timeout for the device being connected. If curNum still equals connectingNum,
     * no matching connection event advanced it, so it is bumped here. If the 10000 handler already
     * bumped it, skipping the bump avoids passing over a device. Example: connectingNum 2 and no
     * connection, so curNum becomes 3 and, with totalNum 5, device 3 is tried next.
     */
    @Override
    public void callback(int type) {
        switch (type){
            case 5:
                //单个设备连接超时
                if (curNum == connectingNum) {
                    curNum = curNum + 1;
                }
                if (curNum < totalNum) {
                    connectDeviceAndReadCallBack();
                } else {
                    IntervalTimer.getInstance().killTimer();
                    dismissDialog();

                    curNum = 0;
                    totalNum = 0;
                    finishThisType.postValue(true);
                    LogUtils.e("本次测试已完成 time out");
                }
                break;
            case 1:
                break;
        }
    }


    public DeviceListAdapter2 getAdapter() {
        return mScanAdapter;
    }

    public MacResponseJson getMacResponseJson() {
        return macResponseJson;
    }

    public SingleLiveEvent<Boolean> getUploadStateObserver() {
        return mUploadStateObserver;
    }

    @Override
    public void removeRxBus() {
        DisposableManager2.remove(mBleSubscription);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Drops every pending delayed step, including scan restarts and queued sendFactoryTest
        // calls, so none of them runs against a cleared ViewModel.
        mHandler.removeCallbacksAndMessages(null);
    }

}
