/*
 * Abstract binding for recycler_item_nav_scene. Its factories inflate or bind that layout through
 * ViewDataBinding, and each passes the default component from DataBindingUtil.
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
 * Binding of R.layout.recycler_item_nav_scene: the views its screens use, set once in the constructor.
 */
public abstract class RecyclerItemNavSceneBinding extends ViewDataBinding {
  /**
   * _localFieldCount is passed on unchanged; the matching Impl passes 0.
   */
  protected RecyclerItemNavSceneBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static RecyclerItemNavSceneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.recycler_item_nav_scene, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RecyclerItemNavSceneBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params from a container, and nothing is attached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.recycler_item_nav_scene, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static RecyclerItemNavSceneBinding bind(@NonNull View view) {
    // The cast to this type relies on the view having been inflated from recycler_item_nav_scene.
    return (RecyclerItemNavSceneBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.recycler_item_nav_scene);
  }
}
