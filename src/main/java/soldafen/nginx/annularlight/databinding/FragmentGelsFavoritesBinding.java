/*
 * Gives direct, final references to the three views of the favourites layout, so code can reach
 * them without looking them up.
 */
package soldafen.nginx.annularlight.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of R.layout.fragment_gels_favorites: the favourites list and the empty state with its image.
 */
public abstract class FragmentGelsFavoritesBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final RelativeLayout emptyView;

  @NonNull
  public final RecyclerView recyclerView;

  protected FragmentGelsFavoritesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivEmpty,
      RelativeLayout emptyView,
      RecyclerView recyclerView) {
    // The base class gets the binding component, root view and local field count; the view fields
    // are assigned only here.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivEmpty = ivEmpty;
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
  }
}
