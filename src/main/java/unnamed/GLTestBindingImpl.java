/*
 * Generated data binding that links GLTestViewModel to three labels and seven buttons. Three
 * ObservableInt color channels each own a dirty bit and drive one TextView as decimal text. The
 * button commands are bound only when the view model is replaced or everything is invalidated.
 * Change callbacks set bits under the object lock, and executeBindings takes and clears them,
 * touching only the views whose masks overlap. The constructor maps 14 views, clears the bound
 * views' tags and requests a full first pass.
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
import soldafen.nginx.annularlight.viewmodel.GLTestViewModel;

public class GLTestBindingImpl extends GLTestBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Pending-update bits: 1 blue, 2 green, 4 red, 8 view model replaced, 16 full invalidation.
     */
    private long mDirtyFlags;

    public GLTestBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 view slots, indices 0 to 13.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    /**
     * Each onChange helper ORs its channel's bit in under the lock and returns true so a rebind is
     * scheduled; any other change id returns false.
     */
    private boolean onChangeViewModelMBlue(ObservableInt observableInt, int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelMGreen(ObservableInt observableInt, int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelMRed(ObservableInt observableInt, int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    @Override 
    protected void executeBindings() {
        long j2;
        // Snapshot and clear under the lock, so a change during the pass lands in the next one.
        synchronized (this) {
            j2 = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // With a null view model, every channel label shows "0", the observables are unregistered
        // and the buttons receive null commands.
        GLTestViewModel gLTestViewModel = this.mViewModel;
        String str = null;
        String str2 = null;
        String str3 = null;
        BindingCommand bindingCommand = null;
        BindingCommand bindingCommand2 = null;
        BindingCommand bindingCommand3 = null;
        BindingCommand bindingCommand4 = null;
        BindingCommand bindingCommand5 = null;
        BindingCommand bindingCommand6 = null;
        BindingCommand bindingCommand7 = null;
        // 31 covers bits 1 to 16. For example, a red change alone gives j2 = 4: it passes 31 and
        // 28 (4 + 8 + 16) but not 25, 26 or 24, so only textRed is rewritten.
        if ((31 & j2) != 0) {
            if ((j2 & 25) != 0) {
                ObservableInt observableInt = gLTestViewModel != null ? gLTestViewModel.mBlue : null;
                updateRegistration(0, observableInt);
                // Builds the channel's decimal text, so 128 becomes "128", and a null observable
                // gives "0".
                StringBuilder sb = new StringBuilder();
                sb.append("");
                sb.append(observableInt != null ? observableInt.get() : 0);
                str = sb.toString();
            }
            // 24 holds only the view-model and invalidation bits, so the commands are re-read when
            // the model changes and never on a channel change.
            if ((24 & j2) != 0 && gLTestViewModel != null) {
                bindingCommand = gLTestViewModel.Bn_g0;
                bindingCommand2 = gLTestViewModel.Bn_b1;
                bindingCommand3 = gLTestViewModel.Bn_b0;
                bindingCommand4 = gLTestViewModel.Bn_test;
                bindingCommand5 = gLTestViewModel.Bn_r0;
                bindingCommand6 = gLTestViewModel.Bn_r1;
                bindingCommand7 = gLTestViewModel.Bn_g1;
            }
            if ((j2 & 26) != 0) {
                ObservableInt observableInt2 = gLTestViewModel != null ? gLTestViewModel.mGreen : null;
                updateRegistration(1, observableInt2);
                StringBuilder sb2 = new StringBuilder();
                sb2.append("");
                sb2.append(observableInt2 != null ? observableInt2.get() : 0);
                str2 = sb2.toString();
            }
            if ((j2 & 28) != 0) {
                ObservableInt observableInt3 = gLTestViewModel != null ? gLTestViewModel.mRed : null;
                updateRegistration(2, observableInt3);
                StringBuilder sb3 = new StringBuilder();
                sb3.append("");
                sb3.append(observableInt3 != null ? observableInt3.get() : 0);
                str3 = sb3.toString();
            }
        }
        // btnTest gets false as its third argument and the six channel buttons get true; safeUnbox
        // of Boolean.TRUE is simply true.
        if ((24 & j2) != 0) {
            BindingAdapters.onClickCommand(this.btnTest, bindingCommand4, false);
            Boolean bool = Boolean.TRUE;
            BindingAdapters.onClickCommand(this.btnR0, bindingCommand5, ViewDataBinding.safeUnbox(bool));
            BindingAdapters.onClickCommand(this.btnG0, bindingCommand, ViewDataBinding.safeUnbox(bool));
            BindingAdapters.onClickCommand(this.btnB0, bindingCommand3, ViewDataBinding.safeUnbox(bool));
            BindingAdapters.onClickCommand(this.btnB1, bindingCommand2, ViewDataBinding.safeUnbox(bool));
            BindingAdapters.onClickCommand(this.btnG1, bindingCommand7, ViewDataBinding.safeUnbox(bool));
            BindingAdapters.onClickCommand(this.btnR1, bindingCommand6, ViewDataBinding.safeUnbox(bool));
        }
        // Each label's mask matches the one used when its text was built, so an unfetched null
        // never overwrites a label.
        if ((j2 & 28) != 0) {
            TextViewBindingAdapter.setText(this.textRed, str3);
        }
        if ((j2 & 26) != 0) {
            TextViewBindingAdapter.setText(this.textGreen, str2);
        }
        if ((j2 & 25) != 0) {
            TextViewBindingAdapter.setText(this.textBlue, str);
        }
    }

    @Override 
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override 
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 16 alone, which appears in every mask (25, 26, 28 and 24), so the next pass
            // rebinds all labels and buttons.
            this.mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override 
    protected boolean onFieldChange(int i, Object obj, int i2) {
        // Dispatches by local field id: 0 blue, 1 green, 2 red, matching the updateRegistration
        // calls; the casts assume those ids only ever hold ObservableInt.
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    return false;
                }
                return onChangeViewModelMRed((ObservableInt) obj, i2);
            }
            return onChangeViewModelMGreen((ObservableInt) obj, i2);
        }
        return onChangeViewModelMBlue((ObservableInt) obj, i2);
    }

    @Override 
    public boolean setVariable(int i, @Nullable Object obj) {
        // Only variable id 23 is handled, the same id setViewModel announces; an object of the
        // wrong type throws ClassCastException.
        if (23 != i) {
            return false;
        }
        setViewModel((GLTestViewModel) obj);
        return true;
    }

    @Override 
    public void setViewModel(@Nullable GLTestViewModel gLTestViewModel) {
        // The model is stored before bit 8 is set, so the rebind that follows reads it.
        this.mViewModel = gLTestViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // The three seek bars are reached only by id at slots 11 to 13; the bound buttons and
        // labels occupy slots 1 to 10.
        sparseIntArray.put(R.id.bar_1, 11);
        sparseIntArray.put(R.id.bar_2, 12);
        sparseIntArray.put(R.id.bar_3, 13);
    }

    private GLTestBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable local fields, ids 0 to 2. The order of the bindings array
        // must match the base class constructor's parameters.
        super(bindingComponent, root, 3, (SeekBar) bindings[11], (SeekBar) bindings[12], (SeekBar) bindings[13], (Button) bindings[1], (Button) bindings[2], (Button) bindings[5], (Button) bindings[8], (Button) bindings[10], (Button) bindings[7], (Button) bindings[4], (TextView) bindings[3], (TextView) bindings[6], (TextView) bindings[9]);
        // -1 marks everything pending until invalidateAll narrows the flags to 16.
        this.mDirtyFlags = -1;
        this.btnTest.setTag(null);
        this.btnR0.setTag(null);
        this.btnG0.setTag(null);
        this.btnB0.setTag(null);
        this.btnB1.setTag(null);
        this.btnG1.setTag(null);
        this.btnR1.setTag(null);
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        this.mboundView0 = linearLayout;
        linearLayout.setTag(null);
        this.textRed.setTag(null);
        this.textGreen.setTag(null);
        this.textBlue.setTag(null);
        setRootTag(root);
        // Schedules the first full pass.
        invalidateAll();
    }
}
