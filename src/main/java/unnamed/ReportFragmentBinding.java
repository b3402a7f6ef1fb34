/*
 * Data-binding base for the fragment_reports layout, holding typed references to its two text
 * inputs, list, top bar and empty-state text plus the bindable view model. The static inflate and
 * bind helpers either use the default binding component or take one explicitly. All of them end in
 * ViewDataBinding's inflateInternal or bind with this layout id, and a concrete subclass supplies
 * setViewModel.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.ui.view.SoldafenTopBar;
import soldafen.nginx.annularlight.viewmodel.ReportViewModel;

public abstract class ReportFragmentBinding extends ViewDataBinding {
  @NonNull
  public final EditText nameInput;

  @NonNull
  public final EditText titleInput;

  @NonNull
  public final RecyclerView reportList;

  @NonNull
  public final SoldafenTopBar topBar;

  @NonNull
  public final TextView emptyText;

  /**
   * Null until a view model is assigned, so getViewModel may return null.
   */
  @Bindable
  protected ReportViewModel viewModel;

  /**
   * Stores the view references passed in by the concrete subclass; _localFieldCount goes to
   * ViewDataBinding unchanged.
   */
  protected ReportFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText nameInput, EditText titleInput, RecyclerView reportList, SoldafenTopBar topBar,
      TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameInput = nameInput;
    this.titleInput = titleInput;
    this.reportList = reportList;
    this.topBar = topBar;
    this.emptyText = emptyText;
  }

  public abstract void setViewModel(@Nullable ReportViewModel viewModel);

  @Nullable
  public ReportViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static ReportFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ReportFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ReportFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ReportFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_reports into root, attaching only when attachToRoot is
    // true, and returns the binding created for it.
    return ViewDataBinding.<ReportFragmentBinding>inflateInternal(inflater, R.layout.fragment_reports, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ReportFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ReportFragmentBinding>inflateInternal(inflater, R.layout.fragment_reports, null, false, component);
  }

  @Deprecated
  public static ReportFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that ViewDataBinding.bind creates for this view and layout id.
    return (ReportFragmentBinding)bind(component, view, R.layout.fragment_reports);
  }
}
