/*
 * A field-free message object; receiving it is the whole signal.
 */
package soldafen.nginx.annularlight.event;

/**
 * describe：关闭choice模式
 */

public class CloseChoiceModeEvent {

    public CloseChoiceModeEvent() {
    }
}
