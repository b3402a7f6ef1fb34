/*
 * Maps the views of the dialog_color_edit layout into the fields of PixelEffectDialogBinding.
 * These include the color block, the fire color swatches with their masks and highlights, and a
 * mode radio group with CCT, RGB and black buttons. There are also CCT, GM, hue and saturation
 * rows, each with less and add buttons, a value text and a seek bar. No values are bound: there
 * are no variables or observables, so the binding only holds view references, and executeBindings
 * just clears mDirtyFlags.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.ui.view.ColorBlockView;

public class ColorEditBinding extends PixelEffectDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    @Nullable
    private static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

    static {
        // These ids fill slots 1 to 37. Slot 0 is the root RelativeLayout.
        VIEW_ID_MAP.put(R.id.tv_cancel, 1);
        VIEW_ID_MAP.put(R.id.tv_sure, 2);
        VIEW_ID_MAP.put(R.id.color_block_view_edit, 3);
        VIEW_ID_MAP.put(R.id.cl_fire_color_edit_layout, 4);
        VIEW_ID_MAP.put(R.id.view_placeholder, 5);
        VIEW_ID_MAP.put(R.id.view_fire_color, 6);
        VIEW_ID_MAP.put(R.id.view_fire_color_mask, 7);
        VIEW_ID_MAP.put(R.id.view_fire_color_highlight, 8);
        VIEW_ID_MAP.put(R.id.view_fire_background_color, 9);
        VIEW_ID_MAP.put(R.id.view_fire_background_color_mask, 10);
        VIEW_ID_MAP.put(R.id.view_fire_background_color_highlight, 11);
        VIEW_ID_MAP.put(R.id.rg_mode, 12);
        VIEW_ID_MAP.put(R.id.rb_cct, 13);
        VIEW_ID_MAP.put(R.id.rb_rgb, 14);
        VIEW_ID_MAP.put(R.id.rb_black, 15);
        VIEW_ID_MAP.put(R.id.guide_line_seek_bar_center, 16);
        VIEW_ID_MAP.put(R.id.cl_cct_layout, 17);
        VIEW_ID_MAP.put(R.id.ib_cct_less, 18);
        VIEW_ID_MAP.put(R.id.tv_cct, 19);
        VIEW_ID_MAP.put(R.id.ib_cct_add, 20);
        VIEW_ID_MAP.put(R.id.seekbar_cct, 21);
        VIEW_ID_MAP.put(R.id.cl_gm_layout, 22);
        VIEW_ID_MAP.put(R.id.ib_gm_less, 23);
        VIEW_ID_MAP.put(R.id.tv_gm, 24);
        VIEW_ID_MAP.put(R.id.ib_gm_add, 25);
        VIEW_ID_MAP.put(R.id.seekbar_gm, 26);
        VIEW_ID_MAP.put(R.id.cl_hue_layout, 27);
        VIEW_ID_MAP.put(R.id.ib_hue_less, 28);
        VIEW_ID_MAP.put(R.id.tv_hue, 29);
        VIEW_ID_MAP.put(R.id.ib_hue_add, 30);
        VIEW_ID_MAP.put(R.id.seekbar_hue, 31);
        VIEW_ID_MAP.put(R.id.cl_saturation_layout, 32);
        VIEW_ID_MAP.put(R.id.ib_saturation_less, 33);
        VIEW_ID_MAP.put(R.id.tv_saturation, 34);
        VIEW_ID_MAP.put(R.id.ib_saturation_add, 35);
        VIEW_ID_MAP.put(R.id.seekbar_saturation, 36);
        VIEW_ID_MAP.put(R.id.tv_black_tips, 37);
    }

    @NonNull
    private final RelativeLayout mRootLayout;

    /**
     * Starts with every bit set. The constructor's invalidateAll sets it to 1, so
     * hasPendingBindings reports true until the first executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    public ColorEditBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 38 slots: the root plus the 37 ids in VIEW_ID_MAP.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 38, INCLUDES, VIEW_ID_MAP));
    }

    @Override
    protected void executeBindings() {
        // With nothing bound, a pass only has to clear the pending flag.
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
            // Bit 0x1 is the only flag. requestRebind schedules the pass that clears it.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so every field change is declined.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any variableId without storing the value.
        boolean variableSet = true;
        return variableSet;
    }

    private ColorEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable local fields. The views are passed in the superclass's parameter order, not
        // slot order, so a layout change must update both VIEW_ID_MAP and these indices.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[17]
            , (ConstraintLayout) bindings[4]
            , (ConstraintLayout) bindings[22]
            , (ConstraintLayout) bindings[27]
            , (ConstraintLayout) bindings[32]
            , (ColorBlockView) bindings[3]
            , (Guideline) bindings[16]
            , (ImageButton) bindings[20]
            , (ImageButton) bindings[18]
            , (ImageButton) bindings[25]
            , (ImageButton) bindings[23]
            , (ImageButton) bindings[30]
            , (ImageButton) bindings[28]
            , (ImageButton) bindings[35]
            , (ImageButton) bindings[33]
            , (RadioButton) bindings[15]
            , (RadioButton) bindings[13]
            , (RadioButton) bindings[14]
            , (RadioGroup) bindings[12]
            , (SeekBar) bindings[21]
            , (SeekBar) bindings[26]
            , (SeekBar) bindings[31]
            , (SeekBar) bindings[36]
            , (TextView) bindings[37]
            , (TextView) bindings[1]
            , (TextView) bindings[19]
            , (TextView) bindings[24]
            , (TextView) bindings[29]
            , (TextView) bindings[34]
            , (TextView) bindings[2]
            , (View) bindings[9]
            , (View) bindings[11]
            , (View) bindings[10]
            , (View) bindings[6]
            , (View) bindings[8]
            , (View) bindings[7]
            , (View) bindings[5]
            );
        this.mRootLayout = (android.widget.RelativeLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


  /** ColorEditDialog2 inflates the dialog through this class. */
  @NonNull
  public static ColorEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // inflateInternal inflates dialog_color_edit with the default DataBindingComponent and returns
    // its binding, typed as this class. attachToRoot decides whether the new view is added to
    // root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_color_edit, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
