package soldafen.nginx.annularlight.event;

/**
 * describe：关闭主页（The home page closes, e.g. on logout.）
 */
public class FinishFusionMainEvent {
    /**
     * Carries no data; the event type alone is the signal.
     */
    public FinishFusionMainEvent() {
    }
}
