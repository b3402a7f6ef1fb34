/*
 * Holds the set-new-email screen's views: email and verification-code inputs, the get-code and
 * confirm actions, error, tips and not-received texts, and the layouts grouping them. It also
 * holds two bindables, the current User and the SetNewEmailViewModel, each with its own abstract
 * setter. btnConfirm is the only alias. It is assigned the same argument as tvNext, so the
 * constructor takes one fewer view argument than there are view fields.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import soldafen.nginx.annularlight.entity.User;
import soldafen.nginx.annularlight.viewmodel.SetNewEmailViewModel;

/**
 * Binding of R.layout.activity_set_new_email: its views in the order the binding constructor takes them.
 */
public abstract class BaseSetNewEmailBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final EditText etEmail;

  /**
   * etEmail and etVerifyCode are separate inputs; nothing here checks that both are filled before
   * the confirm action is used.
   */
  @NonNull
  public final EditText etVerifyCode;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout otherInputLayout;

  @NonNull
  public final LinearLayout emailInputLayout;

  @NonNull
  public final LinearLayout llEmailShow;

  @NonNull
  public final RelativeLayout rlVerifyCode;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvEmailError;

  @NonNull
  public final TextView tvNotReceived;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvNext;

  /** The screen's name for tvNext, the confirm button. */
  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final TextView tvVerifyCodeTips;

  /**
   * Set through setUser apart from the view model. Both setters accept null, so the layout can be
   * bound with a user and no view model, or the other way round.
   */
  @Bindable
  protected User user;

  @Bindable
  protected SetNewEmailViewModel viewModel;

  protected BaseSetNewEmailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvGetCode,
      EditText etEmail,
      EditText etVerifyCode,
      ImageView ivBack,
      LinearLayout otherInputLayout,
      LinearLayout emailInputLayout,
      LinearLayout llEmailShow,
      RelativeLayout rlVerifyCode,
      ConstraintLayout toolbar,
      TextView tvEmail,
      TextView tvEmailError,
      TextView tvNotReceived,
      TextView tvTitle,
      TextView tvNext,
      TextView tvVerifyCodeTips) {
    // Must come first; the assignments below run by constructor position.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvGetCode = tvGetCode;
    this.etEmail = etEmail;
    this.etVerifyCode = etVerifyCode;
    this.ivBack = ivBack;
    this.otherInputLayout = otherInputLayout;
    this.emailInputLayout = emailInputLayout;
    this.llEmailShow = llEmailShow;
    this.rlVerifyCode = rlVerifyCode;
    this.toolbar = toolbar;
    this.tvEmail = tvEmail;
    this.tvEmailError = tvEmailError;
    this.tvNotReceived = tvNotReceived;
    this.tvTitle = tvTitle;
    this.tvNext = tvNext;
    // Same view as tvNext, so enabling, disabling or relabelling through btnConfirm changes tvNext
    // too.
    this.btnConfirm = tvNext;
    this.tvVerifyCodeTips = tvVerifyCodeTips;
  }

  public abstract void setUser(@Nullable User value);

  public abstract void setViewModel(@Nullable SetNewEmailViewModel value);
}
