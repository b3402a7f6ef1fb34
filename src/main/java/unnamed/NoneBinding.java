/*
 * Holds the two TextViews of R.layout.fragment_none and a bindable NonelViewModel, which is set
 * through setViewModel. The constructor stores both views once.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import soldafen.nginx.annularlight.viewmodel.NonelViewModel;

/**
 * Binding of R.layout.fragment_none: its views in the order the binding constructor takes them.
 */
public abstract class NoneBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvNotControlHow;

  @NonNull
  public final TextView tvNotControlType;

  @Bindable
  protected NonelViewModel viewModel;

  /**
   * Both TextViews must be passed non-null, since the final fields can't be filled later.
   */
  protected NoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvNotControlHow,
      TextView tvNotControlType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvNotControlHow = tvNotControlHow;
    this.tvNotControlType = tvNotControlType;
  }

  public abstract void setViewModel(@Nullable NonelViewModel value);
}
