/*
 * Maps the eleven id-carrying views of fragment_r360_control_table into typed fields of
 * R360ControlTableBinding: five AppCompatButton views, three ImageView views, a LinearLayout, a
 * ScrollView and a WheelPicker. mapBindings collects them into a 12-slot array, and the private
 * constructor casts them. No variable or expression exists, so binding passes only clear the dirty
 * flag that invalidateAll sets.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.aigestudio.wheelpicker.WheelPicker;
import soldafen.nginx.annularlight.BR;
import soldafen.nginx.annularlight.R;

/**
 * Binding for R.layout.fragment_r360_control_table. The views are found by the ids named after the fields of R360ControlTableBinding.
 */
public class FragmentR360ControlTableBinding extends R360ControlTableBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 11 follow the constructor's cast order. durationInfinite at 1 becomes the first
    // AppCompatButton, and speedPicker at 11 becomes the WheelPicker.
    sViewsWithIds.put(R.id.durationInfinite, 1);
    sViewsWithIds.put(R.id.duration10s, 2);
    sViewsWithIds.put(R.id.duration20s, 3);
    sViewsWithIds.put(R.id.duration30s, 4);
    sViewsWithIds.put(R.id.durationCustom, 5);
    sViewsWithIds.put(R.id.playButton, 6);
    sViewsWithIds.put(R.id.clockwise, 7);
    sViewsWithIds.put(R.id.counterclockwise, 8);
    sViewsWithIds.put(R.id.tablePanel, 9);
    sViewsWithIds.put(R.id.scrollContainer, 10);
    sViewsWithIds.put(R.id.speedPicker, 11);
  }

  // Bit 0x1 is the full rebind set by invalidateAll.
  private long mDirtyFlags = -1L;

  public FragmentR360ControlTableBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 12 slots cover the highest index, 11; a larger slot in the table would need this count
    // raised.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private FragmentR360ControlTableBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes 0 observable fields. Every cast must match the view class declared at that id, or
    // ClassCastException is thrown.
    super(bindingComponent, root, 0, (AppCompatButton) bindings[1], (AppCompatButton) bindings[2], (AppCompatButton) bindings[3], (AppCompatButton) bindings[4], (AppCompatButton) bindings[5], (ImageView) bindings[6], (ImageView) bindings[7], (ImageView) bindings[8], (LinearLayout) bindings[9], (ScrollView) bindings[10], (WheelPicker) bindings[11]);
    setRootTag(root);
    // Queues the first pass; the initial -1 flags already mark the binding as pending before it
    // runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  /**
   * No variable exists, so every id is refused.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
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
