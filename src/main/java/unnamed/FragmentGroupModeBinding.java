/*
 * Data-binding base for the layout resource fragment_group_model, holding its views as final
 * fields and a bindable GroupModeViewModel. The bind overloads attach to an already inflated view
 * and the inflate overloads create the view first; all of them resolve to that one layout id and
 * fall back to DataBindingUtil's default component. Subclasses implement setViewModel.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.ui.CustomTabLayout;
import soldafen.nginx.annularlight.viewmodel.GroupModeViewModel;

public abstract class FragmentGroupModeBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton buttonBack;

  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final ImageButton buttonMore;

  @NonNull
  public final CustomTabLayout tabLayout;

  @NonNull
  public final ImageView imageTab;

  @NonNull
  public final TextView textFirst;

  @NonNull
  public final TextView textSecond;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final TextView textBottom;

  /**
   * Holds the model last passed to a subclass's setViewModel; null until one is set.
   */
  @Bindable
  protected GroupModeViewModel viewModel;

  /**
   * Assignment follows parameter order; textTitle, textFirst, textSecond and textBottom are all
   * TextViews, so a swapped argument would compile and wire the wrong view.
   */
  protected FragmentGroupModeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton buttonBack, ConstraintLayout layoutRoot, TextView textTitle,
      ImageView imageIcon, ImageButton buttonMore, CustomTabLayout tabLayout, ImageView imageTab,
      TextView textFirst, TextView textSecond, LinearLayout layoutBottom, TextView textBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonBack = buttonBack;
    this.layoutRoot = layoutRoot;
    this.textTitle = textTitle;
    this.imageIcon = imageIcon;
    this.buttonMore = buttonMore;
    this.tabLayout = tabLayout;
    this.imageTab = imageTab;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.layoutBottom = layoutBottom;
    this.textBottom = textBottom;
  }

  public abstract void setViewModel(@Nullable GroupModeViewModel viewModel);

  @Nullable
  public GroupModeViewModel getViewModel() {
    // Returns the stored model as is, so it can be null before setViewModel runs.
    return viewModel;
  }

  public static FragmentGroupModeBinding bind(@NonNull View view) {
    // Same as bind(view, component) with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGroupModeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Uses R.layout.fragment_group_model, whose name differs from the class name; the cast holds
    // only if view is that layout's root.
    return (FragmentGroupModeBinding)bind(component, view, R.layout.fragment_group_model);
  }

  @NonNull
  public static FragmentGroupModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentGroupModeBinding inflate(@NonNull LayoutInflater inflater) {
    // Ends in inflateInternal with no parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGroupModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new view to root immediately; false uses root only for layout
    // params.
    return (FragmentGroupModeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_group_model, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentGroupModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentGroupModeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_group_model, null, false, component);
  }
}
