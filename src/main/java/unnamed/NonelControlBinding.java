/*
 * Binds a layout rooted in a LinearLayout, handing two TextViews found by id to the parent and
 * holding a NonelViewModel that no expression reads. The constructor maps three view slots, clears
 * the root's tag and marks the binding dirty, and each later pass only resets the flags.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.viewmodel.NonelViewModel;

public class NonelControlBinding extends NoneBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  
  /**
   * Starts at -1, with all bits set, so the binding counts as pending until the first
   * executeBindings clears it.
   */
  private long dirtyFlags = -1L;
  
  @NonNull
  private final LinearLayout rootLayout;
  
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_not_control_how, 1);
    sViewsWithIds.put(R.id.tv_not_control_type, 2);
  }
  
  public NonelControlBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
  }

  @Override
  protected void executeBindings() { synchronized (this) {
    dirtyFlags = 0L;
    return;
  }
  }

  @Override
  public boolean hasPendingBindings() { synchronized (this) {
      if (dirtyFlags != 0L)
      {
        return true;
      }
      else
      {
        return false;
      }
    }
  }

  @Override
  public void invalidateAll() { synchronized (this) {
    // Sets bit 2 and schedules a rebind; the constructor calls this, so a new binding is pending
    // until its first pass.
    dirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object object) {
    // Variable id 23 is the only one accepted, and any other id returns false.
    if (23 == variableId)
    {
      setViewModel((NonelViewModel)object);
      return true;
    }

    return false;
  }

  @Override
  public void setViewModel(@Nullable NonelViewModel viewModel) {
    // Only stores the model: no dirty bit is set and no rebind is requested, because
    // executeBindings never reads it.
    this.viewModel = viewModel;
  }

  private NonelControlBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
    super(bindingComponent, view, 0, (TextView)bindings[1], (TextView)bindings[2]);
    this.rootLayout = (LinearLayout)bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(view);
    invalidateAll();
  }
}
