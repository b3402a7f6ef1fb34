/*
 * Holds one static method whose body does nothing when called.
 */
package unnamed;

public final class NoOpUtils2 {
    public static void doNothing() {
        // No-op.
    }
}
