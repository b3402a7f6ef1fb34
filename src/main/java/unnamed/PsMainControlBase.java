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
  @NonNull
  public final ImageButton settingButton;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageButton favoriteAnimView;

  @NonNull
  public final ImageView powerSwitch;

  @NonNull
  public final ImageView topBar;

  @NonNull
  public final LinearLayout customEffectOne;

  @NonNull
  public final RelativeLayout view6;

  @NonNull
  public final TextView deviceNameText;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView view13;

  @NonNull
  public final TextView customEffectTwo;

  @NonNull
  public final TextView view3;

  @NonNull
  public final CustomScrollViewPager viewPager;

  @Bindable
  protected PSMainControlViewModel viewModel;

  protected PsMainControlBase(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton settingButton,
      ImageView backButton,
      ImageButton favoriteAnimView,
      ImageView powerSwitch,
      ImageView topBar,
      LinearLayout customEffectOne,
      RelativeLayout view6,
      TextView deviceNameText,
      TabLayout tabLayout,
      TextView view13,
      TextView customEffectTwo,
      TextView view3,
      CustomScrollViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.settingButton = settingButton;
    this.backButton = backButton;
    this.favoriteAnimView = favoriteAnimView;
    this.powerSwitch = powerSwitch;
    this.topBar = topBar;
    this.customEffectOne = customEffectOne;
    this.view6 = view6;
    this.deviceNameText = deviceNameText;
    this.tabLayout = tabLayout;
    this.view13 = view13;
    this.customEffectTwo = customEffectTwo;
    this.view3 = view3;
    this.viewPager = viewPager;
  }

  public abstract void setViewModel(@Nullable PSMainControlViewModel value);
}
