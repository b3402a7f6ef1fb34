/*
 * Exposes the views of the color coordinate favorites fragment layout: an icon, a container and
 * the RecyclerView for favorites. There are no bindable variables, so callers set content, such as
 * the RecyclerView's adapter, through the public fields. Each bind and inflate overload resolves
 * to ViewDataBinding.bind or inflateInternal with R.layout.fragment_color_coordinate_favorites.
 * When no component is given, DataBindingUtil's default component is used.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import soldafen.nginx.annularlight.R;

public abstract class FragmentColorCoordinateFavoritesBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final RecyclerView rvFavorites;

  /**
   * Views come from a concrete subclass; nothing here configures rvFavorites, such as an adapter
   * or layout manager.
   */
  protected FragmentColorCoordinateFavoritesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivIcon, RelativeLayout rlContainer,
      RecyclerView rvFavorites) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.rlContainer = rlContainer;
    this.rvFavorites = rvFavorites;
  }

  /**
   * Binds an existing view tree, for use when the layout was inflated elsewhere.
   */
  public static FragmentColorCoordinateFavoritesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentColorCoordinateFavoritesBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentColorCoordinateFavoritesBinding)bind(component, view, R.layout.fragment_color_coordinate_favorites);
  }

  @NonNull
  public static FragmentColorCoordinateFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * In a fragment's onCreateView, pass the container with attachToRoot false, because the fragment
   * manager attaches the view itself.
   */
  @NonNull
  public static FragmentColorCoordinateFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentColorCoordinateFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentColorCoordinateFavoritesBinding)inflateInternal(inflater, R.layout.fragment_color_coordinate_favorites, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentColorCoordinateFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentColorCoordinateFavoritesBinding)inflateInternal(inflater, R.layout.fragment_color_coordinate_favorites, null, false, component);
  }
}
