/*
 * Gives typed access to the views of the dialog_er1_setting_fail layout: a root ConstraintLayout,
 * four guidelines, an icon and a message text. No variables are declared, so filling the dialog
 * means writing to ivIcon and tvMessage directly. Every static entry point routes through
 * ViewDataBinding.bind or inflateInternal with R.layout.dialog_er1_setting_fail. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent().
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

public abstract class DialogEr1SettingFailBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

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
   * Only a concrete subclass calls this, passing the views it found; localFieldCount tells the
   * base class how many observable fields it tracks.
   */
  protected DialogEr1SettingFailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRoot, Guideline guideline1, Guideline guideline2, Guideline guideline3,
      Guideline guideline4, ImageView ivIcon, TextView tvMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.guideline4 = guideline4;
    this.ivIcon = ivIcon;
    this.tvMessage = tvMessage;
  }

  /**
   * Wraps an existing view tree of this layout rather than inflating a new one.
   */
  public static DialogEr1SettingFailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogEr1SettingFailBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogEr1SettingFailBinding)bind(component, view, R.layout.dialog_er1_setting_fail);
  }

  /**
   * Same as inflate(inflater, null, false) with the default component, so the result has no
   * parent.
   */
  @NonNull
  public static DialogEr1SettingFailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogEr1SettingFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component argument goes unchanged to inflateInternal, and null is accepted.
   */
  @Deprecated
  @NonNull
  public static DialogEr1SettingFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DialogEr1SettingFailBinding)inflateInternal(inflater, R.layout.dialog_er1_setting_fail, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogEr1SettingFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (DialogEr1SettingFailBinding)inflateInternal(inflater, R.layout.dialog_er1_setting_fail, null, false, component);
  }
}
