/*
 * Holds no fields, so receiving one is the entire signal.
 */
package soldafen.nginx.annularlight.event;

/**
 * describe：分组下设备调整通道完毕
 */

public class GroupChannelFinishEvent {
    public GroupChannelFinishEvent() {
    }
}
