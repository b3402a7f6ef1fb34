/*
 * Typed view holder for the fragment_pixel_12_effect layout, built on the androidx data-binding
 * base class. The static bind and inflate factories pass that layout id to ViewDataBinding and
 * cast the binding it returns to this type. The binding's protected constructor receives every
 * view of the layout and stores each in a public final field, so callers reach views through
 * fields instead of findViewById. A Pixel12EffectControlViewModel is attached through
 * setViewModel, whose body lives in a concrete subclass, and getViewModel reads back the viewModel
 * field.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenratro.horizontalchooseviewpage.HorizontalChooseViewPage;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.ui.rangeseekbar.RangeSeekBar;
import soldafen.nginx.annularlight.ui.view.MaskLayer;
import soldafen.nginx.annularlight.ui.view.Pixel12ColorBlockView;
import soldafen.nginx.annularlight.viewmodel.Pixel12EffectControlViewModel;
import soldafen.nginx.image_compound_button.ImageCompoundButton;

/**
 * Abstract only because setViewModel has no body here; all view fields are final and assigned once
 * in the constructor, so they point at the same views for the whole life of the binding.
 */
public abstract class Pixel12ViewDataBinding extends ViewDataBinding {
  
  /**
   * constraintLayout1 to constraintLayout15 are numbered in the same order as the constructor's
   * fifteen ConstraintLayout parameters; that order is the only thing in this class that tells
   * them apart.
   */
  @NonNull
  public final ConstraintLayout constraintLayout1;
  
  @NonNull
  public final ConstraintLayout constraintLayout2;
  
  @NonNull
  public final ConstraintLayout constraintLayout3;
  
  @NonNull
  public final ConstraintLayout constraintLayout4;
  
  @NonNull
  public final ConstraintLayout constraintLayout5;
  
  @NonNull
  public final ConstraintLayout constraintLayout6;
  
  @NonNull
  public final ConstraintLayout constraintLayout7;
  
  @NonNull
  public final ConstraintLayout constraintLayout8;
  
  @NonNull
  public final ConstraintLayout constraintLayout9;
  
  @NonNull
  public final ConstraintLayout constraintLayout10;
  
  @NonNull
  public final ConstraintLayout constraintLayout11;
  
  @NonNull
  public final ConstraintLayout constraintLayout12;
  
  @NonNull
  public final ConstraintLayout constraintLayout13;
  
  @NonNull
  public final ConstraintLayout constraintLayout14;
  
  @NonNull
  public final ConstraintLayout constraintLayout15;
  
  /**
   * The single Pixel12ColorBlockView of the layout, so it carries no number suffix.
   */
  @NonNull
  public final Pixel12ColorBlockView colorBlockView;
  
  @NonNull
  public final Guideline guideline;
  
  /**
   * imageButton1 to imageButton10 follow the order of the ten ImageButton constructor parameters.
   */
  @NonNull
  public final ImageButton imageButton1;
  
  @NonNull
  public final ImageButton imageButton2;
  
  @NonNull
  public final ImageButton imageButton3;
  
  @NonNull
  public final ImageButton imageButton4;
  
  @NonNull
  public final ImageButton imageButton5;
  
  @NonNull
  public final ImageButton imageButton6;
  
  @NonNull
  public final ImageButton imageButton7;
  
  @NonNull
  public final ImageButton imageButton8;
  
  @NonNull
  public final ImageButton imageButton9;
  
  @NonNull
  public final ImageButton imageButton10;
  
  /**
   * compoundButton1 to compoundButton15 hold ImageCompoundButton views, not ImageButton ones; they
   * match the fifteen ImageCompoundButton parameters by position.
   */
  @NonNull
  public final ImageCompoundButton compoundButton1;
  
  @NonNull
  public final ImageCompoundButton compoundButton2;
  
  @NonNull
  public final ImageCompoundButton compoundButton3;
  
  @NonNull
  public final ImageCompoundButton compoundButton4;
  
