/*
 * Binds a layout made of a title bar, a radio group of three buttons, a wheel view and a save
 * button. The views are located once through a static id map and handed to the superclass
 * constructor. No expressions or observable fields are bound: setVariable returns true without
 * storing anything, and onFieldChange returns false. The dirty flag only records whether a rebind
 * was requested, and executeBindings clears it without writing to any view.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.er1.ThreeLevelWheelView;

public class FpsSettingsBinding extends TimeLengthBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewIds;
    static {
        // Maps each view id to its slot in the 12-entry array that mapBindings fills. Slot 0 is
        // not listed here; it holds the root, which the constructor casts to ConstraintLayout.
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.cl_title_layout, 1);
        sViewIds.put(R.id.iv_back, 2);
        sViewIds.put(R.id.tv_title, 3);
        sViewIds.put(R.id.rg_fps, 4);
        sViewIds.put(R.id.rb_30_fps, 5);
        sViewIds.put(R.id.rb_60_fps, 6);
        sViewIds.put(R.id.rb_120_fps, 7);
        sViewIds.put(R.id.tv_fps_tip, 8);
        sViewIds.put(R.id.wheel_view, 9);
        sViewIds.put(R.id.tv_view_help, 10);
        sViewIds.put(R.id.btn_save, 11);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Starts at -1, so every bit is set and hasPendingBindings reports true until the first
     * executeBindings clears it.
     */
    private long mDirtyFlags = -1L;
    public FpsSettingsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewIds));
    }
    private FpsSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the order the superclass constructor takes them, not in slot order.
        // The 0 is the count of observable fields, which matches an onFieldChange that handles
        // none.
        super(bindingComponent, root, 0, (Button) bindings[11], (ConstraintLayout) bindings[1], (ImageView) bindings[2], (RadioButton) bindings[7], (RadioButton) bindings[5], (RadioButton) bindings[6], (RadioGroup) bindings[4], (TextView) bindings[8], (TextView) bindings[3], (TextView) bindings[10], (ThreeLevelWheelView) bindings[9]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigns the flag rather than ORing it in; any nonzero value is enough to report
                // a pending rebind.
                mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing under the same lock that invalidateAll uses means a request arriving after
            // this point sets the flag again for the next pass.
            mDirtyFlags = 0;
        }
    }
}
