/*
 * Immutable pair bundling an EventBus value with an untyped payload object.
 */
package unnamed;

public final class ActionPair {

    public final EventBus type;
    public final Object data;

    public ActionPair(EventBus type, Object data) {
        this.type = type;
        this.data = data;
    }
}
