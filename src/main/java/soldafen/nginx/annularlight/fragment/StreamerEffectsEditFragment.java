/*
 * Sets up a device list editing screen for the device code passed as the "devCode" argument. The
 * view model loads the devices, and they are shown in a RecyclerView whose rows can be dragged
 * through an ItemTouchHelper. The back and edit buttons call into the view model, and tapping a
 * device icon sends that device a find-light command.
 */
package soldafen.nginx.annularlight.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;

import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.viewmodel.StreamerEffectsEditViewModel;

import unnamed.DeviceListAdapter5;
import unnamed.DeviceTouchCallback;
import unnamed.SoldafenDevice;
import unnamed.StatusBarInsets;
import unnamed.StreamerEffectsEditBinding;

public class StreamerEffectsEditFragment extends LazyLoadingFragment<StreamerEffectsEditBinding, StreamerEffectsEditViewModel> {

    private DeviceListAdapter5 mStreamerEffectsAdapter;

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_streamer_effects_edit;
    }

    @Override
    public void initData() {
        super.initData();
        // Makes the status bar translucent and sizes the placeholder view to stand in for it, with
        // a 10 offset.
        StatusBarInsets.INSTANCE.setStatusBarTranslucent(getActivity());
        StatusBarInsets.INSTANCE.setStatusBarMarginAndHeight(binding.statusBarView, 10.0F, App.getInstance().mApplication);
        
        if(getArguments()!=null){
            // devCode must be set before loadDeviceMsg, which loads the devices for it.
            viewModel.devCode=getArguments().getString("devCode");
        }
        viewModel.loadDeviceMsg();
        // The adapter is given viewModel.deviceList after loading, so it starts with the loaded
        // devices.
        mStreamerEffectsAdapter=new DeviceListAdapter5(getActivity(),viewModel.deviceList);
        // 设置布局管理
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        binding.rvDeviceList.setLayoutManager(mLayoutManager);
        binding.rvDeviceList.setAdapter(mStreamerEffectsAdapter);

        // 设置条目触摸事件
        DeviceTouchCallback mItemTouchHelper = new DeviceTouchCallback(mStreamerEffectsAdapter);
        ItemTouchHelper mItemTouch = new ItemTouchHelper(mItemTouchHelper);
        mItemTouch.attachToRecyclerView(binding.rvDeviceList);
        // Gives the adapter the helper as well as attaching it, so that rows can start drags
        // themselves.
        mStreamerEffectsAdapter.setItemTouchHelper(mItemTouch);

        binding.ibBack.setOnClickListener(v -> viewModel.onBackPressed());
        binding.tvEdit.setOnClickListener(v -> {
            viewModel.callBackEditDevice();
        });

        //闪烁灯
        mStreamerEffectsAdapter.setOnDeviceEditClickListener(new DeviceListAdapter5.OnDeviceEditClickListener() {
            @Override
            public void onDeiceIcon(SoldafenDevice soldafenDevice) {
                // Sends the tapped device a command to flash, so it can be found.
                viewModel.sendFindLightToDevice(soldafenDevice);
            }
        });

    }

    @Override
    public int initVariableId() {
        return 23;
    }
}
