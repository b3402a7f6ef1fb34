/*
 * The abstract data binding for R.layout.fragment_scene_main. The constructor stores the back
 * icon, the scene RecyclerView and the title text as public final fields. The layout's concrete
 * binding implements setViewModel for the SceneMainViewModel kept in mViewModel.
 */
package unnamed;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import soldafen.nginx.annularlight.viewmodel.SceneMainViewModel;

/**
 * Binding of R.layout.fragment_scene_main: its views in the order the binding constructor takes them.
 */
public abstract class SceneMainBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView tvMyScene;

  @Bindable
  protected SceneMainViewModel mViewModel;

  protected SceneMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivBack,
      RecyclerView recyclerView,
      AppCompatTextView tvMyScene) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.recyclerView = recyclerView;
    this.tvMyScene = tvMyScene;
  }

  /**
   * Each layout-specific subclass supplies this; passing null clears the model the layout reads.
   */
  public abstract void setViewModel(@Nullable SceneMainViewModel value);
}
