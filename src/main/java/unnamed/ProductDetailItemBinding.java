package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.viewmodel.ProductDetailItemViewModel;

/**
 * Binding for pruductdetail_item. getViewModel returns the field directly, so setViewModel
 * implementations must assign viewModel for the getter to match.
 */
public abstract class ProductDetailItemBinding extends ViewDataBinding  {

    @Bindable
    protected ProductDetailItemViewModel viewModel;

  /**
   * _localFieldCount is handed to ViewDataBinding as the number of observed fields.
   */
  protected ProductDetailItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable ProductDetailItemViewModel viewModel);

  public @Nullable ProductDetailItemViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static ProductDetailItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object and is used by the
   * DataBinding library to provide the DataBindingComponent instance to the generated Binding
   * classes. <br /> This code should be ignored.
   *
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ProductDetailItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // If root is null, the XML layout params of the root element are not applied. attachToRoot
    // true needs a non-null root.
    return ViewDataBinding.<ProductDetailItemBinding>inflateInternal(inflater, R.layout.pruductdetail_item, root, attachToRoot, component);
  }

  @NonNull
  public static ProductDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object and is used by the
   * DataBinding library to provide the DataBindingComponent instance to the generated Binding
   * classes. <br /> This code should be ignored.
   *
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ProductDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the root's XML layout params are not resolved.
    return ViewDataBinding.<ProductDetailItemBinding>inflateInternal(inflater, R.layout.pruductdetail_item, null, false, component);
  }

  public static ProductDetailItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object and is used by the
   * DataBinding library to provide the DataBindingComponent instance to the generated Binding
   * classes. <br /> This code should be ignored.
   *
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ProductDetailItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from the pruductdetail_item layout for this cast to hold.
    return (ProductDetailItemBinding)bind(component, view, R.layout.pruductdetail_item);
  }
}
