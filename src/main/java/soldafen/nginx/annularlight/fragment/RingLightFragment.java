/*
 * Drives a light control screen for a single light or a group, with a brightness bar and a
 * colour-temperature bar whose changes are sent over BLE to the devices in the view model's
 * mCurrentSelectDevices. initData restores the last brightness/CCT pair from the stored device
 * record, a group entry or a comma-separated favourite passed in the arguments. After short delays
 * it clicks the power button and applies the restored values. The view model keeps two effect
 * slots, iBrr/iCct and iBrr2/iCct2, and isEffectTwo picks which one every drag, preset, restore
 * and save reads or writes. Observers on view-model events switch slots, show or hide the mask
 * layer, open the favourites screen, and save the active pair as both an Effect and a
 * UserLightFavorites record.
 */
package soldafen.nginx.annularlight.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CompoundButton;
import android.widget.SeekBar;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.LogUtils;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.List;

import soldafen.clj.fastble.data.BleDevice;
import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.db.DataSyncStatus;
import soldafen.nginx.annularlight.entity.CctDataBean;
import soldafen.nginx.annularlight.httpservice.DataSyncUtils;
import soldafen.nginx.annularlight.viewmodel.RingLightViewModel;

import unnamed.BleCommander;
import unnamed.DataSyncUtils2;
import unnamed.DeviceConfigHelper;
import unnamed.EditDialog;
import unnamed.FragmentRingLightBinding;
import unnamed.LightGroup;
import unnamed.BeanJsonConverter;
import unnamed.SoldafenDevice;
import unnamed.SnackbarUtils;
import unnamed.StatusBarInsets;
import com.blankj.utilcode.util.ToastUtils;
import unnamed.Effect;
import unnamed.UserLightFavorites;

/**
 * 单灯控制界面
 */
public class RingLightFragment extends PortraitBaseFragment<FragmentRingLightBinding, RingLightViewModel> {

    private static final String TAG = "RingLightFragment";
    /**
     * Holds the favourite overlay animation; it is loaded again on every favourite tap.
     */
    private Animation animation;

