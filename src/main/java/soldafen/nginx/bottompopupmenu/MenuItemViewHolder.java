/*
 * Binds one MenuItem to a list row by setting its icon, name text, text color and click listener,
 * and by changing how the name is constrained depending on whether there is an icon. The views are
 * found once in the constructor and reused for every bind, so setMenuItem resets each property it
 * touches; otherwise values from an earlier item would remain.
 */
package soldafen.nginx.bottompopupmenu;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.MenuItemOnClickListener;

public class MenuItemViewHolder extends RecyclerView.ViewHolder
{
    /**
     * Converts dp to pixels using the system display density and rounds to the nearest pixel by
     * adding 0.5 before truncating. For example, 18 dp at density 2.75 gives 49.5 + 0.5 = 50.
     */
    public static int dp2px(float dpValue)
    {
        float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int)(dpValue * scale + 0.5F);
    }

    private ConstraintLayout backgroundLayout;
    private ImageView iconView;
    private TextView nameView;

    public MenuItemViewHolder(@NonNull View itemView)
    {
        super(itemView);
        backgroundLayout = itemView.findViewById(R.id.cl_item_background);
        iconView = itemView.findViewById(R.id.iv_icon);
        nameView = itemView.findViewById(R.id.tv_name);
    }

    public void setBackgroundResource(@DrawableRes int resId)
    {
        backgroundLayout.setBackgroundResource(resId);
    }

    public void setMenuItem(MenuItem item, int style)
    {
        ConstraintLayout.LayoutParams nameParam = (ConstraintLayout.LayoutParams)nameView.getLayoutParams();
        // An icon id of -1 means there is no icon. With an icon, the name's right constraint is
        // unset (-1) and it gets an 18 dp margin. Without one, the name is pinned to the parent's
        // right edge with no margin.
        if(item.getIconId() != -1)
        {
            iconView.setImageResource(item.getIconId());
            nameParam.rightToRight = -1;
            nameParam.rightMargin = dp2px(18.0f);
        }
        else
        {
            // Clears any icon left over from an item bound to this row earlier.
            iconView.setImageDrawable(null);
            nameParam.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
            nameParam.rightMargin = 0;
        }

        nameView.setText(item.getText());
        // When the item's text color equals -4605511, a resource color is used instead: the stress
        // color for STRESS items, otherwise the light common color for style 0 and the dark one
        // for any other style.
        if(item.getStyle() == MenuItem.MenuItemStyle.STRESS)
        {
            if (item.getTextColor() != -4605511)
                nameView.setTextColor(item.getTextColor());
            else
                nameView.setTextColor(ContextCompat.getColor(nameView.getContext(), R.color.bottom_menu_btn_text_stress_color));
        }
        else
        {
            if (item.getTextColor() != -4605511)
                nameView.setTextColor(item.getTextColor());
            else
            {
                nameView.setTextColor(ContextCompat.getColor(nameView.getContext(), (style == 0) ? R.color.bottom_menu_btn_text_light_common_color : R.color.bottom_menu_btn_text_dark_common_color));
            }
        }

        // Passing null when the item has no listener removes the listener from an item bound
        // earlier.
        MenuItemOnClickListener listener = item.getMenuItemOnClickListener();
        if(listener != null)
            backgroundLayout.setOnClickListener(listener);
        else
            backgroundLayout.setOnClickListener(null);
    }
}
