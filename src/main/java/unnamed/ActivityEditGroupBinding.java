/*
 * Gives typed access to the views of the activity_edit_group layout and to an EditGroupViewModel
 * variable through Android data binding. Every static inflate and bind overload ends in
 * ViewDataBinding with R.layout.activity_edit_group, which creates the concrete subclass that
 * passes the views into the protected constructor. Callers set the view model through
 * setViewModel, which that subclass implements, and read it back with getViewModel.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.viewmodel.EditGroupViewModel;

public abstract class ActivityEditGroupBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView groupNameText;

  @NonNull
  public final TextView confirmButton;

  @Bindable
  protected EditGroupViewModel viewModel;

  /**
   * Protected because only the concrete binding subclass calls it; each view is stored once and
   * never reassigned.
   */
  protected ActivityEditGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton, RelativeLayout titleBar, RecyclerView recyclerView,
      TextView groupNameText, TextView confirmButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.titleBar = titleBar;
    this.recyclerView = recyclerView;
    this.groupNameText = groupNameText;
    this.confirmButton = confirmButton;
  }

  public abstract void setViewModel(@Nullable EditGroupViewModel viewModel);

  @Nullable
  public EditGroupViewModel getViewModel() {
    return viewModel;
  }

  /**
   * Uses DataBindingUtil's default binding component; with attachToRoot true the inflated tree is
   * also added to root.
   */
  @NonNull
  public static ActivityEditGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only while activity_edit_group maps to this binding class.
    return (ActivityEditGroupBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_edit_group, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEditGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout attributes are not turned into layout params and nothing
    // is attached.
    return (ActivityEditGroupBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_edit_group, null, false, component);
  }

  public static ActivityEditGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEditGroupBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an already inflated activity_edit_group tree.
    return (ActivityEditGroupBinding) ViewDataBinding.bind(component, view, R.layout.activity_edit_group);
  }
}
