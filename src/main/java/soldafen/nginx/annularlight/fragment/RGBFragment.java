/*
 * Edits a light's colour as red, green and blue values plus a brightness, kept either in whole
 * percent or in tenths of a percent, and sends each change over BLE to a single device, a light
 * group or a mixed selection. Slider and button handlers change the shared colour and brightness
 * fields and post UPDAT_UI to mUiHandler, which writes to the hardware through setDataToMcu and
 * then redraws through updateUi. updateUi also copies the live values into whichever of the two
 * scene beans is active, and the scene-switch callbacks swap the live fields between those beans.
 * initDevices must run before the page resumes, because setDataToMcu and the save methods read the
 * selected device list; initDataPage loads the stored scenes, and onPause hands both scene beans
 * to the parent fragment's static fields.
 */
package soldafen.nginx.annularlight.fragment;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import soldafen.clj.fastble.data.BleDevice;
import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.entity.HsvDataBean;
import soldafen.nginx.annularlight.entity.datasync.FavEffectStringUtil;
import soldafen.nginx.annularlight.entity.datasync.RGBJson;
import soldafen.nginx.annularlight.viewmodel.FragmentRGBViewModel;
import soldafen.nginx.annularlight.viewmodel.RgbMainContrlViewModel;

import unnamed.BleDeviceControl;
import unnamed.BleDeviceUtils;
import unnamed.BeanJsonConverter;
import unnamed.ClickUtils;
import unnamed.StringUtils;
import unnamed.ColorMath2;
import unnamed.ColorTemperature;
import unnamed.DataSyncUtils2;
import unnamed.DeviceConfigHelper;
import unnamed.EffectSwitchListener;
import unnamed.FragmentRgbBinding;
import unnamed.LightGroup;
import unnamed.Effect;
import unnamed.UserLightFavorites;

/**
 * Implements the effect-switch and notify callbacks, so scene buttons, power toggles, favourite
 * saves and device notifications can reach this page; most of these callbacks act only while
 * isVisible is true.
 */
