/*
 * Single-method callback for reporting a cancellation, carrying no data.
 */
package unnamed;

public interface CancelListener {
    public abstract void onCanceled();
}
