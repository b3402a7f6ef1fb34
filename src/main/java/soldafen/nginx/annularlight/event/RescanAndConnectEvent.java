package soldafen.nginx.annularlight.event;

/**
 * describe：重新扫描并连接设备（rescan, then connect the device with this MAC）
 */
public class RescanAndConnectEvent {
    private final String mac;

    public RescanAndConnectEvent(String mac) {
        this.mac = mac;
    }

    public String getMac() {
        return mac;
    }
}
