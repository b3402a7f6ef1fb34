/*
 * Binds the fragment_ring_light layout, giving typed access to its image buttons, image views,
 * radio buttons and RadioGroup, seek bars, text views, layouts and a MaskLayer, plus a
 * RingLightViewModel variable. Every inflate and bind path passes R.layout.fragment_ring_light to
 * ViewDataBinding, which creates the concrete subclass; that subclass hands every view to the
 * protected constructor and implements setViewModel. Callers inflate or bind first, then set the
 * view model, then can read it back through getViewModel.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.ui.view.MaskLayer;
import soldafen.nginx.annularlight.viewmodel.RingLightViewModel;

/**
 * Every view field is final and non-null, set once in the constructor and never reassigned.
 */
public abstract class FragmentRingLightBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton imageButtonC;

  @NonNull
  public final ImageButton imageButtonD;

  @NonNull
  public final ImageButton imageButtonE;

  @NonNull
  public final ImageButton imageButtonI;

  @NonNull
  public final ImageButton imageButtonK;

  @NonNull
  public final ConstraintLayout constraintLayoutL;

  @NonNull
  public final ConstraintLayout constraintLayoutM;

  @NonNull
  public final LinearLayout linearLayoutN;

  @NonNull
  public final ImageView imageViewO;

  @NonNull
  public final ImageView imageViewP;

  @NonNull
  public final ImageView imageViewQ;

  @NonNull
  public final LinearLayout linearLayoutR2;

  @NonNull
  public final LinearLayout linearLayoutS;

  /**
   * Keeps the MaskLayer type so callers can use that view's own methods without casting.
   */
  @NonNull
  public final MaskLayer maskLayer;

  /**
   * The three radio buttons are exposed next to radioGroup; this class adds no listener or checked
   * state to any of them.
   */
  @NonNull
  public final RadioButton radioButtonU;

  @NonNull
  public final RadioButton radioButtonV;

  @NonNull
  public final RadioButton radioButtonW;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RelativeLayout relativeLayoutY;

  /**
   * seekBarZ and seekBarA get no range or listener here.
   */
  @NonNull
  public final SeekBar seekBarZ;

  @NonNull
  public final SeekBar seekBarA;

  @NonNull
  public final TextView textViewB;

  @NonNull
  public final TextView textViewC;

  @NonNull
  public final TextView textViewD;

  @NonNull
  public final TextView textViewE;

  @NonNull
  public final TextView textViewF;

  @NonNull
  public final TextView textViewG;

  @NonNull
  public final TextView textViewH;

  @NonNull
  public final TextView textViewI;

  @NonNull
  public final TextView textViewJ;

  @Bindable
  protected RingLightViewModel viewModel;

  /**
   * The parameters must line up with the order the concrete subclass passes the views; many share
   * a type, so a swap compiles but binds the wrong view.
   */
  protected FragmentRingLightBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton imageButtonC, ImageButton imageButtonD, ImageButton imageButtonE,
      ImageButton imageButtonI, ImageButton imageButtonK, ConstraintLayout constraintLayoutL,
      ConstraintLayout constraintLayoutM, LinearLayout linearLayoutN, ImageView imageViewO,
      ImageView imageViewP, ImageView imageViewQ, LinearLayout linearLayoutR2,
      LinearLayout linearLayoutS, MaskLayer maskLayer, RadioButton radioButtonU,
      RadioButton radioButtonV, RadioButton radioButtonW, RadioGroup radioGroup,
      RelativeLayout relativeLayoutY, SeekBar seekBarZ, SeekBar seekBarA, TextView textViewB,
      TextView textViewC, TextView textViewD, TextView textViewE, TextView textViewF,
      TextView textViewG, TextView textViewH, TextView textViewI, TextView textViewJ) {
    // The superclass records the component and root and allocates _localFieldCount slots for
    // observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageButtonC = imageButtonC;
    this.imageButtonD = imageButtonD;
    this.imageButtonE = imageButtonE;
    this.imageButtonI = imageButtonI;
    this.imageButtonK = imageButtonK;
    this.constraintLayoutL = constraintLayoutL;
    this.constraintLayoutM = constraintLayoutM;
    this.linearLayoutN = linearLayoutN;
    this.imageViewO = imageViewO;
    this.imageViewP = imageViewP;
    this.imageViewQ = imageViewQ;
    this.linearLayoutR2 = linearLayoutR2;
    this.linearLayoutS = linearLayoutS;
    this.maskLayer = maskLayer;
    this.radioButtonU = radioButtonU;
    this.radioButtonV = radioButtonV;
    this.radioButtonW = radioButtonW;
    this.radioGroup = radioGroup;
    this.relativeLayoutY = relativeLayoutY;
    this.seekBarZ = seekBarZ;
    this.seekBarA = seekBarA;
    this.textViewB = textViewB;
    this.textViewC = textViewC;
    this.textViewD = textViewD;
    this.textViewE = textViewE;
    this.textViewF = textViewF;
    this.textViewG = textViewG;
    this.textViewH = textViewH;
    this.textViewI = textViewI;
    this.textViewJ = textViewJ;
  }

  /**
   * Implemented by the concrete subclass, and it accepts null.
   */
  public abstract void setViewModel(@Nullable RingLightViewModel viewModel);

  @Nullable
  public RingLightViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static FragmentRingLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; with attachToRoot true the tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRingLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only while fragment_ring_light maps to this binding class.
    return (FragmentRingLightBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_ring_light, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRingLightBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRingLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the root's layout attributes are not resolved into layout params.
    return (FragmentRingLightBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_ring_light, null, false, component);
  }

  public static FragmentRingLightBinding bind(@NonNull View view) {
    // view must be the root of an already inflated fragment_ring_light tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRingLightBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentRingLightBinding) ViewDataBinding.bind(component, view, R.layout.fragment_ring_light);
  }
}
