/*
 * Holds the capability description of the light or group being controlled. Code fills it through
 * setters, and the JSON sent to the assistant page is built from its fields. Most fields have only
 * a setter; a few, such as deviceType, sceneType and some of the support flags, can also be read
 * back.
 */
package soldafen.nginx.annularlight.ai;

/**
 * 当前控制对象的能力参数 (sent to the AI assistant page as JSON with the current page, each
 * device in the online list and each group). controlModel 0 is a device, 1 a group; every
 * support* flag is 1 when the light has that mode, else 0. cctMode 0 is a fixed temperature,
 * 1 an adjustable range (minCct..maxCct), 2 no CCT.
 */
public class ControlParams {

    /**
     * Null until setDeviceMac is called; nothing here checks or formats the value.
     */
    private String deviceMac;
    private String deviceMode;
    /**
     * Left unset it stays 0, which the rules above read as a device rather than a group.
     */
    private int controlModel;
    private int groupCh;
    private int deviceType;
    private int connectionType;
    private int sceneType;
    /**
     * A new object reports cctMode 0 with minCct and maxCct both 0, so the range fields matter
     * only when they are set together with cctMode 1.
     */
    private int cctMode;
    private int minCct;
    private int maxCct;
    private int createDeviceType;
    /**
     * Every support flag defaults to 0, so any mode whose setter is never called is reported as
     * missing.
     */
    private int supportGm;
    private int supportHsi;
    private int supportRgbcw;
    private int supportEffectPicker;
    private int supportOta;
    private int supportCurve;
    private int supportFanMode;
    private int supportFanModeType;
    private int supportGel;
    private int supportXY;
    private int supportPixelEffect;
    private int supportMusicEffect;
    private int supportRgb;
    private int supportColorTemperaturePlate;
    private int supportLightSourceLibrary;
    private int supportColorPicker;
    private int supportDIY;
    private int supportRgbw;

    /**
     * Setters store values exactly as given: a flag of 2, or a minCct above maxCct, is kept
     * unchanged.
     */
    public void setDeviceMac(String deviceMac) {
        this.deviceMac = deviceMac;
    }

    public void setDeviceMode(String deviceMode) {
        this.deviceMode = deviceMode;
    }

    public void setControlModel(int controlModel) {
        this.controlModel = controlModel;
    }

    public void setGroupCh(int groupCh) {
        this.groupCh = groupCh;
    }

    /**
     * Only the fields with getters can be read back by other code; the rest leave the object only
     * through reflection, as in JSON serialization.
     */
    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public void setConnectionType(int connectionType) {
        this.connectionType = connectionType;
    }

    public int getSceneType() {
        return sceneType;
    }

    public void setSceneType(int sceneType) {
        this.sceneType = sceneType;
    }

    public void setCctMode(int cctMode) {
        this.cctMode = cctMode;
    }

    public void setMinCct(int minCct) {
        this.minCct = minCct;
    }

    public void setMaxCct(int maxCct) {
        this.maxCct = maxCct;
    }

    public void setCreateDeviceType(int createDeviceType) {
        this.createDeviceType = createDeviceType;
    }

    public void setSupportGm(int supportGm) {
        this.supportGm = supportGm;
    }

    public int getSupportHsi() {
        return supportHsi;
    }

    public void setSupportHsi(int supportHsi) {
        this.supportHsi = supportHsi;
    }

    public int getSupportRgbcw() {
        return supportRgbcw;
    }

    public void setSupportRgbcw(int supportRgbcw) {
        this.supportRgbcw = supportRgbcw;
    }

    public int getSupportEffectPicker() {
        return supportEffectPicker;
    }

    public void setSupportEffectPicker(int supportEffectPicker) {
        this.supportEffectPicker = supportEffectPicker;
    }

    public void setSupportOta(int supportOta) {
        this.supportOta = supportOta;
    }

    public void setSupportCurve(int supportCurve) {
        this.supportCurve = supportCurve;
    }

    public void setSupportFanMode(int supportFanMode) {
        this.supportFanMode = supportFanMode;
    }

    public void setSupportFanModeType(int supportFanModeType) {
        this.supportFanModeType = supportFanModeType;
    }

    public int getSupportGel() {
        return supportGel;
    }

    public void setSupportGel(int supportGel) {
        this.supportGel = supportGel;
    }

    public int getSupportXY() {
        return supportXY;
    }

    public void setSupportXY(int supportXY) {
        this.supportXY = supportXY;
    }

    public int getSupportPixelEffect() {
        return supportPixelEffect;
    }

    public void setSupportPixelEffect(int supportPixelEffect) {
        this.supportPixelEffect = supportPixelEffect;
    }

    public void setSupportMusicEffect(int supportMusicEffect) {
        this.supportMusicEffect = supportMusicEffect;
    }

    public void setSupportRgb(int supportRgb) {
        this.supportRgb = supportRgb;
    }

    public void setSupportColorTemperaturePlate(int supportColorTemperaturePlate) {
        this.supportColorTemperaturePlate = supportColorTemperaturePlate;
    }

    public void setSupportLightSourceLibrary(int supportLightSourceLibrary) {
        this.supportLightSourceLibrary = supportLightSourceLibrary;
    }

    public void setSupportColorPicker(int supportColorPicker) {
        this.supportColorPicker = supportColorPicker;
    }

    public void setSupportDIY(int supportDIY) {
        this.supportDIY = supportDIY;
    }

    public void setSupportRgbw(int supportRgbw) {
        this.supportRgbw = supportRgbw;
    }
}
