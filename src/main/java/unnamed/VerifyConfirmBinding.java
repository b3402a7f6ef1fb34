/*
 * Binds the verify-confirm layout to a VerifyConfirmViewModel. The deadline text follows the view
 * model's observable deadLine field, and the confirm and back views run the view model's bnConfirm
 * and onBack commands. Changes are recorded as dirty bits: 0x1 for a new deadLine value, 0x2 for a
 * new view model and 0x4 for invalidateAll. executeBindings reads and clears these bits under the
 * lock, then writes only the views whose bits are set. The deadLine field is watched through
 * registration slot 0, which is refreshed on every pass that has a bit set, so a replaced field is
 * followed.
 */
package unnamed;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.viewmodel.VerifyConfirmViewModel;

public class VerifyConfirmBinding extends ViewDataBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Indices 0 to 3 are absent from the map. Those views are found by their binding tags, and
        // they are the four whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.relativeLayout, 4);
        sViewsWithIds.put(R.id.tv_page_title, 5);
        sViewsWithIds.put(R.id.tv_dear_user, 6);
        sViewsWithIds.put(R.id.tv_cancel_message, 7);
        sViewsWithIds.put(R.id.tv_delete_personal_data, 8);
        sViewsWithIds.put(R.id.tv_revoke_message, 9);
        sViewsWithIds.put(R.id.tv_thanks, 10);
        sViewsWithIds.put(R.id.primary_action_top, 11);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final ImageView backButton;

    /**
     * All bits stay set until the constructor's invalidateAll replaces the value with 0x4.
     */
    private long mDirtyFlags = -1L;

    public VerifyConfirmBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }


    private VerifyConfirmBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, number 0, which is used for the view model's
        // deadLine field.
        super(bindingComponent, root, 1
                , (TextView) bindings[3]
                , (Guideline) bindings[11]
                , (RelativeLayout) bindings[4]
                , (TextView) bindings[7]
                , (TextView) bindings[2]
                , (TextView) bindings[6]
                , (TextView) bindings[8]
                , (TextView) bindings[5]
                , (TextView) bindings[9]
                , (TextView) bindings[10]
        );
        this.confirmButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backButton = (ImageView) bindings[1];
        this.backButton.setTag(null);
        this.deadLineText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 passes both the 0x7 test and the 0x6 test in executeBindings, so every view
            // value is rebuilt.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (23 == variableId) {
            setViewModel((VerifyConfirmViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable VerifyConfirmViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x2 marks a new view model. notifyPropertyChanged(23) informs listeners of this
            // binding, and the rebind is scheduled only after the flag is set.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelDeadLine((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelDeadLine(ObservableField<String> viewModelDeadLine, int fieldId) {
        // Field id 0 is what ObservableField.set reports for a new value. Any other id returns
        // false and causes no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are copied and cleared in one locked step. A change that arrives while views
            // are being updated therefore sets a fresh bit and triggers the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BindingCommand viewModelOnBack = null;
        BindingCommand viewModelBnConfirm = null;
        java.lang.String viewModelDeadLineGet = null;
        soldafen.nginx.annularlight.viewmodel.VerifyConfirmViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x6L) != 0) {
                if (viewModel != null) {
                    // read viewModel.bnConfirm
                    viewModelBnConfirm = viewModel.bnConfirm;
                    // read viewModel.onBack
                    viewModelOnBack = viewModel.onBack;
                }
            }
            ObservableField<String> viewModelDeadLine = null;
            if (viewModel != null) {
                // read viewModel.deadLine
                viewModelDeadLine = viewModel.deadLine;
            }
            // Moves slot 0's listener to the current deadLine field. With no view model, null
            // unregisters the old listener and the text is cleared.
            updateRegistration(0, viewModelDeadLine);
            if (viewModelDeadLine != null) {
                viewModelDeadLineGet = viewModelDeadLine.get();
            }
        }
        // For example, a new deadline value alone leaves the flags at 0x1. This test then fails
        // and the click commands stay as they are, while the 0x7 test below still resets the text.
        if ((dirtyFlags & 0x6L) != 0) {
            BindingAdapters.onClickCommand(this.confirmButton, viewModelBnConfirm, false);
            BindingAdapters.onClickCommand(this.backButton, viewModelOnBack, false);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.deadLineText, viewModelDeadLineGet);
        }
    }

}
