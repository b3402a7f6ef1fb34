/*
 * Holds the three text views of the add sheet and the static methods that inflate or bind its
 * layout. The subclass finds the views by id and passes them to the constructor. The fields are
 * final, so they point at the same views for the binding's whole life.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import soldafen.nginx.annularlight.R;

/**
 * Binding of R.layout.bottom_sheet_scene_add: the Scene tab's add sheet (AddDeviceSheet): add a device, add a group, or cancel.
 */
public abstract class AddDeviceSheetBinding extends ViewDataBinding {
  @NonNull
  public final TextView addDeviceView;

  @NonNull
  public final TextView addGroupView;

  @NonNull
  public final TextView cancelView;

  /**
   * The views arrive in the order AddDeviceSheetBindingImpl reads slots 1, 2 and 3. It passes 0
   * local fields because the layout observes nothing.
   */
  protected AddDeviceSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addDeviceView,
      TextView addGroupView,
      TextView cancelView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addDeviceView = addDeviceView;
    this.addGroupView = addGroupView;
    this.cancelView = cancelView;
  }

  @NonNull
  public static AddDeviceSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the caller adds the view
    // itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.bottom_sheet_scene_add, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AddDeviceSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the layout params the sheet's root declares for a parent are dropped.
    return ViewDataBinding.inflateInternal(inflater, R.layout.bottom_sheet_scene_add, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static AddDeviceSheetBinding bind(@NonNull View view) {
    // The view must be the root of a bottom_sheet_scene_add layout, or the cast does not hold.
    return (AddDeviceSheetBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.bottom_sheet_scene_add);
  }
}
