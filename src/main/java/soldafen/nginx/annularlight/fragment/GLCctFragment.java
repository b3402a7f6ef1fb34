/*
 * Drives a light-control page for three values: intensity (INT_NUM), colour temperature (CCT_NUM)
 * and GM (GM_NUM). They are edited with seek bars and plus/minus buttons and mirrored into one of
 * two scene slots. Every edit changes the shared fields and posts UPDATE_UI to mUiHandler. When
 * the page is shown and ClickUtils.canClick allows it, the handler writes the values to the
 * selected Bluetooth devices through setDataToMcu, then refreshes the widgets and the active scene
 * bean in updateUi. initData reads the flags that initDevices sets, and onFragmentResume rebuilds
 * the listeners on every resume. Both scene beans are handed to GLMainControlFragment in onStop.
 */
package soldafen.nginx.annularlight.fragment;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.blankj.utilcode.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

import soldafen.clj.fastble.data.BleDevice;
import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.entity.CctDataBean;
import soldafen.nginx.annularlight.viewmodel.GLCctViewModel;

import unnamed.EffectSwitchListener;
import unnamed.SoldafenDevice;
import unnamed.LightGroup;
import unnamed.DeviceConfigHelper;
import unnamed.BleDeviceUtils;
import unnamed.ClickUtils;
import unnamed.DataSyncUtils2;
import unnamed.BeanJsonConverter;
import unnamed.EditButtonDialog;
import unnamed.FragmentGlCctBinding;
import unnamed.Effect;
import unnamed.UserLightFavorites;
import unnamed.BleCommander;

/**
 * Implements EffectSwitchListener so that scene switches (onEffectBtnOne/onEffectBtnTwo) and
 * favourite saves (onFavoriteBtnClick) arrive from outside this page.
 */
public class GLCctFragment extends LazyLoadingFragment<FragmentGlCctBinding, GLCctViewModel> implements EffectSwitchListener {


    private static final String TAG = "GLCctFragment";
    /**
     * isGroup chooses group data in initData and group commands in setDataToMcu. isGroupGone is
     * checked first in setDataToMcu, so when it is set it wins and each device is sent commands by
     * its own command type.
     */
    private boolean isGroup, isGroupGone;
    /**
     * Live values start at intensity 50, CCT 55 (shown as 5500) and GM 0. initData replaces them
     * with 50/32/50 when stored scene data is incomplete.
     */
    private int INT_NUM = 50;
    private int CCT_NUM = 55;
    private int GM_NUM = 0;
    /**
     * isVisible follows onFragmentResume/onFragmentPause and gates saving favourites.
     * isShowVisible follows setUserVisibleHint and gates the handler and the scene-switch
     * refreshes.
     */
    private boolean isVisible, isShowVisible;
    /**
     * initDevices assigns the caller's list object itself, so later changes the caller makes to
     * that list are seen by sends and saves.
     */
    private ArrayList<BleDevice> mCurrentSelectDevices = new ArrayList<>();

    private EditButtonDialog editDialog = null;

    //保存两个场景的数据
    private CctDataBean dataOne = new CctDataBean();
    /**
     * Last known values for scene one (dataOne) and scene two (dataTwo). updateUi copies the live
     * values into the active one, and the scene switches park and restore values through them.
     */
    private CctDataBean dataTwo = new CctDataBean();

    /**
     * True while scene one is active. It decides which bean initData loads from and which bean
     * updateUi writes into.
     */
    private boolean SCENE_ONE = true;		//场景一/二

    /**
     * Dirty flags read only by sendDataByOldDeviceSplit, which sends intensity or CCT only when
     * its flag is set. setDataToMcu clears both after each send, so every edit must set its flag
     * before posting UPDATE_UI. Both start true so the first send includes both values.
     */
    private boolean isSetINT = true;
    private boolean isSetCCT = true;
    /**
     * 2 means the user changed GM explicitly, by dragging or with a button. initView resets it to
     * 0 when the GM controls are hidden. Saved records keep GM only when it is 2 and store -1
     * otherwise.
     */
    private int mGMState = 0;

    // GM范围显示
    private String getGmNum(int gm_num) {
        // Returns the distance of gm_num from 50 without a sign: 58 gives "8", 50 gives "0", and
        // 42 gives 50 - 42 = "8".
        int Check_GM_Int = gm_num - 50;
        if (Check_GM_Int > 0) {
            return Check_GM_Int + "";
        } else if (Check_GM_Int == 0) {
            return 0 + "";
        } else {
            return (50 - gm_num) + "";
        }
    }

