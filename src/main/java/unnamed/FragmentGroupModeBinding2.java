/*
 * Binds a GroupModeViewModel's observable tips bean to a title, an icon, a button and two text
 * views. Dirty flags coordinate the work: bit 0 marks a changed tips bean, bit 1 a new view model,
 * bit 2 a full invalidate. setViewModel and onFieldChange set these bits. executeBindings then
 * takes and clears the flags under the lock, re-registers the observable field and pushes the
 * bean's values into the views.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.entity.GroupModeTipsBean;
import soldafen.nginx.annularlight.ui.CustomTabLayout;
import soldafen.nginx.annularlight.viewmodel.GroupModeViewModel;

public class FragmentGroupModeBinding2 extends FragmentGroupModeBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final LinearLayout mboundView0;

  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 5 are not mapped by id here; they hold the five bound views whose tags the
    // constructor clears.
    sViewsWithIds.put(R.id.cl_control, 6);
    sViewsWithIds.put(R.id.back, 7);
    sViewsWithIds.put(R.id.name, 8);
    sViewsWithIds.put(R.id.lltabLayout, 9);
    sViewsWithIds.put(R.id.group_mode_tab, 10);
    sViewsWithIds.put(R.id.group_mode_tips_img, 11);
  }

  public FragmentGroupModeBinding2(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private FragmentGroupModeBinding2(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Passes one observed field, the tips bean registered as local field 0, and casts each slot to
    // the matching superclass view type.
    super(bindingComponent, root, 1, (ImageButton) bindings[7], (ConstraintLayout) bindings[6], (TextView) bindings[4], (ImageView) bindings[1], (ImageButton) bindings[5], (CustomTabLayout) bindings[10], (ImageView) bindings[11], (TextView) bindings[3], (TextView) bindings[2], (LinearLayout) bindings[9], (TextView) bindings[8]);
    this.textTitle.setTag(null);
    this.imageIcon.setTag(null);
    this.buttonMore.setTag(null);
    this.textFirst.setTag(null);
    this.textSecond.setTag(null);
    this.mboundView0 = (LinearLayout)bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 2 falls inside the 0x7 mask that executeBindings checks, so every bound view is
      // refreshed.
      this.mDirtyFlags = 4L;
    } 
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
      case 0:
        break;
    } 
    // Local field 0 is the tips bean registered in executeBindings; any other id is not tracked
    // and returns false.
    return onChangeViewModelMGroupModeTipsBean((ObservableField<GroupModeTipsBean>)object, fieldId);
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
      setViewModel((GroupModeViewModel)variable);
      return true;
    } 
    return false;
  }

  @Override
  public void setViewModel(@Nullable GroupModeViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized (this) {
      // Bit 1 is inside the 0x7 mask, so the next pass re-reads everything from the new model.
      this.mDirtyFlags |= 0x2L;
    } 
    // Notifies listeners on this binding that the view model property changed, then schedules the
    // rebind.
    notifyPropertyChanged(23);
    super.requestRebind();
  }

  private boolean onChangeViewModelMGroupModeTipsBean(
      ObservableField<GroupModeTipsBean> ViewModelMGroupModeTipsBean, int fieldId) {
    // Only fieldId 0 marks the bean dirty; other field ids return false and leave the flags
    // unchanged.
    if (fieldId != 0)
      return false; 
    synchronized (this) {
      this.mDirtyFlags |= 0x1L;
      return true;
    } 
  }

  @Override
  protected void executeBindings() {
    long bindingFlags;
    synchronized (this) {
      // Copying and then clearing the flags under the lock lets changes that arrive during binding
      // set fresh bits for the next pass.
      bindingFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    } 
    GroupModeViewModel ViewModel = this.viewModel;
    int mViewModelMGroupModeTipsBeanGetCurrentModeViewGON = 0;
    int maxTips = 0;
    int mViewModelMGroupModeTipsBeanGetCurrentModeViewGONE = 0;
    int mViewModelMGroupModeTipsBeanGetTips = 0;
    int mViewModelMGroupModeTipsBeanGetTopIcon = 0;
    if ((bindingFlags & 0x7L) != 0L) {
      ObservableField tipsBeanField = (ViewModel != null) ? ViewModel.mGroupModeTipsBean : null;
      // Registering slot 0 on every pass keeps observation on the current model's field, so
      // swapping models stops watching the old field.
      updateRegistration(0, tipsBeanField);
      GroupModeTipsBean mViewModelMGroupModeTipsBeanGet = (tipsBeanField != null) ? (GroupModeTipsBean)tipsBeanField.get() : null;
      boolean currentMode = (mViewModelMGroupModeTipsBeanGet != null) ? mViewModelMGroupModeTipsBeanGet.isCurrentMode() : false;
      if (mViewModelMGroupModeTipsBeanGet != null) {
        mViewModelMGroupModeTipsBeanGetTopIcon = mViewModelMGroupModeTipsBeanGet.getTopIcon();
        mViewModelMGroupModeTipsBeanGetTips = mViewModelMGroupModeTipsBeanGet.getTips();
        maxTips = mViewModelMGroupModeTipsBeanGet.getModeName();
      } 
      if ((bindingFlags & 0x7L) != 0L)
        if (currentMode) {
          bindingFlags |= 0x50L;
        } else {
          bindingFlags |= 0x28L;
        }  
      // A null bean counts as not current, so the title gets 0 (View.VISIBLE) and the button gets
      // 8 (View.GONE); a current mode swaps the two.
      mViewModelMGroupModeTipsBeanGetCurrentModeViewGON = currentMode ? 8 : 0;
      mViewModelMGroupModeTipsBeanGetCurrentModeViewGONE = currentMode ? 0 : 8;
    } 
    if ((bindingFlags & 0x7L) != 0L) {
      this.textTitle.setVisibility(mViewModelMGroupModeTipsBeanGetCurrentModeViewGONE);
      GroupModeViewModel.setSrc(this.imageIcon, mViewModelMGroupModeTipsBeanGetTopIcon);
      this.buttonMore.setVisibility(mViewModelMGroupModeTipsBeanGetCurrentModeViewGON);
      // The tips and the mode name are ints, so setText treats them as string resource ids.
      this.textFirst.setText(mViewModelMGroupModeTipsBeanGetTips);
      this.textSecond.setText(maxTips);
    } 
  }
}
