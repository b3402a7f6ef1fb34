/*
 * Abstract data binding for the change-password screen. It holds a title TextView, three
 * PasswordEditText fields (etNewPwd, etOldPwd, etConfirmPwd), name and tvConfirm TextViews, a
 * RelativeLayout, and the bound ModifyPwdViewModel. A subclass passes the views to the constructor
 * in declaration order and implements setViewModel.
 */
package unnamed;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import soldafen.nginx.annularlight.ui.PasswordEditText;
import soldafen.nginx.annularlight.viewmodel.ModifyPwdViewModel;

/**
 * Binding of R.layout.fragment_modify_pwd: its views in the order the binding constructor takes them.
 */
public abstract class ModifyPwdBindingBase extends ViewDataBinding {
  @NonNull
  public final TextView titleBar;

  @NonNull
  public final PasswordEditText etNewPwd;

  @NonNull
  public final PasswordEditText etOldPwd;

  @NonNull
  public final PasswordEditText etConfirmPwd;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final RelativeLayout relativeLayout;

  /**
   * Named mViewModel here, unlike the viewModel field in M30ControlBase; only subclasses write it.
   */
  @Bindable
  protected ModifyPwdViewModel mViewModel;

  /**
   * etNewPwd comes before etOldPwd in the parameter list. Passing the two in the opposite order
   * would still compile and would put each view in the other's field.
   */
  protected ModifyPwdBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleBar,
      PasswordEditText etNewPwd,
      PasswordEditText etOldPwd,
      PasswordEditText etConfirmPwd,
      TextView name,
      TextView tvConfirm,
      RelativeLayout relativeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.etNewPwd = etNewPwd;
    this.etOldPwd = etOldPwd;
    this.etConfirmPwd = etConfirmPwd;
    this.name = name;
    this.tvConfirm = tvConfirm;
    this.relativeLayout = relativeLayout;
  }

  /**
   * Each concrete binding decides what storing the model does; null is accepted.
   */
  public abstract void setViewModel(@Nullable ModifyPwdViewModel value);
}
