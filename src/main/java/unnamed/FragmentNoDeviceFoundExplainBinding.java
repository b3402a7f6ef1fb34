/*
 * Concrete binding for the fragment_no_device_found_explain layout. Two ids fill the parent's text
 * and title bar fields, and slot 3 holds an image found by its binding tag. setViewModel sets
 * dirty bit 0x2, notifies BR.viewModel observers and requests a pass. Each pass reads the current
 * view model once and gives its onBack command to the image's click handler.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import soldafen.nginx.annularlight.BR;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.viewmodel.NoDeviceFoundExplainViewModel;

/**
 * Binding for R.layout.fragment_no_device_found_explain. The views are found by the ids named after the fields of NoDeviceFoundExplainBinding.
 */
public class FragmentNoDeviceFoundExplainBinding extends NoDeviceFoundExplainBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.explainText, 1);
    sViewsWithIds.put(R.id.titleBar, 2);
  }

  // Bit 0x1 is the full rebind set by invalidateAll, 0x2 a new view model.
  private long mDirtyFlags = -1L;

  @NonNull
  private final ImageView mboundView3;

  public FragmentNoDeviceFoundExplainBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: index 0, the two ids, and slot 3 for the image, which is absent from the id
    // table, so mapBindings fills it from the view's binding tag.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private FragmentNoDeviceFoundExplainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (TextView) bindings[1], (View) bindings[2]);
    this.mboundView3 = (ImageView) bindings[3];
    // Clears the binding tag once the view has been mapped, so no marker is left on the image.
    this.mboundView3.setTag(null);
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
    if (BR.viewModel == variableId) {
      setViewModel((NoDeviceFoundExplainViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable NoDeviceFoundExplainViewModel value) {
    this.mViewModel = value;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  // The title bar's back image takes the view model's onBack.
  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Read once into a local, so the whole pass uses the same view model.
    NoDeviceFoundExplainViewModel viewModel = this.mViewModel;
    // Mask 0x3 covers both bits. Example: setViewModel after a pass sets the flags to 0x2, and 0x2
    // & 0x3 = 0x2, so the click command is rebound; with flags at 0 nothing is touched.
    if ((dirtyFlags & 0x3L) != 0) {
      BindingAdapters.onClickCommand(this.mboundView3, viewModel != null ? viewModel.onBack : null, false);
    }
  }
}
