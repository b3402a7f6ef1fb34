/*
 * Holds the RecyclerView of R.layout.fragment_mydevices and two bindable variables: a
 * MyDevicesFragment.DeviceAdapter of RecycleItemViewModel items and a RecyclerViewModel. The view
 * is fixed in the constructor, while setAdapter and setViewModel supply the variables for the
 * concrete subclass to apply.
 */
package unnamed;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import soldafen.nginx.annularlight.fragment.MyDevicesFragment;
import soldafen.nginx.annularlight.viewmodel.RecycleItemViewModel;
import soldafen.nginx.annularlight.viewmodel.RecyclerViewModel;

/**
 * Binding of R.layout.fragment_mydevices: the device grid, with its adapter and view model variables.
 */
public abstract class MyDevicesBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Typed to RecycleItemViewModel items, so setAdapter only accepts a DeviceAdapter of that item
   * type.
   */
  @Bindable
  protected MyDevicesFragment.DeviceAdapter<RecycleItemViewModel> mAdapter;

  @Bindable
  protected RecyclerViewModel mViewModel;

  protected MyDevicesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setAdapter(@Nullable MyDevicesFragment.DeviceAdapter<RecycleItemViewModel> adapter);

  public abstract void setViewModel(@Nullable RecyclerViewModel viewModel);
}
