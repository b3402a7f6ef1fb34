/*
 * Holds the views of R.layout.dialog_color_edit. It has no bindable variables, so it only gives
 * typed access to them. The cct, gm, hue and saturation sets each have a ConstraintLayout, a
 * SeekBar, a TextView and a plus and a minus ImageButton. Beside these sit a ColorBlockView, a
 * Guideline, a RadioGroup and three RadioButtons, the fire colour and background views, and the
 * cancel and sure text views. inflate builds the tree from the layout, and bind wraps one already
 * built, both with the default DataBindingComponent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.ui.view.ColorBlockView;

/**
 * Binding of R.layout.dialog_color_edit: its views in the order the binding constructor takes them.
 */
public abstract class PixelEffectDialogBinding extends ViewDataBinding {
  /**
   * The five ConstraintLayouts come first. The SeekBars, TextViews and buttons that share a name
   * stem with a layout appear further down, and the name stem ties each set together.
   */
  @NonNull
  public final ConstraintLayout cctLayout;

  @NonNull
  public final ConstraintLayout fireColorLayout;

  @NonNull
  public final ConstraintLayout gmLayout;

  @NonNull
  public final ConstraintLayout hueLayout;

  @NonNull
  public final ConstraintLayout saturationLayout;

  /**
   * ColorBlockView is the app's own view from ui.view, so its API is that class's.
   */
  @NonNull
  public final ColorBlockView colorBlockView;

  /**
   * A Guideline takes no input and draws nothing; it only positions the views constrained to it.
   */
  @NonNull
  public final Guideline guideLineSeekBarCenter;

  /**
   * The ImageButtons come in plus and minus pairs, one pair for each of the four sets, with plus
   * listed first.
   */
  @NonNull
  public final ImageButton btnCctPlus;

  @NonNull
  public final ImageButton btnCctMinus;

  @NonNull
  public final ImageButton btnGmPlus;

  @NonNull
  public final ImageButton btnGmMinus;

  @NonNull
  public final ImageButton btnHuePlus;

  @NonNull
  public final ImageButton btnHueMinus;

  @NonNull
  public final ImageButton btnSaturationPlus;

  @NonNull
  public final ImageButton btnSaturationMinus;

  /**
   * The RadioGroup and each RadioButton are kept as separate fields, so a caller can read the
   * checked id from rgMode or test a single button directly.
   */
  @NonNull
  public final RadioButton rbBlack;

  @NonNull
  public final RadioButton rbCct;

  @NonNull
  public final RadioButton rbHsi;

  @NonNull
  public final RadioGroup rgMode;

  /**
   * Each SeekBar reports whole-number progress; its bounds come from the layout or the caller, not
   * from this class.
   */
  @NonNull
  public final SeekBar sbCct;

  @NonNull
  public final SeekBar sbGm;

  @NonNull
  public final SeekBar sbHue;

  @NonNull
  public final SeekBar sbSaturation;

  /**
   * blackLayout, btnCancel and btnSure are typed TextView, so their clicks are handled as on any
   * view rather than through a Button.
   */
  @NonNull
  public final TextView blackLayout;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView tvCct;

  @NonNull
  public final TextView tvGm;

  @NonNull
  public final TextView tvHue;

  @NonNull
  public final TextView tvSaturation;

  @NonNull
  public final TextView btnSure;

  /**
   * The seven fields from here on are plain Views, so only View methods such as visibility,
   * background and click handling reach them without a cast.
   */
  @NonNull
  public final View fireBackgroundColorView;

  @NonNull
  public final View fireBackgroundSelected;

  @NonNull
  public final View fireBackgroundUnselected;

  @NonNull
  public final View fireColorView;

  @NonNull
  public final View fireColorSelected;

  @NonNull
  public final View fireColorUnselected;

  @NonNull
  public final View viewPlaceholder;

  /**
   * Thirty-seven views come in, five layouts first and seven plain Views last, and each is stored
   * in the field of the same name. Because many arguments share a type, a call that swaps two of
   * them still compiles but fills the wrong fields.
   */
  protected PixelEffectDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout cctLayout,
      ConstraintLayout fireColorLayout,
      ConstraintLayout gmLayout,
      ConstraintLayout hueLayout,
      ConstraintLayout saturationLayout,
      ColorBlockView colorBlockView,
      Guideline guideLineSeekBarCenter,
      ImageButton btnCctPlus,
      ImageButton btnCctMinus,
      ImageButton btnGmPlus,
      ImageButton btnGmMinus,
      ImageButton btnHuePlus,
      ImageButton btnHueMinus,
      ImageButton btnSaturationPlus,
      ImageButton btnSaturationMinus,
      RadioButton rbBlack,
      RadioButton rbCct,
      RadioButton rbHsi,
      RadioGroup rgMode,
      SeekBar sbCct,
      SeekBar sbGm,
      SeekBar sbHue,
      SeekBar sbSaturation,
      TextView blackLayout,
      TextView btnCancel,
      TextView tvCct,
      TextView tvGm,
      TextView tvHue,
      TextView tvSaturation,
      TextView btnSure,
      View fireBackgroundColorView,
      View fireBackgroundSelected,
      View fireBackgroundUnselected,
      View fireColorView,
      View fireColorSelected,
      View fireColorUnselected,
      View viewPlaceholder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cctLayout = cctLayout;
    this.fireColorLayout = fireColorLayout;
    this.gmLayout = gmLayout;
    this.hueLayout = hueLayout;
    this.saturationLayout = saturationLayout;
    this.colorBlockView = colorBlockView;
    this.guideLineSeekBarCenter = guideLineSeekBarCenter;
    this.btnCctPlus = btnCctPlus;
    this.btnCctMinus = btnCctMinus;
    this.btnGmPlus = btnGmPlus;
    this.btnGmMinus = btnGmMinus;
    this.btnHuePlus = btnHuePlus;
    this.btnHueMinus = btnHueMinus;
    this.btnSaturationPlus = btnSaturationPlus;
    this.btnSaturationMinus = btnSaturationMinus;
    this.rbBlack = rbBlack;
    this.rbCct = rbCct;
    this.rbHsi = rbHsi;
    this.rgMode = rgMode;
    this.sbCct = sbCct;
    this.sbGm = sbGm;
    this.sbHue = sbHue;
    this.sbSaturation = sbSaturation;
    this.blackLayout = blackLayout;
    this.btnCancel = btnCancel;
    this.tvCct = tvCct;
    this.tvGm = tvGm;
    this.tvHue = tvHue;
    this.tvSaturation = tvSaturation;
    this.btnSure = btnSure;
    this.fireBackgroundColorView = fireBackgroundColorView;
    this.fireBackgroundSelected = fireBackgroundSelected;
    this.fireBackgroundUnselected = fireBackgroundUnselected;
    this.fireColorView = fireColorView;
    this.fireColorSelected = fireColorSelected;
    this.fireColorUnselected = fireColorUnselected;
    this.viewPlaceholder = viewPlaceholder;
  }

  @NonNull
  public static PixelEffectDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies the layout params, and attachToRoot decides whether the inflated tree is also
    // added to root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_color_edit, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PixelEffectDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the returned root is detached, and its XML layout params apply only once the
    // caller adds it to a parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_color_edit, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static PixelEffectDialogBinding bind(@NonNull View view) {
    // The cast holds only if the view was inflated from dialog_color_edit.
    return (PixelEffectDialogBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_color_edit);
  }
}
