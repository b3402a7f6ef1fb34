/*
 * Holds the integer identifiers of the menu's color resources: light and dark button backgrounds,
 * text colors, and the app theme colors. These are identifiers to pass to resource lookups such as
 * ContextCompat.getColor, not colors.
 */
package soldafen.nginx.bottompopupmenu;

public final class R$color
{
    public static int bottom_menu_btn_bg_dark_common_color;
    public static int bottom_menu_btn_bg_dark_pressed_color;
    public static int bottom_menu_btn_bg_light_common_color;
    public static int bottom_menu_btn_bg_light_pressed_color;
    public static int bottom_menu_btn_text_dark_common_color;
    public static int bottom_menu_btn_text_light_common_color;
    public static int bottom_menu_btn_text_pressed_color;
    public static int bottom_menu_btn_text_stress_color;
    public static int bottom_menu_layout_color;
    public static int bottom_menu_title_dark_common_color;
    public static int colorAccent;
    public static int colorPrimary;
    public static int colorPrimaryDark;

    /**
     * The fields are assigned in a different order from their declarations. Each one is set
     * exactly once, so the order has no effect.
     */
    static
    {
        bottom_menu_layout_color = 2131099708;
        bottom_menu_btn_bg_light_common_color = 2131099702;
        bottom_menu_btn_bg_light_pressed_color = 2131099703;
        bottom_menu_btn_text_light_common_color = 2131099705;
        bottom_menu_btn_text_stress_color = 2131099707;
        bottom_menu_btn_bg_dark_common_color = 2131099700;
        bottom_menu_btn_bg_dark_pressed_color = 2131099701;
        bottom_menu_btn_text_dark_common_color = 2131099704;
        bottom_menu_title_dark_common_color = 2131099709;
        bottom_menu_btn_text_pressed_color = 2131099706;
        colorPrimary = 2131099728;
        colorPrimaryDark = 2131099729;
        colorAccent = 2131099727;
    }

    /**
     * The private constructor keeps outside code from creating the class, which holds only static
     * fields.
     */
    private R$color()
    {
    }
}
