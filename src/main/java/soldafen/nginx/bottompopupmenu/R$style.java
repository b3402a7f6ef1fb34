/*
 * Holds the identifiers of two style resources: an app theme and a menu animation style.
 */
package soldafen.nginx.bottompopupmenu;

public final class R$style
{
    public static int AppTheme;
    public static int menu_animation;

    static
    {
        AppTheme = 2131886091;
        menu_animation = 2131887186;
    }

    private R$style()
    {
    }
}
