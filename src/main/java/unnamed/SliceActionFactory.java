package unnamed;

import android.app.slice.Slice;
import android.service.credentials.Action;

/**
 * Factory for creating credential Actions from Slices
 *
 */
public final class SliceActionFactory {
    /**
     * Wraps the given Slice in a credential Action.
     *
     */
    public static Action fromSlice(Slice slice) {
        // Every call builds a new Action; nothing is cached or reused.
        return new Action(slice);
    }

}
