/*
 * Holds typed references to the views of the dialog_select_device layout: an ImageView, a
 * RecyclerView and three TextViews. The static inflate methods inflate that layout and bind works
 * on an existing view from it, each returning the library's binding cast to this type. Overloads
 * lacking a component argument pass DataBindingUtil's default component on.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import soldafen.nginx.annularlight.R;

public abstract class DialogSelectDeviceBinding extends ViewDataBinding {

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  /**
   * Stores the views passed in by a subclass; all fields are final and set once.
   */
  protected DialogSelectDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, RecyclerView recyclerView, TextView textView, TextView textView2, TextView textView3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.recyclerView = recyclerView;
    this.textView = textView;
    this.textView2 = textView2;
    this.textView3 = textView3;
  }

  @NonNull
  public static DialogSelectDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSelectDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false attachToRoot leave the inflated view detached for the caller to place.
    return (DialogSelectDeviceBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_select_device, null, false, component);
  }

  @NonNull
  public static DialogSelectDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSelectDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root; false uses root only for layout
    // parameters.
    return (DialogSelectDeviceBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_select_device, root, attachToRoot, component);
  }

  public static DialogSelectDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSelectDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for a view inflated from dialog_select_device and casts it to
    // this type.
    return (DialogSelectDeviceBinding)bind(component, view, R.layout.dialog_select_device);
  }
}
