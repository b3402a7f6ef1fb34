/*
 * Holds the two RecyclerView references of fragment_er_realtime_favorites and offers static ways
 * to obtain them. The inflate overloads build a new view tree, while bind wraps one that is
 * already inflated.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import soldafen.nginx.annularlight.R;

/**
 * Binding of R.layout.fragment_er_realtime_favorites: the views its screens use, set once in the constructor.
 */
public abstract class FragmentRealtimeFavoritesBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView rvFavorites;

  /**
   * Stores the views passed in by the concrete binding, which finds them in the layout. The fields
   * are final, so they stay fixed for the binding's life.
   */
  protected FragmentRealtimeFavoritesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView,
      RecyclerView rvFavorites) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.rvFavorites = rvFavorites;
  }

  @NonNull
  public static FragmentRealtimeFavoritesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_er_realtime_favorites, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentRealtimeFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root view is returned unattached, and root layout attributes that need
    // a parent are not applied.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_er_realtime_favorites, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentRealtimeFavoritesBinding bind(@NonNull View view) {
    // The view passed must be the root of fragment_er_realtime_favorites, since the binding is
    // looked up for that layout id.
    return (FragmentRealtimeFavoritesBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_er_realtime_favorites);
  }
}
