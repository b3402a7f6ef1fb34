/*
 * Completion handler that wraps each task in a CompletionRunnable and posts it to the supplied
 * executor. The static accessors let that runnable reach the listener and the source. Cancelling
 * is unsupported.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

final class TaskCompletionDispatcher implements TaskCompletionHandler {
    private final Executor executor;
    private final CompletionListener listener;
    private final TaskSource source;

    public TaskCompletionDispatcher(@NonNull Executor executor, @NonNull CompletionListener listener,
                                                                 @NonNull TaskSource source) {
        this.executor = executor;
        this.listener = listener;
        this.source = source;
    }

    static CompletionListener getListener(TaskCompletionDispatcher dispatcher) {
        return dispatcher.listener;
    }

    static TaskSource getSource(TaskCompletionDispatcher dispatcher) {
        return dispatcher.source;
    }

    @Override
    public final void cancel() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void enqueue(@NonNull CancellableTask task) {
        // The runnable, and everything it calls, runs on the executor's thread rather than the
        // caller's.
        CompletionRunnable runnable = new CompletionRunnable(this, task);
        this.executor.execute(runnable);
    }
}
