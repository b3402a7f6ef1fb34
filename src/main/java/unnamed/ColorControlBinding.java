/*
 * Data binding for an RGB color control layout. It maps 35 view slots from the inflated root into
 * the parent binding's fields: slot 0 is the root ConstraintLayout and slots 1 to 34 are found by
 * view id. The layout declares no variables and observes no fields. So executeBindings only clears
 * the dirty flag, setVariable stores nothing, and onFieldChange never asks for a rebind. The
 * constructor ends with invalidateAll, which sets the single flag and schedules a rebind.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.ui.view.round.RoundTextView;

public class ColorControlBinding extends FragmentRgbBinding  {

    /**
     * Null because the layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its index in the bindings array. Each index must match the cast at
        // that position in the private constructor; for example, index 7 is
        // btn_rgb_control_int_add and is cast to ImageButton.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvColorList, 1);
        sViewsWithIds.put(R.id.llLight, 2);
        sViewsWithIds.put(R.id.tv_rgb_control_int, 3);
        sViewsWithIds.put(R.id.ll_int_100, 4);
        sViewsWithIds.put(R.id.btn_rgb_control_int_less, 5);
        sViewsWithIds.put(R.id.seekbar_rgb_control_int, 6);
        sViewsWithIds.put(R.id.btn_rgb_control_int_add, 7);
        sViewsWithIds.put(R.id.ll_int_1000, 8);
        sViewsWithIds.put(R.id.btn_rgb_control_int_less_1000, 9);
        sViewsWithIds.put(R.id.seekbar_rgb_control_int_unit, 10);
        sViewsWithIds.put(R.id.btn_rgb_control_int_add_1000, 11);
        sViewsWithIds.put(R.id.ll2, 12);
        sViewsWithIds.put(R.id.tv3, 13);
        sViewsWithIds.put(R.id.tvRed, 14);
        sViewsWithIds.put(R.id.llRed, 15);
        sViewsWithIds.put(R.id.ivSeekBarRedMinus, 16);
        sViewsWithIds.put(R.id.sbRed, 17);
        sViewsWithIds.put(R.id.ivSeekBarRedAdd, 18);
        sViewsWithIds.put(R.id.ll3, 19);
        sViewsWithIds.put(R.id.tv4, 20);
        sViewsWithIds.put(R.id.tvGreen, 21);
        sViewsWithIds.put(R.id.llGreen, 22);
        sViewsWithIds.put(R.id.ivSeekBarGreenMinus, 23);
        sViewsWithIds.put(R.id.sbGreen, 24);
        sViewsWithIds.put(R.id.ivSeekBarGreenAdd, 25);
        sViewsWithIds.put(R.id.ll4, 26);
        sViewsWithIds.put(R.id.tv5, 27);
        sViewsWithIds.put(R.id.tvBlue, 28);
        sViewsWithIds.put(R.id.llBlue, 29);
        sViewsWithIds.put(R.id.ivSeekBarBuleMinus, 30);
        sViewsWithIds.put(R.id.sbBlue, 31);
        sViewsWithIds.put(R.id.ivSeekBarBuleAdd, 32);
        sViewsWithIds.put(R.id.vMask, 33);
        sViewsWithIds.put(R.id.fl_rgb_control, 34);
    }
    /**
     * Starts with all bits set, so hasPendingBindings reports true until the first executeBindings
     * pass clears it.
     */
    private long mDirtyFlags = -1L;

    public ColorControlBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 35 is the root slot 0 plus the 34 indices in sViewsWithIds; mapBindings
        // fills each slot from the views under root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private ColorControlBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields this binding registers, which is why
        // onFieldChange has nothing to handle. The casts must follow the parent constructor's
        // parameter order, not index order.
        super(bindingComponent, root, 0
            , (ImageButton) bindings[7]
            , (ImageButton) bindings[11]
            , (ImageButton) bindings[5]
            , (ImageButton) bindings[9]
            , (ConstraintLayout) bindings[0]
            , (ImageButton) bindings[32]
            , (ImageButton) bindings[30]
            , (ImageButton) bindings[25]
            , (ImageButton) bindings[23]
            , (ImageButton) bindings[18]
            , (ImageButton) bindings[16]
            , (LinearLayout) bindings[12]
            , (LinearLayout) bindings[19]
            , (LinearLayout) bindings[26]
            , (LinearLayout) bindings[29]
            , (LinearLayout) bindings[22]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[15]
            , (SeekBar) bindings[31]
            , (SeekBar) bindings[24]
            , (SeekBar) bindings[17]
            , (SeekBar) bindings[6]
            , (SeekBar) bindings[10]
            , (TextView) bindings[13]
            , (TextView) bindings[20]
            , (TextView) bindings[27]
            , (TextView) bindings[28]
            , (RoundTextView) bindings[1]
            , (TextView) bindings[21]
            , (TextView) bindings[14]
            , (TextView) bindings[3]
            , (View) bindings[33]
            , (FrameLayout) bindings[34]
            );
        // Clears the root view's tag so it no longer carries a binding marker. setRootTag then
        // attaches this binding to the root.
        this.constraintLayoutK.setTag(null);
        setRootTag(root);
        // Marks everything dirty and requests the first rebind.
        this.invalidateAll();
    }
    @Override
    protected void executeBindings() {
        // The flag is also written by invalidateAll, possibly from another thread, so reads and
        // writes share this lock.
        synchronized(this) {
            // With no expressions to evaluate, a pass only resets the flag.
            this.mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag and means "rebind everything".
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial -1, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // variableSet is never cleared, so this returns true for every id without storing the
        // value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false because no observable fields were registered, so a field change never
        // schedules a rebind.
        return false;
    }
}
