/*
 * Runs a success continuation on a finished task's result and passes the outcome to the owning
 * listener. Exceptions become onFailure or onCanceled on the owner. When the continuation returns
 * a task, the owner is attached to it as success, failure and cancel listener, so the chain
 * carries on from that task.
 */
package unnamed;

import com.google.android.gms.tasks.RuntimeExecutionException;

import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

final class ContinuationRunnable implements Runnable {
    final SuccessContinuationListener owner;
    final CancellableTask task;

    ContinuationRunnable(SuccessContinuationListener owner, CancellableTask task) {
        this.owner = owner;
        this.task = task;
    }

    @Override
    public final void run() {
        CancellableTask then;
        try {
            // Both getResult and then sit inside the try, so a throw from either one is routed
            // through the catches below.
            then = SuccessContinuationListener.getContinuation(owner).then(task.getResult());
        } catch (RuntimeExecutionException e) {
            // Unwraps the cause when it is an Exception, so the owner sees the underlying error
            // rather than the wrapper.
            if (e.getCause() instanceof Exception) {
                owner.onFailure((Exception) e.getCause());
            } else {
                owner.onFailure(e);
            }
            return;
        } catch (CancellationException e) {
            owner.onCanceled();
            return;
        } catch (Exception e) {
            owner.onFailure(e);
            return;
        }
        // A null continuation has nothing to attach listeners to, so it is reported to the owner
        // as a failure.
        if (then == null) {
            owner.onFailure(new NullPointerException("Continuation returned null"));
            return;
        }
        SuccessContinuationListener continuationListener = owner;
        Executor executor = CallbackExecutors.DEFAULT;
        then.addOnSuccessListener(executor, continuationListener);
        then.addOnFailureListener(executor, owner);
        then.addOnCanceledListener(executor, owner);
    }
}
