package soldafen.nginx.annularlight.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.g;

import java.util.ArrayList;
import java.util.List;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.entity.CctDataBean;
import soldafen.nginx.annularlight.entity.ColorCoordinateDataBean;
import soldafen.nginx.annularlight.entity.ControlModeJson;
import soldafen.nginx.annularlight.entity.ControlPageInfo;
import soldafen.nginx.annularlight.entity.HsvDataBean;
import soldafen.nginx.annularlight.entity.PixelEffect12Json;
import soldafen.nginx.annularlight.entity.RGBCWDataBean;
import soldafen.nginx.annularlight.entity.SceneDataBean;
import soldafen.nginx.annularlight.entity.datasync.CCTJson;
import soldafen.nginx.annularlight.entity.datasync.CCTLibJson;
import soldafen.nginx.annularlight.entity.datasync.CCT_CTO_BJson;
import soldafen.nginx.annularlight.entity.datasync.DIYEffectJson;
import soldafen.nginx.annularlight.entity.datasync.FavEffectStringUtil;
import soldafen.nginx.annularlight.entity.datasync.GELSJson;
import soldafen.nginx.annularlight.entity.datasync.HSIJson;
import soldafen.nginx.annularlight.entity.datasync.MusicFxJson;
import soldafen.nginx.annularlight.entity.datasync.PixelEffectJson;
import soldafen.nginx.annularlight.entity.datasync.RGBCWJson;
import soldafen.nginx.annularlight.entity.datasync.RGBJson;
import soldafen.nginx.annularlight.entity.datasync.RGBWJson;
import soldafen.nginx.annularlight.entity.datasync.SceneJson;
import soldafen.nginx.annularlight.ui.ConnectingDialog;
import soldafen.nginx.annularlight.ui.view.BubbleLayout;
import soldafen.nginx.annularlight.viewmodel.RgbMainContrlViewModel;
import unnamed.PopupRequest;
import unnamed.LightGroup;
import unnamed.FragmentRgbControlBinding;
import unnamed.CommonDialog;
import unnamed.StringUtils;
import unnamed.DataSyncUtils2;
import unnamed.BeanJsonConverter;
import unnamed.DialogUtils;
import unnamed.EditButtonDialog;
import unnamed.UserLightEffect;

/**
 * Hosts the per-mode control pages in a view pager and assembles the full state of every mode, in
 * two slots each, into a LightGroup.
 */
public class RgbMainContrlFragment extends PortraitBaseFragment<FragmentRgbControlBinding, RgbMainContrlViewModel> {
    private final List<ControlPageInfo> mControlPageInfoList = new ArrayList<>();
    /**
     * These beans are static, so every instance of this fragment shares them; they keep the last
     * values of each mode even while its page is not shown.
     */
    public static CctDataBean cctDataBean_one;
    public static CctDataBean cctDataBean_two;
    public static CctDataBean cctLibDataBean_one;
    public static CctDataBean cctLibDataBean_two;
    public static CctDataBean cctCtobDataBean_one;
    public static CctDataBean cctCtobDataBean_two;
    public static SceneDataBean sceneDataBean_one;
    public static SceneDataBean sceneDataBean_two;
    public static HsvDataBean hsvDataBean_one;
    public static HsvDataBean hsvDataBean_two;
    public static HsvDataBean hsvRgbDataBean_one;
    public static HsvDataBean hsvRgbDataBean_two;
    /**
     * Selects which pixel-effect variant setSoldafenGroupValue stores: 1 and 3 use PixelEffectJson,
     * 2 uses PixelEffect12Json, and any other value, including the initial 0, stores neither.
     */
    private int pixelEffectClassify = 0;
    private GELSJson mGELSJsonOne, mGELSJsonTwo;
    private RGBCWDataBean mRGBCWDataBeanOne = new RGBCWDataBean();
    private RGBCWDataBean mRGBCWDataBeanTwo = new RGBCWDataBean();

    private PixelEffectJson  mPixelEffectJsonOne , mPixelEffectJsonTwo;
    private PixelEffect12Json mPixel12EffectJsonOne , mPixel12EffectJsonTwo;
    private MusicFxJson mMusicFxJson;

    private RGBWJson mRGBWJsonOne = new RGBWJson();
    private RGBWJson mRGBWJsonTwo = new RGBWJson();
    private ColorCoordinateDataBean mColorCoordinateDataBeanOne = new ColorCoordinateDataBean();
    private ColorCoordinateDataBean mColorCoordinateDataBeanTwo = new ColorCoordinateDataBean();

