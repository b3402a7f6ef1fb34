/*
 * Gives the code for this layout typed, final references to its views, plus a bindable slot for
 * its view model. The views are found elsewhere and handed to the constructor, which stores each
 * one in the field of the same name. Two fields are not parameters. ivBack holds the same object
 * as backIcon, and viewStatusBar is looked up by id under the root. The view model is supplied
 * later through setViewModel.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.viewmodel.DL200MainViewModel;

/**
 * Binding of R.layout.fragment_dl200_main: its views in the order the binding constructor takes them.
 */
public abstract class FragmentDl200MainBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ImageView batteryIcon;

  /** The fragment's name for the back image (backIcon). */
  @NonNull
  public final ImageView ivBack;

  /** The strip under the status bar that the fragment gives the bar's height. */
  @NonNull
  public final View viewStatusBar;

  @NonNull
  public final AppCompatImageView ivFavorites;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final LinearLayout llCollect;

  @NonNull
  public final RelativeLayout rlShoulder;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final ViewPager2 viewPager;

  @Bindable
  protected DL200MainViewModel viewModel;

  protected FragmentDl200MainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCollect,
      ImageView backIcon,
      ImageView batteryIcon,
      AppCompatImageView ivFavorites,
      ImageView ivSetting,
      LinearLayout llCollect,
      RelativeLayout rlShoulder,
      RelativeLayout rlTitle,
      TabLayout tabLayout,
      TextView tvName,
      ViewPager2 viewPager) {
    // The base class is set up first. It receives the root view and the number of observed fields
    // that the concrete binding tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCollect = ivCollect;
    this.backIcon = backIcon;
    this.batteryIcon = batteryIcon;
    // ivBack and backIcon point to the same ImageView object. Anything set through either name,
    // such as an image or a click listener, lands on that one view.
    this.ivBack = backIcon;
    // This field is not passed in. It is found among the root and its descendants by id, so it
    // depends on the inflated layout holding a view with that id.
    this.viewStatusBar = _root.findViewById(R.id.view_status_bar);
    this.ivFavorites = ivFavorites;
    this.ivSetting = ivSetting;
    this.llCollect = llCollect;
    this.rlShoulder = rlShoulder;
    this.rlTitle = rlTitle;
    this.tabLayout = tabLayout;
    this.tvName = tvName;
    this.viewPager = viewPager;
  }

  /**
   * Abstract: the concrete binding decides how the model reaches the views. The annotation allows
   * null.
   */
  public abstract void setViewModel(@Nullable DL200MainViewModel value);
}
