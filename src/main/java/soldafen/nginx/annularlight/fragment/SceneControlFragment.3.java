package soldafen.nginx.annularlight.fragment;

import android.util.Range;
import android.view.View;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.entity.MusicFollow;
import soldafen.nginx.annularlight.entity.datasync.scene.Scene19EffectParam;
import soldafen.nginx.annularlight.viewmodel.RgbMainContrlViewModel;
import soldafen.nginx.annularlight.viewmodel.SceneControlViewModel;
import soldafen.nginx.image_compound_button.ImageCompoundButton;

import unnamed.CallbackResult;
import unnamed.ClickUtils;
import unnamed.EffectSwitchListener;
import unnamed.FragmentSceneControlBinding;

/**
 * Each handler writes the new value into the scene data bean, sets ClickUtils.canClick, then posts
 * message 10000 to mUiHandler. sendEmptyMessage only queues the message, so it is handled on the
 * handler's looper after the current method returns.
 */
public class SceneControlFragment extends LazyLoadingFragment<FragmentSceneControlBinding, SceneControlViewModel> implements EffectSwitchListener, RgbMainContrlViewModel.OnNotifyInterface {
    /**
     * These flags choose which end of a range the stepper buttons move: true moves the min end,
     * false moves the max end. They start false, so the first presses move the max end. Each flag
     * is shared by the decrease and increase buttons and flips only when both ends are equal.
     */
    private boolean isCctLeft;
    private boolean isHueLeft;
    private boolean isIntLeft;
    /**
     * Device CCT range. Both CCT range handlers dereference it, so it must be set before either
     * runs. Its bounds are divided by 100 with integer division before being compared with the
     * stored range, so 3200..5650 gives 32..56.
     */
    private Range<Integer> mDevCCTRange;
    
    /**
     * This posts without changing the bean.
     */
    private void onFavDataInit() {
        ClickUtils.canClick = true;
        mUiHandler.sendEmptyMessage(10000);
    }
    
    /**
     * This converts the list position to an effect type and stores it, then calls
     * setScenesInitData with that type before posting. It always returns null to the callback.
     */
    private CallbackResult onEffectTypeSelected(Integer position) {
        int effectType = getEffectTypeByPosition(position);
        getSceneDataBean().setEFFECT_TYPE(effectType);
        setScenesInitData(effectType);
        ClickUtils.canClick = true;
        mUiHandler.sendEmptyMessage(10000);
        return null;
    }
    
    /**
     * Labels 19, 17 and 18 mirror MODE_NUM 0, 1 and 2. After each of these three handlers, exactly
     * one of them is selected.
     */
    private void onModeZeroClick(View v) {
        getSceneDataBean().setMODE_NUM(0);
        ((FragmentSceneControlBinding) this.binding).textLabel19.setSelected(true);
        ((FragmentSceneControlBinding) this.binding).textLabel17.setSelected(false);
        ((FragmentSceneControlBinding) this.binding).textLabel18.setSelected(false);
        ClickUtils.canClick = true;
        mUiHandler.sendEmptyMessage(10000);
    }
    
    private void onModeOneClick(View v) {
        getSceneDataBean().setMODE_NUM(1);
        ((FragmentSceneControlBinding) this.binding).textLabel19.setSelected(false);
        ((FragmentSceneControlBinding) this.binding).textLabel17.setSelected(true);
        ((FragmentSceneControlBinding) this.binding).textLabel18.setSelected(false);
        ClickUtils.canClick = true;
        mUiHandler.sendEmptyMessage(10000);
    }
    
    private void onModeTwoClick(View v) {
        getSceneDataBean().setMODE_NUM(2);
        ((FragmentSceneControlBinding) this.binding).textLabel19.setSelected(false);
        ((FragmentSceneControlBinding) this.binding).textLabel17.setSelected(false);
        ((FragmentSceneControlBinding) this.binding).textLabel18.setSelected(true);
        ClickUtils.canClick = true;
        mUiHandler.sendEmptyMessage(10000);
    }
    
    /**
     * textLabel7 mirrors CCT_HSI_NUM 0 and textLabel13 mirrors 1.
     */
    private void onCctHsiZeroClick(View v) {
        getSceneDataBean().setCCT_HSI_NUM(0);
        ((FragmentSceneControlBinding) this.binding).textLabel7.setSelected(true);
        ((FragmentSceneControlBinding) this.binding).textLabel13.setSelected(false);
        ClickUtils.canClick = true;
        mUiHandler.sendEmptyMessage(10000);
    }
    
