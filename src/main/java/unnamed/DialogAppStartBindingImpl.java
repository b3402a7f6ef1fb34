/*
 * Binds the six views of the app-start dialog layout, which declares no variables. Construction
 * maps the view tree once into a seven-slot array by the id table, hands slots 1 to 6 to the
 * parent, tags the root and schedules a pass.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import soldafen.nginx.annularlight.BR;
import soldafen.nginx.annularlight.R;

/**
 * Binding for R.layout.dialog_app_start. The views are found by the ids named after the fields of DialogAppStartBinding.
 */
public class DialogAppStartBindingImpl extends DialogAppStartBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iconImage, 1);
    sViewsWithIds.put(R.id.confirmButton, 2);
    sViewsWithIds.put(R.id.titleText, 3);
    sViewsWithIds.put(R.id.logoImage, 4);
    sViewsWithIds.put(R.id.contentLayout, 5);
    sViewsWithIds.put(R.id.messageText, 6);
  }

  // Bit 0x1 is the full rebind set by invalidateAll.
  private long mDirtyFlags = -1L;

  public DialogAppStartBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 7 is the six mapped ids plus slot 0, which no id uses.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private DialogAppStartBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order follows the table: slot 2 is confirmButton cast to Button and slots 3 and 6 are
    // text views cast to AppCompatTextView; a layout view of another type would throw
    // ClassCastException here.
    super(bindingComponent, root, 0, (ImageView) bindings[1], (Button) bindings[2], (AppCompatTextView) bindings[3], (ImageView) bindings[4], (RelativeLayout) bindings[5], (AppCompatTextView) bindings[6]);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    // Queues a rebind; since executeBindings only zeroes the flag, the pass changes no view.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returning false tells callers no variable with that id exists, so nothing set from outside
    // is kept.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  // The layout binds no expression: a pass only clears the dirty flags.
  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
