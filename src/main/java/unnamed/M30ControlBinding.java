/*
 * Data-binding implementation for a layout of 31 view slots: the root plus 30 id-mapped views. The
 * public constructor lets mapBindings fill the slot array, and the private constructor casts each
 * slot into the superclass's typed view fields. A view model can be set through variable id 23,
 * but it is only stored. Setting it marks nothing dirty, and executeBindings applies nothing, so a
 * rebind merely clears the pending flag.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class M30ControlBinding extends M30ControlBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * View id to bindings-array slot; slots run 1 to 30 and slot 0 is the root, hence the size 31
     * passed to mapBindings.
     */
    private static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    static {
        VIEW_ID_MAP.put(soldafen.nginx.annularlight.R.id.cl_control, 1);
        VIEW_ID_MAP.put(soldafen.nginx.annularlight.R.id.back, 2);
        VIEW_ID_MAP.put(soldafen.nginx.annularlight.R.id.name, 3);
        VIEW_ID_MAP.put(soldafen.nginx.annularlight.R.id.iv_set, 4);
        VIEW_ID_MAP.put(soldafen.nginx.annularlight.R.id.cl_int, 5);
        VIEW_ID_MAP.put(soldafen.nginx.annularlight.R.id.tv_brightness, 6);
        VIEW_ID_MAP.put(soldafen.nginx.annularlight.R.id.ll_int_low, 7);
        VIEW_ID_MAP.put(soldafen.nginx.annularlight.R.id.ll_int_middle, 8);
        VIEW_ID_MAP.put(soldafen.nginx.annularlight.R.id.ll_int_high, 9);
        VIEW_ID_MAP.put(soldafen.nginx.annularlight.R.id.cl_cct, 10);
        VIEW_ID_MAP.put(soldafen.nginx.annularlight.R.id.tv_cct, 11);
        VIEW_ID_MAP.put(soldafen.nginx.annularlight.R.id.ll_cct_cold, 12);
        VIEW_ID_MAP.put(soldafen.nginx.annularlight.R.id.ll_cct_natural, 13);
        VIEW_ID_MAP.put(soldafen.nginx.annularlight.R.id.ll_cct_warm, 14);
        VIEW_ID_MAP.put(soldafen.nginx.annularlight.R.id.iv_triangle_cold, 15);
        VIEW_ID_MAP.put(soldafen.nginx.annularlight.R.id.iv_triangle_natural, 16);
        VIEW_ID_MAP.put(soldafen.nginx.annularlight.R.id.iv_triangle_warm, 17);
        VIEW_ID_MAP.put(soldafen.nginx.annularlight.R.id.cl_cct_adjust, 18);
        VIEW_ID_MAP.put(soldafen.nginx.annularlight.R.id.tv_cct_value, 19);
        VIEW_ID_MAP.put(soldafen.nginx.annularlight.R.id.ll_cct_adjust, 20);
        VIEW_ID_MAP.put(soldafen.nginx.annularlight.R.id.iv_cct_less, 21);
        VIEW_ID_MAP.put(soldafen.nginx.annularlight.R.id.seekbar_cct, 22);
        VIEW_ID_MAP.put(soldafen.nginx.annularlight.R.id.iv_cct_add, 23);
        VIEW_ID_MAP.put(soldafen.nginx.annularlight.R.id.tv_cct_scope, 24);
        VIEW_ID_MAP.put(soldafen.nginx.annularlight.R.id.cl_pocket, 25);
        VIEW_ID_MAP.put(soldafen.nginx.annularlight.R.id.ll_pocket_4p, 26);
        VIEW_ID_MAP.put(soldafen.nginx.annularlight.R.id.ll_pocket_4, 27);
        VIEW_ID_MAP.put(soldafen.nginx.annularlight.R.id.tv_4p_describe, 28);
        VIEW_ID_MAP.put(soldafen.nginx.annularlight.R.id.tv_4_describe, 29);
        VIEW_ID_MAP.put(soldafen.nginx.annularlight.R.id.iv_power, 30);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;
    /**
     * Starts with every bit set so work is pending until the first binding pass; invalidateAll in
     * the constructor replaces it with 2.
     */
    private long mDirtyFlags = -1;
    public M30ControlBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, VIEW_ID_MAP));
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered (local field count 0), so no change notification can ever
        // mark this binding dirty.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flag is only ever -1, 2 or 0, so this value alone means a full invalidation.
                mDirtyFlags = 2L;
        }
        // Has the base class schedule executeBindings for this change.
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
    protected void executeBindings() {
        synchronized(this) {
            // No expression reads the view model, so a binding pass only resets the dirty state.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only id 23 is accepted; any other id leaves variableSet false so the caller learns
            // the variable was not set.
            if (23 == variableId) {
                setViewModel((soldafen.nginx.annularlight.viewmodel.M30ControlViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable soldafen.nginx.annularlight.viewmodel.M30ControlViewModel ViewModel) {
        // Stores the reference without setting a dirty flag or requesting a rebind, so the views
        // are not refreshed by this call.
        this.viewModel = ViewModel;
    }

    private M30ControlBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's parameter order, not slot order, so each index must
        // match its view's slot in VIEW_ID_MAP. For example, slot 2 goes first, slot 10 goes
        // second, and slot 23 comes before slot 21.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[23]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[30]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            );
        // Slot 0 is the root; its tag is cleared and setRootTag links the root to this binding
        // before invalidateAll requests the first pass.
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
