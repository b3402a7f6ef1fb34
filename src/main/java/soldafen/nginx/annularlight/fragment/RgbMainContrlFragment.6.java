package soldafen.nginx.annularlight.fragment;

import android.util.Log;
import android.view.View;
import androidx.recyclerview.widget.GridLayoutManager;
import com.blankj.utilcode.util.g;
import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.badge.BadgeUtils;

import java.util.ArrayList;
import java.util.List;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.entity.ControlPageInfo;
import soldafen.nginx.annularlight.viewmodel.RgbMainContrlViewModel;
import unnamed.FanModeMenu;
import unnamed.FragmentRgbControlBinding;
import unnamed.SoldafenDevice;
import unnamed.PageTitleAdapter;

// Hosts the RGB main control screen: device state setup, the title tab adapter, and the switch
// and effect-button handlers that fan out to the child control fragments.
public class RgbMainContrlFragment extends PortraitBaseFragment<FragmentRgbControlBinding, RgbMainContrlViewModel> {
    private BadgeDrawable mBadgeDrawable;
    private FanModeMenu floatMenuButton = null;
    private PageTitleAdapter titleStringAdapter;
    private final List<ControlPageInfo> mControlPageInfoList = new ArrayList<>();
    private boolean isDevicePowerOn = true;
    /**
     * This is static and shared by all instances. It holds the last tab picked through the title
     * list.
     */
    public static int page=0;
    private CCTControlFragment mCCTControlFragment = null;
    private HSIControlFragment mHSIControlFragment = null;
    private Scene9ControlFragment mScene9ControlFragment = null;
    private SceneControlFragment mSceneControlFragment = null;
    private RGBCWControlFragment mRGBCWControlFragment = null;
    private RGBWControlFragment mRGBWControlFragment = null;
    private GELSControlFragment mGELSControlFragment = null;
    private MusicFXControlFragment mMusicFXControlFragment = null;
    private boolean isInMusicFxFragment = false;
    private PixelEffectControlFragment mPixelEffectControlFragment = null;
    private Pixel12EffectControlFragment mPixel12EffectControlFragment = null;
    private CameraColorPickerFragment mCameraColorPickerFragment = null;
    private LightEffectPickupFragment mLightEffectPickupFragment = null;
    private LightSourceLibFragment mLightSourceLibFragment = null;
    private LightSourceMatchFragment mLightSourceMatchFragment = null;
    private RGBFragment mRGBFragment = null;
    private ColorCoordinateFragment mColorCoordinateFragment = null;
    private ColorTemperatureFilmFragment mColorTemperatureFilmFragment;
    private DIYEffectControlFragment mDiyEffectControlFragment = null;
    public  boolean  isCustomEffectTwo;

    private void initPagerData(SoldafenDevice newDev) {
        // mType is static on the view model, so this page index is shared by every instance and
        // outlives this fragment.
        RgbMainContrlViewModel.mType = getDevicePageIndex(newDev.getModeType());
        // Any scene type other than 1, including 0, turns on the second custom effect.
        isCustomEffectTwo =  newDev.getSceneType()!=1;
        viewModel.isLight = newDev.isSwitchPower();
        // The local power flag is copied from the view model once here. Later switch changes do
        // not update it in the shown code.
        isDevicePowerOn = viewModel.isLight;
        Log.e("YAN_isLight"," 22  newDev.isSwitchPower() == "+newDev.isSwitchPower());
        binding.iconView.setSelected(newDev.isSwitchPower());
    }

    private void initSettingBadge() {
        // The badge is created once and reused by later calls. requireContext throws if the
        // fragment is not attached, so this must run while it is attached.
        if (this.mBadgeDrawable == null) {
            this.mBadgeDrawable = BadgeDrawable.create(requireContext());
            this.mBadgeDrawable.setVisible(true);
            // Both offsets are 4dp converted to pixels, so the badge position scales with screen
            // density.
            this.mBadgeDrawable.setVerticalOffset(g.dp2px(4.0f));
            this.mBadgeDrawable.setHorizontalOffset(g.dp2px(4.0f));
            this.mBadgeDrawable.setBadgeGravity(8388661);
            this.mBadgeDrawable.setBackgroundColor(getResources().getColor(R.color.fusion_badge_color, null));
        }
    }

