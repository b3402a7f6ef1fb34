/*
 * Data-binding class for the product list layout: a collapsing toolbar, a toolbar, a
 * pull-to-refresh container and its list. Each field is set once from the constructor's arguments.
 * The static methods inflate the layout or wrap an inflated root through the default binding
 * component.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import soldafen.nginx.annularlight.R;

/**
 * Binding of R.layout.product_list: the views its screens use, set once in the constructor.
 */
public abstract class ProductListBinding extends ViewDataBinding {
  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Arguments are positional and each goes to the field of the same name; all four have unrelated
   * types, so a swapped pair in a subclass's call fails to compile.
   */
  protected ProductListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CollapsingToolbarLayout collapsingToolbar,
      RecyclerView recyclerView,
      SwipeRefreshLayout swipeRefreshLayout,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.collapsingToolbar = collapsingToolbar;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ProductListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root at once; with false, root only
    // supplies layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.product_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProductListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller attaches the returned root view wherever it belongs.
    return ViewDataBinding.inflateInternal(inflater, R.layout.product_list, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Expects the root view of this layout; the binding returned is cast to this type.
   */
  public static ProductListBinding bind(@NonNull View view) {
    return (ProductListBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.product_list);
  }
}
