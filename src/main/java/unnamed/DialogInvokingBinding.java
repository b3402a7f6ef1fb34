/*
 * Gives typed access to the image view and text view of the dialog_invoking layout through Android
 * data binding. Each factory without a component argument forwards to its overload that takes one,
 * passing DataBindingUtil's default component. Those overloads inflate or bind the layout through
 * ViewDataBinding and cast the result to this type.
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

import soldafen.nginx.annularlight.R;

public abstract class DialogInvokingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView;

  /**
   * Hands the binding component, root view and count of observed fields to ViewDataBinding, then
   * keeps the two child views for direct access.
   */
  protected DialogInvokingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.textView = textView;
  }

  @NonNull
  public static DialogInvokingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogInvokingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogInvokingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DialogInvokingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_invoking, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogInvokingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // view hierarchy itself.
    return (DialogInvokingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_invoking, null, false, component);
  }

  public static DialogInvokingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogInvokingBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from dialog_invoking instead of inflating a new one.
    return (DialogInvokingBinding)bind(component, view, R.layout.dialog_invoking);
  }
}
