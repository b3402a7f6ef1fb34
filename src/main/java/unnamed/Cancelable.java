/*
 * Contract for anything that can be stopped through one cancel() call.
 */
package unnamed;

public interface Cancelable {
    void cancel();
}
