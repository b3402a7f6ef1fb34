/*
 * Connects the layout's id'd views to the base binding. The static table maps each id to a slot,
 * mapBindings walks the root and fills a 20-slot array, and the private constructor casts slots 1
 * to 19 into the base constructor's arguments. Because the layout binds nothing, setVariable and
 * onFieldChange decline everything, and a rebind pass only clears the dirty flag.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import soldafen.nginx.annularlight.R;

/**
 * Binding for R.layout.dialog_dl200_favorites. The views are found by id; the layout binds no expression.
 */
public class CollectOptionsBindingImpl extends CollectOptionsBinding {
  /**
   * The layout includes no other layouts.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Each slot number is the index read in the private constructor. For example, R.id.mode_icon
    // at 3 becomes bindings[3], which is cast to ImageView. Changing a number here without
    // changing the constructor misassigns views.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.collect_name_text, 1);
    sViewsWithIds.put(R.id.collect_time_text, 2);
    sViewsWithIds.put(R.id.mode_icon, 3);
    sViewsWithIds.put(R.id.run_length_text, 4);
    sViewsWithIds.put(R.id.run_direction_text, 5);
    sViewsWithIds.put(R.id.run_mode_label, 6);
    sViewsWithIds.put(R.id.run_mode_text, 7);
    sViewsWithIds.put(R.id.run_time_label, 8);
    sViewsWithIds.put(R.id.run_time_text, 9);
    sViewsWithIds.put(R.id.shutter_speed_label, 10);
    sViewsWithIds.put(R.id.shutter_speed_text, 11);
    sViewsWithIds.put(R.id.interval_label, 12);
    sViewsWithIds.put(R.id.interval_text, 13);
    sViewsWithIds.put(R.id.photo_count_label, 14);
    sViewsWithIds.put(R.id.photo_count_text, 15);
    sViewsWithIds.put(R.id.invoke_button, 16);
    sViewsWithIds.put(R.id.rename_button, 17);
    sViewsWithIds.put(R.id.delete_button, 18);
    sViewsWithIds.put(R.id.cancel_button, 19);
  }

  // Bit 0x1 is the full rebind set by invalidateAll.
  private long mDirtyFlags = -1L;

  public CollectOptionsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 20 is the array size and has to exceed the largest slot number, 19.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
  }

  private CollectOptionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2], (ImageView) bindings[3], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[7], (TextView) bindings[8], (TextView) bindings[9], (TextView) bindings[10], (TextView) bindings[11], (TextView) bindings[12], (TextView) bindings[13], (TextView) bindings[14], (TextView) bindings[15], (TextView) bindings[16], (TextView) bindings[17], (TextView) bindings[18], (TextView) bindings[19]);
    // Tags the root with this binding so a later lookup on that view finds it instead of building
    // a new one.
    setRootTag(root);
    // Sets flag 0x1 and requests a rebind, so the first binding pass runs and clears the flags.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // The flag is read and written under the same monitor as in hasPendingBindings and
    // executeBindings.
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // True from construction until executeBindings clears the flag, since invalidateAll leaves it
    // at 0x1.
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returning false tells the caller that no variable with this id exists in the layout.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // There are no observed fields, so no change ever requires a rebind.
    return false;
  }

  // The layout binds no expression: a pass only clears the dirty flags.
  @Override
  protected void executeBindings() {
    // Clearing under the lock makes hasPendingBindings report false once the pass ends.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