    private void initTitleAdapter() {
        // Titles are laid out four per row, so a fifth page starts a second row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 4);
        this.binding.itemList.setLayoutManager(gridLayoutManager);
        // The adapter holds the same list object as mControlPageInfoList. Changes to that list
        // reach the adapter only once it is notified.
        titleStringAdapter = new PageTitleAdapter(mControlPageInfoList);
        this.binding.itemList.setAdapter(titleStringAdapter);
        titleStringAdapter.setOnItemClickListener(this::onTitleItemClick);
    }

    // Static bridges to private members for callers outside this class.
    static void accessOpenReconnectDialog(RgbMainContrlFragment fragment) {
        fragment.openReconnectDialog();
    }

    static void accessReconnectDevice(RgbMainContrlFragment fragment) {
        fragment.reconnectDevice();
    }

    static void accessRunDirectBack(RgbMainContrlFragment fragment, String s) {
        fragment.runDirectBack(s);
    }

    /**
     * A title tap moves the pager and records the page. It also hides the fragment container and
     * shows the side bar, so an overlaid child page is closed.
     */
    private void onTitleItemClick(int position) {
        binding.viewPager.setCurrentItem(position);
        page = position;
        binding.fragmentContainer.setVisibility(View.GONE);
        binding.sideBar.setVisibility(View.VISIBLE);
    }

    private void onFirmwareUpdateInfo(Boolean isShow) {
        // The badge is made before attach or detach so the drawable is never null here. A null
        // isShow throws on unboxing.
        initSettingBadge();
        if (isShow) {
            BadgeUtils.attachBadgeDrawable(this.mBadgeDrawable, binding.settingButton);
        } else {
            BadgeUtils.detachBadgeDrawable(this.mBadgeDrawable, binding.settingButton);
        }
    }

    private void onAiClick(View view) {
        openAi();
    }

    private void onFloatMenuClick(View v) {
        floatMenuButton.openOrCloseMenu();
    }

