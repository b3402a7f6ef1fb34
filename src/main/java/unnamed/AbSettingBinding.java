/*
 * Declares the views of the dialog_er1_custom_ab_setting layout as final fields and gives static
 * ways to build the binding. Both inflate overloads inflate the layout through the default binding
 * component. The one-argument form uses no parent and does not attach. bind wraps a view that is
 * already inflated. AbSettingBindingImpl finds the views and passes them to the constructor in its
 * parameter order.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import soldafen.nginx.annularlight.R;

/**
 * Binding of R.layout.dialog_er1_custom_ab_setting: the ER1 A-B point dialog (AbSettingDialog): tip text, point-B marker, turn buttons and the save/cancel/confirm buttons.
 */
public abstract class AbSettingBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTips;

  @NonNull
  public final ImageView pointBIndicator;

  @NonNull
  public final TextView btnTurnLeft;

  @NonNull
  public final TextView btnTurnRight;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final TextView btnConfirm;

  /**
   * The parameter order must match the slots AbSettingBindingImpl reads from its bindings array,
   * one through seven.
   */
  protected AbSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTips,
      ImageView pointBIndicator,
      TextView btnTurnLeft,
      TextView btnTurnRight,
      TextView btnCancel,
      TextView btnSave,
      TextView btnConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTips = tvTips;
    this.pointBIndicator = pointBIndicator;
    this.btnTurnLeft = btnTurnLeft;
    this.btnTurnRight = btnTurnRight;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.btnConfirm = btnConfirm;
  }

  @NonNull
  public static AbSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_er1_custom_ab_setting, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AbSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_er1_custom_ab_setting, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static AbSettingBinding bind(@NonNull View view) {
    // The binding is looked up by the layout id, so the cast holds for a view inflated from this
    // layout.
    return (AbSettingBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_er1_custom_ab_setting);
  }
}
