/*
 * Holds the views of the fragment_verify_not_received layout as final fields set once by the
 * protected constructor. It also holds a @Bindable view model slot for a subclass's setViewModel
 * to fill. topView and toolbar receive the same argument, so they are one object.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import soldafen.nginx.annularlight.viewmodel.VerifyNotReceivedViewModel;

/**
 * Binding of R.layout.fragment_verify_not_received: its views in the order the binding constructor takes them.
 */
public abstract class FragmentVerifyNotReceivedBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final TextView textView21;

  @NonNull
  public final ConstraintLayout toolbar;

  /** The page's top bar (the toolbar), which the fragment moves below the status bar. */
  @NonNull
  public final ConstraintLayout topView;

  /**
   * Starts null; it is filled only through a subclass's implementation of setViewModel.
   */
  @Bindable
  protected VerifyNotReceivedViewModel mViewModel;

  /**
   * Takes seven views; five TextViews come in a row, so their order is checked only by position,
   * not by the compiler.
   */
  protected FragmentVerifyNotReceivedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView,
      TextView textView17,
      TextView textView18,
      TextView textView19,
      TextView textView20,
      TextView textView21,
      ConstraintLayout toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.textView17 = textView17;
    this.textView18 = textView18;
    this.textView19 = textView19;
    this.textView20 = textView20;
    this.textView21 = textView21;
    this.toolbar = toolbar;
    // Copied from the argument, not the field, so this line's place in the constructor does not
    // matter.
    this.topView = toolbar;
  }

  public abstract void setViewModel(@Nullable VerifyNotReceivedViewModel value);
}