    private void onCctHsiOneClick(View v) {
        getSceneDataBean().setCCT_HSI_NUM(1);
        ((FragmentSceneControlBinding) this.binding).textLabel7.setSelected(false);
        ((FragmentSceneControlBinding) this.binding).textLabel13.setSelected(true);
        ClickUtils.canClick = true;
        mUiHandler.sendEmptyMessage(10000);
    }
    
    /**
     * Labels 21, 4, 22, 25 and 23 mirror COLOR_NUM 0 to 4 in that order. Each handler selects one
     * and clears the other four.
     */
    private void onColorZeroClick(View v) {
        getSceneDataBean().setCOLOR_NUM(0);
        ((FragmentSceneControlBinding) this.binding).textLabel21.setSelected(true);
        ((FragmentSceneControlBinding) this.binding).textLabel4.setSelected(false);
        ((FragmentSceneControlBinding) this.binding).textLabel22.setSelected(false);
        ((FragmentSceneControlBinding) this.binding).textLabel25.setSelected(false);
        ((FragmentSceneControlBinding) this.binding).textLabel23.setSelected(false);
        ClickUtils.canClick = true;
        mUiHandler.sendEmptyMessage(10000);
    }
    
    private void onColorOneClick(View v) {
        getSceneDataBean().setCOLOR_NUM(1);
        ((FragmentSceneControlBinding) this.binding).textLabel21.setSelected(false);
        ((FragmentSceneControlBinding) this.binding).textLabel4.setSelected(true);
        ((FragmentSceneControlBinding) this.binding).textLabel22.setSelected(false);
        ((FragmentSceneControlBinding) this.binding).textLabel25.setSelected(false);
        ((FragmentSceneControlBinding) this.binding).textLabel23.setSelected(false);
        ClickUtils.canClick = true;
        mUiHandler.sendEmptyMessage(10000);
    }
    
    private void onColorTwoClick(View v) {
        getSceneDataBean().setCOLOR_NUM(2);
        ((FragmentSceneControlBinding) this.binding).textLabel21.setSelected(false);
        ((FragmentSceneControlBinding) this.binding).textLabel4.setSelected(false);
        ((FragmentSceneControlBinding) this.binding).textLabel22.setSelected(true);
        ((FragmentSceneControlBinding) this.binding).textLabel25.setSelected(false);
        ((FragmentSceneControlBinding) this.binding).textLabel23.setSelected(false);
        ClickUtils.canClick = true;
        mUiHandler.sendEmptyMessage(10000);
    }
    
    private void onColorThreeClick(View v) {
        getSceneDataBean().setCOLOR_NUM(3);
        ((FragmentSceneControlBinding) this.binding).textLabel21.setSelected(false);
        ((FragmentSceneControlBinding) this.binding).textLabel4.setSelected(false);
        ((FragmentSceneControlBinding) this.binding).textLabel22.setSelected(false);
        ((FragmentSceneControlBinding) this.binding).textLabel25.setSelected(true);
        ((FragmentSceneControlBinding) this.binding).textLabel23.setSelected(false);
        ClickUtils.canClick = true;
        mUiHandler.sendEmptyMessage(10000);
    }
    
    private void onColorFourClick(View v) {
        getSceneDataBean().setCOLOR_NUM(4);
        ((FragmentSceneControlBinding) this.binding).textLabel21.setSelected(false);
        ((FragmentSceneControlBinding) this.binding).textLabel4.setSelected(false);
        ((FragmentSceneControlBinding) this.binding).textLabel22.setSelected(false);
        ((FragmentSceneControlBinding) this.binding).textLabel25.setSelected(false);
        ((FragmentSceneControlBinding) this.binding).textLabel23.setSelected(true);
        ClickUtils.canClick = true;
        mUiHandler.sendEmptyMessage(10000);
    }
    
    /**
     * INT_NUM stays in 0..100. A value already at 0, or outside the range, is left as it is and
     * nothing is posted.
     */
    private void onIntDecrease(View v) {
        int intNum = getSceneDataBean().getINT_NUM();
        if (1 <= intNum && intNum <= 100) {
            getSceneDataBean().setINT_NUM(intNum - 1);
            ClickUtils.canClick = true;
            mUiHandler.sendEmptyMessage(10000);
        }
    }
    
