/*
 * Holds the six views of the Wi-Fi login screen as final fields set by the constructor. It also
 * keeps a WifiLoginViewModel for the layout's expressions. The model is not a constructor
 * argument; it reaches the binding through the abstract setViewModel, which a subclass implements.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import soldafen.nginx.annularlight.ui.PasswordEditText;
import soldafen.nginx.annularlight.ui.WifiEditText;
import soldafen.nginx.annularlight.viewmodel.WifiLoginViewModel;

/**
 * Binding of R.layout.activity_wifilogin: its views in the order the binding constructor takes them.
 */
public abstract class WifiLoginBindingBase extends ViewDataBinding {
  @NonNull
  public final ImageView topView;

  @NonNull
  public final WifiEditText wifiSelector;

  @NonNull
  public final TextView progressBarLayout;

  @NonNull
  public final FrameLayout loginButton;

  @NonNull
  public final PasswordEditText passwordEditText;

  @NonNull
  public final TextView errorInfoText;

  @Bindable
  protected WifiLoginViewModel mViewModel;

  protected WifiLoginBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView topView,
      WifiEditText wifiSelector,
      TextView progressBarLayout,
      FrameLayout loginButton,
      PasswordEditText passwordEditText,
      TextView errorInfoText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topView = topView;
    this.wifiSelector = wifiSelector;
    this.progressBarLayout = progressBarLayout;
    this.loginButton = loginButton;
    this.passwordEditText = passwordEditText;
    this.errorInfoText = errorInfoText;
  }

  /**
   * Left to the subclass, which decides how a new model reaches the layout.
   */
  public abstract void setViewModel(@Nullable WifiLoginViewModel value);
}
