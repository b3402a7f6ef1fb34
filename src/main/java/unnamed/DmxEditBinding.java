/*
 * Wires a DMX edit screen to its view model. The static id table and the tagged views fill a
 * 20-slot array that feeds the superclass view fields. The private constructor clears the view
 * tags and calls invalidateAll, which schedules the first full bind. After that, setViewModel and
 * changes to the view model's deleteIcon field set bits in dirtyFlags under the object lock.
 * executeBindings reads and clears those bits and then updates only what they cover: the click
 * commands on the tagged views, or the delete-frame icon.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.dmx.NWDMXEditViewModel;
import soldafen.nginx.annularlight.dmx.view.DMXBlockView;
import soldafen.nginx.annularlight.viewmodel.GroupModeViewModel;

public class DmxEditBinding extends DmxEditFragmentBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps untagged view ids to slots 10 to 19 of the 20-slot bindings array. Slots 0 to 9 hold
     * the root and the tagged views, which are found by their binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // 0x1: delImageUrl changed, 0x2: view model changed, 0x4: full rebind
    private long dirtyFlags = -1;
    /**
     * Slot 0 of the bindings array, the layout's root.
     */
    @NonNull
    private final LinearLayout rootLayout;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.cl_control, 10);
        sViewsWithIds.put(R.id.cancel, 11);
        sViewsWithIds.put(R.id.title, 12);
        sViewsWithIds.put(R.id.negativeFilmBlockView, 13);
        sViewsWithIds.put(R.id.dmx_view_rl, 14);
        sViewsWithIds.put(R.id.scrollview, 15);
        sViewsWithIds.put(R.id.dmxBlockView, 16);
        sViewsWithIds.put(R.id.dmx_edit_reset, 17);
        sViewsWithIds.put(R.id.dmx_frame_add, 18);
        sViewsWithIds.put(R.id.dmx_edit_rcv, 19);
    }

    public DmxEditBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view2) {
        // Collects the layout's views into a 20-entry array, one slot per bound view, before the
        // private constructor casts them.
        this(bindingComponent, view2, ViewDataBinding.mapBindings(bindingComponent, view2, 20, sIncludes, sViewsWithIds));
    }

    /**
     * Only a whole-field change, property id 0, marks the icon dirty. Any other property id
     * returns false and schedules nothing.
     */
    private boolean onChangeViewModelDelImageUrl(ObservableField<Integer> observableField, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        int delImageRes;
        BindingCommand nextFrameCommand;
        BindingCommand addCommand;
        BindingCommand previousFrameCommand;
        BindingCommand effectsPageCommand;
        BindingCommand playCommand;
        BindingCommand pauseCommand;
        BindingCommand editCommand;
        long flags;
        ObservableField<Integer> delImageUrl;
        // The flags are read and cleared under the same lock the setters use. A change that
        // arrives after this point sets a new bit and gets its own later pass.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        NWDMXEditViewModel model = this.viewModel;
        // Keeps the three known bits. Bit 1 means the icon field changed, bit 2 the view model
        // changed, bit 4 a full rebind.
        long changedFlags = 7 & flags;
        // Set to null here because the else branch below does not assign it, and the click wiring
        // reads it.
        BindingCommand createPageCommand = null;
        if (changedFlags != 0) {
            if ((flags & 6) != 0 && model != null) {
                nextFrameCommand = model.nextFrameCommand;
                addCommand = model.addCommand;
                previousFrameCommand = model.previousFrameCommand;
                createPageCommand = model.createPageCommand;
                effectsPageCommand = model.effectsPageCommand;
                playCommand = model.playCommand;
                pauseCommand = model.pauseCommand;
                editCommand = model.editCommand;
            } else {
                editCommand = null;
                pauseCommand = null;
                playCommand = null;
                nextFrameCommand = null;
                effectsPageCommand = null;
                createPageCommand = null;
                previousFrameCommand = null;
                addCommand = null;
            }
            if (model != null) {
                delImageUrl = model.deleteIcon;
            } else {
                delImageUrl = null;
            }
            // Observes the current deleteIcon field in local slot 0 and drops the registration for
            // any earlier field. A null field removes observation.
            updateRegistration(0, delImageUrl);
            // safeUnbox turns a missing field or a null value into 0, and that 0 is passed to
            // setSrc.
            delImageRes = ViewDataBinding.safeUnbox(delImageUrl != null ? delImageUrl.get() : null);
        } else {
            delImageRes = 0;
            pauseCommand = null;
            playCommand = null;
            editCommand = null;
            nextFrameCommand = null;
            addCommand = null;
            previousFrameCommand = null;
            effectsPageCommand = null;
        }
        if ((flags & 6) != 0) {
            // The commands go to the tagged views (slots 1 to 9); back, add frame, reset and the
            // frame list keep the fragment's own listeners.
            BindingAdapters.onClickCommand(this.actionPanel, createPageCommand, false);
            BindingAdapters.onClickCommand(this.ivStart, playCommand, false);
            BindingAdapters.onClickCommand(this.ivPrevious, previousFrameCommand, false);
            BindingAdapters.onClickCommand(this.ivNext, nextFrameCommand, false);
            BindingAdapters.onClickCommand(this.ivStop, pauseCommand, false);
            BindingAdapters.onClickCommand(this.ivPanelAction, editCommand, false);
            BindingAdapters.onClickCommand(this.view1, addCommand, false);
            BindingAdapters.onClickCommand(this.view2, effectsPageCommand, false);
        }
        if (changedFlags != 0) {
            // Any of the three bits refreshes the icon. For example, flags equal to 4 on the first
            // pass runs both this and the click wiring.
            GroupModeViewModel.setSrc(this.ivDeleteFrame, delImageRes);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int i, Object obj, int i2) {
        if (i != 0) {
            return false;
        }
        return onChangeViewModelDelImageUrl((ObservableField) obj, i2);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, @Nullable Object obj) {
        if (23 != i) {
            return false;
        }
        setViewModel((NWDMXEditViewModel) obj);
        return true;
    }

    @Override
    public void setViewModel(@Nullable NWDMXEditViewModel nWDMXEditViewModel) {
        this.viewModel = nWDMXEditViewModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    private DmxEditBinding(DataBindingComponent bindingComponent, View view2, Object[] objArr) {
        // The 1 is the number of observable fields this binding can track, matching the single
        // local slot 0 used for deleteIcon.
        super(bindingComponent, view2, 1, (ImageView) objArr[11], (ConstraintLayout) objArr[10], (DMXBlockView) objArr[16], (ImageView) objArr[3], (ImageView) objArr[7], (ImageView) objArr[6], (ImageView) objArr[9], (RecyclerView) objArr[19], (ImageView) objArr[17], (ImageView) objArr[8], (ImageView) objArr[18], (ImageView) objArr[4], (ImageView) objArr[5], (RelativeLayout) objArr[14], (ImageView) objArr[2], (ImageView) objArr[1], (DMXBlockView) objArr[13], (ScrollView) objArr[15], (TextView) objArr[12]);
        // Clearing the binding tags keeps these views from being matched again as tagged views
        // when the hierarchy is scanned later.
        this.view1.setTag(null);
        this.view2.setTag(null);
        this.ivStop.setTag(null);
        this.actionPanel.setTag(null);
        this.ivPanelAction.setTag(null);
        this.ivStart.setTag(null);
        this.ivPrevious.setTag(null);
        this.ivNext.setTag(null);
        this.ivDeleteFrame.setTag(null);
        LinearLayout linearLayout = (LinearLayout) objArr[0];
        this.rootLayout = linearLayout;
        linearLayout.setTag(null);
        // setRootTag ties the root view to this binding. invalidateAll then schedules the first
        // complete bind.
        setRootTag(view2);
        invalidateAll();
    }
}
