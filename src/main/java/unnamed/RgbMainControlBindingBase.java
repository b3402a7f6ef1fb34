/*
 * Abstract binding for the RGB control fragment layout, holding twenty-five views and a bindable
 * view model. A concrete binding finds the views and passes them, in constructor order, to be
 * stored once in final fields. The views include custom types from the app: a draggable image
 * view, a speed-dial overlay layout and a scroll view pager. The view model arrives only through
 * setViewModel, left to the subclass.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.tabs.TabLayout;
import soldafen.nginx.annularlight.ai.DraggableMagneticImageView;
import soldafen.nginx.annularlight.ui.CustomScrollViewPager;
import soldafen.nginx.annularlight.ui.view.floatdialog.SpeedDialOverlayLayout;
import soldafen.nginx.annularlight.viewmodel.RgbMainContrlViewModel;

/**
 * Binding of R.layout.fragment_rgb_control: its views in the order the binding constructor takes them.
 */
public abstract class RgbMainControlBindingBase extends ViewDataBinding {
  @NonNull
  public final ImageButton back;

  @NonNull
  public final ImageView bnSwitch;

  @NonNull
  public final ConstraintLayout clControl;

  @NonNull
  public final ImageButton controlSetting;

  @NonNull
  public final ImageButton controlSwitch;

  /**
   * Typed as the app's DraggableMagneticImageView, so callers get its own API on top of
   * ImageView's.
   */
  @NonNull
  public final DraggableMagneticImageView ivAiAssistant;

  /**
   * Declared as an ImageView, so only image APIs apply to it, whatever its name says.
   */
  @NonNull
  public final ImageView summaryText;

  @NonNull
  public final AppCompatImageView ivExpansionMore;

  /**
   * Also an ImageView; callers must use image methods on it.
   */
  @NonNull
  public final ImageView hintText;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final RelativeLayout llBattery;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout lltabLayout;

  @NonNull
  public final TextView name;

  @NonNull
  public final FrameLayout rlPatternExpansion;

  /**
   * The RecyclerView is held here so a screen can give it an adapter directly.
   */
  @NonNull
  public final RecyclerView rvPatternExpansion;

  /**
   * Typed as SpeedDialOverlayLayout rather than a generic view, so its own methods can be called
   * without a cast.
   */
  @NonNull
  public final SpeedDialOverlayLayout slMask;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvAddOne;

  @NonNull
  public final TextView tvDeviceBatteryNum;

  @NonNull
  public final TextView tvHighTempWarn;

  @NonNull
  public final TextView detailText;

  /**
   * Declared as a TextView, so text methods apply to it, not image ones.
   */
  @NonNull
  public final TextView indicatorImage;

  /**
   * Likewise a TextView, despite its name.
   */
  @NonNull
  public final TextView statusImage;

  /**
   * A CustomScrollViewPager, so page-swipe handling comes from that class, not the stock pager.
   */
  @NonNull
  public final CustomScrollViewPager viewPager;

  @Bindable
  protected RgbMainContrlViewModel viewModel;

  /**
   * The concrete binding must pass views in exactly this order. Several neighbours share a type,
   * for example the three TextViews detailText, indicatorImage and statusImage, so a swap compiles
   * but mixes up the fields.
   */
  protected RgbMainControlBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton back,
      ImageView bnSwitch,
      ConstraintLayout clControl,
      ImageButton controlSetting,
      ImageButton controlSwitch,
      DraggableMagneticImageView ivAiAssistant,
      ImageView summaryText,
      AppCompatImageView ivExpansionMore,
      ImageView hintText,
      ImageView ivMore,
      RelativeLayout llBattery,
      LinearLayout llBottom,
      LinearLayout lltabLayout,
      TextView name,
      FrameLayout rlPatternExpansion,
      RecyclerView rvPatternExpansion,
      SpeedDialOverlayLayout slMask,
      TabLayout tabLayout,
      TextView tvAddOne,
      TextView tvDeviceBatteryNum,
      TextView tvHighTempWarn,
      TextView detailText,
      TextView indicatorImage,
      TextView statusImage,
      CustomScrollViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.bnSwitch = bnSwitch;
    this.clControl = clControl;
    this.controlSetting = controlSetting;
    this.controlSwitch = controlSwitch;
    this.ivAiAssistant = ivAiAssistant;
    this.summaryText = summaryText;
    this.ivExpansionMore = ivExpansionMore;
    this.hintText = hintText;
    this.ivMore = ivMore;
    this.llBattery = llBattery;
    this.llBottom = llBottom;
    this.lltabLayout = lltabLayout;
    this.name = name;
    this.rlPatternExpansion = rlPatternExpansion;
    this.rvPatternExpansion = rvPatternExpansion;
    this.slMask = slMask;
    this.tabLayout = tabLayout;
    this.tvAddOne = tvAddOne;
    this.tvDeviceBatteryNum = tvDeviceBatteryNum;
    this.tvHighTempWarn = tvHighTempWarn;
    this.detailText = detailText;
    this.indicatorImage = indicatorImage;
    this.statusImage = statusImage;
    this.viewPager = viewPager;
  }

  /**
   * Null is allowed; how the layout reacts depends on the subclass.
   */
  public abstract void setViewModel(@Nullable RgbMainContrlViewModel value);
}
