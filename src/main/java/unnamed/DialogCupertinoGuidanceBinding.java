/*
 * Data-binding class for the dialog_cupertino_guidance layout. It exposes two ConstraintLayouts, a
 * separator, an icon, a close image, title, message, confirm and cancel texts, and an action view
 * as final fields. The static bind and inflate methods without a component pass DataBindingUtil's
 * default component to the deprecated overloads, which call ViewDataBinding's bind or
 * inflateInternal with this layout id and cast the result. Instances are only obtained through
 * those factories, because the class is abstract.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class DialogCupertinoGuidanceBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final AppCompatImageView closeImage;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final View separatorView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View actionView;

  /**
   * Takes the views in a different order from the field declarations; each argument is stored in
   * its same-named field, and the superclass gets the component, the root and the local field
   * count.
   */
  protected DialogCupertinoGuidanceBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout bottomLayout, ConstraintLayout contentLayout, View separatorView, ImageView iconImage, AppCompatImageView closeImage, TextView titleText, TextView messageText, TextView confirmText, TextView cancelText, View actionView) {
    super(bindingComponent, root, localFieldCount);
    this.bottomLayout = bottomLayout;
    this.contentLayout = contentLayout;
    this.separatorView = separatorView;
    this.iconImage = iconImage;
    this.closeImage = closeImage;
    this.titleText = titleText;
    this.messageText = messageText;
    this.confirmText = confirmText;
    this.cancelText = cancelText;
    this.actionView = actionView;
  }

  public static DialogCupertinoGuidanceBinding bind(@NonNull View view) {
    // Supplies the default binding component; the view should come from this dialog's layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogCupertinoGuidanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Fills in the default component so the caller only chooses the parent and whether to attach.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCupertinoGuidanceBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The layout id selects which binding ViewDataBinding creates for the view.
    return (DialogCupertinoGuidanceBinding)ViewDataBinding.bind(bindingComponent, view, soldafen.nginx.annularlight.R.layout.dialog_cupertino_guidance);
  }

  @Deprecated
  @NonNull
  public static DialogCupertinoGuidanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    // parent may be null; the root is added to it only when attachToParent is true.
    return (DialogCupertinoGuidanceBinding)ViewDataBinding.inflateInternal(inflater, soldafen.nginx.annularlight.R.layout.dialog_cupertino_guidance, parent, attachToParent, bindingComponent);
  }

  @NonNull
  public static DialogCupertinoGuidanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCupertinoGuidanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // Inflates detached with no parent, so the caller must place the root view itself.
    return (DialogCupertinoGuidanceBinding)ViewDataBinding.inflateInternal(inflater, soldafen.nginx.annularlight.R.layout.dialog_cupertino_guidance, null, false, bindingComponent);
  }
}
