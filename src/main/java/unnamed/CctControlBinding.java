/*
 * Binds a color-temperature control layout to a CctContrlViewModel. The constructor maps 54 view
 * slots from the inflated layout, passes them to the base class and marks everything dirty. After
 * that, setViewModel and changes to the view model's maxValue field set bits in mDirtyFlags and
 * request a rebind. executeBindings takes and clears those bits under the lock. When any bit is
 * set, it re-registers the listener on maxValue and copies its value into the seek bar's maximum,
 * which is the only view property this binding writes.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.ui.GetIntView;
import soldafen.nginx.annularlight.ui.view.SelectableTextView;
import soldafen.nginx.annularlight.viewmodel.CctContrlViewModel;

public class CctControlBinding extends AbstractCctControlBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // bit 1: viewModel.maxValue changed, bit 2: viewModel replaced, bit 4: full rebind
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.rl_cirl, 2);
        sViewsWithIds.put(R.id.rl_circle_big, 3);
        sViewsWithIds.put(R.id.control_int_name, 4);
        sViewsWithIds.put(R.id.tv_cct_control_int_num, 5);
        sViewsWithIds.put(R.id.tv_cct_control_cct_num, 6);
        sViewsWithIds.put(R.id.rl_control_cct_small_data, 7);
        sViewsWithIds.put(R.id.tv_cct_control_gm_unit, 8);
        sViewsWithIds.put(R.id.tv_cct_control_gm_num, 9);
        sViewsWithIds.put(R.id.btn_fan_switch, 10);
        sViewsWithIds.put(R.id.ll_layout, 11);
        sViewsWithIds.put(R.id.llInt, 12);
        sViewsWithIds.put(R.id.tv_cct_control_int, 13);
        sViewsWithIds.put(R.id.ll_int_100, 14);
        sViewsWithIds.put(R.id.btn_cct_control_int_less, 15);
        sViewsWithIds.put(R.id.seekbar_cct_control_int, 16);
        sViewsWithIds.put(R.id.btn_cct_control_int_add, 17);
        sViewsWithIds.put(R.id.ll_int_1000, 18);
        sViewsWithIds.put(R.id.btn_cct_control_int_unit_less, 19);
        sViewsWithIds.put(R.id.seekbar_cct_control_int_unit, 20);
        sViewsWithIds.put(R.id.btn_cct_control_int_unit_add, 21);
        sViewsWithIds.put(R.id.cl_cct_select_layout, 22);
        sViewsWithIds.put(R.id.rg_light, 23);
        sViewsWithIds.put(R.id.rb_warm_light, 24);
        sViewsWithIds.put(R.id.rb_natural_light, 25);
        sViewsWithIds.put(R.id.rb_cold_light, 26);
        sViewsWithIds.put(R.id.cl_dimming_curve_layout, 27);
        sViewsWithIds.put(R.id.tv_curve_name, 28);
        sViewsWithIds.put(R.id.tv_curve_type, 29);
        sViewsWithIds.put(R.id.rg_curve, 30);
        sViewsWithIds.put(R.id.rb_linear, 31);
        sViewsWithIds.put(R.id.rb_exponential, 32);
        sViewsWithIds.put(R.id.rb_logarithmic, 33);
        sViewsWithIds.put(R.id.rb_s, 34);
        sViewsWithIds.put(R.id.ll_control_cct, 35);
        sViewsWithIds.put(R.id.tv_cct_control_cct, 36);
        sViewsWithIds.put(R.id.btn_cct_control_cct_less, 37);
        sViewsWithIds.put(R.id.btn_cct_control_cct_add, 38);
        sViewsWithIds.put(R.id.ll_control_gm, 39);
        sViewsWithIds.put(R.id.tv_cct_control_gm, 40);
        sViewsWithIds.put(R.id.ll_control, 41);
        sViewsWithIds.put(R.id.btn_cct_control_gm_less, 42);
        sViewsWithIds.put(R.id.seekbar_cct_control_gm, 43);
        sViewsWithIds.put(R.id.btn_cct_control_gm_add, 44);
        sViewsWithIds.put(R.id.llGestor, 45);
        sViewsWithIds.put(R.id.ll_brightenss_tips, 46);
        sViewsWithIds.put(R.id.tv_int_control_gs, 47);
        sViewsWithIds.put(R.id.ll_cct_tips, 48);
        sViewsWithIds.put(R.id.tv_cct_control_gs, 49);
        sViewsWithIds.put(R.id.givViewLanternCct, 50);
        sViewsWithIds.put(R.id.llChange, 51);
        sViewsWithIds.put(R.id.stvRegulate, 52);
        sViewsWithIds.put(R.id.stvCoordinate, 53);
    }

    public CctControlBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 54 is the slot count, covering indices 0 to 53 in the map above plus the two tagged
        // views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 54, sIncludes, sViewsWithIds));
    }

    private CctControlBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable fields this binding listens to, which is only maxValue
        // at local id 0. Each cast takes its view from the slot the static map gave its id.
        super(bindingComponent, root, 1, (ImageButton) bindings[38], (ImageButton) bindings[37], (ImageButton) bindings[44], (ImageButton) bindings[42], (ImageButton) bindings[17], (ImageButton) bindings[15], (ImageButton) bindings[21], (ImageButton) bindings[19], (TextView) bindings[10], (ConstraintLayout) bindings[22], (ConstraintLayout) bindings[27], (LinearLayout) bindings[4], (GetIntView) bindings[50], (LinearLayout) bindings[46], (LinearLayout) bindings[48], (LinearLayout) bindings[51], (LinearLayout) bindings[41], (LinearLayout) bindings[35], (LinearLayout) bindings[39], (LinearLayout) bindings[45], (LinearLayout) bindings[12], (LinearLayout) bindings[14], (LinearLayout) bindings[18], (LinearLayout) bindings[11], (RadioButton) bindings[26], (RadioButton) bindings[32], (RadioButton) bindings[31], (RadioButton) bindings[33], (RadioButton) bindings[25], (RadioButton) bindings[34], (RadioButton) bindings[24], (RadioGroup) bindings[30], (RadioGroup) bindings[23], (RelativeLayout) bindings[3], (RelativeLayout) bindings[2], (RelativeLayout) bindings[7], (RelativeLayout) bindings[0], (AppCompatSeekBar) bindings[1], (SeekBar) bindings[43], (SeekBar) bindings[16], (SeekBar) bindings[20], (SelectableTextView) bindings[53], (SelectableTextView) bindings[52], (TextView) bindings[36], (TextView) bindings[6], (TextView) bindings[40], (TextView) bindings[9], (TextView) bindings[8], (TextView) bindings[49], (TextView) bindings[13], (TextView) bindings[5], (TextView) bindings[28], (TextView) bindings[29], (TextView) bindings[47]);
        // The root and seek bar were located by their binding tags. The tags are cleared once
        // those views are mapped.
        this.rootLayout.setTag(null);
        this.cctSeekBar.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit, so the first pass pushes the view model's max value even
        // before any change is reported.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing the flags under the lock means that a change arriving while
            // this pass runs sets new bits and gets its own pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        CctContrlViewModel viewModel = this.viewModel;
        int viewModelMaxValueInt = 0;
        // 7 is 1|2|4, so a maxValue change, a new view model or a full rebind each recompute the
        // value.
        if ((dirtyFlags & 7) != 0) {
            ObservableField<Integer> viewModelMaxValue = viewModel != null ? viewModel.maxValue : null;
            // Moves the listener for local id 0 to the current maxValue field. If the view model
            // is null, the field is null and the listener is dropped.
            updateRegistration(0, viewModelMaxValue);
            Integer viewModelMaxValueGet = viewModelMaxValue != null ? viewModelMaxValue.get() : null;
            // safeUnbox turns null into 0. With no view model, or an unset field, the seek bar
            // maximum becomes 0.
            viewModelMaxValueInt = ViewDataBinding.safeUnbox(viewModelMaxValueGet);
        }
        if ((dirtyFlags & 7) != 0) {
            this.cctSeekBar.setMax(viewModelMaxValueInt);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because bit 4 alone already passes the 7 mask that guards
            // all work.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    /**
     * Only property id 0 marks the value dirty, which is what a plain ObservableField.set reports.
     * Other ids return false and trigger no rebind.
     */
    private boolean onChangeViewModelMaxValue(ObservableField<Integer> observableField, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        // i is the local id given to updateRegistration. Only id 0, the maxValue field, is tracked
        // here.
        if (i != 0) {
            return false;
        }
        return onChangeViewModelMaxValue((ObservableField) obj, i2);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 23 is the variable id that setViewModel also notifies. Any other id returns false, so
        // the caller knows the variable was not taken.
        if (23 != variableId) {
            return false;
        }
        setViewModel((CctContrlViewModel) variable);
        return true;
    }

    @Override
    public void setViewModel(@Nullable CctContrlViewModel ViewModel) {
        // The field is stored before the dirty bit is set, so the rebind that is requested reads
        // the new view model.
        this.viewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
}
