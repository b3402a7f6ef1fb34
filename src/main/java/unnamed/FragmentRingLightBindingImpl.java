/*
 * Builds the ring-light binding. mapBindings walks the root once and fills a 31-slot array using
 * the thirty id-to-index pairs in sViewsWithIds. The private constructor casts slots 1 to 30 to
 * their view types in the exact order the parent constructor expects. The root is then tagged, and
 * invalidateAll sets the dirty word to 0x1 before requesting a rebind. Only BR.viewModel is
 * accepted as a variable and setViewModel stores it. No expression or observable is bound, so
 * executeBindings only clears the flags under the instance lock.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import soldafen.nginx.annularlight.BR;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.ui.view.MaskLayer;
import soldafen.nginx.annularlight.viewmodel.RingLightViewModel;

/**
 * Binding for R.layout.fragment_ring_light. The views are found by the ids named after the fields of FragmentRingLightBinding.
 */
public class FragmentRingLightBindingImpl extends FragmentRingLightBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Each index here is also the slot read in the private constructor. Adding an id therefore
    // needs a new index, a larger count in the public constructor and a matching argument in the
    // super call.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.imageButtonC, 1);
    sViewsWithIds.put(R.id.imageButtonD, 2);
    sViewsWithIds.put(R.id.imageButtonE, 3);
    sViewsWithIds.put(R.id.imageButtonI, 4);
    sViewsWithIds.put(R.id.imageButtonK, 5);
    sViewsWithIds.put(R.id.constraintLayoutL, 6);
    sViewsWithIds.put(R.id.constraintLayoutM, 7);
    sViewsWithIds.put(R.id.linearLayoutN, 8);
    sViewsWithIds.put(R.id.imageViewO, 9);
    sViewsWithIds.put(R.id.imageViewP, 10);
    sViewsWithIds.put(R.id.imageViewQ, 11);
    sViewsWithIds.put(R.id.linearLayoutR2, 12);
    sViewsWithIds.put(R.id.linearLayoutS, 13);
    sViewsWithIds.put(R.id.maskLayer, 14);
    sViewsWithIds.put(R.id.radioButtonU, 15);
    sViewsWithIds.put(R.id.radioButtonV, 16);
    sViewsWithIds.put(R.id.radioButtonW, 17);
    sViewsWithIds.put(R.id.radioGroup, 18);
    sViewsWithIds.put(R.id.relativeLayoutY, 19);
    sViewsWithIds.put(R.id.seekBarZ, 20);
    sViewsWithIds.put(R.id.seekBarA, 21);
    sViewsWithIds.put(R.id.textViewB, 22);
    sViewsWithIds.put(R.id.textViewC, 23);
    sViewsWithIds.put(R.id.textViewD, 24);
    sViewsWithIds.put(R.id.textViewE, 25);
    sViewsWithIds.put(R.id.textViewF, 26);
    sViewsWithIds.put(R.id.textViewG, 27);
    sViewsWithIds.put(R.id.textViewH, 28);
    sViewsWithIds.put(R.id.textViewI, 29);
    sViewsWithIds.put(R.id.textViewJ, 30);
  }

  // Bit 0x1 is the full rebind set by invalidateAll.
  private long mDirtyFlags = -1L;

  public FragmentRingLightBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 31 is one more than the highest index, 30, giving slots 0 through 30.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
  }

  private FragmentRingLightBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast must match the real view class. For example, if the view with id maskLayer is not
    // a MaskLayer, the cast of slot 14 throws ClassCastException and construction fails.
    super(bindingComponent, root, 0, (ImageButton) bindings[1], (ImageButton) bindings[2], (ImageButton) bindings[3], (ImageButton) bindings[4], (ImageButton) bindings[5], (ConstraintLayout) bindings[6], (ConstraintLayout) bindings[7], (LinearLayout) bindings[8], (ImageView) bindings[9], (ImageView) bindings[10], (ImageView) bindings[11], (LinearLayout) bindings[12], (LinearLayout) bindings[13], (MaskLayer) bindings[14], (RadioButton) bindings[15], (RadioButton) bindings[16], (RadioButton) bindings[17], (RadioGroup) bindings[18], (RelativeLayout) bindings[19], (SeekBar) bindings[20], (SeekBar) bindings[21], (TextView) bindings[22], (TextView) bindings[23], (TextView) bindings[24], (TextView) bindings[25], (TextView) bindings[26], (TextView) bindings[27], (TextView) bindings[28], (TextView) bindings[29], (TextView) bindings[30]);
    setRootTag(root);
    // Runs last, so requestRebind is issued only after every field is assigned and the root is
    // tagged.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigning 0x1 rather than OR-ing in a bit keeps a single flag for the whole binding. The
      // lock pairs with the ones in hasPendingBindings and executeBindings.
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
      // A null variable is passed through to setViewModel; a non-null value of another class fails
      // the cast.
      setViewModel((RingLightViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable RingLightViewModel value) {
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
