package soldafen.nginx.annularlight.event;

/**
 * describe：群组状态刷新（The group list is refreshed.）
 */
public class GroupStateReflushEvent {
    /**
     * Carries no data; the event type alone is the signal.
     */
    public GroupStateReflushEvent() {
    }
}
