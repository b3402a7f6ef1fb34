/*
 * Resource ids for the seven wheel-view attributes: divider color and width, gravity, line
 * spacing, center and outer text colors, and text size.
 */
package soldafen.nginx.er1.wheelview;

public final class R$attr {
   public static int wheelview_dividerColor = 2130970170;
   public static int wheelview_dividerWidth = 2130970171;
   public static int wheelview_gravity = 2130970172;
   public static int wheelview_lineSpacingMultiplier = 2130970173;
   public static int wheelview_textColorCenter = 2130970174;
   public static int wheelview_textColorOut = 2130970175;
   public static int wheelview_textSize = 2130970176;

   private R$attr() {
   }
}
