/*
 * Abstract data-binding class for the fragment_camera_color_picker layout. It exposes the picker's
 * image buttons, seek bars, labels, rows and containers as final fields, plus a bindable
 * FragmentCameraColorPickerViewModel. A concrete subclass fills the view fields through the
 * constructor and implements setViewModel. Instances come from the inflate overloads, which
 * inflate the layout, or from bind, which wraps an existing view. Overloads without a component
 * argument forward DataBindingUtil.getDefaultComponent() to the deprecated variants, and those
 * variants call ViewDataBinding with the fixed layout id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.ui.view.round.RoundTextView;
import soldafen.nginx.annularlight.viewmodel.FragmentCameraColorPickerViewModel;

public abstract class FragmentCameraColorPickerBinding extends ViewDataBinding {
  @NonNull
  public final RoundTextView addButton;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final TextView alphaLabel;

  @NonNull
  public final SeekBar alphaSeekBar;

  @NonNull
  public final RoundTextView applyButton;

  @NonNull
  public final SeekBar brightnessSeekBar;

  @NonNull
  public final TextView brightnessLabel;

  @NonNull
  public final LinearLayout brightnessRow;

  @NonNull
  public final RelativeLayout bottomPanel;

  @NonNull
  public final RoundTextView cancelButton;

  @NonNull
  public final ImageButton redoButton;

  @NonNull
  public final ImageButton undoButton;

  @NonNull
  public final ImageButton resetButton;

  @NonNull
  public final ImageButton saveButton;

  @NonNull
  public final RoundTextView copyButton;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final LinearLayout historyRow;

  @NonNull
  public final TextView hexLabel;

  @NonNull
  public final LinearLayout toolRow;

  @NonNull
  public final LinearLayout hueRow;

  @NonNull
  public final SeekBar hueSeekBar;

  @NonNull
  public final TextView hueLabel;

  @NonNull
  public final ImageButton moreButton;

  @NonNull
  public final LinearLayout swatchRow;

  @NonNull
  public final LinearLayout saturationRow;

  @NonNull
  public final SeekBar saturationSeekBar;

  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final ImageButton pickButton;

  @NonNull
  public final LinearLayout presetRow;

  @NonNull
  public final RoundTextView pasteButton;

  @NonNull
  public final RoundTextView removeButton;

  @NonNull
  public final FrameLayout previewFrame;

  @NonNull
  public final ImageButton eyedropperButton;

  @NonNull
  public final TextView valueLabel;

  @NonNull
  public final TextView saturationLabel;

  @NonNull
  public final View divider;

  @Bindable
  protected FragmentCameraColorPickerViewModel viewModel;

  /**
   * The argument order differs from the field declarations, and many arguments share a type: eight
   * ImageButtons, seven LinearLayouts, four SeekBars, six RoundTextViews and six TextViews. A
   * swapped pair compiles but wires a field to the wrong widget, so keep this exact order.
   */
  protected FragmentCameraColorPickerBinding(Object bindingComponent, View root, int localFieldCount, ImageButton backButton, ImageButton resetButton, ImageButton undoButton, ImageButton redoButton, ImageButton pickButton, ImageButton eyedropperButton, ImageButton saveButton, ImageButton moreButton, FrameLayout previewFrame, ConstraintLayout rootLayout, LinearLayout swatchRow, LinearLayout hueRow, LinearLayout saturationRow, LinearLayout brightnessRow, LinearLayout presetRow, LinearLayout historyRow, LinearLayout toolRow, NestedScrollView scrollContainer, RelativeLayout bottomPanel, SeekBar hueSeekBar, SeekBar saturationSeekBar, SeekBar brightnessSeekBar, SeekBar alphaSeekBar, RoundTextView applyButton, RoundTextView cancelButton, TextView hueLabel, RoundTextView copyButton, TextView saturationLabel, TextView brightnessLabel, RoundTextView pasteButton, TextView alphaLabel, TextView hexLabel, RoundTextView addButton, RoundTextView removeButton, TextView valueLabel, View divider) {
    super(bindingComponent, root, localFieldCount);
    this.backButton = backButton;
    this.resetButton = resetButton;
    this.undoButton = undoButton;
    this.redoButton = redoButton;
    this.pickButton = pickButton;
    this.eyedropperButton = eyedropperButton;
    this.saveButton = saveButton;
    this.moreButton = moreButton;
    this.previewFrame = previewFrame;
    this.rootLayout = rootLayout;
    this.swatchRow = swatchRow;
    this.hueRow = hueRow;
    this.saturationRow = saturationRow;
    this.brightnessRow = brightnessRow;
    this.presetRow = presetRow;
    this.historyRow = historyRow;
    this.toolRow = toolRow;
    this.scrollContainer = scrollContainer;
    this.bottomPanel = bottomPanel;
    this.hueSeekBar = hueSeekBar;
    this.saturationSeekBar = saturationSeekBar;
    this.brightnessSeekBar = brightnessSeekBar;
    this.alphaSeekBar = alphaSeekBar;
    this.applyButton = applyButton;
    this.cancelButton = cancelButton;
    this.hueLabel = hueLabel;
    this.copyButton = copyButton;
    this.saturationLabel = saturationLabel;
    this.brightnessLabel = brightnessLabel;
    this.pasteButton = pasteButton;
    this.alphaLabel = alphaLabel;
    this.hexLabel = hexLabel;
    this.addButton = addButton;
    this.removeButton = removeButton;
    this.valueLabel = valueLabel;
    this.divider = divider;
  }

  @Nullable
  public FragmentCameraColorPickerViewModel getViewModel() {
    // Returns the raw field, which is null until it is assigned, so callers must handle null.
    return this.viewModel;
  }

  @NonNull
  public static FragmentCameraColorPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCameraColorPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // With no parent and attachToParent false, the root is inflated detached and gets no container
    // layout params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_camera_color_picker, null, false, bindingComponent);
  }

  @NonNull
  public static FragmentCameraColorPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing a parent with attachToParent false gives the root that parent's layout params
    // without adding it; passing true also adds the root to the parent.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCameraColorPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_camera_color_picker, parent, attachToParent, bindingComponent);
  }

  @Deprecated
  public static FragmentCameraColorPickerBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Wraps a view already inflated from this layout; the cast relies on ViewDataBinding.bind
    // returning the binding registered for this layout id.
    return (FragmentCameraColorPickerBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_camera_color_picker);
  }

  public static FragmentCameraColorPickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The concrete subclass implements this; per the annotation, null is an accepted argument.
   */
  public abstract void setViewModel(@Nullable FragmentCameraColorPickerViewModel viewModel);
}
