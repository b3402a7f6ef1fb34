/*
 * Typed view binding for the dialog_cupertino layout, exposing the dialog's views as final fields.
 * The static bind and inflate overloads that take no component fall back to DataBindingUtil's
 * default component. They then pass R.layout.dialog_cupertino to ViewDataBinding.bind or
 * ViewDataBinding.inflateInternal, which build the concrete generated subclass and reach the
 * protected constructor. The class is abstract, so instances come only through those factory
 * paths.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.R;

public abstract class DialogCupertinoBinding extends ViewDataBinding {
  @NonNull
  public final View backgroundView;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final View divider;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView titleText;

  /**
   * Only the generated subclass calls this, with each view already found in the inflated layout.
   * super records the root and _localFieldCount, the number of observable fields the binding
   * tracks. Every view field is final, so the set of views is fixed for the binding's life.
   */
  protected DialogCupertinoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout mainLayout, ConstraintLayout bottomLayout, View divider,
      Guideline guidelineStart, Guideline guidelineTop, Guideline guidelineBottom,
      Guideline guidelineEnd, ImageView iconImage, TextView titleText,
      TextView messageText, TextView confirmText, TextView cancelText, View backgroundView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainLayout = mainLayout;
    this.bottomLayout = bottomLayout;
    this.divider = divider;
    this.guidelineStart = guidelineStart;
    this.guidelineTop = guidelineTop;
    this.guidelineBottom = guidelineBottom;
    this.guidelineEnd = guidelineEnd;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.messageText = messageText;
    this.confirmText = confirmText;
    this.cancelText = cancelText;
    this.backgroundView = backgroundView;
  }

  /**
   * Wraps a view tree already inflated from dialog_cupertino instead of inflating a new one, using
   * the default component.
   */
  public static DialogCupertinoBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the inflated root is added to root; with false, root only supplies
   * layout params and the caller attaches the view later.
   */
  @NonNull
  public static DialogCupertinoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCupertinoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id mapping to a generated subclass of this type.
    return (DialogCupertinoBinding)ViewDataBinding.bind(component, view, R.layout.dialog_cupertino);
  }

  @Deprecated
  @NonNull
  public static DialogCupertinoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DialogCupertinoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_cupertino, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCupertinoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCupertinoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root is detached and has no
    // parent layout params until it is added somewhere.
    return (DialogCupertinoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_cupertino, null, false, component);
  }
}
