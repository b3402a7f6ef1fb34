/*
 * Declares the two views of the scene favorites layout, a plain View and a RecyclerView. Its
 * static factories inflate R.layout.fragment_scene_favorites, or attach to an existing view,
 * through ViewDataBinding using the default binding component.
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
import androidx.recyclerview.widget.RecyclerView;
import soldafen.nginx.annularlight.R;

/**
 * Binding of R.layout.fragment_scene_favorites: the views its screens use, set once in the constructor.
 */
public abstract class FragmentSceneFavoritesBinding extends ViewDataBinding {
  /**
   * Typed as View, so callers can change visibility and other View properties but need a cast for
   * anything more specific.
   */
  @NonNull
  public final View noEffectGroup;

  @NonNull
  public final RecyclerView sceneFavoritesList;

  protected FragmentSceneFavoritesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View noEffectGroup,
      RecyclerView sceneFavoritesList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noEffectGroup = noEffectGroup;
    this.sceneFavoritesList = sceneFavoritesList;
  }

  @NonNull
  public static FragmentSceneFavoritesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_scene_favorites, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSceneFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate with a null parent and attachToRoot false.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_scene_favorites, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentSceneFavoritesBinding bind(@NonNull View view) {
    // ViewDataBinding.bind chooses the binding by the given layout id; the cast assumes the result
    // is this class.
    return (FragmentSceneFavoritesBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_scene_favorites);
  }
}
