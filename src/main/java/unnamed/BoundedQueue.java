/*
 * A BoundedQueueBase preset with the argument 10, adding nothing of its own.
 */
package unnamed;

public final class BoundedQueue extends BoundedQueueBase {
    public BoundedQueue() {
        super(10);
    }
}
