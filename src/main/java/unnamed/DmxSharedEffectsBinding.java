/*
 * Holds the views of the shared DMX effects screen as final fields, each set once by the
 * constructor: the shared-effects list, a SwipeRefreshLayout, a toolbar and an empty-state text. A
 * bindable view model is also held and is set through setViewModel. The constructor takes the four
 * views in the same order as the fields.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import soldafen.nginx.annularlight.dmx.NWDMXSharedEffectsViewModel;

/**
 * Binding of R.layout.fragment_dmx_shared_effects: its views in the order the binding constructor takes them.
 */
public abstract class DmxSharedEffectsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvSharedEffects;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView emptyText;

  /**
   * Named mViewModel here, as in DmxCreateBinding, while DmxMyEffectsBinding uses viewModel.
   * Subclass code must use the name declared in its own base class.
   */
  @Bindable
  protected NWDMXSharedEffectsViewModel mViewModel;

  protected DmxSharedEffectsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvSharedEffects,
      SwipeRefreshLayout swipeRefreshLayout,
      ConstraintLayout toolbar,
      TextView emptyText) {
    // The base constructor must run before the final view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.rvSharedEffects = rvSharedEffects;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
    this.emptyText = emptyText;
  }

  public abstract void setViewModel(@Nullable NWDMXSharedEffectsViewModel value);
}
