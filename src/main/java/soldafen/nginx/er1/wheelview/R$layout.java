/*
 * Resource id of the layout that holds three wheels.
 */
package soldafen.nginx.er1.wheelview;

public final class R$layout {
   public static int three_level_wheel_view = 2131493524;

   private R$layout() {
   }
}
