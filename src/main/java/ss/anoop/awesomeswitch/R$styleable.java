/*
 * Attribute array and index constants for reading the switch's styled attributes; each index 0 to
 * 7 points to the matching id in the array.
 */
package ss.anoop.awesomeswitch;

public final class R$styleable {
   public static int AwesomeSwitch_animationDuration = 0;
   public static int AwesomeSwitch_backgroundColor = 1;
   public static int AwesomeSwitch_checkedBackgroundColor = 2;
   public static int AwesomeSwitch_checkedColor = 3;
   public static int AwesomeSwitch_innerPadding = 4;
   public static int AwesomeSwitch_isChecked = 5;
   public static int AwesomeSwitch_radius = 6;
   public static int AwesomeSwitch_uncheckedColor = 7;
   public static int[] AwesomeSwitch = new int[]{2130968630, 2130968664, 2130968784, 2130968787, 2130969218, 2130969220, 2130969669, 2130970087};

   private R$styleable() {
   }
}
