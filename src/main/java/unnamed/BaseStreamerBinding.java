/*
 * Holds the views of the streamer background colour screen: six colour slots with six add
 * containers, and add and minus buttons for gm, cct, hue and station. It also holds four seek bars
 * (cct, gm, hue and saturation), a tab strip, a title and the save and back actions, plus a
 * bindable StreamerBgSetViewModel. Indexed fields pair by suffix, rvItemColorN with btnAddN for N
 * from 0 to 5, and there is no array. Code that loops over slots therefore maps each index to
 * these named fields itself. rvColorEditDrag gets the same argument as rootLayout, so both names
 * refer to one LinearLayout.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import soldafen.nginx.annularlight.ui.CustomTabLayout;
import soldafen.nginx.annularlight.ui.view.round.RoundTextView;
import soldafen.nginx.annularlight.viewmodel.StreamerBgSetViewModel;

/**
 * Binding of R.layout.fragment_streamer_bg_set: its views in the order the binding constructor takes them.
 */
public abstract class BaseStreamerBinding extends ViewDataBinding {
  /**
   * The add and minus ImageButtons are fields separate from the seek bars; nothing in this class
   * ties, for example, gmBtnAdd to gmSeekbar. Whoever sets their listeners must keep each bar's
   * progress consistent with the button steps.
   */
  @NonNull
  public final ImageButton gmBtnAdd;

  @NonNull
  public final ImageButton gmBtnMinus;

  @NonNull
  public final ImageButton cctBtnAdd;

  @NonNull
  public final ImageButton cctBtnMinus;

  @NonNull
  public final ImageButton hueBtnAdd;

  @NonNull
  public final ImageButton hueBtnMinus;

  @NonNull
  public final ImageButton stationBtnAdd;

  @NonNull
  public final ImageButton stationBtnMinus;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final ConstraintLayout lStreamerBgSetTitle;

  @NonNull
  public final FrameLayout flContent;

  /**
   * The six slots are separate named fields indexed 0 to 5. Adding a seventh slot means a new
   * field, a new constructor argument and a new assignment.
   */
  @NonNull
  public final RoundTextView rvItemColor0;

  @NonNull
  public final RoundTextView rvItemColor1;

  @NonNull
  public final RoundTextView rvItemColor2;

  @NonNull
  public final RoundTextView rvItemColor3;

  @NonNull
  public final RoundTextView rvItemColor4;

  @NonNull
  public final RoundTextView rvItemColor5;

  @NonNull
  public final LinearLayout llControl;

  @NonNull
  public final LinearLayout llControl1;

  @NonNull
  public final LinearLayout llRgbControlHue;

  @NonNull
  public final LinearLayout llRgbControlSaturation;

  /**
   * The btnAdd containers are RelativeLayouts, not buttons; a click listener set on one receives
   * taps on its non-clickable children.
   */
  @NonNull
  public final RelativeLayout btnAdd0;

  @NonNull
  public final RelativeLayout btnAdd1;

  @NonNull
  public final RelativeLayout btnAdd2;

  @NonNull
  public final RelativeLayout btnAdd3;

  @NonNull
  public final RelativeLayout btnAdd4;

  @NonNull
  public final RelativeLayout btnAdd5;

  @NonNull
  public final TextView btnSave;

  /**
   * cctSeekbar is an AppCompatSeekBar while the other three bars are plain SeekBar.
   * AppCompatSeekBar extends SeekBar, so all four accept the same progress and listener calls.
   */
  @NonNull
  public final AppCompatSeekBar cctSeekbar;

  @NonNull
  public final SeekBar gmSeekbar;

  @NonNull
  public final SeekBar hueSeekbar;

  @NonNull
  public final SeekBar saturationSeekbar;

  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View rvBgColorSet;

  /**
   * A CustomTabLayout despite its tv prefix, so TextView methods are not available on it.
   */
  @NonNull
  public final CustomTabLayout tvPixelListSet;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView textCct;

  @NonNull
  public final TextView textGm;

  @NonNull
  public final TextView textHue;

  @NonNull
  public final TextView textStaturation;

  /** The screen's name for rootLayout, where a colour dragged off the slots is dropped. */
  @NonNull
  public final LinearLayout rvColorEditDrag;

