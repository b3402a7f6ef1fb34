/*
 * Declares the typed binding for the fragment_dl200_manual layout: the ten views it exposes as
 * public fields and a bindable view model whose setter is left to a concrete subclass. Every
 * inflate overload ends in inflateInternal with that layout, and both bind overloads go through
 * ViewDataBinding.bind. The object returned is therefore whichever concrete binding the data
 * binding library creates for that layout, cast to this type. The short overloads fill in
 * DataBindingUtil.getDefaultComponent().
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.viewmodel.DL200ManualViewModel;

public abstract class Dl200ManualFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivMode;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPower;

  @NonNull
  public final ImageView ivPrevious;

  @NonNull
  public final RelativeLayout layoutChannelA;

  @NonNull
  public final RelativeLayout layoutChannelB;

  @NonNull
  public final SeekBar seekBarBrightness;

  @NonNull
  public final TextView tvValueA;

  @NonNull
  public final TextView tvValueB;

  @NonNull
  public final View viewDivider;

  /**
   * Read by getViewModel. This class never assigns it, so it stays null until a subclass's
   * setViewModel stores a value.
   */
  @Bindable
  protected DL200ManualViewModel mViewModel;

  protected Dl200ManualFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivMode, ImageView ivNext, ImageView ivPower, ImageView ivPrevious,
      RelativeLayout layoutChannelA, RelativeLayout layoutChannelB, SeekBar seekBarBrightness,
      TextView tvValueA, TextView tvValueB, View viewDivider) {
    // _localFieldCount tells the base class how many observable fields the subclass will register
    // for change tracking.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMode = ivMode;
    this.ivNext = ivNext;
    this.ivPower = ivPower;
    this.ivPrevious = ivPrevious;
    this.layoutChannelA = layoutChannelA;
    this.layoutChannelB = layoutChannelB;
    this.seekBarBrightness = seekBarBrightness;
    this.tvValueA = tvValueA;
    this.tvValueB = tvValueB;
    this.viewDivider = viewDivider;
  }

  @NonNull
  public static Dl200ManualFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static Dl200ManualFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static Dl200ManualFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The deprecated overloads accept the binding component as a plain Object; the non-deprecated
   * overloads above delegate to them.
   */
  @Deprecated
  @NonNull
  public static Dl200ManualFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return inflateInternal(inflater, R.layout.fragment_dl200_manual, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static Dl200ManualFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the caller must add the returned root view to a
    // parent itself.
    return inflateInternal(inflater, R.layout.fragment_dl200_manual, null, false, component);
  }

  @Deprecated
  public static Dl200ManualFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (Dl200ManualFragmentBinding)ViewDataBinding.bind(component, view, R.layout.fragment_dl200_manual);
  }

  @Nullable
  public DL200ManualViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable DL200ManualViewModel viewModel);
}
