/*
 * Abstract binding for the recycler_item_flash_units row, holding its label and value text views
 * and the bindable FlashUnitsInfo they show. The concrete subclass implements setFlashUnitsInfo.
 * The static inflate and bind factories all end in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with the row's layout id. They use DataBindingUtil.getDefaultComponent()
 * when no component is passed.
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
import soldafen.nginx.annularlight.entity.FlashUnitsInfo;

public abstract class RecyclerItemFlashUnitsBinding extends ViewDataBinding {
  @NonNull
  public final TextView unitsLabel;

  @NonNull
  public final TextView unitsValue;

  @Bindable
  protected FlashUnitsInfo mFlashUnitsInfo;

  /**
   * Passes the binding component, root and local field count up to ViewDataBinding and keeps both
   * text views in final fields.
   */
  protected RecyclerItemFlashUnitsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView unitsLabel, TextView unitsValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.unitsLabel = unitsLabel;
    this.unitsValue = unitsValue;
  }

  public abstract void setFlashUnitsInfo(@Nullable FlashUnitsInfo flashUnitsInfo);

  @Nullable
  public FlashUnitsInfo getFlashUnitsInfo() {
    // Returns the stored reference itself, not a copy, and null if nothing has been set.
    return mFlashUnitsInfo;
  }

  @NonNull
  public static RecyclerItemFlashUnitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; attachToRoot decides whether the row is added to root or
    // root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RecyclerItemFlashUnitsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecyclerItemFlashUnitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (RecyclerItemFlashUnitsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.recycler_item_flash_units, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static RecyclerItemFlashUnitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the caller adds the returned row view to its container
    // itself.
    return (RecyclerItemFlashUnitsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.recycler_item_flash_units, null, false, component);
  }

  public static RecyclerItemFlashUnitsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecyclerItemFlashUnitsBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated row view; the layout id selects which binding ViewDataBinding
    // creates before the cast.
    return (RecyclerItemFlashUnitsBinding)ViewDataBinding.bind(component, view, R.layout.recycler_item_flash_units);
  }
}
