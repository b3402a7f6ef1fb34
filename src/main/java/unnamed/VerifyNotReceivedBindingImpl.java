/*
 * Concrete binding for the FragmentVerifyNotReceivedBinding layout, whose root is a
 * ConstraintLayout. It maps the tree's views into the superclass fields and wires the view model's
 * onBack command to the image view's click. setViewModel stores the model, raises dirty bit 0x1
 * and requests a rebind. executeBindings later takes and clears the flags under the object lock
 * and, when either bit is set, hands onBack to BindingAdapters.onClickCommand.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.viewmodel.VerifyNotReceivedViewModel;

public class VerifyNotReceivedBindingImpl extends FragmentVerifyNotReceivedBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  // bit 0 (0x1L): viewModel changed, bit 1 (0x2L): full rebind requested
  private long mDirtyFlags = 0xffffffffffffffffL;

  @NonNull
  private final ConstraintLayout mboundView0;

  static {
    sIncludes = null;
    // Maps view ids to slots in the eight-entry array that mapBindings fills. Slot 0 is the root,
    // 1 is the image view found by its binding tag, 2 is the toolbar and 3 to 7 are the text
    // views.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.textView17, 3);
    sViewsWithIds.put(R.id.textView18, 4);
    sViewsWithIds.put(R.id.textView19, 5);
    sViewsWithIds.put(R.id.textView20, 6);
    sViewsWithIds.put(R.id.textView21, 7);
  }

  public VerifyNotReceivedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private VerifyNotReceivedBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] objects) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) objects[1]
        , (android.widget.TextView) objects[3]
        , (android.widget.TextView) objects[4]
        , (android.widget.TextView) objects[5]
        , (android.widget.TextView) objects[6]
        , (android.widget.TextView) objects[7]
        , (androidx.constraintlayout.widget.ConstraintLayout) objects[2]
        );
    // Clears the tags mapBindings used to locate these views, then tags the root with this
    // binding.
    this.imageView.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) objects[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Schedules the first executeBindings, which runs even if setViewModel is never called.
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable id 23 is accepted, the same id setViewModel announces. Any other id returns
    // false so the caller knows nothing was set.
    if (23 == variableId) {
      setViewModel((VerifyNotReceivedViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable VerifyNotReceivedViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(23);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked (the local field count passed up is 0), so a field change
    // never forces a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    VerifyNotReceivedViewModel model = mViewModel;
    BindingCommand modelOnBack = null;

    if ((dirtyFlags & 0x3L) != 0) {



        // A null model leaves modelOnBack null, and that null is still passed to the click
        // adapter.
        if (model != null) {
          modelOnBack = model.onBack;
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      BindingAdapters.onClickCommand(this.imageView, modelOnBack, false);
    }
  }
}
