/*
 * Binds an inflated effect-item view tree to the fields of DialogGm16TimelapseFavoritesBinding and
 * binds no data. sViewsWithIds pairs 23 layout ids with slots 1 to 23. mapBindings fills a 24-slot
 * array from the view tree, with the root at index 0. The private constructor casts those slots to
 * widget types and passes them to the superclass. The dirty flag is raised at construction and
 * cleared by executeBindings, and clearing it is all a rebind does.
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

public class LightEffectItemBinding extends DialogGm16TimelapseFavoritesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Nonzero while a rebind is pending; invalidateAll sets it to 1 and executeBindings resets it
     * to 0.
     */
    private long mDirtyFlags;

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Returns true for any id and keeps nothing, because this class has no variable fields.
     */
    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        return true;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // The four guidelines take slots 1 to 4; the constructor reads them back in the order 4,
        // 1, 3, 2 because it follows the superclass's parameter list rather than slot order.
        sparseIntArray.put(R.id.guide_line_left_border, 1);
        sparseIntArray.put(R.id.guide_line_top_border, 2);
        sparseIntArray.put(R.id.guide_line_right_border, 3);
        sparseIntArray.put(R.id.guide_line_bottom_border, 4);
        sparseIntArray.put(R.id.cl_view_background, 5);
        sparseIntArray.put(R.id.tv_name, 6);
        sparseIntArray.put(R.id.iv_icon, 7);
        sparseIntArray.put(R.id.ll_create_time, 8);
        sparseIntArray.put(R.id.tv_create_time_title, 9);
        sparseIntArray.put(R.id.tv_create_time_value, 10);
        sparseIntArray.put(R.id.tv_operating_angle_title, 11);
        sparseIntArray.put(R.id.tv_operating_angle_value, 12);
        sparseIntArray.put(R.id.tv_direction_title, 13);
        sparseIntArray.put(R.id.tv_direction_value, 14);
        sparseIntArray.put(R.id.tv_shutter_speed_title, 15);
        sparseIntArray.put(R.id.tv_shutter_speed_value, 16);
        sparseIntArray.put(R.id.tv_single_frame_time_title, 17);
        sparseIntArray.put(R.id.tv_single_frame_time_value, 18);
        sparseIntArray.put(R.id.tv_number_of_shots_title, 19);
        sparseIntArray.put(R.id.tv_number_of_shots_value, 20);
        sparseIntArray.put(R.id.iv_delete, 21);
        sparseIntArray.put(R.id.tv_invoking, 22);
        sparseIntArray.put(R.id.iv_rename, 23);
    }

    public LightEffectItemBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // 24 is one more than the highest slot, 23 for iv_rename, so index 0 is free for the root
        // view.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 24, sIncludes, sViewsWithIds));
    }

    private LightEffectItemBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Slot 0, the root, is passed as the first ConstraintLayout; if a layout view changes
        // type, the matching cast throws ClassCastException here.
        super(dataBindingComponent, view, 0, (ConstraintLayout) objArr[0], (ConstraintLayout) objArr[5], (Guideline) objArr[4], (Guideline) objArr[1], (Guideline) objArr[3], (Guideline) objArr[2], (ImageView) objArr[21], (ImageView) objArr[7], (ImageView) objArr[23], (LinearLayout) objArr[8], (TextView) objArr[9], (TextView) objArr[10], (TextView) objArr[13], (TextView) objArr[14], (TextView) objArr[22], (TextView) objArr[6], (TextView) objArr[19], (TextView) objArr[20], (TextView) objArr[11], (TextView) objArr[12], (TextView) objArr[15], (TextView) objArr[16], (TextView) objArr[17], (TextView) objArr[18]);
        this.mDirtyFlags = -1L;
        // Clears the tag on constraintLayoutC, a superclass field, before setRootTag links this
        // binding to the root view.
        this.constraintLayoutC.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        // Leaves the views untouched and only marks the binding as up to date.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
