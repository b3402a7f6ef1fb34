/*
 * Holds four ColorInt values for one accent color scheme: the accent, its container color, and the
 * color drawn on top of each. The values are set once in the package-private constructor and read
 * through getters.
 */
package unnamed;

import androidx.annotation.ColorInt;

public final class ColorScheme {
    private final int accent;
    private final int accentContainer;
    private final int onAccent;
    private final int onAccentContainer;

    /**
     * The parameters come in the order accent, onAccent, accentContainer, onAccentContainer, which
     * differs from the field order, so callers must pass the on-colors second and fourth.
     */
    ColorScheme(@ColorInt int accent, @ColorInt int onAccent,
                @ColorInt int accentContainer, @ColorInt int onAccentContainer) {
        this.accent = accent;
        this.onAccent = onAccent;
        this.accentContainer = accentContainer;
        this.onAccentContainer = onAccentContainer;
    }

    @ColorInt
    public int getAccent() {
        return this.accent;
    }

    @ColorInt
    public int getAccentContainer() {
        return this.accentContainer;
    }

    @ColorInt
    public int getOnAccent() {
        return this.onAccent;
    }

    @ColorInt
    public int getOnAccentContainer() {
        return this.onAccentContainer;
    }
}
