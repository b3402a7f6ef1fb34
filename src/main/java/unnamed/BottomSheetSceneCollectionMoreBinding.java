/*
 * Creates or attaches the binding for the scene collection "more" bottom sheet. Both inflate
 * overloads inflate the layout through the library with the default binding component, and bind
 * wraps a view tree already built from it. Each returns the concrete binding typed as this
 * abstract class.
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
 * Binding of R.layout.bottom_sheet_scene_collection_more: the views its screens use, set once in the constructor.
 */
public abstract class BottomSheetSceneCollectionMoreBinding extends ViewDataBinding {
  protected BottomSheetSceneCollectionMoreBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static BottomSheetSceneCollectionMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated tree is added to root; when false, root only supplies
    // layout parameters and may be null.
    return ViewDataBinding.inflateInternal(inflater, R.layout.bottom_sheet_scene_collection_more, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BottomSheetSceneCollectionMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.bottom_sheet_scene_collection_more, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static BottomSheetSceneCollectionMoreBinding bind(@NonNull View view) {
    return (BottomSheetSceneCollectionMoreBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.bottom_sheet_scene_collection_more);
  }
}
