package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import soldafen.nginx.annularlight.viewmodel.VerifyViewModel;

/**
 * Binding of R.layout.activity_verify: its views in the order the binding constructor takes them.
 */
public abstract class VerifyBinding extends ViewDataBinding {
  @NonNull
  public final TextView ivBack;

  /**
   * The login button that VerifyActivity enables once the email and code are valid: the same view
   * as tvNext, which the binding wires to the view model's login command. ivBack goes back.
   */
  @NonNull
  public final TextView loginButton;

  @NonNull
  public final EditText emailEdit;

  @NonNull
  public final EditText codeEdit;

  @NonNull
  public final ImageView agreementCheck;

  @NonNull
  public final AppCompatImageView googleLoginButton;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final AppCompatImageView ivReadOver;

  @NonNull
  public final LinearLayout googleLoginTitle;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final LinearLayout llPrivacy;

  @NonNull
  public final RelativeLayout verifyCodeTips;

  @NonNull
  public final TextView emailErrorText;

  @NonNull
  public final TextView agreementText;

  @NonNull
  public final AppCompatTextView tvNext;

  @NonNull
  public final TextView tvReadOver;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvChangeClick;

  @NonNull
  public final TextView tvVerificationTips;

  @Bindable
  protected VerifyViewModel mViewModel;

  protected VerifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView ivBack,
      EditText emailEdit,
      EditText codeEdit,
      ImageView agreementCheck,
      AppCompatImageView googleLoginButton,
      ImageView ivLogo,
      AppCompatImageView ivReadOver,
      LinearLayout googleLoginTitle,
      LinearLayout topLayout,
      LinearLayout llPrivacy,
      RelativeLayout verifyCodeTips,
      TextView emailErrorText,
      TextView agreementText,
      AppCompatTextView tvNext,
      TextView tvReadOver,
      TextView tvGetCode,
      TextView tvChangeClick,
      TextView tvVerificationTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.emailEdit = emailEdit;
    this.codeEdit = codeEdit;
    this.agreementCheck = agreementCheck;
    this.googleLoginButton = googleLoginButton;
    this.ivLogo = ivLogo;
    this.ivReadOver = ivReadOver;
    this.googleLoginTitle = googleLoginTitle;
    this.topLayout = topLayout;
    this.llPrivacy = llPrivacy;
    this.verifyCodeTips = verifyCodeTips;
    this.emailErrorText = emailErrorText;
    this.agreementText = agreementText;
    this.tvNext = tvNext;
    this.loginButton = tvNext;
    this.tvReadOver = tvReadOver;
    this.tvGetCode = tvGetCode;
    this.tvChangeClick = tvChangeClick;
    this.tvVerificationTips = tvVerificationTips;
  }

  public abstract void setViewModel(@Nullable VerifyViewModel value);
}
