/*
 * Binds the DMX effects layout to a DMXEffectsViewModel, whose back and help commands go to ivLeft
 * and ivRight. The constructor maps a 10-slot view array, passes slots 1 to 9 to the base binding
 * and schedules a first pass. setViewModel sets bit 0x2 and asks for a rebind, and executeBindings
 * consumes the flags. No observable is registered, so only a full pass or a new view model changes
 * the views.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import soldafen.nginx.annularlight.dmx.DMXEffectsViewModel;
import soldafen.nginx.annularlight.ui.CustomScrollViewPager;

/**
 * Binding for R.layout.fragment_dmx_effects. The views are found by the ids named after the fields of FragmentDmxEffectsBinding.
 */
public class FragmentDmxEffectsBindingImpl extends FragmentDmxEffectsBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The slot numbers must follow the order of the casts in the private constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.imageView, 1);
    sViewsWithIds.put(R.id.guideLineLeft, 2);
    sViewsWithIds.put(R.id.llLine, 3);
    sViewsWithIds.put(R.id.rlContainer, 4);
    sViewsWithIds.put(R.id.tvEffectName, 5);
    sViewsWithIds.put(R.id.tvEffectTips, 6);
    sViewsWithIds.put(R.id.tvEffectDesc, 7);
    sViewsWithIds.put(R.id.tvEffectAction, 8);
    sViewsWithIds.put(R.id.viewPager, 9);
  }

  // Bit 0x1 is the full rebind set by invalidateAll, 0x2 a new view model.
  private long mDirtyFlags = -1L;

  public FragmentDmxEffectsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Ten slots: slots 1 to 9 are the id'd views, and slot 0 is not read by this class.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private FragmentDmxEffectsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 means this binding registers no observable, which is why
    // onFieldChange returns false.
    super(bindingComponent, root, 0, (ImageView) bindings[1], (ImageView) bindings[2], (LinearLayout) bindings[3], (RelativeLayout) bindings[4], (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[7], (TextView) bindings[8], (CustomScrollViewPager) bindings[9]);
    setRootTag(root);
    // Queues the first pass, so the click commands are applied, as null if no view model has been
    // set by then.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 0x1 alone satisfies the 0x3 check in executeBindings.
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
      // A value of another type fails the cast with ClassCastException.
      setViewModel((DMXEffectsViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable DMXEffectsViewModel value) {
    this.viewModel = value;
    synchronized (this) {
      // OR keeps a full-rebind bit that is still pending.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  // Bit 0x2 is a new view model: back and help take its commands.
  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // The flags are copied and cleared under the lock; bits set during the pass wait for the
      // next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    DMXEffectsViewModel viewModel = this.viewModel;
    BindingCommand backClick = null;
    BindingCommand helpClick = null;
    // A null view model leaves both commands null, and they are still passed to onClickCommand.
    if ((dirtyFlags & 0x3L) != 0) {
      if (viewModel != null) {
        backClick = viewModel.backClick;
        helpClick = viewModel.helpClick;
      }
      BindingAdapters.onClickCommand(this.ivLeft, backClick, false);
      BindingAdapters.onClickCommand(this.ivRight, helpClick, false);
    }
  }
}
