/*
 * Binds a layout that declares no variables or expressions. The constructor maps the tagged views
 * into slots, hands slots 1 to 24 to the parent's typed fields, tags the root and schedules one
 * rebind. The only binding state is mDirtyFlags, which invalidateAll sets and executeBindings
 * clears, so hasPendingBindings is true just between those two calls.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import soldafen.nginx.annularlight.BR;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.ui.view.SeekBar;

/**
 * Binding for R.layout.light_effect_setting. The views are found by the ids named after the fields of LightEffectSettingBinding.
 */
public class EffectControlBinding extends LightEffectSettingBinding {
  /**
   * Null because the layout pulls in no include tags.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Maps each view id to its slot in the array that mapBindings fills; slot 0 is not listed here
    // and is not passed to the parent.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.layoutOne, 1);
    sViewsWithIds.put(R.id.layoutTwo, 2);
    sViewsWithIds.put(R.id.layoutThree, 3);
    sViewsWithIds.put(R.id.layoutFour, 4);
    sViewsWithIds.put(R.id.layoutFive, 5);
    sViewsWithIds.put(R.id.layoutSix, 6);
    sViewsWithIds.put(R.id.imageOne, 7);
    sViewsWithIds.put(R.id.imageTwo, 8);
    sViewsWithIds.put(R.id.imageThree, 9);
    sViewsWithIds.put(R.id.recyclerView, 10);
    sViewsWithIds.put(R.id.seekBarOne, 11);
    sViewsWithIds.put(R.id.seekBarTwo, 12);
    sViewsWithIds.put(R.id.seekBarThree, 13);
    sViewsWithIds.put(R.id.textOne, 14);
    sViewsWithIds.put(R.id.textTwo, 15);
    sViewsWithIds.put(R.id.textThree, 16);
    sViewsWithIds.put(R.id.textFour, 17);
    sViewsWithIds.put(R.id.textFive, 18);
    sViewsWithIds.put(R.id.textSix, 19);
    sViewsWithIds.put(R.id.textSeven, 20);
    sViewsWithIds.put(R.id.textEight, 21);
    sViewsWithIds.put(R.id.textNine, 22);
    sViewsWithIds.put(R.id.textTen, 23);
    sViewsWithIds.put(R.id.textEleven, 24);
  }

  // Bit 0x1 is the full rebind set by invalidateAll.
  private long mDirtyFlags = -1L;

  public EffectControlBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 25 slots cover indexes 0 to 24, the highest index in sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
  }

  private EffectControlBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 is the count of observed local fields; each cast must match the table, for example
    // slot 10 holds the view with R.id.recyclerView.
    super(bindingComponent, root, 0, (LinearLayout) bindings[1], (LinearLayout) bindings[2], (LinearLayout) bindings[3], (LinearLayout) bindings[4], (LinearLayout) bindings[5], (LinearLayout) bindings[6], (ImageView) bindings[7], (ImageView) bindings[8], (ImageView) bindings[9], (RecyclerView) bindings[10], (SeekBar) bindings[11], (SeekBar) bindings[12], (SeekBar) bindings[13], (TextView) bindings[14], (TextView) bindings[15], (TextView) bindings[16], (TextView) bindings[17], (TextView) bindings[18], (TextView) bindings[19], (TextView) bindings[20], (TextView) bindings[21], (TextView) bindings[22], (TextView) bindings[23], (TextView) bindings[24]);
    setRootTag(root);
    // Starts dirty so that the first pass runs executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assignment rather than OR, so any earlier bits are replaced by the full-rebind bit.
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

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Every variable id is refused, since the layout declares none.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed fields exist, so no change ever asks for a rebind.
    return false;
  }

  // The layout binds no expression: a pass only clears the dirty flags.
  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Cleared under the same lock that hasPendingBindings reads, so both see one value.
      mDirtyFlags = 0;
    }
  }
}
