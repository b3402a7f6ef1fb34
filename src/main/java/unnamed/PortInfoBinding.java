/*
 * Data-binding class for a port info layout with no variables or expressions. mapBindings walks
 * the root and fills 14 slots: slot 0 is the root ConstraintLayout, and slots 1 to 13 are the
 * views listed in sViewsWithIds. Those views are handed to the base class, and the root is kept
 * here. invalidateAll marks the binding dirty and requests a rebind, and executeBindings only
 * clears the flag, because nothing is bound.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.R;

public class PortInfoBinding extends BaseDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The number paired with each id is its slot in the array from mapBindings; the
        // constructor's casts read the same slots.
        sViewsWithIds.put(R.id.cl_view_background, 1);
        sViewsWithIds.put(R.id.ll_battery_cell_temp, 2);
        sViewsWithIds.put(R.id.ll_port_info, 3);
        sViewsWithIds.put(R.id.tv_port_name, 4);
        sViewsWithIds.put(R.id.tv_io_type, 5);
        sViewsWithIds.put(R.id.iv_port_position, 6);
        sViewsWithIds.put(R.id.tv_protocol_title, 7);
        sViewsWithIds.put(R.id.tv_support_protocol, 8);
        sViewsWithIds.put(R.id.tv_support_maxpower, 9);
        sViewsWithIds.put(R.id.ll_warn_info, 10);
        sViewsWithIds.put(R.id.tv_warn_title, 11);
        sViewsWithIds.put(R.id.tv_warn_content, 12);
        sViewsWithIds.put(R.id.iv_close, 13);
    }

    @NonNull
    private final ConstraintLayout mRootLayout;
    // dirty flag
    private long mDirtyFlags = -1L;

    public PortInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull final View root) {
        // 14 is the slot count: the root plus the 13 mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private PortInfoBinding(DataBindingComponent bindingComponent, View root, final Object[] bindings) {
        // Each cast must match the view's type in the layout, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[1]
                , (ImageView) bindings[13]
                , (ImageView) bindings[6]
                , (LinearLayout) bindings[2]
                , (LinearLayout) bindings[3]
                , (LinearLayout) bindings[10]
                , (TextView) bindings[5]
                , (TextView) bindings[4]
                , (TextView) bindings[7]
                , (TextView) bindings[9]
                , (TextView) bindings[8]
                , (TextView) bindings[12]
                , (TextView) bindings[11]
        );
        this.mRootLayout = (ConstraintLayout) bindings[0];
        // Clearing the root's tag before setRootTag lets the framework tag it as belonging to this
        // binding.
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * There are no expressions to evaluate, so a rebind only marks the binding clean.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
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

    /**
     * Sets the single dirty bit under the lock, then schedules executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * The binding observes no fields, so no change ever triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Accepts any variable id without storing it.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
