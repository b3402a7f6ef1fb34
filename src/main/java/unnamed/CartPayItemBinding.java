/*
 * Binds one cart row layout to a CartPayItemViewModel, filling the image, titles, price and
 * quantity texts and the add and remove click handlers. Setting the view model, calling
 * invalidateAll, or a change reported by the view model's cart item each ORs a bit into
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits in one
 * locked step and refreshes only the views whose bits are set. The cart item is re-registered as
 * observed field 0 on every binding pass, so its change notifications reach onFieldChange.
 */
package unnamed;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.math.BigDecimal;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.entity.CartItem;
import soldafen.nginx.annularlight.viewmodel.CartPayItemViewModel;

public class CartPayItemBinding extends CartPayItemBindingBase {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Views that have ids but no binding expressions still need a slot in the bindings array; they
   * take slots 8 to 10, after the bound views at 0 to 7.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.guideline, 8);
    sViewsWithIds.put(R.id.quantity_layout, 9);
    sViewsWithIds.put(R.id.divider, 10);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * Starts at -1 (all bits set) so the binding counts as pending until the constructor's
   * invalidateAll sets it to 8; the bits are 1 for the whole cart item changed (field 0), 2 for
   * the view model replaced, 4 for cart item field 19 changed and 8 for full invalidation, so 0xf
   * means any change.
   */
  private long mDirtyFlags = -1L;

  public CartPayItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The layout has 11 tagged views, so mapBindings fills an 11-slot array indexed as in
    // sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private CartPayItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Declares one observed local field, the cart item, and hands the array slots to the base
    // constructor as typed views.
    super(bindingComponent, root, 1, (ImageButton) bindings[5], (View) bindings[10], (Guideline) bindings[8], (ImageView) bindings[1], (ImageButton) bindings[7], (TextView) bindings[4], (TextView) bindings[6], (LinearLayout) bindings[9], (TextView) bindings[2], (TextView) bindings[3]);
    // The bound views' layout tags are cleared once mapping has located them.
    this.removeButton.setTag(null);
    this.productImage.setTag(null);
    this.addButton.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.priceText.setTag(null);
    this.quantityText.setTag(null);
    this.productTitleText.setTag(null);
    this.variantTitleText.setTag(null);
    setRootTag(root);
    // Sets the full-invalidation bit so the first pass fills every view.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns instead of ORing, because bit 8 alone is enough: each mask tested in
        // executeBindings (0xf, 0xb, 0xa) includes it.
        mDirtyFlags = 8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Only variable id 23 is accepted; any other id returns false, telling the caller this
      // layout has no such variable.
      if (23 == variableId) {
          setViewModel((CartPayItemViewModel) variable);
      }
      else {
          variableSet = false;
      }
      return variableSet;
  }

  @Override
  public void setViewModel(@Nullable CartPayItemViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      // Bit 2 is in masks 0xa and 0xb, so a new view model rebinds the clicks, image, titles,
      // price and quantity.
      this.mDirtyFlags |= 2L;
    }
    notifyPropertyChanged(23);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch(localFieldId) {
      case 0 :
        // Local field 0 is the cart item registered in executeBindings; any other local field
        // reports no change.
        return onChangeViewModelMCartItem((CartItem) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModelMCartItem(CartItem ViewModelMCartItem, int fieldId) {
    // Field id 0 means the whole cart item changed; bit 1 reruns every view except the click
    // handlers, which depend only on the view model.
    if (fieldId == 0) {
      synchronized(this) {
        this.mDirtyFlags |= 1;
      }
      return true;
    }
    else if (fieldId == 19) {
      synchronized(this) {
        this.mDirtyFlags |= 4;
      }
      return true;
    }
    // Other field ids return false and leave the flags untouched, so no rebind follows.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Flags are read and cleared under the lock so a change arriving during this pass sets fresh
    // bits for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0;
    }
    CartPayItemViewModel viewModel = this.mViewModel;
    CartItem viewModelMCartItem = null;
    BigDecimal viewModelMCartItemPrice = null;
    int viewModelMCartItemQuantity = 0;
    String stringValueOfViewModelMCartItemQuantity = null;
    BindingCommand mRemoveClick = null;
    BindingCommand mAddClick = null;
    String viewModelMCartItemImage = null;
    double postfixViewModelMCartItemPrice = 0;
    String viewModelMCartItemProductTitle = null;
    String viewModelMCartItemVariantTitle = null;
    String concatViewModelMCartItemPrice = null;

    if ((dirtyFlags & 0xfL) != 0) {



        // With a null view model the cart item and click commands stay null, so the texts become
        // null, the price "¥0.0" and the quantity "0".
        if (viewModel != null) {
          // read viewModel.mCartItem
          viewModelMCartItem = viewModel.mCartItem;
          // read viewModel.mRemoveClick
          mRemoveClick = viewModel.mRemoveClick;
          // read viewModel.mAddClick
          mAddClick = viewModel.mAddClick;
        }
        // Re-registers observed field 0 on every pass so change notifications come from whichever
        // cart item the view model now holds.
        updateRegistration(0, viewModelMCartItem);


        if ((dirtyFlags & 0xbL) != 0) {
            if (viewModelMCartItem != null) {
              // read viewModel.mCartItem.price
              viewModelMCartItemPrice = viewModelMCartItem.price;
              // read viewModel.mCartItem.image
              viewModelMCartItemImage = viewModelMCartItem.image;
              // read viewModel.mCartItem.productTitle
              viewModelMCartItemProductTitle = viewModelMCartItem.productTitle;
              // read viewModel.mCartItem.variantTitle
              viewModelMCartItemVariantTitle = viewModelMCartItem.variantTitle;
            }


            // A null price stays 0, giving "¥0.0". A non-null price is shown in plain notation with
            // its own scale, so 19.90 shows as "¥19.90".
            if (viewModelMCartItemPrice != null) {
              // read viewModel.mCartItem.price.doubleValue()
              postfixViewModelMCartItemPrice = viewModelMCartItemPrice.doubleValue();
            }

            // read (viewModel.mCartItem.price.doubleValue())
            concatViewModelMCartItemPrice = ("¥" + (viewModelMCartItemPrice != null ? viewModelMCartItemPrice.toPlainString() : String.valueOf(postfixViewModelMCartItemPrice)));
        }
        // The quantity is read through getQuantity() and stays 0 when there is no item, so the
        // text shows "0".
        if (viewModelMCartItem != null) {
          // read viewModel.mCartItem.quantity
          viewModelMCartItemQuantity = viewModelMCartItem.getQuantity();
        }


        // read (viewModel.mCartItem.quantity)
        stringValueOfViewModelMCartItemQuantity = ("" + (viewModelMCartItemQuantity));
    }
    // The click handlers depend only on the view model, so cart item changes (bits 1 and 4) never
    // rebind them.
    if ((dirtyFlags & 0xaL) != 0) {

      BindingAdapters.onClickCommand(this.removeButton, mRemoveClick, ViewDataBinding.safeUnbox(Boolean.TRUE));
      BindingAdapters.onClickCommand(this.addButton, mAddClick, ViewDataBinding.safeUnbox(Boolean.TRUE));
    }
    if ((dirtyFlags & 0xbL) != 0) {

      IconBindingAdapter.showImageSrc(this.productImage, viewModelMCartItemImage);
      TextViewBindingAdapter.setText(this.priceText, concatViewModelMCartItemPrice);
      TextViewBindingAdapter.setText(this.productTitleText, viewModelMCartItemProductTitle);
      TextViewBindingAdapter.setText(this.variantTitleText, viewModelMCartItemVariantTitle);
    }
    // Any dirty bit refreshes the quantity text, including bit 4, which refreshes nothing else.
    if ((dirtyFlags & 0xfL) != 0) {

      TextViewBindingAdapter.setText(this.quantityText, stringValueOfViewModelMCartItemQuantity);
    }
  }
}
