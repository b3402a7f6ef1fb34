/*
 * Lets an object expose its DrawerToggleDelegate, which may be null.
 */
package unnamed;

import androidx.annotation.Nullable;

public interface DrawerToggleDelegateHost {
   @Nullable
   DrawerToggleDelegate getDrawerToggleDelegate();
}
