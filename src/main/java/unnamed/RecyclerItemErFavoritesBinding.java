/*
 * Holds one row of the er favorites list: a root constraint layout, two icons and a title text.
 * Rows have no bindable variables, so callers fill tvTitle and the icons directly. All bind and
 * inflate overloads end in ViewDataBinding.bind or inflateInternal with
 * R.layout.recycler_item_er_favorites, using the default component when none is passed.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.R;

public abstract class RecyclerItemErFavoritesBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivIconOne;

  @NonNull
  public final ImageView ivIconTwo;

  @NonNull
  public final TextView tvTitle;

  /**
   * Receives views located by a concrete subclass and keeps them in final fields for the binding's
   * lifetime.
   */
  protected RecyclerItemErFavoritesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clRoot, ImageView ivIconOne, ImageView ivIconTwo,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.ivIconOne = ivIconOne;
    this.ivIconTwo = ivIconTwo;
    this.tvTitle = tvTitle;
  }

  /**
   * Suits a view holder that already has its item view and only needs typed access to it.
   */
  public static RecyclerItemErFavoritesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecyclerItemErFavoritesBinding bind(@NonNull View view, @Nullable Object component) {
    return (RecyclerItemErFavoritesBinding)bind(component, view, R.layout.recycler_item_er_favorites);
  }

  @NonNull
  public static RecyclerItemErFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * For list rows, pass the RecyclerView as root with attachToRoot false. The RecyclerView
   * attaches rows itself, and root still supplies the layout params.
   */
  @NonNull
  public static RecyclerItemErFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecyclerItemErFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (RecyclerItemErFavoritesBinding)inflateInternal(inflater, R.layout.recycler_item_er_favorites, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static RecyclerItemErFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (RecyclerItemErFavoritesBinding)inflateInternal(inflater, R.layout.recycler_item_er_favorites, null, false, component);
  }
}
