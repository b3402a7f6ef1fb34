/*
 * Binds the firmware update dialog layout, with no variables. Its title, installing, success and
 * fail groups, buttons, images, progress bar and texts are found by id. The constructor maps 24
 * ids plus the ConstraintLayout root, passes the id views to FirmwareDialogBinding, clears the
 * root's tag and calls invalidateAll. mDirtyFlags, used under the instance lock, is the state the
 * dirty-tracking methods share: invalidateAll sets it to 1, executeBindings resets it to 0, and
 * hasPendingBindings tests it for nonzero.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.R;

public class FirmwareUpdateBindingImpl extends FirmwareDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.cl_title_layout, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.cl_installing_layout, 3);
        sViewsWithIds.put(R.id.iv_firmware_loading, 4);
        sViewsWithIds.put(R.id.tv_progress_text, 5);
        sViewsWithIds.put(R.id.progress_bar, 6);
        sViewsWithIds.put(R.id.tv_in_the_installation, 7);
        sViewsWithIds.put(R.id.tv_firmware_update_tips, 8);
        sViewsWithIds.put(R.id.cl_success_layout, 9);
        sViewsWithIds.put(R.id.iv_update_success, 10);
        sViewsWithIds.put(R.id.tv_update_success, 11);
        sViewsWithIds.put(R.id.tv_update_success_tips, 12);
        sViewsWithIds.put(R.id.btn_confirm, 13);
        sViewsWithIds.put(R.id.cl_fail_layout, 14);
        sViewsWithIds.put(R.id.iv_update_fail, 15);
        sViewsWithIds.put(R.id.tv_update_fail, 16);
        sViewsWithIds.put(R.id.tv_update_fail_tips_title, 17);
        sViewsWithIds.put(R.id.tv_update_fail_tips_1, 18);
        sViewsWithIds.put(R.id.tv_update_fail_tips_2, 19);
        sViewsWithIds.put(R.id.tv_update_fail_tips_3, 20);
        sViewsWithIds.put(R.id.tv_dfu_update_fail_tips, 21);
        sViewsWithIds.put(R.id.btn_confirm_dfu, 22);
        sViewsWithIds.put(R.id.btn_retry, 23);
        sViewsWithIds.put(R.id.btn_cancel_update, 24);
    }
    /**
     * -1 at creation keeps hasPendingBindings true until the first executeBindings. invalidateAll
     * narrows it to the single bit 1.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public FirmwareUpdateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is 24 ids plus the root index. It must exceed the largest index in sViewsWithIds, or
        // the casts read past the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private FirmwareUpdateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass signature, grouped by view type: buttons 24, 13, 22, 23;
        // layouts 14, 3, 9, 1; images 4, 15, 10; the progress bar 6; then the texts. Moving an id
        // means updating the index in the cast for that parameter.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[24]
            , (android.widget.Button) bindings[13]
            , (android.widget.Button) bindings[22]
            , (android.widget.Button) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Ties the binding to the root view before invalidateAll requests the first rebind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Requested after the lock is released, so rebind scheduling never runs while holding it.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so this reports no change for any input.
        return false;
    }

    @Override
    protected void executeBindings() {
        // nothing is bound in this layout, only the dirty flags are cleared
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
