package unnamed;

import android.view.View;
import android.widget.RadioGroup;

/**
 * Reaches the buttons of a RadioGroup by position and locks or unlocks them all at once.
 */
public final class RadioGroupUtils {

    private RadioGroupUtils() {
    }

    /** The child at index, in layout order. */
    public static View get(RadioGroup group, int index) {
        return group.getChildAt(index);
    }

    public static void enableRadioGroup(RadioGroup group) {
        setEnabled(group, true);
    }

    public static void disableRadioGroup(RadioGroup group) {
        setEnabled(group, false);
    }

    private static void setEnabled(RadioGroup group, boolean enabled) {
        for (int i = 0; i < group.getChildCount(); i++) {
            group.getChildAt(i).setEnabled(enabled);
        }
    }
}
