/*
 * Binds an update dialog layout that has title, version and message text, a button, a close image
 * and a guideline. It finds the root and seven child views once and passes them to the base class.
 * It then does no binding, as it has no variables or observable fields.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.R;

public class UpdateDialogBinding extends LayoutBindingBase {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    @NonNull
    private final ConstraintLayout mRoot;

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, @Nullable Object obj) {
        // Any id is accepted and ignored, because no variables exist.
        return true;
    }

    static {
        // Slots 1 to 7 of the bindings array; slot 0 is the root.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.cl_update, 1);
        sViewsWithIds.put(R.id.tv_update_title, 2);
        sViewsWithIds.put(R.id.tv_version_num, 3);
        sViewsWithIds.put(R.id.guide_line, 4);
        sViewsWithIds.put(R.id.tv_app_update, 5);
        sViewsWithIds.put(R.id.btn_update, 6);
        sViewsWithIds.put(R.id.iv_close, 7);
    }

    public UpdateDialogBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // 8 slots: the root plus seven id-mapped views.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 8, sIncludes, sViewsWithIds));
    }

    private UpdateDialogBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // 0 observable fields. The casts are positional and must track the static table; for
        // example, the button from slot 6 comes first.
        super(dataBindingComponent, view, 0, (Button) bindings[6], (ConstraintLayout) bindings[1], (Guideline) bindings[4], (ImageView) bindings[7], (TextView) bindings[5], (TextView) bindings[2], (TextView) bindings[3]);
        // Stays -1 until invalidateAll sets the single bit 1.
        this.mDirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.mRoot = constraintLayout;
        constraintLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 stays set, so hasPendingBindings returns true until the next executeBindings.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int i, Object obj, int i2) {
        // No fields are registered, so nothing is handled.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the bit is the entire pass.
            this.mDirtyFlags = 0L;
        }
    }
}
