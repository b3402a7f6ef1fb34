/*
 * Drives the control screen for one light or for a light group: it reads its arguments, loads the
 * stored device record, builds a tabbed pager with a CCT page and, when the device supports it, an
 * HSI page, and relays power, scene and favorite events from the view model to those child
 * fragments. The scene settings live in static beans, so they are shared by every instance of this
 * screen. initDeviceData resets those beans on each initData, initPagerData fills null stored
 * fields from them, and on pause they are written back to the device or group record. The selected
 * tab travels the same way through the static page field.
 */
package soldafen.nginx.annularlight.fragment;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.LogUtils;
import com.google.android.material.tabs.TabLayout;
import com.youth.banner.WeakHandler;

import java.util.ArrayList;
import java.util.List;

import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.activity.SettingActivity;
import soldafen.nginx.annularlight.entity.CctDataBean;
import soldafen.nginx.annularlight.entity.HsvDataBean;
import soldafen.nginx.annularlight.entity.SceneDataBean;
import soldafen.nginx.annularlight.viewmodel.PSMainControlViewModel;

import unnamed.BindingAction;
import unnamed.BeanJsonConverter;
import unnamed.ControlPagerAdapter;
import unnamed.DataSyncUtils2;
import unnamed.DeviceConfigHelper;
import unnamed.LightGroup;
import unnamed.LightModelCatalog;
import androidx.lifecycle.Observer;
import unnamed.Messenger;
import unnamed.SoldafenDevice;
import unnamed.PsMainControlBase;
import unnamed.StatusBarInsets;

/**
 * The binding and viewModel fields used throughout come from PortraitBaseFragment, typed by the
 * two parameters.
 */
public class PSMainControlFragment extends PortraitBaseFragment<PsMainControlBase, PSMainControlViewModel> {

    private static final String TAG = PSMainControlFragment.class.getSimpleName();
    /**
     * Filled by initParam with the HSV form of one fixed RGB color; mhsv2 gets the same value.
     */
    public float[] hsv = new float[3];
    public float[] mhsv2 = new float[3];
    public boolean[] isCCT = new boolean[2];
    /**
     * Copy of the "ch" argument, or -1 when the argument is absent.
     */
    public int mCurrentCH = -1;//当前通道
    /**
     * Stays -1 for a single device; in group mode it is read from the "groupId" argument and
     * passed on to FavoriteFragment.
     */
    public int groupId = -1;
    /**
     * Set from the "mac" argument in initData; it decides whether the HSI tab is shown and which
     * stored record is loaded.
     */
    public String deviceMac = null;

    public boolean isRBG1In; // 是否是RGB1灯具
    /**
     * True for any stored scene type other than 1, so a record with scene type 0 also sets it.
     */
    public boolean isCustomEffectTwo; // 当前是否是自订场景2
    /**
     * Static, so the last "pos" argument stays visible to other code after this fragment is gone.
     */
    public static int groupHeaderPosition = -1;

    /**
     * Stays -1 unless a "pos" argument arrives; saveGroupData writes nothing while it is -1.
     */
    private int position = -1;
    private Animation animation;
    private PSCctControlFragment cctControlFragment = null;
    private PSHsiControlFragment hsiControlFragment = null;
    private NoneFragment noneFragment = null;
    /**
     * Runs the delayed power-switch click at the end of initData.
     */
    private final WeakHandler weakHandler = new WeakHandler();

    // CCT 灯效1参数
    public static CctDataBean cctDataBean_one = new CctDataBean();
    // CCT 灯效2参数
    public static CctDataBean cctDataBean_two = new CctDataBean();
    /**
     * The HSV defaults for the two scenes differ only in hue (209 versus 210). Like the CCT beans
     * above, they are static and are overwritten with defaults on every initData.
     */
    public static HsvDataBean hsvDataBean_one = new HsvDataBean();
    public static HsvDataBean hsvDataBean_two = new HsvDataBean();
    /**
     * Holds the stored record loaded in initData, or null when the MAC has none. Group mode never
     * reassigns it here, so the scene restore in initData then reads whatever value it already
     * held.
     */
    public static SoldafenDevice newDev = new SoldafenDevice();

