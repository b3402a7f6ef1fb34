/*
 * Data-binding class for the RGBW control layout. It resolves every view that has an ID into a
 * slot array and hands those views, cast to their widget types, to the FragmentRgbwBinding
 * superclass. No view reads the view model, so executeBindings only clears the pending flags, and
 * setting the view model just stores it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.R;

public class RgbwControlBinding extends FragmentRgbwBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Maps each view ID to its slot in the bindings array; slot 0 is kept for the root, so the IDs
     * take slots 1 to 18.
     */
    private static final SparseIntArray VIEWS_BY_ID;

    static {
        VIEWS_BY_ID = new SparseIntArray();
        VIEWS_BY_ID.put(R.id.ll_brightness, 1);
        VIEWS_BY_ID.put(R.id.cl_brightness_layout, 2);
        VIEWS_BY_ID.put(R.id.tv_brightness, 3);
        VIEWS_BY_ID.put(R.id.ib_brightness_less, 4);
        VIEWS_BY_ID.put(R.id.ib_brightness_add, 5);
        VIEWS_BY_ID.put(R.id.seekbar_brightness, 6);
        VIEWS_BY_ID.put(R.id.cl_brightness_layout_1000, 7);
        VIEWS_BY_ID.put(R.id.tv_brightness_1000, 8);
        VIEWS_BY_ID.put(R.id.ib_brightness_less_1000, 9);
        VIEWS_BY_ID.put(R.id.ib_brightness_add_1000, 10);
        VIEWS_BY_ID.put(R.id.seekbar_brightness_1000, 11);
        VIEWS_BY_ID.put(R.id.ll_color, 12);
        VIEWS_BY_ID.put(R.id.tv_rgbw_color, 13);
        VIEWS_BY_ID.put(R.id.view_red, 14);
        VIEWS_BY_ID.put(R.id.view_green, 15);
        VIEWS_BY_ID.put(R.id.view_blue, 16);
        VIEWS_BY_ID.put(R.id.view_warm, 17);
        VIEWS_BY_ID.put(R.id.mask_layer, 18);
    }

    private final androidx.constraintlayout.widget.ConstraintLayout root;

    public RgbwControlBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 slots means the root plus the 18 mapped views; for example, R.id.seekbar_brightness
        // fills slot 6, which the private constructor passes on as a SeekBar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, INCLUDES, VIEWS_BY_ID));
    }

    private RgbwControlBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order, not slot order; the 0
        // means no observable fields are registered.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
                , (android.widget.ImageButton) bindings[5]
                , (android.widget.ImageButton) bindings[10]
                , (android.widget.ImageButton) bindings[4]
                , (android.widget.ImageButton) bindings[9]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.LinearLayout) bindings[12]
                , (soldafen.nginx.annularlight.ui.view.MaskLayer) bindings[18]
                , (android.widget.SeekBar) bindings[6]
                , (android.widget.SeekBar) bindings[11]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
                , (android.view.View) bindings[16]
                , (android.view.View) bindings[15]
                , (android.view.View) bindings[14]
                , (android.view.View) bindings[17]
        );
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared and then replaced by setRootTag, so the binding can later be
        // found from the root view.
        this.root.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first binding pass, which does no view work.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Clearing under the lock pairs with hasPendingBindings, which reads the same flags under
        // the same lock.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The flags start as all ones, so a fresh binding reports pending work until the first
            // executeBindings.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch (variableId) {
            // Any other id returns false, telling the caller it was not handled here.
            case 23:
                setViewModel((soldafen.nginx.annularlight.viewmodel.RGBWViewModel) variable);
                return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable soldafen.nginx.annularlight.viewmodel.RGBWViewModel ViewModel) {
        // Only stored; no flag is set and no rebind is requested.
        this.mViewModel = ViewModel;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets a single bit; any non-zero value makes hasPendingBindings report pending work.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so field changes are always reported as unhandled.
        return false;
    }

    // dirty flag
    private long dirtyFlags = 0xffffffffffffffffL;
}
