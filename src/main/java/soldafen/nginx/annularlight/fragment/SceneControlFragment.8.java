package soldafen.nginx.annularlight.fragment;

import android.annotation.SuppressLint;

import com.blankj.utilcode.util.LogUtils;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.entity.MusicFollow;
import soldafen.nginx.annularlight.entity.datasync.scene.Scene19EffectParam;
import soldafen.nginx.annularlight.viewmodel.RgbMainContrlViewModel;
import soldafen.nginx.annularlight.viewmodel.SceneControlViewModel;

import unnamed.EffectSwitchListener;
import unnamed.FragmentSceneControlBinding;

/**
 * Scene effect control screen. The scene values are read from getSceneDataBean() and mirrored into
 * labels and sliders.
 */
public class SceneControlFragment extends LazyLoadingFragment<FragmentSceneControlBinding, SceneControlViewModel> implements EffectSwitchListener, RgbMainContrlViewModel.OnNotifyInterface {

    /**
     * Set while a range slider is being dragged, so refreshes leave that slider alone.
     */
    private boolean isDoubleSeekMoving = false;

    /**
     * Pushes the current scene values onto every slider. Range sliders are skipped while one of
     * them is being dragged, so the drag is not overwritten.
     */
    private void updateSeekBarUi() {
        binding.slider8.setProgress(getSceneDataBean().getINT_NUM());
        // The CCT slider starts at zero, so the stored CCT is shifted down by viewModel.cctMin.
        // For example, CCT_NUM 56 with cctMin 32 gives progress 24.
        binding.brightnessSlider4.setProgress(getSceneDataBean().getCCT_NUM() - viewModel.cctMin);
        binding.slider6.setProgress(getSceneDataBean().getGM_NUM());
        binding.slider7.setProgress(getSceneDataBean().getHUE_NUM());
        binding.slider10.setProgress(getSceneDataBean().getSAT_NUM());
        binding.slider9.setProgress(getSceneDataBean().getRATE_NUM());
        binding.slider5.setProgress(getSceneDataBean().getEMBER_NUM());
        // Range sliders are left alone while the user is dragging them
        if (!isDoubleSeekMoving) {
            // Each of these arrays holds the lower bound at index 0 and the upper bound at index
            // 1.
            int[] intMinAndMAX = getSceneDataBean().getIntMinAndMAX();
            int[] cctMinAndMAX = getSceneDataBean().getCctMinAndMAX();
            int[] huesMinAndMAX = getSceneDataBean().getHuesMinAndMAX();
            binding.rangeSlider3.setProgress(intMinAndMAX[0], intMinAndMAX[1]);
            binding.rangeSlider1.setProgress(cctMinAndMAX[0], cctMinAndMAX[1]);
            binding.rangeSlider2.setProgress(huesMinAndMAX[0], huesMinAndMAX[1]);
        }
    }

