/*
 * Plain data holder that extends DBFlow's BaseModel and inherits its model operations. Every field
 * is exposed through a getter and setter that stores and returns the value unchanged, with no
 * validation and nulls allowed. Most light settings are kept as strings, several in pairs with a
 * "2" variant. toString joins all fields into one debug string.
 */
package unnamed;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class DataBaseDevice extends BaseModel {
    /**
     * Defaults to 0 until setId is called; nothing in this class assigns or checks it.
     */
    private int id;
    private String deviceNickName;
    /**
     * deviceCode, deviceNickName and name are held independently, and no relation between them is
     * enforced.
     */
    private String deviceCode;
    /**
     * Setting values are stored as text, so no numeric range is enforced here; callers must parse
     * and validate them when reading.
     */
    private String brr;
    private String cct;
    private String brr2;
    private String cct2;
    /**
     * Apart from id, lightType is the only int field, and it defaults to 0.
     */
    private int lightType;
    private String hues;
    private String hues2;
    private String saturation;
    private String saturation2;
    private String scence;
    private String scence2;
    private String name;
    private String deviceStyle;
    private String pagerType;

    /**
     * Accessor names use uppercase BRR and CCT while the fields are lowercase, so keep both
     * spellings when renaming.
     */
    public String getBRR() {
        return this.brr;
    }

    public String getBRR2() {
        return this.brr2;
    }

    public String getCCT() {
        return this.cct;
    }

    public String getCCT2() {
        return this.cct2;
    }

    public String getDeviceCode() {
        return this.deviceCode;
    }

    public String getDeviceNickName() {
        return this.deviceNickName;
    }

    public String getDeviceStyle() {
        return this.deviceStyle;
    }

    public String getHues() {
        return this.hues;
    }

    public String getHues2() {
        return this.hues2;
    }

    public int getId() {
        return this.id;
    }

    public int getLightType() {
        return this.lightType;
    }

    public String getName() {
        return this.name;
    }

    public String getPagerType() {
        return this.pagerType;
    }

    public String getSaturation() {
        return this.saturation;
    }

    public String getSaturation2() {
        return this.saturation2;
    }

    public String getScence() {
        return this.scence;
    }

    public String getScence2() {
        return this.scence2;
    }

    public void setBRR(String str) {
        this.brr = str;
    }

    public void setBRR2(String str) {
        this.brr2 = str;
    }

    public void setCCT(String str) {
        this.cct = str;
    }

    public void setCCT2(String str) {
        this.cct2 = str;
    }

    public void setDeviceCode(String str) {
        this.deviceCode = str;
    }

    public void setDeviceNickName(String str) {
        this.deviceNickName = str;
    }

    public void setDeviceStyle(String str) {
        this.deviceStyle = str;
    }

    public void setHues(String str) {
        this.hues = str;
    }

    public void setHues2(String str) {
        this.hues2 = str;
    }

    public void setId(int i) {
        this.id = i;
    }

    public void setLightType(int i) {
        this.lightType = i;
    }

    public void setName(String str) {
        this.name = str;
    }

    public void setPagerType(String str) {
        this.pagerType = str;
    }

    public void setSaturation(String str) {
        this.saturation = str;
    }

    public void setSaturation2(String str) {
        this.saturation2 = str;
    }

    public void setScence(String str) {
        this.scence = str;
    }

    public void setScence2(String str) {
        this.scence2 = str;
    }

    /**
     * Null strings print as 'null' inside the quotes, e.g. deviceCode='null', and int fields print
     * without quotes.
     */
    public String toString() {
        return "DataBaseDevice{id=" + this.id + ", deviceNickName='" + this.deviceNickName + "', deviceCode='" + this.deviceCode + "', BRR='" + this.brr + "', CCT='" + this.cct + "', BRR2='" + this.brr2 + "', CCT2='" + this.cct2 + "', lightType=" + this.lightType + ", hues='" + this.hues + "', hues2='" + this.hues2 + "', saturation='" + this.saturation + "', saturation2='" + this.saturation2 + "', scence='" + this.scence + "', scence2='" + this.scence2 + "', name='" + this.name + "', deviceStyle='" + this.deviceStyle + "', pagerType='" + this.pagerType + "'}";
    }
}