    /**
     * Supplies the sign that goes with getGmNum: 58 gives "+", 50 gives "" and 42 gives "-", so
     * together they read +8, 0 or -8.
     */
    private String getGmNumUnit(int gm_num) {
        int Check_GM_Int = gm_num - 50;
        if (Check_GM_Int > 0) {
            return "+";
        } else if (Check_GM_Int == 0) {
            return "";
        } else {
            return "-";
        }
    }

    private static final int UPDATE_UI = 10000;
    private static final int UPDATE_UI_DIALOG_SHOW = 10001;
    private static final int UPDATE_UI_DIALOG_DISMISS = 10002;

    /**
     * The no-argument Handler binds to the looper of the thread that builds the fragment. Listener
     * posts, delayed retries and the 200 ms CCT write therefore all run one after another on that
     * thread.
     */
    @SuppressLint("HandlerLeak")
    private final Handler mUiHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case UPDATE_UI:
                    Log.e(TAG, "---UPDATE_UI----");
                    Log.e(TAG, "INT_NUM-befor->" + INT_NUM + "---cct-->" + CCT_NUM + "---GM_NUM-->" + GM_NUM);

                    // Drops the update when the page is not shown to the user, when the fragment
                    // is not attached (binding and resources would be unusable), or when canClick
                    // is false. A dropped message also leaves the widgets and the scene bean
                    // untouched.
                    if (!isShowVisible || !isAdded() || !ClickUtils.canClick)
                        return;

                    Log.e(TAG, "INT_NUM-after->" + INT_NUM + "---cct-->" + CCT_NUM + "---GM_NUM-->" + GM_NUM);
                    // Cleared before sending, so later UPDATE_UI messages from the same drag are
                    // dropped until a listener or ClickUtils sets canClick true again. This limits
                    // how many Bluetooth writes go out in a burst.
                    ClickUtils.canClick = false;

                    // In the demo scene the widgets and scene beans still update, but nothing is
                    // written to devices. isSetINT/isSetCCT also stay set, because only
                    // setDataToMcu clears them.
                    if (!App.getInstance().currentScene.isDemoScene()) {
                        setDataToMcu();
                    }

                    updateUi();

                    break;
                case UPDATE_UI_DIALOG_DISMISS:
                    if (editDialog != null) {
                        editDialog.dismiss();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_gl_cct;
    }

    @Override
    public int initVariableId() {
        return 23;
    }

    @Override
    public void initData() {
        // The single-light path reads the stored scene JSON from GLMainControlFragment.newDev. The
        // group path reads it from the current group entry at groupHeaderPosition.
        if (!isGroup) {
            Log.e(TAG, "Type--->" + GLMainControlFragment.newDev);
            // With no device, the field defaults (50/55/0) and the existing scene beans are kept.
            if (GLMainControlFragment.newDev == null) {
                return;
            }
            // Both scene strings are needed. If either is missing, the values fall back to
            // 50/32/50 and dataOne/dataTwo are left as they were.
            if (GLMainControlFragment.newDev.getCct1() == null || GLMainControlFragment.newDev.getCct2() == null) {
                INT_NUM = 50;
                CCT_NUM = 32;
                GM_NUM = 50;
                return;
            }

            dataOne = BeanJsonConverter.getCctDataJsonToBean(GLMainControlFragment.newDev.getCct1());
            dataTwo = BeanJsonConverter.getCctDataJsonToBean(GLMainControlFragment.newDev.getCct2());
            Log.e(TAG, "initDataPage: 初始化页面数据： dataOne = " + dataOne.toString());
            Log.e(TAG, "initDataPage: 初始化页面数据： dataTwo = " + dataTwo.toString());
            // Only the active scene's bean feeds the live values. The other bean waits in its
            // field until a scene switch loads it.
            if (SCENE_ONE)
            {
                if (dataOne != null) {
                    INT_NUM = dataOne.getINT_NUM();
                    CCT_NUM = dataOne.getCCT_NUM();
                    GM_NUM = dataOne.getGM_NUM();
                }
            }else
            {
                if (dataTwo != null) {
                    INT_NUM = dataTwo.getINT_NUM();
                    CCT_NUM = dataTwo.getCCT_NUM();
                    GM_NUM = dataTwo.getGM_NUM();
                }
            }
        } else {
            LightGroup itemTitle = App.getInstance().currentGroupList.get(GLMainControlFragment.groupHeaderPosition);
            // A null group entry leaves the current values unchanged. An entry without both scene
            // strings falls back to 50/32/50, like the single-light path.
            if (itemTitle != null) {
                if (itemTitle.getCct1() != null && itemTitle.getCct2() != null) {
                    dataOne = BeanJsonConverter.getCctDataJsonToBean(itemTitle.getCct1());
                    dataTwo = BeanJsonConverter.getCctDataJsonToBean(itemTitle.getCct2());
                    Log.e(TAG, "initDataPage: 初始化群组控制页面数据  dataOne = " + dataOne);
                    Log.e(TAG, "initDataPage: 初始化群组控制页面数据  dataTwo = " + dataTwo);
                    if (SCENE_ONE) {
                        INT_NUM = dataOne.getINT_NUM();
                        CCT_NUM = dataOne.getCCT_NUM();
                        GM_NUM = dataOne.getGM_NUM();
                    } else {
                        INT_NUM = dataTwo.getINT_NUM();
                        CCT_NUM = dataTwo.getCCT_NUM();
                        GM_NUM = dataTwo.getGM_NUM();
                    }
                } else {
                    INT_NUM = 50;
                    CCT_NUM = 32;
                    GM_NUM = 50;
                }
            }
        }
    }

