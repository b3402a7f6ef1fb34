/*
 * Holds the home screen's views: a tab strip and a ViewPager, two separate LoadingView instances,
 * a collapsing toolbar, an image view and a guide target button, plus a bindable HomeViewModel.
 * The constructor copies each argument to the field of the same name. The declared type, not the
 * name, tells what each view is.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import soldafen.nginx.annularlight.ui.DropdownTabLayout;
import soldafen.nginx.annularlight.ui.LoadingView;
import soldafen.nginx.annularlight.viewmodel.HomeViewModel;

/**
 * Binding of R.layout.fragment_home: its views in the order the binding constructor takes them.
 */
public abstract class BaseHomeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView hiddenView;

  @NonNull
  public final AppCompatButton guideTarget;

  /**
   * Typed CollapsingToolbarLayout whatever its name says, so progress-bar methods are not
   * available on it; it is used as a layout container.
   */
  @NonNull
  public final CollapsingToolbarLayout progressBar;

  @NonNull
  public final LoadingView loadingView;

  /**
   * A LoadingView separate from loadingView, so showing or hiding one leaves the other as it was.
   */
  @NonNull
  public final LoadingView groupProgressView;

  /**
   * Nothing in this class links tabLayout to viewPager. Pairing tabs with pages is left to whoever
   * uses the binding.
   */
  @NonNull
  public final DropdownTabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  @Bindable
  protected HomeViewModel viewModel;

  protected BaseHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView hiddenView,
      AppCompatButton guideTarget,
      CollapsingToolbarLayout progressBar,
      LoadingView loadingView,
      LoadingView groupProgressView,
      DropdownTabLayout tabLayout,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hiddenView = hiddenView;
    this.guideTarget = guideTarget;
    this.progressBar = progressBar;
    this.loadingView = loadingView;
    this.groupProgressView = groupProgressView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  public abstract void setViewModel(@Nullable HomeViewModel value);
}
