/*
 * Binds the dialog_er1_movement_time_tips layout to typed fields: a ConstraintLayout root, an
 * icon, and title, message and confirm texts. Each bind and inflate variant ends in
 * ViewDataBinding with this layout id and casts the result back to this type. The forms that take
 * no component use DataBindingUtil's default component.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.R;

public abstract class DialogEr1MovementTimeTipsBinding extends ViewDataBinding {
   @NonNull
   public final ConstraintLayout rootLayout;
   @NonNull
   public final ImageView iconView;
   @NonNull
   public final TextView titleText;
   @NonNull
   public final TextView messageText;
   @NonNull
   public final TextView confirmText;

   /**
    * The five views are kept in final fields set once here. The remaining arguments are handed
    * unchanged to ViewDataBinding.
    */
   protected DialogEr1MovementTimeTipsBinding(Object component, View root, int localFieldCount, ConstraintLayout rootLayout, ImageView iconView, TextView titleText, TextView messageText, TextView confirmText) {
      super(component, root, localFieldCount);
      this.rootLayout = rootLayout;
      this.iconView = iconView;
      this.titleText = titleText;
      this.messageText = messageText;
      this.confirmText = confirmText;
   }

   /**
    * Attaches a binding to a view already inflated from this layout, without inflating anything.
    */
   public static DialogEr1MovementTimeTipsBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
   }

   /**
    * With attachToRoot true, the view is added to root. Otherwise root, which may be null, only
    * supplies layout parameters.
    */
   @NonNull
   public static DialogEr1MovementTimeTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }

   /**
    * The layout id decides which binding ViewDataBinding creates, and the cast narrows it to this
    * type.
    */
   @Deprecated
   public static DialogEr1MovementTimeTipsBinding bind(@NonNull View view, @Nullable Object component) {
      return (DialogEr1MovementTimeTipsBinding)ViewDataBinding.bind(component, view, R.layout.dialog_er1_movement_time_tips);
   }

   /**
    * Both root-taking inflate calls end here.
    */
   @Deprecated
   @NonNull
   public static DialogEr1MovementTimeTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      return (DialogEr1MovementTimeTipsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_er1_movement_time_tips, root, attachToRoot, component);
   }

   /**
    * Inflates without a parent, so the view returns detached and its XML layout parameters are
    * dropped.
    */
   @NonNull
   public static DialogEr1MovementTimeTipsBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }

   /**
    * Behaves like the four-argument inflate with root null and attachToRoot false.
    */
   @Deprecated
   @NonNull
   public static DialogEr1MovementTimeTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
      return (DialogEr1MovementTimeTipsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_er1_movement_time_tips, (ViewGroup)null, false, component);
   }
}
