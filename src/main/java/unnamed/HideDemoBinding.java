/*
 * Maps the hide-demo layout's views, a text, a MaterialDivider and a cancel text, into
 * BaseHideDemoBinding with no bound values, so executeBindings only clears the pending flag.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.R;

public class HideDemoBinding extends BaseHideDemoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    @Nullable
    private static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

    static {
        // These ids fill slots 1 to 3; slot 0 is the root LinearLayout, which is why mapBindings
        // is given 4.
        VIEW_ID_MAP.put(R.id.tv_hide_demo, 1);
        VIEW_ID_MAP.put(R.id.divider_hide_demo, 2);
        VIEW_ID_MAP.put(R.id.tv_cancel, 3);
    }

    @NonNull
    private final LinearLayout mRootLayout;

    /**
     * The constructor's invalidateAll overwrites this with 1, and the bit stays set until a
     * binding pass runs.
     */
    private long mDirtyFlags = -1L;

    public HideDemoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES, VIEW_ID_MAP));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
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

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no change is ever accepted.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    private HideDemoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable fields. The views are passed in the superclass's parameter order, not slot
        // order.
        super(bindingComponent, root, 0
            , (com.google.android.material.divider.MaterialDivider) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mRootLayout = (android.widget.LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
