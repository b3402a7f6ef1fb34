package soldafen.nginx.annularlight.event;

/**
 * describe：节点切换完毕（The light's node switch is over; the node dialog closes.）
 */
public class NodeChangeFinishEvent {
    /**
     * Carries no data; the event type alone is the signal.
     */
    public NodeChangeFinishEvent() {
    }
}
