/*
 * Keeps the views of one cart line, and the view model they show, for data binding. The
 * constructor first hands the binding machinery its root and local field count, then stores each
 * view as a final field. Callers then reach the views directly, with no lookups. setViewModel is
 * left to a subclass.
 */
package unnamed;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import soldafen.nginx.annularlight.viewmodel.CartPayItemViewModel;

/**
 * Binding of R.layout.cart_list_item: its views in the order the binding constructor takes them.
 */
public abstract class CartPayItemBindingBase extends ViewDataBinding {
  @NonNull
  public final ImageButton addButton;

  @NonNull
  public final View divider;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final ImageButton removeButton;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView productTitleText;

  @NonNull
  public final LinearLayout quantityLayout;

  @NonNull
  public final TextView variantTitleText;

  @NonNull
  public final TextView quantityText;

  @Bindable
  protected CartPayItemViewModel mViewModel;

  /**
   * The views must arrive in exactly this parameter order. Two ImageButtons and several TextViews
   * sit side by side, so a swapped argument still compiles but wires the wrong view.
   */
  protected CartPayItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton addButton,
      View divider,
      Guideline guideline,
      ImageView productImage,
      ImageButton removeButton,
      TextView priceText,
      TextView productTitleText,
      LinearLayout quantityLayout,
      TextView variantTitleText,
      TextView quantityText) {
    // Java requires super to run first. The stores below follow it, so the fields are set by the
    // time the constructor returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.addButton = addButton;
    this.divider = divider;
    this.guideline = guideline;
    this.productImage = productImage;
    this.removeButton = removeButton;
    this.priceText = priceText;
    this.productTitleText = productTitleText;
    this.quantityLayout = quantityLayout;
    this.variantTitleText = variantTitleText;
    this.quantityText = quantityText;
  }

  /**
   * Accepts null, which the layout shows as an empty cart line.
   */
  public abstract void setViewModel(@Nullable CartPayItemViewModel value);
}
