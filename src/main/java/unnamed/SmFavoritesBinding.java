/*
 * Exposes the three views of the favorites layout (empty-state image, empty-state container, list)
 * and the view model it binds to. The base class is set up first; the view fields are final and
 * never change afterwards.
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
import soldafen.nginx.annularlight.viewmodel.SmFavoritesViewModel;

/**
 * Binding of R.layout.fragment_sm_favorites: its views in the order the binding constructor takes them.
 */
public abstract class SmFavoritesBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final RelativeLayout llEmpty;

  @NonNull
  public final RecyclerView rvFavoritesCct;

  @Bindable
  protected SmFavoritesViewModel viewModel;

  protected SmFavoritesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivEmpty,
      RelativeLayout llEmpty,
      RecyclerView rvFavoritesCct) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivEmpty = ivEmpty;
    this.llEmpty = llEmpty;
    this.rvFavoritesCct = rvFavoritesCct;
  }

  /**
   * Abstract, so the concrete binding decides how a new or null view model is stored and pushed to
   * the views.
   */
  public abstract void setViewModel(@Nullable SmFavoritesViewModel value);
}
