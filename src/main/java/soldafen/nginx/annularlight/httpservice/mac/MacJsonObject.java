/*
 * Wraps device entries under the JSON key deviceList; Gson writes one entry as
 * {"deviceList":[{"deviceCode":"A1","deviceModel":"M"}]}.
 */
package soldafen.nginx.annularlight.httpservice.mac;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class MacJsonObject {

    @SerializedName("deviceList")
    private List<MacItemJsonObject> deviceList;

    /**
     * The list starts empty rather than null, so entries can be added right after construction.
     */
    public MacJsonObject() {
        deviceList = new ArrayList<> ( );
    }

    public List<MacItemJsonObject> getDeviceList() {
        return deviceList;
    }

    public void setDeviceList(List<MacItemJsonObject> deviceList) {
        this.deviceList = deviceList;
    }

    @Override
    public String toString() {
        return "MacJsonObject{" +
                "deviceList=" + deviceList +
                '}';
    }
}
