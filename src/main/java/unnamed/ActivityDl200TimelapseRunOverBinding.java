/*
 * Provides typed access to the views of the activity_dl200_timelapse_run_over layout and to the
 * DL200TimelapseRunOverViewModel variable bound to it. Callers get an instance through the static
 * bind or inflate factories, which pass this layout's resource id to ViewDataBinding and cast the
 * result. The concrete subclass supplies setViewModel, so that one method owns storing the view
 * model and triggering a rebind.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.ui.LoadingView;
import soldafen.nginx.annularlight.viewmodel.DL200TimelapseRunOverViewModel;

/**
 * Keeps the thirteen view references final and non-null, so they stay fixed for the binding's
 * lifetime once the constructor has run.
 */
public abstract class ActivityDl200TimelapseRunOverBinding extends ViewDataBinding {
  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final ImageView rightImage;

  @NonNull
  public final LinearLayout leftLayout;

  @NonNull
  public final LinearLayout rightLayout;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final TextView thirdTextView;

  @NonNull
  public final TextView fourthTextView;

  @NonNull
  public final TextView fifthTextView;

  @NonNull
  public final TextView sixthTextView;

  /**
   * Protected so that a subclass's setViewModel can assign it; getViewModel only reads it and does
   * not trigger a rebind.
   */
  @Bindable
  protected DL200TimelapseRunOverViewModel viewModel;

  /**
   * Passes _localFieldCount to the superclass, which sizes its table of observed fields, and then
   * stores each view exactly as the caller mapped it.
   */
  protected ActivityDl200TimelapseRunOverBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView leftImage, ImageView rightImage, LinearLayout leftLayout,
      LinearLayout rightLayout, LoadingView loadingView, RecyclerView recyclerView,
      RelativeLayout relativeLayout, TextView firstTextView, TextView secondTextView,
      TextView thirdTextView, TextView fourthTextView, TextView fifthTextView,
      TextView sixthTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
    this.relativeLayout = relativeLayout;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
    this.fourthTextView = fourthTextView;
    this.fifthTextView = fifthTextView;
    this.sixthTextView = sixthTextView;
  }

  /**
   * Uses the default binding component; the two-argument overload below does the actual lookup.
   */
  public static ActivityDl200TimelapseRunOverBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDl200TimelapseRunOverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  public DL200TimelapseRunOverViewModel getViewModel() {
    return viewModel;
  }

  /**
   * Implementations are expected to store the value into viewModel and schedule a rebind; null
   * clears the variable.
   */
  public abstract void setViewModel(@Nullable DL200TimelapseRunOverViewModel viewModel);

  @Deprecated
  public static ActivityDl200TimelapseRunOverBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes that the binding ViewDataBinding returns for this layout id is a subclass
    // of this type.
    return (ActivityDl200TimelapseRunOverBinding)ViewDataBinding.bind(component, view, R.layout.activity_dl200_timelapse_run_over);
  }

  @Deprecated
  @NonNull
  public static ActivityDl200TimelapseRunOverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityDl200TimelapseRunOverBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_dl200_timelapse_run_over, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDl200TimelapseRunOverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDl200TimelapseRunOverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the inflated root is returned unattached
    // and the caller adds it to a container.
    return (ActivityDl200TimelapseRunOverBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_dl200_timelapse_run_over, null, false, component);
  }
}
