/*
 * Binds the dialog_ai_effect_delete layout to typed fields: a container LinearLayout, a confirm
 * RelativeLayout, title, message and confirm texts, and a divider. Every static bind and inflate
 * entry point ends in ViewDataBinding with this layout id and casts the result back to this type.
 * The forms without a component argument fill in DataBindingUtil's default component.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.R;

public abstract class DialogAiEffectDeleteBinding extends ViewDataBinding {
   @NonNull
   public final LinearLayout containerLayout;
   @NonNull
   public final RelativeLayout confirmLayout;
   @NonNull
   public final TextView titleText;
   @NonNull
   public final TextView messageText;
   @NonNull
   public final TextView confirmText;
   @NonNull
   public final View divider;

   /**
    * Each view is stored once in its final field and never reassigned. Component, root and
    * localFieldCount go unchanged to ViewDataBinding.
    */
   protected DialogAiEffectDeleteBinding(Object component, View root, int localFieldCount, LinearLayout containerLayout, RelativeLayout confirmLayout, TextView titleText, TextView messageText, TextView confirmText, View divider) {
      super(component, root, localFieldCount);
      this.containerLayout = containerLayout;
      this.confirmLayout = confirmLayout;
      this.titleText = titleText;
      this.messageText = messageText;
      this.confirmText = confirmText;
      this.divider = divider;
   }

   /**
    * Wraps a view already inflated from this layout, so nothing new is created.
    */
   public static DialogAiEffectDeleteBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
   }

   /**
    * root supplies layout parameters and may be null. With attachToRoot true, the new view is also
    * added to root.
    */
   @NonNull
   public static DialogAiEffectDeleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }

   /**
    * The layout id tells ViewDataBinding which binding to build, and the result is cast to this
    * abstract type.
    */
   @Deprecated
   public static DialogAiEffectDeleteBinding bind(@NonNull View view, @Nullable Object component) {
      return (DialogAiEffectDeleteBinding)ViewDataBinding.bind(component, view, R.layout.dialog_ai_effect_delete);
   }

   /**
    * Shared end point of the root-taking inflate paths; it inflates and binds in one call.
    */
   @Deprecated
   @NonNull
   public static DialogAiEffectDeleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      return (DialogAiEffectDeleteBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_ai_effect_delete, root, attachToRoot, component);
   }

   /**
    * Inflates with no parent, so the view comes back detached and the layout parameters on its XML
    * root are not applied.
    */
   @NonNull
   public static DialogAiEffectDeleteBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }

   /**
    * Same as the four-argument inflate with root null and attachToRoot false.
    */
   @Deprecated
   @NonNull
   public static DialogAiEffectDeleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
      return (DialogAiEffectDeleteBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_ai_effect_delete, (ViewGroup)null, false, component);
   }
}
