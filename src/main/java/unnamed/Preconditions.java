/*
 * Throws an IllegalArgumentException without a message on every call, whatever the argument.
 */
package unnamed;

public final class Preconditions {
    public static void throwIllegalArgument(Object obj) {
        throw new IllegalArgumentException();
    }
}
