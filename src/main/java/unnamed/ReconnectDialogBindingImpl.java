/*
 * Concrete binding for a reconnect dialog with no bound variables. The static table assigns eleven
 * view ids to slots 1 to 11. The public constructor maps them and the root into a twelve-slot
 * array, and the private constructor casts each slot to the type the base class expects. Binding
 * itself only clears a dirty flag.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.R;

public class ReconnectDialogBindingImpl extends ReconnectDialogBinding {
    /**
     * Nonzero means a rebind is pending; the overrides below access it under this object's lock.
     */
    private long dirtyFlags;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    public ReconnectDialogBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Twelve slots: the root at 0 plus the eleven ids registered below.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 12, includes, viewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int i2, Object obj, int i3) {
        // Zero local fields are passed to the base class, so no change ever requests a rebind.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i2, @Nullable Object obj) {
        // Accepts any variable id without storing the value.
        return true;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.guide_line_left, 1);
        sparseIntArray.put(R.id.guide_line_right, 2);
        sparseIntArray.put(R.id.guide_line_top, 3);
        sparseIntArray.put(R.id.guide_line_bottom, 4);
        sparseIntArray.put(R.id.cl_view_background, 5);
        sparseIntArray.put(R.id.seek_bar_reconnect, 6);
        sparseIntArray.put(R.id.tv_progress, 7);
        sparseIntArray.put(R.id.tv_message, 8);
        sparseIntArray.put(R.id.divider, 9);
        sparseIntArray.put(R.id.tv_positive, 10);
        sparseIntArray.put(R.id.iv_close, 11);
    }

    private ReconnectDialogBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Slots are not passed in index order. After the root and background (5) come the divider
        // (9) and the guidelines as 4, 1, 2, 3 (bottom, left, right, top), then close 11, seek bar
        // 6, message 8, positive 10 and progress 7. A mismatch binds the wrong view or throws
        // ClassCastException.
        super(dataBindingComponent, view, 0, (ConstraintLayout) objArr[0], (ConstraintLayout) objArr[5], (View) objArr[9], (Guideline) objArr[4], (Guideline) objArr[1], (Guideline) objArr[2], (Guideline) objArr[3], (ImageView) objArr[11], (SeekBar) objArr[6], (TextView) objArr[8], (TextView) objArr[10], (TextView) objArr[7]);
        // All bits are set before invalidateAll narrows them to 1, so pending work is reported
        // from construction on.
        this.dirtyFlags = -1;
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
