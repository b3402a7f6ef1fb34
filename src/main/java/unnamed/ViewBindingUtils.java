/*
 * Helpers for data binding code: a main-thread guard, a lifecycle owner lookup for a view, and an
 * exception for a variable that could not be bound in a layout.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.MainThread;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

class ViewBindingUtils {
    static void checkMainThread() {
        // Compares threads directly, so it passes only on the main looper's thread. The message
        // mentions ObservableList whatever the caller is.
        if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
            throw new IllegalStateException("You must only modify the ObservableList on the main thread.");
        }
    }

    @MainThread
    @Nullable
    static LifecycleOwner findLifecycleOwner(View view) {
        // The binding's own lifecycle owner wins. If the view has no binding or the binding has no
        // owner, the view's context is used when it is a LifecycleOwner, otherwise null is
        // returned.
        LifecycleOwner lifecycleOwner = null;

        ViewDataBinding binding = DataBindingUtil.findBinding(view);
        if (binding != null) {
            lifecycleOwner = binding.getLifecycleOwner();
        }

        final Context context = view.getContext();
        if (lifecycleOwner == null && context instanceof LifecycleOwner) {
            lifecycleOwner = ((LifecycleOwner) context);
        }

        return lifecycleOwner;
    }

    /**
     * Always throws. The message names the layout by its resource name and the variable by its BR
     * name.
     */
    static void throwMissingBinding(ViewDataBinding binding, int variableId, @LayoutRes int layoutRes) {
        String layoutName = binding
                .getRoot()
                .getContext()
                .getResources()
                .getResourceName(layoutRes);
        String variableString = DataBindingUtil.convertBrIdToString(variableId);

        throw new IllegalStateException(
                "Could not bind variable '"
                        + variableString
                        + "' in layout '"
                        + layoutName
                        + "'"
        );
    }
}
