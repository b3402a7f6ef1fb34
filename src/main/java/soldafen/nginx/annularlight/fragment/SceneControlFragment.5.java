package soldafen.nginx.annularlight.fragment;

import java.util.List;
import soldafen.nginx.annularlight.entity.TempNewSceneEntity;
import soldafen.nginx.annularlight.viewmodel.RgbMainContrlViewModel;
import soldafen.nginx.annularlight.viewmodel.SceneControlViewModel;

import unnamed.EffectSwitchListener;
import unnamed.FragmentSceneControlBinding;

/**
 * Scene-effect control screen. Through the two interfaces it implements, it also receives effect
 * switches and notifications from RgbMainContrlViewModel.
 */
public class SceneControlFragment extends LazyLoadingFragment<FragmentSceneControlBinding, SceneControlViewModel> implements EffectSwitchListener,
        RgbMainContrlViewModel.OnNotifyInterface {
    /**
     * Stored effect parameters per scene. Index 0 belongs to the first scene and index 1 to the
     * second. setScenesInitData reads index 1 whenever SCENE_ONE is false, so the list must then
     * hold at least two entries, or List.get throws IndexOutOfBoundsException. A null list throws
     * NullPointerException for every handled tag.
     */
    private List<TempNewSceneEntity> tempNewSceneEntities;

    /**
     * Chooses which stored scene is read: true means index 0, false means index 1. It starts true,
     * so until it is changed only the first list entry is needed.
     */
    private boolean SCENE_ONE = true;

    /*****************************灯效数据*************************************/
    // Copies the stored parameters of the chosen effect (first or second scene) into the scene data bean.
    private void setScenesInitData(int tag) {
        // Only tags 10000 to 10018 are handled. Any other tag matches no case, and the method
        // returns with the scene data bean unchanged. Each case writes only the fields its effect
        // has. Every other field of the bean keeps whatever an earlier call left there, so this
        // method never resets fields when the effect changes.
        switch (tag) {
            case 10000://Lightning 闪电
                int lightning_brightness;
                int lightning_temperature_color;
                int lightning_rate;
                // SCENE_ONE is checked once per case, so one call takes all values from the same
                // list entry. Every value is read before the first setter runs. If the effect
                // getter (here getLighting) returns null for the chosen entry, the
                // NullPointerException is thrown before any bean field is written.
                if (SCENE_ONE) {
                    lightning_brightness = tempNewSceneEntities.get(0).getLighting().getBrightness();
                    lightning_temperature_color = tempNewSceneEntities.get(0).getLighting().getTemperature_color();
                    lightning_rate = tempNewSceneEntities.get(0).getLighting().getRate();
                } else {
                    lightning_brightness = tempNewSceneEntities.get(1).getLighting().getBrightness();
                    lightning_temperature_color = tempNewSceneEntities.get(1).getLighting().getTemperature_color();
                    lightning_rate = tempNewSceneEntities.get(1).getLighting().getRate();
                }
                // Lightning writes brightness, colour temperature and rate only. GM_NUM, HUE_NUM,
                // SAT_NUM and the rest keep their earlier values.
                getSceneDataBean().setINT_NUM(lightning_brightness);
                getSceneDataBean().setCCT_NUM(lightning_temperature_color);
                getSceneDataBean().setRATE_NUM(lightning_rate);
                break;

            case 10001:  //Paparazzi
                int paparazzi_brightness;
                int paparazzi_temperature_color;
                int paparazzi_red_green;
                int paparazzi_rate;
                if (SCENE_ONE) {
                    paparazzi_brightness = tempNewSceneEntities.get(0).getPaparazzi().getBrightness();
                    paparazzi_temperature_color = tempNewSceneEntities.get(0).getPaparazzi().getTemperature_color();
                    paparazzi_red_green = tempNewSceneEntities.get(0).getPaparazzi().getRed_green();
                    paparazzi_rate = tempNewSceneEntities.get(0).getPaparazzi().getRate();
                } else {
                    paparazzi_brightness = tempNewSceneEntities.get(1).getPaparazzi().getBrightness();
                    paparazzi_temperature_color = tempNewSceneEntities.get(1).getPaparazzi().getTemperature_color();
                    paparazzi_red_green = tempNewSceneEntities.get(1).getPaparazzi().getRed_green();
                    paparazzi_rate = tempNewSceneEntities.get(1).getPaparazzi().getRate();
                }
                getSceneDataBean().setINT_NUM(paparazzi_brightness);
                getSceneDataBean().setCCT_NUM(paparazzi_temperature_color);
                // Paparazzi adds the red_green value, stored as GM_NUM.
                getSceneDataBean().setGM_NUM(paparazzi_red_green);
                getSceneDataBean().setRATE_NUM(paparazzi_rate);
                break;

            case 10002:  //Defective bulb 缺陷灯泡
                int Defective_brightness;
                int Defective_temperature_color;
                int Defective_red_green;
                int Defective_rate;
                if (SCENE_ONE) {
                    Defective_brightness = tempNewSceneEntities.get(0).getDefectiveBulb().getBrightness();
                    Defective_temperature_color = tempNewSceneEntities.get(0).getDefectiveBulb().getTemperature_color();
                    Defective_red_green = tempNewSceneEntities.get(0).getDefectiveBulb().getRed_green();
                    Defective_rate = tempNewSceneEntities.get(0).getDefectiveBulb().getRate();
                } else {
                    Defective_brightness = tempNewSceneEntities.get(1).getDefectiveBulb().getBrightness();
                    Defective_temperature_color = tempNewSceneEntities.get(1).getDefectiveBulb().getTemperature_color();
                    Defective_red_green = tempNewSceneEntities.get(1).getDefectiveBulb().getRed_green();
                    Defective_rate = tempNewSceneEntities.get(1).getDefectiveBulb().getRate();
                }
                getSceneDataBean().setINT_NUM(Defective_brightness);
                getSceneDataBean().setCCT_NUM(Defective_temperature_color);
                getSceneDataBean().setGM_NUM(Defective_red_green);
                getSceneDataBean().setRATE_NUM(Defective_rate);
                break;

            case 10003://explosion 爆炸
                int explosion_brightness;
                int explosion_temperature_color;
                int explosion_red_green;
                int explosion_rate;
                int explosion_amber;
                if (SCENE_ONE) {
                    explosion_brightness = tempNewSceneEntities.get(0).getExplosion().getBrightness();
                    explosion_temperature_color = tempNewSceneEntities.get(0).getExplosion().getTemperature_color();
                    explosion_red_green = tempNewSceneEntities.get(0).getExplosion().getRed_green();
                    explosion_rate = tempNewSceneEntities.get(0).getExplosion().getRate();
                    explosion_amber = tempNewSceneEntities.get(0).getExplosion().getAmber();
                } else {
                    explosion_brightness = tempNewSceneEntities.get(1).getExplosion().getBrightness();
                    explosion_temperature_color = tempNewSceneEntities.get(1).getExplosion().getTemperature_color();
                    explosion_red_green = tempNewSceneEntities.get(1).getExplosion().getRed_green();
                    explosion_rate = tempNewSceneEntities.get(1).getExplosion().getRate();
                    explosion_amber = tempNewSceneEntities.get(1).getExplosion().getAmber();
                }
                getSceneDataBean().setINT_NUM(explosion_brightness);
                getSceneDataBean().setCCT_NUM(explosion_temperature_color);
                getSceneDataBean().setGM_NUM(explosion_red_green);
                getSceneDataBean().setRATE_NUM(explosion_rate);
                // Explosion is the first effect here that also writes the amber value, through
                // setEMBER_NUM.
                getSceneDataBean().setEMBER_NUM(explosion_amber);
                break;
            case 10004://welding 电焊
                // Welding brightness comes as an array, and only elements 0 and 1 are read. The
                // stored array must hold at least two elements, or the read throws
                // ArrayIndexOutOfBoundsException. Any further elements are ignored.
                int welding_brightness[];
                int welding_temperature_color;
                int welding_red_green;
                int welding_rate;
                if (SCENE_ONE) {
                    // A new two-element array is filled element by element. The array handed to
                    // setIntMinAndMAX is therefore this local one, not the object returned by
                    // getBrightness().
                    welding_brightness = new int[2];
                    welding_brightness[0] = tempNewSceneEntities.get(0).getWelding().getBrightness()[0];
                    welding_brightness[1] = tempNewSceneEntities.get(0).getWelding().getBrightness()[1];
                    welding_temperature_color = tempNewSceneEntities.get(0).getWelding().getTemperature_color();
                    welding_red_green = tempNewSceneEntities.get(0).getWelding().getRed_green();
                    welding_rate = tempNewSceneEntities.get(0).getWelding().getRate();
                } else {
                    welding_brightness = new int[2];
                    welding_brightness[0] = tempNewSceneEntities.get(1).getWelding().getBrightness()[0];
                    welding_brightness[1] = tempNewSceneEntities.get(1).getWelding().getBrightness()[1];
                    welding_temperature_color = tempNewSceneEntities.get(1).getWelding().getTemperature_color();
                    welding_red_green = tempNewSceneEntities.get(1).getWelding().getRed_green();
                    welding_rate = tempNewSceneEntities.get(1).getWelding().getRate();
                }
                // Welding writes its two brightness values through setIntMinAndMAX. INT_NUM is not
                // written in this case and keeps its earlier value.
                getSceneDataBean().setIntMinAndMAX(welding_brightness);
                getSceneDataBean().setCCT_NUM(welding_temperature_color);
                getSceneDataBean().setGM_NUM(welding_red_green);
                getSceneDataBean().setRATE_NUM(welding_rate);
                break;
            case 10005:  //CCT Flash 闪烁
                int CCT_brightness;
                int CCT_temperature_color;
                int CCT_red_green;
                int CCT_rate;
                if (SCENE_ONE) {
                    CCT_brightness = tempNewSceneEntities.get(0).getCctFlash().getBrightness();
                    CCT_temperature_color = tempNewSceneEntities.get(0).getCctFlash().getTemperature_color();
                    CCT_red_green = tempNewSceneEntities.get(0).getCctFlash().getRed_green();
                    CCT_rate = tempNewSceneEntities.get(0).getCctFlash().getRate();
                } else {
                    CCT_brightness = tempNewSceneEntities.get(1).getCctFlash().getBrightness();
                    CCT_temperature_color = tempNewSceneEntities.get(1).getCctFlash().getTemperature_color();
                    CCT_red_green = tempNewSceneEntities.get(1).getCctFlash().getRed_green();
                    CCT_rate = tempNewSceneEntities.get(1).getCctFlash().getRate();
                }
                getSceneDataBean().setINT_NUM(CCT_brightness);
                getSceneDataBean().setCCT_NUM(CCT_temperature_color);
                getSceneDataBean().setGM_NUM(CCT_red_green);
                getSceneDataBean().setRATE_NUM(CCT_rate);
                break;

            case 10006:// Hue Flash 闪烁
                int hue_brightness;
                int hue_hues;
                int hue_saturation;
                int hue_rate;
                if (SCENE_ONE) {
                    hue_brightness = tempNewSceneEntities.get(0).getHueFlash().getBrightness();
                    hue_hues = tempNewSceneEntities.get(0).getHueFlash().getHues();
                    hue_saturation = tempNewSceneEntities.get(0).getHueFlash().getSaturation();
                    hue_rate = tempNewSceneEntities.get(0).getHueFlash().getRate();
                } else {
                    hue_brightness = tempNewSceneEntities.get(1).getHueFlash().getBrightness();
                    hue_hues = tempNewSceneEntities.get(1).getHueFlash().getHues();
                    hue_saturation = tempNewSceneEntities.get(1).getHueFlash().getSaturation();
                    hue_rate = tempNewSceneEntities.get(1).getHueFlash().getRate();
                }
                getSceneDataBean().setINT_NUM(hue_brightness);
                // Hue Flash writes hue and saturation instead of CCT_NUM and GM_NUM, which keep
                // their earlier values.
                getSceneDataBean().setHUE_NUM(hue_hues);
                getSceneDataBean().setSAT_NUM(hue_saturation);
                getSceneDataBean().setRATE_NUM(hue_rate);
                break;

            case 10007:  //CCT Pulse 脉冲
                int CCT_Pulse_brightness;
                int CCT_Pulse_temperature_color;
                int CCT_Pulse_red_green;
                int CCT_Pulse_rate;
                if (SCENE_ONE) {
                    CCT_Pulse_brightness = tempNewSceneEntities.get(0).getCctPulse().getBrightness();
                    CCT_Pulse_temperature_color = tempNewSceneEntities.get(0).getCctPulse().getTemperature_color();
                    CCT_Pulse_red_green = tempNewSceneEntities.get(0).getCctPulse().getRed_green();
                    CCT_Pulse_rate = tempNewSceneEntities.get(0).getCctPulse().getRate();
                } else {
                    CCT_Pulse_brightness = tempNewSceneEntities.get(1).getCctPulse().getBrightness();
                    CCT_Pulse_temperature_color = tempNewSceneEntities.get(1).getCctPulse().getTemperature_color();
                    CCT_Pulse_red_green = tempNewSceneEntities.get(1).getCctPulse().getRed_green();
                    CCT_Pulse_rate = tempNewSceneEntities.get(1).getCctPulse().getRate();
                }
                // CCT Pulse writes the same four fields as CCT Flash, read from getCctPulse().
                getSceneDataBean().setINT_NUM(CCT_Pulse_brightness);
                getSceneDataBean().setCCT_NUM(CCT_Pulse_temperature_color);
                getSceneDataBean().setGM_NUM(CCT_Pulse_red_green);
                getSceneDataBean().setRATE_NUM(CCT_Pulse_rate);
                break;

            case 10008:// Hue Pulse 脉冲
                int Hue_Pulse_brightness;
                int Hue_Pulse_hues;
                int Hue_Pulse_saturation;
                int Hue_Pulse_rate;
                if (SCENE_ONE) {
                    Hue_Pulse_brightness = tempNewSceneEntities.get(0).getHuePulse().getBrightness();
                    Hue_Pulse_hues = tempNewSceneEntities.get(0).getHuePulse().getHues();
                    Hue_Pulse_saturation = tempNewSceneEntities.get(0).getHuePulse().getSaturation();
                    Hue_Pulse_rate = tempNewSceneEntities.get(0).getHuePulse().getRate();
                } else {
                    Hue_Pulse_brightness = tempNewSceneEntities.get(1).getHuePulse().getBrightness();
                    Hue_Pulse_hues = tempNewSceneEntities.get(1).getHuePulse().getHues();
                    Hue_Pulse_saturation = tempNewSceneEntities.get(1).getHuePulse().getSaturation();
                    Hue_Pulse_rate = tempNewSceneEntities.get(1).getHuePulse().getRate();
                }
                // Hue Pulse writes the same four fields as Hue Flash, read from getHuePulse().
                getSceneDataBean().setINT_NUM(Hue_Pulse_brightness);
                getSceneDataBean().setHUE_NUM(Hue_Pulse_hues);
                getSceneDataBean().setSAT_NUM(Hue_Pulse_saturation);
                getSceneDataBean().setRATE_NUM(Hue_Pulse_rate);
                break;

            case 10009:// Squad car
                int Squad_car_brightness;
                int Squad_car_color;
                int Squad_car_rate;
                if (SCENE_ONE) {
                    Squad_car_brightness = tempNewSceneEntities.get(0).getSquadCar().getBrightness();
                    Squad_car_color = tempNewSceneEntities.get(0).getSquadCar().getColor();
                    Squad_car_rate = tempNewSceneEntities.get(0).getSquadCar().getRate();
                } else {
                    Squad_car_brightness = tempNewSceneEntities.get(1).getSquadCar().getBrightness();
                    Squad_car_color = tempNewSceneEntities.get(1).getSquadCar().getColor();
                    Squad_car_rate = tempNewSceneEntities.get(1).getSquadCar().getRate();
                }
                getSceneDataBean().setINT_NUM(Squad_car_brightness);
                // Squad car carries a single colour value, stored as COLOR_NUM. No colour
                // temperature or red_green value is written.
                getSceneDataBean().setCOLOR_NUM(Squad_car_color);
                getSceneDataBean().setRATE_NUM(Squad_car_rate);
                break;

            case 10010:// candle light 蜡烛光
                int candle_light_brightness[];
                int candle_light_temperature_color;
                int candle_light_red_green;
                int candle_light_rate;
                int candle_light_amber;
                if (SCENE_ONE) {
                    candle_light_brightness = new int[2];
                    candle_light_brightness[0] = tempNewSceneEntities.get(0).getCandleLight().getBrightness()[0];
                    candle_light_brightness[1] = tempNewSceneEntities.get(0).getCandleLight().getBrightness()[1];
                    candle_light_temperature_color = tempNewSceneEntities.get(0).getCandleLight().getTemperature_color();
                    candle_light_red_green = tempNewSceneEntities.get(0).getCandleLight().getRed_green();
                    candle_light_rate = tempNewSceneEntities.get(0).getCandleLight().getRate();
                    candle_light_amber = tempNewSceneEntities.get(0).getCandleLight().getAmber();
                } else {
                    candle_light_brightness = new int[2];
                    candle_light_brightness[0] = tempNewSceneEntities.get(1).getCandleLight().getBrightness()[0];
                    candle_light_brightness[1] = tempNewSceneEntities.get(1).getCandleLight().getBrightness()[1];
                    candle_light_temperature_color = tempNewSceneEntities.get(1).getCandleLight().getTemperature_color();
                    candle_light_red_green = tempNewSceneEntities.get(1).getCandleLight().getRed_green();
                    candle_light_rate = tempNewSceneEntities.get(1).getCandleLight().getRate();
                    candle_light_amber = tempNewSceneEntities.get(1).getCandleLight().getAmber();
                }
                // Candle light combines the two-element brightness used by Welding with the amber
                // value used by Explosion. The same length rule applies: at least two brightness
                // elements, and only the first two are used.
                getSceneDataBean().setIntMinAndMAX(candle_light_brightness);
                getSceneDataBean().setCCT_NUM(candle_light_temperature_color);
                getSceneDataBean().setGM_NUM(candle_light_red_green);
                getSceneDataBean().setRATE_NUM(candle_light_rate);
                getSceneDataBean().setEMBER_NUM(candle_light_amber);
                break;

            case 10011:// Hue Loop 色相循环
                int Hue_Loop_brightness;
                int Hue_Loop_hues[];
                int Hue_Loop_rate;
                if (SCENE_ONE) {
                    Hue_Loop_brightness = tempNewSceneEntities.get(0).getHueLoop().getBrightness();
                    // Hue Loop reads two hue values, elements 0 and 1, into a new array.
                    // Brightness stays a single value and goes to INT_NUM.
                    Hue_Loop_hues = new int[2];
                    Hue_Loop_hues[0] = tempNewSceneEntities.get(0).getHueLoop().getHues()[0];
                    Hue_Loop_hues[1] = tempNewSceneEntities.get(0).getHueLoop().getHues()[1];
                    Hue_Loop_rate = tempNewSceneEntities.get(0).getHueLoop().getRate();
                } else {
                    Hue_Loop_brightness = tempNewSceneEntities.get(1).getHueLoop().getBrightness();
                    Hue_Loop_hues = new int[2];
                    Hue_Loop_hues[0] = tempNewSceneEntities.get(1).getHueLoop().getHues()[0];
                    Hue_Loop_hues[1] = tempNewSceneEntities.get(1).getHueLoop().getHues()[1];
                    Hue_Loop_rate = tempNewSceneEntities.get(1).getHueLoop().getRate();
                }
                // No saturation is written for Hue Loop, so SAT_NUM keeps its earlier value.
                getSceneDataBean().setHuesMinAndMAX(Hue_Loop_hues);
                getSceneDataBean().setINT_NUM(Hue_Loop_brightness);
                getSceneDataBean().setRATE_NUM(Hue_Loop_rate);
                break;

            case 10012:// Cct Loop 色温循环
                int CCT_Loop_brightness;
                int CCT_Loop_temperature_color[];
                int CCT_Loop_rate;
                if (SCENE_ONE) {
                    CCT_Loop_brightness = tempNewSceneEntities.get(0).getCctLoop().getBrightness();
                    // CCT Loop keeps two colour temperature values, written through
                    // setCctMinAndMAX. CCT_NUM itself is not written in this case and keeps its
                    // earlier value.
                    CCT_Loop_temperature_color = new int[2];
                    CCT_Loop_temperature_color[0] = tempNewSceneEntities.get(0).getCctLoop().getTemperature_color()[0];
                    CCT_Loop_temperature_color[1] = tempNewSceneEntities.get(0).getCctLoop().getTemperature_color()[1];
                    CCT_Loop_rate = tempNewSceneEntities.get(0).getCctLoop().getRate();
                } else {
                    CCT_Loop_brightness = tempNewSceneEntities.get(1).getCctLoop().getBrightness();
                    CCT_Loop_temperature_color = new int[2];
                    CCT_Loop_temperature_color[0] = tempNewSceneEntities.get(1).getCctLoop().getTemperature_color()[0];
                    CCT_Loop_temperature_color[1] = tempNewSceneEntities.get(1).getCctLoop().getTemperature_color()[1];
                    CCT_Loop_rate = tempNewSceneEntities.get(1).getCctLoop().getRate();
                }
                getSceneDataBean().setCctMinAndMAX(CCT_Loop_temperature_color);
                getSceneDataBean().setINT_NUM(CCT_Loop_brightness);
                getSceneDataBean().setRATE_NUM(CCT_Loop_rate);
                break;

            case 10013:// INT Loop 亮度循环
                int HSI_Loop_brightness[];
                int HSI_Loop_cct_hsi_num;
                int HSI_Loop_hues;
                int HSI_Loop_temperature_color;
                int HSI_Loop_rate;
                if (SCENE_ONE) {
                    HSI_Loop_brightness = new int[2];
                    HSI_Loop_brightness[0] = tempNewSceneEntities.get(0).getIntLoop().getBrightness()[0];
                    HSI_Loop_brightness[1] = tempNewSceneEntities.get(0).getIntLoop().getBrightness()[1];
                    HSI_Loop_cct_hsi_num = tempNewSceneEntities.get(0).getIntLoop().getCct_hsi_num();
                    HSI_Loop_hues = tempNewSceneEntities.get(0).getIntLoop().getHues();
                    HSI_Loop_temperature_color = tempNewSceneEntities.get(0).getIntLoop().getTemperature_color();
                    HSI_Loop_rate = tempNewSceneEntities.get(0).getIntLoop().getRate();
                } else {
                    HSI_Loop_brightness = new int[2];
                    HSI_Loop_brightness[0] = tempNewSceneEntities.get(1).getIntLoop().getBrightness()[0];
                    HSI_Loop_brightness[1] = tempNewSceneEntities.get(1).getIntLoop().getBrightness()[1];
                    HSI_Loop_cct_hsi_num = tempNewSceneEntities.get(1).getIntLoop().getCct_hsi_num();
                    HSI_Loop_hues = tempNewSceneEntities.get(1).getIntLoop().getHues();
                    HSI_Loop_temperature_color = tempNewSceneEntities.get(1).getIntLoop().getTemperature_color();
                    HSI_Loop_rate = tempNewSceneEntities.get(1).getIntLoop().getRate();
                }
                getSceneDataBean().setIntMinAndMAX(HSI_Loop_brightness);
                // cct_hsi_num is stored alongside both the hue and the colour temperature. Both of
                // those are written whatever value cct_hsi_num holds.
                getSceneDataBean().setCCT_HSI_NUM(HSI_Loop_cct_hsi_num);
                getSceneDataBean().setHUE_NUM(HSI_Loop_hues);
                getSceneDataBean().setCCT_NUM(HSI_Loop_temperature_color);
                getSceneDataBean().setRATE_NUM(HSI_Loop_rate);
                break;

            case 10014:// Display Screen 显示
                int Display_Screen_brightness[];
                int Display_Screen_temperature_color;
                int Display_Screen_red_green;
                int Display_Screen_rate;
                if (SCENE_ONE) {
                    Display_Screen_brightness = new int[2];
                    Display_Screen_brightness[0] = tempNewSceneEntities.get(0).getDisplayScreen().getBrightness()[0];
                    Display_Screen_brightness[1] = tempNewSceneEntities.get(0).getDisplayScreen().getBrightness()[1];
                    Display_Screen_temperature_color = tempNewSceneEntities.get(0).getDisplayScreen().getTemperature_color();
                    Display_Screen_red_green = tempNewSceneEntities.get(0).getDisplayScreen().getRed_green();
                    Display_Screen_rate = tempNewSceneEntities.get(0).getDisplayScreen().getRate();
                } else {
                    Display_Screen_brightness = new int[2];
                    Display_Screen_brightness[0] = tempNewSceneEntities.get(1).getDisplayScreen().getBrightness()[0];
                    Display_Screen_brightness[1] = tempNewSceneEntities.get(1).getDisplayScreen().getBrightness()[1];
                    Display_Screen_temperature_color = tempNewSceneEntities.get(1).getDisplayScreen().getTemperature_color();
                    Display_Screen_red_green = tempNewSceneEntities.get(1).getDisplayScreen().getRed_green();
                    Display_Screen_rate = tempNewSceneEntities.get(1).getDisplayScreen().getRate();
                }
                // Display Screen writes the same fields as Welding: two brightness values, colour
                // temperature, red_green and rate.
                getSceneDataBean().setIntMinAndMAX(Display_Screen_brightness);
                getSceneDataBean().setCCT_NUM(Display_Screen_temperature_color);
                getSceneDataBean().setGM_NUM(Display_Screen_red_green);
                getSceneDataBean().setRATE_NUM(Display_Screen_rate);
                break;

            case 10015:// fireworks 烟花
                int fireworks_brightness;
                int fireworks_mode_num;
                int fireworks_rate;
                int fireworks_amber;
                if (SCENE_ONE) {
                    fireworks_brightness = tempNewSceneEntities.get(0).getFireworks().getBrightness();
                    fireworks_mode_num = tempNewSceneEntities.get(0).getFireworks().getMode_num();
                    fireworks_rate = tempNewSceneEntities.get(0).getFireworks().getRate();
                    fireworks_amber = tempNewSceneEntities.get(0).getFireworks().getAmber();
                } else {
                    fireworks_brightness = tempNewSceneEntities.get(1).getFireworks().getBrightness();
                    fireworks_mode_num = tempNewSceneEntities.get(1).getFireworks().getMode_num();
                    fireworks_rate = tempNewSceneEntities.get(1).getFireworks().getRate();
                    fireworks_amber = tempNewSceneEntities.get(1).getFireworks().getAmber();
                }
                getSceneDataBean().setINT_NUM(fireworks_brightness);
                // Fireworks writes MODE_NUM and no colour field, so CCT_NUM, HUE_NUM and GM_NUM
                // keep their earlier values.
                getSceneDataBean().setMODE_NUM(fireworks_mode_num);
                getSceneDataBean().setRATE_NUM(fireworks_rate);
                getSceneDataBean().setEMBER_NUM(fireworks_amber);
                break;

            case 10016://party Party
                int Party_brightness;
                int Party_mode_num;
                int Party_rate;
                if (SCENE_ONE) {
                    Party_brightness = tempNewSceneEntities.get(0).getParty().getBrightness();
                    Party_mode_num = tempNewSceneEntities.get(0).getParty().getMode_num();
                    Party_rate = tempNewSceneEntities.get(0).getParty().getRate();
                } else {
                    Party_brightness = tempNewSceneEntities.get(1).getParty().getBrightness();
                    Party_mode_num = tempNewSceneEntities.get(1).getParty().getMode_num();
                    Party_rate = tempNewSceneEntities.get(1).getParty().getRate();
                }
                // Party has no amber value. Unlike Fireworks, it leaves EMBER_NUM untouched.
                getSceneDataBean().setINT_NUM(Party_brightness);
                getSceneDataBean().setMODE_NUM(Party_mode_num);
                getSceneDataBean().setRATE_NUM(Party_rate);
                break;


            // Music has only a brightness value of its own. The rest of its data comes from the
            // music follow case below.
            case 10017://music
                int music_brightness;
                if (SCENE_ONE) {
                    music_brightness = tempNewSceneEntities.get(0).getMusic().getBrightness();
                } else {
                    music_brightness = tempNewSceneEntities.get(1).getMusic().getBrightness();
                }
                getSceneDataBean().setINT_NUM(music_brightness);
                // falls through: the music follow data is applied as well
            case 10018://music follow
                // The music follow data is passed on only when canMusicFollowDataUseful() returns
                // true. Otherwise the bean keeps its earlier music follow data. For tag 10017, the
                // brightness above is written either way.
                if (canMusicFollowDataUseful()) {
                    // Unlike the other cases, the whole music follow object of the chosen entry is
                    // handed to the bean rather than single values. No getter is called on it
                    // here, so a null object is not dereferenced in this method.
                    if (SCENE_ONE)
                        getSceneDataBean().setMusicFollow(tempNewSceneEntities.get(0).getMusicFollow());
                    else
                        getSceneDataBean().setMusicFollow(tempNewSceneEntities.get(1).getMusicFollow());
                }
                break;
        }
    }

}
