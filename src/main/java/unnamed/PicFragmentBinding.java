/*
 * Abstract data-binding class for the fragment_pic layout. It holds final references to five
 * views, set once in the constructor, and two bindable variables, a User and a PicShowViewModel,
 * whose setters a concrete subclass implements. A binding is obtained by inflating
 * R.layout.fragment_pic or by binding an existing view. Overloads without a component use
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated variants.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.entity.User;
import soldafen.nginx.annularlight.ui.view.CircleImageView;
import soldafen.nginx.annularlight.viewmodel.PicShowViewModel;

public abstract class PicFragmentBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final ImageView previewImage;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView titleText;

  /**
   * Read by getUser and getViewModel; both stay null until assigned, so callers must handle null.
   */
  @Bindable
  protected User mUser;

  @Bindable
  protected PicShowViewModel mViewModel;

  /**
   * Passes component, root and local field count to ViewDataBinding and keeps each view reference
   * unchanged.
   */
  protected PicFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView avatarImage, ImageView backgroundImage, ImageView previewImage,
      RelativeLayout container, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.backgroundImage = backgroundImage;
    this.previewImage = previewImage;
    this.container = container;
    this.titleText = titleText;
  }

  public abstract void setUser(@Nullable User user);

  @Nullable
  public User getUser() {
    return mUser;
  }

  public abstract void setViewModel(@Nullable PicShowViewModel viewModel);

  @Nullable
  public PicShowViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PicFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PicFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static PicFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PicFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the layout is added to root; otherwise a non-null root only
    // supplies layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_pic, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static PicFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller places the root view.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_pic, null, false, component);
  }

  @Deprecated
  public static PicFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Casting throws ClassCastException when the view's binding is of another type.
    return (PicFragmentBinding)ViewDataBinding.bind(component, view, R.layout.fragment_pic);
  }
}
