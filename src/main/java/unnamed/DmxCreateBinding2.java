/*
 * Binds the DMX create screen to an NWDMXCreateViewModel; the only bound view is backText, which
 * receives the view model's backClick command. Setting the view model sets dirty bit 1, and
 * invalidateAll sets bit 2. executeBindings takes and clears the bits under a lock, then rewires
 * the click if either bit is set. No observable fields are tracked, so only those two calls cause
 * a rebind.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.dmx.NWDMXCreateViewModel;
import soldafen.nginx.annularlight.dmx.view.DMXBlockView;

public class DmxCreateBinding2 extends DmxCreateBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slots 2 to 13 hold views with ids but no binding expressions; slot 0 is the root and slot 1
    // backText.
    sViewsWithIds.put(R.id.cl_control, 2);
    sViewsWithIds.put(R.id.title, 3);
    sViewsWithIds.put(R.id.save, 4);
    sViewsWithIds.put(R.id.dmx_view_rl, 5);
    sViewsWithIds.put(R.id.scrollview, 6);
    sViewsWithIds.put(R.id.dmxBlockView, 7);
    sViewsWithIds.put(R.id.ll_dmx_create_1, 8);
    sViewsWithIds.put(R.id.ll_dmx_create_tv, 9);
    sViewsWithIds.put(R.id.ll_dmx_create_2, 10);
    sViewsWithIds.put(R.id.dmx_create_less, 11);
    sViewsWithIds.put(R.id.dmx_create_seekbar, 12);
    sViewsWithIds.put(R.id.dmx_create_add, 13);
  }

  @NonNull
  private final LinearLayout mboundView0;

  /**
   * Starts at -1 so the binding reports pending work until the constructor's invalidateAll sets it
   * to 2.
   */
  private long mDirtyFlags = -1L;

  public DmxCreateBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 14 slots: the root, backText and the 12 views listed in sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  private DmxCreateBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 0 means this layout observes no fields, which matches onFieldChange always
    // returning false.
    super(bindingComponent, root, 0, (TextView) bindings[1], (ConstraintLayout) bindings[2], (DMXBlockView) bindings[7], (ImageButton) bindings[13], (ImageButton) bindings[11], (AppCompatSeekBar) bindings[12], (RelativeLayout) bindings[5], (LinearLayout) bindings[8], (LinearLayout) bindings[10], (TextView) bindings[9], (TextView) bindings[4], (ScrollView) bindings[6], (TextView) bindings[3]);
    this.backText.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns instead of ORing, because bit 2 alone satisfies the only mask, 3, tested in
        // executeBindings.
        mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Only variable id 23 sets the view model; other ids return false.
      if (23 == variableId) {
          setViewModel((NWDMXCreateViewModel) variable);
      }
      else {
          variableSet = false;
      }
      return variableSet;
  }

  @Override
  public void setViewModel(@Nullable NWDMXCreateViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      this.mDirtyFlags |= 1L;
    }
    notifyPropertyChanged(23);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is registered as an observed field, so no change notification can mark this binding
    // dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0L;
    synchronized(this) {
      // Reads and clears the flags under the lock, so a setViewModel call racing this pass leaves
      // bit 1 set for the next pass.
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    NWDMXCreateViewModel viewModel = this.mViewModel;
    BindingCommand backClick = null;

    if ((dirtyFlags & 3L) != 0) {

        // With a null view model, backClick stays null and is still handed to the adapter.
        if (viewModel != null) {
          backClick = viewModel.backClick;
        }
    }
    if ((dirtyFlags & 3L) != 0) {
      BindingAdapters.onClickCommand(this.backText, backClick, false);
    }
  }
}