  @NonNull
  public final ImageCompoundButton compoundButton5;
  
  @NonNull
  public final ImageCompoundButton compoundButton6;
  
  @NonNull
  public final ImageCompoundButton compoundButton7;
  
  @NonNull
  public final ImageCompoundButton compoundButton8;
  
  @NonNull
  public final ImageCompoundButton compoundButton9;
  
  @NonNull
  public final ImageCompoundButton compoundButton10;
  
  @NonNull
  public final ImageCompoundButton compoundButton11;
  
  @NonNull
  public final ImageCompoundButton compoundButton12;
  
  @NonNull
  public final ImageCompoundButton compoundButton13;
  
  @NonNull
  public final ImageCompoundButton compoundButton14;
  
  @NonNull
  public final ImageCompoundButton compoundButton15;
  
  /**
   * Three ImageView fields, filled from the constructor in the order imageView1, imageView2,
   * imageView3.
   */
  @NonNull
  public final ImageView imageView1;
  
  @NonNull
  public final ImageView imageView2;
  
  @NonNull
  public final ImageView imageView3;
  
  /**
   * linearLayout1 to linearLayout10 are assigned from the ten LinearLayout parameters by position.
   */
  @NonNull
  public final LinearLayout linearLayout1;
  
  @NonNull
  public final LinearLayout linearLayout2;
  
  @NonNull
  public final LinearLayout linearLayout3;
  
  @NonNull
  public final LinearLayout linearLayout4;
  
  @NonNull
  public final LinearLayout linearLayout5;
  
  @NonNull
  public final LinearLayout linearLayout6;
  
  @NonNull
  public final LinearLayout linearLayout7;
  
  @NonNull
  public final LinearLayout linearLayout8;
  
  @NonNull
  public final LinearLayout linearLayout9;
  
  @NonNull
  public final LinearLayout linearLayout10;
  
  @NonNull
  public final MaskLayer maskLayer;
  
  /**
   * seekBar1 to seekBar3 come before rangeSeekBar and seekBar4 comes after it, both here and in
   * the constructor, so the plain SeekBar fields are not one consecutive run.
   */
  @NonNull
  public final SeekBar seekBar1;
  
  @NonNull
  public final SeekBar seekBar2;
  
  @NonNull
  public final SeekBar seekBar3;
  
  /**
   * Declared as RangeSeekBar from the ui.rangeseekbar package, a separate field type from the
   * SeekBar fields around it.
   */
  @NonNull
  public final RangeSeekBar rangeSeekBar;
  
  @NonNull
  public final SeekBar seekBar4;
  
  /**
   * textView1 to textView18 match the eighteen TextView parameters by position.
   */
  @NonNull
  public final TextView textView1;
  
  @NonNull
  public final TextView textView2;
  
  @NonNull
  public final TextView textView3;
  
  @NonNull
  public final TextView textView4;
  
  @NonNull
  public final TextView textView5;
  
  @NonNull
  public final TextView textView6;
  
  @NonNull
  public final TextView textView7;
  
  @NonNull
  public final TextView textView8;
  
  @NonNull
  public final TextView textView9;
  
  @NonNull
  public final TextView textView10;
  
  @NonNull
  public final TextView textView11;
  
  @NonNull
  public final TextView textView12;
  
  @NonNull
  public final TextView textView13;
  
  @NonNull
  public final TextView textView14;
  
  @NonNull
  public final TextView textView15;
  
  @NonNull
  public final TextView textView16;
  
  @NonNull
  public final TextView textView17;
  
  @NonNull
  public final TextView textView18;
  
  /**
   * view1 and view2 are plain View references; view3 is the last field and sits after
   * chooseViewPage in both field and parameter order.
   */
  @NonNull
  public final View view1;
  
  @NonNull
  public final View view2;
  
  @NonNull
  public final HorizontalChooseViewPage chooseViewPage;
  
  @NonNull
  public final View view3;
  
