/*
 * Holds the views of the dialog_duplicate_name_tip layout: two constraint containers, four
 * guidelines, an icon and a message text. It declares no bindable variables, so callers set
 * content directly through the public fields, such as tvMessage. The static bind and inflate
 * overloads all end in ViewDataBinding.bind or inflateInternal with that layout id, and they
 * substitute DataBindingUtil's default component when the caller passes none.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.R;

public abstract class DialogDuplicateNameTipBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout layoutOne;

  @NonNull
  public final ConstraintLayout layoutTwo;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvMessage;

  /**
   * Invoked by a concrete subclass once the views are located; the fields are final, so they never
   * change after construction.
   */
  protected DialogDuplicateNameTipBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout layoutOne, ConstraintLayout layoutTwo,
      Guideline guideline1, Guideline guideline2, Guideline guideline3, Guideline guideline4,
      ImageView ivIcon, TextView tvMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutOne = layoutOne;
    this.layoutTwo = layoutTwo;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.guideline4 = guideline4;
    this.ivIcon = ivIcon;
    this.tvMessage = tvMessage;
  }

  /**
   * Attaches to an already inflated dialog_duplicate_name_tip view tree using the default
   * component.
   */
  public static DialogDuplicateNameTipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogDuplicateNameTipBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogDuplicateNameTipBinding)bind(component, view, R.layout.dialog_duplicate_name_tip);
  }

  /**
   * Creates a view tree with no parent that is not attached anywhere, which fits use as a dialog's
   * content view.
   */
  @NonNull
  public static DialogDuplicateNameTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the inflated tree is added to root. Either way, the binding refers to
   * the layout's own root view.
   */
  @NonNull
  public static DialogDuplicateNameTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogDuplicateNameTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DialogDuplicateNameTipBinding)inflateInternal(inflater, R.layout.dialog_duplicate_name_tip, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogDuplicateNameTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (DialogDuplicateNameTipBinding)inflateInternal(inflater, R.layout.dialog_duplicate_name_tip, null, false, component);
  }
}
