package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import soldafen.nginx.annularlight.BR;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.viewmodel.DeviceWifiStateViewModel;

/**
 * Binding for R.layout.fragment_device_wifi_state. The views are found by the ids named after the fields of DeviceWifiStateFragmentBinding;
 * the title bar and the content hold the views bound to DeviceWifiStateViewModel.
 */
public class FragmentDeviceWifiStateBinding extends DeviceWifiStateFragmentBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.contentLayout, 1);
    sViewsWithIds.put(R.id.footerLayout, 2);
  }

  // Dirty bits: 0x1 wifiName, 0x2 isDisconnecting, 0x4 view model replaced, 0x8 full rebind.
  private long mDirtyFlags = -1L;

  // Bound by expression only: the back button in the title bar, the network name, the disconnect
  // button and the wait shown while the light drops the network.
  @NonNull
  private final TextView mboundView3;
  @NonNull
  private final TextView mboundView4;
  @NonNull
  private final TextView mboundView5;
  @NonNull
  private final ProgressBar mboundView6;

  public FragmentDeviceWifiStateBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private FragmentDeviceWifiStateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 2, (RelativeLayout) bindings[1], (RelativeLayout) bindings[2]);
    this.mboundView3 = (TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (TextView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (TextView) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView6 = (ProgressBar) bindings[6];
    this.mboundView6.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.viewModel == variableId) {
      setViewModel((DeviceWifiStateViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable DeviceWifiStateViewModel value) {
    this.viewModel = value;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  // Slot 0 is viewModel.wifiName, slot 1 viewModel.isDisconnecting; a whole-value change marks it.
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    if (fieldId != BR._all || localFieldId > 1) {
      return false;
    }
    synchronized (this) {
      mDirtyFlags |= 1L << localFieldId;
    }
    return true;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    DeviceWifiStateViewModel viewModel = this.viewModel;
    ObservableField<String> wifiName = viewModel != null ? viewModel.wifiName : null;
    ObservableField<Boolean> isDisconnecting = viewModel != null ? viewModel.isDisconnecting : null;
    // read viewModel.wifiName
    if ((dirtyFlags & 0xdL) != 0) {
      updateRegistration(0, wifiName);
      TextViewBindingAdapter.setText(mboundView4, wifiName != null ? wifiName.get() : null);
    }
    // read viewModel.isDisconnecting: the button waits while the light drops the network
    if ((dirtyFlags & 0xeL) != 0) {
      updateRegistration(1, isDisconnecting);
      boolean disconnecting = ViewDataBinding.safeUnbox(isDisconnecting != null ? isDisconnecting.get() : null);
      mboundView5.setEnabled(!disconnecting);
      mboundView6.setVisibility(disconnecting ? View.VISIBLE : View.GONE);
    }
    if ((dirtyFlags & 0xcL) != 0) {
      BindingAdapters.onClickCommand(mboundView3, viewModel != null ? viewModel.onBack : null, false);
      BindingAdapters.onClickCommand(mboundView5, viewModel != null ? viewModel.disconnectWifi : null, false);
    }
  }
}
