/*
 * Holds the two text views of the ER1 first-use dialog and the static methods that inflate or bind
 * its layout. The subclass finds both views by id and passes them to the constructor, where they
 * are fixed for the binding's life.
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
 * Binding of R.layout.dialog_er1_first_in: the ER1 first-use dialog (AgreementDialogFragment): the instructions link and the confirm button.
 */
public abstract class AgreementDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView instructionsLink;

  @NonNull
  public final TextView confirmButton;

  /**
   * The arguments come in the order AgreementDialogBindingImpl reads slots 1 and 2. It passes 0
   * local fields because nothing is observed.
   */
  protected AgreementDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView instructionsLink,
      TextView confirmButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.instructionsLink = instructionsLink;
    this.confirmButton = confirmButton;
  }

  @NonNull
  public static AgreementDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the caller adds the view.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_er1_first_in, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AgreementDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the layout params that the dialog's root declares are not applied.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_er1_first_in, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static AgreementDialogBinding bind(@NonNull View view) {
    // The view must be the root of a dialog_er1_first_in layout, or the cast does not hold.
    return (AgreementDialogBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_er1_first_in);
  }
}
