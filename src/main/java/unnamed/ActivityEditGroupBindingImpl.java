/*
 * Connects the views of the edit-group layout to typed fields and keeps an EditGroupViewModel
 * reference, with nothing to evaluate on binding. The public constructor has mapBindings put each
 * view listed in sViewsWithIds into its numbered slot, and the private constructor casts those
 * slots into the superclass fields, tags the root and calls invalidateAll. mDirtyFlags is set by
 * invalidateAll, cleared by executeBindings and read by hasPendingBindings, each inside
 * synchronized (this).
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import soldafen.nginx.annularlight.BR;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.viewmodel.EditGroupViewModel;

/**
 * Binding for R.layout.activity_edit_group. The views are found by the ids named after the fields of ActivityEditGroupBinding.
 */
public class ActivityEditGroupBindingImpl extends ActivityEditGroupBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slots run from 1 to 5 and slot 0 is not listed, so the highest slot, 5, gives the array
    // length of 6 passed to mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.backButton, 1);
    sViewsWithIds.put(R.id.titleBar, 2);
    sViewsWithIds.put(R.id.recyclerView, 3);
    sViewsWithIds.put(R.id.groupNameText, 4);
    sViewsWithIds.put(R.id.confirmButton, 5);
  }

  // Bit 0x1 is the full rebind set by invalidateAll.
  private long mDirtyFlags = -1L;

  public ActivityEditGroupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ActivityEditGroupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 means no observable fields are registered, so onFieldChange never has a change to
    // report.
    super(bindingComponent, root, 0, (ImageView) bindings[1], (RelativeLayout) bindings[2], (RecyclerView) bindings[3], (TextView) bindings[4], (TextView) bindings[5]);
    setRootTag(root);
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
      // True from construction until the first pass, since the field starts at -1 and
      // invalidateAll sets it to 0x1.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.viewModel == variableId) {
      // A null passes the cast and clears the stored model; a value of another type throws
      // ClassCastException.
      setViewModel((EditGroupViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable EditGroupViewModel value) {
    // No dirty bit is set and no rebind is requested.
    this.viewModel = value;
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
