/*
 * Declares the abstract binding for the activity_flash_more layout: nine views exposed as final
 * fields plus a bindable FlashMoreViewModel. The bind and inflate overloads without a component
 * fill in the default component from DataBindingUtil and delegate to the deprecated overloads that
 * take one, which call ViewDataBinding and cast the result. A concrete subclass supplies
 * setViewModel.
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

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.viewmodel.FlashMoreViewModel;

public abstract class FlashMoreBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageViewFirst;
    @NonNull
    public final ImageView imageViewSecond;
    @NonNull
    public final RelativeLayout layoutFirst;
    @NonNull
    public final RelativeLayout layoutSecond;
    @NonNull
    public final RelativeLayout layoutThird;
    @NonNull
    public final TextView textViewFirst;
    @NonNull
    public final TextView textViewSecond;
    @NonNull
    public final TextView textViewThird;
    @NonNull
    public final TextView textViewFourth;
  @Bindable
    protected FlashMoreViewModel mViewModel;
  
  /**
   * localFieldCount is handed to ViewDataBinding to size its observable-listener slots; the view
   * arguments are stored exactly as given.
   */
  protected FlashMoreBinding(Object bindingComponent, View root, int localFieldCount, ImageView imageViewFirst, ImageView imageViewSecond, RelativeLayout layoutFirst, RelativeLayout layoutSecond, RelativeLayout layoutThird, TextView textViewFirst, TextView textViewSecond, TextView textViewThird, TextView textViewFourth) {
    super(bindingComponent, root, localFieldCount);
    this.imageViewFirst = imageViewFirst;
    this.imageViewSecond = imageViewSecond;
    this.layoutFirst = layoutFirst;
    this.layoutSecond = layoutSecond;
    this.layoutThird = layoutThird;
    this.textViewFirst = textViewFirst;
    this.textViewSecond = textViewSecond;
    this.textViewThird = textViewThird;
    this.textViewFourth = textViewFourth;
  }
  
  public static FlashMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  public static FlashMoreBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id so the binding class matching that layout is created for view; the cast
    // relies on that class being a FlashMoreBinding.
    return (FlashMoreBinding)ViewDataBinding.bind(component, view, R.layout.activity_flash_more);
  }
  
  @NonNull
  public static FlashMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  public static FlashMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  @NonNull
  public static FlashMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (FlashMoreBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_flash_more, null, false, component);
  }
  
  @Deprecated
  @NonNull
  public static FlashMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When parent is given it supplies layout params for the inflated root, and attachToParent
    // decides whether the root is also added to it.
    return (FlashMoreBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_flash_more, parent, attachToParent, component);
  }
  
  @Nullable
  public FlashMoreViewModel getViewModel() {
    // Null until a subclass's setViewModel stores a value.
    return this.mViewModel;
  }
  
  public abstract void setViewModel(@Nullable FlashMoreViewModel viewModel);
}
