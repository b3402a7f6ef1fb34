/*
 * Concrete binding for a welcome dialog with no bound variables. The id table puts thirteen views
 * in slots 1 to 13, and the public constructor maps them and the root into a fourteen-slot array.
 * All thirteen are handed to the base class. The root is kept in this class's own field instead.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.R;

public class WelcomeDialogBindingImpl extends WelcomeDialogBinding {
    private long dirtyFlags;
    /**
     * Root view from slot 0, which is not handed to the base class; the constructor clears its
     * tag.
     */
    @NonNull
    private final ConstraintLayout rootLayout;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    public WelcomeDialogBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Fourteen slots: the root at 0 plus the thirteen registered ids.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 14, includes, viewsWithIds));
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
        // Zero local fields are passed to the base constructor, so no change is ever reported.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i2, @Nullable Object obj) {
        // Accepts any id and stores nothing.
        return true;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.guide_line_left_border, 1);
        sparseIntArray.put(R.id.guide_line_top_border, 2);
        sparseIntArray.put(R.id.guide_line_right_border, 3);
        sparseIntArray.put(R.id.guide_line_bottom_border, 4);
        sparseIntArray.put(R.id.view_background, 5);
        sparseIntArray.put(R.id.tv_welcome, 6);
        sparseIntArray.put(R.id.view_center_divider, 7);
        sparseIntArray.put(R.id.tv_name, 8);
        sparseIntArray.put(R.id.iv_scenery, 9);
        sparseIntArray.put(R.id.iv_produce, 10);
        sparseIntArray.put(R.id.divider, 11);
        sparseIntArray.put(R.id.tv_view_the_tutorial, 12);
        sparseIntArray.put(R.id.iv_close, 13);
    }

    private WelcomeDialogBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The base constructor receives slots out of index order: divider 11, guidelines 4, 1, 3,
        // 2 (bottom, left, right, top), close 13, produce 10, scenery 9, name 8, tutorial 12,
        // welcome 6, background 5 and center divider 7. Each cast must match the view type in the
        // layout.
        super(dataBindingComponent, view, 0, (View) objArr[11], (Guideline) objArr[4], (Guideline) objArr[1], (Guideline) objArr[3], (Guideline) objArr[2], (ImageView) objArr[13], (ImageView) objArr[10], (ImageView) objArr[9], (TextView) objArr[8], (TextView) objArr[12], (TextView) objArr[6], (View) objArr[5], (View) objArr[7]);
        this.dirtyFlags = -1;
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        this.rootLayout = constraintLayout;
        // Clears the root's existing tag; setRootTag then tags the root with this binding.
        constraintLayout.setTag(null);
        setRootTag(view);
        // Together with the -1 above, this leaves the flag at 1, so a first rebind is pending.
        invalidateAll();
    }
}
