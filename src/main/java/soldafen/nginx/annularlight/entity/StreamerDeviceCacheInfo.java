package soldafen.nginx.annularlight.entity;

/**
 * What the streamer page remembers of a device: whether it supports streamer effects, and the
 * state of the query (0 not answered yet, 1 answered, 2 timed out). Kept as JSON in preferences.
 */
public class StreamerDeviceCacheInfo {
    private String name;
    private String mac;
    private int deviceType;
    private boolean support;
    private int timeOutState;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public boolean isSupport() {
        return support;
    }

    public void setSupport(boolean support) {
        this.support = support;
    }

    public int getTimeOutState() {
        return timeOutState;
    }

    public void setTimeOutState(int timeOutState) {
        this.timeOutState = timeOutState;
    }
}
