/*
 * Holds typed references to the views of the HSI control layout: red, green and blue entry fields,
 * a colour picker, two colour-type sets of tab, layout, content and preview, seven colour items,
 * and plus/minus buttons with seek bars and texts for three values. A concrete subclass finds the
 * views and passes them to the protected constructor, which stores each in a final field. The
 * static inflate methods build the layout through the data-binding library and return that
 * subclass; bind wraps a tree that is already inflated.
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
 * Binding of R.layout.fragment_ps_hsi_control: the views its screens use, set once in the constructor.
 */
public abstract class FragmentPsHsiControlBinding extends ViewDataBinding {
  /**
   * Red, green and blue are separate EditText fields (blueEdit here, greenEdit and redEdit below),
   * so each component is read and written as text.
   */
  @NonNull
  public final EditText blueEdit;

  /**
   * The seven colour items are typed as plain View; colorItemContainer is a separate field.
   */
  @NonNull
  public final View colorItem1;

  @NonNull
  public final View colorItem2;

  @NonNull
  public final View colorItem3;

  @NonNull
  public final View colorItem4;

  @NonNull
  public final View colorItem5;

  @NonNull
  public final View colorItem6;

  @NonNull
  public final View colorItem7;

  @NonNull
  public final View colorItemContainer;

  @NonNull
  public final ColorPickerView colorPicker;

  /**
   * The colour-type fields form two matching sets of content, layout, preview and tab, named One
   * and Two.
   */
  @NonNull
  public final View colorTypeOneContent;

  @NonNull
  public final View colorTypeOneLayout;

  @NonNull
  public final View colorTypeOnePreview;

  @NonNull
  public final View colorTypeOneTab;

  @NonNull
  public final View colorTypeTwoContent;

  @NonNull
  public final View colorTypeTwoLayout;

  @NonNull
  public final View colorTypeTwoPreview;

  @NonNull
  public final View colorTypeTwoTab;

  @NonNull
  public final RoundTextView dragShadowView;

  @NonNull
  public final EditText greenEdit;

  @NonNull
  public final View hueAddButton;

  /**
   * Hue, saturation and int each have add and sub buttons, a SeekBar and a label text; hue and
   * saturation also have a value text, and int has none.
   */
  @NonNull
  public final SeekBar hueSeekBar;

  @NonNull
  public final View hueSubButton;

  @NonNull
  public final TextView hueText;

  @NonNull
  public final TextView hueValueText;

  @NonNull
  public final View intAddButton;

  @NonNull
  public final SeekBar intSeekBar;

  @NonNull
  public final View intSubButton;

  @NonNull
  public final TextView intText;

  @NonNull
  public final EditText redEdit;

  @NonNull
  public final View satAddButton;

  @NonNull
  public final SeekBar satSeekBar;

  @NonNull
  public final View satSubButton;

  @NonNull
  public final TextView satText;

  @NonNull
  public final TextView satValueText;

  /**
   * The parameters arrive in alphabetical field order. A subclass must pass views in exactly this
   * order, because neighbouring parameters of the same type, such as the View colour items, would
   * be swapped without any error.
   */
  protected FragmentPsHsiControlBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText blueEdit,
      View colorItem1,
      View colorItem2,
      View colorItem3,
      View colorItem4,
      View colorItem5,
      View colorItem6,
      View colorItem7,
      View colorItemContainer,
      ColorPickerView colorPicker,
      View colorTypeOneContent,
      View colorTypeOneLayout,
      View colorTypeOnePreview,
      View colorTypeOneTab,
      View colorTypeTwoContent,
      View colorTypeTwoLayout,
      View colorTypeTwoPreview,
      View colorTypeTwoTab,
      RoundTextView dragShadowView,
      EditText greenEdit,
      View hueAddButton,
      SeekBar hueSeekBar,
      View hueSubButton,
      TextView hueText,
      TextView hueValueText,
      View intAddButton,
      SeekBar intSeekBar,
      View intSubButton,
      TextView intText,
      EditText redEdit,
      View satAddButton,
      SeekBar satSeekBar,
      View satSubButton,
      TextView satText,
      TextView satValueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blueEdit = blueEdit;
    this.colorItem1 = colorItem1;
    this.colorItem2 = colorItem2;
    this.colorItem3 = colorItem3;
    this.colorItem4 = colorItem4;
    this.colorItem5 = colorItem5;
    this.colorItem6 = colorItem6;
    this.colorItem7 = colorItem7;
    this.colorItemContainer = colorItemContainer;
    this.colorPicker = colorPicker;
    this.colorTypeOneContent = colorTypeOneContent;
    this.colorTypeOneLayout = colorTypeOneLayout;
    this.colorTypeOnePreview = colorTypeOnePreview;
    this.colorTypeOneTab = colorTypeOneTab;
    this.colorTypeTwoContent = colorTypeTwoContent;
    this.colorTypeTwoLayout = colorTypeTwoLayout;
    this.colorTypeTwoPreview = colorTypeTwoPreview;
    this.colorTypeTwoTab = colorTypeTwoTab;
    this.dragShadowView = dragShadowView;
    this.greenEdit = greenEdit;
    this.hueAddButton = hueAddButton;
    this.hueSeekBar = hueSeekBar;
    this.hueSubButton = hueSubButton;
    this.hueText = hueText;
    this.hueValueText = hueValueText;
    this.intAddButton = intAddButton;
    this.intSeekBar = intSeekBar;
    this.intSubButton = intSubButton;
    this.intText = intText;
    this.redEdit = redEdit;
    this.satAddButton = satAddButton;
    this.satSeekBar = satSeekBar;
    this.satSubButton = satSubButton;
    this.satText = satText;
    this.satValueText = satValueText;
  }

  /**
   * Inflates through inflateInternal with the default DataBindingComponent; with attachToRoot
   * false, root only supplies layout parameters.
   */
  @NonNull
  public static FragmentPsHsiControlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_ps_hsi_control, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the three-argument form with no parent and no attaching.
   */
  @NonNull
  public static FragmentPsHsiControlBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_ps_hsi_control, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps an already inflated fragment_ps_hsi_control tree and casts the result to this type.
   */
  public static FragmentPsHsiControlBinding bind(@NonNull View view) {
    return (FragmentPsHsiControlBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_ps_hsi_control);
  }
}
