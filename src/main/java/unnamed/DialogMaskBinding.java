/*
 * Holds the count, positive and close text views of the dialog_delete_all_shoot_history layout.
 * Its static factories inflate or bind that layout with DataBindingUtil's default component, and
 * the subclass fills the three final fields once in its constructor.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import soldafen.nginx.annularlight.R;

/**
 * Binding of R.layout.dialog_delete_all_shoot_history: the delete-shooting-history dialog (MaskDialogFragment2): the record count, delete and close.
 */
public abstract class DialogMaskBinding extends ViewDataBinding {
  /**
   * Set from the view with id count_text in DialogMaskBindingImpl.
   */
  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView positiveButton;

  @NonNull
  public final TextView closeButton;

  /**
   * The three views are passed in the order count, positive, close, and the subclass must supply
   * them in that order.
   */
  protected DialogMaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView countText,
      TextView positiveButton,
      TextView closeButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countText = countText;
    this.positiveButton = positiveButton;
    this.closeButton = closeButton;
  }

  @NonNull
  public static DialogMaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, root must be a non-null container to receive the tree.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_delete_all_shoot_history, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogMaskBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_delete_all_shoot_history, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static DialogMaskBinding bind(@NonNull View view) {
    // The view is expected to be the root of an inflated dialog_delete_all_shoot_history layout.
    return (DialogMaskBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_delete_all_shoot_history);
  }
}
