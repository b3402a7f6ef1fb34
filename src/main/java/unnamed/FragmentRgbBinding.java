/*
 * Holds typed references to the views of the fragment_r_g_b layout: image buttons, seek bars, text
 * views, linear and constraint layouts, a RoundTextView, a plain View and a FrameLayout. It
 * declares no view model variable, so it offers no setter or getter and gives access to views
 * only. The static inflate and bind methods pass R.layout.fragment_r_g_b to ViewDataBinding, which
 * creates the concrete subclass, and that subclass hands every view to the protected constructor
 * in one call.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.ui.view.round.RoundTextView;

/**
 * Each public field is final and assigned exactly once in the constructor, so a view reference
 * never changes for the life of the binding.
 */
public abstract class FragmentRgbBinding extends ViewDataBinding {
  /**
   * The fields are marked non-null, so callers can use them right after inflate or bind without
   * null checks.
   */
  @NonNull
  public final ImageButton brightnessAddButton;

  @NonNull
  public final ImageButton brightness1000AddButton;

  @NonNull
  public final ImageButton brightnessSubButton;

  @NonNull
  public final ImageButton brightness1000SubButton;

  @NonNull
  public final ConstraintLayout constraintLayoutK;

  @NonNull
  public final ImageButton blueAddButton;

  @NonNull
  public final ImageButton blueSubButton;

  @NonNull
  public final ImageButton greenAddButton;

  @NonNull
  public final ImageButton greenSubButton;

  @NonNull
  public final ImageButton redAddButton;

  @NonNull
  public final ImageButton redSubButton;

  @NonNull
  public final LinearLayout linearLayoutR2;

  @NonNull
  public final LinearLayout linearLayoutS;

  @NonNull
  public final LinearLayout linearLayoutT;

  @NonNull
  public final LinearLayout linearLayoutU;

  @NonNull
  public final LinearLayout linearLayoutV;

  @NonNull
  public final LinearLayout brightness100Layout;

  @NonNull
  public final LinearLayout brightness1000Layout;

  @NonNull
  public final LinearLayout linearLayoutY;

  @NonNull
  public final LinearLayout linearLayoutZ;

  /**
   * This class sets no range, progress or listener on the seek bars; they keep whatever the layout
   * and callers give them.
   */
  @NonNull
  public final SeekBar blueSeekBar;

  @NonNull
  public final SeekBar greenSeekBar;

  @NonNull
  public final SeekBar redSeekBar;

  @NonNull
  public final SeekBar brightnessSeekBar;

  @NonNull
  public final SeekBar brightness1000SeekBar;

  @NonNull
  public final TextView textViewF;

  @NonNull
  public final TextView textViewG;

  @NonNull
  public final TextView textViewH;

  @NonNull
  public final TextView blueValueText;

  /**
   * Typed as RoundTextView rather than TextView, so callers reach that subclass's methods without
   * a cast.
   */
  @NonNull
  public final RoundTextView colorPreview;

  @NonNull
  public final TextView greenValueText;

  @NonNull
  public final TextView redValueText;

  @NonNull
  public final TextView brightnessText;

  @NonNull
  public final View viewN;

  @NonNull
  public final FrameLayout rgbControlLayout;

  /**
   * The argument order must match the order the concrete subclass passes the views in. Many
   * parameters share a type, so a swapped pair of ImageButtons or SeekBars would still compile but
   * bind the wrong views.
   */
  protected FragmentRgbBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton brightnessAddButton, ImageButton brightness1000AddButton, ImageButton brightnessSubButton,
      ImageButton brightness1000SubButton, ConstraintLayout constraintLayoutK, ImageButton blueAddButton,
      ImageButton blueSubButton, ImageButton greenAddButton, ImageButton greenSubButton,
      ImageButton redAddButton, ImageButton redSubButton, LinearLayout linearLayoutR2,
      LinearLayout linearLayoutS, LinearLayout linearLayoutT, LinearLayout linearLayoutU,
      LinearLayout linearLayoutV, LinearLayout brightness100Layout, LinearLayout brightness1000Layout,
      LinearLayout linearLayoutY, LinearLayout linearLayoutZ, SeekBar blueSeekBar, SeekBar greenSeekBar,
      SeekBar redSeekBar, SeekBar brightnessSeekBar, SeekBar brightness1000SeekBar, TextView textViewF, TextView textViewG,
      TextView textViewH, TextView blueValueText, RoundTextView colorPreview, TextView greenValueText,
      TextView redValueText, TextView brightnessText, View viewN,
      FrameLayout rgbControlLayout) {
    // The superclass stores the component and root and allocates _localFieldCount slots for
    // observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.brightnessAddButton = brightnessAddButton;
    this.brightness1000AddButton = brightness1000AddButton;
    this.brightnessSubButton = brightnessSubButton;
    this.brightness1000SubButton = brightness1000SubButton;
    this.constraintLayoutK = constraintLayoutK;
    this.blueAddButton = blueAddButton;
    this.blueSubButton = blueSubButton;
    this.greenAddButton = greenAddButton;
    this.greenSubButton = greenSubButton;
    this.redAddButton = redAddButton;
    this.redSubButton = redSubButton;
    this.linearLayoutR2 = linearLayoutR2;
    this.linearLayoutS = linearLayoutS;
    this.linearLayoutT = linearLayoutT;
    this.linearLayoutU = linearLayoutU;
    this.linearLayoutV = linearLayoutV;
    this.brightness100Layout = brightness100Layout;
    this.brightness1000Layout = brightness1000Layout;
    this.linearLayoutY = linearLayoutY;
    this.linearLayoutZ = linearLayoutZ;
    this.blueSeekBar = blueSeekBar;
    this.greenSeekBar = greenSeekBar;
    this.redSeekBar = redSeekBar;
    this.brightnessSeekBar = brightnessSeekBar;
    this.brightness1000SeekBar = brightness1000SeekBar;
    this.textViewF = textViewF;
    this.textViewG = textViewG;
    this.textViewH = textViewH;
    this.blueValueText = blueValueText;
    this.colorPreview = colorPreview;
    this.greenValueText = greenValueText;
    this.redValueText = redValueText;
    this.brightnessText = brightnessText;
    this.viewN = viewN;
    this.rgbControlLayout = rgbControlLayout;
  }

  @NonNull
  public static FragmentRgbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; passing attachToRoot true adds the inflated tree
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRgbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only while fragment_r_g_b maps to this binding class.
    return (FragmentRgbBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_r_g_b, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRgbBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless variant: the result is not attached to any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRgbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the root's layout attributes are not turned into layout params until the
    // view is added somewhere.
    return (FragmentRgbBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_r_g_b, null, false, component);
  }

  public static FragmentRgbBinding bind(@NonNull View view) {
    // view must be the root of a view tree inflated from fragment_r_g_b.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRgbBinding bind(@NonNull View view, @Nullable Object component) {
    // The component is passed first, which is the parameter order ViewDataBinding.bind takes.
    return (FragmentRgbBinding) ViewDataBinding.bind(component, view, R.layout.fragment_r_g_b);
  }
}
