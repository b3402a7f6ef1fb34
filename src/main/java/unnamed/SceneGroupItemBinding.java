/*
 * The entry points for the data binding of R.layout.recycler_item_scene_group. Two inflate
 * overloads and a bind method pass that layout id and the default DataBindingComponent to
 * ViewDataBinding, which builds the concrete binding for the layout. The class declares no views
 * and no variables of its own.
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
 * Binding of R.layout.recycler_item_scene_group: the views its screens use, set once in the constructor.
 */
public abstract class SceneGroupItemBinding extends ViewDataBinding {
  /**
   * _localFieldCount goes straight to ViewDataBinding; SceneGroupItemBindingImpl passes 0 because
   * its layout observes no fields.
   */
  protected SceneGroupItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static SceneGroupItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is false, root only supplies layout params and the caller adds the view; if
    // it is true, the row is added to root at once.
    return ViewDataBinding.inflateInternal(inflater, R.layout.recycler_item_scene_group, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SceneGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.recycler_item_scene_group, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static SceneGroupItemBinding bind(@NonNull View view) {
    // The cast assumes the view was inflated from this layout, so that the binding found for it is
    // of this class.
    return (SceneGroupItemBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.recycler_item_scene_group);
  }
}