    /**
     * Sets the mode flags read by initData and setDataToMcu, together with the device list used
     * for sending and saving.
     */
    public void initDevices(boolean isGroup, boolean isGroupGone, ArrayList<BleDevice> selectDevices) {
        this.isGroup = isGroup;
        this.isGroupGone = isGroupGone;
        this.mCurrentSelectDevices = selectDevices;
    }

    /**
     * Runs on every resume. It re-reads the parent fragment, reapplies the rule for hiding GM,
     * reinstalls all listeners and pushes the current values once.
     */
    private void initView() {
        Typeface.createFromAsset(getContext().getAssets(), "fonts/Inter-Black-3.otf");
        // setDataToMcu and this method read mCurrentCH and isGL1In from the parent. The cast
        // therefore requires this fragment to be nested in GLMainControlFragment, or it throws
        // ClassCastException.
        viewModel.mainFragment = (GLMainControlFragment) getParentFragment();
        binding.intLabelText.setText(getResources().getString(R.string.control_int));
        if (isGroup) {
            // In a group with channel -1, or a single light without isGL1In, the GM row becomes
            // INVISIBLE (it still takes space) and the slider block is centred. mGMState drops to
            // 0 so saved records leave GM out.
            if (viewModel.mainFragment.mCurrentCH == -1) {
                binding.gmLayout.setVisibility(View.INVISIBLE);
                mGMState = 0;
                RelativeLayout.LayoutParams lp =(RelativeLayout.LayoutParams) binding.sliderLayout.getLayoutParams();
                lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
                binding.sliderLayout.setLayoutParams(lp);
            }
        }else {
            if (!viewModel.mainFragment.isGL1In) {
                binding.gmLayout.setVisibility(View.INVISIBLE);
                mGMState = 0;
                RelativeLayout.LayoutParams lv =(RelativeLayout.LayoutParams) binding.sliderLayout.getLayoutParams();
                lv.addRule(RelativeLayout.CENTER_HORIZONTAL);
                binding.sliderLayout.setLayoutParams(lv);
            }
        }
        binding.cctSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags update CCT. The setProgress calls in updateUi are ignored here,
                // so refreshing the bar does not start another update.
                if (fromUser) {
                    isSetCCT = true;
                    CCT_NUM = progress;
                    mUiHandler.sendEmptyMessage(UPDATE_UI);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Restarts the ClickUtils timer at the start of a drag. During the drag the
                // handler lets a message through only while canClick is true.
                ClickUtils.cancelTimer();
                ClickUtils.startTimer();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // On release the timer stops and canClick is forced true, so the final position
                // always passes the gate. The 50 ms repeat sets isSetCCT again because
                // setDataToMcu cleared it, and it goes through only if canClick is true again by
                // then.
                ClickUtils.cancelTimer();
                ClickUtils.canClick = true;
                isSetCCT = true;
                mUiHandler.sendEmptyMessage(UPDATE_UI);
                mUiHandler.postDelayed(() -> {
                    isSetCCT = true;
                    mUiHandler.sendEmptyMessage(UPDATE_UI);
                }, 50);

            }
        });
        binding.intSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Same pattern as the CCT bar. Only user drags change INT_NUM and set isSetINT, so
                // split-command devices get the new intensity.
                if (fromUser) {
                    isSetINT = true;
                    INT_NUM = progress;
                    mUiHandler.sendEmptyMessage(UPDATE_UI);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                ClickUtils.cancelTimer();
                ClickUtils.startTimer();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                ClickUtils.cancelTimer();
                ClickUtils.canClick = true;
                isSetINT = true;
                mUiHandler.sendEmptyMessage(UPDATE_UI);
                // Delayed repeat of the final intensity send. It sets the flag again for the same
                // reason as the CCT bar.
                mUiHandler.postDelayed(() -> {
                    isSetINT = true;
                    mUiHandler.sendEmptyMessage(UPDATE_UI);
                }, 50);
            }
        });

        //GM拖动条监听
        binding.gmSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Unlike the other two bars, GM takes every progress change, including ones from
                // updateUi, and posts UPDATE_UI each time. Only user drags mark GM as explicitly
                // set (mGMState 2).
                GM_NUM = progress;
                if (fromUser) {
                    mGMState = 2;
                }
                mUiHandler.sendEmptyMessage(UPDATE_UI);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                ClickUtils.cancelTimer();
                ClickUtils.startTimer();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                ClickUtils.cancelTimer();
                ClickUtils.canClick = true;
                // No delayed repeat here, because GM has no dirty flag for split commands to
                // clear.
                mUiHandler.sendEmptyMessage(UPDATE_UI);
            }
        });
        setOnClickListener();
        // canClick is forced true so the queued UPDATE_UI passes the gate. The one
        // setOnClickListener already posted is handled first and clears canClick, so the message
        // below is dropped unless something sets canClick true in between.
        ClickUtils.canClick = true;
        mUiHandler.sendEmptyMessage(UPDATE_UI);
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private void saveEffect(String collectName) {
        // With no selected device nothing is saved.
        if (mCurrentSelectDevices.size() == 0) {
            return;
        }
        Effect lightEffect = new Effect();
        lightEffect.setCollectName(collectName);
        lightEffect.setUserEmail(App.getInstance().user.getEmail());
        StringBuilder deviceMac = new StringBuilder();
        StringBuilder deviceName = new StringBuilder();
        // MACs and nicknames are joined with commas, and the trailing comma is removed after the
        // loop; the non-empty check above guarantees one exists. For example, devices A and B give
        // "A,B," and then "A,B".
        for (BleDevice device : mCurrentSelectDevices) {
            Log.e(TAG, "selcetDevice---->" + device.getMac());
            deviceMac.append(device.getMac()).append(",");
            deviceName.append(device.getNickName()).append(",");
        }
        deviceMac.delete(deviceMac.length() - 1, deviceMac.length());
        deviceName.delete(deviceName.length() - 1, deviceName.length());
        lightEffect.setDevicesMac(deviceMac.toString());
        lightEffect.setDevicesName(deviceName.toString());
        lightEffect.setGroupType("y,1");
        lightEffect.setType(2);
        // SeekBar.getMin needs API 26, hence the @RequiresApi(O) on this method. The bounds are
        // scaled by 100 like the CCT label, so bounds of 29 and 70 would give "2900-7000".
        lightEffect.setCctRange(binding.cctSeekBar.getMin() * 100 + "-" + binding.cctSeekBar.getMax() * 100);
        CctDataBean dataBean;
        // GM is stored only when the user touched it. Otherwise the record gets -1 and false, and
        // initFavData treats -1 as "keep the current GM".
        if (mGMState == 2) {
            dataBean = new CctDataBean(INT_NUM, CCT_NUM, GM_NUM,true);
        } else {
            dataBean = new CctDataBean(INT_NUM, CCT_NUM, -1,false);
        }
        lightEffect.setColorCct(BeanJsonConverter.getCctBeanToJson(dataBean));
        // Creation time and top time are the same instant.
        lightEffect.setDataTime(System.currentTimeMillis());
        lightEffect.setTopTime(System.currentTimeMillis());
        Log.e(TAG, "lightEffect---->" + lightEffect + "---" + BeanJsonConverter.getCctBeanToJson(dataBean));
        lightEffect.save();
    }


    /**
     * Builds the same record as saveEffect as a UserLightFavorites, without a CCT range. Because
     * of that it does not call SeekBar.getMin and has no API-level requirement.
     */
    private void saveFavorites(String collectName) {
        if (mCurrentSelectDevices.size() == 0) {
            return;
        }
        UserLightFavorites lightFavorites = new UserLightFavorites();
        lightFavorites.setCollectName(collectName);
        lightFavorites.setUserEmail(App.getInstance().user.getEmail());
        StringBuilder deviceMac = new StringBuilder();
        StringBuilder deviceName = new StringBuilder();
        for (BleDevice device : mCurrentSelectDevices) {
            Log.e(TAG, "selcetDevice---->" + device.getMac());
            deviceMac.append(device.getMac()).append(",");
            deviceName.append(device.getNickName()).append(",");
        }
        deviceMac.delete(deviceMac.length() - 1, deviceMac.length());
        deviceName.delete(deviceName.length() - 1, deviceName.length());
        lightFavorites.setDevicesMac(deviceMac.toString());
        lightFavorites.setDevicesName(deviceName.toString());
        lightFavorites.setGroupType("y,1");
        lightFavorites.setType(2);
        CctDataBean dataBean;
        if (mGMState == 2) {

            dataBean = new CctDataBean(INT_NUM, CCT_NUM, GM_NUM,true);
        } else {
            dataBean = new CctDataBean(INT_NUM, CCT_NUM, -1,false);
        }
        lightFavorites.setColorCct(BeanJsonConverter.getCctBeanToJson(dataBean));
        lightFavorites.setDataTime(System.currentTimeMillis());
        lightFavorites.setTopTime(System.currentTimeMillis());
        Log.e(TAG, "lightEffect---->" + lightFavorites + "---" + BeanJsonConverter.getCctBeanToJson(dataBean));
        lightFavorites.save();
    }

    /**
     * Used for devices that take separate commands: intensity goes as code 130 with params[0], CCT
     * as code 131 with params[1], each only when its dirty flag is set. When both are sent, the
     * CCT write is posted 200 ms later on the handler so the two writes are spaced apart. The
     * captured array is built fresh by each caller, so edits made in the meantime don't change it.
     */
    private void sendDataByOldDeviceSplit(int[] params, BleDevice selectDevice){
        if (isSetINT) {
            LogUtils.e();
            BleCommander.getInstance().write(BleCommander.getInstance().setLightValue(130,
                    1, params[0]), selectDevice);
        }
        if (isSetCCT) {
            if (isSetINT) {
                mUiHandler.postDelayed(() -> {
                    BleCommander.getInstance().write(BleCommander.getInstance().setLightValue(131,
                            1, params[1]), selectDevice);
                }, 200);
            } else {
                BleCommander.getInstance().write(BleCommander.getInstance().setLightValue(131,
                        1, params[1]), selectDevice);
            }
        }
    }

    private void setDataToMcu() {
        Log.e(TAG, "isGroupGone--->" + isGroupGone +"---isGroup---"+isGroup);
        // Because isGroupGone is tested before isGroup, the per-device routing below applies
        // whenever it is set.
        if (isGroupGone) {
            LogUtils.e(mCurrentSelectDevices);
            boolean isExistInfinity = false;
            // Routes each device by command type. Type 2 devices share one group command (channel
            // mCurrentCH, values INT, CCT, GM, 0) sent through the first Infinity device. Type 1
            // devices get a 4-value packet, type 0 devices get split commands, and any other type
            // gets the 3-value packet INT, CCT, 0 without GM.
            for (BleDevice selectDevice : mCurrentSelectDevices) {
                if ( DeviceConfigHelper.getCommandType(selectDevice.getLightType())== 2){
                    // the group command is sent only once, for the first such device
                    if (!isExistInfinity){
                        isExistInfinity = true;
                        int[] params = new int[]{INT_NUM, CCT_NUM, GM_NUM, 0};
                        // If the user has no Infinity devices, the group command is skipped and
                        // the loop goes on with the other devices.
                        if (App.getInstance().user.mInfinityDeviceList!=null && App.getInstance().user.mInfinityDeviceList.size()>0) {
                            BleCommander.getInstance().write(BleCommander.getInstance().setRGB1GroupLightValue(147,
                                    4, 135, viewModel.mainFragment.mCurrentCH, params), App.getInstance().user.mInfinityDeviceList.get(0));
                        }
                    }
                }else if (DeviceConfigHelper.getCommandType(selectDevice.getLightType()) == 1) {
                    int[] params = new int[]{INT_NUM, CCT_NUM, GM_NUM, 0};
                    BleCommander.getInstance().write(BleCommander.getInstance().setRGBLightValue(135,
                            4, params), selectDevice);
                } else {
                    int[] params = new int[]{INT_NUM, CCT_NUM, 0};
                    LogUtils.e("设置参数 " + INT_NUM + ", " + CCT_NUM);
                    if (DeviceConfigHelper.getCommandType(selectDevice.getLightType())==0) {
                        sendDataByOldDeviceSplit(params, selectDevice);
                    } else {
                        BleCommander.getInstance().write(BleCommander.getInstance().setRGBLightValue(135,
                                3, params), selectDevice);
                    }
                }
            }
        } else if (isGroup){
            LogUtils.d(viewModel.mainFragment.mCurrentCH);
            // Channel -1: old-protocol devices each get split commands, and the remaining devices
            // share one 4-value write.
            if (viewModel.mainFragment.mCurrentCH == -1) {
                int[] params = new int[]{INT_NUM, CCT_NUM};
                Log.e(TAG, "mCurrentSelectDevices---->" + mCurrentSelectDevices.toString());
                List<BleDevice> olds = BleDeviceUtils.getOldBleBleDevice(mCurrentSelectDevices);
                ArrayList<BleDevice> news = BleDeviceUtils.getBleBleDevice(mCurrentSelectDevices);
                for (BleDevice selectDevice : olds) {
                    LogUtils.e("老设备协议" + selectDevice.toString());
                    sendDataByOldDeviceSplit(params, selectDevice);
                }
                if (!news.isEmpty()){
                    int[] params4 = new int[]{INT_NUM, CCT_NUM, GM_NUM, 0};
                    BleCommander.getInstance().write(BleCommander.getInstance().setRGBLightValue(135,
                            4, params4), news);
                }
            } else {
                // A specific channel: one 4-value write to the new-protocol devices, plus the
                // group command for that channel through the first Infinity device if there is
                // one.
                int[] params = new int[]{INT_NUM, CCT_NUM, GM_NUM, 0};
                ArrayList<BleDevice> news = BleDeviceUtils.getBleBleDevice(mCurrentSelectDevices);
                BleCommander.getInstance().write(BleCommander.getInstance().setRGBLightValue(135,
                        4, params), news);
                if (App.getInstance().user.mInfinityDeviceList!=null && App.getInstance().user.mInfinityDeviceList.size()>0) {
                    BleCommander.getInstance().write(BleCommander.getInstance().setRGB1GroupLightValue(147,
                            4, 135, viewModel.mainFragment.mCurrentCH, params), App.getInstance().user.mInfinityDeviceList.get(0));
                }
            }
        } else {//单灯
            // In single-light mode only the first selected device decides the command form. The
            // write itself still goes to the whole list.
            if (mCurrentSelectDevices == null || mCurrentSelectDevices.size() <= 0
                    || mCurrentSelectDevices.get(0).getMac() == null) {
                return;
            }
            SoldafenDevice dev = DataSyncUtils2.getDeviceByMac(mCurrentSelectDevices.get(0).getMac());
            // A device record that isn't found, or a type 1 device without GM, falls through to
            // the 3-value packet with no GM.
            if (dev!=null && DeviceConfigHelper.getCommandType(dev.getDeviceType()) == 0){
                int[] params = new int[]{INT_NUM, CCT_NUM};
                sendDataByOldDeviceSplit(params, mCurrentSelectDevices.get(0));
            } else if (dev!=null && DeviceConfigHelper.getCommandType(dev.getDeviceType()) == 1 && DeviceConfigHelper.haveGM(dev.getDeviceType())) {
                int[] params = new int[]{INT_NUM, CCT_NUM, GM_NUM, 0};
                BleCommander.getInstance().write(BleCommander.getInstance().setRGBLightValue(135,
                        4, params), mCurrentSelectDevices);
            } else {
                int[] params = new int[]{INT_NUM, CCT_NUM, 0};
                BleCommander.getInstance().write(BleCommander.getInstance().setRGBLightValue(135,
                        3, params), mCurrentSelectDevices);
            }
        }
        // Cleared after sending, so the next call sends split commands only for values edited
        // since then. The early return for an empty single-light selection skips this and keeps
        // the flags set.
        isSetINT = false;
        isSetCCT = false;
    }

    private void setOnClickListener() {
        binding.intPlusButton.setOnClickListener(v -> {
            // Intensity stays within 0..100. At a bound the value and canClick are unchanged, but
            // the flag is set and UPDATE_UI is still posted, so it goes through only if canClick
            // was already true.
            if (INT_NUM >= 0 && INT_NUM < 100) {
                INT_NUM += 1;
                ClickUtils.canClick = true;
            }
            isSetINT = true;
            mUiHandler.sendEmptyMessage(UPDATE_UI);
        });
        binding.intMinusButton.setOnClickListener(v -> {
            if (1 <= INT_NUM && INT_NUM <= 100) {
                INT_NUM -= 1;
                ClickUtils.canClick = true;
            }
            isSetINT = true;
            mUiHandler.sendEmptyMessage(UPDATE_UI);
        });
        binding.cctPlusButton.setOnClickListener(v -> {
            // CCT stays within 29..70, shown as 2900..7000. Plus needs 29 <= CCT < 70 and minus
            // needs 29 < CCT <= 70, so 30 minus gives 29 and 70 plus stays 70. A value below 29
            // can't be moved by either button.
            if (0 + 29 <= CCT_NUM && CCT_NUM < 100 - 30) {
                CCT_NUM += 1;
                ClickUtils.canClick = true;
            }
            isSetCCT = true;
            mUiHandler.sendEmptyMessage(UPDATE_UI);
        });
        binding.cctMinusButton.setOnClickListener(v -> {
            if (0 + 29 < CCT_NUM && CCT_NUM <= 100 - 30) {
                CCT_NUM -= 1;
                ClickUtils.canClick = true;
            }
            isSetCCT = true;
            mUiHandler.sendEmptyMessage(UPDATE_UI);
        });

        //GM调节
        binding.gmPlusButton.setOnClickListener(v -> {
            // GM stays within 0..100. Unlike the intensity and CCT buttons, UPDATE_UI is posted
            // only when the value actually changed.
            if (GM_NUM >= 0 && GM_NUM < 0 + 100) {
                GM_NUM += 1;
                mGMState = 2;
                ClickUtils.canClick = true;
                mUiHandler.sendEmptyMessage(UPDATE_UI);
            }
        });
        binding.gmMinusButton.setOnClickListener(v -> {
            if (1 <= GM_NUM && GM_NUM <= 100) {
                GM_NUM -= 1;
                mGMState = 2;
                ClickUtils.canClick = true;
                mUiHandler.sendEmptyMessage(UPDATE_UI);
            }
        });
        Log.e(TAG, "setOnClickListener: UPDATE_UI");
        // Posted during setup and handled after initView has forced canClick true, so it reaches
        // the devices and widgets.
        mUiHandler.sendEmptyMessage(UPDATE_UI);
    }


    /**
     * Writes the labels, with CCT times 100 (55 shows "5500"), and moves the bars without
     * fromUser, so the intensity and CCT listeners ignore it. It then copies the values into the
     * active scene bean, so scene switches and onStop see the latest values.
     */
    private void updateUi() {
        binding.intValueText.setText(String.valueOf(INT_NUM));
        binding.cctValueText.setText(String.valueOf(CCT_NUM * 100));

        binding.cctSeekBar.setProgress(CCT_NUM);
        binding.intSeekBar.setProgress(INT_NUM);
        // When GM differs from the bar's position, this triggers the GM listener. That listener
        // assigns the same value and posts another UPDATE_UI, which the gate drops while canClick
        // is false.
        binding.gmSeekBar.setProgress(GM_NUM);

        if (SCENE_ONE) {
            dataOne.setINT_NUM(INT_NUM);
            dataOne.setCCT_NUM(CCT_NUM);
            dataOne.setGM_NUM(GM_NUM);
        } else {
            dataTwo.setINT_NUM(INT_NUM);
            dataTwo.setCCT_NUM(CCT_NUM);
            dataTwo.setGM_NUM(GM_NUM);
        }
    }

    /**
     * Loads a saved record. Both dirty flags are set so split-command devices receive both values.
     * A GM of -1 keeps the current GM, and canClick is forced true so the update passes the gate
     * if the page is shown.
     */
    public void initFavData(CctDataBean dataBean) {
        isSetCCT = true;
        isSetINT = true;
        INT_NUM = dataBean.getINT_NUM();
        CCT_NUM = dataBean.getCCT_NUM();
        if (dataBean.getGM_NUM() != -1) {
            GM_NUM = dataBean.getGM_NUM();
        }
        ClickUtils.canClick = true;
        mUiHandler.sendEmptyMessage(UPDATE_UI);
    }

    @Override
    public void onSwitchClick(boolean isOpen) {

    }

    @Override
    public void onEffectBtnOne() {
        // The live values are parked in dataTwo and dataOne's values are loaded. Widgets and
        // devices are refreshed only when the page is shown; otherwise the loaded values wait for
        // the next UPDATE_UI.
        Log.e(TAG, "onEffectBn_One click--->");//点击场景一，1.保存场景二数据 2.获取需要设置的场景一数据
        SCENE_ONE = true;
        dataTwo.setINT_NUM(INT_NUM);
        dataTwo.setCCT_NUM(CCT_NUM);
        dataTwo.setGM_NUM(GM_NUM);
        Log.e(TAG, "get onEffectBn_Two-->" + dataTwo.toString());

        INT_NUM = dataOne.getINT_NUM();
        CCT_NUM = dataOne.getCCT_NUM();
        GM_NUM = dataOne.getGM_NUM();
        if (isShowVisible) {
            ClickUtils.canClick = true;
            mUiHandler.sendEmptyMessage(UPDATE_UI);
        }
    }

    @Override
    public void onEffectBtnTwo() {
        // Mirror of onEffectBtnOne: the live values are parked in dataOne and dataTwo's values are
        // loaded.
        Log.e(TAG, "onEffectBn_Two click--->");
        SCENE_ONE = false;
        dataOne.setINT_NUM(INT_NUM);
        dataOne.setCCT_NUM(CCT_NUM);
        dataOne.setGM_NUM(GM_NUM);
        Log.e(TAG, "get onEffectBn_One-->" + dataOne.toString());

        INT_NUM = dataTwo.getINT_NUM();
        CCT_NUM = dataTwo.getCCT_NUM();
        GM_NUM = dataTwo.getGM_NUM();
        if (isShowVisible) {
            ClickUtils.canClick = true;
            mUiHandler.sendEmptyMessage(UPDATE_UI);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    public void onFavoriteBtnClick(String s) {
        Log.e(TAG, "click avorite");
        // Saves only while resumed. The effect name is built from the intensity and CCT times 100
        // (for example 50 and 5500), and the favourite uses the caller's name s. One call stores
        // both records.
        if (isVisible) {
           String name= DataSyncUtils2.getCCTCollectName(INT_NUM,CCT_NUM*100);
            saveEffect(DataSyncUtils2.getEffectUsefulName(name));
            saveFavorites(DataSyncUtils2.getFavUsefulName(s));
        }
    }

    @Override
    protected void onFragmentPause() {
        ClickUtils.cancelTimer();
        // Clearing isVisible blocks onFavoriteBtnClick until the next resume.
        isVisible = false;
    }

    @Override
    protected void onFragmentResume() {
        // Resuming re-runs initView, so the listeners and the GM layout rule are applied again
        // each time.
        isVisible = true;
        initView();
    }


    @Override
    public void onPause() {
        Log.e("save-cct", "onPause--->");
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.e(TAG, "onStop: dataOne = " + dataOne + " / dataTwo = " + dataTwo);
        // Publishes both scene beans to GLMainControlFragment's static fields so they stay
        // available after this fragment stops. A null bean leaves the previous static value in
        // place.
        if (dataOne != null) {
            GLMainControlFragment.cctDataBean_one = dataOne;
        }
        if (dataTwo != null) {
            GLMainControlFragment.cctDataBean_two = dataTwo;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // isShowVisible gates the handler. While it is false, UPDATE_UI messages are dropped
        // entirely, both the device writes and the widget refresh.
        isShowVisible = isVisibleToUser;
        super.setUserVisibleHint(isVisibleToUser);
    }
}