    /**
     * Same bound from the top: a value of 100 stays 100 and nothing is posted.
     */
    private void onIntIncrease(View v) {
        int intNum = getSceneDataBean().getINT_NUM();
        if (intNum >= 0 && intNum < 100) {
            getSceneDataBean().setINT_NUM(intNum + 1);
            ClickUtils.canClick = true;
            mUiHandler.sendEmptyMessage(10000);
        }
    }
    
    /**
     * If 0 <= min <= max <= 100 holds on entry, it still holds after this press: the min end stops
     * at 0 and the max end stops at min. With min 40, max 40 and isIntLeft false, the flag flips
     * to true and min becomes 39. The array is changed and then passed back through the setter, so
     * the new ends are stored whether or not the getter hands out a copy.
     */
    private void onIntRangeDecrease(View v) {
        int[] scale = getSceneDataBean().getIntMinAndMAX();
        int min = scale[0];
        int max = scale[1];
        // When both ends meet, the buttons switch to moving the other end
        if (min == max) {
            this.isIntLeft = !this.isIntLeft;
        }
        if (this.isIntLeft && min > 0) {
            scale[0] = min - 1;
        } else if (!this.isIntLeft && max > min) {
            scale[1] = max - 1;
        }
        
        getSceneDataBean().setIntMinAndMAX(scale);
        ClickUtils.canClick = true;
        mUiHandler.sendEmptyMessage(10000);
    }
    
    /**
     * The min end stops at max and the max end stops at 100. Message 10000 is posted even when
     * neither end moved.
     */
    private void onIntRangeIncrease(View v) {
        int[] scale = getSceneDataBean().getIntMinAndMAX();
        int min = scale[0];
        int max = scale[1];
        if (min == max) {
            this.isIntLeft = !this.isIntLeft;
        }
        if (this.isIntLeft && min < max) {
            scale[0] = min + 1;
        } else if (!this.isIntLeft && max < 100) {
            scale[1] = max + 1;
        }

        getSceneDataBean().setIntMinAndMAX(scale);
        ClickUtils.canClick = true;
        mUiHandler.sendEmptyMessage(10000);
    }
    
    /**
     * The bounds come from the view model's cctMin and cctMax. canClick is set only when the value
     * moves, but message 10000 is posted on every press, including one at a bound.
     */
    private void onCctDecrease(View v) {
        int cctNum = getSceneDataBean().getCCT_NUM();
        if (cctNum > ((SceneControlViewModel) this.viewModel).cctMin &&
                cctNum <= ((SceneControlViewModel) this.viewModel).cctMax) {
            getSceneDataBean().setCCT_NUM(cctNum - 1);
            ClickUtils.canClick = true;
        }
        mUiHandler.sendEmptyMessage(10000);
    }
    
    private void onCctIncrease(View v) {
        int cctNum = getSceneDataBean().getCCT_NUM();
        if (cctNum >= ((SceneControlViewModel) this.viewModel).cctMin &&
                cctNum < ((SceneControlViewModel) this.viewModel).cctMax) {
            getSceneDataBean().setCCT_NUM(cctNum + 1);
            ClickUtils.canClick = true;
        }
        mUiHandler.sendEmptyMessage(10000);
    }
    
    /**
     * This steps like the intensity range, but the min end stops at the device lower bound divided
     * by 100 and the max end stops at the current min.
     */
    private void onCctRangeDecrease(View v) {
        int[] scale = getSceneDataBean().getCctMinAndMAX();
        int min = scale[0];
        int max = scale[1];
        if (min == max) {
            this.isCctLeft = !this.isCctLeft;
        }
        if (this.isCctLeft && min > this.mDevCCTRange.getLower()/100) {
            scale[0] = min - 1;
        } else if (!this.isCctLeft && max > scale[0]) {
            scale[1] = max - 1;
        }
        getSceneDataBean().setCctMinAndMAX(scale);
        ClickUtils.canClick = true;
        mUiHandler.sendEmptyMessage(10000);
    }
    
    /**
     * The min end stops at max and the max end stops at the device upper bound divided by 100.
     * With an upper bound of 5650, the max end stops at 56.
     */
    private void onCctRangeIncrease(View v) {
        int[] scale = getSceneDataBean().getCctMinAndMAX();
        int min = scale[0];
        int max = scale[1];
        if (min == max) {
            this.isCctLeft = !this.isCctLeft;
        }
        if (this.isCctLeft && min < max) {
            scale[0] = min + 1;
        } else if (!this.isCctLeft && max < this.mDevCCTRange.getUpper()/100) {
            scale[1] = max + 1;
        }
        
        getSceneDataBean().setCctMinAndMAX(scale);
        ClickUtils.canClick = true;
        mUiHandler.sendEmptyMessage(10000);
    }
    