    private void onSwitchStateChanged(Boolean isClose) {
        // The off branch runs when the switch reports closed or a high-temperature warning is set,
        // so a warning forces the disabled UI and turns every child off even while the light
        // reports on. A null isClose throws on unboxing.
        if (isClose || viewModel.isHighTempWarning.get()) {
            binding.iconView.setSelected(false);
            binding.detailText.setEnabled(false);
            binding.summaryText.setEnabled(false);
            binding.indicatorImage.setEnabled(false);
            // Dimming to 0.4 shows the indicator as off as well as disabling it.
            binding.indicatorImage.setAlpha(0.4f);
            binding.statusImage.setEnabled(false);
            binding.previewImage.setEnabled(false);
            enableTabLayout(false);
            // Each child is null-checked because only the child fragments created so far are set.
            // Every child gets the same on or off call, so a new child field must be added to both
            // branches here and to both effect handlers.
            if (mCCTControlFragment != null) {
                mCCTControlFragment.onSwitchClick(false);
            }
            if (mHSIControlFragment != null) {
                mHSIControlFragment.onSwitchClick(false);
            }
            if (mScene9ControlFragment != null) {
                mScene9ControlFragment.onSwitchClick(false);
            }
            if (mSceneControlFragment != null) {
                mSceneControlFragment.onSwitchClick(false);
            }
            if (mRGBCWControlFragment != null) {
                mRGBCWControlFragment.onSwitchClick(false);
            }
            if (mRGBWControlFragment != null) {
                mRGBWControlFragment.onSwitchClick(false);
            }
            if (mGELSControlFragment != null) {
                mGELSControlFragment.onSwitchClick(false);
            }
            if (mPixelEffectControlFragment != null) {
                mPixelEffectControlFragment.onSwitchClick(false);
            }
            if (mPixel12EffectControlFragment != null) {
                mPixel12EffectControlFragment.onSwitchClick(false);
            }
            if (mCameraColorPickerFragment != null) {
                mCameraColorPickerFragment.onSwitchClick(false);
            }
            if (mColorTemperatureFilmFragment != null) {
                mColorTemperatureFilmFragment.onSwitchClick(false);
            }
            if (mLightEffectPickupFragment != null) {
                mLightEffectPickupFragment.onSwitchClick(false);
            }
            if (mLightSourceLibFragment != null) {
                mLightSourceLibFragment.onSwitchClick(false);
            }
            if (mLightSourceMatchFragment != null) {
                mLightSourceMatchFragment.onSwitchClick(false);
            }
            if (mRGBFragment != null) {
                mRGBFragment.onSwitchClick(false);
            }
            if (mColorCoordinateFragment != null) {
                mColorCoordinateFragment.onSwitchClick(false);
            }
            if (mMusicFXControlFragment != null) {
                mMusicFXControlFragment.onSwitchClick(false);
            }
            if (mDiyEffectControlFragment != null){
                mDiyEffectControlFragment.onSwitchClick(false);
            }
        } else {
            binding.iconView.setSelected(true);
            // While the music FX page is shown, these three stay disabled when power returns.
            // Alpha, preview, status and tabs are still restored, so the indicator looks
            // full-strength but ignores touches.
            if (!isInMusicFxFragment) {
                binding.detailText.setEnabled(true);
                binding.summaryText.setEnabled(true);
                binding.indicatorImage.setEnabled(true);
            }
            // Alpha is restored outside the music FX check, which undoes the 0.4 dimming in every
            // case.
            binding.indicatorImage.setAlpha(1.0f);
            binding.previewImage.setEnabled(true);
            binding.statusImage.setEnabled(true);
            enableTabLayout(true);
            if (mCCTControlFragment != null) {
                mCCTControlFragment.onSwitchClick(true);
            }
            if (mHSIControlFragment != null) {
                mHSIControlFragment.onSwitchClick(true);
            }
            if (mScene9ControlFragment != null) {
                mScene9ControlFragment.onSwitchClick(true);
            }
            if (mSceneControlFragment != null) {
                mSceneControlFragment.onSwitchClick(true);
            }
            if (mRGBCWControlFragment != null) {
                mRGBCWControlFragment.onSwitchClick(true);
            }
            if (mRGBWControlFragment != null) {
                mRGBWControlFragment.onSwitchClick(true);
            }
            if (mGELSControlFragment != null) {
                mGELSControlFragment.onSwitchClick(true);
            }
            if (mPixelEffectControlFragment != null) {
                mPixelEffectControlFragment.onSwitchClick(true);
            }
            if (mPixel12EffectControlFragment != null) {
                mPixel12EffectControlFragment.onSwitchClick(true);
            }
            if (mCameraColorPickerFragment != null) {
                mCameraColorPickerFragment.onSwitchClick(true);
            }
            if (mColorTemperatureFilmFragment != null) {
                mColorTemperatureFilmFragment.onSwitchClick(true);
            }
            if (mLightEffectPickupFragment != null) {
                mLightEffectPickupFragment.onSwitchClick(true);
            }
            if (mLightSourceLibFragment != null) {
                mLightSourceLibFragment.onSwitchClick(true);
            }
            if (mLightSourceMatchFragment != null) {
                mLightSourceMatchFragment.onSwitchClick(true);
            }
            if (mRGBFragment != null) {
                mRGBFragment.onSwitchClick(true);
            }
            if (mColorCoordinateFragment != null) {
                mColorCoordinateFragment.onSwitchClick(true);
            }
            if (mMusicFXControlFragment != null) {
                mMusicFXControlFragment.onSwitchClick(true);
            }
            if (mDiyEffectControlFragment != null){
                mDiyEffectControlFragment.onSwitchClick(true);
            }
        }
    }


