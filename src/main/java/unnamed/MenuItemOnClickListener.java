// The BottomPopupMenu module's MenuItemOnClickListener (missing from the tree).
package unnamed;

import android.view.View;

import soldafen.nginx.bottompopupmenu.BottomMenuFragment;
import soldafen.nginx.bottompopupmenu.MenuItem;

/** A menu row's click: closes the menu, then runs onClickMenuItem with the row's item. */
public abstract class MenuItemOnClickListener implements View.OnClickListener {

    private final BottomMenuFragment bottomMenuFragment;
    private final MenuItem menuItem;

    public MenuItemOnClickListener(BottomMenuFragment bottomMenuFragment, MenuItem menuItem) {
        this.bottomMenuFragment = bottomMenuFragment;
        this.menuItem = menuItem;
    }

    @Override
    public void onClick(View v) {
        if (bottomMenuFragment != null && bottomMenuFragment.isAdded()) {
            bottomMenuFragment.dismiss();
        }
        onClickMenuItem(v, menuItem);
    }

    public abstract void onClickMenuItem(View v, MenuItem menuItem);
}
