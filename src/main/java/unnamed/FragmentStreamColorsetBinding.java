/*
 * Holds the views of the stream colour set screen as final fields, each set once by the protected
 * constructor from arguments a concrete binding passes in a fixed order. It also holds a bindable
 * view model slot that a subclass's setViewModel fills. Three fields, dropTarget, countSeekBar and
 * hueSeekBar, are second names for views already held under another name. The class only stores
 * references; it creates no view and binds no value itself.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import soldafen.nginx.annularlight.ui.ColorBlockView;
import soldafen.nginx.annularlight.ui.CustomTabLayout;
import soldafen.nginx.annularlight.ui.view.round.RoundTextView;
import soldafen.nginx.annularlight.viewmodel.StreamColorSetViewModel;

/**
 * Binding of R.layout.fragment_stream_colorset: its views in the order the binding constructor takes them.
 */
public abstract class FragmentStreamColorsetBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton gmPlus;

  @NonNull
  public final ImageButton gmMinus;

  @NonNull
  public final ImageButton addButton;

  @NonNull
  public final ImageButton removeButton;

  @NonNull
  public final ImageButton cctPlus;

  @NonNull
  public final ImageButton cctMinus;

  @NonNull
  public final ImageButton huePlus;

  @NonNull
  public final ImageButton hueMinus;

  @NonNull
  public final ImageButton satPlus;

  @NonNull
  public final ImageButton satMinus;

  @NonNull
  public final TextView tvComeBack;

  @NonNull
  public final ConstraintLayout statusBar;

  /**
   * A ColorBlockView from the app's own ui package; only the reference is kept here.
   */
  @NonNull
  public final ColorBlockView colorBlock;

  @NonNull
  public final ImageView selectAllButton;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final FrameLayout flControl;

  /**
   * colorItem1 to colorItem6 and addIcon1 to addIcon6 are numbered in constructor order, but
   * nothing in this class links an item to the add icon with the same number.
   */
  @NonNull
  public final RoundTextView colorItem1;

  @NonNull
  public final RoundTextView colorItem2;

  @NonNull
  public final RoundTextView colorItem3;

  @NonNull
  public final RoundTextView colorItem4;

  @NonNull
  public final RoundTextView colorItem5;

  @NonNull
  public final RoundTextView colorItem6;

  @NonNull
  public final LinearLayout llControl;

  @NonNull
  public final LinearLayout llControl1;

  @NonNull
  public final LinearLayout llRgbControlHue;

  @NonNull
  public final LinearLayout llRgbControlSaturation;

  @NonNull
  public final RelativeLayout addIcon1;

  @NonNull
  public final RelativeLayout addIcon2;

  @NonNull
  public final RelativeLayout addIcon3;

  @NonNull
  public final RelativeLayout addIcon4;

  @NonNull
  public final RelativeLayout addIcon5;

  @NonNull
  public final RelativeLayout addIcon6;

  @NonNull
  public final TextView tvSave;

  /**
   * All five seek bars are AppCompatSeekBar, and cctSeekBar, gmSeekBar and satSeekBar have no
   * second name, unlike seekbarProgress and seekbarHue.
   */
  @NonNull
  public final AppCompatSeekBar cctSeekBar;

  @NonNull
  public final AppCompatSeekBar gmSeekBar;

  @NonNull
  public final AppCompatSeekBar seekbarProgress;

  @NonNull
  public final AppCompatSeekBar seekbarHue;

  @NonNull
  public final AppCompatSeekBar satSeekBar;

  @NonNull
  public final LinearLayout llRoot;

  /**
   * A CustomTabLayout from the app's ui package; only the reference is held, and no tab is set up
   * here.
   */
  @NonNull
  public final CustomTabLayout colorModeTab;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView gmText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView cctText;

  @NonNull
  public final TextView hueText;

  @NonNull
  public final TextView satText;

  /** The screen's name for scrollView when colours are dragged onto it. */
  @NonNull
  public final ScrollView dropTarget;

  /** The screen's name for seekbarProgress, the colour count. */
  @NonNull
  public final AppCompatSeekBar countSeekBar;

  /** The screen's name for seekbarHue. */
  @NonNull
  public final AppCompatSeekBar hueSeekBar;

  @Bindable
  protected StreamColorSetViewModel mViewModel;

  /**
   * A subclass must pass the views in exactly this order. Neighbours often share a type (ten
   * ImageButtons, six RoundTextViews, five seek bars), so a swapped pair still compiles and only
   * shows up as the wrong view at run time.
   */
  protected FragmentStreamColorsetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton gmPlus,
      ImageButton gmMinus,
      ImageButton addButton,
      ImageButton removeButton,
      ImageButton cctPlus,
      ImageButton cctMinus,
      ImageButton huePlus,
      ImageButton hueMinus,
      ImageButton satPlus,
      ImageButton satMinus,
      TextView tvComeBack,
      ConstraintLayout statusBar,
      ColorBlockView colorBlock,
      ImageView selectAllButton,
      ScrollView scrollView,
      FrameLayout flControl,
      RoundTextView colorItem1,
      RoundTextView colorItem2,
      RoundTextView colorItem3,
      RoundTextView colorItem4,
      RoundTextView colorItem5,
      RoundTextView colorItem6,
      LinearLayout llControl,
      LinearLayout llControl1,
      LinearLayout llRgbControlHue,
      LinearLayout llRgbControlSaturation,
      RelativeLayout addIcon1,
      RelativeLayout addIcon2,
      RelativeLayout addIcon3,
      RelativeLayout addIcon4,
      RelativeLayout addIcon5,
      RelativeLayout addIcon6,
      TextView tvSave,
      AppCompatSeekBar cctSeekBar,
      AppCompatSeekBar gmSeekBar,
      AppCompatSeekBar seekbarProgress,
      AppCompatSeekBar seekbarHue,
      AppCompatSeekBar satSeekBar,
      LinearLayout llRoot,
      CustomTabLayout colorModeTab,
      TextView title,
      TextView gmText,
      TextView countText,
      TextView cctText,
      TextView hueText,
      TextView satText) {
    // _localFieldCount tells the base class how many observables a subclass may register; this
    // class registers none itself.
    super(_bindingComponent, _root, _localFieldCount);
    this.gmPlus = gmPlus;
    this.gmMinus = gmMinus;
    this.addButton = addButton;
    this.removeButton = removeButton;
    this.cctPlus = cctPlus;
    this.cctMinus = cctMinus;
    this.huePlus = huePlus;
    this.hueMinus = hueMinus;
    this.satPlus = satPlus;
    this.satMinus = satMinus;
    this.tvComeBack = tvComeBack;
    this.statusBar = statusBar;
    this.colorBlock = colorBlock;
    this.selectAllButton = selectAllButton;
    this.scrollView = scrollView;
    this.flControl = flControl;
    this.colorItem1 = colorItem1;
    this.colorItem2 = colorItem2;
    this.colorItem3 = colorItem3;
    this.colorItem4 = colorItem4;
    this.colorItem5 = colorItem5;
    this.colorItem6 = colorItem6;
    this.llControl = llControl;
    this.llControl1 = llControl1;
    this.llRgbControlHue = llRgbControlHue;
    this.llRgbControlSaturation = llRgbControlSaturation;
    this.addIcon1 = addIcon1;
    this.addIcon2 = addIcon2;
    this.addIcon3 = addIcon3;
    this.addIcon4 = addIcon4;
    this.addIcon5 = addIcon5;
    this.addIcon6 = addIcon6;
    this.tvSave = tvSave;
    this.cctSeekBar = cctSeekBar;
    this.gmSeekBar = gmSeekBar;
    this.seekbarProgress = seekbarProgress;
    this.seekbarHue = seekbarHue;
    this.satSeekBar = satSeekBar;
    this.llRoot = llRoot;
    this.colorModeTab = colorModeTab;
    this.title = title;
    this.gmText = gmText;
    this.countText = countText;
    this.cctText = cctText;
    this.hueText = hueText;
    this.satText = satText;
    // Copied from the constructor argument rather than from the field, so its place in this
    // sequence does not matter. Both fields are final, so they stay one object for the binding's
    // life. The same holds for the next two lines.
    this.dropTarget = scrollView;
    this.countSeekBar = seekbarProgress;
    this.hueSeekBar = seekbarHue;
  }

  /**
   * Implemented by the concrete binding; whether a new model triggers a rebind is decided there.
   */
  public abstract void setViewModel(@Nullable StreamColorSetViewModel value);
}
