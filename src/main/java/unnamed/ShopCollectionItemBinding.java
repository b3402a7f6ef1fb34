/*
 * Abstract binding for the shop_collection_item layout that exposes an ImageView, a RecyclerView
 * and a title TextView, plus a bindable ShopMainItemViewModel applied by concrete subclasses
 * through setViewModel. The static inflate and bind methods either inflate the layout or attach to
 * an existing view. The short overloads pass DataBindingUtil's default component to the overloads
 * that take an explicit one.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.viewmodel.ShopMainItemViewModel;

public abstract class ShopCollectionItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleView;

  /**
   * Holds the last view model passed to a subclass's setViewModel; getViewModel returns it and may
   * return null.
   */
  @Bindable
  protected ShopMainItemViewModel viewModel;

  /**
   * _localFieldCount tells the base class how many observable slots the concrete subclass tracks.
   */
  protected ShopCollectionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, RecyclerView recyclerView, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.recyclerView = recyclerView;
    this.titleView = titleView;
  }

  public abstract void setViewModel(@Nullable ShopMainItemViewModel viewModel);

  @Nullable
  public ShopMainItemViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static ShopCollectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params, and the caller must add the view
    // itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ShopCollectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ShopCollectionItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShopCollectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads end here, so every binding created this way is for the
    // shop_collection_item layout.
    return ViewDataBinding.inflateInternal(inflater, R.layout.shop_collection_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ShopCollectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.shop_collection_item, null, false, component);
  }

  @Deprecated
  public static ShopCollectionItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from shop_collection_item.
    return (ShopCollectionItemBinding) ViewDataBinding.bind(component, view, R.layout.shop_collection_item);
  }
}
