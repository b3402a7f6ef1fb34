/*
 * Binds a favorites list item layout inside a bordered container: a name, an icon, title and value
 * text pairs, and delete, rename and invoking controls. It finds twenty-two views once and passes
 * them to the base class. With no variables and no observable fields, setVariable, onFieldChange
 * and executeBindings do no binding work.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.R;

public class ViewItemBinding extends DialogEr1RealtimeFavoritesBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Unlike the other bindings here, this class keeps no root field; the root goes to the base
     * class as its first ConstraintLayout and is reached through container.
     */
    private long mDirtyFlags;

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, @Nullable Object obj) {
        // Accepts any id and discards the value.
        return true;
    }

    static {
        // Slots 1 to 21; slot 0 is the root, which needs no id entry.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.guide_line_left_border, 1);
        sViewsWithIds.put(R.id.guide_line_top_border, 2);
        sViewsWithIds.put(R.id.guide_line_right_border, 3);
        sViewsWithIds.put(R.id.guide_line_bottom_border, 4);
        sViewsWithIds.put(R.id.cl_view_background, 5);
        sViewsWithIds.put(R.id.tv_name, 6);
        sViewsWithIds.put(R.id.iv_icon, 7);
        sViewsWithIds.put(R.id.ll_create_time, 8);
        sViewsWithIds.put(R.id.tv_create_time_title, 9);
        sViewsWithIds.put(R.id.tv_create_time_value, 10);
        sViewsWithIds.put(R.id.tv_ab_setting_title, 11);
        sViewsWithIds.put(R.id.tv_ab_setting_value, 12);
        sViewsWithIds.put(R.id.tv_movement_speed_title, 13);
        sViewsWithIds.put(R.id.tv_movement_speed_value, 14);
        sViewsWithIds.put(R.id.tv_movement_mode_title, 15);
        sViewsWithIds.put(R.id.tv_movement_mode_value, 16);
        sViewsWithIds.put(R.id.tv_cycle_title, 17);
        sViewsWithIds.put(R.id.tv_cycle_value, 18);
        sViewsWithIds.put(R.id.iv_delete, 19);
        sViewsWithIds.put(R.id.tv_invoking, 20);
        sViewsWithIds.put(R.id.iv_rename, 21);
    }

    public ViewItemBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // 22 slots: the root plus the 21 ids in the static table.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 22, sIncludes, sViewsWithIds));
    }

    private ViewItemBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // 0 observable fields. The argument list is positional, so slot 0 goes in as the
        // container, and guidelines 4, 1, 3 and 2 fill the four guideline parameters in the base
        // class's order.
        super(dataBindingComponent, view, 0, (ConstraintLayout) bindings[0], (ConstraintLayout) bindings[5], (Guideline) bindings[4], (Guideline) bindings[1], (Guideline) bindings[3], (Guideline) bindings[2], (ImageView) bindings[19], (ImageView) bindings[7], (ImageView) bindings[21], (LinearLayout) bindings[8], (TextView) bindings[11], (TextView) bindings[12], (TextView) bindings[9], (TextView) bindings[10], (TextView) bindings[17], (TextView) bindings[18], (TextView) bindings[20], (TextView) bindings[15], (TextView) bindings[16], (TextView) bindings[13], (TextView) bindings[14], (TextView) bindings[6]);
        this.mDirtyFlags = -1L;
        // Clears the root's lookup tag through the base field that holds the root.
        this.container.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // The only flag bit; it stays set until executeBindings runs.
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
        // No fields are registered, so any change is unhandled.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            // Resets the flag; no view changes.
            this.mDirtyFlags = 0L;
        }
    }
}
