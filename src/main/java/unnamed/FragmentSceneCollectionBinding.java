/*
 * Holds the nine views of the scene collection layout as final fields set in one pass by the
 * protected constructor: three image views, a RecyclerView and five text views. The parent
 * constructor first takes the component, root and local field count. Unlike the other abstract
 * bindings here, it declares no view model.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of R.layout.fragment_scene_collection: its views in the order the binding constructor takes them.
 */
public abstract class FragmentSceneCollectionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final ImageView putTop;

  @NonNull
  public final RecyclerView rvSceneCollection;

  @NonNull
  public final TextView selectAll;

  @NonNull
  public final TextView choose;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView tvSceneCollection;

  @NonNull
  public final TextView unselectAll;

  /**
   * The five TextView parameters share a type, so passing selectAll and unselectAll in swapped
   * order compiles yet binds each field to the other's view.
   */
  protected FragmentSceneCollectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack,
      ImageView delete,
      ImageView putTop,
      RecyclerView rvSceneCollection,
      TextView selectAll,
      TextView choose,
      TextView cancel,
      TextView tvSceneCollection,
      TextView unselectAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.delete = delete;
    this.putTop = putTop;
    this.rvSceneCollection = rvSceneCollection;
    this.selectAll = selectAll;
    this.choose = choose;
    this.cancel = cancel;
    this.tvSceneCollection = tvSceneCollection;
    this.unselectAll = unselectAll;
  }
}
