/*
 * Binds an RgbTestViewModel to a layout: four ObservableInt values (mRed, mGreen, mBlue, mBrr) are
 * shown as decimal text in four TextViews, and ten buttons get click commands from the view model.
 * Changes arrive either through setViewModel or through observable callbacks routed by
 * onFieldChange, and both only set bits in mDirtyFlags and ask for a rebind. executeBindings later
 * takes and clears those bits, re-reads only the affected values, re-registers observers and
 * pushes the results to the views. The four SeekBars are looked up by id but never updated here.
 */
package unnamed;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.viewmodel.RgbTestViewModel;

public class RgbTestBinding extends FragmentRgbtestBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The four SeekBars are found by resource id and placed in slots 15 to 18 of the bindings
        // array; the other slots are filled by mapBindings from the root's view hierarchy.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(soldafen.nginx.annularlight.R.id.bar_1, 15);
        sViewsWithIds.put(soldafen.nginx.annularlight.R.id.bar_2, 16);
        sViewsWithIds.put(soldafen.nginx.annularlight.R.id.bar_3, 17);
        sViewsWithIds.put(soldafen.nginx.annularlight.R.id.bar_4, 18);
    }

    /**
     * Bit meanings: 0x1 mBlue, 0x2 mGreen, 0x4 mRed, 0x8 mBrr, 0x10 view model replaced, 0x20 full
     * invalidation. The initial -1 has every bit set until the constructor's invalidateAll
     * replaces it.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mRootLayout;

    public RgbTestBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an array of 19 slots (0 to 18); the private constructor casts each
        // slot to its view type by fixed index, so these indices must stay in step with the
        // layout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private RgbTestBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable fields this binding can register, matching local ids 0
        // to 3 used by updateRegistration and onFieldChange.
        super(bindingComponent, root,
                4,
                (SeekBar) bindings[15],
                (SeekBar) bindings[16],
                (SeekBar) bindings[17],
                (SeekBar) bindings[18],
                (Button) bindings[1],
                (Button) bindings[2],
                (Button) bindings[5],
                (Button) bindings[8],
                (Button) bindings[11],
                (Button) bindings[10],
                (Button) bindings[13],
                (Button) bindings[7],
                (Button) bindings[4],
                (Button) bindings[14],
                (TextView) bindings[3],
                (TextView) bindings[6],
                (TextView) bindings[9],
                (TextView) bindings[12]);
        this.btnTest.setTag(null);
        this.btnR0.setTag(null);
        this.btnG0.setTag(null);
        this.btnB0.setTag(null);
        this.btnBrr0.setTag(null);
        this.btnB1.setTag(null);
        this.btnBrr1.setTag(null);
        this.btnG1.setTag(null);
        this.btnR1.setTag(null);
        this.btnRest.setTag(null);
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.tvRed.setTag(null);
        this.tvGreen.setTag(null);
        this.tvBlue.setTag(null);
        this.tvBrr.setTag(null);
        // Marks the root view so this binding object can be found from it later.
        setRootTag(root);
        // Schedules the first bind, which sets every view because invalidateAll raises the
        // full-invalidation bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, but 0x20 is included in every mask executeBindings tests
            // (0x31, 0x32, 0x34, 0x38, 0x30), so the next pass refreshes all texts and all
            // commands.
            this.mDirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including one raised by a single observable change, counts as a pending
            // binding.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 23 is the only variable id this binding accepts; any other id returns false and leaves
        // the binding untouched.
        if (23 != variableId) {
            return false;
        }
        setViewModel((RgbTestViewModel) variable);
        return true;
    }

    @Override
    public void setViewModel(@Nullable RgbTestViewModel ViewModel) {
        // The field is assigned before the 0x10 bit is set, so the rebind that follows reads the
        // new view model, re-fetches all four observables and all ten commands.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateRegistration in executeBindings: 0 mBlue, 1
        // mGreen, 2 mRed, 3 mBrr. Any other id is not a change this binding tracks.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelMBlue((ObservableInt) object, fieldId);
            case 1:
                return onChangeViewModelMGreen((ObservableInt) object, fieldId);
            case 2:
                return onChangeViewModelMRed((ObservableInt) object, fieldId);
            case 3:
                return onChangeViewModelMBrr((ObservableInt) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelMBlue(ObservableInt ViewModelMBlue, int fieldId) {
        // ObservableInt reports a set() with fieldId 0; any other fieldId is ignored and returns
        // false, so no rebind is marked.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelMGreen(ObservableInt ViewModelMGreen, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelMRed(ObservableInt ViewModelMRed, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelMBrr(ObservableInt ViewModelMBrr, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the flags inside one lock means a change that arrives while
            // views are being updated sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        BindingCommand ViewModelDot_Bn_g0 = null;
        ObservableInt ViewModelMBlueGet = null;
        String ViewModelMBlueGetInteger = null;
        BindingCommand ViewModelDot_Bn_b1 = null;
        BindingCommand ViewModelDot_Bn_brr0 = null;
        ObservableInt ViewModelMGreenGet = null;
        BindingCommand ViewModelDot_Bn_r0 = null;
        BindingCommand ViewModelDot_Bn_rest = null;
        BindingCommand ViewModelDot_Bn_b0 = null;
        String ViewModelMGreenGetInteger = null;
        BindingCommand ViewModelDot_Bn_test = null;
        BindingCommand ViewModelDot_Bn_brr1 = null;
        String ViewModelMRedGetInteger = null;
        BindingCommand ViewModelDot_Bn_r1 = null;
        BindingCommand ViewModelDot_Bn_g1 = null;
        ObservableInt ViewModelMRedGet = null;
        ObservableInt ViewModelMBrrGet = null;
        String ViewModelMBrrGetInteger = null;
        RgbTestViewModel viewModel = this.mViewModel;
        // 0x3f covers every bit, so this block is skipped only when nothing is dirty.
        if ((0x3fL & dirtyFlags) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                if (viewModel != null) {
                    ViewModelMBlueGet = viewModel.mBlue;
                }
                // Re-registration moves the listener to whatever mBlue instance the current view
                // model holds, or drops it when the view model is null, so later set() calls reach
                // onChangeViewModelMBlue.
                updateRegistration(0, ViewModelMBlueGet);
                // A null view model or null observable shows "0"; a value of 42 shows "42".
                ViewModelMBlueGetInteger = "" + (ViewModelMBlueGet != null ? ViewModelMBlueGet.get() : 0);
            }
            // Commands are fetched only when the view model itself changed or everything was
            // invalidated (0x30), not when one of the four values changes.
            if ((dirtyFlags & 0x30L) != 0) {
                if (viewModel != null) {
                    ViewModelDot_Bn_g0 = viewModel.Bn_g0;
                    ViewModelDot_Bn_b1 = viewModel.Bn_b1;
                    ViewModelDot_Bn_brr0 = viewModel.Bn_brr0;
                    ViewModelDot_Bn_r0 = viewModel.Bn_r0;
                    ViewModelDot_Bn_rest = viewModel.Bn_rest;
                    ViewModelDot_Bn_b0 = viewModel.Bn_b0;
                    ViewModelDot_Bn_test = viewModel.Bn_test;
                    ViewModelDot_Bn_brr1 = viewModel.Bn_brr1;
                    ViewModelDot_Bn_r1 = viewModel.Bn_r1;
                    ViewModelDot_Bn_g1 = viewModel.Bn_g1;
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                if (viewModel != null) {
                    ViewModelMGreenGet = viewModel.mGreen;
                }
                updateRegistration(1, ViewModelMGreenGet);
                ViewModelMGreenGetInteger = "" + (ViewModelMGreenGet != null ? ViewModelMGreenGet.get() : 0);
            }
            if ((dirtyFlags & 0x34L) != 0) {
                if (viewModel != null) {
                    ViewModelMRedGet = viewModel.mRed;
                }
                updateRegistration(2, ViewModelMRedGet);
                ViewModelMRedGetInteger = "" + (ViewModelMRedGet != null ? ViewModelMRedGet.get() : 0);
            }
            if ((dirtyFlags & 0x38L) != 0) {
                if (viewModel != null) {
                    ViewModelMBrrGet = viewModel.mBrr;
                }
                updateRegistration(3, ViewModelMBrrGet);
                ViewModelMBrrGetInteger = "" + (ViewModelMBrrGet != null ? ViewModelMBrrGet.get() : 0);
            }
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // The eight color buttons are bound with true as the third argument, while btnTest and
            // btnRest are bound with false.
            Boolean isSend = true;
            BindingAdapters.onClickCommand(this.btnTest, ViewModelDot_Bn_test, false);
            BindingAdapters.onClickCommand(this.btnR0, ViewModelDot_Bn_r0, ViewDataBinding.safeUnbox(isSend));
            BindingAdapters.onClickCommand(this.btnG0, ViewModelDot_Bn_g0, ViewDataBinding.safeUnbox(isSend));
            BindingAdapters.onClickCommand(this.btnB0, ViewModelDot_Bn_b0, ViewDataBinding.safeUnbox(isSend));
            BindingAdapters.onClickCommand(this.btnBrr0, ViewModelDot_Bn_brr0, ViewDataBinding.safeUnbox(isSend));
            BindingAdapters.onClickCommand(this.btnB1, ViewModelDot_Bn_b1, ViewDataBinding.safeUnbox(isSend));
            BindingAdapters.onClickCommand(this.btnBrr1, ViewModelDot_Bn_brr1, ViewDataBinding.safeUnbox(isSend));
            BindingAdapters.onClickCommand(this.btnG1, ViewModelDot_Bn_g1, ViewDataBinding.safeUnbox(isSend));
            BindingAdapters.onClickCommand(this.btnR1, ViewModelDot_Bn_r1, ViewDataBinding.safeUnbox(isSend));
            BindingAdapters.onClickCommand(this.btnRest, ViewModelDot_Bn_rest, false);
        }
        // Each text view is set only when its own bit or a 0x30 bit is set. For example, a change
        // to mRed raises only 0x4, which matches 0x34 but none of 0x31, 0x32 or 0x38, so only
        // tvRed is rewritten.
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindingAdapter.setText(this.tvRed, ViewModelMRedGetInteger);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.tvGreen, ViewModelMGreenGetInteger);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.tvBlue, ViewModelMBlueGetInteger);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            TextViewBindingAdapter.setText(this.tvBrr, ViewModelMBrrGetInteger);
        }
    }
}
