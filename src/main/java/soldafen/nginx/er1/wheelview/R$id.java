/*
 * View ids used in the picker layout: the three option wheels, their container, and the left,
 * center and right positions.
 */
package soldafen.nginx.er1.wheelview;

public final class R$id {
   public static int center = 2131296599;
   public static int left = 2131297484;
   public static int options1 = 2131297951;
   public static int options2 = 2131297952;
   public static int options3 = 2131297953;
   public static int options_picker = 2131297954;
   public static int right = 2131298153;

   private R$id() {
   }
}
