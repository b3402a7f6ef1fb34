/*
 * Holds the views of the user's own DMX effects screen as final fields, each set once by the
 * constructor: the effect list, a SwipeRefreshLayout, a toolbar and an empty-state text. A
 * bindable view model is also held and is set through setViewModel. The constructor takes the four
 * views in the order the fields are declared.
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
import soldafen.nginx.annularlight.dmx.NWDMXMyEffectsViewModel;

/**
 * Binding of R.layout.fragment_dmx_my_effects: its views in the order the binding constructor takes them.
 */
public abstract class DmxMyEffectsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView emptyText;

  /**
   * Null until setViewModel runs, since the constructor leaves it unset.
   */
  @Bindable
  protected NWDMXMyEffectsViewModel viewModel;

  protected DmxMyEffectsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView,
      SwipeRefreshLayout refreshLayout,
      ConstraintLayout toolbar,
      TextView emptyText) {
    // The base constructor receives the count of observable local fields that the binding tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
    this.emptyText = emptyText;
  }

  public abstract void setViewModel(@Nullable NWDMXMyEffectsViewModel value);
}
