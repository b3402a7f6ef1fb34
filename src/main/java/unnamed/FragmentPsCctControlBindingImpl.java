/*
 * Binds the CCT control layout. It finds two image buttons, a linear layout, two relative layouts,
 * a seek bar and three text views by id and passes them to the parent's fields. It accepts a
 * PSCctControlViewModel under the viewModel variable id and stores it. The layout has no
 * expressions, so a binding pass only clears the dirty flags and never reads the model.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import soldafen.nginx.annularlight.BR;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.viewmodel.PSCctControlViewModel;

/**
 * Binding for R.layout.fragment_ps_cct_control. The views are found by the ids named after the fields of FragmentPsCctControlBinding.
 */
public class FragmentPsCctControlBindingImpl extends FragmentPsCctControlBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Indices 1 to 9 follow the parent constructor's argument order, which the casts in the super
    // call depend on.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.imagebutton, 1);
    sViewsWithIds.put(R.id.imagebutton1, 2);
    sViewsWithIds.put(R.id.linearlayout, 3);
    sViewsWithIds.put(R.id.relativelayout, 4);
    sViewsWithIds.put(R.id.relativelayout1, 5);
    sViewsWithIds.put(R.id.seekbar, 6);
    sViewsWithIds.put(R.id.textview, 7);
    sViewsWithIds.put(R.id.textview1, 8);
    sViewsWithIds.put(R.id.textview2, 9);
  }

  // Bit 0x1 is the full rebind set by invalidateAll.
  private long mDirtyFlags = -1L;

  public FragmentPsCctControlBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private FragmentPsCctControlBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Uses zero observed-field slots, so no field change ever reaches onFieldChange.
    super(bindingComponent, root, 0, (ImageButton) bindings[1], (ImageButton) bindings[2], (LinearLayout) bindings[3], (RelativeLayout) bindings[4], (RelativeLayout) bindings[5], (SeekBar) bindings[6], (TextView) bindings[7], (TextView) bindings[8], (TextView) bindings[9]);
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
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // A value of another type fails the cast with ClassCastException.
    if (BR.viewModel == variableId) {
      setViewModel((PSCctControlViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable PSCctControlViewModel value) {
    // Only stores the value in the parent's viewModel field. No flag is set and no pass is
    // requested, so the views do not change on this call.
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