    /**
     * GM_NUM stays in 0..100. Values outside it are not touched and nothing is posted.
     */
    private void onGmDecrease(View v) {
        int gmNum = getSceneDataBean().getGM_NUM();
        if (1 <= gmNum && gmNum <= 100) {
            getSceneDataBean().setGM_NUM(gmNum - 1);
            ClickUtils.canClick = true;
            mUiHandler.sendEmptyMessage(10000);
        }
    }
    
    private void onGmIncrease(View v) {
        int gmNum = getSceneDataBean().getGM_NUM();
        if (gmNum >= 0 && gmNum < 100) {
            getSceneDataBean().setGM_NUM(gmNum + 1);
            ClickUtils.canClick = true;
            mUiHandler.sendEmptyMessage(10000);
        }
    }
    
    /**
     * HUE_NUM steps within 0..360, and both 0 and 360 can be reached.
     */
    private void onHueDecrease(View v) {
        int hueNum = getSceneDataBean().getHUE_NUM();
        if (1 <= hueNum && hueNum <= 360) {
            getSceneDataBean().setHUE_NUM(hueNum - 1);
            ClickUtils.canClick = true;
            mUiHandler.sendEmptyMessage(10000);
        }
    }
    
    private void onHueIncrease(View v) {
        int hueNum = getSceneDataBean().getHUE_NUM();
        if (hueNum >= 0 && hueNum < 360) {
            getSceneDataBean().setHUE_NUM(hueNum + 1);
            ClickUtils.canClick = true;
            mUiHandler.sendEmptyMessage(10000);
        }
    }
    
    /**
     * This works like the intensity range with 360 as the top, keeping 0 <= min <= max <= 360.
     */
    private void onHueRangeDecrease(View v) {
        int[] scale = getSceneDataBean().getHuesMinAndMAX();
        int min = scale[0];
        int max = scale[1];
        if (min == max) {
            this.isHueLeft = !this.isHueLeft;
        }
        if (this.isHueLeft && min > 0) {
            scale[0] = min - 1;
        } else if (!this.isHueLeft && max > min) {
            scale[1] = max - 1;
        }
        getSceneDataBean().setHuesMinAndMAX(scale);
        ClickUtils.canClick = true;
        mUiHandler.sendEmptyMessage(10000);
    }
    
    private void onHueRangeIncrease(View v) {
        int[] scale = getSceneDataBean().getHuesMinAndMAX();
        int min = scale[0];
        int max = scale[1];
        if (min == max) {
            this.isHueLeft = !this.isHueLeft;
        }
        if (this.isHueLeft && min < max) {
            scale[0] = min + 1;
        } else if (!this.isHueLeft && max < 360) {
            scale[1] = max + 1;
        }
        
        getSceneDataBean().setHuesMinAndMAX(scale);
        ClickUtils.canClick = true;
        mUiHandler.sendEmptyMessage(10000);
    }
    
    /**
     * SAT_NUM stays in 0..100.
     */
    private void onSatDecrease(View v) {
        int satNum = getSceneDataBean().getSAT_NUM();
        if (1 <= satNum && satNum <= 100) {
            getSceneDataBean().setSAT_NUM(satNum - 1);
            ClickUtils.canClick = true;
            mUiHandler.sendEmptyMessage(10000);
        }
    }
    
    private void onSatIncrease(View v) {
        int satNum = getSceneDataBean().getSAT_NUM();
        if (satNum >= 0 && satNum < 100) {
            getSceneDataBean().setSAT_NUM(satNum + 1);
            ClickUtils.canClick = true;
            mUiHandler.sendEmptyMessage(10000);
        }
    }
    
    /**
     * The floor for RATE_NUM is 1, not 0, so a press at 1 does nothing. The top is 10.
     */
    private void onRateDecrease(View v) {
        int rateNum = getSceneDataBean().getRATE_NUM();
        if (1 < rateNum && rateNum <= 10) {
            getSceneDataBean().setRATE_NUM(rateNum - 1);
            ClickUtils.canClick = true;
            mUiHandler.sendEmptyMessage(10000);
        }
    }
    
