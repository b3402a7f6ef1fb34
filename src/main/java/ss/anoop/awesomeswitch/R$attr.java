/*
 * Resource ids for the switch attributes: animation duration, colors, inner padding, initial
 * checked state and corner radius.
 */
package ss.anoop.awesomeswitch;

public final class R$attr {
   public static int animationDuration = 2130968630;
   public static int backgroundColor = 2130968664;
   public static int checkedBackgroundColor = 2130968784;
   public static int checkedColor = 2130968787;
   public static int innerPadding = 2130969218;
   public static int isChecked = 2130969220;
   public static int radius = 2130969669;
   public static int uncheckedColor = 2130970087;

   private R$attr() {
   }
}
