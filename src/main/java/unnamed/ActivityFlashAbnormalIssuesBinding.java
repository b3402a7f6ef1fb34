/*
 * Binds the activity_flash_abnormal_issues layout, exposing its image view, title container and
 * three text views as typed fields beside a bindable view model. Each inflate and bind overload
 * reaches ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id.
 * DataBindingUtil's default component is substituted when none is given, and a concrete subclass
 * supplies setViewModel.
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
import soldafen.nginx.annularlight.viewmodel.AbnormalIssuesViewModel;

public abstract class ActivityFlashAbnormalIssuesBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @Bindable
  protected AbnormalIssuesViewModel viewModel;

  /**
   * The subclass passes views it has already located, so every field is assigned once here and
   * never changes afterwards.
   */
  protected ActivityFlashAbnormalIssuesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageView, RelativeLayout rlTitle, TextView text1,
      TextView text2, TextView text3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.rlTitle = rlTitle;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
  }

  public abstract void setViewModel(@Nullable AbnormalIssuesViewModel viewModel);

  @Nullable
  public AbnormalIssuesViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static ActivityFlashAbnormalIssuesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFlashAbnormalIssuesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFlashAbnormalIssuesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_flash_abnormal_issues, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityFlashAbnormalIssuesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller attaches the returned root view itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_flash_abnormal_issues, null, false, component);
  }

  public static ActivityFlashAbnormalIssuesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFlashAbnormalIssuesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Reuses an existing view tree from this layout rather than inflating, and the layout id
    // selects which binding class is built.
    return (ActivityFlashAbnormalIssuesBinding)ViewDataBinding.bind(component, view, R.layout.activity_flash_abnormal_issues);
  }
}
