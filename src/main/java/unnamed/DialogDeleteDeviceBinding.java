/*
 * Binds the dialog_delete_device layout to typed fields: close, device and status images, the
 * deviceList RecyclerView, title, message and confirm texts, and a divider. The static bind and
 * inflate methods all pass this layout id to ViewDataBinding and cast the result back to this
 * type. Variants without a component argument use DataBindingUtil's default component.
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

public abstract class DialogDeleteDeviceBinding extends ViewDataBinding {
   @NonNull
   public final ImageView closeIcon;
   @NonNull
   public final ImageView deviceIcon;
   @NonNull
   public final ImageView statusIcon;
   @NonNull
   public final RecyclerView deviceList;
   @NonNull
   public final TextView titleText;
   @NonNull
   public final TextView messageText;
   @NonNull
   public final TextView confirmText;
   @NonNull
   public final View divider;

   /**
    * Stores each view once, in the same order as the fields. The list's adapter and layout manager
    * are not set here and are left to the caller. The first three arguments go unchanged to
    * ViewDataBinding.
    */
   protected DialogDeleteDeviceBinding(Object component, View root, int localFieldCount, ImageView closeIcon, ImageView deviceIcon, ImageView statusIcon, RecyclerView deviceList, TextView titleText, TextView messageText, TextView confirmText, View divider) {
      super(component, root, localFieldCount);
      this.closeIcon = closeIcon;
      this.deviceIcon = deviceIcon;
      this.statusIcon = statusIcon;
      this.deviceList = deviceList;
      this.titleText = titleText;
      this.messageText = messageText;
      this.confirmText = confirmText;
      this.divider = divider;
   }

   /**
    * For a view that was already inflated from dialog_delete_device, such as a dialog's content
    * view. No inflation happens.
    */
   public static DialogDeleteDeviceBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
   }

   /**
    * root is used for layout parameters and may be null. With attachToRoot true, the inflated view
    * is also added to root. Uses the default component.
    */
   @NonNull
   public static DialogDeleteDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }

   /**
    * Explicit-component form. ViewDataBinding picks the binding from the layout id before the cast
    * to this type.
    */
   @Deprecated
   public static DialogDeleteDeviceBinding bind(@NonNull View view, @Nullable Object component) {
      return (DialogDeleteDeviceBinding)ViewDataBinding.bind(component, view, R.layout.dialog_delete_device);
   }

   /**
    * Common end of both root-taking inflate calls.
    */
   @Deprecated
   @NonNull
   public static DialogDeleteDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      return (DialogDeleteDeviceBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_delete_device, root, attachToRoot, component);
   }

   /**
    * No parent is given, so the returned view is unattached and has no layout parameters from a
    * parent.
    */
   @NonNull
   public static DialogDeleteDeviceBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }

   /**
    * Equivalent to the four-argument inflate with a null root and attachToRoot false.
    */
   @Deprecated
   @NonNull
   public static DialogDeleteDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
      return (DialogDeleteDeviceBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_delete_device, (ViewGroup)null, false, component);
   }
}
