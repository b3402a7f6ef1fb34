/*
 * Delivers a finished task's result to its owner's success listener, checking for and calling the
 * listener while holding the owner's lock. Without a listener the result is dropped.
 */
package unnamed;

final class ResultDispatcher implements Runnable {
    final SuccessTask owner;
    final CancellableTask task;

    ResultDispatcher(SuccessTask owner, CancellableTask task) {
        this.owner = owner;
        this.task = task;
    }

    @Override
    public final void run() {
        synchronized (SuccessTask.getLock(owner)) {
            if (SuccessTask.getListener(owner) != null)
                SuccessTask.getListener(owner).onSuccess(task.getResult());
        }
    }
}
