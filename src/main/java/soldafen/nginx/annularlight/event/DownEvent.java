package soldafen.nginx.annularlight.event;

/**
 * describe：选择了不可选的设备（A device that can't be chosen was tapped; the hint shows.）
 */
public class DownEvent {
    /**
     * Carries no data; the event type alone is the signal.
     */
    public DownEvent() {
    }
}
