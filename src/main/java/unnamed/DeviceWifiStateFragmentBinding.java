/*
 * Binds the fragment_device_wifi_state layout to a DeviceWifiStateViewModel and exposes the
 * layout's two RelativeLayout sections as fields. Every inflate and bind overload ends in a single
 * data binding call. When no component is passed, DataBindingUtil's default component is supplied,
 * and the result is cast to this type. Subclasses implement setViewModel, which stores the model
 * that getViewModel reads back.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.viewmodel.DeviceWifiStateViewModel;

public abstract class DeviceWifiStateFragmentBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final RelativeLayout footerLayout;

  @Bindable
  protected DeviceWifiStateViewModel viewModel;

  /**
   * The two layouts arrive already resolved from the inflated view tree, and the base class keeps
   * the root and the count of observed local fields.
   */
  protected DeviceWifiStateFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout contentLayout, RelativeLayout footerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
  }

  @Nullable
  public DeviceWifiStateViewModel getViewModel() {
    return viewModel;
  }

  public abstract void setViewModel(@Nullable DeviceWifiStateViewModel viewModel);

  @Deprecated
  @NonNull
  public static DeviceWifiStateFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which XML is inflated. With attachToRoot false, a non-null root still
    // supplies layout parameters but the view is not added to it.
    return (DeviceWifiStateFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_device_wifi_state, root, attachToRoot, component);
  }

  @NonNull
  public static DeviceWifiStateFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceWifiStateFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return inflate(inflater, null, false, component);
  }

  @NonNull
  public static DeviceWifiStateFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceWifiStateFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast succeeds only if the view is the root of a fragment_device_wifi_state hierarchy.
    return (DeviceWifiStateFragmentBinding)ViewDataBinding.bind(component, view, R.layout.fragment_device_wifi_state);
  }

  public static DeviceWifiStateFragmentBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
