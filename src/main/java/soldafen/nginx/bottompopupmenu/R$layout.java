/*
 * Holds the identifiers of three layout resources, including the menu dialog and a single menu
 * row.
 */
package soldafen.nginx.bottompopupmenu;

public final class R$layout
{
    public static int activity_main;
    public static int fragment_bottom_menu;
    public static int menu_item;

    static
    {
        activity_main = 2131492943;
        fragment_bottom_menu = 2131493135;
        menu_item = 2131493375;
    }

    private R$layout()
    {
    }
}
