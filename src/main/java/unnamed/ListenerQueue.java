/*
 * Holds completion handlers and runs them against a finished task. Handlers are appended under a
 * lock to a queue that is created on the first add. notifyListeners then polls them one by one and
 * removes each before calling it, so every add yields at most one call.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.ArrayDeque;
import java.util.Queue;

final class ListenerQueue {
    private Queue queue;
    private boolean draining;
    private final Object lock = new Object();

    public final void addListener(@NonNull TaskCompletionHandler taskCompletionHandler) {
        synchronized (this.lock) {
            if (this.queue == null) {
                this.queue = new ArrayDeque();
            }
            this.queue.add(taskCompletionHandler);
        }
    }

    public final void notifyListeners(@NonNull CancellableTask task) {
        synchronized (this.lock) {
            // Returns when nothing has been queued yet or a drain is already running. That running
            // drain keeps polling, so handlers added meanwhile still run.
            if (this.queue == null || this.draining) {
                return;
            }
            this.draining = true;
        }
        while (true) {
            TaskCompletionHandler taskCompletionHandler;
            synchronized (this.lock) {
                taskCompletionHandler = (TaskCompletionHandler) this.queue.poll();
                if (taskCompletionHandler == null) {
                    this.draining = false;
                    return;
                }
            }
            // handlers are called outside the lock
            taskCompletionHandler.onComplete(task);
        }
    }
}
