/*
 * A DBFlow model (it extends BaseModel) that holds one time-lapse setup for a device: frame rate,
 * video length, shutter speed, shot interval, AB range and run flags. Getters and setters fill the
 * fields, and toJson converts them into the TimelapseJson sync payload, turning the booleans into
 * 0/1 codes. isEightyCentimeters is the one field whose initial value is not the type default.
 */
package soldafen.nginx.annularlight.entity;

import androidx.annotation.NonNull;

import com.raizlabs.android.dbflow.structure.BaseModel;

import soldafen.nginx.annularlight.entity.datasync.TimelapseJson;

/********************************************
 * 类属性：记录延时摄影模式的参数
 ********************************************/

public class TimelapseParam extends BaseModel {

    /**
     * fps holds the frame rate itself (30, 60 or 120), timeLength the video length and
     * singleFrameTime the seconds between two shots. isPageStatus marks the row that keeps the
     * page's last state rather than a saved favourite.
     */
    private int id;
    private String name;
    private int fps;
    private int timeLength;
    private int shutterSpeed;
    private int singleFrameTime;
    private boolean isStarted;
    private boolean isAutoAB;
    private boolean isBtoA;
    /**
     * May be null; toJson then sends both points as 0.
     */
    private ABParam abParam;
    private String deviceMac;
    private boolean isPageStatus;
    private long createTimestamp;
    /**
     * Starts true for a newly constructed object.
     */
    private boolean isEightyCentimeters = true;
    private int trackTagCode;

    /**
     * DBFlow builds rows through a public no-argument constructor.
     */
    public TimelapseParam() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getFps() {
        return fps;
    }

    public void setFps(int fps) {
        this.fps = fps;
    }

    public int getTimeLength() {
        return timeLength;
    }

    public void setTimeLength(int timeLength) {
        this.timeLength = timeLength;
    }

    public int getShutterSpeed() {
        return shutterSpeed;
    }

    public void setShutterSpeed(int shutterSpeed) {
        this.shutterSpeed = shutterSpeed;
    }

    public int getSingleFrameTime() {
        return singleFrameTime;
    }

    public void setSingleFrameTime(int singleFrameTime) {
        this.singleFrameTime = singleFrameTime;
    }

    public boolean isStarted() {
        return isStarted;
    }

    public void setStarted(boolean isStarted) {
        this.isStarted = isStarted;
    }

    public boolean isAutoAB() {
        return isAutoAB;
    }

    public void setAutoAB(boolean isAutoAB) {
        this.isAutoAB = isAutoAB;
    }

    public boolean isBtoA() {
        return isBtoA;
    }

    public void setBtoA(boolean isBtoA) {
        this.isBtoA = isBtoA;
    }

    public ABParam getAbParam() {
        return abParam;
    }

    public void setAbParam(ABParam abParam) {
        this.abParam = abParam;
    }

    public String getDeviceMac() {
        return deviceMac;
    }

    public void setDeviceMac(String deviceMac) {
        this.deviceMac = deviceMac;
    }

    public boolean isPageStatus() {
        return isPageStatus;
    }

    public void setPageStatus(boolean isPageStatus) {
        this.isPageStatus = isPageStatus;
    }

    public long getCreateTimestamp() {
        return createTimestamp;
    }

    public void setCreateTimestamp(long createTimestamp) {
        this.createTimestamp = createTimestamp;
    }

    public boolean isEightyCentimeters() {
        return isEightyCentimeters;
    }

    public void setEightyCentimeters(boolean isEightyCentimeters) {
        this.isEightyCentimeters = isEightyCentimeters;
    }

    public int getTrackTagCode() {
        return trackTagCode;
    }

    public void setTrackTagCode(int trackTagCode) {
        this.trackTagCode = trackTagCode;
    }

    /**
     * Builds the sync payload, the reverse of TimelapseJson.toParam: abMode 0 is auto AB, and
     * without an AB range both points are sent as 0.
     */
    public TimelapseJson toJson() {
        // A new payload is made on each call, and only the nine fields set below travel; id, name,
        // deviceMac, createTimestamp, isPageStatus, isEightyCentimeters and trackTagCode are left
        // out.
        TimelapseJson json = new TimelapseJson();
        // isBtoA true becomes abDiretion 1, and false becomes 0.
        json.setAbDiretion(isBtoA ? 1 : 0);
        json.setRunState(isStarted ? 1 : 0);
        // The mapping is inverted: isAutoAB true gives abMode 0, and manual (false) gives 1.
        json.setAbMode(isAutoAB ? 0 : 1);
        // Each point is guarded separately against a null abParam, so no range yields AValue 0 and
        // BValue 0.
        json.setAValue(abParam != null ? abParam.getPointA() : 0);
        json.setBValue(abParam != null ? abParam.getPointB() : 0);
        // The names differ between model and payload: timeLength is sent as videoTime, and
        // singleFrameTime as frameTime.
        json.setVideoTime(timeLength);
        json.setShutterSpeed(shutterSpeed);
        json.setFrameTime(singleFrameTime);
        // Sends the frame rate value itself, such as 60, not a position in a list.
        json.setFps(fps);
        return json;
    }

    @NonNull
    @Override
    public String toString() {
        // Prints id through deviceMac and leaves out isPageStatus, createTimestamp,
        // isEightyCentimeters and trackTagCode; abParam appears through its own toString, or as
        // "null" when absent.
        return "TimelapseParam{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", fps=" + fps +
                ", timeLength=" + timeLength +
                ", shutterSpeed=" + shutterSpeed +
                ", singleFrameTime=" + singleFrameTime +
                ", isStarted=" + isStarted +
                ", isAutoAB=" + isAutoAB +
                ", isBtoA=" + isBtoA +
                ", abParam=" + abParam +
                ", deviceMac='" + deviceMac + '\'' +
                '}';
    }
}
