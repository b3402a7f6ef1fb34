/*
 * Pairs a target with a SubscriberMethod as a hashable key, equal when the target is the same
 * instance and the observers are equal.
 */
package unnamed;

final class TargetKey {
    final Object target;
    final SubscriberMethod observer;

    /**
     * Volatile so a change made on one thread is seen by others.
     */
    volatile boolean active;

    TargetKey(Object target, SubscriberMethod observer) {
        this.target = target;
        this.observer = observer;
        active = true;
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof TargetKey) {
            TargetKey otherKey = (TargetKey) other;
            return target == otherKey.target && observer.equals(otherKey.observer);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return target.hashCode() + observer.methodString.hashCode();
    }
}