    private void onRateIncrease(View v) {
        int rateNum = getSceneDataBean().getRATE_NUM();
        if (1 <= rateNum && rateNum < 10) {
            getSceneDataBean().setRATE_NUM(rateNum + 1);
            ClickUtils.canClick = true;
            mUiHandler.sendEmptyMessage(10000);
        }
    }
    
    /**
     * EMBER_NUM likewise stays in 1..10.
     */
    private void onEmberDecrease(View v) {
        int emberNum = getSceneDataBean().getEMBER_NUM();
        if (1 < emberNum && emberNum <= 10) {
            getSceneDataBean().setEMBER_NUM(emberNum - 1);
            ClickUtils.canClick = true;
            mUiHandler.sendEmptyMessage(10000);
        }
    }
    
    private void onEmberIncrease(View v) {
        int emberNum = getSceneDataBean().getEMBER_NUM();
        if (1 <= emberNum && emberNum < 10) {
            getSceneDataBean().setEMBER_NUM(emberNum + 1);
            ClickUtils.canClick = true;
            mUiHandler.sendEmptyMessage(10000);
        }
    }
    
    private void onMusicFollowSettingsClick(View v) {
        showMusicFollowPopupWindow();
    }
    
    /**
     * Positions 0 to 5 choose the title. Any other position shows the energy title, but the
     * position itself is still stored as the lighting effect. The popup is dismissed only after
     * the bean, the title and the message are updated.
     */
    private void onMusicFollowItemClick(int position, View view) {
        getString(R.string.energy);
        getString(R.string.energy);
        String effectStr;
        switch (position) {
            case 0:
                effectStr = getString(R.string.energy);
                break;
            case 1:
                effectStr = getString(R.string.diy_breathe);
                break;
            case 2:
                effectStr = getString(R.string.beat);
                break;
            case 3:
                effectStr = getString(R.string.meteor);
                break;
            case 4:
                effectStr = getString(R.string.starry_sky);
                break;
            case 5:
                effectStr = getString(R.string.neon);
                break;
            default:
                effectStr = getString(R.string.energy);
                break;
        }
        getSceneDataBean().getMusicFollow().setLightingEffect(position);
        ((FragmentSceneControlBinding) this.binding).titleLabel.setText(effectStr);
        ClickUtils.canClick = true;
        mUiHandler.sendEmptyMessage(10000);
        dismissMusicFollowPopupWindow();
    }
    
    /**
     * The lookup indexes getLightingEffectParams() by the current lighting effect and casts the
     * result to Scene19EffectParam. It runs only after canMusicFollowDataUseful() returns true.
     * Brightness stays in 0..100.
     */
    private void onMusicBrightnessDecrease(View v) {
        if (canMusicFollowDataUseful()) {
            MusicFollow musicFollow = getSceneDataBean().getMusicFollow();
            int brightness = ((Scene19EffectParam) musicFollow.getLightingEffectParams().get(musicFollow.getLightingEffect())).getBrightness();
            if (brightness > 0 && brightness <= 100) {
                ((Scene19EffectParam) musicFollow.getLightingEffectParams().get(musicFollow.getLightingEffect())).setBrightness(brightness - 1);
                ClickUtils.canClick = true;
                mUiHandler.sendEmptyMessage(10000);
            }
        }
    }
    
    private void onMusicBrightnessIncrease(View v) {
        if (canMusicFollowDataUseful()) {
            MusicFollow musicFollow = getSceneDataBean().getMusicFollow();
            int brightness = ((Scene19EffectParam) musicFollow.getLightingEffectParams().get(musicFollow.getLightingEffect())).getBrightness();
            if (brightness >= 0 && brightness < 100) {
                ((Scene19EffectParam) musicFollow.getLightingEffectParams().get(musicFollow.getLightingEffect())).setBrightness(brightness + 1);
                ClickUtils.canClick = true;
                mUiHandler.sendEmptyMessage(10000);
            }
        }
    }
    
    /**
     * Speed stays in 1..10, so 1 is the floor.
     */
    private void onMusicSpeedDecrease(View v) {
        if (canMusicFollowDataUseful()) {
            MusicFollow musicFollow = getSceneDataBean().getMusicFollow();
            int speed = ((Scene19EffectParam) musicFollow.getLightingEffectParams().get(musicFollow.getLightingEffect())).getSpeed();
            if (1 < speed && speed <= 10) {
                ((Scene19EffectParam) musicFollow.getLightingEffectParams().get(musicFollow.getLightingEffect())).setSpeed(speed - 1);
                ClickUtils.canClick = true;
                mUiHandler.sendEmptyMessage(10000);
            }
        }
    }
    
