package unnamed;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

import javax.annotation.Nullable;

/**
 * Hands each successful task to a TaskSuccessRunnable on the given executor while a listener is
 * set. After clear(), completions are dropped.
 */
final class TaskCompletionListener3 implements TaskCompletionHandler {
  private final Executor executor;
  
  @Nullable
  private OnSuccessListener listener;

  private final Object lock = new Object();
  
  public TaskCompletionListener3(@NonNull Executor executor, @NonNull OnSuccessListener listener) {
    this.executor = executor;
    this.listener = listener;
  }

  static OnSuccessListener getListener(TaskCompletionListener3 taskListener) {
    return taskListener.listener;
  }

  static Object getLock(TaskCompletionListener3 taskListener) {
    return taskListener.lock;
  }

  @Override
  public final void clear() { synchronized (lock) {
    this.listener = null;
    } }

  @Override
  public final void onComplete(@NonNull CancellableTask task) {
    // Failed and cancelled tasks never reach the success listener.
    if (!task.isSuccessful()) {
      return;
    }
    // The lock covers only the null check. It is released before the executor is called, so the
    // runnable never runs while it is held.
    synchronized (lock) {
      if (listener == null) {
        return;
      }
    }
    CancellableTask cancellableTask = task;
    executor.execute(new TaskSuccessRunnable(this, cancellableTask));
  }
}
