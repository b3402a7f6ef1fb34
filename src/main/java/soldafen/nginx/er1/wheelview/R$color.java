/*
 * Resource ids for the picker's named colors: backgrounds, top bar, time buttons, title, and the
 * wheel's center, divider and outer text colors.
 */
package soldafen.nginx.er1.wheelview;

public final class R$color {
   public static int pickerview_bgColor_default = 2131100415;
   public static int pickerview_bgColor_overlay = 2131100416;
   public static int pickerview_bg_topbar = 2131100417;
   public static int pickerview_timebtn_nor = 2131100418;
   public static int pickerview_timebtn_pre = 2131100419;
   public static int pickerview_topbar_title = 2131100420;
   public static int pickerview_wheelview_textcolor_center = 2131100421;
   public static int pickerview_wheelview_textcolor_divider = 2131100422;
   public static int pickerview_wheelview_textcolor_out = 2131100423;

   private R$color() {
   }
}
