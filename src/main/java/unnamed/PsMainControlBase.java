package unnamed;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.tabs.TabLayout;
import soldafen.nginx.annularlight.ui.CustomScrollViewPager;
import soldafen.nginx.annularlight.viewmodel.PSMainControlViewModel;

/**
 * Binding of R.layout.fragment_ps_main_control: its views in the order the binding constructor takes them.
 */
public abstract class PsMainControlBase extends ViewDataBinding {
  /** The title's back image (id back). */
  @NonNull
  public final ImageButton backButton;

  /** Bound to the power command (slot 1). */
  @NonNull
  public final ImageView switchButton;

  /** The fragment's name for the power switch (switchButton). */
  @NonNull
  public final ImageView powerSwitch;

  /** The title's settings image (id control_setting). */
  @NonNull
  public final ImageButton settingButton;

  /** Bound to the command that opens the favourites list (slot 5). */
  @NonNull
  public final ImageView effectEventButton;

  /** Bound to the command that saves a favourite (slot 4). */
  @NonNull
  public final ImageView favoriteButton;

  @NonNull
  public final LinearLayout llBottom;

  /** The title bar, moved below the status bar. */
  @NonNull
  public final RelativeLayout topBar;

  @NonNull
  public final TextView deviceNameText;

  @NonNull
  public final TabLayout tabLayout;

  /** The "+1" shown for a moment when a favourite is saved (id tv_add_one). */
  @NonNull
  public final TextView favoriteAnimView;

  /** Bound to the effect 1 command (slot 2). */
  @NonNull
  public final TextView effect1Button;

  /** The fragment's name for effect 1 (effect1Button). */
  @NonNull
  public final TextView customEffectOne;

  /** Bound to the effect 2 command (slot 3). */
  @NonNull
  public final TextView effect2Button;

  /** The fragment's name for effect 2 (effect2Button). */
  @NonNull
  public final TextView customEffectTwo;

  @NonNull
  public final CustomScrollViewPager viewPager;

  @Bindable
  protected PSMainControlViewModel viewModel;

  protected PsMainControlBase(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton backButton,
      ImageView switchButton,
      ImageButton settingButton,
      ImageView effectEventButton,
      ImageView favoriteButton,
      LinearLayout llBottom,
      RelativeLayout topBar,
      TextView deviceNameText,
      TabLayout tabLayout,
      TextView favoriteAnimView,
      TextView effect1Button,
      TextView effect2Button,
      CustomScrollViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.switchButton = switchButton;
    this.powerSwitch = switchButton;
    this.settingButton = settingButton;
    this.effectEventButton = effectEventButton;
    this.favoriteButton = favoriteButton;
    this.llBottom = llBottom;
    this.topBar = topBar;
    this.deviceNameText = deviceNameText;
    this.tabLayout = tabLayout;
    this.favoriteAnimView = favoriteAnimView;
    this.effect1Button = effect1Button;
    this.customEffectOne = effect1Button;
    this.effect2Button = effect2Button;
    this.customEffectTwo = effect2Button;
    this.viewPager = viewPager;
  }

  public abstract void setViewModel(@Nullable PSMainControlViewModel value);
}
