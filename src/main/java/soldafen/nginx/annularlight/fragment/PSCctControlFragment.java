/*
 * Drives a color-temperature control page for a single light or a light group. It holds
 * brightness, color temperature and green-magenta values, shows them, and sends them over BLE in
 * the command form each device type needs. Every change, whether from the seek bar, the step
 * buttons, a scene switch or a loaded favorite, ends as an UPDAT_UI message on mUiHandler, which
 * first writes to the lights and then refreshes the views. Sends are throttled by the shared
 * ClickUtils.canClick flag: the handler clears it, and the next message gets through only after
 * some listener sets it back. Two scene beans keep separate values, and onPause hands both to
 * PSMainControlFragment.
 */
package soldafen.nginx.annularlight.fragment;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.util.Range;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import soldafen.nginx.annularlight.viewmodel.PSCctControlViewModel;

import unnamed.BeanJsonConverter;
import unnamed.BleDeviceControl;
import unnamed.BleDeviceUtils;
import unnamed.ClickUtils;
import unnamed.DataSyncUtils2;
import unnamed.DeviceConfigHelper;
import unnamed.EditButtonDialog;
import unnamed.EffectSwitchListener;
import unnamed.FragmentPsCctControlBinding;
import unnamed.LightGroup;
import unnamed.SoldafenDevice;
import unnamed.Effect;
import unnamed.UserLightFavorites;

/**
 * Receives power, scene and favorite button events through EffectSwitchListener and reacts to them
 * only in the visible states tracked below.
 */
public class PSCctControlFragment extends LazyLoadingFragment<FragmentPsCctControlBinding, PSCctControlViewModel> implements EffectSwitchListener {

    private static final String TAG = "PSCctControlFragment";

    /**
     * True between onFragmentResume and onFragmentPause; onSwitchClick and onFavoriteBtnClick do
     * nothing while it is false.
     */
    private boolean isVisible;
    private int lightStatus;
    /**
     * Filled from the group configuration in initView only; it stays 0 for a single light.
     */
    private int mGMState = 0;
    /**
     * Replaced by initDevices; setDataToMcu and the save methods read it, and the single-light
     * path reads only its first entry.
     */
    private ArrayList<BleDevice> mCurrentSelectDevices = new ArrayList<>();
    /**
     * Live values: INT_NUM is brightness, kept within 0..100 by the step buttons; CCT_NUM is color
     * temperature divided by 100, so the title shows CCT_NUM * 100; GM_NUM is centered on 50.
     */
    private int INT_NUM = 50, CCT_NUM = 32, GM_NUM = 50;
    private String GM_UNIT = "-";
    /**
     * isGroup picks group or single-light handling; isGroupGone, when true, takes precedence in
     * setDataToMcu and sends to each device on its own.
     */
    private boolean isGroup, isGroupGone;
    /**
     * Set by setUserVisibleHint; UPDAT_UI and the scene buttons only refresh while it is true.
     */
    private boolean isShowVisible;
    private String[] favoriteData;
    private EditButtonDialog editDialog = null;

    /**
     * Values of scene one and scene two; updateUi writes the live values into whichever one
     * SCENE_ONE selects.
     */
    private CctDataBean dataOne = new CctDataBean();
    private CctDataBean dataTwo = new CctDataBean();
    /**
     * True while scene one is active, false for scene two.
     */
    private boolean SCENE_ONE = true;

    /**
     * Message codes for mUiHandler: send the values and refresh the page, show the saved notice,
     * and dismiss it.
     */
    private static final int UPDAT_UI = 10000;
    private static final int UPDAT_UI_DIALOG_SHOW = 10001;
    private static final int UPDAT_UI_DIALOG_DISS = 10002;

