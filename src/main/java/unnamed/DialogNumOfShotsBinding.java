/*
 * Holds typed references to the views of the dialog_gm16_num_of_shots layout: two
 * ConstraintLayouts, two plain Views, one EditText, four Guidelines and four TextViews. The static
 * inflate methods inflate that layout, and bind works on a view already inflated from it; each
 * returns the data binding library's object cast to this type. Overloads without a component
 * argument fill in DataBindingUtil's default component and delegate to those that take one.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.R;

public abstract class DialogNumOfShotsBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final View view;

  @NonNull
  public final EditText editText;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final View view2;

  /**
   * The protected constructor only stores the views passed in by a subclass; every field is final
   * and set once.
   */
  protected DialogNumOfShotsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, View view, EditText editText,
      Guideline guideline, Guideline guideline2, Guideline guideline3, Guideline guideline4,
      TextView textView, TextView textView2, TextView textView3, TextView textView4, View view2) {
    // _localFieldCount sets how many observable slots the base class tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout = constraintLayout;
    this.constraintLayout2 = constraintLayout2;
    this.view = view;
    this.editText = editText;
    this.guideline = guideline;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.guideline4 = guideline4;
    this.textView = textView;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.view2 = view2;
  }

  @NonNull
  public static DialogNumOfShotsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogNumOfShotsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and attachToRoot false: the view is returned detached and no parent layout
    // parameters are applied.
    return (DialogNumOfShotsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_gm16_num_of_shots, null, false, component);
  }

  @NonNull
  public static DialogNumOfShotsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component so both inflate forms share one code path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogNumOfShotsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return (DialogNumOfShotsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_gm16_num_of_shots, root, attachToRoot, component);
  }

  public static DialogNumOfShotsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogNumOfShotsBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for a view inflated from dialog_gm16_num_of_shots and casts it
    // to this type.
    return (DialogNumOfShotsBinding)bind(component, view, R.layout.dialog_gm16_num_of_shots);
  }
}
