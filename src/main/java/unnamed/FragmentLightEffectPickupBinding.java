/*
 * Binds the light-effect pickup layout. The constructor maps 38 tagged views into the superclass
 * fields, among them image buttons, seek bars, selectable text views, a recycler view and a
 * LightEffectPickupView, and then schedules one pass. The layout has no variables, so setVariable
 * refuses every id. It binds no expressions, so each pass only resets the dirty flags.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import soldafen.nginx.annularlight.BR;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.ui.view.LightEffectPickupView;
import soldafen.nginx.annularlight.ui.view.SelectableTextView;

/**
 * Binding for R.layout.fragment_light_effect_pickup. The clicked views carry the ids that LightEffectPickupFragment.onClick reads.
 */
public class FragmentLightEffectPickupBinding extends LightEffectPickupBinding {
  /**
   * Null means there are no included layouts to resolve.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The values 1 to 38 are array slots, and the constructor reads each slot back by position.
    // Adding a view therefore means changing both this table and the cast list.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.imageButton, 1);
    sViewsWithIds.put(R.id.imageButton2, 2);
    sViewsWithIds.put(R.id.imageButton3, 3);
    sViewsWithIds.put(R.id.imageButton4, 4);
    sViewsWithIds.put(R.id.linearLayout, 5);
    sViewsWithIds.put(R.id.linearLayout2, 6);
    sViewsWithIds.put(R.id.linearLayout3, 7);
    sViewsWithIds.put(R.id.llEffectLib, 8);
    sViewsWithIds.put(R.id.linearLayout5, 9);
    sViewsWithIds.put(R.id.llReset, 10);
    sViewsWithIds.put(R.id.linearLayout7, 11);
    sViewsWithIds.put(R.id.linearLayout8, 12);
    sViewsWithIds.put(R.id.llStart, 13);
    sViewsWithIds.put(R.id.llStop, 14);
    sViewsWithIds.put(R.id.imageView, 15);
    sViewsWithIds.put(R.id.imageView2, 16);
    sViewsWithIds.put(R.id.imageView3, 17);
    sViewsWithIds.put(R.id.recyclerView, 18);
    sViewsWithIds.put(R.id.seekBar, 19);
    sViewsWithIds.put(R.id.seekBar2, 20);
    sViewsWithIds.put(R.id.stvBrightness, 21);
    sViewsWithIds.put(R.id.stvLeft, 22);
    sViewsWithIds.put(R.id.stvMix, 23);
    sViewsWithIds.put(R.id.stvPick, 24);
    sViewsWithIds.put(R.id.stvRepeat, 25);
    sViewsWithIds.put(R.id.stvRight, 26);
    sViewsWithIds.put(R.id.stvSetting, 27);
    sViewsWithIds.put(R.id.stvSpeed, 28);
    sViewsWithIds.put(R.id.textView, 29);
    sViewsWithIds.put(R.id.textView2, 30);
    sViewsWithIds.put(R.id.textView3, 31);
    sViewsWithIds.put(R.id.textView4, 32);
    sViewsWithIds.put(R.id.textView5, 33);
    sViewsWithIds.put(R.id.textView6, 34);
    sViewsWithIds.put(R.id.textView7, 35);
    sViewsWithIds.put(R.id.textView8, 36);
    sViewsWithIds.put(R.id.textView9, 37);
    sViewsWithIds.put(R.id.lightEffectPickupView, 38);
  }

  // Bit 0x1 is the full rebind set by invalidateAll.
  private long mDirtyFlags = -1L;

  public FragmentLightEffectPickupBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 39 is one more than the highest slot, 38.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
  }

  private FragmentLightEffectPickupBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The slot decides the type: 1–4 ImageButton, 5–14 LinearLayout, 15–17 ImageView, 18
    // RecyclerView, 19–20 SeekBar, 21–28 SelectableTextView, 29–37 TextView and 38
    // LightEffectPickupView. Any mismatch with the layout throws ClassCastException at
    // construction.
    super(bindingComponent, root, 0, (ImageButton) bindings[1], (ImageButton) bindings[2], (ImageButton) bindings[3], (ImageButton) bindings[4], (LinearLayout) bindings[5], (LinearLayout) bindings[6], (LinearLayout) bindings[7], (LinearLayout) bindings[8], (LinearLayout) bindings[9], (LinearLayout) bindings[10], (LinearLayout) bindings[11], (LinearLayout) bindings[12], (LinearLayout) bindings[13], (LinearLayout) bindings[14], (ImageView) bindings[15], (ImageView) bindings[16], (ImageView) bindings[17], (RecyclerView) bindings[18], (SeekBar) bindings[19], (SeekBar) bindings[20], (SelectableTextView) bindings[21], (SelectableTextView) bindings[22], (SelectableTextView) bindings[23], (SelectableTextView) bindings[24], (SelectableTextView) bindings[25], (SelectableTextView) bindings[26], (SelectableTextView) bindings[27], (SelectableTextView) bindings[28], (TextView) bindings[29], (TextView) bindings[30], (TextView) bindings[31], (TextView) bindings[32], (TextView) bindings[33], (TextView) bindings[34], (TextView) bindings[35], (TextView) bindings[36], (TextView) bindings[37], (LightEffectPickupView) bindings[38]);
    // Links the root view to this binding for later lookups.
    setRootTag(root);
    // Must follow super so the scheduled pass finds every view field set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x1 is the only flag this binding has.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // The initial -1 keeps this true until the first pass.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // With no variables, every id gets false.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so field changes never trigger a pass.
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
