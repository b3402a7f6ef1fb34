/*
 * Data-binding base for the fragment_fusion_mine layout: it holds final references to the layout's
 * views and a bindable FusionMineViewModel, and leaves applying the model to a concrete subclass
 * through setViewModel. Every static bind and inflate overload ends in ViewDataBinding.bind or
 * ViewDataBinding.inflateInternal with this layout's id, filling in DataBindingUtil's default
 * component when the caller gives none.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.ui.view.CircleImageView;
import soldafen.nginx.annularlight.viewmodel.FusionMineViewModel;

public abstract class FragmentFusionMineBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imageBack;

  @NonNull
  public final CircleImageView avatarView;

  @NonNull
  public final AppCompatImageView imageEdit;

  @NonNull
  public final AppCompatImageView imageSettings;

  @NonNull
  public final LinearLayout layoutFirst;

  @NonNull
  public final LinearLayout layoutSecond;

  @NonNull
  public final LinearLayout layoutThird;

  @NonNull
  public final LinearLayout layoutFourth;

  @NonNull
  public final RelativeLayout layoutRelative;

  @NonNull
  public final Switch switchEnable;

  @NonNull
  public final AppCompatTextView textName;

  @NonNull
  public final AppCompatTextView textStatus;

  @Bindable
  protected FusionMineViewModel viewModel;

  /**
   * Each view argument is stored in the field of the same name; since several share a type, such
   * as the four LinearLayouts, the compiler cannot catch arguments passed in the wrong order.
   */
  protected FragmentFusionMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imageBack, CircleImageView avatarView, AppCompatImageView imageEdit,
      AppCompatImageView imageSettings, LinearLayout layoutFirst, LinearLayout layoutSecond,
      LinearLayout layoutThird, LinearLayout layoutFourth, RelativeLayout layoutRelative,
      Switch switchEnable, AppCompatTextView textName, AppCompatTextView textStatus) {
    // _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageBack = imageBack;
    this.avatarView = avatarView;
    this.imageEdit = imageEdit;
    this.imageSettings = imageSettings;
    this.layoutFirst = layoutFirst;
    this.layoutSecond = layoutSecond;
    this.layoutThird = layoutThird;
    this.layoutFourth = layoutFourth;
    this.layoutRelative = layoutRelative;
    this.switchEnable = switchEnable;
    this.textName = textName;
    this.textStatus = textStatus;
  }

  public abstract void setViewModel(@Nullable FusionMineViewModel viewModel);

  @Nullable
  public FusionMineViewModel getViewModel() {
    return viewModel;
  }

  public static FragmentFusionMineBinding bind(@NonNull View view) {
    // The default component is whatever DataBindingUtil.setDefaultComponent last installed, null
    // if none was set.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFusionMineBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for an already inflated view; the cast holds only if the view is the
    // root of fragment_fusion_mine.
    return (FragmentFusionMineBinding)bind(component, view, R.layout.fragment_fusion_mine);
  }

  @NonNull
  public static FragmentFusionMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Attaching is left to the caller; root still supplies layout params when attachToRoot is
    // false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFusionMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFusionMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout through DataBindingUtil and returns its binding, so views and binding
    // are created together.
    return (FragmentFusionMineBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_fusion_mine, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentFusionMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view's layout_ attributes from XML are not turned into layout
    // params.
    return (FragmentFusionMineBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_fusion_mine, null, false, component);
  }
}
