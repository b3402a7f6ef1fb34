/*
 * Holds the settings of one real-time run: speed, a realtime value, looping, ramp, direction,
 * started state, automatic A–B mode and an optional A/B point pair. It also carries a name, a
 * device MAC, a creation timestamp, a page-status flag and track settings. It extends the DBFlow
 * BaseModel and so inherits that library's model methods. toJson turns the flags into the 0/1
 * integer codes of RealtimeJson, and equality depends on the name alone.
 */
package soldafen.nginx.annularlight.entity;

import androidx.annotation.NonNull;

import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.Objects;

import soldafen.nginx.annularlight.entity.datasync.RealtimeJson;

public class RealtimeParam extends BaseModel {
    private int id;
    private String name;
    private int speed;
    private boolean autoReturn;
    private boolean isRamp;
    private boolean isBtoA;
    private boolean isStarted;
    private boolean isAutoAB;
    private int realtime;
    private ABParam abParam;
    private String deviceMac;
    private boolean isPageStatus;
    private long createTimestamp;
    /**
     * New instances start with isEightyCentimeters true and trackTagCode taken from
     * ERTrack.LENGTH_80. Each has its own setter, and nothing here keeps the two in step.
     */
    private boolean isEightyCentimeters = true;
    private int trackTagCode = ERTrack.LENGTH_80.getTagCode();

    public RealtimeParam() {
    }

    /**
     * Sets only the run settings, and the startAB argument goes into isAutoAB. id, name, abParam,
     * deviceMac, createTimestamp and isPageStatus keep their defaults (0, null or false), and the
     * two track fields keep their initializers.
     */
    public RealtimeParam(int speed, boolean autoReturn, boolean isRamp, boolean isBtoA, boolean isStarted, boolean startAB, int realtime) {
        this.speed = speed;
        this.autoReturn = autoReturn;
        this.isRamp = isRamp;
        this.isBtoA = isBtoA;
        this.isStarted = isStarted;
        this.isAutoAB = startAB;
        this.realtime = realtime;
    }

    public ABParam getAbParam() {
        return abParam;
    }

    public long getCreateTimestamp() {
        return createTimestamp;
    }

    public String getDeviceMac() {
        return deviceMac;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getRealtime() {
        return realtime;
    }

    public int getSpeed() {
        return speed;
    }

    public int getTrackTagCode() {
        return trackTagCode;
    }

    public boolean isAutoAB() {
        return isAutoAB;
    }

    public boolean isAutoReturn() {
        return autoReturn;
    }

    public boolean isBtoA() {
        return isBtoA;
    }

    public boolean isEightyCentimeters() {
        return isEightyCentimeters;
    }

    public boolean isPageStatus() {
        return isPageStatus;
    }

    public boolean isRamp() {
        return isRamp;
    }

    public boolean isStarted() {
        return isStarted;
    }

    public void setAbParam(ABParam abParam) {
        this.abParam = abParam;
    }

    public void setAutoAB(boolean autoAB) {
        isAutoAB = autoAB;
    }

    public void setAutoReturn(boolean autoReturn) {
        this.autoReturn = autoReturn;
    }

    public void setBtoA(boolean btoA) {
        isBtoA = btoA;
    }

    public void setCreateTimestamp(long createTimestamp) {
        this.createTimestamp = createTimestamp;
    }

    public void setDeviceMac(String deviceMac) {
        this.deviceMac = deviceMac;
    }

    public void setEightyCentimeters(boolean eightyCentimeters) {
        isEightyCentimeters = eightyCentimeters;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPageStatus(boolean pageStatus) {
        isPageStatus = pageStatus;
    }

    public void setRamp(boolean ramp) {
        isRamp = ramp;
    }

    public void setRealtime(int realtime) {
        this.realtime = realtime;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public void setStarted(boolean started) {
        isStarted = started;
    }

    public void setTrackTagCode(int trackTagCode) {
        this.trackTagCode = trackTagCode;
    }

    /**
     * Builds a new RealtimeJson on every call, so changing the returned object does not touch this
     * param. The realtime field is sent as signWayTime.
     */
    public RealtimeJson toJson() {
        RealtimeJson json = new RealtimeJson();
        json.setSpeed(speed);
        json.setSignWayTime(realtime);
        json.setBLoop(isAutoReturn() ? 1 : 0);
        // Two mappings run opposite to the rest: ramp on gives runCurve 0, and autoAB true gives
        // abMode 0. For example, isRamp=true, isAutoAB=false and isStarted=true produce runCurve
        // 0, abMode 1 and runState 1.
        json.setRunCurve(isRamp() ? 0 : 1);
        json.setAbDiretion(isBtoA() ? 1 : 0);
        json.setRunState(isStarted() ? 1 : 0);
        json.setAbMode(isAutoAB() ? 0 : 1);
        // With no ABParam, both points are sent as 0 and abParam is never dereferenced.
        if (abParam != null) {
            json.setAValue(abParam.getPointA());
            json.setBValue(abParam.getPointB());
        } else {
            json.setAValue(0);
            json.setBValue(0);
        }
        return json;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof RealtimeParam)) return false;
        RealtimeParam param = (RealtimeParam) o;
        // Only the name decides equality. Two params with the same name but different speeds or
        // devices are equal, and so are two params whose names are both null.
        return Objects.equals(getName(), param.getName());
    }

    @Override
    public int hashCode() {
        // Hashes only the name, to match equals. Renaming a param while it sits in a HashSet or
        // HashMap key leaves it in the wrong bucket, and lookups then fail.
        return Objects.hash(getName());
    }

    @Override
    @NonNull
    public String toString() {
        // Lists every field except trackTagCode.
        return "RealtimeParam{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", speed=" + speed +
                ", autoReturn=" + autoReturn +
                ", isRamp=" + isRamp +
                ", isBtoA=" + isBtoA +
                ", isStarted=" + isStarted +
                ", isAutoAB=" + isAutoAB +
                ", realtime=" + realtime +
                ", abParam=" + abParam +
                ", deviceMac='" + deviceMac + '\'' +
                ", isPageStatus=" + isPageStatus +
                ", createTimestamp=" + createTimestamp +
                ", isEightyCentimeters=" + isEightyCentimeters +
                '}';
    }
}
