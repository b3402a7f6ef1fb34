/*
 * Binds a FragmentLightSourceMatchViewModel's minValue and maxValue observables to the range of
 * the main seek bar, and maps 27 more views by id. The dirty bits are: bit 0 the minimum, bit 1
 * the maximum, bit 2 the view model, bit 3 a full invalidate. setViewModel and the two observable
 * callbacks set bits. executeBindings takes and clears them under the lock, re-registers the
 * observables its masks select, and pushes the unboxed values into setMax and, on API 26 and
 * later, setMin.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.ui.view.round.RoundTextView;
import soldafen.nginx.annularlight.viewmodel.FragmentLightSourceMatchViewModel;

public class FragmentLightSourceMatchBinding2 extends FragmentLightSourceMatchBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    // Slots 0 and 1, the root constraint layout and the main seek bar, are absent here; they are
    // the two views whose tags the constructor clears.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.nslControl, 2);
    sViewsWithIds.put(R.id.llInt, 3);
    sViewsWithIds.put(R.id.tvBrightness1, 4);
    sViewsWithIds.put(R.id.llInt100, 5);
    sViewsWithIds.put(R.id.btn_cct_control_int_less, 6);
    sViewsWithIds.put(R.id.seekbar_cct_control_int, 7);
    sViewsWithIds.put(R.id.btn_cct_control_int_add, 8);
    sViewsWithIds.put(R.id.llInt1000, 9);
    sViewsWithIds.put(R.id.btn_cct_control_int_less_1000, 10);
    sViewsWithIds.put(R.id.seekbar_cct_control_int_1000, 11);
    sViewsWithIds.put(R.id.btn_cct_control_int_add_1000, 12);
    sViewsWithIds.put(R.id.ll_control_cct, 13);
    sViewsWithIds.put(R.id.tv_cct_control_cct, 14);
    sViewsWithIds.put(R.id.btn_cct_control_cct_less, 15);
    sViewsWithIds.put(R.id.btn_cct_control_cct_add, 16);
    sViewsWithIds.put(R.id.ll_control_gm, 17);
    sViewsWithIds.put(R.id.tv_cct_control_gm, 18);
    sViewsWithIds.put(R.id.ll_control, 19);
    sViewsWithIds.put(R.id.btn_cct_control_gm_less, 20);
    sViewsWithIds.put(R.id.seekbar_cct_control_gm, 21);
    sViewsWithIds.put(R.id.btn_cct_control_gm_add, 22);
    sViewsWithIds.put(R.id.cameraPreview, 23);
    sViewsWithIds.put(R.id.vPickColor, 24);
    sViewsWithIds.put(R.id.tvMatch, 25);
    sViewsWithIds.put(R.id.llTop, 26);
    sViewsWithIds.put(R.id.tvCCT, 27);
    sViewsWithIds.put(R.id.tvBigCCT, 28);
  }

  public FragmentLightSourceMatchBinding2(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
  }

  private FragmentLightSourceMatchBinding2(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Passes two observed fields, minValue at local id 0 and maxValue at 1. Slot 0, the root,
    // fills the layoutConstraint field.
    super(bindingComponent, root, 2, (ImageButton) bindings[16], (ImageButton) bindings[15], (ImageButton) bindings[22], (ImageButton) bindings[20], (ImageButton) bindings[8], (ImageButton) bindings[12], (ImageButton) bindings[6], (ImageButton) bindings[10], (FrameLayout) bindings[23], (ConstraintLayout) bindings[0], (LinearLayout) bindings[19], (LinearLayout) bindings[13], (LinearLayout) bindings[17], (LinearLayout) bindings[3], (LinearLayout) bindings[5], (LinearLayout) bindings[9], (LinearLayout) bindings[26], (NestedScrollView) bindings[2], (AppCompatSeekBar) bindings[1], (SeekBar) bindings[21], (SeekBar) bindings[7], (SeekBar) bindings[11], (RoundTextView) bindings[28], (TextView) bindings[4], (RoundTextView) bindings[27], (TextView) bindings[14], (TextView) bindings[18], (TextView) bindings[25], (View) bindings[24]);
    this.layoutConstraint.setTag(null);
    this.seekBarMain.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 3 lies inside both the 0xD and 0xE masks, so a full invalidate re-reads both bounds.
      this.mDirtyFlags = 8L;
    } 
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
      case 1:
        return onChangeViewModelMaxValue((ObservableField<Integer>)object, fieldId);
      // Case 0 falls through to the minValue handler below.
      case 0:
        break;
    } 
    return onChangeViewModelMinValue((ObservableField<Integer>)object, fieldId);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags != 0L)
        return true; 
      return false;
    } 
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (23 == variableId) {
      setViewModel((FragmentLightSourceMatchViewModel)variable);
      return true;
    } 
    return false;
  }

  @Override
  public void setViewModel(@Nullable FragmentLightSourceMatchViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized (this) {
      // Bit 2 is in both masks, so a new model refreshes the minimum and the maximum together.
      this.mDirtyFlags |= 0x4L;
    } 
    notifyPropertyChanged(23);
    super.requestRebind();
  }

  private boolean onChangeViewModelMinValue(ObservableField<Integer> ViewModelMinValue,
      int fieldId) {
    // Only fieldId 0 marks the minimum dirty; other ids return false.
    if (fieldId != 0)
      return false; 
    synchronized (this) {
      this.mDirtyFlags |= 0x1L;
      return true;
    } 
  }

  private boolean onChangeViewModelMaxValue(ObservableField<Integer> ViewModelMaxValue,
      int fieldId) {
    if (fieldId != 0)
      return false; 
    synchronized (this) {
      this.mDirtyFlags |= 0x2L;
      return true;
    } 
  }

  @Override
  protected void executeBindings() {
    long bindingFlags;
    synchronized (this) {
      bindingFlags = this.mDirtyFlags;
      // Reading and zeroing under the lock means a change arriving mid-pass sets bits for the next
      // pass instead of being lost.
      this.mDirtyFlags = 0L;
    } 
    FragmentLightSourceMatchViewModel ViewModel = this.viewModel;
    int mViewModelMaxValueGet = 0;
    int mViewModelMinValueGet = 0;
    // 0xD covers bits 0, 2 and 3, which can all change the minimum; 0xE covers bits 1, 2 and 3 for
    // the maximum. For example, a maxValue change alone sets 0x2, which passes 0xE but not 0xD, so
    // only setMax runs.
    if ((bindingFlags & 0xFL) != 0L) {
      if ((bindingFlags & 0xDL) != 0L) {
        ObservableField<Integer> viewModelMinValue = (ViewModel != null) ? ViewModel.minValue : null;
        updateRegistration(0, viewModelMinValue);
        // safeUnbox turns a null model, field or value into 0.
        mViewModelMinValueGet = ViewDataBinding.safeUnbox((viewModelMinValue != null) ? viewModelMinValue.get() : null);
      } 
      if ((bindingFlags & 0xEL) != 0L) {
        ObservableField viewModelMaxValue = (ViewModel != null) ? ViewModel.maxValue : null;
        updateRegistration(1, viewModelMaxValue);
        mViewModelMaxValueGet = ViewDataBinding.safeUnbox((viewModelMaxValue != null) ? (Integer)viewModelMaxValue.get() : null);
      } 
    } 
    if ((bindingFlags & 0xEL) != 0L)
      this.seekBarMain.setMax(mViewModelMaxValueGet); 
    // SeekBar.setMin exists only from API 26, so older platforms skip the call and keep their
    // minimum.
    if ((bindingFlags & 0xDL) != 0L && getBuildSdkInt() >= 26)
      this.seekBarMain.setMin(mViewModelMinValueGet); 
  }
}
