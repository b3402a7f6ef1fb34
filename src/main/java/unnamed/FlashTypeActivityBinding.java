/*
 * Declares the binding type for the activity_flash_type layout: it holds eleven non-null
 * references to the layout's image views, rows and labels, plus an optional FlashTypeViewModel.
 * Callers get an instance from the static inflate overloads, which build a new view tree, or from
 * bind, which attaches to a tree already inflated from that layout. Every overload without a
 * component argument forwards to the one taking DataBindingUtil's default component. setViewModel
 * is left to the concrete subclass, which stores the model that getViewModel returns.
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
import soldafen.nginx.annularlight.viewmodel.FlashTypeViewModel;

public abstract class FlashTypeActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivFlashOne;

  @NonNull
  public final ImageView ivFlashTwo;

  @NonNull
  public final ImageView ivFlashThree;

  @NonNull
  public final RelativeLayout layoutFlashOne;

  @NonNull
  public final RelativeLayout layoutFlashTwo;

  @NonNull
  public final RelativeLayout layoutFlashThree;

  @NonNull
  public final RelativeLayout layoutFlashFour;

  @NonNull
  public final TextView tvFlashOne;

  @NonNull
  public final TextView tvFlashTwo;

  @NonNull
  public final TextView tvFlashThree;

  @NonNull
  public final TextView tvFlashFour;

  @Bindable
  protected FlashTypeViewModel mViewModel;

  /**
   * The subclass passes in the views it found in the inflated tree, and these fields keep them for
   * the binding's lifetime; _localFieldCount goes to ViewDataBinding as the number of observable
   * slots the subclass tracks.
   */
  protected FlashTypeActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivFlashOne, ImageView ivFlashTwo, ImageView ivFlashThree,
      RelativeLayout layoutFlashOne, RelativeLayout layoutFlashTwo, RelativeLayout layoutFlashThree,
      RelativeLayout layoutFlashFour, TextView tvFlashOne, TextView tvFlashTwo,
      TextView tvFlashThree, TextView tvFlashFour) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivFlashOne = ivFlashOne;
    this.ivFlashTwo = ivFlashTwo;
    this.ivFlashThree = ivFlashThree;
    this.layoutFlashOne = layoutFlashOne;
    this.layoutFlashTwo = layoutFlashTwo;
    this.layoutFlashThree = layoutFlashThree;
    this.layoutFlashFour = layoutFlashFour;
    this.tvFlashOne = tvFlashOne;
    this.tvFlashTwo = tvFlashTwo;
    this.tvFlashThree = tvFlashThree;
    this.tvFlashFour = tvFlashFour;
  }

  public static FlashTypeActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FlashTypeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  public FlashTypeViewModel getViewModel() {
    // Returns null until the subclass's setViewModel has stored a model.
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable FlashTypeViewModel viewModel);

  @Deprecated
  public static FlashTypeActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for an already inflated view against the activity_flash_type layout id
    // and narrows it to this type.
    return (FlashTypeActivityBinding)bind(component, view, R.layout.activity_flash_type);
  }

  @Deprecated
  @NonNull
  public static FlashTypeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the new tree is added to root; in either case the returned
    // binding wraps the layout's own root view.
    return (FlashTypeActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_flash_type, root, attachToRoot, component);
  }

  @NonNull
  public static FlashTypeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FlashTypeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the new tree is returned detached, and its root's
    // layout parameters are not resolved against any parent.
    return (FlashTypeActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_flash_type, null, false, component);
  }
}