    /**
     * Shared by the three preset radio buttons. Only the newly checked button acts, because
     * switching buttons or calling clearCheck also reports isChecked false for the button being
     * unchecked. Each preset moves the CCT bar to a fixed step and sends it. For example, the warm
     * preset sets 32, which shows as 3200 once seekBarSendData stores it.
     */
    private final CompoundButton.OnCheckedChangeListener mLineCheckedChangeListener = (buttonView, isChecked) -> {
        int id = buttonView.getId();
        int progress = -1;
        if (isChecked)
        {
            if (id == binding.radioButtonW.getId())
            {
                binding.textViewG.setText(R.string.warm_light);
                progress = 32;
            }
            else if (id == binding.radioButtonV.getId())
            {
                binding.textViewG.setText(R.string.natural_light);
                progress = 43;
            }
            else if (id == binding.radioButtonU.getId())
            {
                binding.textViewG.setText(R.string.cold_light);
                progress = 55;
            }
            // Stays -1 when the checked id matches none of the three buttons, so nothing is sent.
            if (progress != -1)
            {
                // Moving the bar from code reports fromUser false, so the bar's own listener stays
                // silent and the value has to be sent explicitly.
                binding.seekBarZ.setProgress(progress);
                seekBarSendData(1, progress, 0);
            }
        }
    };

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_ring_light;
    }

    @Override
    public int initVariableId() {
        return 23;
    }

    @Override
    public void initData() {
        //设置状态栏
        StatusBarInsets.INSTANCE.setStatusBarPaddingAndHeight(binding.constraintLayoutM, requireActivity().getApplication(), 50f);
        // initView wires the step buttons and presets before the bars get their range and any
        // restored position.
        initView();
        // The CCT bar defaults to a range of 0–56 with 55 selected. The GL1 favourite path widens
        // the range to 70, and restored values below overwrite the position.
        binding.seekBarZ.setMax(56);
        binding.seekBarZ.setProgress(55);
        binding.textViewI.setSelected(true);

        // With no arguments, the device is identified by the MAC in App's mDevice. Otherwise the
        // caller supplies the MAC, the title, the group flag and an optional favourite.
        if (getArguments() == null) {
            //当前操作是从设备界面过来的
            List<SoldafenDevice> devices = new ArrayList<>();
            List<SoldafenDevice> tempDevices = DataSyncUtils2.getAllDevice();
            for (SoldafenDevice tempDevice : tempDevices) {
                LogUtils.e("界面设备：\n"+ tempDevice.toString(), App.getInstance().mDevice.getMac(), tempDevice.getDeviceType());
                // Only the entry matching the current MAC decides which list is searched next.
                // Classify 1 selects the ring list and 2 the LED list. Any other value leaves
                // devices empty, so no saved state is restored.
                if (!tempDevice.getDeviceMac().equals(App.getInstance().mDevice.getMac())) continue;
                devices.clear();
                if (DeviceConfigHelper.getDeviceClassify(tempDevice.getDeviceType()) == 1) {
                    devices.addAll(DataSyncUtils2.getAllRingDeviceWithoutRGB18());
                } else if (DeviceConfigHelper.getDeviceClassify(tempDevice.getDeviceType()) == 2) {
                    devices.addAll(DataSyncUtils2.getAllLEDDeviceWithoutGL());
                }
                break;
            }
            // Searches the chosen list for the same MAC again, because the stored CCT pairs, scene
            // type and power state are read from that list's entry.
            for (SoldafenDevice device : devices) {
                if (!device.getDeviceMac().equals(App.getInstance().mDevice.getMac())) continue;

                if (!viewModel.isGroup) {
                    binding.textViewH.setText(device.getModifiedName() == null ? device.getDeviceNickName() : device.getModifiedName());
                }
                // CCT效果赋值
                if (device.getCct1() != null && device.getCct1().length() > 0) {
                    // cct1 always fills slot one but drives the UI only when sceneType is 1. cct2
                    // below works the same way for slot two with sceneType 2, so the stored scene
                    // decides which slot is shown.
                    CctDataBean cct1Bean = BeanJsonConverter.getCctDataJsonToBean(device.getCct1());
                    viewModel.iBrr = cct1Bean.getINT_NUM();
                    viewModel.iCct = cct1Bean.getCCT_NUM();
                    if (device.getSceneType() == 1) {
                        viewModel.isEffectTwo = false;
                        binding.textViewI.setSelected(true);
                        binding.textViewJ.setSelected(false);
                        viewModel.mBRR.set(String.valueOf(cct1Bean.getINT_NUM()));
                        // The displayed CCT is the bar step times 100, so a stored CCT_NUM of 43
                        // reads 4300.
                        viewModel.mCCT.set(cct1Bean.getCCT_NUM() * 100 + "");
                        binding.seekBarZ.setProgress(cct1Bean.getCCT_NUM());
                        binding.seekBarA.setProgress(cct1Bean.getINT_NUM());
                    }
                }

                if (device.getCct2() != null && device.getCct2().length() > 0) {
                    CctDataBean cct2Bean = BeanJsonConverter.getCctDataJsonToBean(device.getCct2());
                    viewModel.iBrr2 = cct2Bean.getINT_NUM();
                    viewModel.iCct2 = cct2Bean.getCCT_NUM();
                    if (device.getSceneType() == 2) {
                        viewModel.isEffectTwo = true;
                        binding.textViewI.setSelected(false);
                        binding.textViewJ.setSelected(true);
                        viewModel.mBRR.set(String.valueOf(cct2Bean.getINT_NUM()));
                        viewModel.mCCT.set(cct2Bean.getCCT_NUM() * 100 + "");
                        binding.seekBarZ.setProgress(cct2Bean.getCCT_NUM());
                        binding.seekBarA.setProgress(cct2Bean.getINT_NUM());
                    }
                }
                // The power state comes from the stored record and is mirrored in the power
                // button's selected state.
                viewModel.isLight = device.isSwitchPower();
                binding.imageButtonC.setSelected(viewModel.isLight);
                break;
            }
            LogUtils.e("ViewModel:"+ viewModel.iCct +", "+ viewModel.iBrr);
        } else {
            // A blank device object carries only the title, so the header still shows a name when
            // no stored record is found.
            SoldafenDevice device = new SoldafenDevice();
            device.setDeviceNickName(getArguments().getString("title"));
            binding.textViewH.setText(device.getDeviceNickName());
            viewModel.deviceMac = getArguments().getString("mac");
            viewModel.isGroup = getArguments().getBoolean("fromGroup", false);
            viewModel.groupDeviceIds = getArguments().getString("devCode");

            // favortieData is read as "brightness,cct". For example, "80,60" gives iBrr 80 and
            // iCct 60; with GL1 set it gives iCct 31 and a CCT bar max of 70. A string with fewer
            // than two parts, or with non-numeric parts, makes this parsing throw.
            if (getArguments().getString("favortieData") != null) {
                String[] str = getArguments().getString("favortieData").split(",");
                if (getArguments().getBoolean("GL1")) {
                    binding.seekBarZ.setMax(70);
                    viewModel.iCct = Integer.parseInt(str[1]) - 29;
                } else {
                    viewModel.iCct = Integer.parseInt(str[1]);
                }
                viewModel.iBrr = Integer.parseInt(str[0]);
            }

            // For a single device, the stored record, when found, overrides the favourite values
            // with its saved cct1/cct2 pairs. The header then switches to the modified name when
            // one is set.
            if (!viewModel.isGroup) {
                SoldafenDevice deviceByMac = DataSyncUtils2.getDeviceByMac(viewModel.deviceMac);
                if (deviceByMac != null) {
                    device = deviceByMac;
                    LogUtils.e("界面读取 "+ device.toString());
                    LogUtils.e(viewModel.isGroup);
                    if (!viewModel.isGroup)
                        binding.textViewH.setText(device.getModifiedName() == null ? device.getDeviceNickName() : device.getModifiedName());
                    // CCT效果赋值
                    if (device.getCct1()!= null && device.getCct1().length() > 0) {
                        CctDataBean cct1Bean = BeanJsonConverter.getCctDataJsonToBean(device.getCct1());
                        viewModel.iBrr = cct1Bean.getINT_NUM();
                        viewModel.iCct = cct1Bean.getCCT_NUM();
                        if (device.getSceneType() == 1) {
                            viewModel.isEffectTwo = false;
                            binding.textViewI.setSelected(true);
                            binding.textViewJ.setSelected(false);
                            viewModel.mBRR.set(String.valueOf(cct1Bean.getINT_NUM()));
                            viewModel.mCCT.set(cct1Bean.getCCT_NUM() * 100 + "");
                            binding.seekBarZ.setProgress(cct1Bean.getCCT_NUM());
                            binding.seekBarA.setProgress(cct1Bean.getINT_NUM());
                        }
                    }

                    if (device.getCct2() != null && device.getCct2().length() > 0) {
                        CctDataBean cct2Bean = BeanJsonConverter.getCctDataJsonToBean(device.getCct2());
                        viewModel.iBrr2 = cct2Bean.getINT_NUM();
                        viewModel.iCct2 = cct2Bean.getCCT_NUM();
                        if (device.getSceneType() == 2) {
                            viewModel.isEffectTwo = true;
                            binding.textViewI.setSelected(false);
                            binding.textViewJ.setSelected(true);
                            viewModel.mBRR.set(String.valueOf(cct2Bean.getINT_NUM()));
                            viewModel.mCCT.set(cct2Bean.getCCT_NUM() * 100 + "");
                            binding.seekBarZ.setProgress(cct2Bean.getCCT_NUM());
                            binding.seekBarA.setProgress(cct2Bean.getINT_NUM());
                        }
                    }
                    viewModel.isLight = device.isSwitchPower();
                    binding.imageButtonC.setSelected(viewModel.isLight);
                }
            } else {
                // On the group path, pos indexes App's currentGroupList; without pos nothing is
                // restored and the bars keep their defaults. Only the group's cct1 moves the bars,
                // while cct2 just fills slot two.
                viewModel.groupId = getArguments().getInt("groupId", -1);
                if (getArguments().getInt("pos", -1) != -1) {
                    viewModel.position = getArguments().getInt("pos", -1);
                    viewModel.groupHeaderPosition = viewModel.position;
                    LightGroup lightGroup = App.getInstance().currentGroupList.get(viewModel.position);
                    if (lightGroup != null) {
                        CctDataBean cctCct1 = BeanJsonConverter.getCctDataJsonToBean(lightGroup.getCct1());
                        if (cctCct1 != null) {
                            viewModel.iCct = cctCct1.getCCT_NUM();
                            viewModel.iBrr = cctCct1.getINT_NUM();
                            viewModel.mBRR.set(String.valueOf(cctCct1.getINT_NUM()));
                            binding.seekBarA.setProgress(cctCct1.getINT_NUM());
                            viewModel.mCCT.set(cctCct1.getCCT_NUM() * 100 + "");
                            binding.seekBarZ.setProgress(cctCct1.getCCT_NUM());
                        }
                        CctDataBean cctCct2 = BeanJsonConverter.getCctDataJsonToBean(lightGroup.getCct2());
                        if (cctCct2 != null) {
                            viewModel.iCct2 = cctCct2.getCCT_NUM();
                            viewModel.iBrr2 = cctCct2.getINT_NUM();
                        }
                    }
                }
            }
        }
        // Called only after the restore above has filled the view-model fields.
        viewModel.initData();

        // After 200 ms, isFirst is raised and the power button is clicked from code. The click is
        // posted to the button, so it runs on the UI thread.
        viewModel.handler.postDelayed(() -> {
            viewModel.isFirst = true;
            binding.imageButtonC.post(() -> binding.imageButtonC.performClick());
        }, 200);

        // This step runs at 400 ms, after the power click. The header text is captured as the
        // group name used later by both saves. The active slot's pair is then applied to the view
        // model and to the bars.
        viewModel.handler.postDelayed(() -> {
            viewModel.groupName = binding.textViewH.getText().toString();
            if (!viewModel.isEffectTwo)//非效果CCT
            {
                viewModel.setValues(viewModel.iBrr, viewModel.iCct);
                setProgress(viewModel.iBrr, viewModel.iCct);

            } else {//点击“效果2”
                viewModel.setValues(viewModel.iBrr2, viewModel.iCct2);
                setProgress(viewModel.iBrr2, viewModel.iCct2);

            }
        }, 400);

        // Brightness bar: each drag step is sent, with repeats of the stored value skipped in
        // seekBarSendData. Touching the bar clears any CCT preset and disables the power button.
        // Releasing re-enables the button and re-sends the final value 120 ms later with the force
        // flag, so it is written once more even though it equals the stored value.
        binding.seekBarA.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    seekBarSendData(0, progress, 0);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                binding.radioGroup.clearCheck();
                binding.imageButtonC.setEnabled(false);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                viewModel.handler.postDelayed(() -> seekBarSendData(0, seekBar.getProgress(), 1), 120);
                binding.imageButtonC.setEnabled(true);
            }
        });
        // The CCT bar is handled the same way as the brightness bar, using type 1.
        binding.seekBarZ.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    seekBarSendData(1, progress, 0);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                binding.radioGroup.clearCheck();
                binding.imageButtonC.setEnabled(false);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                viewModel.handler.postDelayed(() -> seekBarSendData(1, seekBar.getProgress(), 1), 120);
                binding.imageButtonC.setEnabled(true);
            }
        });
    }

    /**
     * 设置上一次选择的颜色色值和亮度到进度条上
     *
     * @param brr 亮度输入值
     * @param cct 色温输入值
     */
    private void setProgress(int brr, int cct) {
        // Moves both bars and the display text, and records the pair in whichever slot isEffectTwo
        // selects. Nothing is sent to the devices here.
        binding.seekBarA.setProgress(brr);
        binding.seekBarZ.setProgress(cct);
        viewModel.mBRR.set(brr + "");
        viewModel.mCCT.set(cct * 100 + "");
        if (!viewModel.isEffectTwo) {
            if (viewModel.iBrr != brr || viewModel.iCct != cct) {
                viewModel.iBrr = brr;
                viewModel.iCct = cct;
            }
        } else {
            if (viewModel.iBrr2 != brr || viewModel.iCct2 != cct) {
                viewModel.iBrr2 = brr;
                viewModel.iCct2 = cct;
            }
        }
    }

    /**
     * 初始化控件
     */
    private void initView() {
        //加
        binding.imageButtonI.setOnClickListener(v -> {
            // Steps brightness up by one only while it is below the bar's max; at max the tap just
            // clears the preset. getMin needs API 26.
            int progress = binding.seekBarA.getProgress();
            if (binding.seekBarA.getMin() <= progress && progress < binding.seekBarA.getMax()) {
                int i = progress + 1;
                binding.seekBarA.setProgress(i);
                seekBarSendData(0, i, 0);
            }
            binding.radioGroup.clearCheck();
        });
        //减
        binding.imageButtonK.setOnClickListener(v -> {
            int progress = binding.seekBarA.getProgress();
            // Steps down only while above the bar's min, so a tap at the minimum sends nothing.
            if (binding.seekBarA.getMin() < progress && progress <= binding.seekBarA.getMax()) {
                int i = progress - 1;
                binding.seekBarA.setProgress(i);
                seekBarSendData(0, i, 0);
            }
            binding.radioGroup.clearCheck();
        });
        //加
        binding.imageButtonD.setOnClickListener(v -> {
            // Same stepping for the CCT bar; at the default max of 56, a plus tap changes nothing.
            int progress = binding.seekBarZ.getProgress();
            if (binding.seekBarZ.getMin() <= progress && progress < binding.seekBarZ.getMax()) {
                int i = progress + 1;
                binding.seekBarZ.setProgress(i);
                seekBarSendData(1, i, 0);
            }
            binding.radioGroup.clearCheck();
        });
        //减
        binding.imageButtonE.setOnClickListener(v -> {
            int progress = binding.seekBarZ.getProgress();
            if (binding.seekBarZ.getMin() < progress && progress <= binding.seekBarZ.getMax()) {
                int i = progress - 1;
                binding.seekBarZ.setProgress(i);
                seekBarSendData(1, i, 0);
            }
            binding.radioGroup.clearCheck();
        });
        // The presets share one listener, which tells them apart by view id.
        binding.radioButtonW.setOnCheckedChangeListener(mLineCheckedChangeListener);
        binding.radioButtonV.setOnCheckedChangeListener(mLineCheckedChangeListener);
        binding.radioButtonU.setOnCheckedChangeListener(mLineCheckedChangeListener);
    }

    /**
     * seekBar发送数据到设备
     * @param type 数据类型：0 亮度，1 色温
     * @param value 数据值
     * @param isCollect 非0时即使数值未变也发送
     */
    private void seekBarSendData(int type, int value, int isCollect){
        // Every call, including one dropped below as a repeat, marks the light as on in the view
        // model.
        viewModel.isLight = true;
        if (type == 0) {
            if (!viewModel.isEffectTwo) {
                // A value equal to the active slot's stored one is dropped unless isCollect is
                // non-zero. For example, with iBrr at 40, dragging onto 40 sends nothing, while
                // the release callback with isCollect 1 sends 40 again.
                if (viewModel.iBrr == value && isCollect == 0) {
                    return;
                }
                viewModel.iBrr = value;
            } else {
                if (viewModel.iBrr2 == value && isCollect == 0) {
                    return;
                }
                viewModel.iBrr2 = value;
            }
            viewModel.mBRR.set("" + value);
            // The value is cast to a byte for the command, and bar values up to 70 fit without
            // wrapping. The command built with 130 is addressed to mCurrentSelectDevices.
            BleCommander.getInstance().write(BleCommander.getInstance().setLightValue(130, 1, (byte) value),
                    viewModel.mCurrentSelectDevices);

        } else {
            if (!viewModel.isEffectTwo) {
                if (viewModel.iCct == value && isCollect == 0)
                    return;
                viewModel.iCct = value;
            }else {
                if (viewModel.iCct2 == value && isCollect == 0)
                    return;
                viewModel.iCct2 = value;
            }

            // The display shows the step times 100, so 55 becomes 5500. The command is built with
            // 131 for this type.
            viewModel.mCCT.set("" + value * 100);
            BleCommander.getInstance().write(BleCommander.getInstance().setLightValue(131, 1, (byte) value),
                    viewModel.mCurrentSelectDevices);
        }
    }

    /**
     * 注册ViewModel事件监听
     */
    @Override
    public void initViewObservable() {
        //开关灯
        viewModel.mSwitchEvent.observe(this, aBoolean -> {
            // A true event deselects the power button, disables and deselects both effect tabs,
            // and shows the mask layer over the controls. False reverses this but leaves the tab
            // selection as it is.
            if (aBoolean){
                binding.imageButtonC.setSelected(false);
                binding.textViewI.setEnabled(false);
                binding.textViewI.setSelected(false);
                binding.textViewJ.setEnabled(false);
                binding.textViewJ.setSelected(false);
                binding.maskLayer.setVisibility(View.VISIBLE);
            }else{
                binding.imageButtonC.setSelected(true);
                binding.textViewI.setEnabled(true);
                binding.textViewJ.setEnabled(true);
                binding.maskLayer.setVisibility(View.INVISIBLE);
            }
        });
        //效果1
        viewModel.mBn_CustomEvent1.observe(this, integer -> {
            // Ignored when effect 1 is already selected, so repeated taps do not resend. Otherwise
            // slot one's pair is re-applied to the view model and the bars.
            if (!binding.textViewI.isSelected()) {
                viewModel.isEffectTwo = false;
                binding.textViewJ.setSelected(false);
                binding.textViewI.setSelected(true);
                viewModel.setValues(viewModel.iBrr, viewModel.iCct);
                setProgress(viewModel.iBrr, viewModel.iCct);
            }
        });
        //效果2
        viewModel.mBn_CustomEvent2.observe(this, integer -> {
            if (!binding.textViewJ.isSelected()) {
                viewModel.isEffectTwo = true;
                binding.textViewI.setSelected(false);
                binding.textViewJ.setSelected(true);
                // A slot-two brightness of zero is treated as nothing stored: the tab switches,
                // but the bars and the view model keep their current values.
                if (viewModel.iBrr2 != 0) {
                    viewModel.setValues(viewModel.iBrr2, viewModel.iCct2);
                    setProgress(viewModel.iBrr2, viewModel.iCct2);
                }
            }
        });
        //收藏
        viewModel.mBn_FavorEvent.observe(this, unused -> {
            // The overlay image shows and animates, and the save icon swaps. The icon reverts
            // after 800 ms and the overlay hides after 1000 ms, while saving runs right away.
            animation = AnimationUtils.loadAnimation(getContext(), R.anim.add_score_anim);
            binding.imageViewP.setVisibility(View.VISIBLE);
            binding.imageViewP.startAnimation(animation);
            binding.imageViewQ.setImageResource(R.mipmap.icon_collection_save);

            // Looper.myLooper returns the looper of the observer's thread, so both delayed UI
            // updates run on that same thread.
            new Handler(Looper.myLooper()).postDelayed(() ->
                            binding.imageViewQ.setImageResource(R.mipmap.icon_collection),
                    800);

            new Handler(Looper.myLooper()).postDelayed(() ->
                            binding.imageViewP.setVisibility(View.GONE),
                    1000);

            //收藏效果和标签
            collectEffectAndFavorites();
        });
        //效果
        viewModel.mBn_EffectEvent.observe(this, unused -> {
            // Opens the favourites screen in adjust mode, passing this screen's MAC and group id.
            Bundle bundle = new Bundle();
            bundle.putBoolean("isAdjust", true);
            bundle.putString("deviceMac", viewModel.deviceMac);
            bundle.putInt("groupId", viewModel.groupId);
            startContainerActivity(FavoriteFragment.class.getCanonicalName(), bundle);
        });
        viewModel.mFavEvent.observe(this, new Observer<Effect>() {
            @Override
            public void onChanged(Effect lightEffect) {
                Log.e(TAG, "initViewObservable: ------->"+lightEffect.getType() );
                // Only types 2 and 4, including type 2 written by saveEffect, are parsed as a CCT
                // pair here; other types are ignored. The pair goes into the active slot, the bars
                // and the view model, and the light is marked on.
                switch (lightEffect.getType()){
                    case 2:
                    case 4:
                        CctDataBean cctCCT = BeanJsonConverter.getCctDataJsonToBean(lightEffect.getColorCct());
                        if (!viewModel.isEffectTwo){
                            viewModel.iCct = cctCCT.getCCT_NUM();
                            viewModel.iBrr = cctCCT.getINT_NUM();
                        }else {
                            viewModel.iCct2 = cctCCT.getCCT_NUM();
                            viewModel.iBrr2 = cctCCT.getINT_NUM();
                        }

                        setProgress(cctCCT.getINT_NUM(),cctCCT.getCCT_NUM());
                        viewModel.isLight = true;
                        viewModel.setValues(cctCCT.getINT_NUM(), cctCCT.getCCT_NUM());
                }
            }
        });
    }

    /**
     * 收藏效果类和标签类数据
     */
    private void collectEffectAndFavorites() {
        // Both records use the header text captured at 400 ms. Each save returns early when no
        // device is selected.
        saveEffect(viewModel.groupName);
        saveFavorites(viewModel.groupName);
    }

    /**
     * Needs API 26 because SeekBar.getMin is used for the stored range.
     */
    @RequiresApi(api = 26)
    private void saveEffect(String groupName)
    {
        if (viewModel.mCurrentSelectDevices.size() == 0) {
            return;
        }
        Effect lightEffect = new Effect();
        lightEffect.setCollectName(groupName);
        lightEffect.setUserEmail(App.getInstance().user.getEmail());
        lightEffect.setGroupType("y,1");
        lightEffect.setType(2);
        // The stored range is the bar bounds times 100, so min 0 and max 56 give "0-5600".
        lightEffect.setCctRange(binding.seekBarZ.getMin() * 100 + "-" + binding.seekBarZ.getMax() * 100);
        CctDataBean bean;
        // Only the active slot's pair is stored.
        if (viewModel.isEffectTwo)
            bean = new CctDataBean(viewModel.iBrr2, viewModel.iCct2);
        else
            bean = new CctDataBean(viewModel.iBrr, viewModel.iCct);
        lightEffect.setColorCct(BeanJsonConverter.getCctBeanToJson(bean));
        lightEffect.setDataTime(System.currentTimeMillis());

        Log.e(TAG, "lightEffect---->" + lightEffect.toString() + "---" + BeanJsonConverter.getCctBeanToJson(bean));
        lightEffect.save();

        // The rename action holds this saved lightEffect, so a rename updates this same record
        // rather than creating a new one.
        Snackbar snackbar = Snackbar.make(binding.getRoot(), getString(R.string.collected), Snackbar.LENGTH_SHORT)
                .setAction(
                        getString(R.string.rename)
                        , v -> showRenameDialog(viewModel.groupName, lightEffect));
        SnackbarUtils.setSnackbarAttrColor(snackbar, getResources().getColor(R.color.xuzi, null), getResources().getColor(R.color.colorAccent, null));
        snackbar.show();
        SnackbarUtils.SnackbarAddView(snackbar, R.layout.snack_add_view1, 0);
        SnackbarUtils.SnackbarAddView(snackbar, R.layout.snack_add_view2, 2);
    }

    private void saveFavorites(String groupName)
    {
        if (viewModel.mCurrentSelectDevices.size() == 0) {
            return;
        }
        UserLightFavorites lightFavorites = new UserLightFavorites();
        lightFavorites.setCollectName(groupName);
        lightFavorites.setUserEmail(App.getInstance().user.getEmail());
        // Selected devices are joined in order, so two devices give "mac1,mac2" and "name1,name2".
        // The size check above guarantees there is a trailing comma to strip.
        StringBuilder strMac = new StringBuilder();
        StringBuilder strName = new StringBuilder();
        for (BleDevice device : viewModel.mCurrentSelectDevices) {
            strMac.append(device.getMac()).append(",");
            strName.append(device.getNickName()).append(",");
        }
        strMac.delete(strMac.length() - 1, strMac.length());
        strName.delete(strName.length() - 1, strName.length());
        lightFavorites.setDevicesMac(strMac.toString());
        lightFavorites.setDevicesName(strName.toString());
        lightFavorites.setType(2);
        lightFavorites.setGroupType("y,1");
        CctDataBean bean;
        // Same slot choice as saveEffect, so both records hold the same pair.
        if (viewModel.isEffectTwo)
            bean = new CctDataBean(viewModel.iBrr2, viewModel.iCct2);
        else
            bean = new CctDataBean(viewModel.iBrr, viewModel.iCct);
        lightFavorites.setColorCct(BeanJsonConverter.getCctBeanToJson(bean));
        lightFavorites.setDataTime(System.currentTimeMillis());

        Log.e(TAG, "lightEffect---->" + lightFavorites.toString() + "---" + BeanJsonConverter.getCctBeanToJson(bean));
        lightFavorites.save();
    }

    /**
     * 显示重名弹窗
     * @param groupName 新特效的名称
     */
    private void showRenameDialog(String groupName, Effect save) {
        EditDialog dialog = new EditDialog(getActivity());
        dialog.setMessage(groupName);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setYesOnclickListener(R.string.sure, str -> {
            // Empty input only shows a toast and leaves the dialog open. Otherwise the entered
            // text passes through getEffectUsefulName before it becomes the collect name.
            if (str.length() > 0) {
                String collectName = DataSyncUtils2.getEffectUsefulName(str);
                save.setCollectName(collectName);
                // A record still marked ADD keeps that status so it is synced as new; any other
                // status becomes EDIT. The local update then runs before the silent effect sync.
                if (save.getRealStatus() != DataSyncStatus.ADD.getCode())
                    save.setRealStatus(DataSyncStatus.EDIT.getCode());
                save.update();
                DataSyncUtils.INSTANCE.syncEffectSilently();
                dialog.dismiss();
            } else {
                ToastUtils.showShort(R.string.input_devices_name);
            }
        });
        dialog.setNoOnclickListener(R.string.cancel, dialog::dismiss);
        dialog.show();
    }

    @Override
    public void initParam() {
        // Passes false to systemBarLightMode for this screen's system bars.
        StatusBarInsets.INSTANCE.systemBarLightMode(requireActivity(), false);
    }
}
