/*
 * Implements a cancellation token over a CompletionSource: cancel() completes it with a null
 * result, isCancellationRequested() reports whether it has completed, and each listener is
 * attached as a success listener that runs on the main-thread executor.
 */
package unnamed;

import androidx.annotation.NonNull;

final class CancelTokenImpl extends CancellationToken {
    private final CompletionSource completion;

    CancelTokenImpl() {
        this.completion = new CompletionSource<>();
    }

    @Override
    public final boolean isCancellationRequested() {
        return this.completion.isComplete();
    }

    @Override
    public final CancellationToken onCanceledRequested(@NonNull CancelListener listener) {
        CancelOnSuccessListener cancelOnSuccessListener = new CancelOnSuccessListener(this, listener);
        this.completion
                .addOnSuccessListener(TaskExecutors.MAIN_THREAD, cancelOnSuccessListener);
        return this;
    }

    public final void cancel() {
        this.completion.setResult(null);
    }
}
