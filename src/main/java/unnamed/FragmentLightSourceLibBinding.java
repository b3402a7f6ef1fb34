/*
 * Binds the light-source library layout. The constructor maps 48 tagged views into the superclass
 * fields, including range seek bars, horizontal choose pages, image views and value text views,
 * and then schedules one pass. The layout declares no variables and binds no expressions, so
 * setVariable refuses every id and each pass only clears the dirty flags.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.jaygoo.widget.RangeSeekBar;
import com.zenratro.horizontalchooseviewpage.HorizontalChooseViewPage;
import soldafen.nginx.annularlight.BR;
import soldafen.nginx.annularlight.R;

/**
 * Binding for R.layout.fragment_light_source_lib. The views are found by the ids named after the fields of LightSourceLibBinding.
 */
public class FragmentLightSourceLibBinding extends LightSourceLibBinding {
  /**
   * Null means the layout has no included layouts.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The values are array slots 1 to 48, which the constructor reads back by position; a new view
    // needs an entry both here and in the cast list.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.constraintLayout, 1);
    sViewsWithIds.put(R.id.imageView, 2);
    sViewsWithIds.put(R.id.imageView2, 3);
    sViewsWithIds.put(R.id.imageView3, 4);
    sViewsWithIds.put(R.id.imageView4, 5);
    sViewsWithIds.put(R.id.imageView5, 6);
    sViewsWithIds.put(R.id.imageView6, 7);
    sViewsWithIds.put(R.id.imageView7, 8);
    sViewsWithIds.put(R.id.imageView8, 9);
    sViewsWithIds.put(R.id.linearLayout, 10);
    sViewsWithIds.put(R.id.linearLayout2, 11);
    sViewsWithIds.put(R.id.linearLayout3, 12);
    sViewsWithIds.put(R.id.linearLayout4, 13);
    sViewsWithIds.put(R.id.linearLayout5, 14);
    sViewsWithIds.put(R.id.linearLayout6, 15);
    sViewsWithIds.put(R.id.linearLayout7, 16);
    sViewsWithIds.put(R.id.nestedScrollView, 17);
    sViewsWithIds.put(R.id.relativeLayout, 18);
    sViewsWithIds.put(R.id.rangeSeekBar, 19);
    sViewsWithIds.put(R.id.rangeSeekBar2, 20);
    sViewsWithIds.put(R.id.rangeSeekBar3, 21);
    sViewsWithIds.put(R.id.rangeSeekBar4, 22);
    sViewsWithIds.put(R.id.textView, 23);
    sViewsWithIds.put(R.id.textView2, 24);
    sViewsWithIds.put(R.id.textView3, 25);
    sViewsWithIds.put(R.id.textView4, 26);
    sViewsWithIds.put(R.id.horizontalChooseViewPage, 27);
    sViewsWithIds.put(R.id.btnCctAdd, 28);
    sViewsWithIds.put(R.id.btnCctSub, 29);
    sViewsWithIds.put(R.id.btnChooseLib, 30);
    sViewsWithIds.put(R.id.btnGmAdd, 31);
    sViewsWithIds.put(R.id.btnGmSub, 32);
    sViewsWithIds.put(R.id.btnIntAdd, 33);
    sViewsWithIds.put(R.id.btnIntSub, 34);
    sViewsWithIds.put(R.id.btnIntUnitAdd, 35);
    sViewsWithIds.put(R.id.btnIntUnitSub, 36);
    sViewsWithIds.put(R.id.layoutControl, 37);
    sViewsWithIds.put(R.id.layoutGm, 38);
    sViewsWithIds.put(R.id.layoutInt, 39);
    sViewsWithIds.put(R.id.layoutIntUnit, 40);
    sViewsWithIds.put(R.id.sbCct, 41);
    sViewsWithIds.put(R.id.sbGm, 42);
    sViewsWithIds.put(R.id.sbInt, 43);
    sViewsWithIds.put(R.id.sbIntUnit, 44);
    sViewsWithIds.put(R.id.tvCct, 45);
    sViewsWithIds.put(R.id.tvGm, 46);
    sViewsWithIds.put(R.id.tvInt, 47);
    sViewsWithIds.put(R.id.viewPager, 48);
  }

  // Bit 0x1 is the full rebind set by invalidateAll.
  private long mDirtyFlags = -1L;

  public FragmentLightSourceLibBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array has 49 slots: the 48 mapped views plus slot 0, which the constructor does not
    // read.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 49, sIncludes, sViewsWithIds));
  }

  private FragmentLightSourceLibBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots 28 to 36 (the add, sub and choose-lib ids) are cast to ImageView, 37 to 40 to
    // LinearLayout, 41 to 44 to RangeSeekBar, 45 to 47 to TextView and 48 to
    // HorizontalChooseViewPage. The layout's view types must match, or construction throws
    // ClassCastException.
    super(bindingComponent, root, 0, (ConstraintLayout) bindings[1], (ImageView) bindings[2], (ImageView) bindings[3], (ImageView) bindings[4], (ImageView) bindings[5], (ImageView) bindings[6], (ImageView) bindings[7], (ImageView) bindings[8], (ImageView) bindings[9], (LinearLayout) bindings[10], (LinearLayout) bindings[11], (LinearLayout) bindings[12], (LinearLayout) bindings[13], (LinearLayout) bindings[14], (LinearLayout) bindings[15], (LinearLayout) bindings[16], (NestedScrollView) bindings[17], (RelativeLayout) bindings[18], (RangeSeekBar) bindings[19], (RangeSeekBar) bindings[20], (RangeSeekBar) bindings[21], (RangeSeekBar) bindings[22], (TextView) bindings[23], (TextView) bindings[24], (TextView) bindings[25], (TextView) bindings[26], (HorizontalChooseViewPage) bindings[27], (ImageView) bindings[28], (ImageView) bindings[29], (ImageView) bindings[30], (ImageView) bindings[31], (ImageView) bindings[32], (ImageView) bindings[33], (ImageView) bindings[34], (ImageView) bindings[35], (ImageView) bindings[36], (LinearLayout) bindings[37], (LinearLayout) bindings[38], (LinearLayout) bindings[39], (LinearLayout) bindings[40], (RangeSeekBar) bindings[41], (RangeSeekBar) bindings[42], (RangeSeekBar) bindings[43], (RangeSeekBar) bindings[44], (TextView) bindings[45], (TextView) bindings[46], (TextView) bindings[47], (HorizontalChooseViewPage) bindings[48]);
    // Tags the root so lookups on that view return this binding.
    setRootTag(root);
    // Called last, once every view field is set, so the first pass finds them all.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // The single bit this binding uses, set by assignment since nothing else is tracked.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // The initial -1 keeps this true until the first pass runs.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The layout has no variables, so every id is refused.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so this never asks for a rebind.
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
