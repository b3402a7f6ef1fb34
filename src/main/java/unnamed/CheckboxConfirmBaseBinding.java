/*
 * Keeps the run warning's checkbox and confirm text as final fields. The constructor passes the
 * root and local field count to ViewDataBinding first, then stores the two views in the order it
 * takes them.
 */
package unnamed;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of R.layout.dialog_r360_run_warning: its views in the order the binding constructor takes them.
 */
public abstract class CheckboxConfirmBaseBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView tvConfirm;

  protected CheckboxConfirmBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkbox,
      TextView tvConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
    this.tvConfirm = tvConfirm;
  }
}