    /**
     * Created with no looper argument, so it is bound to the thread that builds the fragment, and
     * its messages run there one at a time in the order sent.
     */
    @SuppressLint("HandlerLeak")
    private Handler mUiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {

                case UPDAT_UI_DIALOG_SHOW:
                    toShowDialogStation();
                    // The saved notice closes itself one second after it is shown.
                    mUiHandler.sendEmptyMessageDelayed(UPDAT_UI_DIALOG_DISS, 1000);
                    break;
                case UPDAT_UI_DIALOG_DISS:
                    if (editDialog != null) {
                        editDialog.dismiss();
                    }
                    break;
                case UPDAT_UI:
                    Log.e(TAG, "---UPDAT_UI----");
                    Log.e(TAG, "INT_NUM-befor->" + INT_NUM + "---cct-->" + CCT_NUM + "---GM_NUM-->" + GM_NUM);
                    // Skips the send when the page is not shown to the user or the fragment is not
                    // attached, because the steps below use binding and resources.
                    if (isShowVisible && isAdded()) {
                        //如果正在执行就不执行
                        if (ClickUtils.canClick) {

                            Log.e(TAG, "INT_NUM-after->" + INT_NUM + "---cct-->" + CCT_NUM + "---GM_NUM-->" + GM_NUM);
                            // Clearing the gate before sending means later UPDAT_UI messages are
                            // dropped until some code sets canClick back to true, as the step
                            // buttons, onStopTrackingTouch, the scene switches, initFavData and
                            // initView do.
                            ClickUtils.canClick = false;
                            setDataToMcu();

                            // Runs after the send. updateUi calls setProgress, which re-enters
                            // onProgressChanged when the value changed, and the extra UPDAT_UI
                            // that produces is dropped because the gate is now closed.
                            updateUi();
                        }

                    }
                    break;
                default:
                    break;
            }
        }
    };

    public PSCctControlFragment() {
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_ps_cct_control;
    }

    @Override
    public int initVariableId() {
        return 23;
    }

    /**
     * Must be called before the page is used, because setDataToMcu and the save methods read these
     * fields; the list is kept as the same object the caller passed.
     */
    public void initDevices(boolean isGroup, boolean isGroupGone, ArrayList<BleDevice> mCurrentSelectDevices) {
        this.isGroup = isGroup;
        this.isGroupGone = isGroupGone;
        this.mCurrentSelectDevices = mCurrentSelectDevices;
    }

    /**
     * Loads a stored favorite into the live values, and a GM_NUM of -1 keeps the current
     * green-magenta value. Opening the gate and posting UPDAT_UI sends the values to the lights
     * and refreshes the page if it is shown.
     */
    public void initFavData(CctDataBean inCctDataBean) {
        INT_NUM = inCctDataBean.getINT_NUM();
        CCT_NUM = inCctDataBean.getCCT_NUM();
        if (inCctDataBean.getGM_NUM() != -1) {
            GM_NUM = inCctDataBean.getGM_NUM();
        }
        ClickUtils.canClick = true;
        mUiHandler.sendEmptyMessage(UPDAT_UI);
    }

    @Override
    public void initData() {
        Log.e(TAG, "initData: ----");
        initDataPage();

    }

    /**
     * Picks the starting values from the stored scene JSON of the light (newDev) or of the current
     * group. If either scene string is missing, the defaults 50/56/50 are used and the scene beans
     * stay as they were; otherwise both are parsed and the active scene's values are taken.
     */
    private void initDataPage() {
        if (!isGroup) {
            SoldafenDevice newDev = PSMainControlFragment.newDev;
            Log.e(TAG, "Type--->" + newDev);
            if (newDev != null) {
                if (newDev.getCct1() == null || newDev.getCct2() == null) {
                    INT_NUM = 50;//亮度50%
                    CCT_NUM = 56;//色温值56（56代表5600）
                    GM_NUM = 50;//绿精色温
                } else {
                    //创建两个场景
                    dataOne = BeanJsonConverter.getCctDataJsonToBean(newDev.getCct1());
                    dataTwo = BeanJsonConverter.getCctDataJsonToBean(newDev.getCct2());
                    Log.e(TAG, "initDataPage: 初始化页面数据： dataOne = " + dataOne.toString());
                    Log.e(TAG, "initDataPage: 初始化页面数据： dataTwo = " + dataTwo.toString());

                    // For a single light, scene one takes dataTwo's values when dataOne could not
                    // be read.
                    if (SCENE_ONE) {
                        if (dataOne != null) {
                            INT_NUM = dataOne.getINT_NUM();
                            CCT_NUM = dataOne.getCCT_NUM();
                            GM_NUM = dataOne.getGM_NUM();
                        } else if (dataTwo != null) {
                            INT_NUM = dataTwo.getINT_NUM();
                            CCT_NUM = dataTwo.getCCT_NUM();
                            GM_NUM = dataTwo.getGM_NUM();
                        }
                    } else {
                        if (dataTwo != null) {
                            INT_NUM = dataTwo.getINT_NUM();
                            CCT_NUM = dataTwo.getCCT_NUM();
                            GM_NUM = dataTwo.getGM_NUM();
                        }
                    }
                }

            }
        } else {
            // The group is looked up by the header position held in RgbMainContrlFragment, so that
            // index must be valid for currentGroupList.
            LightGroup lightGroup = App.getInstance().currentGroupList.get(RgbMainContrlFragment.groupHeaderPosition);
            if (lightGroup != null) {
                if (lightGroup.getCct1() == null || lightGroup.getCct2() == null) {
                    INT_NUM = 50;//亮度50%
                    CCT_NUM = 56;//色温值56（56代表5600）
                    GM_NUM = 50;//绿精色温
                } else {
                    dataOne = BeanJsonConverter.getCctDataJsonToBean(lightGroup.getCct1());
                    dataTwo = BeanJsonConverter.getCctDataJsonToBean(lightGroup.getCct2());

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

                }

            }


        }

    }

    /**
     * Runs on every onFragmentResume, so the listeners are set again each time and one UPDAT_UI is
     * posted with the gate open.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private void initView() {
        Log.e(TAG, "initView: ---");
        Typeface customFont = Typeface.createFromAsset(getContext().getAssets(), "fonts/Inter-Black-3.otf");
        // The cast requires this fragment to be hosted inside PSMainControlFragment; setDataToMcu
        // reads that parent's channel, RGB1 flag and group or device identifiers.
        viewModel.mainFragment = (PSMainControlFragment) getParentFragment();

        //设置初始化亮度
        binding.textValue.setText(getResources().getString(R.string.control_int));
        //设置范围
        if (isGroup) {
            Range<Integer> groupCCTRange = DeviceConfigHelper.getGroupCCTRange(viewModel.mainFragment.groupId);
            // The configured color-temperature range is divided by 100 to match CCT_NUM; a range
            // of 2700 to 6500, for example, gives 27 and 65.
            viewModel.minValue.set((Integer.parseInt(groupCCTRange.getLower().toString())) / 100);
            viewModel.maxValue.set((Integer.parseInt(groupCCTRange.getUpper().toString())) / 100);

            mGMState = DeviceConfigHelper.getGroupGMState(viewModel.mainFragment.groupId);
        } else {
            Range<Integer> groupRange = DeviceConfigHelper.getDeviceCCTRange(viewModel.mainFragment.deviceMac);
            Log.e(TAG, "groupRange--->" + groupRange.toString());

            viewModel.minValue.set((Integer.parseInt(groupRange.getLower().toString())) / 100);
            viewModel.maxValue.set((Integer.parseInt(groupRange.getUpper().toString())) / 100);
        }


        // Each progress step becomes INT_NUM and posts UPDAT_UI; whether that value is sent
        // depends on the canClick gate.
        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                INT_NUM = progress;
                mUiHandler.sendEmptyMessage(UPDAT_UI);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Restarts the ClickUtils timer when a drag begins.
                ClickUtils.cancelTimer();

                ClickUtils.startTimer();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                ClickUtils.cancelTimer();

                // On release the gate is opened, so the final position gets through even if
                // messages during the drag were dropped.
                ClickUtils.canClick = true;
                mUiHandler.sendEmptyMessage(UPDAT_UI);
            }
        });

        setOnClickListener();
        ClickUtils.canClick = true;
        mUiHandler.sendEmptyMessage(UPDAT_UI);
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.O)
    protected void onFragmentResume() {
        Log.e(TAG, "onFragmentResume: ----");
        isVisible = true;
        initView();
        // With the views set up, the power state of the light or group decides whether the
        // controls are enabled.
        if (!isGroup) {
            SoldafenDevice newDev = PSMainControlFragment.newDev;
            if (newDev != null) {
                setState(newDev.isSwitchPower());
            }
        } else {
            setState(DataSyncUtils2.getGroupLightPowerState(App.getInstance().currentGroupList.get(RgbMainContrlFragment.groupHeaderPosition).getGroupId()));
        }
    }

    @Override
    protected void onFragmentPause() {
        // Stops the drag timer and marks the page hidden, so power and favorite events are ignored
        // until the next resume.
        ClickUtils.cancelTimer();
        isVisible = false;
    }

    /**
     * Refreshes the brightness text, the color-temperature title (CCT_NUM 56 shows "5600") and the
     * seek bar. It then stores the live values in the active scene bean, so a scene switch or
     * onPause keeps them.
     */
    private void updateUi() {
        binding.textUnit.setText(String.valueOf(INT_NUM));
        binding.textTitle.setText(String.valueOf(CCT_NUM * 100));
        binding.seekBar.setProgress(INT_NUM);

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
     * Sends the live values in one of three ways: each selected device on its own when isGroupGone
     * is set, otherwise a single light, otherwise a group. Command type 0 takes brightness and
     * color temperature as two separate writes, type 2 goes through the first device of
     * mInfinityDeviceList, and other types take one three-value write.
     */
    private void setDataToMcu() {
        LogUtils.e("发送数据");
        if (isGroupGone) {
            // Ensures the type-2 group command is written at most once per call, however many
            // type-2 devices are selected.
            boolean isRGB = false;
            for (BleDevice bleDevice1 : mCurrentSelectDevices) {
                Log.e(TAG, "Type--->" + bleDevice1.getLightType());
                // 命令类型为 2 的设备只发一次群组命令
                if (DeviceConfigHelper.getCommandType(bleDevice1.getDeviceType()) == 2) {
                    if (!isRGB) {
                        // Arrays are built fresh on each call, so delayed writes send the values
                        // as they were when this ran, not any set later.
                        int[] data = {INT_NUM, CCT_NUM, GM_NUM, 0};
                        // With mInfinityDeviceList empty the type-2 command is skipped, but the
                        // flag below is still set, so it is not tried again in this call.
                        if (App.getInstance().user.mInfinityDeviceList.size() != 0) {
                            byte[] bytes = BleDeviceControl.getInstance().setRGB1GroupLightValue(147, 4, 135, viewModel.mainFragment.mCurrentCH, data);
                            BleDeviceControl.getInstance().write(bytes, App.getInstance().user.mInfinityDeviceList.get(0));
                        }
                        isRGB = true;
                    }
                    continue;
                }

                int[] data = {INT_NUM, CCT_NUM, 0};
                if (DeviceConfigHelper.getCommandType(bleDevice1.getDeviceType()) == 0) {
                    byte[] bytes = BleDeviceControl.getInstance().setLightValue(130, 1, data[0]);
                    BleDeviceControl.getInstance().write(bytes, bleDevice1);
                    // Color temperature goes out 120 ms after brightness, as a separate write
                    // posted on this thread's looper.
                    new Handler().postDelayed(() -> {
                        byte[] bytes1 = BleDeviceControl.getInstance().setLightValue(131, 1, data[1]);
                        BleDeviceControl.getInstance().write(bytes1, bleDevice1);
                    }, 120);
                } else {
                    byte[] bytes = BleDeviceControl.getInstance().setRGBLightValue(135, 3, data);
                    BleDeviceControl.getInstance().write(bytes, bleDevice1);
                }
            }
        } else {
            if (!isGroup) { //单灯

                // The single-light path uses only the first selected device and looks up its
                // stored record by mac to learn its command type.
                SoldafenDevice dev = DataSyncUtils2.getDeviceByMac(mCurrentSelectDevices.get(0).getMac());
                //是RGB1
                if (viewModel.mainFragment.isRBG1In) {
                    int[] data = {INT_NUM, CCT_NUM, GM_NUM, 0};
                    byte[] bytes = BleDeviceControl.getInstance().setRGB1EffectValue(144, 4, 135, data, mCurrentSelectDevices.get(0).getMac());
                    BleDeviceControl.getInstance().write(bytes, App.getInstance().user.mInfinityDeviceList.get(0));
                } else {
                    // A missing record (dev null) falls through to the three-value write.
                    if (dev != null && DeviceConfigHelper.getCommandType(dev.getDeviceType()) == 0) {
                        int[] data = {INT_NUM, CCT_NUM};
                        // Brightness is written after 200 ms and color temperature after 400 ms.
                        new Handler().postDelayed(() -> {
                            byte[] bytes = BleDeviceControl.getInstance().setLightValue(130, 1, data[0]);
                            BleDeviceControl.getInstance().write(bytes, mCurrentSelectDevices.get(0));
                        }, 200);
                        new Handler().postDelayed(() -> {
                            byte[] bytes1 = BleDeviceControl.getInstance().setLightValue(131, 1, data[1]);
                            BleDeviceControl.getInstance().write(bytes1, mCurrentSelectDevices.get(0));
                        }, 400);
                    } else {
                        int[] data = {INT_NUM, CCT_NUM, 0};
                        new Handler().postDelayed(() -> {
                            byte[] bytes = BleDeviceControl.getInstance().setRGBLightValue(135, 3, data);
                            // This write targets the whole selection list rather than only its
                            // first device.
                            BleDeviceControl.getInstance().write(bytes, mCurrentSelectDevices);
                        }, 200);
                    }
                }

            } else {
                // With mCurrentCH at -1, devices are addressed directly; any other value sends one
                // channel command through the first device of mInfinityDeviceList.
                if (viewModel.mainFragment.mCurrentCH == -1) {
                    int[] data = {INT_NUM, CCT_NUM, 0};

                    Log.e(TAG, "mCurrentSelcetDevices---->" + mCurrentSelectDevices.toString());

                    // The selection is split by BleDeviceUtils. Old devices each get brightness
                    // and color temperature as two writes, at 200 and 400 ms; the rest get one
                    // immediate three-value write together.
                    List<BleDevice> oldBleBleDevice = BleDeviceUtils.getOldBleBleDevice(mCurrentSelectDevices);
                    ArrayList<BleDevice> bleBleDevice = BleDeviceUtils.getBleBleDevice(mCurrentSelectDevices);

                    for (BleDevice bleDevice1 : oldBleBleDevice) {

                        LogUtils.e("老设备协议");

                        new Handler().postDelayed(() -> {
                            byte[] bytes = BleDeviceControl.getInstance().setLightValue(130, 1, data[0]);
                            BleDeviceControl.getInstance().write(bytes, bleDevice1);
                        }, 200);

                        new Handler().postDelayed(() -> {
                            byte[] bytes = BleDeviceControl.getInstance().setLightValue(131, 1, data[1]);
                            BleDeviceControl.getInstance().write(bytes, bleDevice1);
                        }, 400);

                    }
                    byte[] bytes = BleDeviceControl.getInstance().setRGBLightValue(135, 3, data);
                    BleDeviceControl.getInstance().write(bytes, bleBleDevice);

                } else {
                    // Returns without sending when there is no device to carry the channel
                    // command.
                    if (App.getInstance().user.mInfinityDeviceList.size() == 0) {
                        return;
                    }

                    int[] data = {INT_NUM, CCT_NUM, GM_NUM, 0};
                    byte[] bytes1 = BleDeviceControl.getInstance().setRGB1GroupLightValue(147, 4, 135, viewModel.mainFragment.mCurrentCH, data);
                    BleDeviceControl.getInstance().write(bytes1, App.getInstance().user.mInfinityDeviceList.get(0));
                }
            }
        }
    }

    private void setOnClickListener() {

        binding.buttonPrev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // buttonPrev raises brightness by one and buttonNext lowers it, within 0..100. At
                // 100, for example, buttonPrev leaves the value at 100 and does not open the gate,
                // so the posted UPDAT_UI runs only if canClick is already true.
                if (0 <= INT_NUM && INT_NUM < 100) {
                    INT_NUM = INT_NUM + 1;
                    ClickUtils.canClick = true;

                }
                mUiHandler.sendEmptyMessage(UPDAT_UI);
            }
        });

        binding.buttonNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (1 <= INT_NUM && INT_NUM <= 100) {
                    INT_NUM = INT_NUM - 1;
                    ClickUtils.canClick = true;

                }
                mUiHandler.sendEmptyMessage(UPDAT_UI);
            }
        });

        // This message and the one initView posts are both handled after initView sets canClick to
        // true, so this one sends and the second is dropped.
        mUiHandler.sendEmptyMessage(UPDAT_UI);
    }

    /**
     * Power switch events update the controls only while the page is visible.
     */
    @Override
    public void onSwitchClick(boolean isSelect) {
        if (isVisible) {
            setState(isSelect);
        }
    }

    /**
     * Switching to scene one stores the live values in dataTwo and then loads dataOne; the send
     * and refresh happen only while the page is shown.
     */
    @Override
    public void onEffectBtnOne() {
        Log.e(TAG, "onEffectBn_One click--->");
        SCENE_ONE = true;

        //保存上个场景数据
        dataTwo.setINT_NUM(INT_NUM);
        dataTwo.setCCT_NUM(CCT_NUM);
        dataTwo.setGM_NUM(GM_NUM);

        Log.e(TAG, "get onEffectBn_Two-->" + dataTwo.toString());

        //取下个场景数据
        INT_NUM = dataOne.getINT_NUM();
        CCT_NUM = dataOne.getCCT_NUM();
        GM_NUM = dataOne.getGM_NUM();


        if (isShowVisible) {
            ClickUtils.canClick = true;
            mUiHandler.sendEmptyMessage(UPDAT_UI);
        }

    }


    /**
     * Mirror of onEffectBtnOne: the live values go to dataOne and dataTwo's values are loaded.
     */
    @Override
    public void onEffectBtnTwo() {
        Log.e(TAG, "onEffectBn_Two click--->");
        SCENE_ONE = false;

        //保存上个场景数据
        dataOne.setINT_NUM(INT_NUM);
        dataOne.setCCT_NUM(CCT_NUM);
        dataOne.setGM_NUM(GM_NUM);

        Log.e(TAG, "get onEffectBn_One-->" + dataOne.toString());

        //取下个场景数据
        INT_NUM = dataTwo.getINT_NUM();
        CCT_NUM = dataTwo.getCCT_NUM();
        GM_NUM = dataTwo.getGM_NUM();

        if (isShowVisible) {
            ClickUtils.canClick = true;
            mUiHandler.sendEmptyMessage(UPDAT_UI);
        }

    }

    /**
     * While visible, it records the current values twice: as a recent effect named from brightness
     * and CCT_NUM * 100, and as a favorite under a name derived from collectName. It then shows
     * the saved notice, which closes a second later.
     */
    @Override
    public void onFavoriteBtnClick(String collectName) {
        Log.e(TAG, "click avorite");
        if (isVisible) {
            saveEffect(DataSyncUtils2.getEffectUsefulName(DataSyncUtils2.getCCTCollectName(INT_NUM, CCT_NUM * 100)));
            saveFavorites(DataSyncUtils2.getFavUsefulName(collectName));
            mUiHandler.sendEmptyMessage(UPDAT_UI_DIALOG_SHOW);
        }
    }

    /**
     * 保存收藏
     */
    private void saveFavorites(String collectName) {

        // Nothing is saved without a selected device, which also keeps the trailing-comma removal
        // below from running on empty builders.
        if (mCurrentSelectDevices.size() == 0) {
            return;
        }

        UserLightFavorites lightEffect = new UserLightFavorites();
        lightEffect.setCollectName(collectName);
        lightEffect.setUserEmail(App.getInstance().user.getEmail());

        StringBuilder devicesMac = new StringBuilder();
        StringBuilder devicesName = new StringBuilder();
        for (BleDevice bleDevice : mCurrentSelectDevices) {
            devicesMac.append(bleDevice.getMac()).append(",");
            devicesName.append(bleDevice.getNickName()).append(",");
        }
        // Drops the trailing comma: macs A and B build "A,B," and become "A,B".
        devicesMac.delete(devicesMac.length() - 1, devicesMac.length());
        devicesName.delete(devicesName.length() - 1, devicesName.length());

        lightEffect.setDevicesMac(devicesMac.toString());
        lightEffect.setDevicesName(devicesName.toString());
        lightEffect.setGroupType("y,1"); //默认选中
        lightEffect.setType(2); //这是cct模式

        // The favorite stores the live values as CCT JSON, not the scene beans.
        CctDataBean mCurrentBeanValue = new CctDataBean(INT_NUM, CCT_NUM, GM_NUM, false);

        lightEffect.setColorCct(BeanJsonConverter.getCctBeanToJson(mCurrentBeanValue));

        lightEffect.setDataTime(System.currentTimeMillis()); //添加时间
        lightEffect.setTopTime(System.currentTimeMillis());
        Log.e(TAG, "lightEffect---->" + lightEffect.toString() + "---" + BeanJsonConverter.getCctBeanToJson(mCurrentBeanValue));
        lightEffect.save();
    }

    /**
     * 保存最近使用
     */
    private void saveEffect(String collectName) {

        if (mCurrentSelectDevices.size() == 0) {
            return;
        }

        Effect lightEffect = new Effect();
        lightEffect.setCollectName(collectName);
        lightEffect.setUserEmail(App.getInstance().user.getEmail());
        lightEffect.setGroupType("y,1"); //默认选中
        lightEffect.setType(2); //这是cct模式
        // Unlike saveFavorites, the Effect record stores a fixed range string and no device list.
        lightEffect.setCctRange("5600-5600");

        CctDataBean mCurrentBeanValue = new CctDataBean(INT_NUM, CCT_NUM, GM_NUM, false);

        lightEffect.setColorCct(BeanJsonConverter.getCctBeanToJson(mCurrentBeanValue));
        lightEffect.setDataTime(System.currentTimeMillis()); //添加时间
        lightEffect.setTopTime(System.currentTimeMillis());
        Log.e(TAG, "lightEffect---->" + lightEffect.toString() + "---" + BeanJsonConverter.getCctBeanToJson(mCurrentBeanValue));
        lightEffect.save();
    }

    /**
     * Gives the size of the green-magenta offset from 50 (70 gives "20", 30 gives "20", 50 gives
     * "0"), while getGmNumUnit supplies the sign.
     */
    private String getGmNum(int gmNum) {
        int num = gmNum - 50;
        String value;
        if (num > 0) {
            value = "" + num;
        } else if (num == 0) {
            value = "0";
        } else {
            value = "" + (50 - gmNum);
        }

        return value;
    }

    /**
     * Sign for getGmNum: a value above 50 gives "+", 50 gives "", and below 50 gives "-".
     */
    private String getGmNumUnit(int gmNum) {
        int num = gmNum - 50;
        String value;
        if (num > 0) {
            value = "+";
        } else if (num == 0) {
            value = "";
        } else {
            value = "-";
        }

        return value;
    }

    @Override
    public void setUserVisibleHint(boolean isShowVisible) {
        // Keeps the hint in isShowVisible, which gates UPDAT_UI handling and the scene-switch
        // refresh.
        this.isShowVisible = isShowVisible;
        super.setUserVisibleHint(isShowVisible);
    }

    /**
     * Off dims the bottom layout, both buttons and the seek bar to 40% opacity and disables them;
     * on restores full opacity and enables them.
     */
    private void setState(boolean enabled) {
        float alpha = (enabled ? 1f : 0.4f);   //是否可以 滑动
        binding.layoutBottom.setAlpha(alpha);
        binding.buttonPrev.setAlpha(alpha);
        binding.buttonNext.setAlpha(alpha);
        binding.seekBar.setAlpha(alpha);

        if (enabled) {
            binding.layoutBottom.setEnabled(true);
            binding.buttonPrev.setEnabled(true);
            binding.buttonNext.setEnabled(true);
            binding.seekBar.setEnabled(true);
        } else {
            binding.layoutBottom.setEnabled(false);
            binding.buttonPrev.setEnabled(false);
            binding.buttonNext.setEnabled(false);
            binding.seekBar.setEnabled(false);
        }
    }

    /**
     * @Description : 这里是Pop
     */
    private void toShowDialogStation() {
        // Opens the gate so the next UPDAT_UI is sent; the dialog itself is closed by the delayed
        // UPDAT_UI_DIALOG_DISS message.
        ClickUtils.canClick = true;
        editDialog = new EditButtonDialog(getContext(), 3, 0);
        editDialog.setOnlyCount(getResources().getString(R.string.collected));
        editDialog.show();
    }

    /**
     * Shows a notice dialog whose confirm button only dismisses it; it shares the editDialog field
     * with the saved notice.
     */
    private void toShowGmDialogStation() {
        editDialog = new EditButtonDialog(getContext(), 6, 0);
        editDialog.setTitle(getContext().getResources().getString(R.string.notifyTitle));
        editDialog.setOnlyCount(getContext().getResources().getString(R.string.group_can_not_control_resion1));
        editDialog.setYex(getContext().getResources().getString(R.string.sure));
        editDialog.show();
        editDialog.setYesOnclickListener("", new EditButtonDialog.YesClickListener() {
            @Override
            public void onYesClick(String text) {
                editDialog.dismiss();
            }
        });
    }

    /**
     * Hands both scene beans to static fields of PSMainControlFragment on every pause, so the
     * values remain available after this fragment is gone.
     */
    @Override
    public void onPause() {
        Log.e(TAG, "onPause--->");
        super.onPause();
        Log.e(TAG, "onStop: dataOne = " + dataOne + " / dataTwo = " + dataTwo);
        if (dataOne != null) {
            PSMainControlFragment.cctDataBean_one = dataOne;
        }
        if (dataTwo != null) {
            PSMainControlFragment.cctDataBean_two = dataTwo;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e(TAG, "onResume: ------------");
    }
}
