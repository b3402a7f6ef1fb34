/*
 * Binds an inflated favorite-detail view tree to the view fields declared by
 * DialogFavoriteDetailBinding, and binds no variables or observable fields. The static block fills
 * sViewsWithIds with pairs of layout id and slot number. The public constructor then has
 * mapBindings fill a 162-slot array from the view tree. The private constructor casts those slots
 * to their widget types and hands them to the superclass in its parameter order. Construction
 * raises the dirty flag and requests a rebind; executeBindings only clears that flag, so after the
 * first pass hasPendingBindings reports false until the next invalidateAll.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import soldafen.nginx.annularlight.R;

public class FavoriteEffectItemBinding extends DialogFavoriteDetailBinding {

    /**
     * Passed to mapBindings as null, so no bindings for included layouts are created alongside
     * this one.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps each view id in the layout to its slot in the array that mapBindings returns; the slots
     * written here run from 1 to 161, and slot 0 holds the root view, which has no entry.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Rebind state guarded by this object's monitor: nonzero means a binding pass is due, zero
     * means executeBindings has run since the last invalidation.
     */
    private long mDirtyFlags;

    /**
     * Reads the flag under the same lock that invalidateAll and executeBindings write under, so a
     * value cleared on the binding thread is seen here.
     */
    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    /**
     * Sets the flag to 1 under the lock, then asks the framework to schedule executeBindings; the
     * request is made after the lock is released, so scheduling never runs while this monitor is
     * held.
     */
    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Returns true for any variable id and ignores the value; this class has no variable field to
     * store it in.
     */
    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        return true;
    }

    static {
        // Runs once at class load, before any constructor can pass sViewsWithIds to mapBindings;
        // the field is assigned first and then filled.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // cl_content takes slot 1, which the private constructor reads back as its
        // ConstraintLayout argument; every put below follows the same id-to-slot pattern, and each
        // slot number must match the objArr index read there.
        sparseIntArray.put(R.id.cl_content, 1);
        sparseIntArray.put(R.id.tv_favorites_title, 2);
        sparseIntArray.put(R.id.iv_title, 3);
        sparseIntArray.put(R.id.iv_tag, 4);
        sparseIntArray.put(R.id.lltime, 5);
        sparseIntArray.put(R.id.tv_time, 6);
        sparseIntArray.put(R.id.tv_date, 7);
        sparseIntArray.put(R.id.sl_content, 8);
        sparseIntArray.put(R.id.ll_content, 9);
        sparseIntArray.put(R.id.ll_type_data, 10);
        sparseIntArray.put(R.id.tv_type_data, 11);
        sparseIntArray.put(R.id.ll_int_data, 12);
        sparseIntArray.put(R.id.tv_int, 13);
        sparseIntArray.put(R.id.tv_int_data, 14);
        sparseIntArray.put(R.id.ll_dc_data, 15);
        sparseIntArray.put(R.id.tv_info_dc, 16);
        sparseIntArray.put(R.id.tv_dc_data, 17);
        sparseIntArray.put(R.id.ll_fm_data, 18);
        sparseIntArray.put(R.id.tv_info_fm, 19);
        sparseIntArray.put(R.id.tv_fm_data, 20);
        sparseIntArray.put(R.id.ll_color_data, 21);
        sparseIntArray.put(R.id.tv_info6, 22);
        sparseIntArray.put(R.id.tv_color_data, 23);
        sparseIntArray.put(R.id.ll_mode_data, 24);
        sparseIntArray.put(R.id.tv_mode, 25);
        sparseIntArray.put(R.id.tv_mode_data, 26);
        sparseIntArray.put(R.id.ll_x_data, 27);
        sparseIntArray.put(R.id.tv_x, 28);
        sparseIntArray.put(R.id.tv_x_data, 29);
        sparseIntArray.put(R.id.ll_y_data, 30);
        sparseIntArray.put(R.id.tv_y, 31);
        sparseIntArray.put(R.id.tv_y_data, 32);
        sparseIntArray.put(R.id.ll_hues_data, 33);
        sparseIntArray.put(R.id.tv_info2, 34);
        sparseIntArray.put(R.id.tv_hues_data, 35);
        sparseIntArray.put(R.id.ll_sat_data, 36);
        sparseIntArray.put(R.id.tv_info3, 37);
        sparseIntArray.put(R.id.tv_sat_data, 38);
        sparseIntArray.put(R.id.ll_cct_data, 39);
        sparseIntArray.put(R.id.tv_info4, 40);
        sparseIntArray.put(R.id.tv_cct_data, 41);
        sparseIntArray.put(R.id.ll_gm_data, 42);
        sparseIntArray.put(R.id.tv_info5, 43);
        sparseIntArray.put(R.id.tv_gm_data, 44);
        sparseIntArray.put(R.id.ll_music_follow_effect, 45);
        sparseIntArray.put(R.id.tv_music_follow_effect, 46);
        sparseIntArray.put(R.id.ll_rate_data, 47);
        sparseIntArray.put(R.id.tv_info7, 48);
        sparseIntArray.put(R.id.tv_rate_data, 49);
        sparseIntArray.put(R.id.ll_emble_data, 50);
        sparseIntArray.put(R.id.tv_info8, 51);
        sparseIntArray.put(R.id.tv_emble_data, 52);
        sparseIntArray.put(R.id.ll_red, 53);
        sparseIntArray.put(R.id.tv_red_title, 54);
        sparseIntArray.put(R.id.tv_red_value, 55);
        sparseIntArray.put(R.id.ll_green, 56);
        sparseIntArray.put(R.id.tv_green_title, 57);
        sparseIntArray.put(R.id.tv_green_value, 58);
        sparseIntArray.put(R.id.ll_blue, 59);
        sparseIntArray.put(R.id.tv_blue_title, 60);
        sparseIntArray.put(R.id.tv_blue_value, 61);
        sparseIntArray.put(R.id.ll_cold, 62);
        sparseIntArray.put(R.id.tv_cold_title, 63);
        sparseIntArray.put(R.id.tv_cold_value, 64);
        sparseIntArray.put(R.id.ll_warm, 65);
        sparseIntArray.put(R.id.tv_warm_title, 66);
        sparseIntArray.put(R.id.tv_warm_value, 67);
        sparseIntArray.put(R.id.ll_brand, 68);
        sparseIntArray.put(R.id.tv_brand_title, 69);
        sparseIntArray.put(R.id.tv_brand_value, 70);
        sparseIntArray.put(R.id.ll_color_number, 71);
        sparseIntArray.put(R.id.tv_color_number_title, 72);
        sparseIntArray.put(R.id.tv_color_number_value, 73);
        sparseIntArray.put(R.id.ll_color_name, 74);
        sparseIntArray.put(R.id.tv_color_name_title, 75);
        sparseIntArray.put(R.id.tv_color_name_value, 76);
        sparseIntArray.put(R.id.ll_color_brightness, 77);
        sparseIntArray.put(R.id.tv_color_brightness_title, 78);
        sparseIntArray.put(R.id.tv_color_brightness_value, 79);
        sparseIntArray.put(R.id.ll_background_brightness, 80);
        sparseIntArray.put(R.id.tv_background_brightness_title, 81);
        sparseIntArray.put(R.id.tv_background_brightness_value, 82);
        sparseIntArray.put(R.id.ll_replacement_number, 83);
        sparseIntArray.put(R.id.tv_replacement_number_title, 84);
        sparseIntArray.put(R.id.tv_replacement_number_value, 85);
        sparseIntArray.put(R.id.ll_fire_color, 86);
        sparseIntArray.put(R.id.tv_fire_color_title, 87);
        sparseIntArray.put(R.id.tv_fire_color_value, 88);
        sparseIntArray.put(R.id.ll_background_color, 89);
        sparseIntArray.put(R.id.tv_background_color_title, 90);
        sparseIntArray.put(R.id.tv_background_color_value, 91);
        sparseIntArray.put(R.id.ll_normal_color_1, 92);
        sparseIntArray.put(R.id.tv_normal_color_1_title, 93);
        sparseIntArray.put(R.id.tv_normal_color_1_value, 94);
        sparseIntArray.put(R.id.ll_normal_color_2, 95);
        sparseIntArray.put(R.id.tv_normal_color_2_title, 96);
        sparseIntArray.put(R.id.tv_normal_color_2_value, 97);
        sparseIntArray.put(R.id.ll_normal_color_3, 98);
        sparseIntArray.put(R.id.tv_normal_color_3_title, 99);
        sparseIntArray.put(R.id.tv_normal_color_3_value, 100);
        sparseIntArray.put(R.id.ll_normal_color_4, 101);
        sparseIntArray.put(R.id.tv_normal_color_4_title, 102);
        sparseIntArray.put(R.id.tv_normal_color_4_value, 103);
        sparseIntArray.put(R.id.ll_normal_color_5, 104);
        sparseIntArray.put(R.id.tv_normal_color_5_title, 105);
        sparseIntArray.put(R.id.tv_normal_color_5_value, 106);
        sparseIntArray.put(R.id.ll_normal_color_6, 107);
        sparseIntArray.put(R.id.tv_normal_color_6_title, 108);
        sparseIntArray.put(R.id.tv_normal_color_6_value, 109);
        sparseIntArray.put(R.id.ll_normal_color_7, 110);
        sparseIntArray.put(R.id.tv_normal_color_7_title, 111);
        sparseIntArray.put(R.id.tv_normal_color_7_value, 112);
        sparseIntArray.put(R.id.ll_normal_color_8, 113);
        sparseIntArray.put(R.id.tv_normal_color_8_title, 114);
        sparseIntArray.put(R.id.tv_normal_color_8_value, 115);
        sparseIntArray.put(R.id.ll_speed, 116);
        sparseIntArray.put(R.id.tv_speed_title, 117);
        sparseIntArray.put(R.id.tv_speed_value, 118);
        sparseIntArray.put(R.id.ll_direction, 119);
        sparseIntArray.put(R.id.tv_direction_title, 120);
        sparseIntArray.put(R.id.tv_direction_value, 121);
        sparseIntArray.put(R.id.ll_transition, 122);
        sparseIntArray.put(R.id.tv_transition_title, 123);
        sparseIntArray.put(R.id.tv_transition_value, 124);
        sparseIntArray.put(R.id.ll_way, 125);
        sparseIntArray.put(R.id.tv_way_title, 126);
        sparseIntArray.put(R.id.tv_way_value, 127);
        sparseIntArray.put(R.id.ll_movement, 128);
        sparseIntArray.put(R.id.tv_movement_title, 129);
        sparseIntArray.put(R.id.tv_movement_value, 130);
        sparseIntArray.put(R.id.ll_orientation, 131);
        sparseIntArray.put(R.id.tv_orientation_title, 132);
        sparseIntArray.put(R.id.tv_orientation_value, 133);
        sparseIntArray.put(R.id.llSegment, 134);
        sparseIntArray.put(R.id.tvSegmentTitle, 135);
        sparseIntArray.put(R.id.tvSegmentValue, 136);
        sparseIntArray.put(R.id.llRunModel, 137);
        sparseIntArray.put(R.id.tvRunModelTitle, 138);
        sparseIntArray.put(R.id.tvRunModelValue, 139);
        sparseIntArray.put(R.id.llCtoCtbType, 140);
        sparseIntArray.put(R.id.tvCtoCtbTypeTitle, 141);
        sparseIntArray.put(R.id.tvCtoCtbTypeValue, 142);
        sparseIntArray.put(R.id.ll_flash_count, 143);
        sparseIntArray.put(R.id.tv_flash_title, 144);
        sparseIntArray.put(R.id.tv_flash_value, 145);
        sparseIntArray.put(R.id.ll_rgbw, 146);
        sparseIntArray.put(R.id.tv_rgbw_title, 147);
        sparseIntArray.put(R.id.tv_rgbw_value, 148);
        sparseIntArray.put(R.id.ll_music_follow_sensitivity, 149);
        sparseIntArray.put(R.id.tv_music_follow_sensitivity, 150);
        sparseIntArray.put(R.id.ll_music_follow_change, 151);
        sparseIntArray.put(R.id.tv_music_follow_change, 152);
        sparseIntArray.put(R.id.ll_scene, 153);
        sparseIntArray.put(R.id.view_line, 154);
        // list_Pager in slot 155 comes back as the ViewPager argument, and view_line in slot 154
        // is the last argument, cast only to View.
        sparseIntArray.put(R.id.list_Pager, 155);
        sparseIntArray.put(R.id.point_layout, 156);
        sparseIntArray.put(R.id.ll_bottom, 157);
        sparseIntArray.put(R.id.iv_delete, 158);
        sparseIntArray.put(R.id.btn_invoking, 159);
        sparseIntArray.put(R.id.iv_pow, 160);
        // Slot 161 is the highest, which is why the public constructor asks mapBindings for 162
        // slots, covering indices 0 through 161.
        sparseIntArray.put(R.id.iv_rename, 161);
    }

    /**
     * mapBindings walks the view tree and returns an Object array in which each view whose id
     * appears in sViewsWithIds sits at its slot and the root sits at index 0.
     */
    public FavoriteEffectItemBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 162, sIncludes, sViewsWithIds));
    }

    /**
     * Takes the slot array from the public constructor and passes the slots in the superclass's
     * parameter order, not in slot order: for example, slot 159 goes first as a TextView and slot
     * 0, the root, goes third as a RelativeLayout.
     */
    private FavoriteEffectItemBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The 0 before the views is the number of observable local fields, which matches
        // onFieldChange always returning false; if an inflated widget differs from the type it is
        // cast to, the cast throws ClassCastException during construction.
        super(dataBindingComponent, view, 0, (TextView) objArr[159], (ConstraintLayout) objArr[1], (RelativeLayout) objArr[0], (ImageView) objArr[158], (ImageView) objArr[160], (ImageView) objArr[161], (ImageView) objArr[4], (ImageView) objArr[3], (ViewPager) objArr[155], (LinearLayout) objArr[80], (LinearLayout) objArr[89], (LinearLayout) objArr[59], (LinearLayout) objArr[157], (LinearLayout) objArr[68], (LinearLayout) objArr[39], (LinearLayout) objArr[62], (LinearLayout) objArr[77], (LinearLayout) objArr[21], (LinearLayout) objArr[74], (LinearLayout) objArr[71], (LinearLayout) objArr[9], (LinearLayout) objArr[140], (LinearLayout) objArr[15], (LinearLayout) objArr[119], (LinearLayout) objArr[50], (LinearLayout) objArr[86], (LinearLayout) objArr[143], (LinearLayout) objArr[18], (LinearLayout) objArr[42], (LinearLayout) objArr[56], (LinearLayout) objArr[33], (LinearLayout) objArr[12], (LinearLayout) objArr[24], (LinearLayout) objArr[128], (LinearLayout) objArr[151], (LinearLayout) objArr[45], (LinearLayout) objArr[149], (LinearLayout) objArr[92], (LinearLayout) objArr[95], (LinearLayout) objArr[98], (LinearLayout) objArr[101], (LinearLayout) objArr[104], (LinearLayout) objArr[107], (LinearLayout) objArr[110], (LinearLayout) objArr[113], (LinearLayout) objArr[131], (LinearLayout) objArr[47], (LinearLayout) objArr[53], (LinearLayout) objArr[83], (LinearLayout) objArr[146], (LinearLayout) objArr[137], (LinearLayout) objArr[36], (LinearLayout) objArr[153], (LinearLayout) objArr[134], (LinearLayout) objArr[116], (LinearLayout) objArr[122], (LinearLayout) objArr[10], (LinearLayout) objArr[65], (LinearLayout) objArr[125], (LinearLayout) objArr[27], (LinearLayout) objArr[30], (LinearLayout) objArr[5], (LinearLayout) objArr[156], (ScrollView) objArr[8], (TextView) objArr[81], (TextView) objArr[82], (TextView) objArr[90], (TextView) objArr[91], (TextView) objArr[60], (TextView) objArr[61], (TextView) objArr[69], (TextView) objArr[70], (TextView) objArr[41], (TextView) objArr[63], (TextView) objArr[64], (TextView) objArr[78], (TextView) objArr[79], (TextView) objArr[23], (TextView) objArr[75], (TextView) objArr[76], (TextView) objArr[72], (TextView) objArr[73], (TextView) objArr[141], (TextView) objArr[142], (TextView) objArr[7], (TextView) objArr[17], (TextView) objArr[120], (TextView) objArr[121], (TextView) objArr[52], (TextView) objArr[2], (TextView) objArr[87], (TextView) objArr[88], (TextView) objArr[144], (TextView) objArr[145], (TextView) objArr[20], (TextView) objArr[44], (TextView) objArr[57], (TextView) objArr[58], (TextView) objArr[35], (TextView) objArr[34], (TextView) objArr[37], (TextView) objArr[40], (TextView) objArr[43], (TextView) objArr[22], (TextView) objArr[48], (TextView) objArr[51], (TextView) objArr[16], (TextView) objArr[19], (TextView) objArr[13], (TextView) objArr[14], (TextView) objArr[25], (TextView) objArr[26], (TextView) objArr[129], (TextView) objArr[130], (TextView) objArr[152], (TextView) objArr[46], (TextView) objArr[150], (TextView) objArr[93], (TextView) objArr[94], (TextView) objArr[96], (TextView) objArr[97], (TextView) objArr[99], (TextView) objArr[100], (TextView) objArr[102], (TextView) objArr[103], (TextView) objArr[105], (TextView) objArr[106], (TextView) objArr[108], (TextView) objArr[109], (TextView) objArr[111], (TextView) objArr[112], (TextView) objArr[114], (TextView) objArr[115], (TextView) objArr[132], (TextView) objArr[133], (TextView) objArr[49], (TextView) objArr[54], (TextView) objArr[55], (TextView) objArr[84], (TextView) objArr[85], (TextView) objArr[147], (TextView) objArr[148], (TextView) objArr[138], (TextView) objArr[139], (TextView) objArr[38], (TextView) objArr[135], (TextView) objArr[136], (TextView) objArr[117], (TextView) objArr[118], (TextView) objArr[6], (TextView) objArr[123], (TextView) objArr[124], (TextView) objArr[11], (TextView) objArr[66], (TextView) objArr[67], (TextView) objArr[126], (TextView) objArr[127], (TextView) objArr[28], (TextView) objArr[29], (TextView) objArr[31], (TextView) objArr[32], (View) objArr[154]);
        // Starts with every bit set so hasPendingBindings is true from the moment of construction;
        // invalidateAll below then sets the flag to 1, which is still nonzero.
        this.mDirtyFlags = -1L;
        // Clears the view tag on layoutOutside, one of the superclass fields set by the call
        // above, before setRootTag attaches this binding to the root view.
        this.layoutOutside.setTag(null);
        setRootTag(view);
        // Requests the first binding pass, which runs executeBindings and resets mDirtyFlags to
        // zero.
        invalidateAll();
    }

    /**
     * With no observable fields registered there is no change to react to, so this always reports
     * false.
     */
    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    /**
     * Writes nothing into the views; it only resets mDirtyFlags under the lock, so no pass stays
     * pending.
     */
    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
