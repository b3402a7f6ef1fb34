/*
 * Holds typed references to the icon, name and address views of the recycler_item_scan_device
 * layout as final fields. It also holds a bindable FastBleItemViewModel, which the concrete
 * subclass sets through setViewModel and getViewModel returns. Static bind and inflate methods
 * resolve the layout through ViewDataBinding. The shorter overloads fill in DataBindingUtil's
 * default component and forward to the overloads that take one.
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

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.viewmodel.FastBleItemViewModel;

public abstract class RecyclerItemScanDeviceBinding extends ViewDataBinding {
  @NonNull
  public final TextView addressText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView nameText;

  /**
   * Null until a view model is assigned. Bindable marks it as an observable property for data
   * binding.
   */
  @Bindable
  protected FastBleItemViewModel viewModel;

  /**
   * The order is icon, name and address, unlike the field order. Swapping the two TextViews here
   * would compile and fill the wrong fields.
   */
  protected RecyclerItemScanDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage, TextView nameText, TextView addressText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressText = addressText;
    this.iconImage = iconImage;
    this.nameText = nameText;
  }

  public static RecyclerItemScanDeviceBinding bind(@NonNull View view) {
    // Binds an item view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecyclerItemScanDeviceBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Uses ViewDataBinding's static bind with this layout id and casts the result to this type.
    return (RecyclerItemScanDeviceBinding)bind(bindingComponent, view, R.layout.recycler_item_scan_device);
  }

  @NonNull
  public static RecyclerItemScanDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RecyclerItemScanDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Root supplies the layout parameters. With attachToRoot false the view is returned
    // unattached, as a RecyclerView item must be.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecyclerItemScanDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (RecyclerItemScanDeviceBinding)ViewDataBinding.inflateInternal(inflater, R.layout.recycler_item_scan_device, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static RecyclerItemScanDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Uses a null parent and false, the same as the one-argument form.
    return (RecyclerItemScanDeviceBinding)ViewDataBinding.inflateInternal(inflater, R.layout.recycler_item_scan_device, null, false, bindingComponent);
  }

  @Nullable
  public FastBleItemViewModel getViewModel() {
    // Returns null until a view model has been set.
    return viewModel;
  }

  public abstract void setViewModel(@Nullable FastBleItemViewModel viewModel);
}
