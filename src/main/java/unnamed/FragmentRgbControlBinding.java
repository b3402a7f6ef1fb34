/*
 * Data-binding base class for the fragment_rgb_control layout: it keeps one final reference per
 * view in that layout plus a bindable RgbMainContrlViewModel. The static bind and inflate methods
 * all end in ViewDataBinding.bind or ViewDataBinding.inflateInternal with
 * R.layout.fragment_rgb_control, then cast the result to this type. The overloads without a
 * component supply DataBindingUtil.getDefaultComponent(). How a model reaches the views is left to
 * a subclass through the abstract setViewModel.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.ai.DraggableMagneticImageView;
import soldafen.nginx.annularlight.ui.CustomScrollViewPager;
import soldafen.nginx.annularlight.ui.view.floatdialog.SpeedDialOverlayLayout;
import soldafen.nginx.annularlight.viewmodel.RgbMainContrlViewModel;

public abstract class FragmentRgbControlBinding extends ViewDataBinding {
   @NonNull
   public final ImageButton closeButton;
   @NonNull
   public final ImageView iconView;
   @NonNull
   public final ConstraintLayout contentLayout;
   @NonNull
   public final ImageButton nextButton;
   @NonNull
   public final ImageButton prevButton;
   @NonNull
   public final DraggableMagneticImageView draggableImage;
   @NonNull
   public final ImageView statusImage;
   @NonNull
   public final AppCompatImageView colorImage;
   @NonNull
   public final ImageView indicatorImage;
   @NonNull
   public final ImageView previewImage;
   @NonNull
   public final RelativeLayout topBar;
   @NonNull
   public final LinearLayout bottomBar;
   @NonNull
   public final LinearLayout sideBar;
   @NonNull
   public final TextView titleText;
   @NonNull
   public final FrameLayout fragmentContainer;
   @NonNull
   public final RecyclerView itemList;
   @NonNull
   public final SpeedDialOverlayLayout speedDialLayout;
   @NonNull
   public final TabLayout tabBar;
   @NonNull
   public final TextView labelText;
   @NonNull
   public final TextView valueText;
   @NonNull
   public final TextView nameText;
   @NonNull
   public final TextView hintText;
   @NonNull
   public final TextView summaryText;
   @NonNull
   public final TextView detailText;
   @NonNull
   public final CustomScrollViewPager viewPager;
   /**
    * Starts null, since the constructor here never assigns it; getViewModel returns it as is, so
    * callers must expect null before a model is set.
    */
   @Bindable
   protected RgbMainContrlViewModel viewModel;

   protected FragmentRgbControlBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton closeButton, ImageView iconView, ConstraintLayout contentLayout, ImageButton nextButton, ImageButton prevButton, DraggableMagneticImageView draggableImage, ImageView statusImage, AppCompatImageView colorImage, ImageView indicatorImage, ImageView previewImage, RelativeLayout topBar, LinearLayout bottomBar, LinearLayout sideBar, TextView titleText, FrameLayout fragmentContainer, RecyclerView itemList, SpeedDialOverlayLayout speedDialLayout, TabLayout tabBar, TextView labelText, TextView valueText, TextView nameText, TextView hintText, TextView summaryText, TextView detailText, CustomScrollViewPager viewPager) {
      super(_bindingComponent, _root, _localFieldCount);
      this.closeButton = closeButton;
      this.iconView = iconView;
      this.contentLayout = contentLayout;
      this.nextButton = nextButton;
      this.prevButton = prevButton;
      this.draggableImage = draggableImage;
      this.statusImage = statusImage;
      this.colorImage = colorImage;
      this.indicatorImage = indicatorImage;
      this.previewImage = previewImage;
      this.topBar = topBar;
      this.bottomBar = bottomBar;
      this.sideBar = sideBar;
      this.titleText = titleText;
      this.fragmentContainer = fragmentContainer;
      this.itemList = itemList;
      this.speedDialLayout = speedDialLayout;
      this.tabBar = tabBar;
      this.labelText = labelText;
      this.valueText = valueText;
      this.nameText = nameText;
      this.hintText = hintText;
      this.summaryText = summaryText;
      this.detailText = detailText;
      this.viewPager = viewPager;
   }

    /**
     * Only declared here; getViewModel reflects whatever the implementing class stores in
     * viewModel.
     */
    public abstract void setViewModel(@Nullable RgbMainContrlViewModel viewModel);

    @Nullable
    public RgbMainContrlViewModel getViewModel() {
      return this.viewModel;
   }

    /**
     * Binds a view already inflated from fragment_rgb_control, using the default binding component
     * through the two-argument overload.
     */
    public static FragmentRgbControlBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
   }

    @Deprecated
    public static FragmentRgbControlBinding bind(@NonNull View view, @Nullable Object component) {
      // The cast succeeds only if ViewDataBinding.bind yields a FragmentRgbControlBinding; a
      // binding of another type ends in ClassCastException.
      return (FragmentRgbControlBinding)ViewDataBinding.bind(component, view, R.layout.fragment_rgb_control);
   }

    /**
     * Passes root and attachToRoot unchanged to inflation with the default component; root
     * supplies the layout parameters for the inflated view.
     */
    @NonNull
    public static FragmentRgbControlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }

    /**
     * Shortcut for inflating with no parent and no attachment, routed through the component
     * overload below.
     */
    @NonNull
    public static FragmentRgbControlBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }

    @Deprecated
    @NonNull
    public static FragmentRgbControlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      // Every inflate path ends here or in the next method, and bind names the same id, so all
      // three must change together if the layout id changes.
      return (FragmentRgbControlBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_rgb_control, root, attachToRoot, component);
   }

    @Deprecated
    @NonNull
    public static FragmentRgbControlBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
      // With a null root and attachToRoot false the view is created detached, and layout
      // attributes that need a parent are not turned into layout parameters.
      return (FragmentRgbControlBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_rgb_control, (ViewGroup)null, false, component);
   }
}
