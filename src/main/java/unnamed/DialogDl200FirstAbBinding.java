/*
 * Holds typed references to the ten views of the dialog_dl200_first_ab layout as final fields, set
 * once by the constructor. Static bind and inflate methods are the entry points. The one-argument
 * and three-argument overloads fill in DataBindingUtil's default component and forward to the
 * overloads that take one. Those overloads call ViewDataBinding with this layout's id and cast the
 * result to this abstract type, so a concrete subclass supplies the actual instance.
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

public abstract class DialogDl200FirstAbBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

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
  public final TextView messageText;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final TextView titleText;

  /**
   * The views arrive in the same order as the fields are declared and are stored as given.
   * _localFieldCount goes straight to ViewDataBinding.
   */
  protected DialogDl200FirstAbBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout bottomLayout, ConstraintLayout contentLayout, View divider,
      Guideline guidelineBottom, Guideline guidelineEnd, Guideline guidelineStart,
      Guideline guidelineTop, TextView messageText, TextView confirmText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLayout = bottomLayout;
    this.contentLayout = contentLayout;
    this.divider = divider;
    this.guidelineBottom = guidelineBottom;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.guidelineTop = guidelineTop;
    this.messageText = messageText;
    this.confirmText = confirmText;
    this.titleText = titleText;
  }

  /**
   * Binds a view that is already inflated, using the default component.
   */
  public static DialogDl200FirstAbBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogDl200FirstAbBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Uses ViewDataBinding's static bind with this layout id. The cast throws ClassCastException
    // if the binding it returns is of another type.
    return (DialogDl200FirstAbBinding)bind(bindingComponent, view, R.layout.dialog_dl200_first_ab);
  }

  @NonNull
  public static DialogDl200FirstAbBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the two-argument form, so the view is inflated with no parent and is not
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogDl200FirstAbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Root supplies the layout parameters, and attachToRoot decides whether the inflated view is
    // added to it. The call then forwards to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogDl200FirstAbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (DialogDl200FirstAbBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_dl200_first_ab, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static DialogDl200FirstAbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent with false means layout parameters the root view declares for a parent are not
    // applied until it is added somewhere.
    return (DialogDl200FirstAbBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_dl200_first_ab, null, false, bindingComponent);
  }
}