    /**
     * Index of the selected tab, written only by mPageChangeListener. The setCurrentItem call
     * during adapter setup runs before that listener is added, so restoring a tab does not update
     * this field.
     */
    public static int page = 0;

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_ps_main_control;
    }

    @Override
    public int initVariableId() {
        return 23;
    }

    /**
     * 初始化数据
     */
    private void initDeviceData() {
        // CCT defaults for both scenes: intensity 50, CCT 56, GM 50. initPagerData uses these only
        // when a stored field is null, and saving writes the beans back as they are.
        cctDataBean_one.setINT_NUM(50);
        cctDataBean_one.setCCT_NUM(56);
        cctDataBean_one.setGM_NUM(50);
        cctDataBean_two.setINT_NUM(50);
        cctDataBean_two.setCCT_NUM(56);
        cctDataBean_two.setGM_NUM(50);
        hsvDataBean_one.setINT_NUM(50);
        hsvDataBean_one.setSAT_NUM(100);
        hsvDataBean_one.setHUE_NUM(209);
        hsvDataBean_two.setINT_NUM(50);
        hsvDataBean_two.setSAT_NUM(100);
        hsvDataBean_two.setHUE_NUM(210);
    }

    /**
     * 初始化ViewPager相关设置
     */
    private void initFragmentAdapter() {
        Log.e(TAG, "-----initFragmentAdapter------");
        // The two lists run in parallel, and list order is tab order: CCT is always index 0, and
        // HSI is index 1 when present.
        List<Fragment> fragmentList = new ArrayList<>();
        List<String> titleList = new ArrayList<>();
        // The children are created once and reused. hsiControlFragment is created even when its
        // tab is left out, so later calls on it find an instance.
        if (cctControlFragment == null) {
            cctControlFragment = new PSCctControlFragment();
        }
        if (noneFragment == null) {
            noneFragment = new NoneFragment();
        }

        if (hsiControlFragment == null) {
            hsiControlFragment = new PSHsiControlFragment();
        }

        titleList.add(getResources().getString(R.string.title_cct));
        fragmentList.add(cctControlFragment);

        // A device that fails this check gets a single-page pager with only the CCT tab.
        boolean isHsiDevices = DeviceConfigHelper.supportHSI(deviceMac);
        if (isHsiDevices) {//包含彩光灯
            titleList.add(getResources().getString(R.string.title_hsi));
            fragmentList.add(hsiControlFragment);
        }

        ControlPagerAdapter adapter = new ControlPagerAdapter(getChildFragmentManager(), fragmentList, titleList);
        binding.viewPager.setAdapter(adapter);
        // mType was restored by initPagerData. With only the CCT page, a stored value of 1 is
        // clamped by ViewPager to page 0.
        binding.viewPager.setCurrentItem(viewModel.mType);

        binding.tabLayout.setupWithViewPager(binding.viewPager);
        // A limit of 3 is larger than the page count (at most two), so no child page is torn down
        // while it is off screen.
        binding.viewPager.setOffscreenPageLimit(3);
        binding.viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout));
        // A single device initialises the HSI child only when its tab exists; a group always
        // initialises it.
        if (!viewModel.isGroup) {//单个
            if (isHsiDevices)
                hsiControlFragment.initDevices(viewModel.isGroup, viewModel.isGroupGone, viewModel.mCurrentSelectDevices);
        } else {//群组
            hsiControlFragment.initDevices(viewModel.isGroup, viewModel.isGroupGone, viewModel.mCurrentSelectDevices);
        }

        cctControlFragment.initDevices(viewModel.isGroup, viewModel.isGroupGone, viewModel.mCurrentSelectDevices);
        // Added after setCurrentItem, so the tab restore above does not reach onPageSelected.
        binding.viewPager.addOnPageChangeListener(mPageChangeListener);
    }

    /**
     * Logs scroll events and records the selected tab into the static page field.
     */
    private ViewPager.OnPageChangeListener mPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            Log.d(TAG, "onPageScrolled--->" + position);
        }

        @Override
        public void onPageSelected(int position) {
            Log.d(TAG, "onPageSelected--->" + position);

            // Static. setSoldafenDeviceValue saves it as the device's pager type.
            page = position;
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            Log.e(TAG, "onPageScrollStateChanged--->" + state);
        }
    };

    @Override
    public void initData() {
        //沉浸式状态栏
        StatusBarInsets statusBarInsets = StatusBarInsets.INSTANCE;
        statusBarInsets.setStatusBarTranslucent(getActivity());
        // Gives the top bar a margin equal to the status bar height after making the status bar
        // translucent.
        statusBarInsets.setStatusBarMarginAndHeight(binding.topBar, 10.0F, App.getInstance().mApplication);

        // Runs before the arguments are read so that initPagerData finds the default beans ready.
        initDeviceData();//初始化数据
        setBackKeyPressListener();
        // Scene 1 is selected before anything is known; the restore after initFragmentAdapter may
        // switch it to scene 2.
        binding.customEffectOne.setSelected(true);//首次进页面默认选中场景1灯效
        if (getArguments() != null) {
            viewModel.isGroup = getArguments().getBoolean("fromGroup", false);
            isRBG1In = getArguments().getBoolean("isRBG1", false);
            viewModel.isGroupGone = getArguments().getBoolean("isGone");
            viewModel.groupDeviceIds = getArguments().getString("devCode");
            deviceMac = getArguments().getString("mac");
            // -1 marks a missing channel argument.
            viewModel.mCurrentCH = getArguments().getInt("ch", -1);
            mCurrentCH = viewModel.mCurrentCH;
            viewModel.has24GDevice = getArguments().getBoolean("has24GDevice");

            if (viewModel.isGroup) {//群组
                // A temporary device object is built only to pick a display name from the "title"
                // argument.
                SoldafenDevice soldafenDevice = new SoldafenDevice();
                groupId = getArguments().getInt("groupId", -1);
                viewModel.groupId = groupId;
                soldafenDevice.setDeviceNickName(requireArguments().getString("title"));
                binding.deviceNameText.setText(soldafenDevice.getModifiedName() == null ? soldafenDevice.getDeviceNickName() : soldafenDevice.getModifiedName());
                // Group power state keyed by groupId; the "pos" branch below may replace it.
                viewModel.isLight = DataSyncUtils2.getGroupLightPowerState(groupId);
            }
        }
        // Runs after all arguments are copied into the view model and before initFragmentAdapter,
        // which hands mCurrentSelectDevices to the children.
        viewModel.initDevices(isRBG1In, deviceMac);

        if (!viewModel.isGroup) {
            //单个设备
            newDev = DataSyncUtils2.getDeviceByMac(deviceMac);
            // A device with no stored record yet keeps the defaults; saveDevice stores it on pause.
            if (newDev != null) {
                LogUtils.e(newDev.toString());
                binding.deviceNameText.setText(newDev.getModifiedName() == null ? newDev.getDeviceNickName() : newDev.getModifiedName());
                // Must run before initFragmentAdapter because it sets viewModel.mType, the tab the
                // pager opens on.
                initPagerData(newDev);
            }
        } else {
            //群组
            binding.settingButton.setVisibility(View.GONE);
            // "pos" indexes App.currentGroupList. The power state is read again from that group's
            // id and shown on the switch.
            if (getArguments().getInt("pos", -1) != -1) {
                position = getArguments().getInt("pos", -1);
                groupHeaderPosition = position;
                viewModel.isLight = DataSyncUtils2.getGroupLightPowerState(App.getInstance().currentGroupList.get(position).getGroupId());
                Log.e(TAG, "initData: header->" + groupHeaderPosition + "/foot->" + position);

                binding.powerSwitch.setSelected(viewModel.isLight);
            }
        }
        initFragmentAdapter();//初始化ViewPager相关数据
        // Scene type 2 selects scene two; 1 and any other value (for example 0) select scene one.
        // Each choice is pushed to whichever children exist.
        if (newDev != null) {
            if (newDev.getSceneType()==1) {
                binding.customEffectOne.setSelected(true);
                binding.customEffectTwo.setSelected(false);
                if (cctControlFragment != null)
                    cctControlFragment.onEffectBtnOne();
                if (hsiControlFragment != null)
                    hsiControlFragment.onEffectBtnOne();
            } else if (newDev.getSceneType()==2){
                binding.customEffectOne.setSelected(false);
                binding.customEffectTwo.setSelected(true);
                if (cctControlFragment != null)
                    cctControlFragment.onEffectBtnTwo();
                if (hsiControlFragment != null)
                    hsiControlFragment.onEffectBtnTwo();
            }else {
                binding.customEffectOne.setSelected(true);
                binding.customEffectTwo.setSelected(false);
                if (cctControlFragment != null)
                    cctControlFragment.onEffectBtnOne();
                if (hsiControlFragment != null)
                    hsiControlFragment.onEffectBtnOne();
            }
        }
        // After 200 ms isFirst is set and a tap on the power switch is simulated, so the power
        // handling runs once the pager and children are in place. isFirst is set first so that the
        // click handling can read it.
        weakHandler.postDelayed(() -> {
            viewModel.isFirst = true;
            binding.powerSwitch.performClick();
        }, 200);
    }

    /**
     * Fills each null JSON field of the record with the matching default bean, then restores the
     * tab, the scene flag and the power state. For example, a record with cct1 null gets the JSON
     * of intensity 50, CCT 56, GM 50.
     */
    private void initPagerData(SoldafenDevice newDev) {
        if (newDev.getCct1() == null) {
            // 当cct1的值等于空的时候，设置默认值
            String cct1 = BeanJsonConverter.getCctBeanToJson(cctDataBean_one);
            newDev.setCct1(cct1);
        }
        if (newDev.getCct2() == null) {
            String cct2 = BeanJsonConverter.getCctBeanToJson(cctDataBean_two);
            newDev.setCct2(cct2);
        }
        if (newDev.getHsi1() == null) {
            String hsi1 = BeanJsonConverter.getHsvBeanToJson(hsvDataBean_one);
            newDev.setHsi1(hsi1);
        }
        if (newDev.getHsi2() == null) {
            String hsi2 = BeanJsonConverter.getHsvBeanToJson(hsvDataBean_two);
            newDev.setHsi2(hsi2);
        }
        viewModel.mType = newDev.getPagerType();//取得上次切换的Tab值

        int st = newDev.getSceneType();
        isCustomEffectTwo = st != 1;
        viewModel.isLight = newDev.isSwitchPower();
        binding.powerSwitch.setSelected(newDev.isSwitchPower());
    }

    @Override
    public void initParam() {
        Log.e(TAG, "initParam");
        // Color.RGBToHSV turns (0, 127, 250) into roughly hue 209.5, saturation 1.0 and value
        // 0.98; hue is computed as 240 + 60 × (0 − 127) / 250.
        Color.RGBToHSV(0, 127, 250, hsv);
        Color.RGBToHSV(0, 127, 250, mhsv2);
    }

    @SuppressLint("LongLogTag")
    @Override
    public void initViewObservable() {
        Log.e(TAG, "initViewObservable");
        // The event value is true for power off. Off deselects the switch, disables both scene
        // buttons and tells each child; on reverses all three.
        viewModel.mSwitchEvent.observe(this, isOff -> {
            if (isOff) {
                binding.powerSwitch.setSelected(false);
                binding.customEffectOne.setEnabled(false);
                binding.customEffectTwo.setEnabled(false);
                if (cctControlFragment != null)
                    cctControlFragment.onSwitchClick(false);
                if (hsiControlFragment != null)
                    hsiControlFragment.onSwitchClick(false);

            } else {
                binding.powerSwitch.setSelected(true);
                binding.customEffectOne.setEnabled(true);
                binding.customEffectTwo.setEnabled(true);
                if (cctControlFragment != null)
                    cctControlFragment.onSwitchClick(true);
                if (hsiControlFragment != null)
                    hsiControlFragment.onSwitchClick(true);
            }
        });

        //点击场景1
        viewModel.mBn_CustomEvent1.observe(this, v -> {
            // Repeated taps on an already selected scene do nothing, so the children are told only
            // when the scene actually changes.
            if (!binding.customEffectOne.isSelected()) {
                binding.customEffectTwo.setSelected(false);
                binding.customEffectOne.setSelected(true);

                if (cctControlFragment != null)
                    cctControlFragment.onEffectBtnOne();
                if (hsiControlFragment != null)
                    hsiControlFragment.onEffectBtnOne();
            }
        });

        //点击场景2
        viewModel.mBn_CustomEvent2.observe(this, v -> {
            if (!binding.customEffectTwo.isSelected()) {
                binding.customEffectOne.setSelected(false);
                binding.customEffectTwo.setSelected(true);

                if (cctControlFragment != null)
                    cctControlFragment.onEffectBtnTwo();
                if (hsiControlFragment != null)
                    hsiControlFragment.onEffectBtnTwo();
            }
        });

        //点击收藏按钮
        viewModel.mBn_FavorEvent.observe(this, v -> {
            // Shows the favorite animation and hides its view again after 1000 ms.
            animation = AnimationUtils.loadAnimation(getContext(), R.anim.add_score_anim);
            binding.favoriteAnimView.setVisibility(View.VISIBLE);
            binding.favoriteAnimView.startAnimation(animation);
            // The observer runs on the main thread, so this Handler posts back to the main looper.
            Handler handler = new Handler();
            handler.postDelayed(() -> binding.favoriteAnimView.setVisibility(View.GONE), 1000);

            // Both children receive the name currently shown in the title as the favorite's name.
            if (cctControlFragment != null)
                cctControlFragment.onFavoriteBtnClick(binding.deviceNameText.getText().toString());
            if (hsiControlFragment != null)
                hsiControlFragment.onFavoriteBtnClick(binding.deviceNameText.getText().toString());
        });

        //点击灯效按钮
        viewModel.mBn_EffectEvent.observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object t) {
                // Opens FavoriteFragment in adjust mode for this device's MAC and groupId; groupId
                // is -1 for a single device.
                Bundle bundle = new Bundle();
                bundle.putBoolean("isAdjust", true);
                LogUtils.e("device mac: " + deviceMac);
                bundle.putString("deviceMac", deviceMac);
                bundle.putInt("groupId", groupId);
                startContainerActivity(FavoriteFragment.class.getCanonicalName(), bundle);
            }
        });

        //应用收藏的灯效
        viewModel.mFavEvent.observe(this, userLightEffect -> {
            // Applies a saved favorite by jumping to its page and passing its decoded data to the
            // matching child.
            Log.e(TAG, "isGroupGone--->" + viewModel.isGroupGone + "userLightEffect---" + userLightEffect.toString());
            //群组Gone的设备不能使用场景功能
            if (userLightEffect.getType() == 3 && viewModel.isGroupGone) {
                return;
            }
            int type = userLightEffect.getType();
            // Type 1 opens HSI (page 1) with the decoded HSV data, type 2 opens CCT (page 0) with
            // the CCT data, and type 3 selects page 2.
            if (type == 1) {
                HsvDataBean hsvDataBean = BeanJsonConverter.getHsvDataJsonToBean(userLightEffect.getColorHsv());
                binding.viewPager.setCurrentItem(1);
                hsiControlFragment.initFavData(hsvDataBean);
            } else if (type == 2) {
                binding.viewPager.setCurrentItem(0);
                CctDataBean cctDataBean = BeanJsonConverter.getCctDataJsonToBean(userLightEffect.getColorCct());
                cctControlFragment.initFavData(cctDataBean);
            } else if (type == 3) {
                binding.viewPager.setCurrentItem(2);
                if (userLightEffect.getColorEffect() != null) {
                    SceneDataBean sceneDataBean = BeanJsonConverter.getSceneDataJsonToBean(userLightEffect.getColorEffect());
                    // A null bean, or EFFECT_TYPE -1 with OLD_EFFECT_TYPE not -1, passes silently.
                    // Every other combination shows the control_scene_can_not_exite toast and
                    // returns.
                    if (sceneDataBean == null || (sceneDataBean.getEFFECT_TYPE() == -1 && sceneDataBean.getOLD_EFFECT_TYPE() != -1)) {
                        // 无需提示
                    } else if (sceneDataBean.getEFFECT_TYPE() != -1 && sceneDataBean.getOLD_EFFECT_TYPE() == -1) {
                        Toast.makeText(getContext(), getContext().getResources().getString(R.string.control_scene_can_not_exite), Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        Toast.makeText(getContext(), getContext().getResources().getString(R.string.control_scene_can_not_exite), Toast.LENGTH_SHORT).show();
                        return;
                    }

                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //刷新页面上的设备名字
        Messenger.getDefault().register(this, "messenger_update_control_page_name", new BindingAction() {
            @Override
            public void call() {
                if (!viewModel.isGroup) {//单个
                    SoldafenDevice newDev = DataSyncUtils2.getDeviceByMac(App.getInstance().mDevice.getMac());
                    if (newDev != null)
                        binding.deviceNameText.setText(newDev.getModifiedName() == null ? newDev.getDeviceNickName() : newDev.getModifiedName());
                }

            }
        });
    }


    @Override
    public void onPause() {
        super.onPause();
        // A single device is saved only when App.mDevice is set. Otherwise the code falls through
        // to saveGroupData, which writes nothing while position is -1.
        if (!viewModel.isGroup && App.getInstance().mDevice != null) {//单个
            saveDevice();
            return;
        }
        saveGroupData();
    }

    @Override
    public void onDestroy() {
        // Unregisters the Messenger listener added in onCreate.
        Messenger.getDefault().unregister(this);
        super.onDestroy();
        binding.viewPager.removeOnPageChangeListener(mPageChangeListener);
    }

    /**
     * 保存设备的数据
     */
    private void saveDevice() {
        Log.e(TAG, "saveDevice: 开始保存设备数据");
        //单个
        SoldafenDevice newDev = DataSyncUtils2.getDeviceByMac(App.getInstance().mDevice.getMac());
        if (newDev == null) {
            newDev = new SoldafenDevice(
                    App.getInstance().user.getEmail(),
                    App.getInstance().mDevice.getNickName(),
                    App.getInstance().mDevice.getMac(), // 设备mac地址
                    App.getInstance().mDevice.getLightType());
            // Product style and sub-style are rewritten on every save, taken from App.mDevice's
            // light type and nickname.
            newDev.setDeviceStyle(App.getInstance().mDevice.getDeviceStyle()); // 设置产品型号
            newDev.setSubDeviceStyle(LightModelCatalog.getSubDeviceStyle(App.getInstance().mDevice.getLightType(), App.getInstance().mDevice.getNickName()));
            newDev.setSwitchPower(viewModel.isLight);
            newDev = setSoldafenDeviceValue(newDev);
            // setSoldafenDeviceValue must run before save/update so the record carries the current
            // beans, tab and scene.
            newDev.save();
        } else {
            newDev.setDeviceStyle(App.getInstance().mDevice.getDeviceStyle()); // 设置产品型号
            newDev.setSubDeviceStyle(LightModelCatalog.getSubDeviceStyle(App.getInstance().mDevice.getLightType(), App.getInstance().mDevice.getNickName()));
            newDev.setSwitchPower(viewModel.isLight);
            newDev = setSoldafenDeviceValue(newDev);
            newDev.update();
        }

        // Broadcasts "messenger_update_item" after either the insert or the update.
        Messenger.getDefault().sendNoMsg("messenger_update_item");
    }

    /**
     * Copies the shared state into the record: the tab from the static page field, the scene from
     * the buttons (scene 2 only when customEffectTwo is selected, otherwise 1), and the four beans
     * as JSON. The same object is returned, changed in place.
     */
    private SoldafenDevice setSoldafenDeviceValue(SoldafenDevice soldafenDevice) {
        soldafenDevice.setPagerType(page);
        if (binding.customEffectOne.isSelected()) {
            soldafenDevice.setSceneType(1);
        } else if (binding.customEffectTwo.isSelected()) {
            soldafenDevice.setSceneType(2);
        } else {
            soldafenDevice.setSceneType(1);
        }
        String cct1 = BeanJsonConverter.getCctBeanToJson(cctDataBean_one);
        soldafenDevice.setCct1(cct1);
        String cct2 = BeanJsonConverter.getCctBeanToJson(cctDataBean_two);
        soldafenDevice.setCct2(cct2);
        Log.d(TAG, "setSoldafenDeviceValue: 保存时CCT1 : " + cctDataBean_one.toString());
        Log.d(TAG, "setSoldafenDeviceValue: 保存时CCT2 : " + cctDataBean_two.toString());
        String hsi1 = BeanJsonConverter.getHsvBeanToJson(hsvDataBean_one);
        soldafenDevice.setHsi1(hsi1);
        String hsi2 = BeanJsonConverter.getHsvBeanToJson(hsvDataBean_two);
        soldafenDevice.setHsi2(hsi2);
        Log.d(TAG, "setSoldafenDeviceValue: 保存时HSI1 : " + hsvDataBean_one.toString());
        Log.d(TAG, "setSoldafenDeviceValue: 保存时HSI2 : " + hsvDataBean_two.toString());
        return soldafenDevice;
    }

    /**
     * Writes the four scene beans as JSON into the group found by viewModel.groupId. Tab, scene
     * and power are not stored for groups.
     */
    private void saveGroupData() {
        //群组
        if (position != -1) {//必须是有点过header才保存数据
            LightGroup group = DataSyncUtils2.getGroupByGroupId(viewModel.groupId);
            if (group != null) {
                String cct1 = BeanJsonConverter.getCctBeanToJson(cctDataBean_one);
                group.setCct1(cct1);
                String cct2 = BeanJsonConverter.getCctBeanToJson(cctDataBean_two);
                group.setCct2(cct2);

                String hsi1 = BeanJsonConverter.getHsvBeanToJson(hsvDataBean_one);
                group.setHsi1(hsi1);
                String hsi2 = BeanJsonConverter.getHsvBeanToJson(hsvDataBean_two);
                group.setHsi2(hsi2);

                group.update();
            }
        }
    }

    /**
     * 设置按钮和返回按钮的点击事件
     */
    private void setBackKeyPressListener() {
        // The settings button is hidden in group mode, so this handler only runs for a single
        // device. It passes App.mDevice's MAC under two keys together with the name currently
        // shown.
        binding.settingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("device_mac", App.getInstance().mDevice.getMac());
                bundle.putString("current_mac", App.getInstance().mDevice.getMac());
                bundle.putString("device_name", binding.deviceNameText.getText().toString());
                startActivity(SettingActivity.class, bundle);
            }
        });

        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back navigation is left to the view model.
                viewModel.onBackPressed();
            }
        });
    }


}
