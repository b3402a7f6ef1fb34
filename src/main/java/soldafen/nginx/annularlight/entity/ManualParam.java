/*
 * Records manual-mode parameters for one device: a speed, ramp, left and running flags, an int row
 * id and a deviceMac key. It extends DBFlow's BaseModel and is mapped by ManualParam_Table. Both
 * equals and hashCode use only deviceMac, so hash-based collections keep one entry per MAC.
 */
package soldafen.nginx.annularlight.entity;

import androidx.annotation.NonNull;

import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.Objects;

/********************************************
 * 类属性：记录手动模式的参数
 ********************************************/

public class ManualParam extends BaseModel {

    /**
     * Stays 0 unless setId or the table adapter sets it; ManualParam_Table.exists treats 0 as a
     * row that is not stored.
     */
    private int id;

    private int speed;

    private boolean isRampMode;

    private boolean isLeft;

    private String deviceMac;

    private boolean isRunning;



    /**
     * Equality uses only deviceMac, so rows with different ids but the same MAC compare equal. A
     * null deviceMac equals only another null deviceMac.
     */
    @Override
    public boolean equals(Object obj) {
        if(this == obj){
            return true;
        }

        if(!(obj instanceof ManualParam)){
            return false;
        }

        return Objects.equals(getDeviceMac(), ((ManualParam) obj).getDeviceMac());
    }

    public String getDeviceMac() {
        return deviceMac;
    }

    public int getId() {
        return id;
    }

    public int getSpeed() {
        return speed;
    }

    /**
     * Matches equals by hashing deviceMac alone, and a null MAC hashes to 0. Changing deviceMac
     * while the object is a HashSet element or HashMap key leaves it in the wrong bucket.
     */
    @Override
    public int hashCode() {
        return Objects.hashCode(getDeviceMac());
    }

    public boolean isLeft() {
        return isLeft;
    }

    public boolean isRampMode() {
        return isRampMode;
    }

    public boolean isRunning() {
        return isRunning;
    }

    public void setDeviceMac(String deviceMac) {
        this.deviceMac = deviceMac;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLeft(boolean left) {
        isLeft = left;
    }

    public void setRampMode(boolean rampMode) {
        isRampMode = rampMode;
    }

    public void setRunning(boolean running) {
        isRunning = running;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    @NonNull
    @Override
    public String toString() {
        return "ManualParam{" +
                "id=" + id +
                ", speed=" + speed +
                ", isRampMode=" + isRampMode +
                ", isLeft=" + isLeft +
                ", deviceMac='" + deviceMac + '\'' +
                ", isRunning=" + isRunning +
                '}';
    }

    /**
     * Leaves id at 0 and deviceMac null, so deviceMac must be set before equality or lookups by
     * device give meaningful results.
     */
    public ManualParam(int speed, boolean isRampMode, boolean isLeft, boolean isRunning) {
        this.speed = speed;
        this.isRampMode = isRampMode;
        this.isLeft = isLeft;
        this.isRunning = isRunning;
    }

    public ManualParam() {
    }
}
