/*
 * Concrete data binding for the scene screen. A static table maps 27 view ids to slots 1 through
 * 27, mapBindings walks the inflated root to fill an array with those views, and the private
 * constructor casts each slot to its type and passes them all to SceneFragmentBinding in order.
 * The layout has no binding expressions, so the dirty flag only records that a pass is pending.
 * Every read and write of the flag is synchronized on the instance.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import soldafen.nginx.annularlight.BR;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.ui.view.VoiceWaveView;
import soldafen.nginx.annularlight.viewmodel.SceneViewModel;

/**
 * Binding for R.layout.fragment_scene. The views are found by the ids named after the fields of SceneFragmentBinding.
 */
public class MainPageBinding extends SceneFragmentBinding {
  /**
   * There are no included layouts, so mapBindings creates no nested bindings.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Each value is a slot in the bindings array and must match the index the constructor casts.
    // For example, R.id.voiceWave maps to slot 9, and slot 9 is cast to VoiceWaveView.
    sViewsWithIds.put(R.id.startButton, 1);
    sViewsWithIds.put(R.id.stopButton, 2);
    sViewsWithIds.put(R.id.topPanel, 3);
    sViewsWithIds.put(R.id.middlePanel, 4);
    sViewsWithIds.put(R.id.bottomPanel, 5);
    sViewsWithIds.put(R.id.iconOne, 6);
    sViewsWithIds.put(R.id.iconTwo, 7);
    sViewsWithIds.put(R.id.iconThree, 8);
    sViewsWithIds.put(R.id.voiceWave, 9);
    sViewsWithIds.put(R.id.iconFour, 10);
    sViewsWithIds.put(R.id.iconFive, 11);
    sViewsWithIds.put(R.id.labelOne, 12);
    sViewsWithIds.put(R.id.iconSix, 13);
    sViewsWithIds.put(R.id.labelTwo, 14);
    sViewsWithIds.put(R.id.iconSeven, 15);
    sViewsWithIds.put(R.id.iconEight, 16);
    sViewsWithIds.put(R.id.iconNine, 17);
    sViewsWithIds.put(R.id.row1, 18);
    sViewsWithIds.put(R.id.row2, 19);
    sViewsWithIds.put(R.id.row3, 20);
    sViewsWithIds.put(R.id.footerPanel, 21);
    sViewsWithIds.put(R.id.listOne, 22);
    sViewsWithIds.put(R.id.listTwo, 23);
    sViewsWithIds.put(R.id.textOne, 24);
    sViewsWithIds.put(R.id.textTwo, 25);
    sViewsWithIds.put(R.id.textThree, 26);
    sViewsWithIds.put(R.id.textFour, 27);
  }

  // Bit 0x1 is the full rebind set by invalidateAll.
  private long mDirtyFlags = -1L;

  public MainPageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 28 is the array size: slot 0 plus slots 1 through 27 from sViewsWithIds. A size of 27 would
    // leave slot 27 (textFour) out of range.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
  }

  private MainPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 means no observable fields are tracked, which matches onFieldChange
    // always returning false.
    super(bindingComponent, root, 0, (AppCompatButton) bindings[1], (AppCompatButton) bindings[2], (ConstraintLayout) bindings[3], (ConstraintLayout) bindings[4], (ConstraintLayout) bindings[5], (AppCompatImageView) bindings[6], (AppCompatImageView) bindings[7], (AppCompatImageView) bindings[8], (VoiceWaveView) bindings[9], (AppCompatImageView) bindings[10], (AppCompatImageView) bindings[11], (TextView) bindings[12], (AppCompatImageView) bindings[13], (TextView) bindings[14], (AppCompatImageView) bindings[15], (AppCompatImageView) bindings[16], (AppCompatImageView) bindings[17], (LinearLayout) bindings[18], (LinearLayout) bindings[19], (LinearLayout) bindings[20], (ConstraintLayout) bindings[21], (RecyclerView) bindings[22], (RecyclerView) bindings[23], (AppCompatTextView) bindings[24], (AppCompatTextView) bindings[25], (AppCompatTextView) bindings[26], (AppCompatTextView) bindings[27]);
    // Tags the root with this binding so that later lookups on the same view find this instance.
    setRootTag(root);
    // Marks the binding dirty and schedules the first pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // The flag is overwritten rather than ORed because 0x1 is the only bit in use.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Returns true from construction until the first executeBindings, because the field starts
      // at -1, with all bits set.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Only BR.viewModel is accepted; any other id returns false, telling the caller the variable
    // does not belong to this layout.
    if (BR.viewModel == variableId) {
      setViewModel((SceneViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable SceneViewModel value) {
    // Stores the model without marking anything dirty or requesting a rebind.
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
      // Clearing the flag to 0 makes hasPendingBindings return false until the next invalidateAll.
      mDirtyFlags = 0;
    }
  }
}
