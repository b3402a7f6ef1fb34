/*
 * Callback interface with a single onDismiss method that takes no arguments and returns nothing.
 */
package unnamed;

public interface DismissListener {
  void onDismiss();
}
