/*
 * Data-binding base for the fragment_light_source_match layout: it keeps 29 typed view references
 * as final fields plus a bindable FragmentLightSourceMatchViewModel. A concrete subclass
 * constructs it with the views already looked up and implements setViewModel. The static bind and
 * inflate overloads all end in ViewDataBinding.bind or inflateInternal with this layout's id,
 * substituting DataBindingUtil's default component when none is passed.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.ui.view.round.RoundTextView;
import soldafen.nginx.annularlight.viewmodel.FragmentLightSourceMatchViewModel;

public abstract class FragmentLightSourceMatchBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton buttonOne;

  @NonNull
  public final ImageButton buttonTwo;

  @NonNull
  public final ImageButton buttonThree;

  @NonNull
  public final ImageButton buttonFour;

  @NonNull
  public final ImageButton buttonFive;

  @NonNull
  public final ImageButton buttonSix;

  @NonNull
  public final ImageButton buttonSeven;

  @NonNull
  public final ImageButton buttonEight;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final ConstraintLayout layoutConstraint;

  @NonNull
  public final LinearLayout layoutOne;

  @NonNull
  public final LinearLayout layoutTwo;

  @NonNull
  public final LinearLayout layoutThree;

  @NonNull
  public final LinearLayout layoutFour;

  @NonNull
  public final LinearLayout layoutFive;

  @NonNull
  public final LinearLayout layoutSix;

  @NonNull
  public final LinearLayout layoutSeven;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatSeekBar seekBarMain;

  @NonNull
  public final SeekBar seekBarRed;

  @NonNull
  public final SeekBar seekBarGreen;

  @NonNull
  public final SeekBar seekBarBlue;

  @NonNull
  public final RoundTextView textButtonOne;

  @NonNull
  public final TextView textLabelOne;

  @NonNull
  public final RoundTextView textButtonTwo;

  @NonNull
  public final TextView textLabelTwo;

  @NonNull
  public final TextView textLabelThree;

  @NonNull
  public final TextView textLabelFour;

  @NonNull
  public final View dividerView;

  /**
   * Set through the subclass's setViewModel and returned unchanged by getViewModel.
   */
  @Bindable
  protected FragmentLightSourceMatchViewModel viewModel;

  /**
   * Fields are assigned in parameter order; eight ImageButtons, seven LinearLayouts and three
   * SeekBars sit next to each other, so swapped arguments of the same type compile and silently
   * bind the wrong view.
   */
  protected FragmentLightSourceMatchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton buttonOne, ImageButton buttonTwo, ImageButton buttonThree,
      ImageButton buttonFour, ImageButton buttonFive, ImageButton buttonSix,
      ImageButton buttonSeven, ImageButton buttonEight, FrameLayout frameContainer,
      ConstraintLayout layoutConstraint, LinearLayout layoutOne, LinearLayout layoutTwo,
      LinearLayout layoutThree, LinearLayout layoutFour, LinearLayout layoutFive,
      LinearLayout layoutSix, LinearLayout layoutSeven, NestedScrollView scrollView,
      AppCompatSeekBar seekBarMain, SeekBar seekBarRed, SeekBar seekBarGreen, SeekBar seekBarBlue,
      RoundTextView textButtonOne, TextView textLabelOne, RoundTextView textButtonTwo,
      TextView textLabelTwo, TextView textLabelThree, TextView textLabelFour, View dividerView) {
    // The superclass keeps the component, the root view and the count of observed local fields
    // used for change tracking.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonOne = buttonOne;
    this.buttonTwo = buttonTwo;
    this.buttonThree = buttonThree;
    this.buttonFour = buttonFour;
    this.buttonFive = buttonFive;
    this.buttonSix = buttonSix;
    this.buttonSeven = buttonSeven;
    this.buttonEight = buttonEight;
    this.frameContainer = frameContainer;
    this.layoutConstraint = layoutConstraint;
    this.layoutOne = layoutOne;
    this.layoutTwo = layoutTwo;
    this.layoutThree = layoutThree;
    this.layoutFour = layoutFour;
    this.layoutFive = layoutFive;
    this.layoutSix = layoutSix;
    this.layoutSeven = layoutSeven;
    this.scrollView = scrollView;
    this.seekBarMain = seekBarMain;
    this.seekBarRed = seekBarRed;
    this.seekBarGreen = seekBarGreen;
    this.seekBarBlue = seekBarBlue;
    this.textButtonOne = textButtonOne;
    this.textLabelOne = textLabelOne;
    this.textButtonTwo = textButtonTwo;
    this.textLabelTwo = textLabelTwo;
    this.textLabelThree = textLabelThree;
    this.textLabelFour = textLabelFour;
    // All 29 fields are final and set only here, so they cannot be reassigned after construction.
    this.dividerView = dividerView;
  }

  /**
   * Abstract, so the concrete subclass decides how a new model reaches the views.
   */
  public abstract void setViewModel(@Nullable FragmentLightSourceMatchViewModel viewModel);

  @Nullable
  public FragmentLightSourceMatchViewModel getViewModel() {
    // Null until a model is set.
    return viewModel;
  }

  public static FragmentLightSourceMatchBinding bind(@NonNull View view) {
    // Uses DataBindingUtil's default component, null unless the app installed one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLightSourceMatchBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated view; the cast holds only if view is the root of
    // fragment_light_source_match.
    return (FragmentLightSourceMatchBinding)bind(component, view, R.layout.fragment_light_source_match);
  }

  @NonNull
  public static FragmentLightSourceMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentLightSourceMatchBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the two-argument overload, which inflates with no parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLightSourceMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation and binding happen together; when attachToRoot is false, root is used only to
    // build layout params.
    return (FragmentLightSourceMatchBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_light_source_match, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentLightSourceMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the XML layout_ attributes on the root view are not applied.
    return (FragmentLightSourceMatchBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_light_source_match, null, false, component);
  }
}
