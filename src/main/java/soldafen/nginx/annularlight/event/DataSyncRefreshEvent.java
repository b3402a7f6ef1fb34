/*
 * Has no state at all, so only the type itself carries meaning.
 */
package soldafen.nginx.annularlight.event;

/**
 * describe：数据同步事件
 */

public class DataSyncRefreshEvent {
    public DataSyncRefreshEvent() {
    }
}
