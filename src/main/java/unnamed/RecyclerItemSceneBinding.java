/*
 * Wraps the views of one scene list row: a root layout, an icon and four name texts. No variables
 * are declared, so row content is written through the public fields. Static factories resolve to
 * ViewDataBinding.bind or inflateInternal with R.layout.recycler_item_scene, and they supply
 * DataBindingUtil.getDefaultComponent() when the caller gives no component.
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

public abstract class RecyclerItemSceneBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvNameOne;

  @NonNull
  public final TextView tvNameTwo;

  @NonNull
  public final TextView tvNameThree;

  @NonNull
  public final TextView tvNameFour;

  /**
   * Called by a concrete subclass with the located views; nothing here sets any text or image.
   */
  protected RecyclerItemSceneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRoot, ImageView ivIcon, TextView tvNameOne, TextView tvNameTwo,
      TextView tvNameThree, TextView tvNameFour) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.ivIcon = ivIcon;
    this.tvNameOne = tvNameOne;
    this.tvNameTwo = tvNameTwo;
    this.tvNameThree = tvNameThree;
    this.tvNameFour = tvNameFour;
  }

  /**
   * Binds an already inflated row view instead of creating one.
   */
  public static RecyclerItemSceneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecyclerItemSceneBinding bind(@NonNull View view, @Nullable Object component) {
    return (RecyclerItemSceneBinding)bind(component, view, R.layout.recycler_item_scene);
  }

  @NonNull
  public static RecyclerItemSceneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RecyclerItemSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecyclerItemSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (RecyclerItemSceneBinding)inflateInternal(inflater, R.layout.recycler_item_scene, root, attachToRoot, component);
  }

  /**
   * Same as the four-argument overload with root null and attachToRoot false.
   */
  @Deprecated
  @NonNull
  public static RecyclerItemSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (RecyclerItemSceneBinding)inflateInternal(inflater, R.layout.recycler_item_scene, null, false, component);
  }
}
