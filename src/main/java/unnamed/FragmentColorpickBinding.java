/*
 * Holds typed references to the views of R.layout.fragment_colorpick: a ColorPickerView, eight
 * RoundTextViews, three EditTexts, four SeekBars, five TextViews and nineteen plain Views. inflate
 * builds the tree from the layout, and bind wraps an existing one. Both go through ViewDataBinding
 * with the default binding component, which returns the concrete subclass for this layout. The
 * protected constructor takes every view by position and stores it in a final field, so a subclass
 * must pass them in declaration order.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.ui.view.round.RoundTextView;
import top.defaults.colorpicker.ColorPickerView;

/**
 * Binding of R.layout.fragment_colorpick: the views its screens use, set once in the constructor.
 */
public abstract class FragmentColorpickBinding extends ViewDataBinding {
  /**
   * Typed only as View, so a caller needs a cast to reach any subclass API. That cast holds only
   * if the layout actually uses that class.
   */
  @NonNull
  public final View btnPickerMode;

  @NonNull
  public final View btnSliderMode;

  /**
   * colorBlock1 to colorBlock7 are passed in that order and sit in slots 3 to 9 of the subclass's
   * binding array.
   */
  @NonNull
  public final RoundTextView colorBlock1;

  @NonNull
  public final RoundTextView colorBlock2;

  @NonNull
  public final RoundTextView colorBlock3;

  @NonNull
  public final RoundTextView colorBlock4;

  @NonNull
  public final RoundTextView colorBlock5;

  @NonNull
  public final RoundTextView colorBlock6;

  @NonNull
  public final RoundTextView colorBlock7;

  @NonNull
  public final View colorBlockContainer;

  @NonNull
  public final View colorPickerLayout;

  /**
   * The only field whose type comes from the top.defaults.colorpicker library.
   */
  @NonNull
  public final ColorPickerView colorPickerView;

  @NonNull
  public final View colorPreview;

  /**
   * editBlue, editGreen and editRed are the only editable views in this binding; this class adds
   * no listener to them.
   */
  @NonNull
  public final EditText editBlue;

  @NonNull
  public final EditText editGreen;

  @NonNull
  public final EditText editRed;

  @NonNull
  public final RoundTextView emptyColorView;

  @NonNull
  public final View hslColor;

  @NonNull
  public final View hslcsll;

  @NonNull
  public final View hueAdd;

  /**
   * One of four SeekBars (hue, int, intUnit1000, sat). Each has matching Add and Sub views in the
   * field list.
   */
  @NonNull
  public final SeekBar hueSeekBar;

  @NonNull
  public final View hueSub;

  @NonNull
  public final TextView hueTitle;

  @NonNull
  public final TextView hueValue;

  @NonNull
  public final View intAdd;

  @NonNull
  public final SeekBar intSeekBar;

  @NonNull
  public final View intSub;

  @NonNull
  public final TextView intTitle;

  @NonNull
  public final View intUnit1000Add;

  @NonNull
  public final View intUnit1000Layout;

  @NonNull
  public final SeekBar intUnit1000SeekBar;

  @NonNull
  public final View intUnit1000Sub;

  @NonNull
  public final View intUnit100Layout;

  @NonNull
  public final View rgbSliders;

  @NonNull
  public final View satAdd;

  @NonNull
  public final SeekBar satSeekBar;

  @NonNull
  public final View satSub;

  @NonNull
  public final TextView satTitle;

  @NonNull
  public final TextView satValue;

  @NonNull
  public final View slSliders;

  /**
   * The parameter order is the contract with the subclass, which casts bindings[1] to bindings[40]
   * into these 40 views in turn. Swapping two views of the same type still compiles but binds the
   * wrong view.
   */
  protected FragmentColorpickBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View btnPickerMode,
      View btnSliderMode,
      RoundTextView colorBlock1,
      RoundTextView colorBlock2,
      RoundTextView colorBlock3,
      RoundTextView colorBlock4,
      RoundTextView colorBlock5,
      RoundTextView colorBlock6,
      RoundTextView colorBlock7,
      View colorBlockContainer,
      View colorPickerLayout,
      ColorPickerView colorPickerView,
      View colorPreview,
      EditText editBlue,
      EditText editGreen,
      EditText editRed,
      RoundTextView emptyColorView,
      View hslColor,
      View hslcsll,
      View hueAdd,
      SeekBar hueSeekBar,
      View hueSub,
      TextView hueTitle,
      TextView hueValue,
      View intAdd,
      SeekBar intSeekBar,
      View intSub,
      TextView intTitle,
      View intUnit1000Add,
      View intUnit1000Layout,
      SeekBar intUnit1000SeekBar,
      View intUnit1000Sub,
      View intUnit100Layout,
      View rgbSliders,
      View satAdd,
      SeekBar satSeekBar,
      View satSub,
      TextView satTitle,
      TextView satValue,
      View slSliders) {
    // Must come first in Java. The base class stores the root and sets up _localFieldCount
    // observable slots.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPickerMode = btnPickerMode;
    this.btnSliderMode = btnSliderMode;
    this.colorBlock1 = colorBlock1;
    this.colorBlock2 = colorBlock2;
    this.colorBlock3 = colorBlock3;
    this.colorBlock4 = colorBlock4;
    this.colorBlock5 = colorBlock5;
    this.colorBlock6 = colorBlock6;
    this.colorBlock7 = colorBlock7;
    this.colorBlockContainer = colorBlockContainer;
    this.colorPickerLayout = colorPickerLayout;
    this.colorPickerView = colorPickerView;
    this.colorPreview = colorPreview;
    this.editBlue = editBlue;
    this.editGreen = editGreen;
    this.editRed = editRed;
    this.emptyColorView = emptyColorView;
    this.hslColor = hslColor;
    this.hslcsll = hslcsll;
    this.hueAdd = hueAdd;
    this.hueSeekBar = hueSeekBar;
    this.hueSub = hueSub;
    this.hueTitle = hueTitle;
    this.hueValue = hueValue;
    this.intAdd = intAdd;
    this.intSeekBar = intSeekBar;
    this.intSub = intSub;
    this.intTitle = intTitle;
    this.intUnit1000Add = intUnit1000Add;
    this.intUnit1000Layout = intUnit1000Layout;
    this.intUnit1000SeekBar = intUnit1000SeekBar;
    this.intUnit1000Sub = intUnit1000Sub;
    this.intUnit100Layout = intUnit100Layout;
    this.rgbSliders = rgbSliders;
    this.satAdd = satAdd;
    this.satSeekBar = satSeekBar;
    this.satSub = satSub;
    this.satTitle = satTitle;
    this.satValue = satValue;
    this.slSliders = slSliders;
  }

  /**
   * attachToRoot set to true adds the tree to root. With a null root, the layout's root gets no
   * parent layout params.
   */
  @NonNull
  public static FragmentColorpickBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_colorpick, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent and not attached, so the caller must add the returned root view itself.
   */
  @NonNull
  public static FragmentColorpickBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_colorpick, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view already inflated from fragment_colorpick instead of building a new tree.
   */
  public static FragmentColorpickBinding bind(@NonNull View view) {
    return (FragmentColorpickBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_colorpick);
  }
}
