/*
 * Binds a color edit dialog layout: it finds the root and twenty child views once, hands them to
 * the base class, and then has nothing to keep in sync. It declares no variables and watches no
 * observable fields, so setVariable, onFieldChange and executeBindings do no binding work.
 * mDirtyFlags only records whether the single initial pass is still pending.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.ui.view.DIYColorBlockView;

public class ColorEditDialogBinding extends DialogDiyColorEditBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    @NonNull
    private final RelativeLayout mRoot;

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, @Nullable Object obj) {
        // Accepts any id and ignores the value, because the layout has no variables to set.
        return true;
    }

    static {
        // Each id maps to its own slot in the bindings array, 1 through 20; slot 0 is kept for the
        // root.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.tv_cancel, 1);
        sViewsWithIds.put(R.id.tv_sure, 2);
        sViewsWithIds.put(R.id.rl_color_edit, 3);
        sViewsWithIds.put(R.id.color_block_view_edit, 4);
        sViewsWithIds.put(R.id.view_single_color, 5);
        sViewsWithIds.put(R.id.rg_mode, 6);
        sViewsWithIds.put(R.id.rb_rgb, 7);
        sViewsWithIds.put(R.id.rb_black, 8);
        sViewsWithIds.put(R.id.guide_line_seek_bar_center, 9);
        sViewsWithIds.put(R.id.cl_hue_layout, 10);
        sViewsWithIds.put(R.id.ib_hue_less, 11);
        sViewsWithIds.put(R.id.tv_hue, 12);
        sViewsWithIds.put(R.id.ib_hue_add, 13);
        sViewsWithIds.put(R.id.seekbar_hue, 14);
        sViewsWithIds.put(R.id.cl_saturation_layout, 15);
        sViewsWithIds.put(R.id.ib_saturation_less, 16);
        sViewsWithIds.put(R.id.tv_saturation, 17);
        sViewsWithIds.put(R.id.ib_saturation_add, 18);
        sViewsWithIds.put(R.id.seekbar_saturation, 19);
        sViewsWithIds.put(R.id.tv_black_tips, 20);
    }

    public ColorEditDialogBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // 21 slots: the root plus the 20 ids listed in the static table.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 21, sIncludes, sViewsWithIds));
    }

    private ColorEditDialogBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The 0 tells the base class there are no observable fields. The casts are positional, so
        // the bindings indices must stay in line with both the static table and the base
        // constructor's parameter order.
        super(dataBindingComponent, view, 0, (ConstraintLayout) bindings[10], (ConstraintLayout) bindings[15], (DIYColorBlockView) bindings[4], (Guideline) bindings[9], (ImageButton) bindings[13], (ImageButton) bindings[11], (ImageButton) bindings[18], (ImageButton) bindings[16], (RadioButton) bindings[8], (RadioButton) bindings[7], (RadioGroup) bindings[6], (RelativeLayout) bindings[3], (AppCompatSeekBar) bindings[14], (AppCompatSeekBar) bindings[19], (TextView) bindings[20], (TextView) bindings[1], (TextView) bindings[12], (TextView) bindings[17], (TextView) bindings[2], (View) bindings[5]);
        // Stays -1 until invalidateAll below replaces it with 1.
        this.mDirtyFlags = -1L;
        RelativeLayout relativeLayout = (RelativeLayout) bindings[0];
        this.mRoot = relativeLayout;
        // Clears the root's lookup tag now that the root is held in mRoot.
        relativeLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag; it keeps hasPendingBindings true until the next
            // executeBindings.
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
        // No field ids are ever registered, so every change notification is reported as unhandled.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole pass; hasPendingBindings returns false afterwards.
            this.mDirtyFlags = 0L;
        }
    }
}
