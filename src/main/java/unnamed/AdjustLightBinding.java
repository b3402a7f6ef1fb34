/*
 * Binds an adjust-light layout to an AdjustLightViewModel. The public constructor maps the
 * inflated view tree into an array by index, and the private constructor hands those views to the
 * base class, clears their tags and schedules a first bind. setViewModel stores the model, sets
 * dirty bit 1 and requests a rebind. executeBindings then takes a snapshot of the dirty flags,
 * clears them under a lock and, when bit 1 or 2 is set, attaches the model's commands to the
 * buttons as click handlers; one button goes through a reused click listener instead.
 * hasPendingBindings and invalidateAll work on the same dirty-flag field under the same lock.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.ui.BRRRoundSeekBar;
import soldafen.nginx.annularlight.ui.CCTRoundSeekBar;
import soldafen.nginx.annularlight.viewmodel.AdjustLightViewModel;

public class AdjustLightBinding extends AdjustLightBindingBase {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // The values are slots in the array filled by mapBindings. Ids 12 to 16 are views reached
        // only by id, while slots 0 to 11 hold the root and the views that mapBindings locates
        // through their binding tags.
        sViewsWithIds.put(R.id.name, 12);
        sViewsWithIds.put(R.id.ll_main, 13);
        sViewsWithIds.put(R.id.brr, 14);
        sViewsWithIds.put(R.id.cct, 15);
        sViewsWithIds.put(R.id.connect, 16);
    }

    @NonNull
    private final LinearLayout mRootLayout;
    private AdjustLightClickListener mClickListener;
    private long mDirtyFlags;

    public AdjustLightBinding(@Nullable androidx.databinding.DataBindingComponent dataBindingComponent, @NonNull View view) {
        // 17 is the length of the mapped array, covering slots 0 to 16.
        this(dataBindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(dataBindingComponent, view, 17, sIncludes, sViewsWithIds));
    }

    private AdjustLightBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Slots are matched to base-class fields by argument position, not by slot number: slot 11
        // comes first, then slots 1 to 10, and the id-only views follow in their own order.
        super(dataBindingComponent, view, 0, (TextView) objArr[11], (TextView) objArr[1], (TextView) objArr[2], (TextView) objArr[3], (TextView) objArr[4], (TextView) objArr[5], (TextView) objArr[6], (TextView) objArr[7], (TextView) objArr[8], (TextView) objArr[9], (BRRRoundSeekBar) objArr[14], (CCTRoundSeekBar) objArr[15], (TextView) objArr[10], (TextView) objArr[16], (LinearLayout) objArr[13], (TextView) objArr[12]);
        // -1 marks every bit dirty until invalidateAll below replaces it with 2.
        this.mDirtyFlags = -1L;
        // mapBindings used these tags only to find the views, so they are cleared once the views
        // are held in fields.
        this.oneButton.setTag(null);
        this.twoButton.setTag(null);
        this.threeButton.setTag(null);
        this.fourButton.setTag(null);
        this.fiveButton.setTag(null);
        this.sixButton.setTag(null);
        this.sevenButton.setTag(null);
        this.eightButton.setTag(null);
        this.allButton.setTag(null);
        this.collectButton.setTag(null);
        this.autoButton.setTag(null);
        this.mRootLayout = (LinearLayout) objArr[0];
        this.mRootLayout.setTag(null);
        setRootTag(view);
        // Sets the flags to 2 and schedules the first executeBindings, so the buttons are wired
        // even before a model is set.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long j;
        AdjustLightClickListener adjustLightClickListener;
        BindingCommand bindingCommand;
        BindingCommand bindingCommand2;
        BindingCommand bindingCommand3;
        BindingCommand bindingCommand4;
        BindingCommand bindingCommand5;
        BindingCommand bindingCommand6;
        BindingCommand bindingCommand7;
        BindingCommand bindingCommand8;
        BindingCommand bindingCommand9;
        BindingCommand bindingCommand10;
        // The snapshot and reset happen under the same lock that setViewModel uses, so a bit set
        // during this pass lands in the fresh field and triggers its own rebind instead of being
        // lost.
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        AdjustLightViewModel adjustLightViewModel2 = this.mViewModel;
        // Mask 3 tests bit 1 (model set) and bit 2 (invalidateAll). A null model sends every
        // handler down as null, so the buttons lose their commands and twoButton loses its
        // listener.
        if ((j & 3) == 0 || adjustLightViewModel2 == null) {
            bindingCommand10 = null;
            adjustLightClickListener = null;
            bindingCommand9 = null;
            bindingCommand8 = null;
            bindingCommand7 = null;
            bindingCommand6 = null;
            bindingCommand5 = null;
            bindingCommand3 = null;
            bindingCommand4 = null;
            bindingCommand2 = null;
            bindingCommand = null;
        } else {
            // The temporary names are reassigned below, and that pairing decides which button gets
            // which command: for example Bn_Auto ends on oneButton, Bn_Tow on threeButton, Bn_Eit
            // on allButton and Bn_Collect on autoButton.
            BindingCommand bindingCommand11 = adjustLightViewModel2.Bn_Tow;
            BindingCommand bindingCommand12 = adjustLightViewModel2.Bn_Auto;
            bindingCommand2 = adjustLightViewModel2.Bn_Eit;
            BindingCommand bindingCommand13 = adjustLightViewModel2.Bn_All;
            BindingCommand bindingCommand14 = adjustLightViewModel2.Bn_Fou;
            BindingCommand bindingCommand15 = adjustLightViewModel2.Bn_Fiv;
            BindingCommand bindingCommand16 = adjustLightViewModel2.Bn_Six;
            BindingCommand bindingCommand17 = adjustLightViewModel2.Bn_Collect;
            BindingCommand bindingCommand18 = adjustLightViewModel2.Bn_Thr;
            bindingCommand3 = adjustLightViewModel2.Bn_sen;
            // The listener is created once and kept in mClickListener; later passes only swap its
            // model through setValue.
            AdjustLightClickListener adjustLightClickListener2 = this.mClickListener;
            if (adjustLightClickListener2 == null) {
                adjustLightClickListener2 = new AdjustLightClickListener();
                this.mClickListener = adjustLightClickListener2;
            }
            // setValue returns null only for a null model, and this branch has already ruled that
            // out, so a listener is always obtained here.
            adjustLightClickListener = adjustLightClickListener2.setValue(adjustLightViewModel2);
            bindingCommand = bindingCommand18;
            bindingCommand10 = bindingCommand13;
            bindingCommand8 = bindingCommand17;
            bindingCommand6 = bindingCommand14;
            bindingCommand9 = bindingCommand16;
            bindingCommand4 = bindingCommand12;
            bindingCommand7 = bindingCommand15;
            bindingCommand5 = bindingCommand11;
        }
        if ((j & 3) != 0) {
            BindingAdapters.onClickCommand(this.oneButton, bindingCommand4, false);
            // twoButton alone uses a plain OnClickListener, whose onClick calls the model's Bn_One
            // method with the clicked view.
            this.twoButton.setOnClickListener(adjustLightClickListener);
            BindingAdapters.onClickCommand(this.threeButton, bindingCommand5, false);
            BindingAdapters.onClickCommand(this.fourButton, bindingCommand, false);
            BindingAdapters.onClickCommand(this.fiveButton, bindingCommand6, false);
            BindingAdapters.onClickCommand(this.sixButton, bindingCommand7, false);
            BindingAdapters.onClickCommand(this.sevenButton, bindingCommand9, false);
            BindingAdapters.onClickCommand(this.eightButton, bindingCommand3, false);
            BindingAdapters.onClickCommand(this.allButton, bindingCommand2, false);
            BindingAdapters.onClickCommand(this.collectButton, bindingCommand10, false);
            BindingAdapters.onClickCommand(this.autoButton, bindingCommand8, false);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 is the invalidate bit. Together with bit 1 from setViewModel, it makes up mask 3,
            // which executeBindings checks.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        // The layout observes no fields, so no field change ever asks for a rebind.
        return false;
    }

    /**
     * Forwards a click to AdjustLightViewModel.Bn_One. setValue must first be given a non-null
     * model, because onClick reads viewModel without a check.
     */
    public static class AdjustLightClickListener implements android.view.View.OnClickListener {
        private AdjustLightViewModel viewModel;

        @Override
        public void onClick(View view) {
            viewModel.Bn_One(view);
        }

        public AdjustLightClickListener setValue(AdjustLightViewModel adjustLightViewModel) {
            this.viewModel = adjustLightViewModel;
            if (adjustLightViewModel == null) {
                return null;
            }
            return this;
        }
    }

    @Override
    public void setViewModel(@Nullable AdjustLightViewModel adjustLightViewModel) {
        this.mViewModel = adjustLightViewModel;
        synchronized (this) {
            // The OR keeps any bits already pending and adds bit 1, which executeBindings reads as
            // a model change.
            this.mDirtyFlags |= 1;
        }
        // 23 is the same variable id that setVariable matches.
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        // Only id 23 is accepted, and obj is cast to AdjustLightViewModel, so an object of another
        // type throws ClassCastException. Any other id returns false and stores nothing.
        if (23 == i) {
            setViewModel((AdjustLightViewModel) obj);
        } else {
            return false;
        }
        return true;
    }
}
