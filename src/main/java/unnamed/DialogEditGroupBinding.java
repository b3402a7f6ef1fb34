/*
 * Typed binding for the dialog_edit_group layout, holding its icon, title, group RecyclerView and
 * confirm and cancel texts as final fields. Instances come only from the static factories. These
 * supply the default DataBindingUtil component when none is given and pass
 * R.layout.dialog_edit_group to ViewDataBinding, which builds the generated subclass.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import soldafen.nginx.annularlight.R;

public abstract class DialogEditGroupBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final RecyclerView groupList;

  @NonNull
  public final TextView titleText;

  /**
   * Called by the generated subclass with views already found in the layout; super stores the root
   * and the count of observable local fields.
   */
  protected DialogEditGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage, RecyclerView groupList, TextView titleText, TextView confirmText,
      TextView cancelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.groupList = groupList;
    this.titleText = titleText;
    this.confirmText = confirmText;
    this.cancelText = cancelText;
  }

  public static DialogEditGroupBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the returned root is not
   * added to it.
   */
  @NonNull
  public static DialogEditGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an existing view tree rather than inflating a new one; the cast depends on the layout id
   * mapping to a subclass of this type.
   */
  @Deprecated
  public static DialogEditGroupBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogEditGroupBinding)ViewDataBinding.bind(component, view, R.layout.dialog_edit_group);
  }

  @Deprecated
  @NonNull
  public static DialogEditGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DialogEditGroupBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_edit_group, root, attachToRoot, component);
  }

  @NonNull
  public static DialogEditGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent is given, so the inflated root has no parent layout params until it is added
   * somewhere.
   */
  @Deprecated
  @NonNull
  public static DialogEditGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (DialogEditGroupBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_edit_group, null, false, component);
  }
}
