/*
 * Runs the control screen for one light or a group of lights. The fragment reads its arguments to
 * pick single-device or group mode, loads device state into the view model and shows a one-page
 * tab pager that holds the CCT fragment. Observers on view-model events switch the power and
 * effect buttons, and pass effect, favorite and recalled-favorite actions to that child fragment.
 * In single-device mode, onStop writes the per-channel CCT/HSV and scene values back to the stored
 * device record and posts them to a server. This class only reads the public per-channel arrays.
 */
package soldafen.nginx.annularlight.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.LogUtils;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.activity.SettingActivity;
import soldafen.nginx.annularlight.entity.CctDataBean;
import soldafen.nginx.annularlight.entity.HsvDataBean;
import soldafen.nginx.annularlight.utils.OKHttpUtils;
import soldafen.nginx.annularlight.viewmodel.GLMainControlViewModel;

import unnamed.Messenger;
import unnamed.SoldafenDevice;
import unnamed.BindingAction;
import unnamed.ScrollHandler;
import unnamed.StatusBarInsets;
import unnamed.DataSyncUtils2;
import unnamed.BeanJsonConverter;
import unnamed.Effect;
import unnamed.ControlPagerAdapter;
import unnamed.GlMainControlBinding;

public class GLMainControlFragment extends PortraitBaseFragment<GlMainControlBinding, GLMainControlViewModel> {

    private static final String TAG = "GLMainControlFragment";
    /**
     * The two-element arrays are indexed by channel: 0 for the first effect and 1 for the second.
     * For each channel, saveDevice uses isCCT to choose between the CCT fields and the HSV fields.
     */
    public boolean[] isCCT = new boolean[2];
    public boolean isGL1In;
    public boolean isCustomEffectTwo;

    public float[] hsv = new float[3];
    public float[] mhsv2 = new float[3];
    /**
     * A value of -1 means no scene effect is chosen for that channel, so saveDevice sends the
     * fixed escaped string instead of a scene triple.
     */
    public int[] mCurrentEffect = new int[]{-1, -1};
    public int[] mCurrentMode = new int[2];
    public int[] mCurrentABC = new int[2];
    public int[] mCCTdata = new int[2];
    public int[] mCCTdataAnthor = new int[2];
    public int mCurrentCH = -1;
    /**
     * These defaults are static and shared by every instance. initPagerData serializes them into a
     * matched device that has no stored CCT value for that channel.
     */
    public static CctDataBean cctDataBean_one = new CctDataBean();
    public static CctDataBean cctDataBean_two = new CctDataBean();
    private int position = -1;
    private String devMac = null;
    private Animation animation;

    /**
     * This holds the same object as the matching entry in soldafenDevices, so the setCct1 and
     * setCct2 calls in initPagerData change that entry too. Because it is static, it outlives the
     * fragment.
     */
    public static SoldafenDevice newDev = new SoldafenDevice();
    /**
     * Set only in group mode, from the "pos" argument.
     */
    public static int groupHeaderPosition = -1;

    private int groupId = -1;


