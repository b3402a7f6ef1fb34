/*
 * Holds the views of the account settings fragment layout plus an AccountSettingViewModel slot for
 * data binding. Every static factory funnels into ViewDataBinding.bind or inflateInternal with
 * R.layout.fragment_account_setting, fills in DataBindingUtil's default component when none is
 * given, and casts the result to this abstract type. Concrete subclasses supply setViewModel,
 * which stores into the protected viewModel field that getViewModel reads back.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.ui.view.SoldafenTopBar;
import soldafen.nginx.annularlight.viewmodel.AccountSettingViewModel;

public abstract class AccountSettingFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivIconThree;

  @NonNull
  public final ImageView ivIconFour;

  @NonNull
  public final SoldafenTopBar topBar;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final ImageView ivIconSeven;

  @NonNull
  public final ImageView ivIconEight;

  @Bindable
  protected AccountSettingViewModel viewModel;

  /**
   * Called by a concrete subclass once it has located each view; the arguments are stored
   * unchanged in final fields for the binding's lifetime.
   */
  protected AccountSettingFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, ImageView ivAvatar, ImageView ivIconThree, ImageView ivIconFour,
      SoldafenTopBar topBar, RelativeLayout rlContainer, ImageView ivIconSeven,
      ImageView ivIconEight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivAvatar = ivAvatar;
    this.ivIconThree = ivIconThree;
    this.ivIconFour = ivIconFour;
    this.topBar = topBar;
    this.rlContainer = rlContainer;
    this.ivIconSeven = ivIconSeven;
    this.ivIconEight = ivIconEight;
  }

  public abstract void setViewModel(@Nullable AccountSettingViewModel viewModel);

  @Nullable
  public AccountSettingViewModel getViewModel() {
    return viewModel;
  }

  /**
   * Binds an already inflated view tree rather than creating one, using DataBindingUtil's default
   * component.
   */
  public static AccountSettingFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AccountSettingFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (AccountSettingFragmentBinding)bind(component, view, R.layout.fragment_account_setting);
  }

  /**
   * Inflates without a parent and without attaching, through the component overload further down.
   */
  @NonNull
  public static AccountSettingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Pass attachToRoot false when the caller attaches the view itself, as a fragment's onCreateView
   * does; root still supplies the layout params.
   */
  @NonNull
  public static AccountSettingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AccountSettingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (AccountSettingFragmentBinding)inflateInternal(inflater, R.layout.fragment_account_setting, root, attachToRoot, component);
  }

  /**
   * Equivalent to the four-argument form with root null and attachToRoot false, so the inflated
   * root gets no parent layout params.
   */
  @Deprecated
  @NonNull
  public static AccountSettingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (AccountSettingFragmentBinding)inflateInternal(inflater, R.layout.fragment_account_setting, null, false, component);
  }
}
