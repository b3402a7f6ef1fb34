/*
 * Binds the advanced-setting layout to FlashAdvancedSettingBinding's view fields and accepts a
 * FlashAdvancedSettingViewModel, but binds no expression to any view. The public constructor looks
 * up views by the ids in sViewsWithIds and places them in a 24-slot array. The private constructor
 * casts slots 1 to 23 into the parent's fields and schedules a first pass, and each later pass
 * only clears mDirtyFlags.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import soldafen.nginx.annularlight.BR;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.viewmodel.FlashAdvancedSettingViewModel;

/**
 * Binding for R.layout.activity_advanced_setting. The views are found by the ids named after the fields of FlashAdvancedSettingBinding.
 */
public class ActivityAdvancedSettingBinding extends FlashAdvancedSettingBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the bindings array. These slot numbers must match the casts
   * in the private constructor.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.imageViewFirst, 1);
    sViewsWithIds.put(R.id.imageViewSecond, 2);
    sViewsWithIds.put(R.id.dividerView, 3);
    sViewsWithIds.put(R.id.layoutFirst, 4);
    sViewsWithIds.put(R.id.layoutSecond, 5);
    sViewsWithIds.put(R.id.layoutThird, 6);
    sViewsWithIds.put(R.id.layoutFourth, 7);
    sViewsWithIds.put(R.id.layoutFifth, 8);
    sViewsWithIds.put(R.id.layoutSixth, 9);
    sViewsWithIds.put(R.id.layoutSeventh, 10);
    sViewsWithIds.put(R.id.layoutEighth, 11);
    sViewsWithIds.put(R.id.layoutNinth, 12);
    sViewsWithIds.put(R.id.switchFirst, 13);
    sViewsWithIds.put(R.id.switchSecond, 14);
    sViewsWithIds.put(R.id.textViewFirst, 15);
    sViewsWithIds.put(R.id.textViewSecond, 16);
    sViewsWithIds.put(R.id.textViewThird, 17);
    sViewsWithIds.put(R.id.textViewFourth, 18);
    sViewsWithIds.put(R.id.textViewFifth, 19);
    sViewsWithIds.put(R.id.textViewSixth, 20);
    sViewsWithIds.put(R.id.titleTextView, 21);
    sViewsWithIds.put(R.id.valueTextView, 22);
    sViewsWithIds.put(R.id.summaryTextView, 23);
  }

  // Bit 0x1 is the full rebind set by invalidateAll.
  private long mDirtyFlags = -1L;

  public ActivityAdvancedSettingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
  }

  private ActivityAdvancedSettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast must agree with the view's type in the layout. Slot 7 (layoutFourth) is a
    // LinearLayout while the other layout slots are RelativeLayouts, and a mismatch throws
    // ClassCastException when the binding is built. The 0 tells the base class this binding
    // watches no observable fields.
    super(bindingComponent, root, 0, (ImageView) bindings[1], (ImageView) bindings[2], (View) bindings[3], (RelativeLayout) bindings[4], (RelativeLayout) bindings[5], (RelativeLayout) bindings[6], (LinearLayout) bindings[7], (RelativeLayout) bindings[8], (RelativeLayout) bindings[9], (RelativeLayout) bindings[10], (RelativeLayout) bindings[11], (RelativeLayout) bindings[12], (Switch) bindings[13], (Switch) bindings[14], (TextView) bindings[15], (TextView) bindings[16], (TextView) bindings[17], (TextView) bindings[18], (TextView) bindings[19], (TextView) bindings[20], (TextView) bindings[21], (TextView) bindings[22], (AppCompatTextView) bindings[23]);
    setRootTag(root);
    // Runs after the field initializer, so the -1 is replaced by 0x1 and the first pass is
    // requested.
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

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Only the viewModel variable is accepted. Returning false for any other id tells the caller
    // this layout does not declare it.
    if (BR.viewModel == variableId) {
      setViewModel((FlashAdvancedSettingViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable FlashAdvancedSettingViewModel value) {
    // Stores the model in the parent's field without marking a flag or requesting a pass. No
    // binding expression in this class reads it.
    this.mViewModel = value;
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
