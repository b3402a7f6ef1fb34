package soldafen.nginx.annularlight.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import java.util.List;
import soldafen.nginx.annularlight.R$layout;
import soldafen.nginx.annularlight.entity.MusicFollow;
import soldafen.nginx.annularlight.entity.SceneDataBean;
import soldafen.nginx.annularlight.entity.TempNewSceneEntity;
import soldafen.nginx.annularlight.viewmodel.RgbMainContrlViewModel;
import soldafen.nginx.annularlight.viewmodel.SceneControlViewModel;

import unnamed.EffectSwitchListener;
import unnamed.FragmentSceneControlBinding;
import unnamed.SceneResources;

/**
 * Screen for two scene slots. Slot one is entry 0 of tempNewSceneEntities and is edited through
 * dataOne. Slot two is entry 1 and is edited through dataTwo. SCENE_ONE chooses which pair is
 * active.
 */
public class SceneControlFragment extends LazyLoadingFragment<FragmentSceneControlBinding,SceneControlViewModel>
        implements EffectSwitchListener, RgbMainContrlViewModel.OnNotifyInterface {
    /**
     * Must hold at least two entries before updateValue runs with slot two active, because that
     * branch reads index 1. A null list makes every handled command fail.
     */
    private List<TempNewSceneEntity> tempNewSceneEntities;

    /**
     * Working values for slot one, copied into entry 0 by updateValue. The field is never
     * reassigned, so callers of getSceneDataBean always get this same instance.
     */
    private SceneDataBean dataOne=new SceneDataBean();;
    private SceneDataBean dataTwo=new SceneDataBean();;

    /**
     * True selects slot one for both updateValue and getSceneDataBean. Keep the two in agreement,
     * or edits land in one slot and get written to the other.
     */
    private boolean SCENE_ONE=true;
    /**
     * Copies the active slot's working values into the matching effect object of that slot's
     * entity. Only the fields listed under each command are written, and unknown commands change
     * nothing. Commands 10000 to 10018 are the values getEffectTypeByPosition returns from the
     * SceneResources arrays.
     */
    private void updateValue(int cmd) {
        switch (cmd) {
            case 10000:
                // Every case repeats this split: entry 0 with dataOne, or entry 1 with dataTwo. A
                // new case must keep the same pairing.
                if (SCENE_ONE) {
                    tempNewSceneEntities.get(0).getLighting().setBrightness(dataOne.getINT_NUM());
                    tempNewSceneEntities.get(0).getLighting().setTemperature_color(dataOne.getCCT_NUM());
                    tempNewSceneEntities.get(0).getLighting().setRate(dataOne.getRATE_NUM());
                } else {
                    tempNewSceneEntities.get(1).getLighting().setBrightness(dataTwo.getINT_NUM());
                    tempNewSceneEntities.get(1).getLighting().setTemperature_color(dataTwo.getCCT_NUM());
                    tempNewSceneEntities.get(1).getLighting().setRate(dataTwo.getRATE_NUM());
                }
                break;
            case 10001:
                if (SCENE_ONE) {
                    tempNewSceneEntities.get(0).getPaparazzi().setBrightness(dataOne.getINT_NUM());
                    tempNewSceneEntities.get(0).getPaparazzi().setTemperature_color(dataOne.getCCT_NUM());
                    tempNewSceneEntities.get(0).getPaparazzi().setRed_green(dataOne.getGM_NUM());
                    tempNewSceneEntities.get(0).getPaparazzi().setRate(dataOne.getRATE_NUM());
                } else {
                    tempNewSceneEntities.get(1).getPaparazzi().setBrightness(dataTwo.getINT_NUM());
                    tempNewSceneEntities.get(1).getPaparazzi().setTemperature_color(dataTwo.getCCT_NUM());
                    tempNewSceneEntities.get(1).getPaparazzi().setRed_green(dataTwo.getGM_NUM());
                    tempNewSceneEntities.get(1).getPaparazzi().setRate(dataTwo.getRATE_NUM());
                }
                break;
            case 10002:
                if (SCENE_ONE) {
                    tempNewSceneEntities.get(0).getDefectiveBulb().setBrightness(dataOne.getINT_NUM());
                    tempNewSceneEntities.get(0).getDefectiveBulb().setTemperature_color(dataOne.getCCT_NUM());
                    tempNewSceneEntities.get(0).getDefectiveBulb().setRed_green(dataOne.getGM_NUM());
                    tempNewSceneEntities.get(0).getDefectiveBulb().setRate(dataOne.getRATE_NUM());
                } else {
                    tempNewSceneEntities.get(1).getDefectiveBulb().setBrightness(dataTwo.getINT_NUM());
                    tempNewSceneEntities.get(1).getDefectiveBulb().setTemperature_color(dataTwo.getCCT_NUM());
                    tempNewSceneEntities.get(1).getDefectiveBulb().setRed_green(dataTwo.getGM_NUM());
                    tempNewSceneEntities.get(1).getDefectiveBulb().setRate(dataTwo.getRATE_NUM());
                }
                break;
            case 10003:
                if (SCENE_ONE) {
                    tempNewSceneEntities.get(0).getExplosion().setBrightness(dataOne.getINT_NUM());
                    tempNewSceneEntities.get(0).getExplosion().setTemperature_color(dataOne.getCCT_NUM());
                    tempNewSceneEntities.get(0).getExplosion().setRed_green(dataOne.getGM_NUM());
                    tempNewSceneEntities.get(0).getExplosion().setRate(dataOne.getRATE_NUM());
                    tempNewSceneEntities.get(0).getExplosion().setAmber(dataOne.getEMBER_NUM());
                } else {
                    tempNewSceneEntities.get(1).getExplosion().setBrightness(dataTwo.getINT_NUM());
                    tempNewSceneEntities.get(1).getExplosion().setTemperature_color(dataTwo.getCCT_NUM());
                    tempNewSceneEntities.get(1).getExplosion().setRed_green(dataTwo.getGM_NUM());
                    tempNewSceneEntities.get(1).getExplosion().setRate(dataTwo.getRATE_NUM());
                    tempNewSceneEntities.get(1).getExplosion().setAmber(dataTwo.getEMBER_NUM());
                }
                break;
            case 10004:
                if (SCENE_ONE) {
                    // Brightness here comes from getIntMinAndMAX, not getINT_NUM as in most cases.
                    // The same holds for 10010, 10013 and 10014, so check these four when changing
                    // the brightness source.
                    tempNewSceneEntities.get(0).getWelding().setBrightness(dataOne.getIntMinAndMAX());
                    tempNewSceneEntities.get(0).getWelding().setTemperature_color(dataOne.getCCT_NUM());
                    tempNewSceneEntities.get(0).getWelding().setRed_green(dataOne.getGM_NUM());
                    tempNewSceneEntities.get(0).getWelding().setRate(dataOne.getRATE_NUM());
                } else {
                    tempNewSceneEntities.get(1).getWelding().setBrightness(dataTwo.getIntMinAndMAX());
                    tempNewSceneEntities.get(1).getWelding().setTemperature_color(dataTwo.getCCT_NUM());
                    tempNewSceneEntities.get(1).getWelding().setRed_green(dataTwo.getGM_NUM());
                    tempNewSceneEntities.get(1).getWelding().setRate(dataTwo.getRATE_NUM());
                }
                break;
            case 10005:
                if (SCENE_ONE) {
                    tempNewSceneEntities.get(0).getCctFlash().setBrightness(dataOne.getINT_NUM());
                    tempNewSceneEntities.get(0).getCctFlash().setTemperature_color(dataOne.getCCT_NUM());
                    tempNewSceneEntities.get(0).getCctFlash().setRed_green(dataOne.getGM_NUM());
                    tempNewSceneEntities.get(0).getCctFlash().setRate(dataOne.getRATE_NUM());
                } else {
                    tempNewSceneEntities.get(1).getCctFlash().setBrightness(dataTwo.getINT_NUM());
                    tempNewSceneEntities.get(1).getCctFlash().setTemperature_color(dataTwo.getCCT_NUM());
                    tempNewSceneEntities.get(1).getCctFlash().setRed_green(dataTwo.getGM_NUM());
                    tempNewSceneEntities.get(1).getCctFlash().setRate(dataTwo.getRATE_NUM());
                }
                break;
            case 10006:
                if (SCENE_ONE) {
                    tempNewSceneEntities.get(0).getHueFlash().setBrightness(dataOne.getINT_NUM());
                    tempNewSceneEntities.get(0).getHueFlash().setHues(dataOne.getHUE_NUM());
                    tempNewSceneEntities.get(0).getHueFlash().setSaturation(dataOne.getSAT_NUM());
                    tempNewSceneEntities.get(0).getHueFlash().setRate(dataOne.getRATE_NUM());
                } else {
                    tempNewSceneEntities.get(1).getHueFlash().setBrightness(dataTwo.getINT_NUM());
                    tempNewSceneEntities.get(1).getHueFlash().setHues(dataTwo.getHUE_NUM());
                    tempNewSceneEntities.get(1).getHueFlash().setSaturation(dataTwo.getSAT_NUM());
                    tempNewSceneEntities.get(1).getHueFlash().setRate(dataTwo.getRATE_NUM());
                }
                break;
            case 10007:
                if (SCENE_ONE) {
                    tempNewSceneEntities.get(0).getCctPulse().setBrightness(dataOne.getINT_NUM());
                    tempNewSceneEntities.get(0).getCctPulse().setTemperature_color(dataOne.getCCT_NUM());
                    tempNewSceneEntities.get(0).getCctPulse().setRed_green(dataOne.getGM_NUM());
                    tempNewSceneEntities.get(0).getCctPulse().setRate(dataOne.getRATE_NUM());
                } else {
                    tempNewSceneEntities.get(1).getCctPulse().setBrightness(dataTwo.getINT_NUM());
                    tempNewSceneEntities.get(1).getCctPulse().setTemperature_color(dataTwo.getCCT_NUM());
                    tempNewSceneEntities.get(1).getCctPulse().setRed_green(dataTwo.getGM_NUM());
                    tempNewSceneEntities.get(1).getCctPulse().setRate(dataTwo.getRATE_NUM());
                }
                break;
            case 10008:
                if (SCENE_ONE) {
                    tempNewSceneEntities.get(0).getHuePulse().setBrightness(dataOne.getINT_NUM());
                    tempNewSceneEntities.get(0).getHuePulse().setHues(dataOne.getHUE_NUM());
                    tempNewSceneEntities.get(0).getHuePulse().setSaturation(dataOne.getSAT_NUM());
                    tempNewSceneEntities.get(0).getHuePulse().setRate(dataOne.getRATE_NUM());
                } else {
                    tempNewSceneEntities.get(1).getHuePulse().setBrightness(dataTwo.getINT_NUM());
                    tempNewSceneEntities.get(1).getHuePulse().setHues(dataTwo.getHUE_NUM());
                    tempNewSceneEntities.get(1).getHuePulse().setSaturation(dataTwo.getSAT_NUM());
                    tempNewSceneEntities.get(1).getHuePulse().setRate(dataTwo.getRATE_NUM());
                }
                break;
            case 10009:
                if (SCENE_ONE) {
                    tempNewSceneEntities.get(0).getSquadCar().setBrightness(dataOne.getINT_NUM());
                    tempNewSceneEntities.get(0).getSquadCar().setColor(dataOne.getCOLOR_NUM());
                    tempNewSceneEntities.get(0).getSquadCar().setRate(dataOne.getRATE_NUM());
                } else {
                    tempNewSceneEntities.get(1).getSquadCar().setBrightness(dataTwo.getINT_NUM());
                    tempNewSceneEntities.get(1).getSquadCar().setColor(dataTwo.getCOLOR_NUM());
                    tempNewSceneEntities.get(1).getSquadCar().setRate(dataTwo.getRATE_NUM());
                }
                break;
            case 10010:
                if (SCENE_ONE) {
                    tempNewSceneEntities.get(0).getCandleLight().setBrightness(dataOne.getIntMinAndMAX());
                    tempNewSceneEntities.get(0).getCandleLight().setTemperature_color(dataOne.getCCT_NUM());
                    tempNewSceneEntities.get(0).getCandleLight().setRed_green(dataOne.getGM_NUM());
                    tempNewSceneEntities.get(0).getCandleLight().setRate(dataOne.getRATE_NUM());
                    tempNewSceneEntities.get(0).getCandleLight().setAmber(dataOne.getEMBER_NUM());
                } else {
                    tempNewSceneEntities.get(1).getCandleLight().setBrightness(dataTwo.getIntMinAndMAX());
                    tempNewSceneEntities.get(1).getCandleLight().setTemperature_color(dataTwo.getCCT_NUM());
                    tempNewSceneEntities.get(1).getCandleLight().setRed_green(dataTwo.getGM_NUM());
                    tempNewSceneEntities.get(1).getCandleLight().setRate(dataTwo.getRATE_NUM());
                    tempNewSceneEntities.get(1).getCandleLight().setAmber(dataTwo.getEMBER_NUM());
                }
                break;
            case 10011:
                if (SCENE_ONE) {
                    tempNewSceneEntities.get(0).getHueLoop().setBrightness(dataOne.getINT_NUM());
                    // Hue loop takes its hues from getHuesMinAndMAX, not getHUE_NUM as the flash
                    // and pulse effects do.
                    tempNewSceneEntities.get(0).getHueLoop().setHues(dataOne.getHuesMinAndMAX());
                    tempNewSceneEntities.get(0).getHueLoop().setRate(dataOne.getRATE_NUM());
                } else {
                    tempNewSceneEntities.get(1).getHueLoop().setBrightness(dataTwo.getINT_NUM());
                    tempNewSceneEntities.get(1).getHueLoop().setHues(dataTwo.getHuesMinAndMAX());
                    tempNewSceneEntities.get(1).getHueLoop().setRate(dataTwo.getRATE_NUM());
                }
                break;
            case 10012:
                if (SCENE_ONE) {
                    tempNewSceneEntities.get(0).getCctLoop().setBrightness(dataOne.getINT_NUM());
                    // CCT loop takes its temperature from getCctMinAndMAX, not getCCT_NUM.
                    tempNewSceneEntities.get(0).getCctLoop().setTemperature_color(dataOne.getCctMinAndMAX());
                    tempNewSceneEntities.get(0).getCctLoop().setRate(dataOne.getRATE_NUM());
                } else {
                    tempNewSceneEntities.get(1).getCctLoop().setBrightness(dataTwo.getINT_NUM());
                    tempNewSceneEntities.get(1).getCctLoop().setTemperature_color(dataTwo.getCctMinAndMAX());
                    tempNewSceneEntities.get(1).getCctLoop().setRate(dataTwo.getRATE_NUM());
                }
                break;
            case 10013:

                if (SCENE_ONE) {
                    tempNewSceneEntities.get(0).getIntLoop().setBrightness(dataOne.getIntMinAndMAX());
                    // Intensity loop stores the CCT/HSI selector together with both the
                    // temperature and the hue, so either mode has its value kept.
                    tempNewSceneEntities.get(0).getIntLoop().setCct_hsi_num(dataOne.getCCT_HSI_NUM());
                    tempNewSceneEntities.get(0).getIntLoop().setTemperature_color(dataOne.getCCT_NUM());
                    tempNewSceneEntities.get(0).getIntLoop().setHues(dataOne.getHUE_NUM());
                    tempNewSceneEntities.get(0).getIntLoop().setRate(dataOne.getRATE_NUM());
                } else {
                    tempNewSceneEntities.get(1).getIntLoop().setBrightness(dataTwo.getIntMinAndMAX());
                    tempNewSceneEntities.get(1).getIntLoop().setCct_hsi_num(dataTwo.getCCT_HSI_NUM());
                    tempNewSceneEntities.get(1).getIntLoop().setTemperature_color(dataTwo.getCCT_NUM());
                    tempNewSceneEntities.get(1).getIntLoop().setHues(dataTwo.getHUE_NUM());
                    tempNewSceneEntities.get(1).getIntLoop().setRate(dataTwo.getRATE_NUM());
                }
                break;
            case 10014:
                if (SCENE_ONE) {
                    tempNewSceneEntities.get(0).getDisplayScreen().setBrightness(dataOne.getIntMinAndMAX());
                    tempNewSceneEntities.get(0).getDisplayScreen().setTemperature_color(dataOne.getCCT_NUM());
                    tempNewSceneEntities.get(0).getDisplayScreen().setRed_green(dataOne.getGM_NUM());
                    tempNewSceneEntities.get(0).getDisplayScreen().setRate(dataOne.getRATE_NUM());
                } else {
                    tempNewSceneEntities.get(1).getDisplayScreen().setBrightness(dataTwo.getIntMinAndMAX());
                    tempNewSceneEntities.get(1).getDisplayScreen().setTemperature_color(dataTwo.getCCT_NUM());
                    tempNewSceneEntities.get(1).getDisplayScreen().setRed_green(dataTwo.getGM_NUM());
                    tempNewSceneEntities.get(1).getDisplayScreen().setRate(dataTwo.getRATE_NUM());
                }
                break;
            case 10015:
                if (SCENE_ONE) {
                    tempNewSceneEntities.get(0).getFireworks().setBrightness(dataOne.getINT_NUM());
                    tempNewSceneEntities.get(0).getFireworks().setMode_num(dataOne.getMODE_NUM());
                    tempNewSceneEntities.get(0).getFireworks().setRate(dataOne.getRATE_NUM());
                    tempNewSceneEntities.get(0).getFireworks().setAmber(dataOne.getEMBER_NUM());
                } else {
                    tempNewSceneEntities.get(1).getFireworks().setBrightness(dataTwo.getINT_NUM());
                    tempNewSceneEntities.get(1).getFireworks().setMode_num(dataTwo.getMODE_NUM());
                    tempNewSceneEntities.get(1).getFireworks().setRate(dataTwo.getRATE_NUM());
                    tempNewSceneEntities.get(1).getFireworks().setAmber(dataTwo.getEMBER_NUM());

                }
                break;
            case 10016:
                if (SCENE_ONE) {
                    tempNewSceneEntities.get(0).getParty().setBrightness(dataOne.getINT_NUM());
                    tempNewSceneEntities.get(0).getParty().setMode_num(dataOne.getMODE_NUM());
                    tempNewSceneEntities.get(0).getParty().setRate(dataOne.getRATE_NUM());
                } else {
                    tempNewSceneEntities.get(1).getParty().setBrightness(dataTwo.getINT_NUM());
                    tempNewSceneEntities.get(1).getParty().setMode_num(dataTwo.getMODE_NUM());
                    tempNewSceneEntities.get(1).getParty().setRate(dataTwo.getRATE_NUM());
                }
                break;


            // Music keeps only brightness. Its other settings are handled through 10018.
            case 10017:
                if (SCENE_ONE) {
                    tempNewSceneEntities.get(0).getMusic().setBrightness(dataOne.getINT_NUM());
                } else {
                    tempNewSceneEntities.get(1).getMusic().setBrightness(dataTwo.getINT_NUM());
                }
                break;

            case 10018:
                // Music-follow data is copied only when this check passes. Otherwise the entity
                // keeps its previous effect and parameters.
                if (canMusicFollowDataUseful()) {
                    if (SCENE_ONE) {
                        // Only the effect and its parameters are copied into the entity's own
                        // MusicFollow. The MusicFollow object itself is not replaced.
                        MusicFollow addObject = dataOne.getMusicFollow();
                        tempNewSceneEntities.get(0).getMusicFollow().setLightingEffect(addObject.getLightingEffect());
                        tempNewSceneEntities.get(0).getMusicFollow().setLightingEffectParams(addObject.getLightingEffectParams());
                    } else {
                        MusicFollow addObject = dataTwo.getMusicFollow();
                        tempNewSceneEntities.get(1).getMusicFollow().setLightingEffect(addObject.getLightingEffect());
                        tempNewSceneEntities.get(1).getMusicFollow().setLightingEffectParams(addObject.getLightingEffectParams());
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 获取灯光效果指令;位置越界时取该分类的第一个特效
     */
    public int getEffectTypeByPosition(int position) {
        // Only the upper bound is checked. A position past the end maps to entry 0, but a negative
        // position still indexes the array directly, so callers must pass zero or more.
        int effectType;
        // Classifications 3, 4, 5, 6, 2 and 8 each use their own array. Any other value, including
        // 7, falls to the default and yields 10000.
        switch (sceneClassify) {
            case 3:
                if (position > SceneResources.sceneCodesWithMusic.length - 1) {
                    effectType = SceneResources.sceneCodesWithMusic[0];
                } else {
                    effectType = SceneResources.sceneCodesWithMusic[position];
                }
                break;
            case 4:
                if (position > SceneResources.subsetSceneCodes.length - 1) {
                    effectType = SceneResources.subsetSceneCodes[0];
                } else {
                    effectType = SceneResources.subsetSceneCodes[position];
                }
                break;
            case 5:
                if (position > SceneResources.shortSceneCodes.length - 1) {
                    effectType = SceneResources.shortSceneCodes[0];
                } else {
                    effectType = SceneResources.shortSceneCodes[position];
                }
                break;
            case 6:
                if (position > SceneResources.extendedSceneCodes.length - 1) {
                    effectType = SceneResources.extendedSceneCodes[0];
                } else {
                    effectType = SceneResources.extendedSceneCodes[position];
                }
                break;
            case 2:
                if (position > SceneResources.sceneCodes.length - 1) {
                    effectType = SceneResources.sceneCodes[0];
                } else {
                    effectType = SceneResources.sceneCodes[position];
                }
                break;
            case 8:
                if (position > SceneResources.altSceneCodes.length - 1) {
                    effectType = SceneResources.altSceneCodes[0];
                } else {
                    effectType = SceneResources.altSceneCodes[position];
                }
                break;
            // 10000 is the first command handled by updateValue, so unknown classifications still
            // produce a command it acts on.
            default:
                effectType = 10000;
                break;

        }
        return effectType;
    }

    /**
     * Reverse of getEffectTypeByPosition. It returns the index of effectType in the array for the
     * current sceneClassify. A value that is not found returns 0, which cannot be told apart from
     * a real match at index 0.
     */
    public int getPositionByEffectType(int effectType) {
        int i;
        // 小于10000的编号换算到从10000开始的指令编号
        if (effectType < 10000) {
            // For example, 1 becomes 10000 and 5 becomes 10004. An input of 0 becomes 9999, which
            // is below the 10000 to 10018 commands handled by updateValue, so it normally ends at
            // the fallback 0. Values of 10000 and above are searched unchanged.
            effectType += 9999;
        }
        // The classification cases must match those in getEffectTypeByPosition, or a position and
        // its effect will not round-trip.
        switch (sceneClassify) {
            case 2:
                for (i = 0; i < SceneResources.sceneCodes.length; i++) {
                    if (effectType == SceneResources.sceneCodes[i]) {
                        return i;
                    }
                }
                break;
            case 3:
                for (i = 0; i < SceneResources.sceneCodesWithMusic.length; i++) {
                    if (effectType == SceneResources.sceneCodesWithMusic[i]) {
                        return i;
                    }

                }
                break;
            case 4:
                for (i = 0; i < SceneResources.subsetSceneCodes.length; i++) {
                    if (effectType == SceneResources.subsetSceneCodes[i]) {
                        return i;
                    }
                }
                break;
            case 5:
                for (i = 0; i < SceneResources.shortSceneCodes.length; i++) {
                    if (effectType == SceneResources.shortSceneCodes[i]) {
                        return i;
                    }
                }
                break;
            case 6:
                for (i = 0; i < SceneResources.extendedSceneCodes.length; i++) {
                    if (effectType == SceneResources.extendedSceneCodes[i]) {
                        return i;
                    }
                }
                break;
            case 8:
                // Logged at error level on every lookup for classification 8, even when the lookup
                // succeeds.
                Log.e(TAG, "getPositionByEffectType: effectType-00->" + effectType);
                for (i = 0; i < SceneResources.altSceneCodes.length; i++) {
                    if (effectType == SceneResources.altSceneCodes[i]) {
                        return i;
                    }
                }
                break;
            // Unknown classifications return position 0 at once, without searching.
            default:
                return 0;

        }
        // Reached when the array has no match. Position 0 is the same index
        // getEffectTypeByPosition falls back to for an out-of-range position.
        return 0;
    }

    /**
     * Returns the live working bean for the active slot, chosen by SCENE_ONE as in updateValue.
     * Changes made through it reach the entity only when updateValue runs with the same slot still
     * active.
     */
    public SceneDataBean getSceneDataBean() {
        if (SCENE_ONE) {
            return dataOne;
        }
        return dataTwo;
    }

    private static final String TAG;

    // 场景分类,决定使用哪一组灯效指令数组
    public int sceneClassify = 2;

    /**
     * Supplies the layout used for this fragment's binding.
     */
    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        return R$layout.fragment_scene_control;
    }


}
