/*
 * Runs the dispatcher's continuation on a task and reports the outcome to the dispatcher's source:
 * zzc on cancellation, zza on failure, or zzb with the continuation's result.
 */
package unnamed;

import com.google.android.gms.tasks.RuntimeExecutionException;

final class CompletionRunnable implements Runnable {
    final TaskCompletionDispatcher dispatcher;
    final CancellableTask task;

    CompletionRunnable(TaskCompletionDispatcher dispatcher, CancellableTask task) {
        this.dispatcher = dispatcher;
        this.task = task;
    }

    @Override
    public final void run() {
        // Cancellation is checked first, so the continuation never runs for a canceled task.
        if (this.task.isCanceled()) {
            TaskCompletionDispatcher.getSource(this.dispatcher).zzc();
            return;
        }
        Object result;
        try {
            result = TaskCompletionDispatcher.getListener(this.dispatcher).then(this.task);
        } catch (RuntimeExecutionException e) {
            // A RuntimeExecutionException is unwrapped to its cause when that cause is an
            // Exception; otherwise the wrapper itself is reported.
            if (e.getCause() instanceof Exception) {
                TaskCompletionDispatcher.getSource(this.dispatcher).zza((Exception) e.getCause());
            } else {
                TaskCompletionDispatcher.getSource(this.dispatcher).zza(e);
            }
            return;
        } catch (Exception e2) {
            TaskCompletionDispatcher.getSource(this.dispatcher).zza(e2);
            return;
        }
        TaskCompletionDispatcher.getSource(this.dispatcher).zzb(result);
    }
}
