/*
 * Cancels pending task completion handlers when the host activity stops. getOrCreate finds or
 * creates the one instance registered on the activity's lifecycle fragment under a fixed key.
 * addListener stores each handler as a weak reference, and onStop cancels every handler still
 * alive and then empties the list.
 */
package unnamed;

import android.app.Activity;

import androidx.annotation.MainThread;

import com.google.android.gms.common.api.internal.LifecycleCallback;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

final class TaskOnStopCallback extends LifecycleCallback {
    private final List mListeners = new ArrayList();

    private TaskOnStopCallback(LifecycleFragment fragment) {
        super(fragment);
        // Registering under the same key that getOrCreate looks up lets later calls find this
        // instance instead of making another.
        this.mLifecycleFragment.addCallback("TaskOnStopCallback", this);
    }

    public static TaskOnStopCallback getOrCreate(Activity activity) {
        LifecycleFragment fragment = LifecycleCallback.getFragment(activity);
        TaskOnStopCallback taskOnStopCallback;
        // Locking the fragment keeps two concurrent callers from both missing the lookup and
        // creating two callbacks.
        synchronized (fragment) {
            taskOnStopCallback = fragment.getCallbackOrNull("TaskOnStopCallback", TaskOnStopCallback.class);
            if (taskOnStopCallback == null) {
                taskOnStopCallback = new TaskOnStopCallback(fragment);
            }
        }
        return taskOnStopCallback;
    }

    @Override
    @MainThread
    public final void onStop() {
        synchronized (this.mListeners) {
            // A handler already garbage-collected yields null and is skipped.
            for (WeakReference weakReference : (List<WeakReference>) this.mListeners) {
                TaskCompletionHandler taskCompletionHandler = (TaskCompletionHandler) weakReference.get();
                if (taskCompletionHandler != null) {
                    taskCompletionHandler.cancel();
                }
            }
            // Clearing ensures each added handler is cancelled at most once.
            this.mListeners.clear();
        }
    }

    public final void addListener(TaskCompletionHandler taskCompletionHandler) {
        synchronized (this.mListeners) {
            this.mListeners.add(new WeakReference(taskCompletionHandler));
        }
    }
}
