/*
 * Abstract data-binding class for the dialog_delete_scene layout. It exposes the layout's two
 * constraint containers, four guidelines, three text views and two plain views as final fields,
 * which a concrete subclass fills through the constructor. Callers get an instance either by
 * inflating the layout with one of the inflate overloads or by wrapping an existing view with
 * bind. The overloads without a component argument supply DataBindingUtil.getDefaultComponent()
 * and forward to the deprecated variants, which pass the fixed layout id to ViewDataBinding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.R;

public abstract class DialogDeleteSceneBinding extends ViewDataBinding {
  @NonNull
  public final TextView confirmText;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final View dividerView;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final View separatorView;

  @NonNull
  public final TextView titleText;

  /**
   * Many parameters share a type: two ConstraintLayouts, four Guidelines, three TextViews and two
   * Views. A reordered call therefore still compiles but wires fields to the wrong views, and
   * callers must follow the order here, not the field order above.
   */
  protected DialogDeleteSceneBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout contentLayout, ConstraintLayout footerLayout, View separatorView, Guideline guidelineTop, Guideline guidelineBottom, Guideline guidelineStart, Guideline guidelineEnd, TextView titleText, TextView descriptionText, TextView confirmText, View dividerView) {
    super(bindingComponent, root, localFieldCount);
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
    this.separatorView = separatorView;
    this.guidelineTop = guidelineTop;
    this.guidelineBottom = guidelineBottom;
    this.guidelineStart = guidelineStart;
    this.guidelineEnd = guidelineEnd;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
    this.confirmText = confirmText;
    this.dividerView = dividerView;
  }

  @NonNull
  public static DialogDeleteSceneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogDeleteSceneBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_delete_scene, null, false, bindingComponent);
  }

  @NonNull
  public static DialogDeleteSceneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent is allowed. When attachToParent is true, the root is added to parent; when it
    // is false, parent only supplies the root's layout params.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogDeleteSceneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_delete_scene, parent, attachToParent, bindingComponent);
  }

  @Deprecated
  public static DialogDeleteSceneBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (DialogDeleteSceneBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.dialog_delete_scene);
  }

  public static DialogDeleteSceneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
