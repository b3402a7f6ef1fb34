/*
 * Holds the identifiers of dimension resources for margins, button height, text size and corner
 * radius. Each one must be resolved through Resources to get a pixel value.
 */
package soldafen.nginx.bottompopupmenu;

public final class R$dimen
{
    public static int activity_horizontal_margin;
    public static int activity_vertical_margin;
    public static int bottom_menu_btn_height;
    public static int bottom_menu_btn_margin;
    public static int bottom_menu_btn_text_size;
    public static int bottom_menu_corner;
    public static int bottom_menu_layout_margin;

    static
    {
        activity_horizontal_margin = 2131165270;
        activity_vertical_margin = 2131165271;
        bottom_menu_btn_height = 2131165274;
        bottom_menu_corner = 2131165277;
        bottom_menu_btn_margin = 2131165275;
        bottom_menu_btn_text_size = 2131165276;
        bottom_menu_layout_margin = 2131165278;
    }

    /**
     * Cannot be created from outside; only the static fields are used.
     */
    private R$dimen()
    {
    }
}
