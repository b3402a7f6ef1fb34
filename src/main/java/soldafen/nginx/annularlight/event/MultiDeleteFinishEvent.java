/*
 * A field-free marker; its type alone is the message it carries.
 */
package soldafen.nginx.annularlight.event;

/**
 * describe：多选删除完毕
 */

public class MultiDeleteFinishEvent {
    public MultiDeleteFinishEvent() {
    }
}
