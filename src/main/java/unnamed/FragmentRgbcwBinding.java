/*
 * Holds final typed references to 27 views of fragment_rgbcw. These are add and less views for the
 * Int, IntUnit, red, green, blue, cold and warm controls, a SeekBar for each of those seven, the
 * cold value TextView, and layout views such as llInt100, llInt1000, maskLayer, hiddenView and
 * viewPanel. A concrete subclass finds the views and passes them in constructor order. The static
 * inflate and bind methods return that subclass for the layout, typed as this class.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import soldafen.nginx.annularlight.R;

/**
 * Binding of R.layout.fragment_rgbcw: the views its screens use, set once in the constructor.
 */
public abstract class FragmentRgbcwBinding extends ViewDataBinding {
  @NonNull
  public final View llInt100;

  @NonNull
  public final View llInt1000;

  @NonNull
  public final View btnRgbcwControlBlueAdd;

  @NonNull
  public final View btnRgbcwControlBlueLess;

  @NonNull
  public final View btnRgbcwControlIntAdd;

  @NonNull
  public final View btnRgbcwControlIntUnitAdd;

  @NonNull
  public final View btnRgbcwControlIntLess;

  @NonNull
  public final View btnRgbcwControlIntUnitLess;

  @NonNull
  public final View btnRgbcwControlColdAdd;

  @NonNull
  public final View btnRgbcwControlColdLess;

  @NonNull
  public final View btnRgbcwControlGreenAdd;

  @NonNull
  public final View btnRgbcwControlGreenLess;

  @NonNull
  public final View btnRgbcwControlRedAdd;

  @NonNull
  public final View btnRgbcwControlRedLess;

  @NonNull
  public final View btnRgbcwControlWarmAdd;

  @NonNull
  public final View btnRgbcwControlWarmLess;

  @NonNull
  public final View maskLayer;

  /**
   * The subclass writes each channel bar's progress from the matching view-model field. The value
   * is 0 when the field or the view model is null.
   */
  @NonNull
  public final SeekBar seekbarRgbcwControlBlue;

  @NonNull
  public final SeekBar seekbarRgbcwControlInt;

  /**
   * Driven together with seekbarRgbcwControlInt: the subclass sets it to brightness times ten plus
   * the decimal brightness. As a result, one step of seekbarRgbcwControlInt spans ten steps here.
   */
  @NonNull
  public final SeekBar seekbarRgbcwControlIntUnit;

  @NonNull
  public final SeekBar seekbarRgbcwControlCold;

  @NonNull
  public final SeekBar seekbarRgbcwControlGreen;

  @NonNull
  public final SeekBar seekbarRgbcwControlRed;

  @NonNull
  public final SeekBar seekbarRgbcwControlWarm;

  /**
   * The subclass writes the view model's cold string here. It is the only value text with a field
   * of its own; the other value texts are private to the subclass.
   */
  @NonNull
  public final TextView tvRgbcwControlColdNum;

  @NonNull
  public final View hiddenView;

  @NonNull
  public final View viewPanel;

  /**
   * Arguments arrive in the order of the subclass's slots 1 to 27 and are stored unchanged.
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass registers.
   */
  protected FragmentRgbcwBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View llInt100,
      View llInt1000,
      View btnRgbcwControlBlueAdd,
      View btnRgbcwControlBlueLess,
      View btnRgbcwControlIntAdd,
      View btnRgbcwControlIntUnitAdd,
      View btnRgbcwControlIntLess,
      View btnRgbcwControlIntUnitLess,
      View btnRgbcwControlColdAdd,
      View btnRgbcwControlColdLess,
      View btnRgbcwControlGreenAdd,
      View btnRgbcwControlGreenLess,
      View btnRgbcwControlRedAdd,
      View btnRgbcwControlRedLess,
      View btnRgbcwControlWarmAdd,
      View btnRgbcwControlWarmLess,
      View maskLayer,
      SeekBar seekbarRgbcwControlBlue,
      SeekBar seekbarRgbcwControlInt,
      SeekBar seekbarRgbcwControlIntUnit,
      SeekBar seekbarRgbcwControlCold,
      SeekBar seekbarRgbcwControlGreen,
      SeekBar seekbarRgbcwControlRed,
      SeekBar seekbarRgbcwControlWarm,
      TextView tvRgbcwControlColdNum,
      View hiddenView,
      View viewPanel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llInt100 = llInt100;
    this.llInt1000 = llInt1000;
    this.btnRgbcwControlBlueAdd = btnRgbcwControlBlueAdd;
    this.btnRgbcwControlBlueLess = btnRgbcwControlBlueLess;
    this.btnRgbcwControlIntAdd = btnRgbcwControlIntAdd;
    this.btnRgbcwControlIntUnitAdd = btnRgbcwControlIntUnitAdd;
    this.btnRgbcwControlIntLess = btnRgbcwControlIntLess;
    this.btnRgbcwControlIntUnitLess = btnRgbcwControlIntUnitLess;
    this.btnRgbcwControlColdAdd = btnRgbcwControlColdAdd;
    this.btnRgbcwControlColdLess = btnRgbcwControlColdLess;
    this.btnRgbcwControlGreenAdd = btnRgbcwControlGreenAdd;
    this.btnRgbcwControlGreenLess = btnRgbcwControlGreenLess;
    this.btnRgbcwControlRedAdd = btnRgbcwControlRedAdd;
    this.btnRgbcwControlRedLess = btnRgbcwControlRedLess;
    this.btnRgbcwControlWarmAdd = btnRgbcwControlWarmAdd;
    this.btnRgbcwControlWarmLess = btnRgbcwControlWarmLess;
    this.maskLayer = maskLayer;
    this.seekbarRgbcwControlBlue = seekbarRgbcwControlBlue;
    this.seekbarRgbcwControlInt = seekbarRgbcwControlInt;
    this.seekbarRgbcwControlIntUnit = seekbarRgbcwControlIntUnit;
    this.seekbarRgbcwControlCold = seekbarRgbcwControlCold;
    this.seekbarRgbcwControlGreen = seekbarRgbcwControlGreen;
    this.seekbarRgbcwControlRed = seekbarRgbcwControlRed;
    this.seekbarRgbcwControlWarm = seekbarRgbcwControlWarm;
    this.tvRgbcwControlColdNum = tvRgbcwControlColdNum;
    this.hiddenView = hiddenView;
    this.viewPanel = viewPanel;
  }

  @NonNull
  public static FragmentRgbcwBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates fragment_rgbcw and returns its binding. attachToRoot decides whether the new tree
    // is added to root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_rgbcw, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentRgbcwBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the tree is not attached anywhere.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_rgbcw, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentRgbcwBinding bind(@NonNull View view) {
    // Used for a view already inflated from fragment_rgbcw; the binding is looked up for that
    // layout id.
    return (FragmentRgbcwBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_rgbcw);
  }
}
