/*
 * Binds the scene control layout by finding its 94 views once and passing them to the parent
 * class, which exposes them as fields. The static map gives each view id its index in the array
 * that mapBindings fills. The private constructor casts each index to its widget type, in the
 * order the parent's constructor declares. One variable, id 23, is accepted as the
 * SceneControlViewModel. No observable field is tracked and executeBindings writes no view, so the
 * dirty flags only record whether a rebind is pending.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenratro.horizontalchooseviewpage.HorizontalChooseViewPage;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.ui.rangeseekbar.RangeSeekBar;
import soldafen.nginx.annularlight.viewmodel.SceneControlViewModel;
import soldafen.nginx.image_compound_button.ImageCompoundButton;

public class SceneControlBinding extends FragmentSceneControlBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Indices 1 to 8 are the views outside the control rows, among them the pager at 4, the
        // compound button at 5 and the AppCompatTextView at 8.
        sViewsWithIds.put(R.id.llMore, 1);
        sViewsWithIds.put(R.id.tvMore, 2);
        sViewsWithIds.put(R.id.fl_scenes, 3);
        sViewsWithIds.put(R.id.view_pager, 4);
        sViewsWithIds.put(R.id.icb_control, 5);
        sViewsWithIds.put(R.id.cl_music_follow, 6);
        sViewsWithIds.put(R.id.iv_menu_more, 7);
        sViewsWithIds.put(R.id.tv_lighting_effects, 8);
        // From 9 on, most rows take five indices in a fixed order: container, label, minus button,
        // seek bar, plus button. The integer row here spans 9 to 13, so its seek bar is
        // bindings[12] and its buttons are 11 and 13.
        sViewsWithIds.put(R.id.ll_scene_control_int, 9);
        sViewsWithIds.put(R.id.tv_scene_control_int, 10);
        sViewsWithIds.put(R.id.btn_scene_control_int_less, 11);
        sViewsWithIds.put(R.id.seekbar_scene_control_int, 12);
        sViewsWithIds.put(R.id.btn_scene_control_int_add, 13);
        sViewsWithIds.put(R.id.ll_scene_control_double_int, 14);
        sViewsWithIds.put(R.id.tv_scene_control_double_int, 15);
        sViewsWithIds.put(R.id.btn_scene_control_double_int_less, 16);
        // The seek bars of the double rows, 17 here and 42 and 57 below, are cast to RangeSeekBar
        // in the constructor. The single rows use a plain SeekBar instead.
        sViewsWithIds.put(R.id.seekbar_scene_control_double_int, 17);
        sViewsWithIds.put(R.id.btn_scene_control_double_int_add, 18);
        // The rows starting at 19, 22 and 27 have no seek bar or buttons. After the container they
        // hold only TextViews, which gives them three, five and seven indices.
        sViewsWithIds.put(R.id.ll_scene_control_cct_hsi, 19);
        sViewsWithIds.put(R.id.tv_scene_control_control_cct, 20);
        sViewsWithIds.put(R.id.tv_scene_control_hsi, 21);
        sViewsWithIds.put(R.id.ll_scene_control_mode, 22);
        sViewsWithIds.put(R.id.tv_scene_control_mode, 23);
        sViewsWithIds.put(R.id.tv_scene_control_mode_mon, 24);
        sViewsWithIds.put(R.id.tv_scene_control_mode_color, 25);
        sViewsWithIds.put(R.id.tv_scene_control_mode_mix, 26);
        sViewsWithIds.put(R.id.ll_scene_control_color, 27);
        sViewsWithIds.put(R.id.tv_scene_control_color, 28);
        sViewsWithIds.put(R.id.tv_scene_control_red, 29);
        sViewsWithIds.put(R.id.tv_scene_control_blue, 30);
        sViewsWithIds.put(R.id.tv_scene_control_red_blue, 31);
        sViewsWithIds.put(R.id.tv_scene_control_white_blue, 32);
        sViewsWithIds.put(R.id.tv_scene_control_red_white_blue, 33);
        sViewsWithIds.put(R.id.ll_scene_control_cct, 34);
        sViewsWithIds.put(R.id.tv_scene_control_cct, 35);
        sViewsWithIds.put(R.id.btn_scene_control_cct_less, 36);
        sViewsWithIds.put(R.id.seekbar_scene_control_cct, 37);
        sViewsWithIds.put(R.id.btn_scene_control_cct_add, 38);
        sViewsWithIds.put(R.id.ll_scene_control_double_cct, 39);
        sViewsWithIds.put(R.id.tv_scene_control_double_cct, 40);
        sViewsWithIds.put(R.id.btn_scene_control_double_cct_less, 41);
        sViewsWithIds.put(R.id.seekbar_scene_control_double_cct, 42);
        sViewsWithIds.put(R.id.btn_scene_control_double_cct_add, 43);
        sViewsWithIds.put(R.id.ll_scene_control_gm, 44);
        sViewsWithIds.put(R.id.tv_scene_control_gm, 45);
        sViewsWithIds.put(R.id.btn_scene_control_gm_less, 46);
        sViewsWithIds.put(R.id.seekbar_scene_control_gm, 47);
        sViewsWithIds.put(R.id.btn_scene_control_gm_add, 48);
        sViewsWithIds.put(R.id.ll_scene_control_hue, 49);
        sViewsWithIds.put(R.id.tv_scene_control_hue, 50);
        sViewsWithIds.put(R.id.btn_scene_control_hue_less, 51);
        sViewsWithIds.put(R.id.seekbar_scene_control_hue, 52);
        sViewsWithIds.put(R.id.btn_scene_control_hue_add, 53);
        sViewsWithIds.put(R.id.ll_scene_control_double_hue, 54);
        sViewsWithIds.put(R.id.tv_scene_control_double_hue, 55);
        sViewsWithIds.put(R.id.btn_scene_control_double_hue_less, 56);
        sViewsWithIds.put(R.id.seekbar_scene_control_double_hue, 57);
        sViewsWithIds.put(R.id.btn_scene_control_double_hue_add, 58);
        // The saturation row takes six indices, because ll_control at 61 is numbered between the
        // label at 60 and the minus button at 62.
        sViewsWithIds.put(R.id.ll_scene_control_sat, 59);
        sViewsWithIds.put(R.id.tv_scene_control_saturation, 60);
        sViewsWithIds.put(R.id.ll_control, 61);
        sViewsWithIds.put(R.id.btn_scene_control_saturation_less, 62);
        sViewsWithIds.put(R.id.seekbar_scene_control_saturation, 63);
        sViewsWithIds.put(R.id.btn_scene_control_saturation_add, 64);
        sViewsWithIds.put(R.id.ll_scene_control_rate, 65);
        sViewsWithIds.put(R.id.tv_scene_control_rate, 66);
        sViewsWithIds.put(R.id.btn_scene_control_rate_less, 67);
        sViewsWithIds.put(R.id.seekbar_scene_control_rate, 68);
        sViewsWithIds.put(R.id.btn_scene_control_rate_add, 69);
        sViewsWithIds.put(R.id.ll_scene_control_ember, 70);
        sViewsWithIds.put(R.id.tv_scene_control_ember, 71);
        sViewsWithIds.put(R.id.btn_scene_control_ember_less, 72);
        sViewsWithIds.put(R.id.seekbar_scene_control_ember, 73);
        sViewsWithIds.put(R.id.btn_scene_control_ember_add, 74);
        // Indices 75 to 89 are three music-follow rows in the five-index form. The last row, 90 to
        // 93, holds a container, a label and two image views.
        sViewsWithIds.put(R.id.ll_music_follow_int, 75);
        sViewsWithIds.put(R.id.tv_music_follow_int, 76);
        sViewsWithIds.put(R.id.btn_music_follow_int_less, 77);
        sViewsWithIds.put(R.id.seekbar_music_follow_int, 78);
        sViewsWithIds.put(R.id.btn_music_follow_int_add, 79);
        sViewsWithIds.put(R.id.ll_music_follow_speed, 80);
        sViewsWithIds.put(R.id.tv_music_follow_speed, 81);
        sViewsWithIds.put(R.id.btn_music_follow_speed_less, 82);
        sViewsWithIds.put(R.id.seekbar_music_follow_speed, 83);
        sViewsWithIds.put(R.id.btn_music_follow_speed_add, 84);
        sViewsWithIds.put(R.id.ll_music_follow_sensitivity, 85);
        sViewsWithIds.put(R.id.tv_music_follow_sensitivity, 86);
        sViewsWithIds.put(R.id.btn_music_follow_sensitivity_less, 87);
        sViewsWithIds.put(R.id.seekbar_music_follow_sensitivity, 88);
        sViewsWithIds.put(R.id.btn_music_follow_sensitivity_add, 89);
        sViewsWithIds.put(R.id.ll_music_follow_change, 90);
        sViewsWithIds.put(R.id.tv_music_follow_change, 91);
        sViewsWithIds.put(R.id.iv_music_follow_transient, 92);
        sViewsWithIds.put(R.id.iv_music_follow_gradient, 93);
    }

    /**
     * Starts with all bits set, so hasPendingBindings is true from the start. The constructor's
     * invalidateAll then replaces this value with 0x2.
     */
    private long mDirtyFlags = -1L;

    public SceneControlBinding(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // 94 is the array length: the highest mapped index, 93, plus one. Adding an id to the map
        // past 93 means raising this count and passing the new index on to the parent.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 94,
                        sIncludes, sViewsWithIds));
    }
    private SceneControlBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not index order. The first is
        // bindings[79], the plus button of the music-follow intensity row, and the last is
        // bindings[4], the pager. Each cast must match the view's real class, or construction
        // fails with ClassCastException. The leading 0 tells the base class there are no
        // observable fields to register.
        super(bindingComponent, root, 0
                , (ImageButton) bindings[79]
                , (ImageButton) bindings[77]
                , (ImageButton) bindings[89]
                , (ImageButton) bindings[87]
                , (ImageButton) bindings[84]
                , (ImageButton) bindings[82]
                , (ImageButton) bindings[38]
                , (ImageButton) bindings[36]
                , (ImageButton) bindings[43]
                , (ImageButton) bindings[41]
                , (ImageButton) bindings[58]
                , (ImageButton) bindings[56]
                , (ImageButton) bindings[18]
                , (ImageButton) bindings[16]
                , (ImageButton) bindings[74]
                , (ImageButton) bindings[72]
                , (ImageButton) bindings[48]
                , (ImageButton) bindings[46]
                , (ImageButton) bindings[53]
                , (ImageButton) bindings[51]
                , (ImageButton) bindings[13]
                , (ImageButton) bindings[11]
                , (ImageButton) bindings[69]
                , (ImageButton) bindings[67]
                , (ImageButton) bindings[64]
                , (ImageButton) bindings[62]
                , (ConstraintLayout) bindings[6]
                , (ConstraintLayout) bindings[3]
                , (ImageCompoundButton) bindings[5]
                , (AppCompatImageView) bindings[7]
                , (AppCompatImageView) bindings[93]
                , (AppCompatImageView) bindings[92]
                , (LinearLayout) bindings[61]
                , (LinearLayout) bindings[1]
                , (LinearLayout) bindings[90]
                , (LinearLayout) bindings[75]
                , (LinearLayout) bindings[85]
                , (LinearLayout) bindings[80]
                , (LinearLayout) bindings[34]
                , (LinearLayout) bindings[19]
                , (LinearLayout) bindings[27]
                , (LinearLayout) bindings[39]
                , (LinearLayout) bindings[54]
                , (LinearLayout) bindings[14]
                , (LinearLayout) bindings[70]
                , (LinearLayout) bindings[44]
                , (LinearLayout) bindings[49]
                , (LinearLayout) bindings[9]
                , (LinearLayout) bindings[22]
                , (LinearLayout) bindings[65]
                , (LinearLayout) bindings[59]
                , (SeekBar) bindings[78]
                , (SeekBar) bindings[88]
                , (SeekBar) bindings[83]
                , (SeekBar) bindings[37]
                , (RangeSeekBar) bindings[42]
                , (RangeSeekBar) bindings[57]
                , (RangeSeekBar) bindings[17]
                , (SeekBar) bindings[73]
                , (SeekBar) bindings[47]
                , (SeekBar) bindings[52]
                , (SeekBar) bindings[12]
                , (SeekBar) bindings[68]
                , (SeekBar) bindings[63]
                , (RelativeLayout) bindings[0]
                , (AppCompatTextView) bindings[8]
                , (TextView) bindings[2]
                , (AppCompatTextView) bindings[91]
                , (TextView) bindings[76]
                , (TextView) bindings[86]
                , (TextView) bindings[81]
                , (TextView) bindings[30]
                , (TextView) bindings[35]
                , (TextView) bindings[28]
                , (TextView) bindings[20]
                , (TextView) bindings[40]
                , (TextView) bindings[55]
                , (TextView) bindings[15]
                , (TextView) bindings[71]
                , (TextView) bindings[45]
                , (TextView) bindings[21]
                , (TextView) bindings[50]
                , (TextView) bindings[10]
                , (TextView) bindings[23]
                , (TextView) bindings[25]
                , (TextView) bindings[26]
                , (TextView) bindings[24]
                , (TextView) bindings[66]
                , (TextView) bindings[29]
                , (TextView) bindings[31]
                , (TextView) bindings[33]
                , (TextView) bindings[60]
                , (TextView) bindings[32]
                , (HorizontalChooseViewPage) bindings[4]
        );
        // The tag used to find this view during mapBindings is cleared. setRootTag then attaches
        // this binding to root so it can later be fetched from the view.
        this.headerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit set here. Because executeBindings clears all bits without
                // reading them, the value only decides what hasPendingBindings returns.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 23 is taken, cast to SceneControlViewModel. Any other id returns false, so the
        // caller learns the variable does not belong to this binding. A value of another type
        // throws ClassCastException, while null is passed on.
        if (23 == variableId) {
            setViewModel((SceneControlViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SceneControlViewModel viewModel) {
        // Only stores the reference in the parent's field. No dirty bit is set and no rebind is
        // requested.
        this.viewModel = viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields registered, there is no change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags under the lock turns hasPendingBindings false. No view value is taken
        // from the view model here.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
