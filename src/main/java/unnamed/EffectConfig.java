/*
 * Immutable holder of a key set and two ClassFactory values named for color and test-pane
 * visibility changes, all set once by the package-private constructor.
 */
package unnamed;

import java.util.Set;

public final class EffectConfig {
    private final Set keys;
    private final ClassFactory onColorChanged;
    private final ClassFactory onTestPaneVisibilityChanged;

    EffectConfig(boolean firstFlag, boolean secondFlag, boolean thirdFlag, boolean fourthFlag, boolean fifthFlag, Set keys, ClassFactory onColorChanged, ClassFactory onTestPaneVisibilityChanged) {
        this.keys = keys;
        this.onColorChanged = onColorChanged;
        this.onTestPaneVisibilityChanged = onTestPaneVisibilityChanged;
    }
}
