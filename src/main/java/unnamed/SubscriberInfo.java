/*
 * Reports a subscriber class, its subscriber methods, a parent SubscriberInfo and whether
 * superclasses are checked.
 */
package unnamed;

public interface SubscriberInfo {
    Class<?> getSubscriberClass();

    SubscriberMethod[] getSubscriberMethods();

    SubscriberInfo getSuperSubscriberInfo();

    boolean shouldCheckSuperclass();
}