    @SuppressLint({"StringFormatMatches", "SetTextI18n"})
    private void updateTitleUi() {
        String string = getResources().getString(R.string.control_int_three);
        binding.textLabel15.setText(String.format(string, getSceneDataBean().getINT_NUM() + "%"));
        LogUtils.e("updateTitleUi--->" + String.format(string, getSceneDataBean().getINT_NUM() + "%"));
        int[] intMinAndMAX = getSceneDataBean().getIntMinAndMAX();
        // Only the lower bound goes through the format string. The upper bound gets its own "%".
        binding.textLabel10.setText(String.format(string, intMinAndMAX[0] + "%") + " - " + intMinAndMAX[1] + "%");

        String string2 = getResources().getString(R.string.control_cct_ct_three) + "K";
        // CCT is stored in hundreds of kelvin and shown multiplied by 100, so 56 is shown as
        // 5600K. The "K" is added to the format string itself.
        binding.textLabel5.setText(String.format(string2, getSceneDataBean().getCCT_NUM() * 100));
        int[] cctMinAndMAX = getSceneDataBean().getCctMinAndMAX();
        // Only the lower bound goes through the format string. The upper bound is multiplied by
        // 100 and gets its own "K".
        binding.textLabel8.setText(String.format(string2, cctMinAndMAX[0] * 100) + " - " + cctMinAndMAX[1] * 100 + "K");

        String string3 = getResources().getString(R.string.control_hues);
        binding.textLabel14.setText(String.format(string3, getSceneDataBean().getHUE_NUM()));
        int[] huesMinAndMAX = getSceneDataBean().getHuesMinAndMAX();
        binding.textLabel9.setText(String.format(string3, huesMinAndMAX[0]) + " - " + huesMinAndMAX[1]);

        String string4 = getResources().getString(R.string.control_gm_three);
        binding.textLabel12.setText(String.format(string4, getGmNum(getSceneDataBean().getGM_NUM())));

        String string5 = getResources().getString(R.string.control_saturation);
        binding.textLabel24.setText(String.format(string5, getSceneDataBean().getSAT_NUM()));

        String string6 = getResources().getString(R.string.control_rate);
        binding.textLabel20.setText(String.format(string6, getSceneDataBean().getRATE_NUM()));

        String string7 = getResources().getString(R.string.control_ember);
        binding.textLabel11.setText(String.format(string7, getSceneDataBean().getEMBER_NUM()));

        String string8 = getResources().getString(R.string.control_mode);
        if (getSceneDataBean().getMODE_NUM() == 1) {
            binding.textLabel19.setSelected(false);
            binding.textLabel17.setSelected(true);
            binding.textLabel18.setSelected(false);
            // Effect type 10016 uses the party wording for the mode label. All other effect types
            // use the plain wording.
            if (getSceneDataBean().getEFFECT_TYPE() == 10016) {
                binding.textLabel16.setText(String.format(string8, getResources().getString(R.string.control_mode_party_more)));
            } else {
                binding.textLabel16.setText(String.format(string8, getResources().getString(R.string.control_mode_more)));
            }
        } else if (getSceneDataBean().getMODE_NUM() == 2) {
            binding.textLabel19.setSelected(false);
            binding.textLabel17.setSelected(false);
            binding.textLabel18.setSelected(true);
            binding.textLabel16.setText(String.format(string8, getResources().getString(R.string.control_mode_mixing)));
        } else if (getSceneDataBean().getMODE_NUM() == 0) {
            binding.textLabel19.setSelected(true);
            binding.textLabel17.setSelected(false);
            binding.textLabel18.setSelected(false);
            if (getSceneDataBean().getEFFECT_TYPE() == 10016) {
                binding.textLabel16.setText(String.format(string8, getResources().getString(R.string.control_mode_party_single)));
            } else {
                binding.textLabel16.setText(String.format(string8, getResources().getString(R.string.control_mode_single)));
            }
        } else {
            // An unknown mode is written back to the bean as 0. Later reads then see single mode,
            // so this UI refresh also changes the data.
            getSceneDataBean().setMODE_NUM(0);
            binding.textLabel19.setSelected(true);
            binding.textLabel17.setSelected(false);
            binding.textLabel18.setSelected(false);
            if (getSceneDataBean().getEFFECT_TYPE() == 10016) {
                binding.textLabel16.setText(String.format(string8, getResources().getString(R.string.control_mode_party_single)));
            } else {
                binding.textLabel16.setText(String.format(string8, getResources().getString(R.string.control_mode_single)));
            }
        }

        String string9 = getResources().getString(R.string.control_color);
        if (getSceneDataBean().getCOLOR_NUM() == 0) {
            binding.textLabel21.setSelected(true);
            binding.textLabel4.setSelected(false);
            binding.textLabel22.setSelected(false);
            binding.textLabel25.setSelected(false);
            binding.textLabel23.setSelected(false);
            binding.textLabel6.setText(String.format(string9, getResources().getString(R.string.control_color_red)));
        } else if (getSceneDataBean().getCOLOR_NUM() == 1) {
            binding.textLabel21.setSelected(false);
            binding.textLabel4.setSelected(true);
            binding.textLabel22.setSelected(false);
            binding.textLabel25.setSelected(false);
            binding.textLabel23.setSelected(false);
            binding.textLabel6.setText(String.format(string9, getResources().getString(R.string.control_color_blue)));
        } else if (getSceneDataBean().getCOLOR_NUM() == 2) {
            binding.textLabel21.setSelected(false);
            binding.textLabel4.setSelected(false);
            binding.textLabel22.setSelected(true);
            binding.textLabel25.setSelected(false);
            binding.textLabel23.setSelected(false);
            binding.textLabel6.setText(String.format(string9, getResources().getString(R.string.control_color_red_blue)));
        } else if (getSceneDataBean().getCOLOR_NUM() == 3) {
            binding.textLabel21.setSelected(false);
            binding.textLabel4.setSelected(false);
            binding.textLabel22.setSelected(false);
            binding.textLabel25.setSelected(true);
            binding.textLabel23.setSelected(false);
            binding.textLabel6.setText(String.format(string9, getResources().getString(R.string.control_color_white_blue)));
        } else if (getSceneDataBean().getCOLOR_NUM() == 4) {
            binding.textLabel21.setSelected(false);
            binding.textLabel4.setSelected(false);
            binding.textLabel22.setSelected(false);
            binding.textLabel25.setSelected(false);
            binding.textLabel23.setSelected(true);
            binding.textLabel6.setText(String.format(string9, getResources().getString(R.string.control_color_red_white_blue)));
        } else {
            // An unknown color is written back to the bean as 0 and labelled red. The selection
            // state of the color labels is left as it was.
            getSceneDataBean().setCOLOR_NUM(0);
            binding.textLabel6.setText(String.format(string9, getResources().getString(R.string.control_color_red)));
        }

        if (getSceneDataBean().getCCT_HSI_NUM() == 0) {
            binding.textLabel7.setSelected(true);
            binding.textLabel13.setSelected(false);
        } else if (getSceneDataBean().getCCT_HSI_NUM() == 1) {
            binding.textLabel7.setSelected(false);
            binding.textLabel13.setSelected(true);
        } else {
            // Any CCT_HSI_NUM other than 0 or 1 is shown like 0. Unlike mode and color, the bean
            // value is not changed.
            binding.textLabel7.setSelected(true);
            binding.textLabel13.setSelected(false);
        }

        // This copies state from the view into the bean, the opposite direction from the rest of
        // this method.
        getSceneDataBean().setLightingEffectOpen(binding.toggleButton.isChecked());

        // Music-follow values are only shown when canMusicFollowDataUseful passes. The parameters
        // for the current lighting effect are looked up and cast to Scene19EffectParam.
        if (canMusicFollowDataUseful()) {
            MusicFollow musicFollow = getSceneDataBean().getMusicFollow();
            int brightness = ((Scene19EffectParam) musicFollow.getLightingEffectParams().get(musicFollow.getLightingEffect())).getBrightness();
            binding.brightnessSlider1.setProgress(brightness);
            String string10 = getResources().getString(R.string.control_int_three);
            binding.textLabel1.setText(String.format(string10, brightness + "%"));

            int speed = ((Scene19EffectParam) musicFollow.getLightingEffectParams().get(musicFollow.getLightingEffect())).getSpeed();
            binding.brightnessSlider3.setProgress(speed);
            String string11 = getResources().getString(R.string.control_rate);
            binding.textLabel3.setText(String.format(string11, speed));

            int sensitivity = ((Scene19EffectParam) musicFollow.getLightingEffectParams().get(musicFollow.getLightingEffect())).getSensitivity();
            binding.brightnessSlider2.setProgress(sensitivity);
            // This string takes its argument through getString instead of String.format.
            String string12 = getResources().getString(R.string.sensitivity_and_value, sensitivity);
            binding.textLabel2.setText(string12);

            // Change mode 0 shows the transient option. Every other value shows the gradient
            // option.
            if (((Scene19EffectParam) musicFollow.getLightingEffectParams().get(musicFollow.getLightingEffect())).getChangeMode() == 0) {
                binding.footerLabel.setText(getResources().getString(R.string.music_follow_transient));
                binding.iconImage3.setSelected(true);
                binding.iconImage2.setSelected(false);
            } else {
                binding.footerLabel.setText(getResources().getString(R.string.diy_gradient));
                binding.iconImage3.setSelected(false);
                binding.iconImage2.setSelected(true);
            }
        }
    }

    @SuppressLint("StringFormatMatches")
    private void updateUi() {
        LogUtils.e("updateUi--->" + getSceneDataBean().getEFFECT_TYPE());
        // updateTitleUi runs before updateValue. Any mode or color fallback it writes into the
        // bean is therefore already in place when updateValue runs.
        binding.chooserPager.setCurrentItem(getPositionByEffectType(getSceneDataBean().getEFFECT_TYPE()));
        updateEffectUi(getSceneDataBean().getEFFECT_TYPE());
        updateTitleUi();
        updateSeekBarUi();
        updateValue(getSceneDataBean().getEFFECT_TYPE());
    }

}
