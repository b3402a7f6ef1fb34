/*
 * Typed binding for fragment_color_picker_favorites that exposes the picker icon, root layout and
 * favorites RecyclerView, and carries a ColorPickerFavoritesViewModel. The static factories
 * inflate or bind through ViewDataBinding, using the default component when none is passed. The
 * generated subclass fills the view fields and implements setViewModel, while getViewModel reads
 * the protected viewModel field.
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
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.viewmodel.ColorPickerFavoritesViewModel;

public abstract class FragmentColorPickerFavoritesBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView favoritesList;

  @NonNull
  public final ImageView pickerIcon;

  @NonNull
  public final RelativeLayout rootLayout;

  @Bindable
  protected ColorPickerFavoritesViewModel viewModel;

  protected FragmentColorPickerFavoritesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView pickerIcon, RelativeLayout rootLayout,
      RecyclerView favoritesList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pickerIcon = pickerIcon;
    this.rootLayout = rootLayout;
    this.favoritesList = favoritesList;
  }

  public static FragmentColorPickerFavoritesBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentColorPickerFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * May return null when no model has been assigned, so callers must check before use.
   */
  @Nullable
  public ColorPickerFavoritesViewModel getViewModel() {
    return viewModel;
  }

  @Deprecated
  public static FragmentColorPickerFavoritesBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentColorPickerFavoritesBinding)ViewDataBinding.bind(component, view, R.layout.fragment_color_picker_favorites);
  }

  /**
   * attachToRoot true adds the inflated root to root; false uses root only for layout params.
   */
  @Deprecated
  @NonNull
  public static FragmentColorPickerFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentColorPickerFavoritesBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_color_picker_favorites, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentColorPickerFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * With no parent and no attach, the returned root stands alone.
   */
  @Deprecated
  @NonNull
  public static FragmentColorPickerFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentColorPickerFavoritesBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_color_picker_favorites, null, false, component);
  }

  /**
   * Abstract here; the concrete binding decides how the model is stored and when bound expressions
   * refresh.
   */
  public abstract void setViewModel(@Nullable ColorPickerFavoritesViewModel viewModel);
}
