/*
 * Collects the 43 views of the dialog_musicfx_color_map layout into the fields of
 * DialogMusicfxColorMapBinding and keeps one pending-rebind flag. The static table maps each view
 * id to a slot. mapBindings walks the inflated tree and fills a 44-slot array from that table. The
 * private constructor casts slots 1 to 43, in order, into the superclass constructor. After the
 * root is tagged, invalidateAll marks the binding dirty and schedules a pass. executeBindings only
 * resets the flag, because no variable or observable field exists.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import soldafen.nginx.annularlight.BR;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.ui.rangeseekbar.RangeSeekBar;

/**
 * Binding for R.layout.dialog_musicfx_color_map. The views are found by the ids named after the fields of DialogMusicfxColorMapBinding.
 */
public class DialogMusicfxColorMapBindingImpl extends DialogMusicfxColorMapBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slots are grouped by widget type: 1-14 are image buttons, 15-24 linear layouts, 25-28 radio
    // buttons, 29-30 radio groups, 31-37 seek bars and 38-43 text views. The constructor's casts
    // depend on this grouping.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.imageButton, 1);
    sViewsWithIds.put(R.id.imageButton2, 2);
    sViewsWithIds.put(R.id.imageButton3, 3);
    sViewsWithIds.put(R.id.imageButton4, 4);
    sViewsWithIds.put(R.id.imageButton5, 5);
    sViewsWithIds.put(R.id.imageButton6, 6);
    sViewsWithIds.put(R.id.imageButton7, 7);
    sViewsWithIds.put(R.id.imageButton8, 8);
    sViewsWithIds.put(R.id.imageButton9, 9);
    sViewsWithIds.put(R.id.imageButton10, 10);
    sViewsWithIds.put(R.id.imageButton11, 11);
    sViewsWithIds.put(R.id.imageButton12, 12);
    sViewsWithIds.put(R.id.imageButton13, 13);
    sViewsWithIds.put(R.id.imageButton14, 14);
    sViewsWithIds.put(R.id.linearLayout, 15);
    sViewsWithIds.put(R.id.linearLayout2, 16);
    sViewsWithIds.put(R.id.linearLayout3, 17);
    sViewsWithIds.put(R.id.linearLayout4, 18);
    sViewsWithIds.put(R.id.linearLayout5, 19);
    sViewsWithIds.put(R.id.linearLayout6, 20);
    sViewsWithIds.put(R.id.linearLayout7, 21);
    sViewsWithIds.put(R.id.linearLayout8, 22);
    sViewsWithIds.put(R.id.linearLayout9, 23);
    sViewsWithIds.put(R.id.linearLayout10, 24);
    sViewsWithIds.put(R.id.radioButton, 25);
    sViewsWithIds.put(R.id.radioButton2, 26);
    sViewsWithIds.put(R.id.radioButton3, 27);
    sViewsWithIds.put(R.id.radioButton4, 28);
    sViewsWithIds.put(R.id.radioGroup, 29);
    sViewsWithIds.put(R.id.radioGroup2, 30);
    // The seek bars are interleaved. Slots 31, 34 and 35 are RangeSeekBar, while 32, 33, 36 and 37
    // are SeekBar. Moving an id here without changing the matching cast throws ClassCastException.
    sViewsWithIds.put(R.id.rangeSeekBar, 31);
    sViewsWithIds.put(R.id.seekBar, 32);
    sViewsWithIds.put(R.id.seekBar2, 33);
    sViewsWithIds.put(R.id.rangeSeekBar2, 34);
    sViewsWithIds.put(R.id.rangeSeekBar3, 35);
    sViewsWithIds.put(R.id.seekBar3, 36);
    sViewsWithIds.put(R.id.seekBar4, 37);
    sViewsWithIds.put(R.id.textView, 38);
    sViewsWithIds.put(R.id.textView2, 39);
    sViewsWithIds.put(R.id.textView3, 40);
    sViewsWithIds.put(R.id.textView4, 41);
    sViewsWithIds.put(R.id.textView5, 42);
    sViewsWithIds.put(R.id.textView6, 43);
  }

  // Bit 0x1 is the full rebind set by invalidateAll.
  private long mDirtyFlags = -1L;

  public DialogMusicfxColorMapBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 44 is one more than the highest slot, 43. A slot whose id is not found in the tree stays
    // null.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds));
  }

  private DialogMusicfxColorMapBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast reads the slot number given in the table. For example, bindings[31] for
    // R.id.rangeSeekBar becomes the first RangeSeekBar argument. The order must match the
    // superclass constructor parameters.
    super(bindingComponent, root, 0, (ImageButton) bindings[1], (ImageButton) bindings[2], (ImageButton) bindings[3], (ImageButton) bindings[4], (ImageButton) bindings[5], (ImageButton) bindings[6], (ImageButton) bindings[7], (ImageButton) bindings[8], (ImageButton) bindings[9], (ImageButton) bindings[10], (ImageButton) bindings[11], (ImageButton) bindings[12], (ImageButton) bindings[13], (ImageButton) bindings[14], (LinearLayout) bindings[15], (LinearLayout) bindings[16], (LinearLayout) bindings[17], (LinearLayout) bindings[18], (LinearLayout) bindings[19], (LinearLayout) bindings[20], (LinearLayout) bindings[21], (LinearLayout) bindings[22], (LinearLayout) bindings[23], (LinearLayout) bindings[24], (RadioButton) bindings[25], (RadioButton) bindings[26], (RadioButton) bindings[27], (RadioButton) bindings[28], (RadioGroup) bindings[29], (RadioGroup) bindings[30], (RangeSeekBar) bindings[31], (SeekBar) bindings[32], (SeekBar) bindings[33], (RangeSeekBar) bindings[34], (RangeSeekBar) bindings[35], (SeekBar) bindings[36], (SeekBar) bindings[37], (TextView) bindings[38], (TextView) bindings[39], (TextView) bindings[40], (TextView) bindings[41], (TextView) bindings[42], (TextView) bindings[43]);
    setRootTag(root);
    // Moves mDirtyFlags from its initial -1 to 0x1 and schedules the first pass, which then sets
    // it to 0.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    // Called after the lock is released. The pass it schedules is what calls executeBindings.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Returns true from construction until the first pass, and again after each invalidateAll
      // until the next pass.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The layout declares no variables, so every id is refused. The false result tells the caller
    // that nothing was set.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so no observable is registered and no change ever marks this
    // binding dirty.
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
