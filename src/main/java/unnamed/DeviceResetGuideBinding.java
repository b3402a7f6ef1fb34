/*
 * Data-binding implementation for a layout whose views carry no bound expressions. The public
 * constructor has mapBindings collect the root and four id-mapped views into a five-slot array.
 * The private constructor then hands slots 1 to 4 to the superclass and keeps slot 0 as the root.
 * A single dirty value tracks pending work: invalidateAll sets it and executeBindings only clears
 * it, because no variables or observables exist to apply.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DeviceResetGuideBinding extends DeviceResetGuideBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is kept for the root, which is
     * why mapBindings is asked for five slots.
     */
    private static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    static {
        VIEW_ID_MAP.put(soldafen.nginx.annularlight.R.id.rl_title_layout, 1);
        VIEW_ID_MAP.put(soldafen.nginx.annularlight.R.id.iv_back, 2);
        VIEW_ID_MAP.put(soldafen.nginx.annularlight.R.id.tv_title, 3);
        VIEW_ID_MAP.put(soldafen.nginx.annularlight.R.id.iv_device_reset_guide, 4);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;
    /**
     * Starts at -1 (every bit set) so a binding counts as pending until invalidateAll in the
     * constructor replaces it with 1.
     */
    private long mDirtyFlags = -1;
    public DeviceResetGuideBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, VIEW_ID_MAP));
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1L;
        }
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
            // Nothing depends on data, so a binding pass only resets the flag, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id without storing the value, since this binding keeps no
        // variables.
        boolean variableSet = true;
        return variableSet;
    }

    private DeviceResetGuideBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // Slot 0 from mapBindings is the root view itself.
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's layout tag, then setRootTag associates the root view with this binding
        // before the first rebind is requested.
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
