package unnamed;

import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * 记录设备上次停留的页面. One row per device MAC: the page the ER screen last showed and whether
 * the track adjustment was finished.
 */
public class PageStatus extends BaseModel {

    private int id;
    private String deviceMac;
    private int lastPageNumber;
    private boolean adjustFinish;

    public PageStatus() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDeviceMac() {
        return deviceMac;
    }

    public void setDeviceMac(String deviceMac) {
        this.deviceMac = deviceMac;
    }

    public int getLastPageNumber() {
        return lastPageNumber;
    }

    public void setLastPageNumber(int lastPageNumber) {
        this.lastPageNumber = lastPageNumber;
    }

    public boolean isAdjustFinish() {
        return adjustFinish;
    }

    public void setAdjustFinish(boolean adjustFinish) {
        this.adjustFinish = adjustFinish;
    }
}
