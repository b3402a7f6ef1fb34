/*
 * Holds the views of the main ER layout as public final fields, together with the ERMainViewModel
 * variable. The constructor first hands the binding component, root and local field count to
 * ViewDataBinding, then stores the seventeen views in the order given. A subclass supplies those
 * views from its mapped array and must implement setViewModel. Nothing in this class reads the
 * view model or changes the views after construction.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import soldafen.nginx.annularlight.ui.view.MaskLayer;
import soldafen.nginx.annularlight.viewmodel.ERMainViewModel;
import soldafen.nginx.image_compound_button.ImageCompoundButton;

/**
 * Binding of R.layout.fragment_er_main: its views in the order the binding constructor takes them.
 */
public abstract class FragmentErMainBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clCollectionLayout;

  @NonNull
  public final ConstraintLayout clStatusLayout;

  @NonNull
  public final Guideline guideLineCollection;

  @NonNull
  public final ImageCompoundButton icbCollect;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBattery;

  @NonNull
  public final ImageView ivDisconnect;

  @NonNull
  public final ImageView ivConnecting;

  @NonNull
  public final AppCompatImageView ivFavorites;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final MaskLayer maskLayer;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final TextView tvBattery;

  @NonNull
  public final TextView tvDisconnect;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final ViewPager2 viewPager;

  @Bindable
  protected ERMainViewModel mViewModel;

  /**
   * A subclass's casts must follow this parameter order. Swapping two parameters of the same type
   * would still compile but bind the wrong views.
   */
  protected FragmentErMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clCollectionLayout,
      ConstraintLayout clStatusLayout,
      Guideline guideLineCollection,
      ImageCompoundButton icbCollect,
      ImageView ivBack,
      ImageView ivBattery,
      ImageView ivDisconnect,
      ImageView ivConnecting,
      AppCompatImageView ivFavorites,
      ImageView ivSetting,
      MaskLayer maskLayer,
      TabLayout tabLayout,
      ConstraintLayout titleLayout,
      TextView tvBattery,
      TextView tvDisconnect,
      TextView tvName,
      ViewPager2 viewPager) {
    // The superclass is built first; _localFieldCount sets how many observables a subclass can
    // register.
    super(_bindingComponent, _root, _localFieldCount);
    this.clCollectionLayout = clCollectionLayout;
    this.clStatusLayout = clStatusLayout;
    this.guideLineCollection = guideLineCollection;
    this.icbCollect = icbCollect;
    this.ivBack = ivBack;
    this.ivBattery = ivBattery;
    this.ivDisconnect = ivDisconnect;
    this.ivConnecting = ivConnecting;
    this.ivFavorites = ivFavorites;
    this.ivSetting = ivSetting;
    this.maskLayer = maskLayer;
    this.tabLayout = tabLayout;
    this.titleLayout = titleLayout;
    this.tvBattery = tvBattery;
    this.tvDisconnect = tvDisconnect;
    this.tvName = tvName;
    this.viewPager = viewPager;
  }

  /**
   * Abstract, so the subclass decides which dirty bits a new model sets and when the views update.
   */
  public abstract void setViewModel(@Nullable ERMainViewModel value);
}
