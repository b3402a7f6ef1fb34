/*
 * Gives typed access to the views of the dialog_time_length_fps_tip layout through Android data
 * binding: a ConstraintLayout, five guidelines, an image view and three text views. The factory
 * methods mirror each other. Those without a component argument supply DataBindingUtil's default
 * component. The overloads that take a component inflate or bind the layout through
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.R;

public abstract class DialogTimeLengthFpsTipBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  /**
   * Passes the binding component, root and observed-field count up to ViewDataBinding, then stores
   * each view. The arguments are positional, so swapping two of the same type, such as two
   * guidelines, would bind the wrong view without any error.
   */
  protected DialogTimeLengthFpsTipBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout constraintLayout, Guideline guideline1,
      Guideline guideline2, Guideline guideline3, Guideline guideline4, Guideline guideline5,
      ImageView imageView, TextView textView1, TextView textView2, TextView textView3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout = constraintLayout;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.guideline4 = guideline4;
    this.guideline5 = guideline5;
    this.imageView = imageView;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
  }

  /**
   * Forwards to the four-argument overload with the default component; when attachToRoot is true,
   * the inflated view is added to root.
   */
  @NonNull
  public static DialogTimeLengthFpsTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogTimeLengthFpsTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogTimeLengthFpsTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast assumes inflateInternal returns a binding of this type for this layout id.
    return (DialogTimeLengthFpsTipBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_time_length_fps_tip, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogTimeLengthFpsTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, so the caller attaches the returned root.
    return (DialogTimeLengthFpsTipBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_time_length_fps_tip, null, false, component);
  }

  public static DialogTimeLengthFpsTipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogTimeLengthFpsTipBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view inflated from this layout rather than creating one.
    return (DialogTimeLengthFpsTipBinding)bind(component, view, R.layout.dialog_time_length_fps_tip);
  }
}
