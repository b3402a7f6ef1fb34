/*
 * Binds a LogoutPromtViewModel's two commands: onBack to the back ImageView and confirmLogout to
 * tvConfirm. setViewModel (variable id 23) sets dirty bit 1 and requests a rebind. executeBindings
 * clears the flags under the lock and reattaches both commands whenever bit 0x1 or the
 * full-invalidation bit 0x2 is set. No observable fields are registered, so onFieldChange returns
 * false.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.viewmodel.LogoutPromtViewModel;

public class LogoutPromptBinding
  extends LogoutPromtBinding
{
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  @NonNull
  private final ConstraintLayout mRoot;
  @NonNull
  private final ImageView mBackButton;
  // 0x1: view model changed, 0x2: invalidate all
  private long mDirtyFlags = -1L;
  
  static
  {
    // Eight views are found by id and stored in slots 3 to 10 of the 11 that mapBindings builds.
    // Slot 0 is the root and slot 1 the back button.
    sViewsWithIds.put(R.id.relativeLayout, 3);
    sViewsWithIds.put(R.id.tv_page_title, 4);
    sViewsWithIds.put(R.id.tv_confirm_question, 5);
    sViewsWithIds.put(R.id.tv_delete_data_question, 6);
    sViewsWithIds.put(R.id.tv_delete_data_answer, 7);
    sViewsWithIds.put(R.id.tv_reuse_question, 8);
    sViewsWithIds.put(R.id.tv_reuse_answer, 9);
    sViewsWithIds.put(R.id.primary_action_top, 10);
  }
  
  public LogoutPromptBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
  {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  
  private LogoutPromptBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    // Slots go to the superclass in its parameter order, so slot 2 comes first and slot 10 is
    // passed as a Guideline.
    super(bindingComponent, root, 0, (TextView)bindings[2], (Guideline)bindings[10], (RelativeLayout)bindings[3], (TextView)bindings[5], (TextView)bindings[7], (TextView)bindings[6], (TextView)bindings[4], (TextView)bindings[9], (TextView)bindings[8]);
    this.tvConfirm.setTag(null);
    this.mRoot = ((ConstraintLayout)bindings[0]);
    this.mRoot.setTag(null);
    this.mBackButton = ((ImageView)bindings[1]);
    this.mBackButton.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  
  @Override
  protected void executeBindings()
  {
    long dirtyFlags;
    synchronized (this)
    {
      // Taking and resetting the flags together under the lock keeps a concurrent setViewModel's
      // bit for the next pass.
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    LogoutPromtViewModel viewModel = this.mViewModel;
    BindingCommand onBack = null;
    BindingCommand confirmLogout = null;
    // A null view model leaves both commands null, and they are still applied to the two views.
    if (((dirtyFlags & 0x3) != 0L) && (viewModel != null))
    {
      onBack = viewModel.onBack;
      confirmLogout = viewModel.confirmLogout;
    }
    if ((dirtyFlags & 0x3) != 0L)
    {
      BindingAdapters.onClickCommand(this.tvConfirm, confirmLogout, false);
      BindingAdapters.onClickCommand(this.mBackButton, onBack, false);
    }
  }
  
  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (this.mDirtyFlags != 0L) {
        return true;
      }
    }
    return false;
  }
  
  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      // Bit 0x2 alone falls in the 0x3 mask, so both commands are rebound.
      this.mDirtyFlags = 2L;
    }
    requestRebind();
  }
  
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    return false;
  }
  
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)
  {
    if (23 == variableId)
    {
      setViewModel((LogoutPromtViewModel)variable);
      return true;
    }
    return false;
  }
  
  @Override
  public void setViewModel(@Nullable LogoutPromtViewModel viewModel)
  {
    this.mViewModel = viewModel;
    synchronized (this)
    {
      this.mDirtyFlags |= 1L;
    }
    notifyPropertyChanged(23);
    super.requestRebind();
  }
}
