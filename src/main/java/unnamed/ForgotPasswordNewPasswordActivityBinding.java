/*
 * Gives the new-password step of password recovery typed access to its two password inputs and
 * their rows, the next button, top bar, error text and a layout guideline, plus its view model.
 * The view fields are final and set once, and setViewModel is abstract.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import soldafen.nginx.annularlight.ui.PasswordEditText;
import soldafen.nginx.annularlight.ui.view.SoldafenTopBar;
import soldafen.nginx.annularlight.viewmodel.ForgotPasswordNewPasswordViewModel;

/**
 * Binding of R.layout.activity_forgot_password_new_password: its views in the order the binding constructor takes them.
 */
public abstract class ForgotPasswordNewPasswordActivityBinding extends ViewDataBinding {
  @NonNull
  public final TextView nextButton;

  /**
   * Both inputs have the PasswordEditText type and are passed side by side, confirm before new.
   * Swapping them in the constructor call would compile and silently reverse which field reads
   * which input.
   */
  @NonNull
  public final PasswordEditText confirmPasswordInput;

  @NonNull
  public final PasswordEditText newPasswordInput;

  @NonNull
  public final LinearLayout llConfirmPassword;

  @NonNull
  public final LinearLayout llNewPassword;

  @NonNull
  public final SoldafenTopBar topBar;

  @NonNull
  public final Guideline passwordActionTop;

  @NonNull
  public final TextView view4;

  @NonNull
  public final TextView errorText;

  @Bindable
  protected ForgotPasswordNewPasswordViewModel viewModel;

  protected ForgotPasswordNewPasswordActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView nextButton,
      PasswordEditText confirmPasswordInput,
      PasswordEditText newPasswordInput,
      LinearLayout llConfirmPassword,
      LinearLayout llNewPassword,
      SoldafenTopBar topBar,
      Guideline passwordActionTop,
      TextView view4,
      TextView errorText) {
    // After this point none of these references can be reassigned, so a view that changes in the
    // layout needs a new binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.nextButton = nextButton;
    this.confirmPasswordInput = confirmPasswordInput;
    this.newPasswordInput = newPasswordInput;
    this.llConfirmPassword = llConfirmPassword;
    this.llNewPassword = llNewPassword;
    this.topBar = topBar;
    this.passwordActionTop = passwordActionTop;
    this.view4 = view4;
    this.errorText = errorText;
  }

  public abstract void setViewModel(@Nullable ForgotPasswordNewPasswordViewModel value);
}
