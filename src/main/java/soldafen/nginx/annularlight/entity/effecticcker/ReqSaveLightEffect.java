/*
 * A plain mutable record with a no-argument constructor and a getter and setter for every field.
 * Which fields carry meaning depends on photoStatus: the colour list for a pick record, and
 * brightness, speed, chaos and direction for play settings. Nothing here checks that the filled
 * fields match photoStatus. brightness and speed are boxed Integers, so they can be null (absent),
 * while duration and chaos are primitives that fall back to 0.
 */
package soldafen.nginx.annularlight.entity.effecticcker;

import java.util.List;

import soldafen.nginx.annularlight.entity.LightEffectBean;

/**
 * 取色灯效的保存记录. A record is either the picked colours (photoStatus true) or the play
 * settings (photoStatus false); it is stored as JSON in the effect and favourite rows.
 */
public class ReqSaveLightEffect {
    /**
     * 灯效名称
     */
    private String lightName;
    /**
     * 灯效类型, 取色灯效为 COLOR_EFFECT_PICKER
     */
    private String lightEffect;
    /**
     * 颜色模式, HSI 或 CCT
     */
    private String brightnessCycleModel;
    /**
     * 录制时长
     */
    private int duration;
    /**
     * true 为取色记录, false 为播放设置
     */
    private boolean photoStatus;
    /**
     * 取到的颜色
     */
    private List<LightEffectBean> colorEffectPickDataList;
    /**
     * 亮度, 只有播放设置有
     */
    private Integer brightness;
    /**
     * 速度
     */
    private Integer speed;
    /**
     * 混乱度
     */
    private int chaos;
    /**
     * 播放方向: FORWARD, BACKWARD 或 CYCLE
     */
    private String chaosChangePattern;

    /**
     * Leaves every reference field null, duration and chaos at 0 and photoStatus false. A new
     * record therefore reads as play settings until setPhotoStatus(true) is called.
     */
    public ReqSaveLightEffect() {
    }

    public String getLightName() {
        return lightName;
    }

    public void setLightName(String lightName) {
        this.lightName = lightName;
    }

    public String getLightEffect() {
        return lightEffect;
    }

    public void setLightEffect(String lightEffect) {
        this.lightEffect = lightEffect;
    }

    public String getBrightnessCycleModel() {
        return brightnessCycleModel;
    }

    public void setBrightnessCycleModel(String brightnessCycleModel) {
        this.brightnessCycleModel = brightnessCycleModel;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    /**
     * False both for play settings and for a record whose flag was never set; the two cases can't
     * be told apart here.
     */
    public boolean isPhotoStatus() {
        return photoStatus;
    }

    public void setPhotoStatus(boolean photoStatus) {
        this.photoStatus = photoStatus;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it alter this record.
     */
    public List<LightEffectBean> getColorEffectPickDataList() {
        return colorEffectPickDataList;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show up in this record.
     */
    public void setColorEffectPickDataList(List<LightEffectBean> colorEffectPickDataList) {
        this.colorEffectPickDataList = colorEffectPickDataList;
    }

    /**
     * Null when no brightness was set, as for a pick record; unboxing that into an int throws a
     * NullPointerException.
     */
    public Integer getBrightness() {
        return brightness;
    }

    public void setBrightness(Integer brightness) {
        this.brightness = brightness;
    }

    /**
     * Null until it is set, like brightness, so callers must check before unboxing.
     */
    public Integer getSpeed() {
        return speed;
    }

    public void setSpeed(Integer speed) {
        this.speed = speed;
    }

    /**
     * Primitive, so an unset chaos reads as 0, the same as an explicit 0.
     */
    public int getChaos() {
        return chaos;
    }

    public void setChaos(int chaos) {
        this.chaos = chaos;
    }

    public String getChaosChangePattern() {
        return chaosChangePattern;
    }

    public void setChaosChangePattern(String chaosChangePattern) {
        this.chaosChangePattern = chaosChangePattern;
    }
}
