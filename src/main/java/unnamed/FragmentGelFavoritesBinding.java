/*
 * Holds the gel favorites screen's list, its empty-state container and image, and a view model
 * slot that only a concrete subclass fills, through setViewModel.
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
import soldafen.nginx.annularlight.viewmodel.GelFavoritesViewModel;

/**
 * Binding of R.layout.fragment_gel_favorites: its views in the order the binding constructor takes them.
 */
public abstract class FragmentGelFavoritesBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivEmpty;

  /**
   * Container of the empty-state views, kept separate from recyclerView.
   */
  @NonNull
  public final RelativeLayout emptyLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  protected GelFavoritesViewModel viewModel;

  /**
   * Parameter order, not names, decides which view lands in each field; each parameter here has a
   * distinct type, so a swap does not compile.
   */
  protected FragmentGelFavoritesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivEmpty,
      RelativeLayout emptyLayout,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivEmpty = ivEmpty;
    this.emptyLayout = emptyLayout;
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(@Nullable GelFavoritesViewModel value);
}
