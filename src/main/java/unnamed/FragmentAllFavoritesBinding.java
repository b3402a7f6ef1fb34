/*
 * Declares the two views of the all-favorites layout, an empty-state view and a list, and the
 * static ways to get a binding for it. Both inflate overloads inflate that layout through the
 * default binding component, and the one-argument form passes no parent and never attaches. bind
 * wraps a view already inflated from that layout and casts the result to this type.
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
 * Binding of R.layout.fragment_all_favorites: the views its screens use, set once in the constructor.
 */
public abstract class FragmentAllFavoritesBinding extends ViewDataBinding {
  @NonNull
  public final View emptyView;

  @NonNull
  public final RecyclerView recyclerView;

  protected FragmentAllFavoritesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View emptyView,
      RecyclerView recyclerView) {
    // The local field count lets the base class size its observed-field slots; the subclass passes
    // 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentAllFavoritesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_all_favorites, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAllFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_all_favorites, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentAllFavoritesBinding bind(@NonNull View view) {
    return (FragmentAllFavoritesBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_all_favorites);
  }
}
