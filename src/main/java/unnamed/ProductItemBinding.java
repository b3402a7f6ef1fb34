/*
 * Abstract binding for the pruduct_item layout that exposes its name and price TextViews and a
 * bindable ShopProductItemViewModel, which concrete subclasses apply through setViewModel. The
 * static inflate and bind methods create a binding or attach one to an existing view. They
 * delegate to overloads that take an explicit component, passing DataBindingUtil's default.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.viewmodel.ShopProductItemViewModel;

public abstract class ProductItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView priceView;

  @Bindable
  protected ShopProductItemViewModel viewModel;

  protected ProductItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView nameView, TextView priceView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameView = nameView;
    this.priceView = priceView;
  }

  public abstract void setViewModel(@Nullable ShopProductItemViewModel viewModel);

  @Nullable
  public ShopProductItemViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static ProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated layout is added to root right away or only uses
    // root for its layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must have been inflated from pruduct_item, because the result is cast to this binding
   * type.
   */
  public static ProductItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.pruduct_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the layout's root gets no layout params from a parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.pruduct_item, null, false, component);
  }

  @Deprecated
  public static ProductItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ProductItemBinding) ViewDataBinding.bind(component, view, R.layout.pruduct_item);
  }
}