  @Bindable
  protected Pixel12EffectControlViewModel viewModel;
  
  /**
   * Protected, so it is reached through a subclass. The first three arguments belong to
   * ViewDataBinding: the binding component, the root view and the count of observable local fields
   * the binding tracks. Every later argument is stored in the field of matching position; many
   * share a type, so swapping two same-typed arguments still compiles yet wires the wrong view,
   * and any change to this list must keep it in step with the field order.
   */
  protected Pixel12ViewDataBinding(Object paramObject, View paramView, int paramInt, ConstraintLayout paramConstraintLayout1, ConstraintLayout paramConstraintLayout2, ConstraintLayout paramConstraintLayout3, ConstraintLayout paramConstraintLayout4, ConstraintLayout paramConstraintLayout5, ConstraintLayout paramConstraintLayout6, ConstraintLayout paramConstraintLayout7, ConstraintLayout paramConstraintLayout8, ConstraintLayout paramConstraintLayout9, ConstraintLayout paramConstraintLayout10, ConstraintLayout paramConstraintLayout11, ConstraintLayout paramConstraintLayout12, ConstraintLayout paramConstraintLayout13, ConstraintLayout paramConstraintLayout14, ConstraintLayout paramConstraintLayout15, Pixel12ColorBlockView paramPixel12ColorBlockView, Guideline paramGuideline, ImageButton paramImageButton1, ImageButton paramImageButton2, ImageButton paramImageButton3, ImageButton paramImageButton4, ImageButton paramImageButton5, ImageButton paramImageButton6, ImageButton paramImageButton7, ImageButton paramImageButton8, ImageButton paramImageButton9, ImageButton paramImageButton10, ImageCompoundButton paramImageCompoundButton1, ImageCompoundButton paramImageCompoundButton2, ImageCompoundButton paramImageCompoundButton3, ImageCompoundButton paramImageCompoundButton4, ImageCompoundButton paramImageCompoundButton5, ImageCompoundButton paramImageCompoundButton6, ImageCompoundButton paramImageCompoundButton7, ImageCompoundButton paramImageCompoundButton8, ImageCompoundButton paramImageCompoundButton9, ImageCompoundButton paramImageCompoundButton10, ImageCompoundButton paramImageCompoundButton11, ImageCompoundButton paramImageCompoundButton12, ImageCompoundButton paramImageCompoundButton13, ImageCompoundButton paramImageCompoundButton14, ImageCompoundButton paramImageCompoundButton15, ImageView paramImageView1, ImageView paramImageView2, ImageView paramImageView3, LinearLayout paramLinearLayout1, LinearLayout paramLinearLayout2, LinearLayout paramLinearLayout3, LinearLayout paramLinearLayout4, LinearLayout paramLinearLayout5, LinearLayout paramLinearLayout6, LinearLayout paramLinearLayout7, LinearLayout paramLinearLayout8, LinearLayout paramLinearLayout9, LinearLayout paramLinearLayout10, MaskLayer paramMaskLayer, SeekBar paramSeekBar1, SeekBar paramSeekBar2, SeekBar paramSeekBar3, RangeSeekBar paramRangeSeekBar, SeekBar paramSeekBar4, TextView paramTextView1, TextView paramTextView2, TextView paramTextView3, TextView paramTextView4, TextView paramTextView5, TextView paramTextView6, TextView paramTextView7, TextView paramTextView8, TextView paramTextView9, TextView paramTextView10, TextView paramTextView11, TextView paramTextView12, TextView paramTextView13, TextView paramTextView14, TextView paramTextView15, TextView paramTextView16, TextView paramTextView17, TextView paramTextView18, View paramView1, View paramView2, HorizontalChooseViewPage paramHorizontalChooseViewPage, View paramView3) {
    // Java requires the superclass constructor first, so the base class receives the component,
    // root and local field count before any view field here is assigned.
    super(paramObject, paramView, paramInt);
    // Each assignment stores the argument as given, without a null check, even though the fields
    // carry @NonNull.
    this.constraintLayout1 = paramConstraintLayout1;
    this.constraintLayout2 = paramConstraintLayout2;
    this.constraintLayout3 = paramConstraintLayout3;
    this.constraintLayout4 = paramConstraintLayout4;
    this.constraintLayout5 = paramConstraintLayout5;
    this.constraintLayout6 = paramConstraintLayout6;
    this.constraintLayout7 = paramConstraintLayout7;
    this.constraintLayout8 = paramConstraintLayout8;
    this.constraintLayout9 = paramConstraintLayout9;
    this.constraintLayout10 = paramConstraintLayout10;
    this.constraintLayout11 = paramConstraintLayout11;
    this.constraintLayout12 = paramConstraintLayout12;
    this.constraintLayout13 = paramConstraintLayout13;
    this.constraintLayout14 = paramConstraintLayout14;
    this.constraintLayout15 = paramConstraintLayout15;
    this.colorBlockView = paramPixel12ColorBlockView;
    this.guideline = paramGuideline;
    this.imageButton1 = paramImageButton1;
    this.imageButton2 = paramImageButton2;
    this.imageButton3 = paramImageButton3;
    this.imageButton4 = paramImageButton4;
    this.imageButton5 = paramImageButton5;
    this.imageButton6 = paramImageButton6;
    this.imageButton7 = paramImageButton7;
    this.imageButton8 = paramImageButton8;
    this.imageButton9 = paramImageButton9;
    this.imageButton10 = paramImageButton10;
    this.compoundButton1 = paramImageCompoundButton1;
    this.compoundButton2 = paramImageCompoundButton2;
    this.compoundButton3 = paramImageCompoundButton3;
    this.compoundButton4 = paramImageCompoundButton4;
    this.compoundButton5 = paramImageCompoundButton5;
    this.compoundButton6 = paramImageCompoundButton6;
    this.compoundButton7 = paramImageCompoundButton7;
    this.compoundButton8 = paramImageCompoundButton8;
    this.compoundButton9 = paramImageCompoundButton9;
    this.compoundButton10 = paramImageCompoundButton10;
    this.compoundButton11 = paramImageCompoundButton11;
    this.compoundButton12 = paramImageCompoundButton12;
    this.compoundButton13 = paramImageCompoundButton13;
    this.compoundButton14 = paramImageCompoundButton14;
    this.compoundButton15 = paramImageCompoundButton15;
    this.imageView1 = paramImageView1;
    this.imageView2 = paramImageView2;
    this.imageView3 = paramImageView3;
    this.linearLayout1 = paramLinearLayout1;
    this.linearLayout2 = paramLinearLayout2;
    this.linearLayout3 = paramLinearLayout3;
    this.linearLayout4 = paramLinearLayout4;
    this.linearLayout5 = paramLinearLayout5;
    this.linearLayout6 = paramLinearLayout6;
    this.linearLayout7 = paramLinearLayout7;
    this.linearLayout8 = paramLinearLayout8;
    this.linearLayout9 = paramLinearLayout9;
    this.linearLayout10 = paramLinearLayout10;
    this.maskLayer = paramMaskLayer;
    this.seekBar1 = paramSeekBar1;
    this.seekBar2 = paramSeekBar2;
    this.seekBar3 = paramSeekBar3;
    this.rangeSeekBar = paramRangeSeekBar;
    this.seekBar4 = paramSeekBar4;
    this.textView1 = paramTextView1;
    this.textView2 = paramTextView2;
    this.textView3 = paramTextView3;
    this.textView4 = paramTextView4;
    this.textView5 = paramTextView5;
    this.textView6 = paramTextView6;
    this.textView7 = paramTextView7;
    this.textView8 = paramTextView8;
    this.textView9 = paramTextView9;
    this.textView10 = paramTextView10;
    this.textView11 = paramTextView11;
    this.textView12 = paramTextView12;
    this.textView13 = paramTextView13;
    this.textView14 = paramTextView14;
    this.textView15 = paramTextView15;
    this.textView16 = paramTextView16;
    this.textView17 = paramTextView17;
    this.textView18 = paramTextView18;
    this.view1 = paramView1;
    this.view2 = paramView2;
    this.chooseViewPage = paramHorizontalChooseViewPage;
    this.view3 = paramView3;
  }
  
