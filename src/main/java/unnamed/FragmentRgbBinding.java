package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Data-binding class for the fragment_r_g_b layout. Unlike the other bindings here it declares no
 * view model variable, so it only exposes views.
 */
public abstract class FragmentRgbBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton imageButtonC;

  @NonNull
  public final ImageButton imageButtonD;

  @NonNull
  public final ImageButton imageButtonE;

  @NonNull
  public final ImageButton imageButtonI;

  @NonNull
  public final ConstraintLayout constraintLayoutK;

  @NonNull
  public final ImageButton imageButtonL;

  @NonNull
  public final ImageButton imageButtonM;

  @NonNull
  public final ImageButton imageButtonN;

  @NonNull
  public final ImageButton imageButtonO;

  @NonNull
  public final ImageButton imageButtonP;

  @NonNull
  public final ImageButton imageButtonQ;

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
  public final LinearLayout linearLayoutW;

  @NonNull
  public final LinearLayout linearLayoutX;

  @NonNull
  public final LinearLayout linearLayoutY;

  @NonNull
  public final LinearLayout linearLayoutZ;

  @NonNull
  public final SeekBar seekBarA;

  @NonNull
  public final SeekBar seekBarB;

  @NonNull
  public final SeekBar seekBarC;

  @NonNull
  public final SeekBar seekBarD;

  @NonNull
  public final SeekBar seekBarE;

  @NonNull
  public final TextView textViewF;

  @NonNull
  public final TextView textViewG;

  @NonNull
  public final TextView textViewH;

  @NonNull
  public final TextView textViewI;

  /**
   * This field is typed as the custom RoundTextView, so the layout must declare that class for
   * this id.
   */
  @NonNull
  public final RoundTextView roundTextViewJ;

  @NonNull
  public final TextView textViewK;

  @NonNull
  public final TextView textViewL;

  @NonNull
  public final TextView textViewM;

  /**
   * This field is typed only as View, so anything more specific needs a cast.
   */
  @NonNull
  public final View viewN;

  /**
   * Only the concrete subclass calls this. Each argument is the view found for its id in the
   * inflated layout, so the parameter order must match that subclass's call exactly.
   */
  protected FragmentRgbBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton imageButtonC, ImageButton imageButtonD, ImageButton imageButtonE,
      ImageButton imageButtonI, ConstraintLayout constraintLayoutK, ImageButton imageButtonL,
      ImageButton imageButtonM, ImageButton imageButtonN, ImageButton imageButtonO,
      ImageButton imageButtonP, ImageButton imageButtonQ, LinearLayout linearLayoutR2,
      LinearLayout linearLayoutS, LinearLayout linearLayoutT, LinearLayout linearLayoutU,
      LinearLayout linearLayoutV, LinearLayout linearLayoutW, LinearLayout linearLayoutX,
      LinearLayout linearLayoutY, LinearLayout linearLayoutZ, SeekBar seekBarA, SeekBar seekBarB,
      SeekBar seekBarC, SeekBar seekBarD, SeekBar seekBarE, TextView textViewF, TextView textViewG,
      TextView textViewH, TextView textViewI, RoundTextView roundTextViewJ, TextView textViewK,
      TextView textViewL, TextView textViewM, View viewN) {
    // The base class must be set up before the view fields are assigned. _localFieldCount is the
    // number of observable fields it tracks for this layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageButtonC = imageButtonC;
    this.imageButtonD = imageButtonD;
    this.imageButtonE = imageButtonE;
    this.imageButtonI = imageButtonI;
    this.constraintLayoutK = constraintLayoutK;
    this.imageButtonL = imageButtonL;
    this.imageButtonM = imageButtonM;
    this.imageButtonN = imageButtonN;
    this.imageButtonO = imageButtonO;
    this.imageButtonP = imageButtonP;
    this.imageButtonQ = imageButtonQ;
    this.linearLayoutR2 = linearLayoutR2;
    this.linearLayoutS = linearLayoutS;
    this.linearLayoutT = linearLayoutT;
    this.linearLayoutU = linearLayoutU;
    this.linearLayoutV = linearLayoutV;
    this.linearLayoutW = linearLayoutW;
    this.linearLayoutX = linearLayoutX;
    this.linearLayoutY = linearLayoutY;
    this.linearLayoutZ = linearLayoutZ;
    this.seekBarA = seekBarA;
    this.seekBarB = seekBarB;
    this.seekBarC = seekBarC;
    this.seekBarD = seekBarD;
    this.seekBarE = seekBarE;
    this.textViewF = textViewF;
    this.textViewG = textViewG;
    this.textViewH = textViewH;
    this.textViewI = textViewI;
    this.roundTextViewJ = roundTextViewJ;
    this.textViewK = textViewK;
    this.textViewL = textViewL;
    this.textViewM = textViewM;
    this.viewN = viewN;
  }

  @NonNull
  public static FragmentRgbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This uses the default binding component. It is equivalent to the four-argument overload with
    // that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRgbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout params come from root. The inflated views are added to root only when
    // attachToRoot is true.
    return (FragmentRgbBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_r_g_b, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRgbBinding inflate(@NonNull LayoutInflater inflater) {
    // This uses the default binding component and inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRgbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the root view has no container layout params until it is
    // added somewhere.
    return (FragmentRgbBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_r_g_b, null, false, component);
  }

  public static FragmentRgbBinding bind(@NonNull View view) {
    // This binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRgbBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_r_g_b layout.
    return (FragmentRgbBinding) ViewDataBinding.bind(component, view, R.layout.fragment_r_g_b);
  }
}
