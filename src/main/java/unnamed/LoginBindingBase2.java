/*
 * Holds the views of the main login layout as public final fields, set once by the constructor
 * from the views the generated subclass passes in, plus a protected @Bindable MainLoginViewModel
 * that setViewModel in the subclass handles. Field types must match the layout's views, since the
 * subclass hands them over already cast.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import soldafen.nginx.annularlight.ui.view.StretchableLoginBackgroundView;
import soldafen.nginx.annularlight.viewmodel.MainLoginViewModel;

/**
 * Binding of R.layout.activity_login_main: its views in the order the binding constructor takes them.
 */
public abstract class LoginBindingBase2 extends ViewDataBinding {
  @NonNull
  public final TextView bottomLoginGroup;

  /**
   * A plain TextView here, not the SoldafenTopBar used by LoginBindingBase.
   */
  @NonNull
  public final TextView topBar;

  @NonNull
  public final ImageView loginOptionsGroup;

  @NonNull
  public final FrameLayout primaryLoginEntry;

  @NonNull
  public final FrameLayout loginTitleGroup;

  /**
   * A custom background view, typed as such so callers can use its own methods without a cast.
   */
  @NonNull
  public final StretchableLoginBackgroundView ivBackground;

  /**
   * An AppCompatImageView, not a CheckBox, so it has no checked state of its own.
   */
  @NonNull
  public final AppCompatImageView privacyCheckBox;

  @NonNull
  public final LinearLayout hiddenLoginGroup;

  @NonNull
  public final LinearLayout privacyRow;

  @NonNull
  public final LinearLayout thirdPartyLoginGroup;

  /**
   * A Guideline draws nothing; it only positions other views.
   */
  @NonNull
  public final Guideline primaryGuide;

  @NonNull
  public final TextView loginButton;

  @NonNull
  public final TextView loginFooter;

  @NonNull
  public final TextView agreementText;

  /**
   * Null until setViewModel is called.
   */
  @Bindable
  protected MainLoginViewModel mViewModel;

  /**
   * View parameters must stay in the order of the fields; several share the type TextView, so a
   * swap would still compile.
   */
  protected LoginBindingBase2(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bottomLoginGroup,
      TextView topBar,
      ImageView loginOptionsGroup,
      FrameLayout primaryLoginEntry,
      FrameLayout loginTitleGroup,
      StretchableLoginBackgroundView ivBackground,
      AppCompatImageView privacyCheckBox,
      LinearLayout hiddenLoginGroup,
      LinearLayout privacyRow,
      LinearLayout thirdPartyLoginGroup,
      Guideline primaryGuide,
      TextView loginButton,
      TextView loginFooter,
      TextView agreementText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLoginGroup = bottomLoginGroup;
    this.topBar = topBar;
    this.loginOptionsGroup = loginOptionsGroup;
    this.primaryLoginEntry = primaryLoginEntry;
    this.loginTitleGroup = loginTitleGroup;
    this.ivBackground = ivBackground;
    this.privacyCheckBox = privacyCheckBox;
    this.hiddenLoginGroup = hiddenLoginGroup;
    this.privacyRow = privacyRow;
    this.thirdPartyLoginGroup = thirdPartyLoginGroup;
    this.primaryGuide = primaryGuide;
    this.loginButton = loginButton;
    this.loginFooter = loginFooter;
    this.agreementText = agreementText;
  }

  /**
   * Accepts null to detach the view model.
   */
  public abstract void setViewModel(@Nullable MainLoginViewModel value);
}
