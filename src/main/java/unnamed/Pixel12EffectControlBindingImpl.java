/*
 * Binds the layout behind FragmentPixel12EffectBinding, which has no binding expressions. A static
 * table gives 82 view ids the slots 1 to 82. The public constructor has mapBindings fill an
 * 83-slot array with the root at slot 0, and the private constructor casts each slot into the base
 * class's view fields. The dirty flag only moves between pending (nonzero) and clean (0):
 * invalidateAll sets it and schedules a rebind, and executeBindings clears it. setVariable accepts
 * only id 23 and hands it to setViewModel.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.R;

/**
 * Holds no view references of its own; every view sits in base-class fields set once by the
 * private constructor.
 */
public class Pixel12EffectControlBindingImpl extends FragmentPixel12EffectBinding {
    /**
     * There are no included sub-layouts, so mapBindings gets no include table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot index; these numbers must match the bindings[...] indices read
     * in the private constructor, or views end up in the wrong fields.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x2 before
     * any rebind runs.
     */
    private long mDirtyFlags = -1L;
    static {
        // Listing an id here gives its view a slot even without an expression, so code can reach
        // it through a base field; for example, view_pager gets slot 5 and is read back as
        // bindings[5].
        sViewsWithIds.put(R.id.ll_content, 1);
        sViewsWithIds.put(R.id.ll_view_all, 2);
        sViewsWithIds.put(R.id.tv_view_all, 3);
        sViewsWithIds.put(R.id.iv_view_all, 4);
        sViewsWithIds.put(R.id.view_pager, 5);
        sViewsWithIds.put(R.id.cl_fire_brightness_layout, 6);
        sViewsWithIds.put(R.id.ib_fire_brightness_less, 7);
        sViewsWithIds.put(R.id.tv_fire_brightness, 8);
        sViewsWithIds.put(R.id.ib_fire_brightness_add, 9);
        sViewsWithIds.put(R.id.seekbar_fire_brightness, 10);
        sViewsWithIds.put(R.id.cl_color_brightness_layout, 11);
        sViewsWithIds.put(R.id.ib_color_brightness_less, 12);
        sViewsWithIds.put(R.id.tv_color_brightness, 13);
        sViewsWithIds.put(R.id.ib_color_brightness_add, 14);
        sViewsWithIds.put(R.id.seekbar_color_brightness, 15);
        sViewsWithIds.put(R.id.cl_background_brightness_layout, 16);
        sViewsWithIds.put(R.id.ib_background_brightness_less, 17);
        sViewsWithIds.put(R.id.tv_background_brightness, 18);
        sViewsWithIds.put(R.id.ib_background_brightness_add, 19);
        sViewsWithIds.put(R.id.seekbar_background_brightness, 20);
        sViewsWithIds.put(R.id.ll_color_edit_layout, 21);
        sViewsWithIds.put(R.id.tv_color_edit, 22);
        sViewsWithIds.put(R.id.color_block_view, 23);
        sViewsWithIds.put(R.id.tv_color_edit_tip, 24);
        sViewsWithIds.put(R.id.cl_fire_color_edit_layout, 25);
        sViewsWithIds.put(R.id.tv_fire_color, 26);
        sViewsWithIds.put(R.id.tv_fire_background_color, 27);
        sViewsWithIds.put(R.id.view_placeholder, 28);
        sViewsWithIds.put(R.id.view_fire_color, 29);
        sViewsWithIds.put(R.id.view_fire_background_color, 30);
        sViewsWithIds.put(R.id.tv_fire_color_edit_tip, 31);
        sViewsWithIds.put(R.id.cl_color_number_layout, 32);
        sViewsWithIds.put(R.id.ib_color_number_less, 33);
        sViewsWithIds.put(R.id.tv_color_number, 34);
        sViewsWithIds.put(R.id.ib_color_number_add, 35);
        sViewsWithIds.put(R.id.seekbar_color_number, 36);
        sViewsWithIds.put(R.id.cl_way_layout, 37);
        sViewsWithIds.put(R.id.tv_way, 38);
        sViewsWithIds.put(R.id.ll_way_layout, 39);
        sViewsWithIds.put(R.id.icb_one_way, 40);
        sViewsWithIds.put(R.id.icb_two_way, 41);
        sViewsWithIds.put(R.id.cl_speed_layout, 42);
        sViewsWithIds.put(R.id.ib_speed_less, 43);
        sViewsWithIds.put(R.id.tv_speed, 44);
        sViewsWithIds.put(R.id.ib_speed_add, 45);
        sViewsWithIds.put(R.id.seekbar_speed, 46);
        sViewsWithIds.put(R.id.cl_direction_layout, 47);
        sViewsWithIds.put(R.id.tv_direction, 48);
        sViewsWithIds.put(R.id.ll_direction_layout, 49);
        sViewsWithIds.put(R.id.icb_left, 50);
        sViewsWithIds.put(R.id.icb_right, 51);
        sViewsWithIds.put(R.id.cl_transition_layout, 52);
        sViewsWithIds.put(R.id.tv_transition, 53);
        sViewsWithIds.put(R.id.ll_transition_layout, 54);
        sViewsWithIds.put(R.id.icb_smooth, 55);
        sViewsWithIds.put(R.id.icb_quick, 56);
        sViewsWithIds.put(R.id.cl_movement_layout, 57);
        sViewsWithIds.put(R.id.tv_movement, 58);
        sViewsWithIds.put(R.id.ll_movement_layout, 59);
        sViewsWithIds.put(R.id.icb_rebound, 60);
        sViewsWithIds.put(R.id.icb_through, 61);
        sViewsWithIds.put(R.id.cl_orientation_layout, 62);
        sViewsWithIds.put(R.id.tv_orientation, 63);
        sViewsWithIds.put(R.id.ll_orientation_layout, 64);
        sViewsWithIds.put(R.id.icb_horizontal, 65);
        sViewsWithIds.put(R.id.icb_vertical, 66);
        // The camel-case ids from here on are mapped the same way; only the slot number decides
        // where a view lands.
        sViewsWithIds.put(R.id.clSegmentLayout, 67);
        sViewsWithIds.put(R.id.tvSegment, 68);
        sViewsWithIds.put(R.id.llSegmentLayout, 69);
        sViewsWithIds.put(R.id.icbAllSegment, 70);
        sViewsWithIds.put(R.id.icbSegmentation, 71);
        sViewsWithIds.put(R.id.clLightSatLayout, 72);
        sViewsWithIds.put(R.id.tvLightSat, 73);
        sViewsWithIds.put(R.id.llLightSatLayout, 74);
        sViewsWithIds.put(R.id.icbLight, 75);
        sViewsWithIds.put(R.id.icbSat, 76);
        sViewsWithIds.put(R.id.cl_running_status, 77);
        sViewsWithIds.put(R.id.guide_line_center, 78);
        sViewsWithIds.put(R.id.iv_play, 79);
        sViewsWithIds.put(R.id.icb_pause_and_continue, 80);
        sViewsWithIds.put(R.id.iv_stop, 81);
        sViewsWithIds.put(R.id.mask_layer, 82);
    }
    /**
     * Maps the whole view tree first, then passes the filled array on to the private constructor.
     */
    public Pixel12EffectControlBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // mapBindings walks the tree from view and fills a slot for each id it finds in
        // sViewsWithIds, plus slot 0 for the root; 83 is the highest slot, 82, plus one.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 83, sIncludes, sViewsWithIds));
    }
    @Override
    protected void executeBindings() {
        // The flag changes under this object's lock, the same lock hasPendingBindings and
        // invalidateAll use.
        synchronized (this) {
            // With no expressions there is nothing to write into views, so clearing the flags is
            // the whole rebind.
            mDirtyFlags = 0x0L;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending, for example -1 before construction ends or 0x2
            // after invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x2 is the only bit this class ever sets.
            mDirtyFlags = 0x2L;
        }
        // Called outside the lock; requestRebind schedules executeBindings instead of running it
        // inline.
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the constructor passes a count of 0), so there is
        // never a field change to react to.
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 23 is recognised and cast to the view model, and an object of another
        // type under that id throws ClassCastException; any other id returns false.
        if (23 == variableId) {
            setViewModel((soldafen.nginx.annularlight.viewmodel.Pixel12EffectControlViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    @Override
    public void setViewModel(@Nullable soldafen.nginx.annularlight.viewmodel.Pixel12EffectControlViewModel ViewModel) {
        // Only stores the reference; it sets no dirty bit and requests no rebind.
        this.mViewModel = ViewModel;
    }

    private  Pixel12EffectControlBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order: bindings[16]
        // comes first and the root, bindings[0], is eighth. Each cast must match the view's class
        // in the layout; for example, slot 10 is a RangeSeekBar while the other seekbars are plain
        // SeekBar. The 0 is the observed-field count.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[47]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[72]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[57]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[62]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[77]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[67]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[42]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[52]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[37]
            , (soldafen.nginx.annularlight.ui.view.Pixel12ColorBlockView) bindings[23]
            , (androidx.constraintlayout.widget.Guideline) bindings[78]
            , (android.widget.ImageButton) bindings[19]
            , (android.widget.ImageButton) bindings[17]
            , (android.widget.ImageButton) bindings[14]
            , (android.widget.ImageButton) bindings[12]
            , (android.widget.ImageButton) bindings[35]
            , (android.widget.ImageButton) bindings[33]
            , (android.widget.ImageButton) bindings[9]
            , (android.widget.ImageButton) bindings[7]
            , (android.widget.ImageButton) bindings[45]
            , (android.widget.ImageButton) bindings[43]
            , (soldafen.nginx.image_compound_button.ImageCompoundButton) bindings[70]
            , (soldafen.nginx.image_compound_button.ImageCompoundButton) bindings[65]
            , (soldafen.nginx.image_compound_button.ImageCompoundButton) bindings[50]
            , (soldafen.nginx.image_compound_button.ImageCompoundButton) bindings[75]
            , (soldafen.nginx.image_compound_button.ImageCompoundButton) bindings[40]
            , (soldafen.nginx.image_compound_button.ImageCompoundButton) bindings[80]
            , (soldafen.nginx.image_compound_button.ImageCompoundButton) bindings[56]
            , (soldafen.nginx.image_compound_button.ImageCompoundButton) bindings[60]
            , (soldafen.nginx.image_compound_button.ImageCompoundButton) bindings[51]
            , (soldafen.nginx.image_compound_button.ImageCompoundButton) bindings[76]
            , (soldafen.nginx.image_compound_button.ImageCompoundButton) bindings[71]
            , (soldafen.nginx.image_compound_button.ImageCompoundButton) bindings[55]
            , (soldafen.nginx.image_compound_button.ImageCompoundButton) bindings[61]
            , (soldafen.nginx.image_compound_button.ImageCompoundButton) bindings[41]
            , (soldafen.nginx.image_compound_button.ImageCompoundButton) bindings[66]
            , (android.widget.ImageView) bindings[79]
            , (android.widget.ImageView) bindings[81]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[49]
            , (android.widget.LinearLayout) bindings[74]
            , (android.widget.LinearLayout) bindings[59]
            , (android.widget.LinearLayout) bindings[64]
            , (android.widget.LinearLayout) bindings[69]
            , (android.widget.LinearLayout) bindings[54]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[39]
            , (soldafen.nginx.annularlight.ui.view.MaskLayer) bindings[82]
            , (android.widget.SeekBar) bindings[20]
            , (android.widget.SeekBar) bindings[15]
            , (android.widget.SeekBar) bindings[36]
            , (soldafen.nginx.annularlight.ui.rangeseekbar.RangeSeekBar) bindings[10]
            , (android.widget.SeekBar) bindings[46]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[73]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[63]
            , (android.widget.TextView) bindings[68]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[38]
            , (android.view.View) bindings[30]
            , (android.view.View) bindings[29]
            , (com.zenratro.horizontalchooseviewpage.HorizontalChooseViewPage) bindings[5]
            , (android.view.View) bindings[28]
            );
        // The root sits at slot 0 as layoutDirection. Its layout tag is not needed once the bindings have
        // been mapped.
        this.layoutDirection.setTag(null);
        // Tags the root with this binding so that later binding lookups on that view return this
        // instance.
        setRootTag(root);
        // Starts the first rebind pass, which only clears the flags.
        invalidateAll();
    }
}
