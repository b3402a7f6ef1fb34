/*
 * Holds the back view and the device RecyclerView of the community device list layout, and creates
 * that binding either by inflating the layout or by binding an existing view, each time with the
 * default data binding component.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import soldafen.nginx.annularlight.R;

/**
 * Binding of R.layout.fragment_community_device_list: the views its screens use, set once in the constructor.
 */
public abstract class CommunityDeviceListBinding extends ViewDataBinding {
  @NonNull
  public final View ivBack;

  @NonNull
  public final RecyclerView rvDeviceList;

  protected CommunityDeviceListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View ivBack,
      RecyclerView rvDeviceList) {
    // The base class keeps the binding component, root view and count of observed fields; the two
    // views are fixed after this.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.rvDeviceList = rvDeviceList;
  }

  @NonNull
  public static CommunityDeviceListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_community_device_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommunityDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters are not resolved against any
    // container and it is not attached anywhere.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_community_device_list, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static CommunityDeviceListBinding bind(@NonNull View view) {
    // view must be the root of this layout; the result is cast to this type.
    return (CommunityDeviceListBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_community_device_list);
  }
}
