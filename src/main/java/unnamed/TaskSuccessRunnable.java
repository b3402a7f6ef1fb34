/*
 * Delivers a finished task to the owner's completion listener, if one is set, while holding the
 * owner's lock.
 */
package unnamed;

final class TaskSuccessRunnable implements Runnable {
    final TaskCompletionListener3 owner;
    final CancellableTask result;

    TaskSuccessRunnable(TaskCompletionListener3 owner,
                                                   CancellableTask result) {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public final void run() {
        // Holding the lock across both the null check and the call keeps code that uses the same
        // lock from clearing the listener between them.
        synchronized (TaskCompletionListener3.getLock(this.owner)) {
            TaskCompletionListener3 owner = this.owner;
            if (TaskCompletionListener3.getListener(owner) != null) {
                TaskCompletionListener3.getListener(owner).onComplete(result);
            }
        }
    }
}
