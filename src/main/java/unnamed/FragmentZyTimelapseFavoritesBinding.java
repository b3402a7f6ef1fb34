/*
 * Gives typed access to the one RecyclerView of the timelapse favourites layout, with three ways
 * to get a binding: inflate under a parent, inflate standalone, or bind a view that is already
 * inflated. Each factory goes through ViewDataBinding with DataBindingUtil's default component. A
 * concrete subclass finds the view and hands it to the protected constructor.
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
 * Binding of R.layout.fragment_zy_timelapse_favorites: the views its screens use, set once in the constructor.
 */
public abstract class FragmentZyTimelapseFavoritesBinding extends ViewDataBinding {
  /**
   * Final, so the list reference cannot change after construction; it is the only view this
   * binding exposes.
   */
  @NonNull
  public final RecyclerView recyclerView;

  protected FragmentZyTimelapseFavoritesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentZyTimelapseFavoritesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_zy_timelapse_favorites, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentZyTimelapseFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with attachToRoot false means the inflater assigns no parent layout
    // params, so the caller must add the root view itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_zy_timelapse_favorites, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentZyTimelapseFavoritesBinding bind(@NonNull View view) {
    return (FragmentZyTimelapseFavoritesBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_zy_timelapse_favorites);
  }
}
