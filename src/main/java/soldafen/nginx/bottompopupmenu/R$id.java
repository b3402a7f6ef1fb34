/*
 * Holds the view identifiers passed to findViewById: the dialog's background, cancel button and
 * list, and each row's background, icon and name.
 */
package soldafen.nginx.bottompopupmenu;

public final class R$id
{
    public static int cl_background_layout;
    public static int cl_item_background;
    public static int iv_icon;
    public static int ll_cancel_layout;
    public static int recycler_view;
    public static int tv_cancel;
    public static int tv_name;

    static
    {
        ll_cancel_layout = 2131297592;
        cl_background_layout = 2131296635;
        tv_cancel = 2131298819;
        cl_item_background = 2131296670;
        iv_icon = 2131297334;
        tv_name = 2131299141;
        recycler_view = 2131298128;
    }

    private R$id()
    {
    }
}
