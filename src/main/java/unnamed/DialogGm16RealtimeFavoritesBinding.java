/*
 * Wires twenty-four views of dialog_gm16_realtime_favorites into DialogGm16FavoritesBinding: two
 * layouts, four guidelines, three icons, a bottom bar and fourteen texts. mapBindings fills a
 * 25-slot array, and the private constructor casts slots 1 to 24 into the superclass in order. A
 * rebind only clears mDirtyFlags under the instance lock.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import soldafen.nginx.annularlight.BR;
import soldafen.nginx.annularlight.R;

/**
 * Binding for R.layout.dialog_gm16_realtime_favorites. The views are found by the ids named after the fields of DialogGm16FavoritesBinding.
 */
public class DialogGm16RealtimeFavoritesBinding extends DialogGm16FavoritesBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot numbers follow the superclass argument order. For example, text1 goes to slot 11, so
    // text14 lands in slot 24, the last TextView argument. Inserting an id in the middle shifts
    // every later slot and cast.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cardLayout, 1);
    sViewsWithIds.put(R.id.listLayout, 2);
    sViewsWithIds.put(R.id.guidelineTop, 3);
    sViewsWithIds.put(R.id.guidelineBottom, 4);
    sViewsWithIds.put(R.id.guidelineStart, 5);
    sViewsWithIds.put(R.id.guidelineEnd, 6);
    sViewsWithIds.put(R.id.iconFirst, 7);
    sViewsWithIds.put(R.id.iconSecond, 8);
    sViewsWithIds.put(R.id.iconThird, 9);
    sViewsWithIds.put(R.id.bottomBar, 10);
    sViewsWithIds.put(R.id.text1, 11);
    sViewsWithIds.put(R.id.text2, 12);
    sViewsWithIds.put(R.id.text3, 13);
    sViewsWithIds.put(R.id.text4, 14);
    sViewsWithIds.put(R.id.text5, 15);
    sViewsWithIds.put(R.id.text6, 16);
    sViewsWithIds.put(R.id.text7, 17);
    sViewsWithIds.put(R.id.text8, 18);
    sViewsWithIds.put(R.id.text9, 19);
    sViewsWithIds.put(R.id.text10, 20);
    sViewsWithIds.put(R.id.text11, 21);
    sViewsWithIds.put(R.id.text12, 22);
    sViewsWithIds.put(R.id.text13, 23);
    sViewsWithIds.put(R.id.text14, 24);
  }

  // Bit 0x1 is the full rebind set by invalidateAll.
  private long mDirtyFlags = -1L;

  public DialogGm16RealtimeFavoritesBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Size 25 is the root in slot 0 plus the 24 mapped views, one more than the highest slot.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
  }

  private DialogGm16RealtimeFavoritesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts require cardLayout and listLayout to be ConstraintLayout, the icons to be
    // ImageView and bottomBar to be LinearLayout. Otherwise ClassCastException is thrown during
    // construction.
    super(bindingComponent, root, 0, (ConstraintLayout) bindings[1], (ConstraintLayout) bindings[2], (Guideline) bindings[3], (Guideline) bindings[4], (Guideline) bindings[5], (Guideline) bindings[6], (ImageView) bindings[7], (ImageView) bindings[8], (ImageView) bindings[9], (LinearLayout) bindings[10], (TextView) bindings[11], (TextView) bindings[12], (TextView) bindings[13], (TextView) bindings[14], (TextView) bindings[15], (TextView) bindings[16], (TextView) bindings[17], (TextView) bindings[18], (TextView) bindings[19], (TextView) bindings[20], (TextView) bindings[21], (TextView) bindings[22], (TextView) bindings[23], (TextView) bindings[24]);
    setRootTag(root);
    // Called only after setRootTag, so the root already carries this binding when the pass is
    // scheduled.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Replaces any earlier value with the single full-rebind bit.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Reads under the same lock that executeBindings uses to clear the flags.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No variables exist for this layout, so false is returned for every id.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so a field change never triggers a rebind.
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
