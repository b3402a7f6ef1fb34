/*
 * Joins lifecycle ownership with a saved state registry, so one object exposes both.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.savedstate.SavedStateRegistry

public interface LifecycleSavedStateOwner : LifecycleOwner {
    override val lifecycle: Lifecycle
    public val savedStateRegistry: SavedStateRegistry
}
