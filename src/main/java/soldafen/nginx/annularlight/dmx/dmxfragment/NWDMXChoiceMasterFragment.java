/*
 * Lets the user pick one stored DMX light to act as master, then returns that choice to the caller
 * through an EventBus DMXMasterEvent and finishes the activity. On start it builds two parallel
 * lists of collected DMX devices: one feeds the adapter, the other holds BleDevice handles. It
 * then polls each device's DMX mode in order through a main-thread Handler chain driven by
 * indexDmx. A reply on viewModel.switchState or a 1500 ms timeout moves the chain to the next
 * device. Confirming either returns the chosen device at once or, if its DMX switch is off, turns
 * it on first and returns 200 ms later.
 */
package soldafen.nginx.annularlight.dmx.dmxfragment;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

import soldafen.clj.fastble.data.BleDevice;
import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.dmx.NWDMXChoiceMasterViewModel;
import soldafen.nginx.annularlight.event.DMXMasterEvent;
import soldafen.nginx.annularlight.fragment.PortraitBaseFragment;

import unnamed.BleDeviceControl;
import unnamed.DataSyncUtils2;
import unnamed.DmxChoiceAdapter;
import unnamed.DmxChoiceMasterBinding;
import androidx.lifecycle.Observer;
import unnamed.SoldafenDevice;
import unnamed.StatusBarInsets;
import soldafen.clj.fastble.BleManager;
import org.greenrobot.eventbus.EventBus;

public class NWDMXChoiceMasterFragment extends PortraitBaseFragment<DmxChoiceMasterBinding, NWDMXChoiceMasterViewModel> {

    private static final String TAG = "DmxGroupActivity";

    /**
     * Message codes for mUiHandler: query a device, give up on it, switch DMX on for the chosen
     * device, and post the result and close.
     */
    private static final int GET_DMX_GROUP_INFO = 10000;
    private static final int GET_DMX_GROUP_INFO_TIME_OUT = 10001;
    private static final int SET_DMX_SWITCH = 10002;
    private static final int SET_DMX_MASTER_BACK = 10003;
    private DmxChoiceAdapter mAdapter = null;

    /**
     * Both lists hold only collected devices in the same order, so position i in one matches
     * position i in the other, which indexDmx relies on.
     */
    private List<SoldafenDevice> dmxLightDevices = new ArrayList<>();
    private List<BleDevice> bleDeviceList = new ArrayList<>();


    /**
     * Position in bleDeviceList of the device currently being polled; it only grows and stops at
     * the last index.
     */
    private int indexDmx = 0;

    // Queries the DMX mode of each device in turn; the timeout message moves on to the next device
    private final Handler mUiHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case GET_DMX_GROUP_INFO:
                    // Sent 500 ms after readDate for the same device, so the mode query always
                    // follows the read.
                    BleDeviceControl.getInstance().queryLightDmxMode(bleDeviceList.get(indexDmx),0);
                    return;
                case GET_DMX_GROUP_INFO_TIME_OUT:
                    // The device did not answer within 1500 ms, so polling steps to the next one
                    // unless this was the last. For three devices indexDmx goes 0, 1, 2 and then
                    // the chain stops.
                    if (indexDmx < bleDeviceList.size() - 1) {
                        indexDmx++;
                        getDeviceStartStatus();
                        return;
                    }
                    return;
                // Turns DMX on for the selected device when one matches, then schedules the return
                // of that device 200 ms later.
                case SET_DMX_SWITCH: {
                    BleDevice device = getDevice();
                    if (device != null && device.getMac() != null) {
                        BleDeviceControl.getInstance().setLightDmxSwicth( device,true);
                    }
                    mUiHandler.sendEmptyMessageDelayed(SET_DMX_MASTER_BACK, 200);
                }
                return;

