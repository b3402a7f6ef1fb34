package unnamed;

import android.view.View;

import androidx.core.view.WindowInsetsCompat;

/**
 * Listener that receives the window insets of a view.
 */
public interface WindowInsetsListener {
    /**
     * The returned insets are what the caller passes on from this view.
     */
    WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets);
}
