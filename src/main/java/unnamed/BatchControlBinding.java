/*
 * Holds direct references to the views of the batch control layout so callers can reach them
 * without findViewById. The static inflate and bind methods all end in ViewDataBinding, which
 * builds the concrete subclass for R.layout.activity_batch_control, and the overloads without a
 * component fill in DataBindingUtil's default one.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.ui.view.MaskLayer;

import ss.anoop.awesomeswitch.AwesomeSwitch;

public abstract class BatchControlBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final MaskLayer maskLayer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AwesomeSwitch switchView;

  @NonNull
  public final ConstraintLayout panelLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * Subclasses pass in views already found in the inflated root. Each field is final, so it is set
   * once here and points at the same view for the binding's lifetime. _localFieldCount tells the
   * base class how many observable fields it must track.
   */
  protected BatchControlBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout, ImageView imageView, MaskLayer maskLayer,
      RecyclerView recyclerView, AwesomeSwitch switchView, ConstraintLayout panelLayout,
      TextView titleText, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout = constraintLayout;
    this.imageView = imageView;
    this.maskLayer = maskLayer;
    this.recyclerView = recyclerView;
    this.switchView = switchView;
    this.panelLayout = panelLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @NonNull
  public static BatchControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BatchControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's own layout parameters from XML are not applied, because
    // LayoutInflater needs a parent to create them.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_batch_control, null, false, component);
  }

  @NonNull
  public static BatchControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BatchControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is given, its layout parameters are applied, and attachToRoot true also adds the
    // inflated view to root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_batch_control, root, attachToRoot, component);
  }

  public static BatchControlBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BatchControlBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding class is created, so the cast expects a view inflated
    // from activity_batch_control.
    return (BatchControlBinding)ViewDataBinding.bind(component, view, R.layout.activity_batch_control);
  }
}
