/*
 * Holds the identifiers of drawable resources in two matching sets, light and dark. Each set has
 * selectors for a whole, top, middle and bottom button, plus corner backgrounds for each of those
 * in normal and pressed states. BottomMenuFragment applies the dark button selector to its cancel
 * button when the theme style is 1.
 */
package soldafen.nginx.bottompopupmenu;

public final class R$drawable
{
    public static int dark_bottom_menu_bottom_btn_selector;
    public static int dark_bottom_menu_btn_selector;
    public static int dark_bottom_menu_mid_btn_selector;
    public static int dark_bottom_menu_top_btn_selector;
    public static int dark_corners_bg;
    public static int dark_corners_bg_bottom_btn;
    public static int dark_corners_bg_bottom_btn_pressed;
    public static int dark_corners_bg_mid_btn;
    public static int dark_corners_bg_mid_btn_pressed;
    public static int dark_corners_bg_pressed;
    public static int dark_corners_bg_top_btn;
    public static int dark_corners_bg_top_btn_pressed;
    public static int light_bottom_menu_bottom_btn_selector;
    public static int light_bottom_menu_btn_selector;
    public static int light_bottom_menu_mid_btn_selector;
    public static int light_bottom_menu_top_btn_selector;
    public static int light_corners_bg;
    public static int light_corners_bg_bottom_btn;
    public static int light_corners_bg_bottom_btn_pressed;
    public static int light_corners_bg_mid_btn;
    public static int light_corners_bg_mid_btn_pressed;
    public static int light_corners_bg_pressed;
    public static int light_corners_bg_top_btn;
    public static int light_corners_bg_top_btn_pressed;

    /**
     * The order of assignment does not follow the declarations. All 24 fields are given a value
     * here, so a field read after the class loads never holds its default zero.
     */
    static
    {
        light_bottom_menu_top_btn_selector = 2131231152;
        light_bottom_menu_mid_btn_selector = 2131231151;
        light_bottom_menu_bottom_btn_selector = 2131231149;
        light_corners_bg = 2131231153;
        light_corners_bg_pressed = 2131231158;
        light_corners_bg_top_btn = 2131231159;
        light_corners_bg_mid_btn = 2131231156;
        light_corners_bg_bottom_btn = 2131231154;
        light_corners_bg_bottom_btn_pressed = 2131231155;
        light_corners_bg_mid_btn_pressed = 2131231157;
        light_corners_bg_top_btn_pressed = 2131231160;
        light_bottom_menu_btn_selector = 2131231150;
        dark_bottom_menu_top_btn_selector = 2131230973;
        dark_bottom_menu_mid_btn_selector = 2131230972;
        dark_bottom_menu_bottom_btn_selector = 2131230970;
        dark_corners_bg = 2131230974;
        dark_corners_bg_pressed = 2131230979;
        dark_corners_bg_top_btn = 2131230980;
        dark_corners_bg_mid_btn = 2131230977;
        dark_corners_bg_top_btn_pressed = 2131230981;
        dark_corners_bg_mid_btn_pressed = 2131230978;
        dark_corners_bg_bottom_btn_pressed = 2131230976;
        dark_corners_bg_bottom_btn = 2131230975;
        dark_bottom_menu_btn_selector = 2131230971;
    }

    /**
     * The private constructor stops outside code from creating the class, which only carries
     * static identifiers.
     */
    private R$drawable()
    {
    }
}
