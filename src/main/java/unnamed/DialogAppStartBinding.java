/*
 * Abstract data-binding class for the dialog_app_start layout. It holds the dialog's two images,
 * its button, its container and its two text views as final fields that a concrete subclass's
 * constructor fills. The inflate overloads create the layout and its binding through
 * ViewDataBinding.inflateInternal, while bind wraps a view already inflated from this layout.
 * Every overload without a component argument passes DataBindingUtil.getDefaultComponent() to the
 * deprecated variant that does the work.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.R;

public abstract class DialogAppStartBinding extends ViewDataBinding {
  @NonNull
  public final Button confirmButton;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final AppCompatTextView messageText;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Both ImageView parameters share a type, as do both AppCompatTextView parameters, so swapping
   * iconImage with logoImage or titleText with messageText still compiles; keep this argument
   * order.
   */
  protected DialogAppStartBinding(Object bindingComponent, View root, int localFieldCount, ImageView iconImage, Button confirmButton, AppCompatTextView titleText, ImageView logoImage, RelativeLayout contentLayout, AppCompatTextView messageText) {
    super(bindingComponent, root, localFieldCount);
    this.iconImage = iconImage;
    this.confirmButton = confirmButton;
    this.titleText = titleText;
    this.logoImage = logoImage;
    this.contentLayout = contentLayout;
    this.messageText = messageText;
  }

  @NonNull
  public static DialogAppStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogAppStartBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_app_start, null, false, bindingComponent);
  }

  @NonNull
  public static DialogAppStartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogAppStartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_app_start, parent, attachToParent, bindingComponent);
  }

  @Deprecated
  public static DialogAppStartBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast relies on ViewDataBinding.bind being asked for this layout id, so the view must
    // have been inflated from dialog_app_start.
    return (DialogAppStartBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.dialog_app_start);
  }

  public static DialogAppStartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
