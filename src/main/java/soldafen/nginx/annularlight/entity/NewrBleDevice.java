/*
 * Describes one device for data-bound screens: its code, a nickname, an account name, the string
 * pairs set_BRR/set_BRR2, set_CCT/set_CCT2, hues/hues2, saturation/saturation2 and scence/scence2,
 * and UI state such as collected, lit, page and tab. It extends BaseObservable. Only the nickname,
 * preset name, collected and lit properties are @Bindable and notify from their setters. Every
 * other setter changes its field silently, so views bound to those fields will not refresh on
 * their own.
 */
package soldafen.nginx.annularlight.entity;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

public class NewrBleDevice extends BaseObservable {

    private int ID;
    private String emailName; // APP登录后，账号
    private String set_deviceNickName; //已配置设备昵称
    private String deviceCode;
    private String set_BRR;
    private String set_CCT;
    private String set_BRR2;
    private String set_CCT2;
    private String deviceStyle;
    private int lightType;
    private int MainTabType;
    // hsi 数据
    private String hues;
    /**
     * These and the other paired fields are plain strings; this class neither parses nor validates
     * them and accepts any string or null.
     */
    private String hues2;
    private String saturation;
    private String saturation2;
    //情景灯数据
    private String scence;
    private String scence2;

    private String set_name;//灯光预设置名称
    private boolean isCollect;
    private boolean isLight;
    /**
     * Plain ints with no range checks and no change notification.
     */
    private int controlPage;
    private int pageNum;


    /**
     * deviceCode is stored as given, including null; all other fields keep their defaults of 0,
     * false or null.
     */
    public NewrBleDevice(String set_deviceNickName, String deviceCode) {
        // Removes every "SOLDAFEN-" occurrence from the nickname. A null nickname throws
        // NullPointerException.
        this.set_deviceNickName = set_deviceNickName.replace("SOLDAFEN-", "");
        this.deviceCode = deviceCode;
    }

    public int getControlPage() {
        return controlPage;
    }

    public String getDeviceCode() {
        return deviceCode;
    }

    public String getDeviceStyle() {
        return deviceStyle;
    }

    public String getEmailName() {
        return emailName;
    }

    public String getHues() {
        return hues;
    }

    public String getHues2() {
        return hues2;
    }

    public int getID() {
        return ID;
    }

    public int getLightType() {
        return lightType;
    }

    public int getMainTabType() {
        return MainTabType;
    }

    public int getPageNum() {
        return pageNum;
    }

    public String getSaturation() {
        return saturation;
    }

    public String getSaturation2() {
        return saturation2;
    }

    public String getScence() {
        return scence;
    }

    public String getScence2() {
        return scence2;
    }

    public String getSet_BRR() {
        return set_BRR;
    }

    public String getSet_BRR2() {
        return set_BRR2;
    }

    public String getSet_CCT() {
        return set_CCT;
    }

    public String getSet_CCT2() {
        return set_CCT2;
    }

    @Bindable
    public String getSet_deviceNickName() {
        return set_deviceNickName;
    }

    @Bindable
    public String getSet_name() {
        return set_name;
    }

    @Bindable
    public boolean isCollect() {
        return isCollect;
    }

    @Bindable
    public boolean isLight() {
        return isLight;
    }

    /**
     * Assigns the field before notifying, so a listener that reads isCollect() in its callback
     * sees the new value.
     */
    public void setCollect(boolean collect) {
        isCollect = collect;
        // data binding property id of "collect"
        notifyPropertyChanged(4);
    }

    public void setControlPage(int controlPage) {
        this.controlPage = controlPage;
    }

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }

    public void setDeviceStyle(String deviceStyle) {
        this.deviceStyle = deviceStyle;
    }

    public void setEmailName(String emailName) {
        this.emailName = emailName;
    }

    public void setHues(String hues) {
        this.hues = hues;
    }

    public void setHues2(String hues2) {
        this.hues2 = hues2;
    }

    /**
     * Sets the ID field only; the ID is not bound and this setter sends no notification.
     */
    public void setID(int ID) {
        this.ID = ID;
    }

    /**
     * Notifies even when the value is unchanged, so bound views redraw on every call.
     */
    public void setLight(boolean light) {
        isLight = light;
        // data binding property id of "light"
        notifyPropertyChanged(13);
    }

    public void setLightType(int lightType) {
        this.lightType = lightType;
    }

    public void setMainTabType(int mainTabType) {
        MainTabType = mainTabType;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setSaturation(String saturation) {
        this.saturation = saturation;
    }

    public void setSaturation2(String saturation2) {
        this.saturation2 = saturation2;
    }

    public void setScence(String scence) {
        this.scence = scence;
    }

    public void setScence2(String scence2) {
        this.scence2 = scence2;
    }

    public void setSet_BRR(String set_BRR) {
        this.set_BRR = set_BRR;
    }

    public void setSet_BRR2(String set_BRR2) {
        this.set_BRR2 = set_BRR2;
    }

    public void setSet_CCT(String set_CCT) {
        this.set_CCT = set_CCT;
    }

    public void setSet_CCT2(String set_CCT2) {
        this.set_CCT2 = set_CCT2;
    }

    /**
     * Strips the prefix the same way the constructor does, so a nickname stored through either
     * path never contains it. A null argument throws NullPointerException before the field or any
     * listener is touched.
     */
    public void setSet_deviceNickName(String set_deviceNickName) {
        this.set_deviceNickName = set_deviceNickName.replace("SOLDAFEN-", "");
        // data binding property id of "set_deviceNickName"
        notifyPropertyChanged(20);
    }

    /**
     * Unlike the nickname setter, this accepts null and stores it as given before notifying.
     */
    public void setSet_name(String set_name) {
        this.set_name = set_name;
        // data binding property id of "set_name"
        notifyPropertyChanged(21);
    }

    @Override
    public String toString() {
        // Prints every field, emailName included, so logging this object writes out the account
        // name.
        return "NewrBleDevice{" +
                "ID=" + ID +
                ", emailName='" + emailName + '\'' +
                ", set_deviceNickName='" + set_deviceNickName + '\'' +
                ", deviceCode='" + deviceCode + '\'' +
                ", set_BRR='" + set_BRR + '\'' +
                ", set_CCT='" + set_CCT + '\'' +
                ", set_BRR2='" + set_BRR2 + '\'' +
                ", set_CCT2='" + set_CCT2 + '\'' +
                ", deviceStyle='" + deviceStyle + '\'' +
                ", lightType=" + lightType +
                ", MainTabType=" + MainTabType +
                ", hues='" + hues + '\'' +
                ", hues2='" + hues2 + '\'' +
                ", saturation='" + saturation + '\'' +
                ", saturation2='" + saturation2 + '\'' +
                ", scence='" + scence + '\'' +
                ", scence2='" + scence2 + '\'' +
                ", set_name='" + set_name + '\'' +
                ", isCollect=" + isCollect +
                ", isLight=" + isLight +
                ", controlPage=" + controlPage +
                ", pageNum=" + pageNum +
                '}';
    }

    /**
     * Leaves the nickname null, whereas the two-argument constructor requires a non-null one.
     */
    public NewrBleDevice() {
    }
}
