/*
 * Holds typed references to the four views of a title-bar-plus-list layout and gives static
 * factories that inflate that layout or bind an inflated view of it. It has no view model, so
 * there is no setter to call after creating it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import soldafen.nginx.annularlight.R;

/**
 * Binding of R.layout.activity_factory_blue_test_reoprt: its views in the order the binding constructor takes them.
 */
public abstract class ViewDataBindingBase2 extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTitleLayout;

  @NonNull
  public final AppCompatImageView backImage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView tvTitle;

  protected ViewDataBindingBase2(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clTitleLayout,
      AppCompatImageView backImage,
      RecyclerView recyclerView,
      AppCompatTextView tvTitle) {
    // Each view lands in the field of the same position, so the argument order must match the
    // field order.
    super(_bindingComponent, _root, _localFieldCount);
    this.clTitleLayout = clTitleLayout;
    this.backImage = backImage;
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ViewDataBindingBase2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Root supplies the layout params and, only when attachToRoot is true, becomes the parent; the
    // app-wide default binding component is used.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_factory_blue_test_reoprt, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewDataBindingBase2 inflate(@NonNull LayoutInflater inflater) {
    // With no root and no attach, the returned view has no parent and no container layout params
    // until the caller adds it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_factory_blue_test_reoprt, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ViewDataBindingBase2 bind(@NonNull View view) {
    // Wraps a view that is already inflated; the layout id tells data binding which binding to
    // build, and the result is cast to this type.
    return (ViewDataBindingBase2) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_factory_blue_test_reoprt);
  }
}