  /**
   * Uses DataBindingUtil's default binding component, which stays null unless the app set one with
   * DataBindingUtil.setDefaultComponent, then defers to the two-argument bind below. The view
   * passed in is expected to come from fragment_pixel_12_effect, since that layout id is what the
   * call is made with.
   */
  public static Pixel12ViewDataBinding bind(@NonNull View paramView) {
    return bind(paramView, DataBindingUtil.getDefaultComponent());
  }
  
  /**
   * When the boolean is true the inflated root is added to parent; when false, parent only
   * supplies layout parameters for the root and the caller adds the root view itself. Delegates to
   * the four-argument overload with the default component.
   */
  @NonNull
  public static Pixel12ViewDataBinding inflate(@NonNull LayoutInflater paramLayoutInflater, @Nullable ViewGroup paramViewGroup, boolean paramBoolean) {
    return inflate(paramLayoutInflater, paramViewGroup, paramBoolean, DataBindingUtil.getDefaultComponent());
  }
  
  /**
   * Returns the viewModel field as is, so it is null until a model has been stored.
   */
  @Nullable
  public Pixel12EffectControlViewModel getViewModel() {
    return this.viewModel;
  }
  
  /**
   * Both bind paths end here: ViewDataBinding.bind is given the component, the view and the fixed
   * layout id, and the ViewDataBinding it returns is cast to this class.
   */
  @Deprecated
  public static Pixel12ViewDataBinding bind(@NonNull View paramView, @Nullable Object paramObject) {
    return (Pixel12ViewDataBinding)ViewDataBinding.bind(paramObject, paramView, R.layout.fragment_pixel_12_effect);
  }
  
