/*
 * Holds typed references to the views of one layout plus the view model bound to it, so screen
 * code reaches each view through a final field instead of a lookup by id. A subclass passes every
 * view to the constructor, which stores them in the matching fields, and it implements
 * setViewModel, the only abstract method.
 */
package unnamed;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import soldafen.nginx.annularlight.viewmodel.VerifyConfirmViewModel;

/**
 * Binding of R.layout.fragment_verify_confirm: its views in the order the binding constructor takes them.
 */
public abstract class ViewDataBindingBase extends ViewDataBinding {
  @NonNull
  public final TextView deadLineText;

  @NonNull
  public final Guideline topView;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView tvCancelMessage;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final TextView tvDearUser;

  @NonNull
  public final TextView tvDeletePersonalData;

  @NonNull
  public final TextView tvPageTitle;

  @NonNull
  public final TextView tvRevokeMessage;

  @NonNull
  public final TextView tvThanks;

  @Bindable
  protected VerifyConfirmViewModel viewModel;

  protected ViewDataBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      TextView deadLineText,
      Guideline topView,
      RelativeLayout relativeLayout,
      TextView tvCancelMessage,
      TextView confirmButton,
      TextView tvDearUser,
      TextView tvDeletePersonalData,
      TextView tvPageTitle,
      TextView tvRevokeMessage,
      TextView tvThanks) {
    // The views are assigned by position, so two TextViews passed in swapped order would still
    // compile but wire each field to the wrong view.
    super(_bindingComponent, _root, _localFieldCount);
    this.deadLineText = deadLineText;
    this.topView = topView;
    this.relativeLayout = relativeLayout;
    this.tvCancelMessage = tvCancelMessage;
    this.confirmButton = confirmButton;
    this.tvDearUser = tvDearUser;
    this.tvDeletePersonalData = tvDeletePersonalData;
    this.tvPageTitle = tvPageTitle;
    this.tvRevokeMessage = tvRevokeMessage;
    this.tvThanks = tvThanks;
  }

  public abstract void setViewModel(@Nullable VerifyConfirmViewModel value);
}