    private void onMusicSpeedIncrease(View v) {
        if (canMusicFollowDataUseful()) {
            MusicFollow musicFollow = getSceneDataBean().getMusicFollow();
            int speed = ((Scene19EffectParam) musicFollow.getLightingEffectParams().get(musicFollow.getLightingEffect())).getSpeed();
            if (1 <= speed && speed < 10) {
                ((Scene19EffectParam) musicFollow.getLightingEffectParams().get(musicFollow.getLightingEffect())).setSpeed(speed + 1);
                ClickUtils.canClick = true;
                mUiHandler.sendEmptyMessage(10000);
            }
        }
    }
    
    /**
     * Sensitivity stays in 1..10, like speed.
     */
    private void onMusicSensitivityDecrease(View v) {
        if (canMusicFollowDataUseful()) {
            MusicFollow musicFollow = getSceneDataBean().getMusicFollow();
            int sensitivity = ((Scene19EffectParam) musicFollow.getLightingEffectParams().get(musicFollow.getLightingEffect())).getSensitivity();
            if (1 < sensitivity && sensitivity <= 10) {
                ((Scene19EffectParam) musicFollow.getLightingEffectParams().get(musicFollow.getLightingEffect())).setSensitivity(sensitivity - 1);
                ClickUtils.canClick = true;
                mUiHandler.sendEmptyMessage(10000);
            }
        }
    }
    
    private void onMusicSensitivityIncrease(View v) {
        if (canMusicFollowDataUseful()) {
            MusicFollow musicFollow = getSceneDataBean().getMusicFollow();
            int sensitivity = ((Scene19EffectParam) musicFollow.getLightingEffectParams().get(musicFollow.getLightingEffect())).getSensitivity();
            if (1 <= sensitivity && sensitivity < 10) {
                ((Scene19EffectParam) musicFollow.getLightingEffectParams().get(musicFollow.getLightingEffect())).setSensitivity(sensitivity + 1);
                ClickUtils.canClick = true;
                mUiHandler.sendEmptyMessage(10000);
            }
        }
    }
    
    /**
     * isChecked is not read here. ClickUtils.cancelTimer() runs before canClick is set.
     */
    private void onSwitchChanged(ImageCompoundButton button, boolean isChecked) {
        ClickUtils.cancelTimer();
        ClickUtils.canClick = true;
        mUiHandler.sendEmptyMessage(10000);
    }
    
    private void onNotifyCallbackRefresh() {
        mUiHandler.sendEmptyMessage(10000);
    }
    
    /**
     * This posts 10003 rather than 10000, so mUiHandler receives a different message from the one
     * the value handlers send.
     */
    private void onRefreshRequested(View v) {
        mUiHandler.sendEmptyMessage(10003);
    }
    
    /**
     * changeModeZeroLabel mirrors change mode 0 and iconImage2 mirrors 1. If the guard fails,
     * neither the views nor the parameter are touched.
     */
    private void onMusicChangeModeZeroClick(View v) {
        if (!canMusicFollowDataUseful()) {
            return;
        }
        MusicFollow musicFollow = getSceneDataBean().getMusicFollow();
        ((FragmentSceneControlBinding) this.binding).changeModeZeroLabel.setSelected(true);
        ((FragmentSceneControlBinding) this.binding).iconImage2.setSelected(false);
        ((Scene19EffectParam) musicFollow.getLightingEffectParams().get(musicFollow.getLightingEffect())).setChangeMode(0);
        ClickUtils.canClick = true;
        mUiHandler.sendEmptyMessage(10000);
    }
    
    private void onMusicChangeModeOneClick(View v) {
        if (!canMusicFollowDataUseful()) {
            return;
        }
        MusicFollow musicFollow = getSceneDataBean().getMusicFollow();
        ((FragmentSceneControlBinding) this.binding).changeModeZeroLabel.setSelected(false);
        ((FragmentSceneControlBinding) this.binding).iconImage2.setSelected(true);
        ((Scene19EffectParam) musicFollow.getLightingEffectParams().get(musicFollow.getLightingEffect())).setChangeMode(1);
        ClickUtils.canClick = true;
        mUiHandler.sendEmptyMessage(10000);
    }
}
