/*
 * Concrete binding that maps twelve id-bearing views of a fragment layout into the
 * FragmentFusionMineBinding fields and holds a FusionMineViewModel. It binds no expressions:
 * executeBindings only clears the dirty flags, onFieldChange rejects every change, and
 * setViewModel stores the model without scheduling work. The flags start at -1, so a pending check
 * made before the first rebind reports work. invalidateAll then narrows them to 2 and requests a
 * rebind.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.ui.view.CircleImageView;
import soldafen.nginx.annularlight.viewmodel.FusionMineViewModel;

public class FragmentFusionMineBinding2 extends FragmentFusionMineBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final ConstraintLayout mboundView0;

  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root, so
    // the ids take slots 1 through 12.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_avatar, 1);
    sViewsWithIds.put(R.id.tv_username, 2);
    sViewsWithIds.put(R.id.iv_gender, 3);
    sViewsWithIds.put(R.id.iv_edit, 4);
    sViewsWithIds.put(R.id.ll_cloud_service, 5);
    sViewsWithIds.put(R.id.tv_cloud_service_status, 6);
    sViewsWithIds.put(R.id.rl_ai_switch, 7);
    sViewsWithIds.put(R.id.iv_ai_icon, 8);
    sViewsWithIds.put(R.id.switch_ai_floating, 9);
    sViewsWithIds.put(R.id.ll_help, 10);
    sViewsWithIds.put(R.id.ll_setting, 11);
    sViewsWithIds.put(R.id.ll_official_website, 12);
  }

  public FragmentFusionMineBinding2(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Thirteen slots: the root at index 0 plus the twelve mapped views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private FragmentFusionMineBinding2(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Passes zero observed fields because nothing here is watched, and casts each slot to the type
    // of the matching superclass field.
    super(bindingComponent, root, 0, (AppCompatImageView) bindings[8], (CircleImageView) bindings[1], (AppCompatImageView) bindings[4], (AppCompatImageView) bindings[3], (LinearLayout) bindings[5], (LinearLayout) bindings[10], (LinearLayout) bindings[12], (LinearLayout) bindings[11], (RelativeLayout) bindings[7], (Switch) bindings[9], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[2]);
    this.mboundView0 = (ConstraintLayout)bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 2 is the only flag used. It has no expressions behind it and simply keeps
      // hasPendingBindings true until executeBindings clears it.
      this.mDirtyFlags = 2L;
    } 
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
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
    // Only variable id 23 is accepted, as the view model; any other id returns false so the caller
    // knows it was not set.
    if (23 == variableId) {
      setViewModel((FusionMineViewModel)variable);
      return true;
    } 
    return false;
  }

  @Override
  public void setViewModel(@Nullable FusionMineViewModel ViewModel) {
    // Stores the model without marking flags or requesting a rebind, since no view reads from it.
    this.viewModel = ViewModel;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      this.mDirtyFlags = 0L;
      return;
    }
  }
}
