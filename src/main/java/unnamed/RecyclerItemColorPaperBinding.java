/*
 * Declares the binding type of recycler_item_color_paper, which exposes no views. It offers
 * inflate and bind entry points that go through the data binding library's default component.
 * RecyclerItemColorPaperBindingImpl is a concrete subclass with an empty id map.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import soldafen.nginx.annularlight.R;

/**
 * Binding of R.layout.recycler_item_color_paper: the views its screens use, set once in the constructor.
 */
public abstract class RecyclerItemColorPaperBinding extends ViewDataBinding {
  /**
   * Passes on only the component, root and field count supplied by the library; this class has no
   * view fields to set.
   */
  protected RecyclerItemColorPaperBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static RecyclerItemColorPaperBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.recycler_item_color_paper, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RecyclerItemColorPaperBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.recycler_item_color_paper, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view should be the root of recycler_item_color_paper; the cast relies on the library
   * returning this binding type.
   */
  public static RecyclerItemColorPaperBinding bind(@NonNull View view) {
    return (RecyclerItemColorPaperBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.recycler_item_color_paper);
  }
}
