/*
 * Binds a control screen under a RelativeLayout that embeds tape and table bindings inside the
 * view at slot 2. mapBindings fills a 42-slot view array, which the private constructor casts and
 * passes to the parent. The class tracks dirty bits, wires three click commands from
 * R360ControlViewModel in executeBindings, and forwards pending checks, invalidation and execution
 * to both included bindings.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.ui.view.CircleProgressAndImageView;
import soldafen.nginx.annularlight.ui.view.ImageWithGlowEffectView;
import soldafen.nginx.annularlight.ui.view.ImageWithTapeGlowView;
import soldafen.nginx.annularlight.viewmodel.R360ControlViewModel;

public class R360ControlFragmentBinding extends R360ControlBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  
  /**
   * Dirty bits: 1 means the table layout changed, 2 the tape layout, 4 a replaced view model and 8
   * a full invalidation. The field starts at -1, so every bit reads as set before the first pass.
   */
  private long dirtyFlags = -1L;
  
  @NonNull
  private final RelativeLayout rootLayout;
  
  static {
    // Slot 2 includes the tape and table layouts, which mapBindings stores at slots 5 and 6; the
    // constructor reads them back from those slots.
    sIncludes = new ViewDataBinding.IncludedLayouts(42);
    sIncludes.setIncludes(2, new String[] { "fragment_r360_control_tape", "fragment_r360_control_table" }, new int[] { 5, 6 }, new int[] { R.layout.fragment_r360_control_tape, R.layout.fragment_r360_control_table });
    // Maps view ids to slots 7 to 41; slots 0 to 6 come from the root view, the includes above and
    // tagged views.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rl_title_view, 7);
    sViewsWithIds.put(R.id.rl_animation_view, 8);
    sViewsWithIds.put(R.id.ll_add_fill_light, 9);
    sViewsWithIds.put(R.id.rl_light_add_and_control, 10);
    sViewsWithIds.put(R.id.iv_light_img, 11);
    sViewsWithIds.put(R.id.iv_light_delete, 12);
    sViewsWithIds.put(R.id.iv_light_power, 13);
    sViewsWithIds.put(R.id.iv_light_switch, 14);
    sViewsWithIds.put(R.id.iv_light_control, 15);
    sViewsWithIds.put(R.id.iv_r360, 16);
    sViewsWithIds.put(R.id.iv_table_play, 17);
    sViewsWithIds.put(R.id.ll_bottom, 18);
    sViewsWithIds.put(R.id.cl_tape_lights, 19);
    sViewsWithIds.put(R.id.imageView, 20);
    sViewsWithIds.put(R.id.tv_tape, 21);
    sViewsWithIds.put(R.id.civ_brightness, 22);
    sViewsWithIds.put(R.id.civ_hsi_scene, 23);
    sViewsWithIds.put(R.id.tv_brightness, 24);
    sViewsWithIds.put(R.id.tv_hsi_scene, 25);
    sViewsWithIds.put(R.id.cl_turn_table, 26);
    sViewsWithIds.put(R.id.imageView2, 27);
    sViewsWithIds.put(R.id.textView2, 28);
    sViewsWithIds.put(R.id.civ_speed, 29);
    sViewsWithIds.put(R.id.tv_speed, 30);
    sViewsWithIds.put(R.id.iv_direction, 31);
    sViewsWithIds.put(R.id.tv_run_time, 32);
    sViewsWithIds.put(R.id.textView4, 33);
    sViewsWithIds.put(R.id.iv_tape_animation_end, 34);
    sViewsWithIds.put(R.id.iv_table_animation_end, 35);
    sViewsWithIds.put(R.id.rl_title, 36);
    sViewsWithIds.put(R.id.tv_name, 37);
    sViewsWithIds.put(R.id.iv_setting, 38);
    sViewsWithIds.put(R.id.view_masking, 39);
    sViewsWithIds.put(R.id.rl_return_on, 40);
    sViewsWithIds.put(R.id.iv_return_on, 41);
  }
  
  public R360ControlFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 42, sIncludes, sViewsWithIds));
  }

  /**
   * Only fieldId 0 sets bit 1 and returns true, which makes the caller schedule a rebind; any
   * other id is ignored.
   */
  private boolean onChangeLayoutTable(R360ControlTableBinding tableLayout, int fieldId) {
    if (fieldId == 0) synchronized(this) {
      dirtyFlags |= 1L;
      return true;
    }

    return false;
  }

  /**
   * Follows the same rule as the table handler, but sets bit 2.
   */
  private boolean onChangeLayoutTape(R360ControlTapeBinding tapeLayout, int fieldId) {
    if (fieldId == 0) synchronized (this) {
      dirtyFlags |= 2L;
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long flags;
    // Reads and clears the flags under the lock, so bits set by another thread after this point
    // stay for the next pass.
    synchronized (this) {
      flags = dirtyFlags;
      dirtyFlags = 0L;
    }
    BindingCommand tapeLightsPower = null, getBack = null;
    R360ControlViewModel viewModel = this.viewModel;
    // 0x4 marks a new view model, 0x8 a full invalidation
    if (((flags & 0xcL) != 0L) && (viewModel != null)) {
      tapeLightsPower = viewModel.tapeLightsPower;
      getBack = viewModel.getBack;
    }

    // Only bits 4 and 8 touch this binding's own views. For example, flags 2 give 2 & 0xc = 0, so
    // only the included bindings below run, while flags 4 give 4 and rebind all three click
    // commands, passing null commands if the view model is null.
    if ((flags & 0xcL) != 0L) {
      BindingAdapters.onClickCommand(ivBack, getBack, false);
      BindingAdapters.onClickCommand(ivTapeLightsPower, tapeLightsPower, false);
      BindingAdapters.onClickCommand(ivTapeLightsPowerAlt, tapeLightsPower, false);
    }

    // The included bindings run on every pass, whatever bits were set, so their pending changes
    // are executed alongside this one's.
    ViewDataBinding.executeBindingsOn(tapeLayout);
    ViewDataBinding.executeBindingsOn(tableLayout);
  }

  @Override
  public boolean hasPendingBindings() {
    // Pending when this binding's own bits are non-zero or either included binding reports pending
    // work.
    synchronized (this) {
      if (dirtyFlags != 0L)
      {
        return true;
      }
    }

    if (tapeLayout.hasPendingBindings())
    {
      return true;
    }

    if (tableLayout.hasPendingBindings())
    {
      return true;
    }

    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigning 8 instead of ORing drops bits 1, 2 and 4, and bit 8 alone still passes the 0xc
      // check.
      dirtyFlags = 8L;
    }

    tapeLayout.invalidateAll();
    tableLayout.invalidateAll();
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    // Local field 0 is routed to the table handler and 1 to the tape handler, and any other id
    // reports no change.
    switch (localFieldId) {
      default:
        return false;
      case 1:
        return onChangeLayoutTape((R360ControlTapeBinding)object, fieldId);
      case 0:
        return onChangeLayoutTable((R360ControlTableBinding)object, fieldId);
    }
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    tapeLayout.setLifecycleOwner(lifecycleOwner);
    tableLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object object)
  {
    // Variable id 23 is the only one accepted, and a non-null value of another type makes the cast
    // throw ClassCastException.
    if (23 == variableId)
    {
      setViewModel((R360ControlViewModel)object);
      return true;
    }

    return false;
  }

  @Override
  public void setViewModel(@Nullable R360ControlViewModel viewModel) {
    this.viewModel = viewModel;
    // The model is stored before bit 4 is set, so the next executeBindings reads the new model's
    // commands.
    synchronized (this) {
      dirtyFlags |= 4L;
    }

    // Notifies listeners of id 23, the same id setVariable accepts, and then schedules the rebind.
    notifyPropertyChanged(23);
    super.requestRebind();
  }

  private R360ControlFragmentBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
    // The 2 is the parent's local field count, and each cast must match the view type found at
    // that slot in the inflated layout.
    super(bindingComponent, view, 2, 
            (CircleProgressAndImageView)bindings[22], 
            (CircleProgressAndImageView)bindings[23], 
            (CircleProgressAndImageView)bindings[29], 
            (ConstraintLayout)bindings[19], 
            (ConstraintLayout)bindings[26], 
            (FrameLayout)bindings[2], 
            (ImageView)bindings[20], 
            (ImageView)bindings[27], 
            (ImageView)bindings[3], 
            (ImageView)bindings[31], 
            (ImageView)bindings[15], 
            (ImageView)bindings[12], 
            (ImageView)bindings[11], 
            (ImageView)bindings[13], 
            (ImageView)bindings[14], 
            (ImageWithTapeGlowView)bindings[16], 
            (ImageView)bindings[41], 
            (ImageButton)bindings[38], 
            (ImageWithGlowEffectView)bindings[35], 
            (ImageView)bindings[17], 
            (ImageWithTapeGlowView)bindings[34], 
            (ImageView)bindings[1], 
            (ImageView)bindings[4], 
            (R360ControlTableBinding)bindings[6], 
            (R360ControlTapeBinding)bindings[5], 
            (LinearLayout)bindings[9], 
            (LinearLayout)bindings[18], 
            (RelativeLayout)bindings[8], 
            (RelativeLayout)bindings[10], 
            (RelativeLayout)bindings[40], 
            (RelativeLayout)bindings[36], 
            (View)bindings[7], 
            (TextView)bindings[28], 
            (TextView)bindings[33], 
            (TextView)bindings[24], 
            (TextView)bindings[25], 
            (TextView)bindings[37], 
            (TextView)bindings[32], 
            (TextView)bindings[30], 
            (TextView)bindings[21], 
            (View)bindings[39]);
    flControlContainer.setTag(null);
    ivBack.setTag(null);
    ivTapeLightsPower.setTag(null);
    ivTapeLightsPowerAlt.setTag(null);
    setContainedBinding(tableLayout);
    setContainedBinding(tapeLayout);
    this.rootLayout = (RelativeLayout)bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(view);
    // Sets bit 8 and requests the first bind, which wires the click commands from whatever view
    // model is set by then.
    invalidateAll();
  }
}
