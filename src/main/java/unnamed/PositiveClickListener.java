/*
 * Callback for the positive (confirm) button, passed a value of type S.
 */
package unnamed;

/**
 * 确定按钮回调
 */
public interface PositiveClickListener<S> {
  void onPositiveButtonClick(S s);
}
