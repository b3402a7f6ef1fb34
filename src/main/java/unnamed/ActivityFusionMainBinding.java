/*
 * Typed view holder for the activity_fusion_main layout. The static inflate and bind factories
 * hand the layout id to ViewDataBinding, which builds or wraps the view tree and returns the
 * concrete generated subclass. That subclass passes each located view into the protected
 * constructor, which fixes the fields, so callers reach views directly instead of looking them up
 * by id. The layout declares no binding variables, so nothing here triggers a rebind. The
 * overloads without a component argument fill in DataBindingUtil's default component and forward
 * to the deprecated overloads.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import soldafen.nginx.annularlight.R;

/**
 * Abstract because the data binding library supplies the implementation that maps views; instances
 * come only from the factories below.
 */
public abstract class ActivityFusionMainBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutContainer;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final LottieAnimationView animLoading;

  @NonNull
  public final LottieAnimationView animSuccess;

  @NonNull
  public final LottieAnimationView animFailure;

  @NonNull
  public final LottieAnimationView animProgress;

  @NonNull
  public final FrameLayout frameContent;

  @NonNull
  public final LinearLayout llFirst;

  @NonNull
  public final LinearLayout llSecond;

  @NonNull
  public final LinearLayout llThird;

  @NonNull
  public final LinearLayout llFourth;

  @NonNull
  public final LinearLayout llFifth;

  @NonNull
  public final LinearLayout navScene;

  @NonNull
  public final LinearLayout navAi;

  @NonNull
  public final LinearLayout navCommunity;

  @NonNull
  public final LinearLayout navShopCart;

  @NonNull
  public final LinearLayout navMine;

  @NonNull
  public final LottieAnimationView ivNavScene;

  @NonNull
  public final LottieAnimationView ivNavAi;

  @NonNull
  public final LottieAnimationView ivNavCommunity;

  @NonNull
  public final LottieAnimationView ivNavShopCart;

  @NonNull
  public final LottieAnimationView ivNavMine;

  /**
   * Called by the generated subclass once it has found every view; _localFieldCount tells the base
   * class how many observable fields it must hold listener slots for.
   */
  protected ActivityFusionMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutContainer, AppCompatImageView ivImage, LottieAnimationView animLoading,
      LottieAnimationView animSuccess, LottieAnimationView animFailure,
      LottieAnimationView animProgress, FrameLayout frameContent, LinearLayout llFirst,
      LinearLayout llSecond, LinearLayout llThird, LinearLayout llFourth, LinearLayout llFifth,
      LinearLayout navScene, LinearLayout navAi, LinearLayout navCommunity, LinearLayout navShopCart, LinearLayout navMine,
      LottieAnimationView ivNavScene, LottieAnimationView ivNavAi, LottieAnimationView ivNavCommunity, LottieAnimationView ivNavShopCart, LottieAnimationView ivNavMine) {
    // The base constructor must run before the fields are assigned, as Java requires for super
    // calls.
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutContainer = layoutContainer;
    this.ivImage = ivImage;
    this.animLoading = animLoading;
    this.animSuccess = animSuccess;
    this.animFailure = animFailure;
    this.animProgress = animProgress;
    this.frameContent = frameContent;
    this.llFirst = llFirst;
    this.llSecond = llSecond;
    this.llThird = llThird;
    this.llFourth = llFourth;
    this.llFifth = llFifth;
    this.navScene = navScene;
    this.navAi = navAi;
    this.navCommunity = navCommunity;
    this.navShopCart = navShopCart;
    this.navMine = navMine;
    this.ivNavScene = ivNavScene;
    this.ivNavAi = ivNavAi;
    this.ivNavCommunity = ivNavCommunity;
    this.ivNavShopCart = ivNavShopCart;
    this.ivNavMine = ivNavMine;
  }

  @NonNull
  public static ActivityFusionMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the component overload, which inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFusionMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null root with attachToRoot false returns a detached root view, so the caller must add it,
    // for example through setContentView.
    return ViewDataBinding.<ActivityFusionMainBinding>inflateInternal(inflater, R.layout.activity_fusion_main, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityFusionMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFusionMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Here root supplies layout params, and with attachToRoot true the inflated tree is also added
    // to it.
    return ViewDataBinding.<ActivityFusionMainBinding>inflateInternal(inflater, R.layout.activity_fusion_main, root, attachToRoot, bindingComponent);
  }

  public static ActivityFusionMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFusionMainBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Binds a view tree that is already inflated instead of creating a new one; the cast assumes
    // the view came from activity_fusion_main.
    return (ActivityFusionMainBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.activity_fusion_main);
  }
}
