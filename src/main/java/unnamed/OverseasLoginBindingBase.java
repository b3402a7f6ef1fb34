/*
 * Holds the views of R.layout.activity_overseas_login, two TextViews, an ImageView and a
 * Guideline, plus a bindable OverseasLoginViewModel supplied through setViewModel. The constructor
 * stores each view once.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import soldafen.nginx.annularlight.viewmodel.OverseasLoginViewModel;

/**
 * Binding of R.layout.activity_overseas_login: its views in the order the binding constructor takes them.
 */
public abstract class OverseasLoginBindingBase extends ViewDataBinding {
  @NonNull
  public final TextView loginButton;

  @NonNull
  public final TextView guestModeButton;

  @NonNull
  public final ImageView ivLogo;

  /**
   * A Guideline draws nothing and only positions the views constrained to it, so moving it moves
   * them.
   */
  @NonNull
  public final Guideline loginPrimaryTop;

  /**
   * Null until setViewModel stores a model.
   */
  @Bindable
  protected OverseasLoginViewModel viewModel;

  protected OverseasLoginBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      TextView loginButton,
      TextView guestModeButton,
      ImageView ivLogo,
      Guideline loginPrimaryTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loginButton = loginButton;
    this.guestModeButton = guestModeButton;
    this.ivLogo = ivLogo;
    this.loginPrimaryTop = loginPrimaryTop;
  }

  public abstract void setViewModel(@Nullable OverseasLoginViewModel value);
}
