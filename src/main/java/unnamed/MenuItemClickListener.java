// The BottomPopupMenu module's MenuItemClickListener (missing from the tree).
package unnamed;

import soldafen.nginx.bottompopupmenu.BottomMenuFragment;
import soldafen.nginx.bottompopupmenu.MenuItem;

public abstract class MenuItemClickListener extends MenuItemOnClickListener {

    public MenuItemClickListener(BottomMenuFragment bottomMenuFragment, MenuItem menuItem) {
        super(bottomMenuFragment, menuItem);
    }
}