    private void onEffectOneClick(Object value) {
        // This acts only when detail is not already selected, so a repeat tap does nothing and the
        // children are not told twice. Detail and summary are kept mutually exclusive by this
        // handler and the next.
        if (!binding.detailText.isSelected()) {
            binding.summaryText.setSelected(false);
            binding.detailText.setSelected(true);
            // The music FX child is not among the children called here, unlike in the switch
            // handler.
            if (mCCTControlFragment != null) {
                mCCTControlFragment.onEffectBtnOne();
            }
            if (mHSIControlFragment != null) {
                mHSIControlFragment.onEffectBtnOne();
            }
            if (mScene9ControlFragment != null) {
                mScene9ControlFragment.onEffectBtnOne();
            }
            if (mSceneControlFragment != null) {
                mSceneControlFragment.onEffectBtnOne();
            }
            if (mRGBCWControlFragment != null) {
                mRGBCWControlFragment.onEffectBtnOne();
            }
            if (mRGBWControlFragment != null) {
                mRGBWControlFragment.onEffectBtnOne();
            }
            if (mGELSControlFragment != null) {
                mGELSControlFragment.onEffectBtnOne();
            }
            if (mPixelEffectControlFragment != null) {
                mPixelEffectControlFragment.onEffectBtnOne();
            }
            if (mPixel12EffectControlFragment != null) {
                mPixel12EffectControlFragment.onEffectBtnOne();
            }
            if (mCameraColorPickerFragment != null) {
                mCameraColorPickerFragment.onEffectBtnOne();
            }
            if (mColorTemperatureFilmFragment != null) {
                mColorTemperatureFilmFragment.onEffectBtnOne();
            }
            if (mLightEffectPickupFragment != null) {
                mLightEffectPickupFragment.onEffectBtnOne();
            }
            if (mLightSourceLibFragment != null) {
                mLightSourceLibFragment.onEffectBtnOne();
            }
            if (mLightSourceMatchFragment != null) {
                mLightSourceMatchFragment.onEffectBtnOne();
            }
            if (mRGBFragment != null) {
                mRGBFragment.onEffectBtnOne();
            }
            if (mColorCoordinateFragment != null) {
                mColorCoordinateFragment.onEffectBtnOne();
            }
            if (mDiyEffectControlFragment != null){
                mDiyEffectControlFragment.onEffectBtnOne();
            }
        }
    }

    private void onEffectTwoClick(Object value) {
        // This mirrors the effect one handler: it acts only when summary is not yet selected, then
        // deselects detail and calls onEffectBtnTwo on every child that exists.
        if (!binding.summaryText.isSelected()) {
            binding.detailText.setSelected(false);
            binding.summaryText.setSelected(true);
            if (mCCTControlFragment != null) {
                mCCTControlFragment.onEffectBtnTwo();
            }
            if (mHSIControlFragment != null) {
                mHSIControlFragment.onEffectBtnTwo();
            }
            if (mScene9ControlFragment != null) {
                mScene9ControlFragment.onEffectBtnTwo();
            }
            if (mSceneControlFragment != null) {
                mSceneControlFragment.onEffectBtnTwo();
            }
            if (mRGBCWControlFragment != null) {
                mRGBCWControlFragment.onEffectBtnTwo();
            }
            if (mRGBWControlFragment != null) {
                mRGBWControlFragment.onEffectBtnTwo();
            }
            if (mGELSControlFragment != null) {
                mGELSControlFragment.onEffectBtnTwo();
            }
            if (mPixelEffectControlFragment != null) {
                mPixelEffectControlFragment.onEffectBtnTwo();
            }
            if (mPixel12EffectControlFragment != null) {
                mPixel12EffectControlFragment.onEffectBtnTwo();
            }
            if (mCameraColorPickerFragment != null) {
                mCameraColorPickerFragment.onEffectBtnTwo();
            }
            if (mColorTemperatureFilmFragment != null) {
                mColorTemperatureFilmFragment.onEffectBtnTwo();
            }
            if (mLightEffectPickupFragment != null) {
                mLightEffectPickupFragment.onEffectBtnTwo();
            }
            if (mLightSourceLibFragment != null) {
                mLightSourceLibFragment.onEffectBtnTwo();
            }
            if (mLightSourceMatchFragment != null) {
                mLightSourceMatchFragment.onEffectBtnTwo();
            }
            if (mRGBFragment != null) {
                mRGBFragment.onEffectBtnTwo();
            }
            if (mColorCoordinateFragment != null) {
                mColorCoordinateFragment.onEffectBtnTwo();
            }
            if (mDiyEffectControlFragment != null){
                mDiyEffectControlFragment.onEffectBtnTwo();
            }
        }
    }

    private void showCollectionEnabledIcon() {
        binding.indicatorImage.setImageResource(R.mipmap.icon_control_collection_enabled);
    }

    private void hideLabelText() {
        binding.labelText.setVisibility(View.GONE);
    }

}
