/*
 * Offers inflate and bind entry points for the movement mode bottom sheet layout, all routed
 * through the data binding library with its default component. The inflate overloads build a new
 * view tree, while bind attaches a binding to a tree that already exists. Callers receive the
 * concrete binding as this abstract type.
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
 * Binding of R.layout.bottom_sheet_movement_mode: the views its screens use, set once in the constructor.
 */
public abstract class BottomSheetMovementModeBinding extends ViewDataBinding {
  protected BottomSheetMovementModeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static BottomSheetMovementModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.bottom_sheet_movement_mode, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BottomSheetMovementModeBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form passes a null parent and false, so the root comes back detached with
    // no parent-derived layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.bottom_sheet_movement_mode, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static BottomSheetMovementModeBinding bind(@NonNull View view) {
    return (BottomSheetMovementModeBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.bottom_sheet_movement_mode);
  }
}
