/*
 * Data-binding class for the fragment_cartpay layout: it exposes seven views and one bindable
 * CartPayViewModel variable. The static inflate and bind factories follow one pattern: overloads
 * without a component pass DataBindingUtil.getDefaultComponent() on to the deprecated overloads,
 * which inflate or bind R.layout.fragment_cartpay. setViewModel is abstract and implemented by the
 * concrete subclass, and getViewModel reads back the stored mViewModel.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.viewmodel.CartPayViewModel;

public abstract class FragmentCartpayBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final TextView checkoutHintText;

  @NonNull
  public final TextView itemCountText;

  @NonNull
  public final Button payButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView totalPriceText;

  /**
   * Written through setViewModel; it stays null until a view model is set, so getViewModel can
   * return null.
   */
  @Bindable
  protected CartPayViewModel mViewModel;

  /**
   * Views are assigned by position in this signature's order (backButton, recyclerView,
   * itemCountText, …), which differs from the field order.
   */
  protected FragmentCartpayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton backButton, RecyclerView recyclerView, TextView itemCountText,
      TextView totalPriceText, TextView checkoutHintText, Toolbar toolbar, Button payButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.recyclerView = recyclerView;
    this.itemCountText = itemCountText;
    this.totalPriceText = totalPriceText;
    this.checkoutHintText = checkoutHintText;
    this.toolbar = toolbar;
    this.payButton = payButton;
  }

  /**
   * The concrete subclass stores the model in mViewModel and lets the layout's expressions use it;
   * passing null is allowed.
   */
  public abstract void setViewModel(@Nullable CartPayViewModel viewModel);

  @Nullable
  public CartPayViewModel getViewModel() {
    // Returns whatever the last setViewModel call stored, or null if none.
    return mViewModel;
  }

  @NonNull
  public static FragmentCartpayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCartpayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCartpayBinding>inflateInternal(inflater, R.layout.fragment_cartpay, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCartpayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCartpayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parentless inflation: the root view's layout_ attributes are not applied until the caller
    // adds it to a container.
    return ViewDataBinding.<FragmentCartpayBinding>inflateInternal(inflater, R.layout.fragment_cartpay, null, false, component);
  }

  public static FragmentCartpayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCartpayBinding bind(@NonNull View view, @Nullable Object component) {
    // Assumes the view was inflated from fragment_cartpay.
    return (FragmentCartpayBinding) ViewDataBinding.bind(component, view, R.layout.fragment_cartpay);
  }
}