    private CCTControlFragment mCCTControlFragment = null;
    private HSIControlFragment mHSIControlFragment = null;
    private CameraColorPickerFragment mCameraColorPickerFragment = null;
    private LightSourceLibFragment mLightSourceLibFragment = null;
    private ColorTemperatureFilmFragment mColorTemperatureFilmFragment = null;
    private RGBFragment mRGBFragment = null;
    private DIYEffectJson diyEffectJsonOne, diyEffectJsonTwo;

    /**
     * Static, so the page index is shared by all instances and outlives any one of them.
     */
    public static int page;
    private ConnectingDialog mConnectingDialog = null;
    private Runnable reconOvertimeRun;
    private BluetoothReceiver mBluetoothReceiver;

    /**
     * Writes the page, the current mode and the state of every mode into lightGroup. Only the mode
     * on the visible page is read from its child fragment; the others come from the stored beans
     * and fields.
     */
    private void setSoldafenGroupValue(LightGroup lightGroup) {
        lightGroup.setPagerType(page);
        int modeType = 0;
        // With no pages the mode type stays 0, which matches no case below, so every mode falls
        // back to the stored beans.
        if (mControlPageInfoList != null && mControlPageInfoList.size() > 0) {
            modeType = mControlPageInfoList.get(binding.viewPager.getCurrentItem()).getModeType();
        }
        lightGroup.setModeType(modeType);
        ControlModeJson mode = new ControlModeJson();
        CCTJson cct1 = null, cct2 = null;
        HSIJson hsi1 = null, hsi2 = null;
        CCTLibJson cctLib_1 = null, cctLib_2 = null;
        CCT_CTO_BJson cctObJson_1 = null, cctObJson_2 = null;
        RGBJson rgbJson_1 = null, rgbJson_2 = null;
        // The child fragment for the current mode must already exist: mode 1 needs
        // mCCTControlFragment, 2 mHSIControlFragment, 18 mCameraColorPickerFragment, 14
        // mLightSourceLibFragment, 16 mColorTemperatureFilmFragment and 17 mRGBFragment. Otherwise
        // the call throws a NullPointerException.
        switch (modeType) {
            case 1:
                CCTJson tempCCTJsonOne = mCCTControlFragment.getCCTJsonOne();
                CCTJson tempCCTJsonTwo = mCCTControlFragment.getCCTJsonTwo();
                // The static beans are refreshed here, before the fallbacks below, so those
                // fallbacks and the bean-based setters further down use this page's values.
                cctDataBean_one = mCCTControlFragment.getDataBeanOne();
                cctDataBean_two = mCCTControlFragment.getDataBeanTwo();
                if (tempCCTJsonOne != null) {
                    cct1 = tempCCTJsonOne;
                }
                if (tempCCTJsonTwo != null) {
                    cct2 = tempCCTJsonTwo;
                }
                break;
            case 2:
                HSIJson tempHSIJsonOne = mHSIControlFragment.getHSIJsonOne();
                HSIJson tempHSIJsonTwo = mHSIControlFragment.getHSIJsonTwo();
                hsvDataBean_one = mHSIControlFragment.getDataBeanOne();
                hsvDataBean_two = mHSIControlFragment.getDataBeanTwo();
                if (tempHSIJsonOne != null) {
                    hsi1 = tempHSIJsonOne;
                }
                if (tempHSIJsonTwo != null) {
                    hsi2 = tempHSIJsonTwo;
                }
                break;
            case 18: {
                HSIJson tempHSIJsonOne = mCameraColorPickerFragment.getHSIJsonOne();
                HSIJson tempHSIJsonTwo = mCameraColorPickerFragment.getHSIJsonTwo();
                hsvDataBean_one = mCameraColorPickerFragment.getDataBeanOne();
                hsvDataBean_two = mCameraColorPickerFragment.getDataBeanTwo();
                if (tempHSIJsonOne != null) {
                    hsi1 = tempHSIJsonOne;
                }
                if (tempHSIJsonTwo != null) {
                    hsi2 = tempHSIJsonTwo;
                }
              break;
            }
            case 14:{
                CCTLibJson libJsonOne = mLightSourceLibFragment.getCCTJsonOne();
                CCTLibJson libJsonTwo = mLightSourceLibFragment.getCCTJsonTwo();
                cctDataBean_one = mLightSourceLibFragment.getDataBeanOne();
                cctDataBean_two = mLightSourceLibFragment.getDataBeanTwo();
                if (libJsonOne != null) {
                    cctLib_1 = libJsonOne;
                }
                if (libJsonTwo != null) {
                    cctLib_2 = libJsonTwo;
                }
                break;
            }
            case 16:{
                CCT_CTO_BJson cctCtobJsonOne = mColorTemperatureFilmFragment.getCCTJsonOne();
                CCT_CTO_BJson cctCtobJsonTwo = mColorTemperatureFilmFragment.getCCTJsonTwo();
                cctDataBean_one = mColorTemperatureFilmFragment.getDataBeanOne();
                cctDataBean_two = mColorTemperatureFilmFragment.getDataBeanTwo();
                if (cctCtobJsonOne != null) {
                    cctObJson_1 = cctCtobJsonOne;
                }
                if (cctCtobJsonTwo != null) {
                    cctObJson_2 = cctCtobJsonTwo;
                }
                break;
            }
            case 17:{
                RGBJson rgbJsonOne = mRGBFragment.getHSIJsonOne();
                RGBJson rgbJsonTwo = mRGBFragment.getHSIJsonTwo();
                hsvRgbDataBean_one = mRGBFragment.getDataBeanOne();
                hsvRgbDataBean_two = mRGBFragment.getDataBeanTwo();
                if (rgbJsonOne != null) {
                    rgbJson_1 = rgbJsonOne;
                }
                if (rgbJsonTwo != null) {
                    rgbJson_2 = rgbJsonTwo;
                }
                break;
            }
        }

        // Modes not taken from the current page are rebuilt from the stored data beans
        if (cct1 == null) {
            cct1 = GsonUtils.fromJson(FavEffectStringUtil.INSTANCE.convertToCCTJsonString(cctDataBean_one), CCTJson.class);
        }
        if (cct2 == null) {
            cct2 = GsonUtils.fromJson(FavEffectStringUtil.INSTANCE.convertToCCTJsonString(cctDataBean_two), CCTJson.class);
        }
        if (hsi1 == null) {
            hsi1 = GsonUtils.fromJson(FavEffectStringUtil.INSTANCE.convertToHSIJsonString(hsvDataBean_one), HSIJson.class);
        }
        if (hsi2 == null) {
            hsi2 = GsonUtils.fromJson(FavEffectStringUtil.INSTANCE.convertToHSIJsonString(hsvDataBean_two), HSIJson.class);
        }
        if (cctLib_1 == null) {
            cctLib_1 = GsonUtils.fromJson(FavEffectStringUtil.INSTANCE.convertToCCTJsonString(cctLibDataBean_one), CCTLibJson.class);
        }
        if (cctLib_2 == null) {
            cctLib_2 = GsonUtils.fromJson(FavEffectStringUtil.INSTANCE.convertToCCTJsonString(cctLibDataBean_two), CCTLibJson.class);
        }
        if (cctObJson_1 == null) {
            cctObJson_1 = GsonUtils.fromJson(FavEffectStringUtil.INSTANCE.convertToCCTJsonString(cctCtobDataBean_one), CCT_CTO_BJson.class);
        }
        if (cctObJson_2 == null) {
            cctObJson_2 = GsonUtils.fromJson(FavEffectStringUtil.INSTANCE.convertToCCTJsonString(cctCtobDataBean_two), CCT_CTO_BJson.class);
        }
        if (rgbJson_1 == null) {
            rgbJson_1 = GsonUtils.fromJson(FavEffectStringUtil.INSTANCE.convertToHSIJsonString(hsvRgbDataBean_one), RGBJson.class);
        }
        if (rgbJson_2 == null) {
            rgbJson_2 = GsonUtils.fromJson(FavEffectStringUtil.INSTANCE.convertToHSIJsonString(hsvRgbDataBean_two), RGBJson.class);
        }

        // The mode JSON carries both pixel-effect variants whatever pixelEffectClassify is; only
        // the separate pixel fields below depend on it.
        mode.setCct1(cct1);
        mode.setCct2(cct2);
        mode.setHsi1(hsi1);
        mode.setHsi2(hsi2);
        FavEffectStringUtil favEffectStringUtil = FavEffectStringUtil.INSTANCE;
        SceneJson fx1 = GsonUtils.fromJson(favEffectStringUtil.convertToSceneJsonString(sceneDataBean_one), SceneJson.class);
        SceneJson fx2 = GsonUtils.fromJson(favEffectStringUtil.convertToSceneJsonString(sceneDataBean_two), SceneJson.class);
        mode.setFx1(fx1);
        mode.setFx2(fx2);
        RGBCWJson rgbcw1 = GsonUtils.fromJson(favEffectStringUtil.convertToRGBCWJsonString(mRGBCWDataBeanOne), RGBCWJson.class);
        RGBCWJson rgbcw2 = GsonUtils.fromJson(favEffectStringUtil.convertToRGBCWJsonString(mRGBCWDataBeanTwo), RGBCWJson.class);
        mode.setRgbcw1(rgbcw1);
        mode.setRgbcw2(rgbcw2);
        mode.setCf1(mGELSJsonOne);
        mode.setCf2(mGELSJsonTwo);
        mode.setFxpx1(mPixelEffectJsonOne);
        mode.setFxpx2(mPixelEffectJsonTwo);
        mode.setFxpx12_1(mPixel12EffectJsonOne);
        mode.setFxpx12_2(mPixel12EffectJsonTwo);
        mode.setCctcto_b1(cctObJson_1);
        mode.setCctcto_b2(cctObJson_2);
        mode.setCctlib1(cctLib_1);
        mode.setCctlib2(cctLib_2);
        mode.setRgb1(rgbJson_1);
        mode.setRgb2(rgbJson_2);
        mode.setXy1(mColorCoordinateDataBeanOne);
        mode.setXy2(mColorCoordinateDataBeanTwo);
        mode.setDiy1(diyEffectJsonOne);
        mode.setDiy2(diyEffectJsonTwo);
        mode.setRgbw1(mRGBWJsonOne);
        mode.setRgbw2(mRGBWJsonTwo);
        lightGroup.setModeString(GsonUtils.toJson(mode));
        lightGroup.setCct1(BeanJsonConverter.getCctBeanToJson(cctDataBean_one));
        lightGroup.setCct2(BeanJsonConverter.getCctBeanToJson(cctDataBean_two));
        lightGroup.setHsi1(BeanJsonConverter.getHsvBeanToJson(hsvDataBean_one));
        lightGroup.setHsi2(BeanJsonConverter.getHsvBeanToJson(hsvDataBean_two));
        lightGroup.setScene1(BeanJsonConverter.getSceneBeanToJson(sceneDataBean_one));
        lightGroup.setScene2(BeanJsonConverter.getSceneBeanToJson(sceneDataBean_two));
        lightGroup.setRgbcw1(BeanJsonConverter.getRGBCWBeanToJson(mRGBCWDataBeanOne));
        lightGroup.setRgbcw2(BeanJsonConverter.getRGBCWBeanToJson(mRGBCWDataBeanTwo));
        lightGroup.setGels1(BeanJsonConverter.convertGELSBeanToJson(mGELSJsonOne));
        lightGroup.setGels2(BeanJsonConverter.convertGELSBeanToJson(mGELSJsonTwo));
        // Values other than 1, 2 or 3 leave pixel1 and pixel2 on lightGroup untouched.
        switch (pixelEffectClassify){
            case 1:
            case 3:{
                lightGroup.setPixel1(BeanJsonConverter.convertPixelEffectBeanToJson(mPixelEffectJsonOne));
                lightGroup.setPixel2(BeanJsonConverter.convertPixelEffectBeanToJson(mPixelEffectJsonTwo));
                break;
            }
            case 2:{
                lightGroup.setPixel1(BeanJsonConverter.convertPixel12EffectBeanToJson(mPixel12EffectJsonOne));
                lightGroup.setPixel2(BeanJsonConverter.convertPixel12EffectBeanToJson(mPixel12EffectJsonTwo));
                break;
            }
        }
        lightGroup.setMusicFx(BeanJsonConverter.convertMusicFxBeanToJson(mMusicFxJson));
        lightGroup.setCctlib1(BeanJsonConverter.getCctBeanToJson(cctLibDataBean_one));
        lightGroup.setCctlib2(BeanJsonConverter.getCctBeanToJson(cctLibDataBean_two));
        lightGroup.setCctctob1(BeanJsonConverter.getCctBeanToJson(cctCtobDataBean_one));
        lightGroup.setCctctob2(BeanJsonConverter.getCctBeanToJson(cctCtobDataBean_two));
        lightGroup.setHsirgb1(BeanJsonConverter.getHsvBeanToJson(hsvRgbDataBean_one));
        lightGroup.setHsirgb2(BeanJsonConverter.getHsvBeanToJson(hsvRgbDataBean_two));
        lightGroup.setColorCoordinate1(BeanJsonConverter.convertCCDBeanToJson(mColorCoordinateDataBeanOne));
        lightGroup.setColorCoordinate2(BeanJsonConverter.convertCCDBeanToJson(mColorCoordinateDataBeanTwo));
        lightGroup.setDiy1(BeanJsonConverter.convertDiyBeanToJson(diyEffectJsonOne));
        lightGroup.setDiy2(BeanJsonConverter.convertDiyBeanToJson(diyEffectJsonTwo));
        lightGroup.setRgbw1(BeanJsonConverter.convertRGBWJsonToJson(mRGBWJsonOne));
        lightGroup.setRgbw2(BeanJsonConverter.convertRGBWJsonToJson(mRGBWJsonTwo));
    }



