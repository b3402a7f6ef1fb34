/*
 * Resource ids for the picker dimensions: the text size and the top bar's height, padding, and
 * button and title text sizes.
 */
package soldafen.nginx.er1.wheelview;

public final class R$dimen {
   public static int pickerview_textsize = 2131166196;
   public static int pickerview_topbar_btn_textsize = 2131166197;
   public static int pickerview_topbar_height = 2131166198;
   public static int pickerview_topbar_padding = 2131166199;
   public static int pickerview_topbar_title_textsize = 2131166200;

   private R$dimen() {
   }
}
