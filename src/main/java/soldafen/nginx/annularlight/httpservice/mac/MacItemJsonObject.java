/*
 * Holds one device entry, a deviceCode and deviceModel pair that Gson maps to and from JSON under
 * exactly those keys. Both fields stay null until they are set or read from JSON.
 */
package soldafen.nginx.annularlight.httpservice.mac;

import com.google.gson.annotations.SerializedName;

public class MacItemJsonObject {

    @SerializedName("deviceCode")
    private String deviceCode;
    @SerializedName("deviceModel")
    private String deviceModel;

    public String getDeviceCode() {
        return deviceCode;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    @Override
    public String toString() {
        return "MacItemJsonObject{" +
                "deviceCode='" + deviceCode + '\'' +
                ", deviceModel='" + deviceModel + '\'' +
                '}';
    }
}