    /**
     * isLight is set to the opposite of isChecked. Both flags are written before the click event
     * so it runs with the new values.
     */
    private void setPowerStatus(boolean isChecked) {
        viewModel.isFirst = false;
        viewModel.isLight = !isChecked;
        viewModel.btnSwitchOnClickEvent();
    }

    private void showAiEffectRenameDialog(UserLightEffect effect) {
        EditButtonDialog editDialog = new EditButtonDialog(getContext(), 0, 0);
        editDialog.setTitle(getResources().getString(R.string.ai_save_configuration));
        editDialog.setEditText(effect.getCollectName());
        // An empty entry closes the dialog without renaming or saving. A non-empty one goes
        // through getEffectUsefulName before it is stored and saved.
        editDialog.setYesOnclickListener(null, editText -> {
            if (!StringUtils.isEmpty(editText)) {
                editText = DataSyncUtils2.getEffectUsefulName(editText);
                effect.setCollectName(editText);
                effect.save(); }
            editDialog.dismiss(); });
        editDialog.setNoOnclickListener(null, editDialog::dismiss);
        editDialog.show();
    }

    /**
     * Shows a bubble popup above draggableImage. bubbleLayoutType 0 gives 240 dp width, 1 gives
     * 120 dp, and any other value keeps wrap_content.
     */
    private void showAiPrompt(String prompt, int bubbleLayoutType) {
        View bubbleLayout_top = LayoutInflater.from(getActivity()).inflate(R.layout.popwindow_ai_prompt, null);
        PopupWindow popupWindow = new PopupWindow(bubbleLayout_top, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        BubbleLayout bubbleLayout = bubbleLayout_top.findViewById(R.id.bubble_bottom);
        ConstraintLayout.LayoutParams bubbleParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        switch (bubbleLayoutType) {
            case 0:
                bubbleParams.width = g.dp2px(240f);
                break;
            case 1:
                bubbleParams.width = g.dp2px(120f);
                break;
        }
        bubbleLayout.setLayoutParams(bubbleParams);
        TextView textView = bubbleLayout_top.findViewById(R.id.tv_content);
        textView.setText(prompt);
        textView.setGravity(Gravity.CENTER);
        // The popup is not laid out yet, so it is measured here; otherwise getMeasuredWidth and
        // getMeasuredHeight below would return 0.
        bubbleLayout_top.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // A background is set so that touches outside the popup can close it.
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setOutsideTouchable(true);
        // This overrides the focusable flag passed to the constructor, so the popup does not take
        // focus from the screen.
        popupWindow.setFocusable(false);
        // Centres the arrow over the anchor. Example: measured width 240 px and image width 48 px
        // give 120 - 24 = 96 px.
        bubbleLayout.setTriangleOffset((bubbleLayout_top.getMeasuredWidth() / 2) - binding.draggableImage.getWidth() / 2);
        // showAsDropDown places the popup below the anchor, so a negative offset lifts it above
        // the image. Example: popup height 100, image height 60 and top padding 20 give -100 - 60
        // + 10 = -150.
        int offsetY = -bubbleLayout_top.getMeasuredHeight() - binding.draggableImage.getHeight() + binding.draggableImage.getPaddingTop()/2;
        popupWindow.showAsDropDown(binding.draggableImage, 0, offsetY);
    }

    private final CommonDialog mForceUpdateDialog = new CommonDialog();
    private final CommonDialog mNoNetworkDialog = new CommonDialog();

    private void showForceUpdateDialog(String message) {
        // The dialog instance is reused, so it is configured and shown only when it is not already
        // showing; a second show would fail while it is still attached.
        if (!DialogUtils.isDialogFragmentShowing(mForceUpdateDialog)) {
            mForceUpdateDialog.setTitle(R.string.firmware_update);
            mForceUpdateDialog.setTitleTextColor(Color.WHITE);
            // An empty or missing message falls back to the default force-update text.
            if (StringUtils.isEmpty(message)) {
                mForceUpdateDialog.setMessageText(R.string.force_update_tips_message);
            } else {
                mForceUpdateDialog.setMessageText(message); }
            mForceUpdateDialog.setSingleButton(false);
            // The positive button does not close the dialog; it stays until forceUpdate acts.
            mForceUpdateDialog.setPositiveNeedDismiss(false);
            mForceUpdateDialog.setOnPositiveButtonListener(R.string.sure, this::forceUpdate);
            mForceUpdateDialog.show(getChildFragmentManager(), "ForceUpdateDialog"); }
    }

    private void showForceUpdateNoNetworkDialog() {
        if (!DialogUtils.isDialogFragmentShowing(mNoNetworkDialog)) {
            mNoNetworkDialog.setTitle(R.string.er1_dear_user);
            mNoNetworkDialog.setTitleTextColor(Color.WHITE);
            mNoNetworkDialog.setMessageText(R.string.er1_force_update_no_network_tips);
            mNoNetworkDialog.setSingleButton(true);
            // The positive button leaves the dialog open; closing it is left to
            // onNoNetworkDialogConfirm.
            mNoNetworkDialog.setPositiveNeedDismiss(false);
            mNoNetworkDialog.setOnPositiveButtonListener(R.string.sure, this::onNoNetworkDialogConfirm);
            mNoNetworkDialog.show(getChildFragmentManager(), "NoNetworkDialog"); }
    }

    /**
     * The connecting dialog is created once and reused. Every call schedules reconOvertimeRun to
     * run 12000 ms (12 s) later.
     */
    private void showReconnectLoadingLayout() {
        if (mConnectingDialog == null) {
            mConnectingDialog = new ConnectingDialog(getContext());
            mConnectingDialog.setOnDismissListener(this::onConnectingDialogDismiss);
        }
        mHandler.postDelayed(reconOvertimeRun, 12000);
        // Touches outside do not close the dialog, so only the dismiss listener path ends it.
        new PopupRequest.PopupBuilder(getContext()).dismissOnTouchOutside(Boolean.FALSE).asCustom(mConnectingDialog).show();
    }

    /**
     * unregisterReceiver throws IllegalArgumentException if mBluetoothReceiver is not registered
     * with this activity, so call this only after a matching registration. It also needs an
     * attached activity, or requireActivity throws.
     */
    private void unregisterBluetoothReceiver() {
        requireActivity().unregisterReceiver(mBluetoothReceiver);
    }

    /**
     * Never returns null: before the child fragment exists, a new empty bean is returned.
     */
    public CctDataBean getCctCtobDataBean() {
        if (mColorTemperatureFilmFragment != null) {
            return mColorTemperatureFilmFragment.getCctCtobDataBean();
        }
        return new CctDataBean();
    }

    /**
     * Never returns null: before the child fragment exists, a new empty bean is returned.
     */
    public CctDataBean getCctDataBean() {
        if (mCCTControlFragment != null) {
            return mCCTControlFragment.getCctDataBean(); }
        return new CctDataBean();
    }

    /**
     * Never returns null: before the child fragment exists, a new empty bean is returned.
     */
    public CctDataBean getCctLibDataBean() {
        if (mLightSourceLibFragment != null) {
            return mLightSourceLibFragment.getCctLibDataBean(); }
        return new CctDataBean();
    }

    /**
     * Returns the live list, not a copy, so changes made by callers affect the mode lookup in
     * setSoldafenGroupValue.
     */
    public List<ControlPageInfo> getControlPageInfoList() {
        return mControlPageInfoList;
    }

    public int getCurrentPage() {
        return page;
    }

}