  /**
   * Every inflate path except the parentless one ends here; inflateInternal inflates
   * fragment_pixel_12_effect with the given parent and attach flag, then binds the result using
   * the given component before the cast.
   */
  @Deprecated
  @NonNull
  public static Pixel12ViewDataBinding inflate(@NonNull LayoutInflater paramLayoutInflater, @Nullable ViewGroup paramViewGroup, boolean paramBoolean, @Nullable Object paramObject) {
    return (Pixel12ViewDataBinding)ViewDataBinding.inflateInternal(paramLayoutInflater, R.layout.fragment_pixel_12_effect, paramViewGroup, paramBoolean, paramObject);
  }
  
  /**
   * Inflates with no parent, so the root is neither attached nor given layout parameters from a
   * parent; the caller must place the root view itself, for example by adding it to a container.
   */
  @NonNull
  public static Pixel12ViewDataBinding inflate(@NonNull LayoutInflater paramLayoutInflater) {
    return inflate(paramLayoutInflater, DataBindingUtil.getDefaultComponent());
  }
  
  /**
   * Passes a null parent and false for attaching, since attaching needs a parent; otherwise it
   * follows the same inflateInternal path as the four-argument overload.
   */
  @Deprecated
  @NonNull
  public static Pixel12ViewDataBinding inflate(@NonNull LayoutInflater paramLayoutInflater, @Nullable Object paramObject) {
    return (Pixel12ViewDataBinding)ViewDataBinding.inflateInternal(paramLayoutInflater, R.layout.fragment_pixel_12_effect, null, false, paramObject);
  }
  
  /**
   * Has no body here; the concrete subclass implements it, and only that implementation can change
   * what getViewModel returns.
   */
  public abstract void setViewModel(@Nullable Pixel12EffectControlViewModel paramPixel12EffectControlViewModel);
}
