/*
 * Abstract data-binding class for the fragment_mine layout. It keeps final references to eleven
 * views, all assigned once in the constructor, and three bindable variables (a login flag, a User
 * and a MineViewModel) whose setters a concrete subclass implements. Static factories either
 * inflate R.layout.fragment_mine or bind an existing view. The short overloads fill in
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated ones that take an explicit
 * component.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.entity.User;
import soldafen.nginx.annularlight.ui.view.SoldafenTopBar;
import soldafen.nginx.annularlight.viewmodel.MineViewModel;

public abstract class MineFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout clearCacheItem;

  @NonNull
  public final TextView loginText;

  @NonNull
  public final TextView registerText;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final SoldafenTopBar topBar;

  @NonNull
  public final TextView orderText;

  @NonNull
  public final TextView tvCacheSize;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView couponText;

  @NonNull
  public final TextView tvVersion;

  /**
   * Bindable state read back by the getters below; as plain fields they hold false or null until
   * assigned.
   */
  @Bindable
  protected boolean mIsLogin;

  @Bindable
  protected User mUser;

  @Bindable
  protected MineViewModel mViewModel;

  /**
   * The binding component, root view and local field count go straight to ViewDataBinding; each
   * view argument is stored unchanged in its same-named field.
   */
  protected MineFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout clearCacheItem, TextView loginText, TextView registerText, TextView phoneText,
      SoldafenTopBar topBar, TextView orderText, TextView tvCacheSize, TextView tvLanguage,
      TextView addressText, TextView couponText, TextView tvVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clearCacheItem = clearCacheItem;
    this.loginText = loginText;
    this.registerText = registerText;
    this.phoneText = phoneText;
    this.topBar = topBar;
    this.orderText = orderText;
    this.tvCacheSize = tvCacheSize;
    this.tvLanguage = tvLanguage;
    this.addressText = addressText;
    this.couponText = couponText;
    this.tvVersion = tvVersion;
  }

  /**
   * Implemented by the concrete binding; getIsLogin only reads mIsLogin and does not call this.
   */
  public abstract void setIsLogin(boolean isLogin);

  public boolean getIsLogin() {
    return mIsLogin;
  }

  public abstract void setUser(@Nullable User user);

  @Nullable
  public User getUser() {
    return mUser;
  }

  public abstract void setViewModel(@Nullable MineViewModel viewModel);

  @Nullable
  public MineViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Forwards with the default binding component, so callers need not pass one.
   */
  @NonNull
  public static MineFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MineFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static MineFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MineFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_mine, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MineFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and attachToRoot is false, so the inflated layout stays detached and the
    // caller must add the binding's root view itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_mine, null, false, component);
  }

  @Deprecated
  public static MineFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to MineFragmentBinding, which throws ClassCastException if the binding
    // found for the view is of another type.
    return (MineFragmentBinding)ViewDataBinding.bind(component, view, R.layout.fragment_mine);
  }
}
