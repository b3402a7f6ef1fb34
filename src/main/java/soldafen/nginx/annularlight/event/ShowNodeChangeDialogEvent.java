package soldafen.nginx.annularlight.event;

/**
 * describe：显示节点切换弹窗（A node switch has begun; the waiting dialog shows.）
 */
public class ShowNodeChangeDialogEvent {
    /**
     * Carries no data; the event type alone is the signal.
     */
    public ShowNodeChangeDialogEvent() {
    }
}
