/*
 * Attribute array and index for reading the android checked attribute when an image compound
 * button is built.
 */
package soldafen.nginx.image_compound_button;

public final class R$styleable {
   public static int ImageCompoundButton_android_checked = 0;
   public static int[] ImageCompoundButton = new int[]{android.R.attr.checked};

   private R$styleable() {
   }
}
