/*
 * Forwards failed tasks to a result listener on a given executor until cleared. onComplete ignores
 * successful and canceled tasks and checks under the lock that the listener is still set. It then
 * schedules a DeliverTask on the executor outside the lock.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

import javax.annotation.Nullable;

final class TaskCompletionListener implements TaskCompletionHandler {
    private final Executor executor;
    @Nullable
    private ResultListener listener;
    private final Object lock = new Object();

    public TaskCompletionListener(@NonNull Executor executor, @NonNull ResultListener resultListener) {
        this.executor = executor;
        this.listener = resultListener;
    }

    /**
     * These static accessors let code outside the class read the listener and the lock that guards
     * it.
     */
    static ResultListener getListener(TaskCompletionListener listener) {
        return listener.listener;
    }

    static Object getLock(TaskCompletionListener listener) {
        return listener.lock;
    }

    @Override
    public final void clear() {
        synchronized (this.lock) {
            this.listener = null;
        }
    }

    @Override
    public final void onComplete(@NonNull CancellableTask task) {
        if (task.isSuccessful() || task.isCanceled()) {
            return;
        }
        synchronized (this.lock) {
            if (this.listener == null) {
                return;
            }
        }
        this.executor.execute(new DeliverTask(this, task));
    }
}