public class RGBFragment extends LazyLoadingFragment<FragmentRgbBinding, FragmentRGBViewModel> implements
        EffectSwitchListener, RgbMainContrlViewModel.OnNotifyInterface {
    private static final String TAG = "RGBFragment";
    /**
     * True when the page drives a saved light group; it selects the group data sources in
     * initDataPage, initView, onFragmentResume and setDataToMcu.
     */
    private boolean isGroup;
    /**
     * When true, setDataToMcu walks every selected device one by one, and saveFavorites lets the
     * favourite compute its own group type instead of using the fixed one.
     */
    private boolean isGroupGone;
    /**
     * Replaced by initDevices; while this list stays empty, both save methods return without
     * saving anything.
     */
    private ArrayList<BleDevice> mCurrentSelcetDevices = new ArrayList<>();
    /**
     * Message code that mUiHandler treats as a request to send the current colour to the hardware
     * and then redraw.
     */
    private static final int UPDAT_UI = 10000;
    /**
     * Current colour channels, each kept within 0 to 255 by the plus and minus buttons; 128 on all
     * three is the mid-grey used when no stored scene exists.
     */
    private int RED_NUM = 128;
    private int GREEN_NUM = 128;
    private int BLUE_NUM = 128;
    /**
     * Chooses which scene bean updateUi writes to and which one initDataPage reads; only
     * onEffectBtnOne and onEffectBtnTwo change it.
     */
    private boolean SCENE_ONE = true;
    /**
     * Stored values of scene one and scene two; the active one is overwritten by every updateUi,
     * the other only when the scene is switched.
     */
    private HsvDataBean dataOne = new HsvDataBean(), dataTwo = new HsvDataBean();
    /**
     * True when the target takes brightness in tenths of a percent, which shows the 0 to 1000
     * slider and a label with one decimal.
     */
    private boolean isUnit1000 = false;
    /**
     * Whole-percent brightness, 0 to 100; with INT_UNIT_NUM it forms a tenths value
     * INT_NUM*10+INT_UNIT_NUM, so 53 and 7 mean 53.7 percent.
     */
    private int INT_NUM = 50;
    /**
     * Tenths digit of brightness, 0 to 9; set back to 0 whenever the whole-percent slider is
     * dragged.
     */
    private int INT_UNIT_NUM = 0;
    /**
     * Set in onFragmentResume and cleared in onFragmentPause; while it is false, the handler, the
     * notify callback and the scene switches leave the views and the hardware alone.
     */
    private boolean isVisible = false;
    /**
     * Handles its messages one at a time on the thread that created the fragment, so every edit
     * goes down one path. Each UPDAT_UI message consumes ClickUtils.canClick, so a burst of slider
     * events yields at most one hardware write until something sets the flag back to true.
     */
    @SuppressLint("HandlerLeak")
    private Handler mUiHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == UPDAT_UI) {
                Log.e(TAG, "---UPDAT_UI----" + RED_NUM + "----" + GREEN_NUM + "-----" + BLUE_NUM);
                // Skipped while the parent page or this tab is hidden, so a hidden fragment
                // neither writes to the lights nor touches its views.
                if (!RgbMainContrlFragment.isInvisible && isVisible) {
                    // The shared flag is cleared before the write; stop-tracking, button clicks,
                    // scene switches and the notify callback are what set it true again.
                    if (!ClickUtils.canClick) return;
                    ClickUtils.canClick = false;
                    // In a demo scene the page only redraws and sends no command.
                    if (!App.getInstance().currentScene.isDemoScene()) {
                        setDataToMcu();
                    }
                    updateUi();
                }
            }
        }
    };

    /**
     * 计算当前灯光按钮 更新数据
     *
     */
    private void initDataPage() {
        // Reads the two stored scenes of the current device or group and loads the active one into
        // the live fields. If either scene string is missing, the page falls back to mid-grey at
        // 50 percent with no tenths.
        if (!isGroup) {
            // With no current device, the live fields keep whatever values they already hold.
            if (RgbMainContrlFragment.currentDev==null){
                return;
            }
            if (RgbMainContrlFragment.currentDev.getHsirgb1()!=null&&RgbMainContrlFragment.currentDev.getHsirgb2()!=null){
                // Any values held in dataOne and dataTwo are replaced here by copies parsed from
                // the stored strings.
                dataOne = BeanJsonConverter.getHsvDataJsonToBean(RgbMainContrlFragment.currentDev.getHsirgb1());//获取json字符串转换成HsvDataBean对象
                dataTwo = BeanJsonConverter.getHsvDataJsonToBean(RgbMainContrlFragment.currentDev.getHsirgb2());//获取json字符串转换成HsvDataBean对象
                Log.e(TAG, "initDataPage: dataOne = "+dataOne.toString());
                Log.e(TAG, "initDataPage: datatwo = "+dataTwo.toString());
                // Scene one is used only when it parsed; otherwise control falls to the scene-two
                // branch, which does its own null check.
                if (SCENE_ONE&&dataOne!=null) {
                    //当前状态  的 场景一，将场景一的数据 设置给UI 显示
                    INT_NUM=dataOne.getINT_NUM();
                    INT_UNIT_NUM=dataOne.getINT_NUM_1000();
                    //读取转换 场景一的颜色数据
                    if (dataOne.getRGB_HEX().isEmpty()) {
                        List<Integer> integers = ColorMath2.colorConverter.hsvToRgb2(dataOne.getHUE_NUM(), dataOne.getSAT_NUM(), dataOne.getINT_NUM());
                        RED_NUM = integers.get(0);
                        GREEN_NUM = integers.get(1);
                        BLUE_NUM = integers.get(2);
                    } else {
                        ArrayList<Integer> integers = ColorMath2.colorConverter.hexToRgb(dataOne.getRGB_HEX());
                        RED_NUM = integers.get(0);
                        GREEN_NUM = integers.get(1);
                        BLUE_NUM = integers.get(2);
                    }
                }else {
                    //当前状态  的 场景二，将场景二的数据 设置给UI 显示
                    if(dataTwo!=null) {
                        INT_NUM=dataTwo.getINT_NUM();
                        INT_UNIT_NUM=dataTwo.getINT_NUM_1000();
                        //读取转换 场景二的颜色数据
                        if (dataTwo.getRGB_HEX().isEmpty()) {
                            List<Integer> integers = ColorMath2.colorConverter.hsvToRgb2(dataTwo.getHUE_NUM(), dataTwo.getSAT_NUM(), dataTwo.getINT_NUM());
                            RED_NUM = integers.get(0);
                            GREEN_NUM = integers.get(1);
                            BLUE_NUM = integers.get(2);
                        } else {
                            ArrayList<Integer> integers = ColorMath2.colorConverter.hexToRgb(dataTwo.getRGB_HEX());
                            RED_NUM = integers.get(0);
                            GREEN_NUM = integers.get(1);
                            BLUE_NUM = integers.get(2);
                        }
                    }
                }
            }else {
                RED_NUM = 128;
                GREEN_NUM = 128;
                BLUE_NUM = 128;
                INT_NUM = 50;
                INT_UNIT_NUM=0;
            }

        }else {
            // The group is looked up at the parent's groupHeaderPosition; a null entry leaves the
            // live fields unchanged.
            LightGroup lightGroup = App.getInstance().currentGroupList.get(RgbMainContrlFragment.groupHeaderPosition);
            if (lightGroup==null){
                return;
            }
            if(lightGroup.getHsirgb1()!=null&&lightGroup.getHsirgb2()!=null) {
                dataOne = BeanJsonConverter.getHsvDataJsonToBean(lightGroup.getHsirgb1());//获取json字符串转换成HsvDataBean对象
                dataTwo = BeanJsonConverter.getHsvDataJsonToBean(lightGroup.getHsirgb2());//获取json字符串转换成HsvDataBean对象
                Log.e(TAG, "initDataPage: 初始化群组控制页面数据  dataOne = "+dataOne );
                Log.e(TAG, "initDataPage: 初始化群组控制页面数据  dataTwo = "+dataTwo );
                // Same scene choice and the same hex-versus-HSV rule as for a single device.
                if (SCENE_ONE) {
                    //当前状态  的 场景一，将场景一的数据 设置给UI 显示
                    INT_NUM=dataOne.getINT_NUM();
                    INT_UNIT_NUM=dataOne.getINT_NUM_1000();
                    //读取转换 场景一的颜色数据
                    if (dataOne.getRGB_HEX().isEmpty()) {
                        List<Integer> integers = ColorMath2.colorConverter.hsvToRgb2(dataOne.getHUE_NUM(), dataOne.getSAT_NUM(), dataOne.getINT_NUM());
                        RED_NUM = integers.get(0);
                        GREEN_NUM = integers.get(1);
                        BLUE_NUM = integers.get(2);
                    } else {
                        ArrayList<Integer> integers = ColorMath2.colorConverter.hexToRgb(dataOne.getRGB_HEX());
                        RED_NUM = integers.get(0);
                        GREEN_NUM = integers.get(1);
                        BLUE_NUM = integers.get(2);
                    }
                } else {
                    //当前状态  的 场景二，将场景二的数据 设置给UI 显示
                    if(dataTwo!=null) {

                        INT_NUM=dataTwo.getINT_NUM();
                        INT_UNIT_NUM=dataTwo.getINT_NUM_1000();
                        //读取转换 场景二的颜色数据
                        if (dataTwo.getRGB_HEX().isEmpty()) {
                            List<Integer> integers = ColorMath2.colorConverter.hsvToRgb2(dataTwo.getHUE_NUM(), dataTwo.getSAT_NUM(), dataTwo.getINT_NUM());
                            RED_NUM = integers.get(0);
                            GREEN_NUM = integers.get(1);
                            BLUE_NUM = integers.get(2);
                        } else {
                            ArrayList<Integer> integers = ColorMath2.colorConverter.hexToRgb(dataTwo.getRGB_HEX());
                            RED_NUM = integers.get(0);
                            GREEN_NUM = integers.get(1);
                            BLUE_NUM = integers.get(2);
                        }
                    }
                }
            }else {
                // These defaults are the same as the fields' initial values.
                RED_NUM = 128;
                GREEN_NUM = 128;
                BLUE_NUM = 128;
                INT_NUM = 50;
                INT_UNIT_NUM=0;
            }
        }



    }


    /**
     * Does nothing; every click handler is installed by initSbListener.
     */
    private void initOnClickListenr() {

    }


    /**
     * Installs every slider and plus/minus handler. Each one only updates the live fields and
     * posts UPDAT_UI, leaving the write and the redraw to mUiHandler. Since initView calls this on
     * every resume, the listeners are replaced each time rather than added again.
     */
    private void initSbListener() {

        binding.brightnessSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Only user drags count; the setProgress calls in updateUi also trigger this
                // callback with b false, and those must not post another update.
                if (b) {
                    INT_NUM = i;
                    INT_UNIT_NUM = 0;
                    mUiHandler.sendEmptyMessage(UPDAT_UI);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Each drag starts with a fresh ClickUtils timer, which is cancelled again when
                // the finger lifts.
                ClickUtils.cancelTimer();
                ClickUtils.startTimer();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // On release the flag is forced true and one more update is posted, so the final
                // slider position is sent even if the last move was held back.
                ClickUtils.cancelTimer();
                ClickUtils.canClick = true;
                mUiHandler.sendEmptyMessage(UPDAT_UI);
            }
        });
        binding.brightness1000SeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                if (b) {
                    // The 0 to 1000 slider is split into whole percent and tenths: progress 537
                    // gives INT_NUM 53 and INT_UNIT_NUM 7.
                    INT_UNIT_NUM = i % 10;
                    INT_NUM = i / 10;
                    mUiHandler.sendEmptyMessage(UPDAT_UI);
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
                mUiHandler.sendEmptyMessage(UPDAT_UI);
            }
        });
        binding.redSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                if (b) {
                    RED_NUM = i ;
                    // The number label is set at once, while the slider already shows the new
                    // position.
                    binding.redValueText.setText(RED_NUM + "");
                    mUiHandler.sendEmptyMessage(UPDAT_UI);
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
                mUiHandler.sendEmptyMessage(UPDAT_UI);
            }
        });
        binding.greenSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                if (b) {
                    binding.greenValueText.setText(i + "");
                    GREEN_NUM = i ;
                    mUiHandler.sendEmptyMessage(UPDAT_UI);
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
                mUiHandler.sendEmptyMessage(UPDAT_UI);
            }
        });
        binding.blueSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                if (b) {
                    BLUE_NUM = i ;
                    binding.blueValueText.setText(i + "");
                    mUiHandler.sendEmptyMessage(UPDAT_UI);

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
                mUiHandler.sendEmptyMessage(UPDAT_UI);
            }
        });
        binding.brightnessAddButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Steps by one whole percent and stops at 100; the tenths digit is left as it is.
                if (INT_NUM >=0 && INT_NUM < 100) {
                    INT_NUM+=1;
                    ClickUtils.canClick = true;
                    mUiHandler.sendEmptyMessage(UPDAT_UI);
                }
            }
        });
        binding.brightnessSubButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (INT_NUM >=1 && INT_NUM <= 100) {
                    INT_NUM-=1;
                    ClickUtils.canClick = true;
                    mUiHandler.sendEmptyMessage(UPDAT_UI);
                }
            }
        });
        binding.brightness1000AddButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Works on the combined tenths value so the step carries across digits: 539 plus
                // one is 540, giving INT_NUM 54 and INT_UNIT_NUM 0. The check stops at 1000, which
                // is 100.0 percent.
                if (((INT_NUM*10) + INT_UNIT_NUM) >=0 && ((INT_NUM*10) + INT_UNIT_NUM) <= 999) {
                    int i = (INT_NUM*10) + INT_UNIT_NUM;
                    int i1 = i + 1;
                    INT_UNIT_NUM=i1%10;
                    INT_NUM=i1/10;
                    ClickUtils.canClick = true;
                    mUiHandler.sendEmptyMessage(UPDAT_UI);
                }
            }
        });

        binding.brightness1000SubButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirror of the add button: 540 minus one is 539, giving INT_NUM 53 and
                // INT_UNIT_NUM 9; at 0 nothing happens.
                if (((INT_NUM*10) + INT_UNIT_NUM) >=1 && ((INT_NUM*10) + INT_UNIT_NUM) <= 1000) {
                    int i = (INT_NUM*10) + INT_UNIT_NUM;
                    int i1 = i - 1;
                    INT_UNIT_NUM=i1%10;
                    INT_NUM=i1/10;
                    ClickUtils.canClick = true;
                    mUiHandler.sendEmptyMessage(UPDAT_UI);
                }
            }
        });
        binding.redSubButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is set true only when the value changes. At 0 the message is still
                // posted, but mUiHandler drops it unless canClick is already true.
                if (RED_NUM > 0&&RED_NUM <=255) {
                    RED_NUM -= 1;
                    ClickUtils.canClick = true;
                }
                mUiHandler.sendEmptyMessage(UPDAT_UI);
            }
        });
        binding.redAddButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops at 255; at the limit it posts under the same rule as the minus button.
                if (RED_NUM >=0&&RED_NUM < 255) {
                    RED_NUM += 1;
                    ClickUtils.canClick = true;
                }
                mUiHandler.sendEmptyMessage(UPDAT_UI);
            }
        });
        binding.greenSubButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (GREEN_NUM > 0&&GREEN_NUM<=255) {
                    GREEN_NUM -= 1;
                    ClickUtils.canClick = true;
                }
                mUiHandler.sendEmptyMessage(UPDAT_UI);
            }
        });
        binding.greenAddButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (GREEN_NUM >= 0&&GREEN_NUM<255) {
                    GREEN_NUM += 1;
                    ClickUtils.canClick = true;
                }
                mUiHandler.sendEmptyMessage(UPDAT_UI);
            }
        });
        binding.blueSubButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (BLUE_NUM > 0 &&BLUE_NUM<=255) {
                    BLUE_NUM -= 1;
                    ClickUtils.canClick = true;
                }
                mUiHandler.sendEmptyMessage(UPDAT_UI);
            }
        });
        binding.blueAddButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (BLUE_NUM >= 0 &&BLUE_NUM<255) {
                    BLUE_NUM += 1;
                    ClickUtils.canClick = true;
                }
                mUiHandler.sendEmptyMessage(UPDAT_UI);
            }
        });
    }

    /**
     * Picks the brightness control that fits the target, sets the colour sliders and labels from
     * the live fields, then installs the listeners. The full redraw is posted 50 ms later rather
     * than run at once.
     */
    private void initView() {
        if(isGroup){
            // For a group, the unit comes from the group's configuration; for a single device, it
            // comes from the config stored under its MAC, where type 1 means tenths.
            isUnit1000 = DeviceConfigHelper.getGroupIntTypeNum(App.getInstance().currentGroupList.get
                    (RgbMainContrlFragment.groupHeaderPosition).getGroupId());
            if (isUnit1000){
                binding.brightness1000Layout.setVisibility(View.VISIBLE);
                binding.brightness100Layout.setVisibility(View.GONE);
                Log.e(TAG, "initView: 千分位");
            }else {
                binding.brightness1000Layout.setVisibility(View.GONE);
                binding.brightness100Layout.setVisibility(View.VISIBLE);
                Log.e(TAG, "initView: 百分位");
            }
        }else {
            int type = DeviceConfigHelper.intType(App.getInstance().mDevice.getMac());
            isUnit1000 = type == 1;
            if (isUnit1000) {
                Log.e(TAG, "initView: 千分位");
                binding.brightness1000Layout.setVisibility(View.VISIBLE);
                binding.brightness100Layout.setVisibility(View.GONE);
            } else {
                Log.e(TAG, "initView: 百分位");
                binding.brightness1000Layout.setVisibility(View.GONE);
                binding.brightness100Layout.setVisibility(View.VISIBLE);
            }
        }

        binding.redSeekBar.setProgress(RED_NUM);
        binding.greenSeekBar.setProgress(GREEN_NUM);
        binding.blueSeekBar.setProgress(BLUE_NUM);
        binding.redValueText.setText(RED_NUM+"");
        binding.greenValueText.setText(GREEN_NUM+"");
        binding.blueValueText.setText(BLUE_NUM+"");
        initOnClickListenr();
        initSbListener();
        // updateUi is called directly rather than through UPDAT_UI, so this redraw needs no
        // canClick and sends nothing to the hardware.
        mUiHandler.postDelayed(()->{
            updateUi();
        },50);

    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_r_g_b;
    }

    @Override
    public int initVariableId() {
        return 23;
    }

    @Override
    public void initViewObservable(){
        Log.e(TAG, "initViewObservable: initDataPage----");
        // The scene data is loaded before the base class's own setup runs.
        initDataPage();
        super.initViewObservable();
    }

    @Override
    protected void onFragmentResume() {
        super.onFragmentResume();
        // isFragmentResume lets setUserVisibleHint know that the views are ready to refresh.
        isVisible = true;
        isFragmentResume = true;
        // setDataToMcu reads the current channel through this reference. The cast requires the
        // fragment to be hosted inside RgbMainContrlFragment.
        viewModel.mainFragment = (RgbMainContrlFragment) getParentFragment();
        initView();
        // The colour controls are enabled or greyed from the device's stored power state, or from
        // the group's synced power state.
        if (!isGroup) {
            if (RgbMainContrlFragment.currentDev != null) {
                setState(RgbMainContrlFragment.currentDev.isSwitchPower());
            }
        } else {
            setState(DataSyncUtils2.getGroupLightPowerState(App.getInstance().currentGroupList.get(RgbMainContrlFragment.groupHeaderPosition).getGroupId()));
        }

    }

    @Override
    public void onNotifyCallback() {
        // Re-arms the flag 300 ms after the notification and posts one update, which also resends
        // the current colour unless a demo scene is active.
        if (isVisible) {
            mUiHandler.postDelayed(() -> {
                ClickUtils.canClick = true;
                mUiHandler.sendEmptyMessage(UPDAT_UI);
            }, 300);
        }
    }


    /**
     * Raw notification bytes are ignored by this page.
     */
    @Override
    public void onNotifyDate(byte[] value) {

    }

    @Override
    public void onFavoriteBtnClick(@Nullable String favoriteName) {
        // Hidden tabs ignore the click, so only the page on screen saves. The effect gets a name
        // from DataSyncUtils2, and the favourite gets a name derived from the one entered.
        if (isVisible) {
            String usefulEffectName = DataSyncUtils2.getEffectUsefulName(DataSyncUtils2.getEffectUsefulName(17));
            saveEffect(usefulEffectName);
            String usefulFavoriteName = DataSyncUtils2.getFavUsefulName(favoriteName);
            saveFavorites(usefulFavoriteName);
        }
    }

    @Override
    public void onSwitchClick(boolean isOn) {
        if (isVisible) {
            // Only the visible page enables or greys its colour controls.
            setState(isOn);
        }
    }

    /**
     * Builds an Effect record of type 17 from the live colour and brightness and saves it; nothing
     * is saved while no devices are selected.
     */
    private void saveEffect(String favoriteName) {
        if (mCurrentSelcetDevices.size() == 0) {
            return;
        }
        Effect userLightEffect = new Effect();
        userLightEffect.setCollectName(favoriteName);
        userLightEffect.setUserEmail(App.getInstance().user.getEmail());
        userLightEffect.setGroupType("y,1");
        userLightEffect.setType(17);
        int brightness;
        int hue;
        int sat;
        ArrayList<Integer> integers = new ArrayList<>();
        integers.add(RED_NUM);
        integers.add(GREEN_NUM);
        integers.add(BLUE_NUM);
        // Hue and saturation come from the RGB, but the stored brightness is INT_NUM and
        // INT_UNIT_NUM, not the HSV value. The hex string is stored too, so loading the record
        // restores the exact RGB.
        float[] floats = ColorMath2.colorConverter.rgbToHsv(integers);
        hue = (int) floats[0];
        sat = (int) (floats[1] * 100);
        brightness = (int) (floats[2]);
        // Fan mode is copied from the current device, or 0 when there is none.
        int fanMode = RgbMainContrlFragment.currentDev != null ? RgbMainContrlFragment.currentDev.getFanMode() : 0;
        HsvDataBean hsvDataBean = new HsvDataBean(INT_NUM, hue, sat, fanMode, INT_UNIT_NUM);
        String hexStr = ColorMath2.colorConverter.rgbToHex(RED_NUM, GREEN_NUM, BLUE_NUM);
        hsvDataBean.setRGB_HEX(hexStr);
        userLightEffect.setColorHsv(BeanJsonConverter.getHsvBeanToJson(hsvDataBean));
        userLightEffect.setDataTime(System.currentTimeMillis());
        userLightEffect.setTopTime(System.currentTimeMillis());
        // Records whether the effect was saved while a demo scene was active.
        userLightEffect.setFromDemo(App.getInstance().currentScene.isDemoScene());
        userLightEffect.save();
    }

    /**
     * Saves a favourite that also lists the selected devices by MAC and by nickname, with the
     * colour stored in the same form as in saveEffect.
     */
    private void saveFavorites(String favoriteName) {
        if (mCurrentSelcetDevices.size() == 0) {
            return;
        }
        UserLightFavorites favorites = new UserLightFavorites();
        favorites.setCollectName(favoriteName);
        favorites.setUserEmail(App.getInstance().user.getEmail());
        StringBuilder macBuilder = new StringBuilder();
        StringBuilder name = new StringBuilder();
        // Each entry is followed by a comma, and the last comma is cut afterwards: devices A and B
        // give A,B. The size check above ensures there is one character to delete.
        for (BleDevice device : mCurrentSelcetDevices) {
            macBuilder.append(device.getMac()).append(",");
            name.append(device.getNickName()).append(",");
        }
        macBuilder.delete(macBuilder.length() - 1, macBuilder.length());
        name.delete(name.length() - 1, name.length());

        favorites.setDevicesMac(macBuilder.toString());
        favorites.setDevicesName(name.toString());
        favorites.setType(17);
        // For a mixed selection, the favourite works out its own group type; otherwise the fixed
        // type is used.
        if (isGroupGone) {
            favorites.countGroupType();
        } else {
            favorites.setGroupType("y,1");
        }
        int brightness;
        int hue;
        int sat;
        ArrayList<Integer> integers = new ArrayList<>();
        integers.add(RED_NUM);
        integers.add(GREEN_NUM);
        integers.add(BLUE_NUM);
        float[] floats = ColorMath2.colorConverter.rgbToHsv(integers);
        hue = (int) floats[0];
        sat = (int) (floats[1] * 100);
        brightness = (int) floats[2];
        int fanMode = RgbMainContrlFragment.currentDev != null ? RgbMainContrlFragment.currentDev.getFanMode() : 0;
        HsvDataBean hsvDataBean = new HsvDataBean(INT_NUM, hue, sat, fanMode, INT_UNIT_NUM);
        String hexStr = ColorMath2.colorConverter.rgbToHex(RED_NUM, GREEN_NUM, BLUE_NUM);
        hsvDataBean.setRGB_HEX(hexStr);
        favorites.setColorHsv(BeanJsonConverter.getHsvBeanToJson(hsvDataBean));
        favorites.setDataTime(System.currentTimeMillis());
        favorites.setTopTime(System.currentTimeMillis());
        favorites.save();
    }

    /**
     * Packs the live colour into a five-value payload and writes it over BLE, choosing the route
     * by the kind of selection.
     */
    private void setDataToMcu() {
        int[] rgb = new int[5];
        int value;
        ArrayList<Integer> integers = new ArrayList<>();
        integers.add(RED_NUM);
        integers.add(GREEN_NUM);
        integers.add(BLUE_NUM);
        float[] floats = ColorMath2.colorConverter.rgbToHsv(integers);

        // Hue is split into two bytes: 300 degrees gives 44 as the low byte and 1 as the high
        // byte. The byte cast makes low bytes above 127 negative, so 200 is stored as -56.
        int hue = (int) floats[0];
        int sat = (int) ((floats[1]) * 100);
        // value is only used in the log line.
        value = (int) ((floats[2]) * 100);
        rgb[0] = (byte) (hue << 8 >> 8);
        rgb[1] = (byte) (hue >> 8);
        // The payload order is low hue byte, high hue byte, saturation in percent, whole-percent
        // brightness, tenths digit.
        rgb[2] = sat;
        rgb[3] = INT_NUM;
        rgb[4] = INT_UNIT_NUM;
        Log.e(TAG, "setDataToMcu: 亮度 = "+value+" 亮度 "+INT_NUM + " 亮度小数 " + INT_UNIT_NUM);
        // Mixed selection: devices of command type 2 are covered by one group command, sent
        // through the first infinity device on the current channel; every other device gets its
        // own direct command.
        if (isGroupGone) {
            boolean isDone = false;
            for (int i = 0; i < mCurrentSelcetDevices.size(); i++) {
                if (DeviceConfigHelper.getCommandType(
                        mCurrentSelcetDevices.get(i).getDeviceType()) == 2) {
                    // isDone makes the group command go out once however many such devices are
                    // selected. If the infinity list is empty, nothing is sent for those devices,
                    // yet they still count as done.
                    if (!isDone) {
                        byte[] data;
                        if (App.getInstance().user.mInfinityDeviceList != null &&
                                App.getInstance().user.mInfinityDeviceList.size() > 0) {
                            data = BleDeviceControl.getInstance().setRGB1GroupLightValue(
                                    0x92,
                                    5,
                                    134,
                                    viewModel.mainFragment.mCurrentCH,
                                    rgb
                            );
                            BleDeviceControl.getInstance().write(data, App.getInstance().user.
                                    mInfinityDeviceList.get(0));
                        }
                        isDone = true;
                    }
                } else {
                    byte[] data = BleDeviceControl.getInstance()
                            .setRGBLightValue(134, 5, rgb);
                    BleDeviceControl.getInstance().write(data, mCurrentSelcetDevices.get(i));
                }
            }
        } else {
            if (isGroup) {
                // Channel -1 means there is no group channel, so the direct command goes to every
                // selected device and the method returns.
                if (viewModel.mainFragment.mCurrentCH == -1) {

                    byte[] data = BleDeviceControl.getInstance().setRGBLightValue(134, 5, rgb);
                    BleDeviceControl.getInstance().write(data, mCurrentSelcetDevices);
                    return;
                }
                byte[] data;
                if (App.getInstance().user.mInfinityDeviceList != null && App.getInstance().user.mInfinityDeviceList.size() > 0) {
                    data = BleDeviceControl.getInstance().setRGB1GroupLightValue(
                            0x92,
                            5,
                            134,
                            viewModel.mainFragment.mCurrentCH,
                            rgb
                    );
                    // With a channel, the group command goes through the master device, and the
                    // direct command then goes to the subset that getBleBleDevice picks from the
                    // selection.
                    BleDeviceControl.getInstance().write(data, App.getInstance().user.getMasterDevice());
                }
                ArrayList<BleDevice> bleBleDevice = BleDeviceUtils.getBleBleDevice(mCurrentSelcetDevices);
                data = BleDeviceControl.getInstance().setRGBLightValue(134, 5, rgb);
                BleDeviceControl.getInstance().write(data, bleBleDevice);
            } else {
                // A single device with connection type 1 is reached through the master device,
                // with its MAC inside the command; any other device gets the command directly.
                // get(0) needs initDevices to have supplied at least one device.
                if (mCurrentSelcetDevices.get(0).getMac() != null &&
                        DeviceConfigHelper.getConfig(mCurrentSelcetDevices.get(0).getMac()).getConnectionType() == 1) {
                    if (App.getInstance().user.mInfinityDeviceList != null && App.getInstance().user.mInfinityDeviceList.size() > 0) {
                        byte[] data = BleDeviceControl.getInstance().setRGB1EffectValue(0x8F,
                                5, 134, rgb, mCurrentSelcetDevices.get(0).getMac());
                        BleDeviceControl.getInstance().write(data, App.getInstance().user.getMasterDevice());
                    }
                } else {
                    byte[] data = BleDeviceControl.getInstance().setRGBLightValue(134, 5, rgb);
                    BleDeviceControl.getInstance().write(data, mCurrentSelcetDevices);
                }

            }
        }

    }

    /**
     * Dims the colour panel to 40 percent opacity when off and enables or disables the red, green
     * and blue buttons and sliders; the brightness controls are not changed.
     */
    private void setState(boolean isOn) {
        binding.rgbControlLayout.setAlpha(isOn ? 1 : 0.4f);
        binding.redSubButton.setEnabled(isOn);

        binding.redAddButton.setEnabled(isOn);


        binding.redSeekBar.setEnabled(isOn);

        binding.greenSubButton.setEnabled(isOn);


        binding.greenAddButton.setEnabled(isOn);

        binding.greenSeekBar.setEnabled(isOn);


        binding.blueSubButton.setEnabled(isOn);

        binding.blueAddButton.setEnabled(isOn);


        binding.blueSeekBar.setEnabled(isOn);
    }


    @Override
    protected void onFragmentPause() {
        // Cancels any running ClickUtils timer and marks the page hidden, so later messages and
        // callbacks skip their work.
        ClickUtils.cancelTimer();
        isVisible = false;
    }

    /**
     * Redraws the labels, sliders and preview from the live fields, then stores those fields into
     * the active scene bean. Apart from the scene switches and initDataPage, this is how edits
     * reach dataOne or dataTwo.
     */
    private void updateUi() {
        String text;
        if (isUnit1000) {
            // In tenths mode, 53 and 7 read as 53.7%; otherwise only the whole percent is shown.
            text=getString(R.string.lightness)+":"+INT_NUM+"."+ INT_UNIT_NUM +"%";
            binding.brightnessText.setText(text);
        } else {
            text=getString(R.string.lightness)+":"+INT_NUM+"%";
            binding.brightnessText.setText(text);
        }
        binding.brightnessSeekBar.setProgress((INT_NUM));
        // Both brightness sliders are set even though only one layout is visible, so they stay in
        // step with each other.
        binding.brightness1000SeekBar.setProgress((INT_NUM*10 + INT_UNIT_NUM));
        binding.redValueText.setText(RED_NUM+"");
        binding.greenValueText.setText(GREEN_NUM+"");
        binding.blueValueText.setText(BLUE_NUM+"");
        binding.redSeekBar.setProgress(RED_NUM);
        binding.greenSeekBar.setProgress(GREEN_NUM);
        binding.blueSeekBar.setProgress(BLUE_NUM);


        String s = ColorMath2.colorConverter.rgbToHex(RED_NUM, GREEN_NUM, BLUE_NUM);
        GradientDrawable drawable = new GradientDrawable();
        // With no hex string, the preview and the scene bean are left unchanged.
        if(StringUtils.isEmptyString(s)){
            return;
        }
        drawable.setColor(Color.parseColor(s));
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setCornerRadius(15);
        binding.colorPreview.setBackground(drawable);
        if (SCENE_ONE) {
            float[] floats=new float[3];
            // Android's RGBToHSV gives hue in degrees and saturation from 0 to 1; here the hue is
            // truncated to an integer and the saturation is stored as a whole percent.
            Color.RGBToHSV(RED_NUM, GREEN_NUM, BLUE_NUM, floats);
            dataOne.setINT_NUM(INT_NUM);
            dataOne.setHUE_NUM((int) (floats[0]));
            dataOne.setSAT_NUM((int )(100*floats[1]));
            dataOne.setRGB_HEX(s);
            dataOne.setINT_NUM_1000(INT_UNIT_NUM);
        } else {
            float[] floats=new float[3];
            Color.RGBToHSV(RED_NUM, GREEN_NUM, BLUE_NUM, floats);
            dataTwo.setINT_NUM(INT_NUM);
            dataTwo.setINT_NUM_1000(INT_UNIT_NUM);
            dataTwo.setHUE_NUM((int) (floats[0]));
            dataTwo.setSAT_NUM((int )(100*floats[1]));
            dataTwo.setRGB_HEX(s);
        }
    }

    /**
     * 支持预设界面 和效果界面 保存 数据
     */
    public HsvDataBean getDataBeanOne() {
        // Returns the live bean itself, which later updateUi calls keep changing.
        return this.dataOne;
    }

    /**
     * 支持预设界面 和效果界面 保存 数据
     */
    public HsvDataBean getDataBeanTwo() {
        // Same as getDataBeanOne, for scene two.
        return this.dataTwo;
    }

    /**
     * Loads a saved favourite or effect into the live fields, using its hex colour when present
     * and its HSV fields otherwise. After 500 ms it sends and redraws the colour; the scene bean
     * is updated by that redraw, not here.
     */
    public void initFavData(HsvDataBean dataBean) {
        //获取颜色数据
        INT_NUM=dataBean.getINT_NUM();
        INT_UNIT_NUM=dataBean.getINT_NUM_1000();
        if (dataBean.getRGB_HEX().isEmpty()) {
            List<Integer> integers = ColorMath2.colorConverter.hsvToRgb2(dataBean.getHUE_NUM(), dataBean.getSAT_NUM(), dataBean.getINT_NUM());
            RED_NUM = integers.get(0);
            GREEN_NUM = integers.get(1);
            BLUE_NUM = integers.get(2);
        }else {
            ArrayList<Integer> integers = ColorMath2.colorConverter.hexToRgb(dataBean.getRGB_HEX());
            RED_NUM = integers.get(0);
            GREEN_NUM = integers.get(1);
            BLUE_NUM = integers.get(2);
        }

        //调用UI更新页面显示
        mUiHandler.postDelayed(() -> {
            ClickUtils.canClick = true;
            mUiHandler.sendEmptyMessage(UPDAT_UI);
        }, 500);

    }

    /**
     * Returns whichever scene bean is active.
     */
    public HsvDataBean getHsvRgbDataBean() {
        if (SCENE_ONE) {
            return dataOne;
        }else {
            return dataTwo;
        }
    }

    /**
     * Must be called before the page resumes or sends anything. The list is kept as the same
     * object, so later changes the caller makes to it show up here.
     */
    public void initDevices(boolean isGroup, boolean isGroupGone, ArrayList<BleDevice> selectedDevices) {
        this.isGroup = isGroup;
        this.isGroupGone = isGroupGone;
        this.mCurrentSelcetDevices = selectedDevices;
        Log.e(TAG, "---mCurrentSelcetDevices----" + mCurrentSelcetDevices.toString());
    }

    /**
     * Switching to scene one first saves the live values into scene two, the scene being left,
     * then loads scene one into the live fields. A scene with no hex string has its RGB rebuilt
     * from its HSV fields through ColorTemperature.
     */
    @Override
    public void onEffectBtnOne() {
        //切换场景将 场景二的数据 同步 到场景一   刷新UI
        SCENE_ONE = true;
        //获取颜色数据 同步数值
        float[] floats=new float[3];
        Color.RGBToHSV(RED_NUM, GREEN_NUM, BLUE_NUM, floats);
        dataTwo.setINT_NUM(INT_NUM);
        dataTwo.setINT_NUM_1000(INT_UNIT_NUM);
        dataTwo.setHUE_NUM((int) (floats[0]));
        dataTwo.setSAT_NUM((int )(100*floats[1]));
        String rgb= ColorMath2.colorConverter.rgbToHex(RED_NUM,GREEN_NUM,BLUE_NUM);
        dataTwo.setRGB_HEX(rgb);
        int[] ints1=new int[3];
        if (dataOne.getRGB_HEX().isEmpty()){
            int[] ints;
            //根据hsv参数获取rgb参数
            ints = ColorTemperature.colorToRgb(ColorTemperature.HSVToColor(dataOne.getHUE_NUM(), dataOne.getSAT_NUM(), dataOne.getINT_NUM()));
            ints1[0] = ints[ 0];
            ints1[1] = ints[ 1];
            ints1[2] = ints[2];
        }else {
            ArrayList<Integer> integers=ColorMath2.colorConverter.hexToRgb(dataOne.getRGB_HEX());
            ints1[0] = integers.get(0);
            ints1[1] = integers.get(1);
            ints1[2] = integers.get(2);
        }

        RED_NUM=ints1[0];
        GREEN_NUM=ints1[1];
        BLUE_NUM=ints1[2];
        INT_NUM=dataOne.getINT_NUM();
        INT_UNIT_NUM=dataOne.getINT_NUM_1000();
        // While hidden only the fields change; the next resume or visibility change redraws them.
        if (isVisible) {
            ClickUtils.canClick = true;
            mUiHandler.sendEmptyMessage(UPDAT_UI);
        }
    }


    @Override
    public void onEffectBtnTwo() {
        // Mirror of onEffectBtnOne: the live values go into scene one and scene two is loaded.
        SCENE_ONE = false;
        //切换场景将 场景一的数据 同步 到场景二   刷新UI
        //获取颜色数据 同步数值
        float[] floats=new float[3];
        Color.RGBToHSV(RED_NUM, GREEN_NUM, BLUE_NUM, floats);

        dataOne.setINT_NUM(INT_NUM);
        dataOne.setINT_NUM_1000(INT_UNIT_NUM);
        dataOne.setHUE_NUM((int) (floats[0]));
        dataOne.setSAT_NUM((int )(100*floats[1]));
        String rgb = ColorMath2.colorConverter.rgbToHex(RED_NUM, GREEN_NUM, BLUE_NUM);
        dataOne.setRGB_HEX(rgb);

        int[] ints1=new int[3];
        if (dataTwo.getRGB_HEX().isEmpty()){
            int[] ints;
            //根据hsv参数获取rgb参数
            ints = ColorTemperature.colorToRgb(ColorTemperature.HSVToColor(dataTwo.getHUE_NUM(), dataTwo.getSAT_NUM(), dataTwo.getINT_NUM()));
            ints1[0] = ints[ 0];
            ints1[1] = ints[ 1];
            ints1[2] = ints[2];
        }else {
            ArrayList<Integer> integers=ColorMath2.colorConverter.hexToRgb(dataTwo.getRGB_HEX());
            ints1[0] = integers.get(0);
            ints1[1] = integers.get(1);
            ints1[2] = integers.get(2);
        }
        RED_NUM=ints1[0];
        GREEN_NUM=ints1[1];
        BLUE_NUM=ints1[2];
        INT_NUM=dataTwo.getINT_NUM();
        INT_UNIT_NUM=dataTwo.getINT_NUM_1000();
        if (isVisible) {
            ClickUtils.canClick = true;
            mUiHandler.sendEmptyMessage(UPDAT_UI);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // isFragmentResume is first set in onFragmentResume, so visibility changes before then
        // trigger no refresh.
        if (isVisibleToUser && isFragmentResume) {
            ClickUtils.canClick = true;
            mUiHandler.sendEmptyMessage(UPDAT_UI);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hands both scene beans to the parent's static fields so they outlive this fragment; the
        // parent then holds the same objects, not copies.
        if (dataOne!=null) {
            RgbMainContrlFragment.hsvRgbDataBean_one = dataOne;
        }
        if (dataTwo!=null) {
            RgbMainContrlFragment.hsvRgbDataBean_two = dataTwo;
        }
        Log.e("RGBFragment", "onPause--1-->" + RgbMainContrlFragment.hsvRgbDataBean_one.toString());
        Log.e("RGBFragment", "onPause--2-->" + RgbMainContrlFragment.hsvRgbDataBean_two.toString());

    }


    public RGBJson getHSIJsonOne(){
        // Converts scene one to its JSON form through FavEffectStringUtil.
        return FavEffectStringUtil.INSTANCE.convertToRGBJson(dataOne);
    }
    public RGBJson getHSIJsonTwo(){
        // Converts scene two to its JSON form the same way.
        return FavEffectStringUtil.INSTANCE.convertToRGBJson(dataTwo);
    }
}
