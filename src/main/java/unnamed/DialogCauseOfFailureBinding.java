/*
 * Data-binding class for the dialog_er1_cause_of_failure layout. It holds final references to the
 * layout's root ConstraintLayout, its icon and its text views, and its static factories either
 * bind an existing view or inflate the layout. The overloads without a binding component pass
 * DataBindingUtil's default component to the deprecated overloads that take one, and those call
 * ViewDataBinding. The class is abstract, so instances come from ViewDataBinding's bind and
 * inflateInternal rather than from direct construction.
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

public abstract class DialogCauseOfFailureBinding extends ViewDataBinding {
  @NonNull
  public final TextView buttonText;

  @NonNull
  public final TextView causeText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView solutionText;

  @NonNull
  public final TextView titleText;

  /**
   * Keeps the view references handed in by the concrete binding; the superclass receives the
   * component, the root view and the local field count.
   */
  protected DialogCauseOfFailureBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout rootLayout, ImageView iconImage, TextView titleText, TextView causeText, TextView solutionText, TextView footerText, TextView buttonText) {
    super(bindingComponent, root, localFieldCount);
    this.rootLayout = rootLayout;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.causeText = causeText;
    this.solutionText = solutionText;
    this.footerText = footerText;
    this.buttonText = buttonText;
  }

  /**
   * The view passed here is expected to be inflated from this dialog's layout, since the binding
   * is looked up by that layout id.
   */
  public static DialogCauseOfFailureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogCauseOfFailureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCauseOfFailureBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The layout id tells ViewDataBinding which binding to create for the view, and the result is
    // cast to this type.
    return (DialogCauseOfFailureBinding)ViewDataBinding.bind(bindingComponent, view, soldafen.nginx.annularlight.R.layout.dialog_er1_cause_of_failure);
  }

  @Deprecated
  @NonNull
  public static DialogCauseOfFailureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    // When attachToParent is true the inflated root is added to parent; parent may be null.
    return (DialogCauseOfFailureBinding)ViewDataBinding.inflateInternal(inflater, soldafen.nginx.annularlight.R.layout.dialog_er1_cause_of_failure, parent, attachToParent, bindingComponent);
  }

  @NonNull
  public static DialogCauseOfFailureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCauseOfFailureBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // Inflates with no parent and no attachment, so the caller must add the binding's root view to
    // a hierarchy itself.
    return (DialogCauseOfFailureBinding)ViewDataBinding.inflateInternal(inflater, soldafen.nginx.annularlight.R.layout.dialog_er1_cause_of_failure, null, false, bindingComponent);
  }
}