  @Bindable
  protected StreamerBgSetViewModel mViewModel;

  /**
   * Arguments are positional, and rvColorEditDrag has none of its own. Swapping two arguments of
   * the same type, such as two RoundTextViews, still compiles but binds the wrong slots.
   */
  protected BaseStreamerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton gmBtnAdd,
      ImageButton gmBtnMinus,
      ImageButton cctBtnAdd,
      ImageButton cctBtnMinus,
      ImageButton hueBtnAdd,
      ImageButton hueBtnMinus,
      ImageButton stationBtnAdd,
      ImageButton stationBtnMinus,
      TextView btnBack,
      ConstraintLayout lStreamerBgSetTitle,
      FrameLayout flContent,
      RoundTextView rvItemColor0,
      RoundTextView rvItemColor1,
      RoundTextView rvItemColor2,
      RoundTextView rvItemColor3,
      RoundTextView rvItemColor4,
      RoundTextView rvItemColor5,
      LinearLayout llControl,
      LinearLayout llControl1,
      LinearLayout llRgbControlHue,
      LinearLayout llRgbControlSaturation,
      RelativeLayout btnAdd0,
      RelativeLayout btnAdd1,
      RelativeLayout btnAdd2,
      RelativeLayout btnAdd3,
      RelativeLayout btnAdd4,
      RelativeLayout btnAdd5,
      TextView btnSave,
      AppCompatSeekBar cctSeekbar,
      SeekBar gmSeekbar,
      SeekBar hueSeekbar,
      SeekBar saturationSeekbar,
      LinearLayout rootLayout,
      View rvBgColorSet,
      CustomTabLayout tvPixelListSet,
      TextView title,
      TextView textCct,
      TextView textGm,
      TextView textHue,
      TextView textStaturation) {
    // Must come first; the fields below are assigned only after ViewDataBinding is set up.
    super(_bindingComponent, _root, _localFieldCount);
    this.gmBtnAdd = gmBtnAdd;
    this.gmBtnMinus = gmBtnMinus;
    this.cctBtnAdd = cctBtnAdd;
    this.cctBtnMinus = cctBtnMinus;
    this.hueBtnAdd = hueBtnAdd;
    this.hueBtnMinus = hueBtnMinus;
    this.stationBtnAdd = stationBtnAdd;
    this.stationBtnMinus = stationBtnMinus;
    this.btnBack = btnBack;
    this.lStreamerBgSetTitle = lStreamerBgSetTitle;
    this.flContent = flContent;
    this.rvItemColor0 = rvItemColor0;
    this.rvItemColor1 = rvItemColor1;
    this.rvItemColor2 = rvItemColor2;
    this.rvItemColor3 = rvItemColor3;
    this.rvItemColor4 = rvItemColor4;
    this.rvItemColor5 = rvItemColor5;
    this.llControl = llControl;
    this.llControl1 = llControl1;
    this.llRgbControlHue = llRgbControlHue;
    this.llRgbControlSaturation = llRgbControlSaturation;
    this.btnAdd0 = btnAdd0;
    this.btnAdd1 = btnAdd1;
    this.btnAdd2 = btnAdd2;
    this.btnAdd3 = btnAdd3;
    this.btnAdd4 = btnAdd4;
    this.btnAdd5 = btnAdd5;
    this.btnSave = btnSave;
    this.cctSeekbar = cctSeekbar;
    this.gmSeekbar = gmSeekbar;
    this.hueSeekbar = hueSeekbar;
    this.saturationSeekbar = saturationSeekbar;
    this.rootLayout = rootLayout;
    this.rvBgColorSet = rvBgColorSet;
    this.tvPixelListSet = tvPixelListSet;
    this.title = title;
    this.textCct = textCct;
    this.textGm = textGm;
    this.textHue = textHue;
    this.textStaturation = textStaturation;
    // Assigned last, from the rootLayout parameter rather than the field. Moving it above the
    // rootLayout assignment would give the same object.
    this.rvColorEditDrag = rootLayout;
  }

  public abstract void setViewModel(@Nullable StreamerBgSetViewModel value);
}
