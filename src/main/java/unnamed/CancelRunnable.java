/*
 * Runnable that, while holding the listener holder's lock, calls onCanceled on its current
 * listener if one is set.
 */
package unnamed;

final class CancelRunnable implements Runnable {
    final CanceledTaskListener completionListener;

    CancelRunnable(CanceledTaskListener canceledTaskListener) {
        this.completionListener = canceledTaskListener;
    }

    @Override
    public final void run() {
        // The lock covers both the null check and the call, so both read the listener while it is
        // held.
        synchronized (CanceledTaskListener.getLock(this.completionListener)) {
            if (CanceledTaskListener.getListener(this.completionListener) != null) {
                CanceledTaskListener.getListener(this.completionListener).onCanceled();
            }
        }
    }
}
