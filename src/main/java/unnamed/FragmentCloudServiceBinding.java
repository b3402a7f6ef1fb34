/*
 * Holds typed references to the ten views of the fragment_cloud_service layout, among them a back
 * button, a switch, an icon and several texts. It also holds a bindable CloudServiceViewModel,
 * which the concrete subclass sets through setViewModel and callers read back through
 * getViewModel. Static bind and inflate methods resolve the layout. The shorter overloads supply
 * DataBindingUtil's default component and forward to the overloads that call ViewDataBinding and
 * cast the result to this type.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.viewmodel.CloudServiceViewModel;

import ss.anoop.awesomeswitch.AwesomeSwitch;

public abstract class FragmentCloudServiceBinding extends ViewDataBinding {
  @NonNull
  public final TextView actionText;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ImageView cloudIcon;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final AwesomeSwitch toggleSwitch;

  @NonNull
  public final TextView valueText;

  /**
   * Protected and marked Bindable so the concrete subclass assigns it in setViewModel. It stays
   * null until that happens.
   */
  @Bindable
  protected CloudServiceViewModel viewModel;

  /**
   * The views arrive in a different order than the fields are declared. The order is back button,
   * switch, icon and content layout, then title, description, status, action, value and footer
   * texts. The six TextView parameters must follow exactly this order, since swapping them still
   * compiles.
   */
  protected FragmentCloudServiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton backButton, AwesomeSwitch toggleSwitch, ImageView cloudIcon,
      ConstraintLayout contentLayout, TextView titleText, TextView descriptionText,
      TextView statusText, TextView actionText, TextView valueText, TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionText = actionText;
    this.backButton = backButton;
    this.cloudIcon = cloudIcon;
    this.contentLayout = contentLayout;
    this.descriptionText = descriptionText;
    this.footerText = footerText;
    this.statusText = statusText;
    this.titleText = titleText;
    this.toggleSwitch = toggleSwitch;
    this.valueText = valueText;
  }

  public static FragmentCloudServiceBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCloudServiceBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast throws ClassCastException if ViewDataBinding returns another binding type for this
    // view.
    return (FragmentCloudServiceBinding)bind(bindingComponent, view, R.layout.fragment_cloud_service);
  }

  @NonNull
  public static FragmentCloudServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCloudServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Root supplies the layout parameters, and attachToRoot decides whether the view is added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCloudServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (FragmentCloudServiceBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_cloud_service, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static FragmentCloudServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and without attaching, the same as the one-argument form.
    return (FragmentCloudServiceBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_cloud_service, null, false, bindingComponent);
  }

  @Nullable
  public CloudServiceViewModel getViewModel() {
    // Returns null before any view model has been set.
    return viewModel;
  }

  public abstract void setViewModel(@Nullable CloudServiceViewModel viewModel);
}
