/*
 * Connects the views of the flash-more layout, two images, three layouts and four text views, to
 * typed fields and keeps a FlashMoreViewModel reference. The public constructor has mapBindings
 * fill an array by the slot numbers in sViewsWithIds. The private constructor casts each slot into
 * the matching superclass field, tags the root and calls invalidateAll. Binding state is the
 * single dirty flag, which invalidateAll sets, executeBindings clears and hasPendingBindings
 * reads, always inside synchronized (this).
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
import soldafen.nginx.annularlight.BR;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.viewmodel.FlashMoreViewModel;

/**
 * Binding for R.layout.activity_flash_more. The views are found by the ids named after the fields of FlashMoreBinding.
 */
public class ActivityFlashMoreBinding extends FlashMoreBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Nine views fill slots 1 to 9, so mapBindings gets length 10; the length must stay above
    // every slot index listed here.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.imageViewFirst, 1);
    sViewsWithIds.put(R.id.imageViewSecond, 2);
    sViewsWithIds.put(R.id.layoutFirst, 3);
    sViewsWithIds.put(R.id.layoutSecond, 4);
    sViewsWithIds.put(R.id.layoutThird, 5);
    sViewsWithIds.put(R.id.textViewFirst, 6);
    sViewsWithIds.put(R.id.textViewSecond, 7);
    sViewsWithIds.put(R.id.textViewThird, 8);
    sViewsWithIds.put(R.id.textViewFourth, 9);
  }

  // Bit 0x1 is the full rebind set by invalidateAll.
  private long mDirtyFlags = -1L;

  public ActivityFlashMoreBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private ActivityFlashMoreBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow slot order, 1 to 9. The leading 0 is the count of observable fields, none
    // here, so onFieldChange returns false.
    super(bindingComponent, root, 0, (ImageView) bindings[1], (ImageView) bindings[2], (RelativeLayout) bindings[3], (RelativeLayout) bindings[4], (RelativeLayout) bindings[5], (TextView) bindings[6], (TextView) bindings[7], (TextView) bindings[8], (TextView) bindings[9]);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    // Schedules a binding pass through the base class instead of binding at once.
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
    if (BR.viewModel == variableId) {
      // A null passes the cast; any other type throws ClassCastException. True tells the caller
      // the id was handled.
      setViewModel((FlashMoreViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable FlashMoreViewModel value) {
    // Only the reference changes; no dirty bit is set and no rebind is requested.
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
      // Clearing under the same lock as invalidateAll means an invalidation racing this pass
      // either lands first and is absorbed, or lands after and stays pending.
      mDirtyFlags = 0;
    }
  }
}
