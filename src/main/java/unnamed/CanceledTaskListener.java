/*
 * When a completed task reports cancellation and a listener is still set, queues a CancelRunnable
 * holding this object on the executor, while clear() nulls the listener under the same lock. The
 * static accessors expose the listener and lock to other classes in the package.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

import javax.annotation.Nullable;

final class CanceledTaskListener implements TaskCompletionHandler {
  private final Executor executor;
  
  @Nullable
  private OnCanceledListener listener;

  private final Object lock = new Object();
  
  public CanceledTaskListener(@NonNull Executor executor, @NonNull OnCanceledListener listener) {
    this.executor = executor;
    this.listener = listener;
  }

  static OnCanceledListener getListener(CanceledTaskListener taskListener) {
    return taskListener.listener;
  }

  static Object getLock(CanceledTaskListener taskListener) {
    return taskListener.lock;
  }

  @Override
  public final void clear() { synchronized (lock) {
    this.listener = null;
    } }

  @Override
  public final void onComplete(@NonNull CancellableTask task) {
    if (task.isCanceled()) {
      synchronized (lock) {
        // The listener is null after clear(), so nothing is queued.
        if (listener == null)
          return; 
      }
      executor.execute(new CancelRunnable(this));
    }
  }
}
