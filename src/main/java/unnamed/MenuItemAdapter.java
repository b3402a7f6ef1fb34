package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.bottompopupmenu.MenuItem;
import soldafen.nginx.bottompopupmenu.MenuItemViewHolder;

/**
 * Rows of the bottom pop-up menu. Style 0 is the light theme, 1 the dark one.
 */
public class MenuItemAdapter extends RecyclerView.Adapter<MenuItemViewHolder> {
    private final List<MenuItem> menuItemList;
    private final int style;

    public MenuItemAdapter(List<MenuItem> menuItemList, int style) {
        this.menuItemList = menuItemList;
        this.style = style;
    }

    @NonNull
    @Override
    public MenuItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.menu_item, parent, false);
        return new MenuItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MenuItemViewHolder holder, int position) {
        // The dark theme gives each row the dark button background; the light one keeps the
        // layout's.
        if (style == 1) {
            holder.setBackgroundResource(R.drawable.dark_bottom_menu_btn_selector);
        }
        holder.setMenuItem(menuItemList.get(position), style);
    }

    @Override
    public int getItemCount() {
        return menuItemList == null ? 0 : menuItemList.size();
    }
}
