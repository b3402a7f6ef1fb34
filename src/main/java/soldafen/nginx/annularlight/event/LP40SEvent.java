package soldafen.nginx.annularlight.event;

/**
 * describe：LP40S 的蓝牙通知数据（a notification frame from an LP40S light）
 */
public class LP40SEvent {
    private final byte[] data;

    public LP40SEvent(byte[] data) {
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }
}
