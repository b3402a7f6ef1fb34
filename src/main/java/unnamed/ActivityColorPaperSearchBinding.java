/*
 * Binds the color paper search layout and wires one click from its view model: the clear button
 * gets the view model's back command. setViewModel stores the model, sets flag 0x2 and requests a
 * pass. executeBindings then hands the command, or null when there is no model, to
 * BindingAdapters.onClickCommand whenever the full-rebind or view-model flag is set.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import soldafen.nginx.annularlight.BR;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.viewmodel.ColorPaperSearchViewModel;

/**
 * Binding for R.layout.activity_color_paper_search. The views are found by the ids named after the fields of ColorPaperSearchBinding.
 */
public class ActivityColorPaperSearchBinding extends ColorPaperSearchBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.constraintLayout, 1);
    sViewsWithIds.put(R.id.searchEditText, 2);
    sViewsWithIds.put(R.id.clearButton, 3);
    sViewsWithIds.put(R.id.closeImage, 4);
    sViewsWithIds.put(R.id.firstRadio, 5);
    sViewsWithIds.put(R.id.secondRadio, 6);
    sViewsWithIds.put(R.id.radioGroup, 7);
    sViewsWithIds.put(R.id.recyclerView, 8);
    sViewsWithIds.put(R.id.titleText, 9);
  }

  // Bit 0x1 is the full rebind set by invalidateAll, 0x2 a new view model.
  private long mDirtyFlags = -1L;

  public ActivityColorPaperSearchBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private ActivityColorPaperSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 means no observable fields are watched, so the view model reaches the views only
    // through setViewModel.
    super(bindingComponent, root, 0, (ConstraintLayout) bindings[1], (EditText) bindings[2], (ImageView) bindings[3], (ImageView) bindings[4], (RadioButton) bindings[5], (RadioButton) bindings[6], (RadioGroup) bindings[7], (RecyclerView) bindings[8], (TextView) bindings[9]);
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
      setViewModel((ColorPaperSearchViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable ColorPaperSearchViewModel value) {
    this.viewModel = value;
    // The flag is set under the lock before the pass is requested, so the pass that follows sees
    // it.
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    // Tells observers of this binding that its viewModel property changed, before the rebind is
    // scheduled.
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  // The title bar's first image, which the screen itself leaves alone, is its back button.
  @Override
  protected void executeBindings() {
    long dirtyFlags;
    // Copying and clearing the flags in one locked step matters for a setViewModel that arrives
    // mid-pass. Its 0x2 is kept for the next pass instead of being lost.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ColorPaperSearchViewModel viewModel = this.viewModel;
    // 0x3 covers both bits. After construction the flags are 0x1, so the button is bound with a
    // null command. A later setViewModel leaves 0x2, so the click is bound again with the model's
    // command.
    if ((dirtyFlags & 0x3L) != 0) {
      BindingAdapters.onClickCommand(this.clearButton, viewModel != null ? viewModel.getClickBack() : null, false);
    }
  }
}
