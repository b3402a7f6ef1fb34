/*
 * Static helper that returns a new, empty platform WindowInsets.Builder.
 */
package unnamed;

import android.view.WindowInsets;

public final class WindowInsetsBuilders {

    public static WindowInsets.Builder newBuilder() {
        return new WindowInsets.Builder();
    }
}
