/*
 * Attribute array and index constants for reading the picker's styled attributes from a TypedArray
 * by position.
 */
package soldafen.nginx.er1.wheelview;

public final class R$styleable {
   public static int[] pickerview = new int[]{2130970170, 2130970171, 2130970172, 2130970173, 2130970174, 2130970175, 2130970176};
   /**
    * Has no initializer, so it is 0, the first slot; index 4 reads array entry four, the same id
    * as wheelview_textColorCenter.
    */
   public static int pickerview_wheelview_dividerColor;
   public static int pickerview_wheelview_dividerWidth = 1;
   public static int pickerview_wheelview_gravity = 2;
   public static int pickerview_wheelview_lineSpacingMultiplier = 3;
   public static int pickerview_wheelview_textColorCenter = 4;
   public static int pickerview_wheelview_textColorOut = 5;
   public static int pickerview_wheelview_textSize = 6;

   private R$styleable() {
   }
}
