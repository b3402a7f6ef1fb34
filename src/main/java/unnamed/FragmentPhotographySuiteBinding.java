/*
 * Binds the fragment_photography_suite layout and exposes its RecyclerView and a
 * PhotographySuiteViewModel variable through Android data binding. Every inflate and bind overload
 * ends in ViewDataBinding with R.layout.fragment_photography_suite, which creates the concrete
 * subclass that passes the RecyclerView into the constructor. The view model is set through the
 * abstract setViewModel and read back with getViewModel.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.viewmodel.PhotographySuiteViewModel;

public abstract class FragmentPhotographySuiteBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  protected PhotographySuiteViewModel viewModel;

  protected FragmentPhotographySuiteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(@Nullable PhotographySuiteViewModel viewModel);

  @Nullable
  public PhotographySuiteViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static FragmentPhotographySuiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The three-argument form uses the default binding component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPhotographySuiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only while this layout id maps to this binding class.
    return (FragmentPhotographySuiteBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_photography_suite, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPhotographySuiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPhotographySuiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so nothing is attached and the root's layout params are not
    // applied.
    return (FragmentPhotographySuiteBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_photography_suite, null, false, component);
  }

  public static FragmentPhotographySuiteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPhotographySuiteBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated fragment_photography_suite layout.
    return (FragmentPhotographySuiteBinding) ViewDataBinding.bind(component, view, R.layout.fragment_photography_suite);
  }
}
