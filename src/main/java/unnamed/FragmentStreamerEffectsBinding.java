package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import androidx.recyclerview.widget.RecyclerView;
import soldafen.nginx.annularlight.BR;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.ui.CustomTabLayout;
import soldafen.nginx.annularlight.viewmodel.StreamerEffectsViewModel;

/**
 * Binding for R.layout.fragment_streamer_effects. The views are found by the ids named after the fields of StreamerEffectsBinding.
 */
public class FragmentStreamerEffectsBinding extends StreamerEffectsBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.backButton, 1);
    sViewsWithIds.put(R.id.playButton, 2);
    sViewsWithIds.put(R.id.stopButton, 3);
    sViewsWithIds.put(R.id.recordButton, 4);
    sViewsWithIds.put(R.id.pauseButton, 5);
    sViewsWithIds.put(R.id.rootLayout, 6);
    sViewsWithIds.put(R.id.settingsButton, 7);
    sViewsWithIds.put(R.id.previewContainer, 8);
    sViewsWithIds.put(R.id.titleText, 9);
    sViewsWithIds.put(R.id.subtitleText, 10);
    sViewsWithIds.put(R.id.effectsTabs, 11);
    sViewsWithIds.put(R.id.closeButton, 12);
    sViewsWithIds.put(R.id.shareButton, 13);
    sViewsWithIds.put(R.id.controlPanel, 14);
    sViewsWithIds.put(R.id.durationText, 15);
    sViewsWithIds.put(R.id.brightnessSeekBar, 16);
    sViewsWithIds.put(R.id.contrastSeekBar, 17);
    sViewsWithIds.put(R.id.saturationSeekBar, 18);
    sViewsWithIds.put(R.id.brightnessLabel, 19);
    sViewsWithIds.put(R.id.contrastLabel, 20);
    sViewsWithIds.put(R.id.saturationLabel, 21);
    sViewsWithIds.put(R.id.filterTabs, 22);
    sViewsWithIds.put(R.id.thumbnailOne, 23);
    sViewsWithIds.put(R.id.thumbnailTwo, 24);
    sViewsWithIds.put(R.id.thumbnailThree, 25);
    sViewsWithIds.put(R.id.effectsList, 26);
    sViewsWithIds.put(R.id.previewImage, 27);
    sViewsWithIds.put(R.id.labelOne, 28);
    sViewsWithIds.put(R.id.labelTwo, 29);
    sViewsWithIds.put(R.id.labelThree, 30);
    sViewsWithIds.put(R.id.labelFour, 31);
  }

  // Bit 0x1 is the full rebind set by invalidateAll.
  private long mDirtyFlags = -1L;

  public FragmentStreamerEffectsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
  }

  private FragmentStreamerEffectsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ImageButton) bindings[1], (ImageButton) bindings[2], (ImageButton) bindings[3], (ImageButton) bindings[4], (ImageButton) bindings[5], (ConstraintLayout) bindings[6], (ImageButton) bindings[7], (RelativeLayout) bindings[8], (TextView) bindings[9], (TextView) bindings[10], (CustomTabLayout) bindings[11], (ImageButton) bindings[12], (ImageButton) bindings[13], (LinearLayout) bindings[14], (TextView) bindings[15], (SeekBar) bindings[16], (SeekBar) bindings[17], (SeekBar) bindings[18], (TextView) bindings[19], (TextView) bindings[20], (TextView) bindings[21], (CustomTabLayout) bindings[22], (ImageView) bindings[23], (ImageView) bindings[24], (ImageView) bindings[25], (RecyclerView) bindings[26], (ImageView) bindings[27], (TextView) bindings[28], (TextView) bindings[29], (TextView) bindings[30], (TextView) bindings[31]);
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
      setViewModel((StreamerEffectsViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable StreamerEffectsViewModel value) {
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
