/*
 * Drawable state holding two configuration masks, copied from another state or left at zero when
 * copyFrom is null. newDrawable builds a StatefulDrawable on this state, and
 * getChangingConfigurations reports changingConfigurations alone, without extraConfigs.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

final class CopyableConstantState extends Drawable.ConstantState {

    int changingConfigurations;

    int extraConfigs;

    CopyableConstantState(@Nullable CopyableConstantState copyFrom) {
        if (copyFrom != null) {
            changingConfigurations = copyFrom.changingConfigurations;
            extraConfigs = copyFrom.extraConfigs;
        }
    }

    @Override
    public final int getChangingConfigurations() {
        return changingConfigurations;
    }

    @Override
    public final Drawable newDrawable() {
        return new StatefulDrawable(this);
    }
}
