/*
 * Abstract binding for the recycler_item_scene_device_in_group row, exposing its root
 * ConstraintLayout, three image views, a content RelativeLayout and name and status texts. It
 * declares no bindable variables, only view references. Every static factory resolves to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id and casts the
 * result. The overloads without a component supply DataBindingUtil.getDefaultComponent().
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.R;

public abstract class RecyclerItemSceneDeviceInGroupBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final ImageView imageFirst;

  @NonNull
  public final ImageView imageSecond;

  @NonNull
  public final ImageView imageThird;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView statusText;

  /**
   * The subclass passes the views found in the layout; they are kept in final fields, so every
   * reference stays fixed for the binding's life.
   */
  protected RecyclerItemSceneDeviceInGroupBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, ImageView imageFirst, ImageView imageSecond,
      ImageView imageThird, RelativeLayout contentLayout, TextView nameText, TextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.imageFirst = imageFirst;
    this.imageSecond = imageSecond;
    this.imageThird = imageThird;
    this.contentLayout = contentLayout;
    this.nameText = nameText;
    this.statusText = statusText;
  }

  @NonNull
  public static RecyclerItemSceneDeviceInGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated row is added to root at once; with false, root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RecyclerItemSceneDeviceInGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Takes the overload without a parent, so the row is inflated unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecyclerItemSceneDeviceInGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (RecyclerItemSceneDeviceInGroupBinding)ViewDataBinding.inflateInternal(inflater, R.layout.recycler_item_scene_device_in_group, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static RecyclerItemSceneDeviceInGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned view has no parent and no layout parameters
    // taken from one.
    return (RecyclerItemSceneDeviceInGroupBinding)ViewDataBinding.inflateInternal(inflater, R.layout.recycler_item_scene_device_in_group, null, false, component);
  }

  public static RecyclerItemSceneDeviceInGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecyclerItemSceneDeviceInGroupBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the binding that ViewDataBinding creates for this layout id onto an already inflated
    // view.
    return (RecyclerItemSceneDeviceInGroupBinding)ViewDataBinding.bind(component, view, R.layout.recycler_item_scene_device_in_group);
  }
}
