// The BottomPopupMenu module's MenuItem (missing from the tree).
package soldafen.nginx.bottompopupmenu;

import unnamed.MenuItemOnClickListener;

/** One row of the bottom menu: text, text colour, optional icon (-1 = none), style, click action. */
public class MenuItem {

    public enum MenuItemStyle {
        COMMON,
        STRESS
    }

    /** The text colour meaning "use the style's default colour". */
    public static final int DEFAULT_TEXT_COLOR = -4605511;

    private String text;
    private int textColor = DEFAULT_TEXT_COLOR;
    private int iconId = -1;
    private MenuItemStyle style = MenuItemStyle.COMMON;
    private MenuItemOnClickListener menuItemOnClickListener;

    public MenuItem() {
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public int getIconId() {
        return iconId;
    }

    public void setIconId(int iconId) {
        this.iconId = iconId;
    }

    public MenuItemStyle getStyle() {
        return style;
    }

    public MenuItemOnClickListener getMenuItemOnClickListener() {
        return menuItemOnClickListener;
    }

    public void setMenuItemOnClickListener(MenuItemOnClickListener listener) {
        this.menuItemOnClickListener = listener;
    }
}
