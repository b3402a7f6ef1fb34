/*
 * Pairs a BleDevice with a boolean connection state in one mutable message.
 */
package soldafen.nginx.annularlight.event;

import soldafen.clj.fastble.data.BleDevice;

/**
 * describe：设备连接状态更新
 */

public class GroupStateUpdateEvent {
    /**
     * Stored by reference exactly as passed, so it may be null; the setters let a receiver change
     * either value after creation.
     */
    private BleDevice bleDevice;
    private boolean connectState;

    public GroupStateUpdateEvent(BleDevice bleDevice, boolean connectState) {
        this.bleDevice = bleDevice;
        this.connectState = connectState;
    }

    public BleDevice getBleDevice() {
        return bleDevice;
    }

    public boolean isConnectState() {
        return connectState;
    }

    public void setBleDevice(BleDevice bleDevice) {
        this.bleDevice = bleDevice;
    }

    public void setConnectState(boolean connectState) {
        this.connectState = connectState;
    }
}
