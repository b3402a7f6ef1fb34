package unnamed;

import androidx.annotation.NonNull;

/**
 * Token that indicates whether an operation has been asked to cancel.
 */
public abstract class CancellationToken {
    public abstract boolean isCancellationRequested();

    /**
     * Registers a listener. The returned token is never null.
     */
    @NonNull
    public abstract CancellationToken onCanceledRequested(@NonNull CancelListener cancelListener);
}
