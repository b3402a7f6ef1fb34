/*
 * Binds the color picker favorites layout: the picker icon, root layout and favorites list come
 * from indices 1 to 3 of a four-slot array built by mapBindings. Only the viewModel variable is
 * accepted, and setViewModel stores it without marking anything dirty, since no view is bound to
 * it. A pass, once requested by invalidateAll, just clears the dirty flags.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import soldafen.nginx.annularlight.BR;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.viewmodel.ColorPickerFavoritesViewModel;

/**
 * Binding for R.layout.fragment_color_picker_favorites. The views are found by the ids named after the fields of FragmentColorPickerFavoritesBinding.
 */
public class FragmentColorPickerFavoritesBindingImpl extends FragmentColorPickerFavoritesBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // The values are array indices, read back in the same order by the private constructor's
    // casts.
    sViewsWithIds.put(R.id.pickerIcon, 1);
    sViewsWithIds.put(R.id.rootLayout, 2);
    sViewsWithIds.put(R.id.favoritesList, 3);
  }

  // Bit 0x1 is the full rebind set by invalidateAll.
  private long mDirtyFlags = -1L;

  public FragmentColorPickerFavoritesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private FragmentColorPickerFavoritesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ImageView) bindings[1], (RelativeLayout) bindings[2], (RecyclerView) bindings[3]);
    setRootTag(root);
    // The constructor ends with a pass pending, so hasPendingBindings stays true until
    // executeBindings clears the flags.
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
      // A non-null value of another type fails this cast; null is accepted and clears the stored
      // view model.
      setViewModel((ColorPickerFavoritesViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable ColorPickerFavoritesViewModel value) {
    // Only the reference is stored; no flag or rebind follows.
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