    private List<SoldafenDevice> soldafenDevices = new ArrayList<SoldafenDevice>();
    private GLCctFragment glCctFragment = null;
    private boolean isWifiConnected = false;
    /**
     * Only logs the page index and scroll state. It is kept in a field so onDestroy can remove the
     * same instance.
     */
    private final ViewPager.OnPageChangeListener mPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            LogUtils.e(position);

        }

        @Override
        public void onPageScrollStateChanged(int state) {
            LogUtils.e(state);

        }
    };

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_gl_main_control;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy. On the rename message, the title is
        // rebuilt from the stored device, with the modified name taking priority over the
        // nickname. Nothing happens in group mode or when no device matches devMac.
        Messenger.getDefault().register(this, "messenger_update_control_page_name", new BindingAction() {
            @Override
            public void call() {
                if (!viewModel.isGroup) {
                    SoldafenDevice device = DataSyncUtils2.getDeviceByMac(getDevMac(GLMainControlFragment.this));
                    if (device != null) {
                        binding.tvName.setText(device.getModifiedName() == null ? device.getDeviceNickName() : device.getModifiedName());
                    }

                }
            }
        });
    }

    @Override
    public int initVariableId() {
        return 23;
    }

    @Override
    public void initData() {
        super.initData();
        StatusBarInsets.INSTANCE.setStatusBarTranslucent(getActivity());
        StatusBarInsets.INSTANCE.setStatusBarMarginAndHeight(binding.controlTitleLayout, 10.0f, App.getInstance().mApplication);

        // initPagerData searches this list, not viewModel.soldafenGLDevices, which is used for the
        // name match below.
        soldafenDevices = DataSyncUtils2.getAllDevice();
        initView();
        binding.effect1View.setSelected(true);
        // The arguments must be read before viewModel.initDevices and initFragmentAdapter run,
        // because the adapter passes isGroup, isGroupGone and the selected devices on to the CCT
        // fragment. Without arguments, devMac stays null and the match below uses the app's
        // current device mac.
        if (getArguments() != null) {
            viewModel.isGroup = getArguments().getBoolean("fromGroup", false);
            if (viewModel.isGroup) {
                // A temporary device built only to reuse the title expression on the "title"
                // argument. Group mode also hides the settings button.
                SoldafenDevice device = new SoldafenDevice();
                device.setDeviceNickName(requireArguments().getString("title"));
                binding.tvName.setText(device.getModifiedName() == null ? device.getDeviceNickName() : device.getModifiedName());

                binding.ivSetting.setVisibility(View.GONE);
            }

            isGL1In = getArguments().getBoolean("isRBG1", false);
            viewModel.isGroupGone = getArguments().getBoolean("isGone");
            viewModel.groupDeviceIds = getArguments().getString("devCode");
            devMac = getArguments().getString("mac");
            groupId = getArguments().getInt("groupId", -1);
            viewModel.groupId = groupId;
            viewModel.mCurrentCH = getArguments().getInt("ch", -1);
            mCurrentCH = viewModel.mCurrentCH;

        }
        viewModel.initDevices(isGL1In, devMac);
        initFragmentAdapter();


        // The first device whose mac equals devMac, or the app's current device mac when devMac is
        // null, sets the title and loads its saved state. If no device matches, neither the title
        // nor the state changes.
        if (!viewModel.isGroup) {
            List<SoldafenDevice> soldafenGLDevices = viewModel.soldafenGLDevices;
            for (SoldafenDevice device : soldafenGLDevices) {
                if (devMac != null) {
                    if (device.getDeviceMac().equals(devMac)) {
                        binding.tvName.setText(device.getModifiedName() == null ? device.getDeviceNickName() : device.getModifiedName());
                        initPagerData(devMac);
                        break;
                    }
                } else {
                    if (device.getDeviceMac().equals(App.getInstance().mDevice.getMac())) {
                        binding.tvName.setText(device.getModifiedName() == null ? device.getDeviceNickName() : device.getModifiedName());
                        initPagerData(App.getInstance().mDevice.getMac());
                        break;

                    }
                }

            }
        } else {
            // isGroup is only set to true from the arguments, so getArguments() is non-null on
            // this branch.
            if (getArguments().getInt("pos", -1) != -1) {
                position = getArguments().getInt("pos", -1);
                groupHeaderPosition = position;
            }
        }

        // After 200 ms the fragment sets isFirst and then clicks the power view, so the view model
        // sees the flag during this automatic click.
        new ScrollHandler<>().postDelayed(() -> {
            viewModel.isFirst = true;
            binding.switchPowerView.performClick();
        }, 200);


    }

    /**
     * Builds a pager with a single page: the CCT fragment, which is created once and reused on
     * later calls. The TabLayoutOnPageChangeListener keeps the tab indicator in step with swipes.
     */
    private void initFragmentAdapter() {
        List<Fragment> fragments = new ArrayList<>();
        if (glCctFragment == null) {
            glCctFragment = new GLCctFragment();
        }
        fragments.add(glCctFragment);
        List<String> titles = new ArrayList<>();
        titles.add(getResources().getString(R.string.control_cct));
        ControlPagerAdapter fragmentAdapter = new ControlPagerAdapter(getChildFragmentManager(), fragments, titles);
        binding.viewPager.setAdapter(fragmentAdapter);
        binding.viewPager.setCurrentItem(viewModel.mType);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        binding.viewPager.setOffscreenPageLimit(3);
        binding.viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout));
        // Called after initDevices in initData has filled mCurrentSelectDevices and the group
        // flags.
        glCctFragment.initDevices(viewModel.isGroup, viewModel.isGroupGone, viewModel.mCurrentSelectDevices);

        binding.viewPager.addOnPageChangeListener(mPageChangeListener);
    }

    @Override
    public void initParam() {
        super.initParam();

    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // When the power is on, both effect buttons are enabled, the one that matches
        // isCustomEffectTwo is reselected and the mask is hidden. When it is off, both buttons are
        // disabled and deselected, and the mask covers the controls.
        viewModel.mSwitchEvent.observe(this, aBoolean -> {
            if (aBoolean) {
                binding.switchPowerView.setSelected(true);
                binding.effect1View.setEnabled(true);
                binding.effect2View.setEnabled(true);
                if (isCustomEffectTwo) {
                    binding.effect2View.setSelected(true);
                } else {
                    binding.effect1View.setSelected(true);
                }
                binding.maskLayer.setVisibility(View.INVISIBLE);

            } else {
                binding.switchPowerView.setSelected(false);
                binding.effect1View.setEnabled(false);
                binding.effect1View.setSelected(false);
                binding.effect2View.setEnabled(false);
                binding.effect2View.setSelected(false);
                binding.maskLayer.setVisibility(View.VISIBLE);

            }
            LogUtils.e("position " + position);


        });
        // The two effect buttons work as a radio pair. Tapping the unselected one deselects the
        // other and notifies the CCT fragment. Tapping the one already selected does nothing.
        viewModel.mBn_CustomEvent1.observe(this, o -> {
            LogUtils.e("\u9009\u62e9\u72b6\u60011 " + !binding.effect1View.isSelected());
            if (!binding.effect1View.isSelected()) {
                binding.effect2View.setSelected(false);
                binding.effect1View.setSelected(true);
                if (glCctFragment != null) {
                    glCctFragment.onEffectBtnOne();
                }
            }

        });
        viewModel.mBn_CustomEvent2.observe(this, o -> {
            LogUtils.e("\u9009\u62e9\u72b6\u60012 " + !binding.effect1View.isSelected());
            if (!binding.effect2View.isSelected()) {
                binding.effect1View.setSelected(false);
                binding.effect2View.setSelected(true);
                if (glCctFragment != null) {
                    glCctFragment.onEffectBtnTwo();
                }
            }


        });
        // Shows the +1 text with the animation, switches the favorite icon to its saved image for
        // 800 ms and hides the text after 1000 ms. It then asks the CCT fragment to save a
        // favorite under the current title.
        viewModel.mBn_FavorEvent.observe(this, o -> {
            animation = AnimationUtils.loadAnimation(getContext(), R.anim.add_score_anim);
            binding.tvAddOne.setVisibility(View.VISIBLE);
            binding.tvAddOne.startAnimation(animation);
            binding.favoriteView.setImageResource(R.mipmap.icon_collection_save);
            new Handler(Looper.myLooper()).postDelayed(() -> {
                binding.favoriteView.setImageResource(R.mipmap.icon_collection);
            }, 800);
            new Handler(Looper.myLooper()).postDelayed(() -> {
                binding.tvAddOne.setVisibility(View.GONE);
            }, 1000);
            if (glCctFragment != null) {
                glCctFragment.onFavoriteBtnClick(binding.tvName.getText().toString());
            }

        });
        // Opens the favorites screen in adjust mode with devMac, the last Wi-Fi state reported
        // through mWiFiEvent, and the group id.
        viewModel.mBn_EffectEvent.observe(this, o -> {

            Bundle bundle1 = new Bundle();
            bundle1.putBoolean("isAdjust", true);
            bundle1.putString("deviceMac", devMac);
            bundle1.putBoolean("IS_WIFI_CONNECTED", isWifiConnected);
            bundle1.putInt("groupId",groupId);
            startContainerActivity(FavoriteFragment.class.getCanonicalName(), bundle1);

        });

        viewModel.mWiFiEvent.observe(this, aBoolean -> {

            isWifiConnected = aBoolean;
        });
        // Type 3 is ignored when isGroupGone is true. Types 2 and 4 switch to the CCT page and
        // load the favorite's CCT JSON into the fragment. Other types change nothing here.
        viewModel.mFavEvent.observe(this, userLightEffect -> {
            Log.e(TAG, "isGroupGone--->" + viewModel.isGroupGone + "userLightEffect---" + userLightEffect.toString());
            if (userLightEffect.getType() == 3 && viewModel.isGroupGone) {

            } else {
                if (userLightEffect.getType() == 2 || userLightEffect.getType() == 4) {
                    binding.viewPager.setCurrentItem(0);
                    CctDataBean bean = BeanJsonConverter.getCctDataJsonToBean(userLightEffect.getColorCct());
                    glCctFragment.initFavData(bean);
                }
            }
        });
    }

    private void initView() {
        binding.ivBack.setOnClickListener(view -> viewModel.onBackPressed());
        // The settings screen receives the current title text and the last known Wi-Fi state.
        binding.ivSetting.setOnClickListener(view -> {

            Bundle bundle1 = new Bundle();
            bundle1.putBoolean("FROM_GL", true);
            bundle1.putString("current_mac", devMac);
            bundle1.putString("device_name", binding.tvName.getText().toString());
            bundle1.putBoolean("WIFI_SATE",isWifiConnected);
            startActivity(SettingActivity.class, bundle1);
        });
    }

    /**
     * Searches soldafenDevices for the mac, so mac must be non-null. The first match becomes
     * newDev, any missing CCT value is filled from the static defaults, and its pager type, scene
     * type and power state are copied. Scene type 1 selects effect one and any other value selects
     * effect two. If nothing matches, all state is left unchanged.
     */
    private void initPagerData(String mac) {
        if (soldafenDevices != null && soldafenDevices.size() > 0) {
            for (SoldafenDevice devic : soldafenDevices) {
                if (mac.equals(devic.getDeviceMac())) {

                    newDev = devic;

                    if (devic.getCct1() == null) {
                        newDev.setCct1(BeanJsonConverter.getCctBeanToJson(cctDataBean_one));
                    }
                    if (newDev.getCct2() == null) {
                        newDev.setCct2(BeanJsonConverter.getCctBeanToJson(cctDataBean_two));
                    }
                    viewModel.mType = devic.getPagerType();
                    isCustomEffectTwo = devic.getSceneType() != 1;
                    viewModel.isLight = newDev.isSwitchPower();
                    binding.switchPowerView.setSelected(newDev.isSwitchPower());

                    return;
                }
            }
        }
    }

    /**
     * Static accessor used by the rename callback in onCreate.
     */
    static String getDevMac(GLMainControlFragment glMainControlFragment) {

        return glMainControlFragment.devMac;
    }


    /**
     * Builds the request body and updates the stored record in a single pass. deviceCode comes
     * from the app's current device, while the record is looked up by devMac. When no record is
     * found, the method returns before anything is saved or posted. In each channel, the fields
     * that do not apply get the fixed escaped string.
     */
    private void saveDevice() {
        Map<String, Object> params = new HashMap<>();
        params.put("emailName", App.getInstance().user.getEmail());
        params.put("deviceCode", App.getInstance().mDevice.getMac());
        SoldafenDevice soldafenDevice = DataSyncUtils2.getDeviceByMac(devMac);
        Log.e(TAG, "saveDevice: " + isCCT[0] + "/" + isCCT[1]);
        if (soldafenDevice == null) {
            return;
        }
        // Index 0 is brightness and index 1 is CCT. For example, mCCTdata {60, 5600} sends BRR
        // "60" and CCT "5600", and stores CctDataBean(60, 5600).
        if (isCCT[0]) {
            params.put("hues", "\"\\u0020\"");
            params.put("saturation", "\"\\u0020\"");
            params.put("BRR", "" + mCCTdata[0]);
            params.put("CCT", "" + mCCTdata[1]);
            soldafenDevice.setCct1(BeanJsonConverter.getCctBeanToJson(new CctDataBean(mCCTdata[0], mCCTdata[1])));
        } else {
            // Hue is truncated to int in the request, but saturation and brightness are sent as
            // floats. With hsv {210.7, 0.5, 80}, the request gets "210", "0.5" and "80.0", while
            // the stored bean gets 80, 210 and 50, saturation as a percentage like the other pages.
            params.put("hues", "" + (int) hsv[0]);
            params.put("saturation", "" + hsv[1]);
            params.put("BRR", "" + hsv[2]);
            params.put("CCT", "\"\\u0020\"");
            soldafenDevice.setHsi1(BeanJsonConverter.getHsvBeanToJson(new HsvDataBean((int) hsv[2], (int) hsv[0], (int) (hsv[1] * 100))));

        }
        // Same rules as channel one, using mCCTdataAnthor and mhsv2 with keys ending in 2.
        if (isCCT[1]) {
            params.put("hues2", "\"\\u0020\"");
            params.put("saturation2", "\"\\u0020\"");
            params.put("BRR2", "" + mCCTdataAnthor[0]);
            params.put("CCT2", "" + mCCTdataAnthor[1]);
            soldafenDevice.setCct2(BeanJsonConverter.getCctBeanToJson(new CctDataBean(mCCTdataAnthor[0], mCCTdataAnthor[1])));

        } else {
            params.put("hues2", "" + (int) mhsv2[0]);
            params.put("saturation2", "" + mhsv2[1]);
            params.put("BRR2", "" + mhsv2[2]);
            params.put("CCT2", "\"\\u0020\"");
            soldafenDevice.setHsi2(BeanJsonConverter.getHsvBeanToJson(new HsvDataBean((int) mhsv2[2], (int) mhsv2[0], (int) (mhsv2[1] * 100))));
        }
        // A scene is flagged "y" only when its channel is the active effect and that channel's
        // mode is 2. For example, isCustomEffectTwo false, mCurrentMode {2, 0}, mCurrentEffect {5,
        // -1} and mCurrentABC {1, 0} give scence "5,1,y", while scence2 gets the fixed string in
        // both the request and the record.
        boolean is1 = !isCustomEffectTwo && mCurrentMode[0] == 2;
        boolean is2 = isCustomEffectTwo && mCurrentMode[1] == 2;
        if (mCurrentEffect[0] != -1)

        {
            if (is1) {
                params.put("scence", mCurrentEffect[0] + "," + mCurrentABC[0] + "," + "y");
                soldafenDevice.setScence1(mCurrentEffect[0] + "," + mCurrentABC[0] + "," + "y");
            } else {
                params.put("scence", mCurrentEffect[0] + "," + mCurrentABC[0] + "," + "n");
                soldafenDevice.setScence1(mCurrentEffect[0] + "," + mCurrentABC[0] + "," + "n");
            }
        } else {
            // Only the request gets the fixed string here. The stored first scene keeps its
            // previous value.
            params.put("scence", "\"\\u0020\"");
        }
        if (mCurrentEffect[1] != -1)

        {
            if (is2) {
                params.put("scence2", mCurrentEffect[1] + "," + mCurrentABC[1] + "," + "y");
                soldafenDevice.setScence2(mCurrentEffect[1] + "," + mCurrentABC[1] + "," + "y");
            } else {
                params.put("scence2", mCurrentEffect[1] + "," + mCurrentABC[1] + "," + "n");
                soldafenDevice.setScence2(mCurrentEffect[1] + "," + mCurrentABC[1] + "," + "n");
            }

        } else {
            params.put("scence2", "\"\\u0020\"");
            soldafenDevice.setScence2("\"\\u0020\"");
        }
        // The local record is saved before the post. The callback does nothing on either response
        // or error, so the local copy stays updated whatever the server returns.
        soldafenDevice.save();
        String url = "https://appserver.example/appserver/Device/EditDevice";
        OKHttpUtils.build().postOkHttp(url, params).setCallback(new OKHttpUtils.ResponseCallback() {
            @Override
            public void onResponse(String json) {

            }

            @Override
            public void onError(Exception e) {

            }
        });

    }


    private void saveGroupData() {
    }

    @Override
    public void onDestroy() {
        // Unregisters so rename messages no longer reach this fragment once it is destroyed.
        Messenger.getDefault().unregister(this);
        super.onDestroy();
        binding.viewPager.removeOnPageChangeListener(mPageChangeListener);
    }

    @Override
    public void onStop() {
        super.onStop();
        // On every stop in single-device mode with an app device set, the current state is saved
        // and posted. In all other cases saveGroupData runs instead.
        if (!viewModel.isGroup && App.getInstance().mDevice != null) {
            saveDevice();
            return;
        }
        saveGroupData();
    }
}
