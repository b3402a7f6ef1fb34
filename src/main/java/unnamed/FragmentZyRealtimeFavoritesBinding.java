/*
 * Holds the one RecyclerView of the fragment_zy_realtime_favorites layout and offers three ways to
 * get a binding for it. The two inflate overloads create the views from the layout, and bind wraps
 * a view tree that already exists. All three use the default DataBindingComponent.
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
 * Binding of R.layout.fragment_zy_realtime_favorites: the views its screens use, set once in the constructor.
 */
public abstract class FragmentZyRealtimeFavoritesBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  protected FragmentZyRealtimeFavoritesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentZyRealtimeFavoritesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters, and the caller adds the
    // returned root view itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_zy_realtime_favorites, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentZyRealtimeFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the overload above with no parent and attachToRoot false, so the returned root
    // belongs to no ViewGroup.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_zy_realtime_favorites, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentZyRealtimeFavoritesBinding bind(@NonNull View view) {
    // The cast assumes the view was inflated from this layout.
    return (FragmentZyRealtimeFavoritesBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_zy_realtime_favorites);
  }
}
