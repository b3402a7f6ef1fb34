/*
 * Data-binding base class for fragment_rgbw_favorites, holding the background image, container and
 * favorites RecyclerView plus a bindable RGBWFavoritesViewModel. The inflate and bind overloads
 * without a component fill in DataBindingUtil's default component and forward to deprecated
 * overloads that call ViewDataBinding with the layout id. The view-model setter is abstract, while
 * the getter reads the protected field.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.viewmodel.RGBWFavoritesViewModel;

public abstract class RgbwFavoritesBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final RecyclerView favoritesList;

  /**
   * Read back by getViewModel; it is null until a view model is stored.
   */
  @Bindable
  protected RGBWFavoritesViewModel viewModel;

  /**
   * Positional view arguments, assigned one-to-one to the final fields, and _localFieldCount is
   * passed unchanged to ViewDataBinding.
   */
  protected RgbwFavoritesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backgroundImage, RelativeLayout container, RecyclerView favoritesList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundImage = backgroundImage;
    this.container = container;
    this.favoritesList = favoritesList;
  }

  /**
   * Implemented by the concrete binding. As annotated, it accepts null, and getViewModel returns
   * null after that.
   */
  public abstract void setViewModel(@Nullable RGBWFavoritesViewModel viewModel);

  @Nullable
  public RGBWFavoritesViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static RgbwFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so the result matches the deprecated four-argument
    // form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RgbwFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller adds the returned root view to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static RgbwFavoritesBinding bind(@NonNull View view) {
    // The view must already be the root of fragment_rgbw_favorites.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RgbwFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RgbwFavoritesBinding>inflateInternal(inflater, R.layout.fragment_rgbw_favorites, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static RgbwFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RgbwFavoritesBinding>inflateInternal(inflater, R.layout.fragment_rgbw_favorites, null, false, component);
  }

  @Deprecated
  public static RgbwFavoritesBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the generic binding result, which assumes the view was inflated from this layout.
    return (RgbwFavoritesBinding)bind(component, view, R.layout.fragment_rgbw_favorites);
  }
}
