/*
 * Binds the activity_power_supply_strategy layout. It keeps six text views, an image view, a
 * linear and a relative container and a RecyclerView as typed fields, plus a bindable view model.
 * Each static inflate or bind overload ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with that layout id. DataBindingUtil's default component is used when the
 * caller passes none, and a concrete subclass supplies setViewModel.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.viewmodel.PowerSupplyStrategyViewModel;

public abstract class ActivityPowerSupplyStrategyBinding extends ViewDataBinding {
  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final RelativeLayout layout2;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView text4;

  @NonNull
  public final TextView text5;

  @NonNull
  public final TextView text6;

  @Bindable
  protected PowerSupplyStrategyViewModel viewModel;

  /**
   * Several arguments share a type, so two TextViews swapped in the subclass's call would still
   * compile and bind the wrong views. Argument order must match that call exactly.
   */
  protected ActivityPowerSupplyStrategyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView text1, TextView text2, ImageView imageView,
      LinearLayout layout1, RelativeLayout layout2, RecyclerView recyclerView, TextView text3,
      TextView text4, TextView text5, TextView text6) {
    super(_bindingComponent, _root, _localFieldCount);
    this.text1 = text1;
    this.text2 = text2;
    this.imageView = imageView;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.recyclerView = recyclerView;
    this.text3 = text3;
    this.text4 = text4;
    this.text5 = text5;
    this.text6 = text6;
  }

  public abstract void setViewModel(@Nullable PowerSupplyStrategyViewModel viewModel);

  @Nullable
  public PowerSupplyStrategyViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static ActivityPowerSupplyStrategyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment by way of the two-argument overload and the
    // default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPowerSupplyStrategyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPowerSupplyStrategyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflation with a parent reaches this call. attachToRoot true adds the new tree to root,
    // while false lets root supply only layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_power_supply_strategy, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityPowerSupplyStrategyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_power_supply_strategy, null, false, component);
  }

  public static ActivityPowerSupplyStrategyBinding bind(@NonNull View view) {
    // Builds a binding over a view already inflated from this layout instead of inflating again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPowerSupplyStrategyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the layout id mapping to this binding type.
    return (ActivityPowerSupplyStrategyBinding)ViewDataBinding.bind(component, view, R.layout.activity_power_supply_strategy);
  }
}
