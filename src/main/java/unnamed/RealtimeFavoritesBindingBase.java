/*
 * Holds the three views of a favourites screen (an empty-state image, the layout around it and the
 * list) plus a bindable view model. A concrete subclass supplies setViewModel, and the data
 * binding library hands the views to the constructor.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import soldafen.nginx.annularlight.viewmodel.DIYFavoritesViewModel;

/**
 * Binding of R.layout.fragment_diy_favorites: its views in the order the binding constructor takes them.
 */
public abstract class RealtimeFavoritesBindingBase extends ViewDataBinding {
  @NonNull
  public final ImageView emptyView;

  @NonNull
  public final RelativeLayout llEmpty;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Written through setViewModel, which only a subclass implements, and read by that subclass's
   * binding pass.
   */
  @Bindable
  protected DIYFavoritesViewModel viewModel;

  protected RealtimeFavoritesBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView emptyView,
      RelativeLayout llEmpty,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.llEmpty = llEmpty;
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(@Nullable DIYFavoritesViewModel value);
}
