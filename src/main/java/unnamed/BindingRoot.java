package unnamed;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Lets callers reach a binding's top-level view, declared never null.
 */
public interface BindingRoot {

    /**
     * Returns the root View of this binding.
     */
    @NonNull
    View getRoot();
}
