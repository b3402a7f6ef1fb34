/*
 * Holds the identifiers of the menu's appear and disappear animation resources.
 */
package soldafen.nginx.bottompopupmenu;

public final class R$anim
{
    public static int menu_appear;
    public static int menu_disappear;

    static
    {
        menu_appear = 2130772011;
        menu_disappear = 2130772012;
    }

    private R$anim()
    {
    }
}