                // Posts the chosen device, or null when nothing matches the selection, and closes
                // the hosting activity.
                case SET_DMX_MASTER_BACK: {
                    BleDevice device = getDevice();
                    EventBus.getDefault().post(new DMXMasterEvent(device));
                    getActivity().finish();
                }
                return;
                default:
                    return;
            }
        }
    };

    /**
     * Appends a BleDevice for every collected entry; it is called with the already filtered list,
     * so it yields one handle per adapter row.
     */
    private void getBleList(List<SoldafenDevice> rgbLightDevices) {
        for (SoldafenDevice soldafenDevice : rgbLightDevices) {
            LogUtils.e("rgbLightDevices--->" + soldafenDevice.isCollect() + "---" + soldafenDevice.isSwitchDmx());
            if (soldafenDevice.isCollect()) {
                bleDeviceList.add(getDeviceInfo(soldafenDevice.getDeviceMac()));
            }
        }
    }

    /**
     * Returns the bleDeviceList entry whose MAC equals the adapter's selection with exact case, or
     * null when nothing is selected or nothing matches.
     */
    private BleDevice getDevice() {
        for (BleDevice k : bleDeviceList) {
            if (k.getMac().equals(mAdapter.getChoiceModeMac())) {
                return k;
            }
        }
        return null;
    }

    /**
     * Builds a BleDevice from the stored name and MAC when the device is unknown or the demo scene
     * is active, and otherwise from the system adapter's remote device for that MAC. For an
     * unknown device the name is null and the given MAC is used.
     */
    private BleDevice getDeviceInfo(String mac) {
        SoldafenDevice device = DataSyncUtils2.getDeviceByMac(mac);
        BleDevice soldafenDevice;
        if (device == null || App.getInstance().currentScene.isDemoScene()) {
            soldafenDevice = new BleDevice(device != null ? device.getDeviceNickName() : null, device != null ? device.getDeviceMac() : mac);
        } else {

            @SuppressLint("MissingPermission") BluetoothDevice bluetoothDevice = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac);
            soldafenDevice = new BleDevice(bluetoothDevice);
        }
        return soldafenDevice;
    }


    /**
     * Starts one polling round for the device at indexDmx: read now, query at 500 ms, time out at
     * 1500 ms. With an empty list it does nothing, so no index is read.
     */
    private void getDeviceStartStatus() {
        if (bleDeviceList.size() > 0) {
            viewModel.readDate(bleDeviceList.get(indexDmx).getMac());
            mUiHandler.sendEmptyMessageDelayed(GET_DMX_GROUP_INFO, 500);
            mUiHandler.sendEmptyMessageDelayed(GET_DMX_GROUP_INFO_TIME_OUT, 1500);
        }
    }

    /**
     * Keeps only devices marked as collected and preserves their order.
     */
    private List<SoldafenDevice> getOnlineBleList(List<SoldafenDevice> allBleDevices) {
        List<SoldafenDevice> bleList = new ArrayList<>();
        for (SoldafenDevice it : allBleDevices) {
            if (it.isCollect()) {
                bleList.add(it);
            }
        }
        return bleList;
    }

    /**
     * Builds the lists and the adapter that the handler, the click listener and the loadingState
     * observer all read, then starts polling at indexDmx 0.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private void initView() {
        dmxLightDevices = getOnlineBleList(DataSyncUtils2.getAllDmxDevice());
        getBleList(dmxLightDevices);
        binding.loadingView.setVisibility(View.VISIBLE);
        binding.loadingView.showLoading();
        binding.backButton.setClickable(false);
        binding.confirmButton.setClickable(false);
        binding.confirmButton.setAlpha(0.5f);
        // Keep the screen locked for about one second per device while their states are read
        mUiHandler.postDelayed(() -> {
            binding.loadingView.setVisibility(View.GONE);
            binding.backButton.setClickable(true);
            binding.confirmButton.setClickable(true);
            binding.confirmButton.setAlpha(1f);
        }, dmxLightDevices.size() * 1000);
        mAdapter = new DmxChoiceAdapter(getContext(), dmxLightDevices);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(mAdapter);
        mAdapter.setDataList(dmxLightDevices);
        getDeviceStartStatus();
        mAdapter.setOnItemClickListener(new DmxChoiceAdapter.ItemClickListener() {

            @Override
            public void onMenuClick(ImageView ivMenu, int position) {

            }

            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onOnItemClick(RelativeLayout relativeLayout, int pos) {
                // Tapping the selected row clears the selection, and tapping any other row selects
                // it instead. The match is case-insensitive.
                if (mAdapter.getChoiceModeMac() == null) {
                    mAdapter.setChoiceMac(dmxLightDevices.get(pos).getDeviceMac(), pos);
                    LogUtils.e("---mAdapter.getChoiceModeMac()--->111" + mAdapter.getChoiceModeMac());
                } else {
                    LogUtils.e("---mAdapter.getChoiceModeMac()--->222" + mAdapter.getChoiceModeMac()
                            + "----dmxLightDevices.get(position).getDeviceMac()--->" + dmxLightDevices.get(pos).getDeviceMac()
                            + "---po---" + pos
                    );
                    if (mAdapter.getChoiceModeMac().equalsIgnoreCase(dmxLightDevices.get(pos).getDeviceMac())) {
                        mAdapter.setChoiceMac(null, pos);
                    } else {
                        mAdapter.setChoiceMac(dmxLightDevices.get(pos).getDeviceMac(), pos);
                    }
                }
                mAdapter.notifyDataSetChanged();
            }
        });
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });

        // Fired by the confirm button. With no selection it still posts an event carrying null and
        // finishes. Otherwise it returns at once if the stored record already has DMX switched on.
        viewModel.loadingState.observe(this, o -> {
            BleDevice device = null;
            for (BleDevice k : bleDeviceList) {
                if (k.getMac().equals(mAdapter.getChoiceModeMac())) {
                    device = k;
                    break;
                }
            }
            if (device == null || device.getMac() == null) {
                EventBus.getDefault().post(new DMXMasterEvent(device));
                getActivity().finish();
            } else {
                boolean isSwitch = DataSyncUtils2.getDeviceByMac(device.getMac()).isSwitchDmx();
                if (isSwitch) {
                    EventBus.getDefault().post(new DMXMasterEvent(device));
                    getActivity().finish();
                } else {
                    // The switch must be turned on first; SET_DMX_SWITCH then leads to
                    // SET_DMX_MASTER_BACK, which posts the device and finishes.
                    binding.loadingView.setVisibility(View.VISIBLE);
                    mUiHandler.sendEmptyMessage(SET_DMX_SWITCH);
                }
            }

        });
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_nw_dmx_choice_master;
    }

    @Override
    public int initVariableId() {
        return 23;
    }

    @Override
    public void initData() {
        super.initData();
        StatusBarInsets.INSTANCE.setStatusBarTranslucent(getActivity());
        StatusBarInsets.INSTANCE.setStatusBarMarginAndHeight(binding.statusBarView, 10, App.getInstance().mApplication);
        if (getArguments() != null) {
            viewModel.selectedMac = getArguments().getString("device_mac");
            viewModel.unusedMac = getArguments().getString("device_name");
        }
        binding.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewModel.loadingState.call();
            }
        });
    }


    @Override
    public void initParam() {
        super.initParam();
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void initViewObservable() {
        super.initViewObservable();
        initView();
        // Each reply cancels the pending timeout for the current device so the chain is not
        // advanced twice, then moves on to the next device. A true value marks the device at
        // viewModel.selectedMac in the adapter.
        viewModel.switchState.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                mUiHandler.removeMessages(GET_DMX_GROUP_INFO_TIME_OUT);
                if (aBoolean) {
                    mAdapter.setDeviceDmxStatus(viewModel.selectedMac);
                }
                if (indexDmx < bleDeviceList.size() - 1) {
                    indexDmx++;
                    getDeviceStartStatus();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // Clears pending polling, switch and finish messages first, so none of them runs after the
        // fragment is destroyed.
        mUiHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
        // Removes any notify callback for viewModel.device on this characteristic UUID.
        BleManager.getInstance().removeNotifyCallback(viewModel.device, "69400001-B5A3-F393-E0A9-E50E24DCCA99");
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public NWDMXChoiceMasterViewModel initViewModel() {
        return super.initViewModel();
    }
}
