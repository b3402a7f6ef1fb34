/*
 * Keeps a settings screen's views in step with a SettingViewModel through the Android data binding
 * library. The public constructor finds 68 views by binding tag or by id. It hands most of them to
 * BaseSettingBinding, keeps two itself, and then calls invalidateAll to schedule a first full
 * pass. Twenty ObservableFields, registered under local ids 0 to 19, report changes through
 * onFieldChange, which sets one bit each in the shared mDirtyFlags word; setViewModel and
 * invalidateAll set bits 20 and 21. executeBindings later takes and clears that word under the
 * object's lock and rewrites only the views whose bits are set: visibilities, switch states, texts
 * and click commands.
 */
package unnamed;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.ui.LoadingView;
import soldafen.nginx.annularlight.viewmodel.SettingViewModel;

/**
 * Declares no view-model field and no fields for most views: mViewModel and view fields such as
 * ivCanUpdate or swBooster are inherited from BaseSettingBinding, and this class only fills them
 * in and keeps them current.
 */
public class SettingBinding extends BaseSettingBinding  {

    /**
     * With no included layouts, mapBindings has no nested bindings to build, so every slot of the
     * bindings array holds a plain view or null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to slots 23 to 67 of the bindings array, for views found by id rather than
     * by binding tag; slots 0 to 22 are filled by mapBindings from the binding tags that the
     * constructor later clears.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each put pairs an id with a fixed slot, and the constructor reads the slot back by
        // position, for example bindings[25] as an ImageView for iv_setting_back; changing a slot
        // here without changing the matching cast hands the wrong view, or a view of the wrong
        // class, to the superclass.
        sViewsWithIds.put(R.id.rl_title, 23);
        sViewsWithIds.put(R.id.tv_setting_title, 24);
        sViewsWithIds.put(R.id.iv_setting_back, 25);
        sViewsWithIds.put(R.id.tv_setting_delete, 26);
        sViewsWithIds.put(R.id.rl_setting_device_name, 27);
        sViewsWithIds.put(R.id.tv_setting_device_name, 28);
        sViewsWithIds.put(R.id.iv_setting_name_next, 29);
        sViewsWithIds.put(R.id.rl_setting_version, 30);
        sViewsWithIds.put(R.id.tv_setting_version, 31);
        sViewsWithIds.put(R.id.tv_setting_version_num, 32);
        sViewsWithIds.put(R.id.iv_setting_version_next, 33);
        sViewsWithIds.put(R.id.tv_setting_version_instructions, 34);
        // Slot 35 is read back by the constructor as an ImageView, so the view with this id must
        // be an ImageView in the layout or the cast throws ClassCastException when the binding is
        // built.
        sViewsWithIds.put(R.id.tv_setting_version_instructions_next, 35);
        sViewsWithIds.put(R.id.rl_setting_version_qa, 36);
        sViewsWithIds.put(R.id.tv_setting_version_qa, 37);
        sViewsWithIds.put(R.id.iv_setting_version_qa_next, 38);
        sViewsWithIds.put(R.id.rl_setting_version_feedbook, 39);
        sViewsWithIds.put(R.id.tv_setting_version_feedbook, 40);
        sViewsWithIds.put(R.id.iv_setting_version_feedbook_next, 41);
        sViewsWithIds.put(R.id.tv_setting_booster, 42);
        sViewsWithIds.put(R.id.tv_setting_double_light, 43);
        sViewsWithIds.put(R.id.rl_double_light_all, 44);
        sViewsWithIds.put(R.id.iv_double_light_all, 45);
        sViewsWithIds.put(R.id.rl_double_light_left, 46);
        sViewsWithIds.put(R.id.iv_double_light_left, 47);
        sViewsWithIds.put(R.id.rl_double_light_right, 48);
        sViewsWithIds.put(R.id.iv_double_light_right, 49);
        // Slot 50 is passed to the superclass as a TextView; the id is used as spelled here, and
        // it must match the id in the layout exactly.
        sViewsWithIds.put(R.id.tv_setting_tmep_unit, 50);
        sViewsWithIds.put(R.id.iv_setting_temp_next, 51);
        sViewsWithIds.put(R.id.rl_setting_wifi_state, 52);
        sViewsWithIds.put(R.id.tv_setting_wifi_state, 53);
        sViewsWithIds.put(R.id.iv_setting_wifi_state_next, 54);
        sViewsWithIds.put(R.id.tv_setting_node_status, 55);
        sViewsWithIds.put(R.id.iv_setting_node_status_next, 56);
        sViewsWithIds.put(R.id.tv_slider_adjust, 57);
        sViewsWithIds.put(R.id.iv_slider_adjust, 58);
        sViewsWithIds.put(R.id.tv_rotation_direction_title, 59);
        sViewsWithIds.put(R.id.iv_rotation_direction, 60);
        sViewsWithIds.put(R.id.tv_batch_control, 61);
        sViewsWithIds.put(R.id.iv_batch_control, 62);
        sViewsWithIds.put(R.id.rl_setting_blue_test, 63);
        sViewsWithIds.put(R.id.tv_default, 64);
        sViewsWithIds.put(R.id.ll_bottom, 65);
        sViewsWithIds.put(R.id.tv_setting_dmx, 66);
        // Slot 67 is the highest slot in use, which is why mapBindings is asked for 68 slots (0 to
        // 67); this view is cast to LoadingView rather than a platform widget.
        sViewsWithIds.put(R.id.loadingView, 67);
    }
    // views
    @NonNull
    private final RelativeLayout batchControlLayout;
    /**
     * Root of the layout, taken from slot 0 instead of being passed to the superclass; the
     * constructor clears its tag like the other tagged views.
     */
    @NonNull
    private final RelativeLayout settingRoot;

    /**
     * Used on an inflated root: mapBindings walks the view tree once and returns an Object array
     * of 68 slots, which the private constructor reads by index. A slot whose view is not in the
     * tree stays null.
     */
    public SettingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 68 is the slot count: the 23 tagged slots 0 to 22 plus the 45 id-mapped slots 23 to 67
        // listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 68, sIncludes, sViewsWithIds));
    }
    /**
     * Takes the mapped array as a parameter so the views can be passed into the superclass call,
     * which must be the first statement of a constructor.
     */
    private SettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 20 is the number of observable fields this binding tracks, matching local ids 0 to 19
        // used with updateRegistration and the 20 cases in onFieldChange. The casts that follow
        // are matched to the superclass constructor only by argument position, so their order must
        // follow that constructor's parameter list exactly.
        super(bindingComponent, root, 20
            , (android.widget.ImageView) bindings[62]
            , (android.widget.ImageView) bindings[45]
            , (android.widget.ImageView) bindings[47]
            , (android.widget.ImageView) bindings[49]
            , (android.widget.ImageView) bindings[60]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[56]
            , (android.widget.ImageView) bindings[51]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.ImageView) bindings[54]
            , (android.widget.ImageView) bindings[58]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[65]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[6]
            , (LoadingView) bindings[67]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[44]
            , (android.widget.RelativeLayout) bindings[46]
            , (android.widget.RelativeLayout) bindings[48]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[63]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[30]
            , (android.widget.RelativeLayout) bindings[39]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[36]
            , (android.widget.RelativeLayout) bindings[52]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.Switch) bindings[5]
            , (android.widget.Switch) bindings[22]
            , (android.widget.TextView) bindings[61]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[64]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[66]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[34]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[57]
            );
        // Clears the binding tag on each of the 23 tagged views (slots 0 to 22) once mapping no
        // longer needs it, leaving the view's tag free for other uses.
        this.ivCanUpdate.setTag(null);
        this.llBatchControl.setTag(null);
        this.llCb200b.setTag(null);
        this.llHaveDmx.setTag(null);
        this.llDoubleLight.setTag(null);
        // A final field of this class can only be assigned after the superclass constructor
        // returns, so the root and the batch-control row are taken from the array here.
        this.settingRoot = (android.widget.RelativeLayout) bindings[0];
        this.settingRoot.setTag(null);
        // Slot 19 is the batch-control row that executeBindings gives the onBatchControl click
        // command.
        this.batchControlLayout = (android.widget.RelativeLayout) bindings[19];
        this.batchControlLayout.setTag(null);
        this.rlBatteryManage.setTag(null);
        this.rlPowerSupplyStrategy.setTag(null);
        this.rlRotationDirection.setTag(null);
        this.rlScheduledTask.setTag(null);
        this.rlSetNode.setTag(null);
        this.rlInstructions.setTag(null);
        this.rlShootHistory.setTag(null);
        this.rlSliderAdjust.setTag(null);
        this.rlTempUnit.setTag(null);
        this.swBooster.setTag(null);
        this.swDmx.setTag(null);
        this.tvBatchControlState.setTag(null);
        this.tvRotationDirection.setTag(null);
        this.tvDeviceName.setTag(null);
        this.tvNodeStatus.setTag(null);
        this.tvConnectedState.setTag(null);
        // Links the root view to this binding, so the library can find the binding from the view
        // later.
        setRootTag(root);
        // Must run after every view field above is set, because the rebind it requests reads all
        // of them in executeBindings.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs, so any earlier bits are dropped. This is harmless because bit 21
     * (0x200000) is part of every mask tested in executeBindings, so every view is rewritten in
     * the next pass anyway.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // mDirtyFlags starts with all 64 bits set; the constructor's call to this method
                // replaces that with the single invalidate bit, so the first pass runs with only
                // bit 21 pending.
                mDirtyFlags = 0x200000L;
        }
        // Schedules executeBindings rather than running it now, so several changes made before the
        // pass are folded into a single pass.
        requestRebind();
    }

    /**
     * Reports true when any bit is set, whether it came from setViewModel, invalidateAll or an
     * observable change. The lock is the same one used when bits are set and cleared. There are no
     * included bindings to ask, because sIncludes is null.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only variable id 23, which it routes to setViewModel. The cast throws
     * ClassCastException for an object that is not a SettingViewModel, while null is accepted and
     * clears the model. Any other id returns false, so the caller can tell that the variable does
     * not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (23 == variableId) {
            setViewModel((SettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model before setting bit 20, so the pass it schedules reads the new model. Bit 20
     * (0x100000) is in every mask in executeBindings except the one for the static connected-state
     * text, so a new model refreshes every view that depends on it.
     */
    @Override
    public void setViewModel(@Nullable SettingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100000L;
        }
        // Announces the change under the same id 23 that setVariable accepts, so listeners on this
        // binding learn that its variable changed.
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    /**
     * Called by the library when an observable registered under localFieldId changes. localFieldId
     * is the id given to updateRegistration in executeBindings, so the case numbers here, the ids
     * there and the bit each handler sets must stay in step. Returning true makes the library
     * schedule a rebind; false drops the change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSupportBatchControl((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelIsDoubleLight((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelIsBooster((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelIsRGB1Device((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelCanUpdate((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelSupportDirection((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelIsSmartBattery((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelIsSupportFanMode((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeViewModelIsSupportScheduledTask((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeViewModelSupportShootHistory((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeViewModelIsHaveDmx((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 11 :
                return onChangeViewModelIsER1Device((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 12 :
                return onChangeViewModelOpenBatchControl((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 13 :
                return onChangeViewModelDeviceName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 14 :
                return onChangeViewModelNodeStatus((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 15 :
                return onChangeViewModelIsCB200B((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 16 :
                return onChangeViewModelIsDmx((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 17 :
                return onChangeViewModelIsConnectedString((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 18 :
                return onChangeViewModelForwardDirection((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 19 :
                return onChangeViewModelShowInstructions((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        // An id outside 0 to 19 was never registered by this binding, so the change is ignored.
        return false;
    }
    /**
     * fieldId 0 is the whole-object notification an ObservableField sends when its value is set;
     * any other id is ignored. The bit is 1 shifted left by the local id: id 0 gives 0x1, and the
     * handlers below follow the same rule, for example local id 13 for deviceName gives 0x2000.
     */
    private boolean onChangeViewModelSupportBatchControl(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelSupportBatchControl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 1, bit 0x2; drives the visibility of llDoubleLight.
     */
    private boolean onChangeViewModelIsDoubleLight(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsDoubleLight, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 2, bit 0x4; drives the checked state of swBooster rather than a visibility.
     */
    private boolean onChangeViewModelIsBooster(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsBooster, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 3, bit 0x8; drives the visibility of the set-node row.
     */
    private boolean onChangeViewModelIsRGB1Device(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsRGB1Device, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 4, bit 0x10; shows or hides ivCanUpdate.
     */
    private boolean onChangeViewModelCanUpdate(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelCanUpdate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 5, bit 0x20; drives the visibility of the rotation-direction row.
     */
    private boolean onChangeViewModelSupportDirection(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelSupportDirection, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 6, bit 0x40; drives two rows at once, battery management and power supply strategy.
     */
    private boolean onChangeViewModelIsSmartBattery(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsSmartBattery, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 7, bit 0x80; drives the visibility of the temperature-unit row.
     */
    private boolean onChangeViewModelIsSupportFanMode(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsSupportFanMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 8, bit 0x100; drives the visibility of the scheduled-task row, which gets no click
     * command in this class.
     */
    private boolean onChangeViewModelIsSupportScheduledTask(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsSupportScheduledTask, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 9, bit 0x200; drives the visibility of the shoot-history row.
     */
    private boolean onChangeViewModelSupportShootHistory(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelSupportShootHistory, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 10, bit 0x400; drives the visibility of llHaveDmx.
     */
    private boolean onChangeViewModelIsHaveDmx(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsHaveDmx, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 11, bit 0x800; drives the visibility of the slider-adjust row.
     */
    private boolean onChangeViewModelIsER1Device(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsER1Device, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 12, bit 0x1000; picks the enable or disable text of tvBatchControlState.
     */
    private boolean onChangeViewModelOpenBatchControl(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelOpenBatchControl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 13, bit 0x2000; copies the string into tvDeviceName.
     */
    private boolean onChangeViewModelDeviceName(androidx.databinding.ObservableField<java.lang.String> ViewModelDeviceName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 14, bit 0x4000; copies the string into tvNodeStatus.
     */
    private boolean onChangeViewModelNodeStatus(androidx.databinding.ObservableField<java.lang.String> ViewModelNodeStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 15, bit 0x8000; drives the visibility of llCb200b.
     */
    private boolean onChangeViewModelIsCB200B(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsCB200B, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 16, bit 0x10000; drives the checked state of swDmx.
     */
    private boolean onChangeViewModelIsDmx(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsDmx, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 17, bit 0x20000. The field it watches is static on SettingViewModel, so this bit is
     * the only one, apart from invalidateAll, that refreshes tvConnectedState.
     */
    private boolean onChangeViewModelIsConnectedString(androidx.databinding.ObservableField<java.lang.String> ViewModelIsConnectedString, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 18, bit 0x40000; chooses the forward or reverse text of tvRotationDirection.
     */
    private boolean onChangeViewModelForwardDirection(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelForwardDirection, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 19, bit 0x80000, the highest field bit; the next two bits up, 0x100000 and
     * 0x200000, belong to setViewModel and invalidateAll.
     */
    private boolean onChangeViewModelShowInstructions(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelShowInstructions, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs one pass: copy and clear the dirty word, read the model's observables for each dirty
     * group while renewing listeners, then write the results to the views. Each group's mask is
     * its own field bit ORed with 0x300000, the model and invalidate bits. So a single field
     * change touches only that group's views, while a new model or invalidateAll touches them all.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing in one locked step means a change that arrives during this pass
            // sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults never reach a view when their group is clean, because each write below is
        // guarded by the same mask as the read that computes its value.
        int viewModelSupportBatchControlViewVISIBLEViewGONE = 0;
        boolean viewModelIsBoosterGet1 = false;
        int viewModelIsRGB1DeviceViewVISIBLEViewGONE = 0;
        BindingCommand viewModelAdjustshow = null;
        BindingCommand viewModelOnChangeDirection = null;
        BindingCommand viewModelCommandModifyTempUnit = null;
        BindingCommand viewModelPowerSupplyStrategy = null;
        BindingCommand viewModelBatteryManage = null;
        BindingCommand viewModelOnShowInstructions = null;
        BindingCommand viewModelOnBatchControl = null;
        BindingCommand viewModelShoothistory = null;
        BindingCommand viewModelBn_setNode = null;
        boolean viewModelIsDmxGet = false;
        int viewModelCanUpdateViewVISIBLEViewGONE = 0;
        int viewModelSupportDirectionViewVISIBLEViewGONE = 0;
        int viewModelIsSmartBatteryViewVISIBLEViewGONE = 0;
        int viewModelIsSupportFanModeViewVISIBLEViewGONE = 0;
        int viewModelIsSupportScheduledTaskViewVISIBLEViewGONE = 0;
        int viewModelSupportShootHistoryViewVISIBLEViewGONE = 0;
        int viewModelIsHaveDmxViewVISIBLEViewGONE = 0;
        int viewModelIsER1DeviceViewVISIBLEViewGONE = 0;
        java.lang.String viewModelDeviceNameGet = null;
        java.lang.String viewModelNodeStatusGet = null;
        // Reading the model once into a local makes the whole pass use one model, even if
        // setViewModel replaces it meanwhile.
        SettingViewModel viewModel = mViewModel;
        java.lang.String viewModelIsConnectedStringGet1 = null;
        int viewModelShowInstructionsViewVISIBLEViewGONE = 0;
        java.lang.String viewModelForwardDirectionViewReverseDirectionViewForwardDirection = null;
        int viewModelIsDoubleLightViewVISIBLEViewGONE = 0;
        int viewModelIsCB200BViewVISIBLEViewGONE = 0;
        java.lang.String viewModelOpenBatchControlViewGetString = null;

        // isConnectedString is static, so it is read even when there is no model. Its mask
        // 0x220000 leaves out the model bit: swapping models cannot change it, only its own bit
        // 0x20000 or invalidateAll.
        if ((dirtyFlags & 0x220000L) != 0) {
                // read SettingViewModel.isConnectedString (static)
                ObservableField<String> viewModelIsConnectedString = SettingViewModel.isConnectedString;
                // Re-registering on every pass is needed so a replaced observable gets a listener.
                // The library keeps the existing listener when the same observable is passed
                // again, so listeners do not pile up.
                updateRegistration(17, viewModelIsConnectedString);
                if (viewModelIsConnectedString != null) {
                    viewModelIsConnectedStringGet1 = viewModelIsConnectedString.get();
                }
        }
        // 0x3dffff covers bits 0 to 21 except bit 17, the static text, so this block holds every
        // read that goes through the model.
        if ((dirtyFlags & 0x3dffffL) != 0) {


            if ((dirtyFlags & 0x300001L) != 0) {
                    ObservableField<Boolean> viewModelSupportBatchControl = null;
                    if (viewModel != null) {
                        // read viewModel.supportBatchControl
                        viewModelSupportBatchControl = viewModel.supportBatchControl;
                    }
                    // With a null model, null is passed here and the library drops any listener
                    // held under id 0, so later changes on an old model stop reaching this
                    // binding.
                    updateRegistration(0, viewModelSupportBatchControl);
                    // safeUnbox turns a null field or a null value into false, so a missing model
                    // or an unset flag hides the row.
                    boolean viewModelSupportBatchControlGet = safeUnbox(viewModelSupportBatchControl != null ? viewModelSupportBatchControl.get() : null);
                // The bit set here, 0x8000000000000 or 0x4000000000000, records which branch was
                // taken. It lives only in the local copy, which is gone when the pass ends, and
                // never reaches mDirtyFlags.
                if((dirtyFlags & 0x300001L) != 0) {
                    if(viewModelSupportBatchControlGet) {
                            dirtyFlags |= 0x8000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000000000L;
                    }
                }
                    // VISIBLE when true, GONE otherwise; GONE also takes the row out of the
                    // layout, so the rows around it close the gap.
                    viewModelSupportBatchControlViewVISIBLEViewGONE = ((viewModelSupportBatchControlGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The click commands are plain fields rather than observables, so they are re-read
            // only when the model is replaced or on invalidateAll; assigning a new command on the
            // same model does not rebind the click until one of those happens.
            if ((dirtyFlags & 0x300000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.commandAdjustSlider
                        viewModelAdjustshow = viewModel.commandAdjustSlider;
                        // read viewModel.onChangeDirection
                        viewModelOnChangeDirection = viewModel.onChangeDirection;
                        // read viewModel.commandModifyTempUnit
                        viewModelCommandModifyTempUnit = viewModel.commandModifyTempUnit;
                        // read viewModel.powerSupplyStrategy
                        viewModelPowerSupplyStrategy = viewModel.powerSupplyStrategy;
                        // read viewModel.batteryManage
                        viewModelBatteryManage = viewModel.batteryManage;
                        // read viewModel.onShowInstructions
                        viewModelOnShowInstructions = viewModel.onShowInstructions;
                        // read viewModel.onBatchControl
                        viewModelOnBatchControl = viewModel.onBatchControl;
                        // read viewModel.shoothistory
                        viewModelShoothistory = viewModel.shoothistory;
                        // read viewModel.Bn_setNode
                        viewModelBn_setNode = viewModel.Bn_setNode;
                    }
            }
            if ((dirtyFlags & 0x300002L) != 0) {
                    ObservableField<Boolean> viewModelIsDoubleLight = null;
                    if (viewModel != null) {
                        // read viewModel.isDoubleLight
                        viewModelIsDoubleLight = viewModel.isDoubleLight;
                    }
                    updateRegistration(1, viewModelIsDoubleLight);
                    // Example: isDoubleLight set to true gives View.VISIBLE for llDoubleLight;
                    // false, an unset value or no model gives View.GONE.
                    boolean viewModelIsDoubleLightGet = safeUnbox(viewModelIsDoubleLight != null ? viewModelIsDoubleLight.get() : null);
                if((dirtyFlags & 0x300002L) != 0) {
                    if(viewModelIsDoubleLightGet) {
                            dirtyFlags |= 0x8000000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000000L;
                    }
                }
                    viewModelIsDoubleLightViewVISIBLEViewGONE = ((viewModelIsDoubleLightGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x300004L) != 0) {
                    ObservableField<Boolean> viewModelIsBooster = null;
                    if (viewModel != null) {
                        // read viewModel.isBooster
                        viewModelIsBooster = viewModel.isBooster;
                    }
                    updateRegistration(2, viewModelIsBooster);
                    boolean viewModelIsBoosterGet = safeUnbox(viewModelIsBooster != null ? viewModelIsBooster.get() : null);
                if((dirtyFlags & 0x300004L) != 0) {
                    if(viewModelIsBoosterGet) {
                            dirtyFlags |= 0x2000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000000000L;
                    }
                }
                    // The boxing round trip yields the same boolean; it is stored in a variable
                    // declared before the block so the swBooster write further down can read it.
                    viewModelIsBoosterGet1 = safeUnbox(Boolean.valueOf(viewModelIsBoosterGet));
            }
            if ((dirtyFlags & 0x300008L) != 0) {
                    ObservableField<Boolean> viewModelIsRGB1Device = null;
                    if (viewModel != null) {
                        // read viewModel.isRGB1Device
                        viewModelIsRGB1Device = viewModel.isRGB1Device;
                    }
                    updateRegistration(3, viewModelIsRGB1Device);
                    boolean viewModelIsRGB1DeviceGet = safeUnbox(viewModelIsRGB1Device != null ? viewModelIsRGB1Device.get() : null);
                if((dirtyFlags & 0x300008L) != 0) {
                    if(viewModelIsRGB1DeviceGet) {
                            dirtyFlags |= 0x80000000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000000L;
                    }
                }
                    // true shows the set-node row, which also receives the Bn_setNode click
                    // command below.
                    viewModelIsRGB1DeviceViewVISIBLEViewGONE = ((viewModelIsRGB1DeviceGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x300010L) != 0) {
                    ObservableField<Boolean> viewModelCanUpdate = null;
                    if (viewModel != null) {
                        // read viewModel.canUpdate
                        viewModelCanUpdate = viewModel.canUpdate;
                    }
                    updateRegistration(4, viewModelCanUpdate);
                    boolean viewModelCanUpdateGet = safeUnbox(viewModelCanUpdate != null ? viewModelCanUpdate.get() : null);
                if((dirtyFlags & 0x300010L) != 0) {
                    if(viewModelCanUpdateGet) {
                            dirtyFlags |= 0x20000000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000000L;
                    }
                }
                    // Only ivCanUpdate depends on this flag, and the flag has no click command.
                    viewModelCanUpdateViewVISIBLEViewGONE = ((viewModelCanUpdateGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x300020L) != 0) {
                    ObservableField<Boolean> viewModelSupportDirection = null;
                    if (viewModel != null) {
                        // read viewModel.supportDirection
                        viewModelSupportDirection = viewModel.supportDirection;
                    }
                    updateRegistration(5, viewModelSupportDirection);
                    boolean viewModelSupportDirectionGet = safeUnbox(viewModelSupportDirection != null ? viewModelSupportDirection.get() : null);
                if((dirtyFlags & 0x300020L) != 0) {
                    if(viewModelSupportDirectionGet) {
                            dirtyFlags |= 0x80000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000000000L;
                    }
                }
                    viewModelSupportDirectionViewVISIBLEViewGONE = ((viewModelSupportDirectionGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x300040L) != 0) {
                    ObservableField<Boolean> viewModelIsSmartBattery = null;
                    if (viewModel != null) {
                        // read viewModel.isSmartBattery
                        viewModelIsSmartBattery = viewModel.isSmartBattery;
                    }
                    updateRegistration(6, viewModelIsSmartBattery);
                    boolean viewModelIsSmartBatteryGet = safeUnbox(viewModelIsSmartBattery != null ? viewModelIsSmartBattery.get() : null);
                if((dirtyFlags & 0x300040L) != 0) {
                    if(viewModelIsSmartBatteryGet) {
                            dirtyFlags |= 0x200000000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000000L;
                    }
                }
                    // The one result is written to both the battery-management row and the
                    // power-supply-strategy row, so they always show or hide together.
                    viewModelIsSmartBatteryViewVISIBLEViewGONE = ((viewModelIsSmartBatteryGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x300080L) != 0) {
                    ObservableField<Boolean> viewModelIsSupportFanMode = null;
                    if (viewModel != null) {
                        // read viewModel.isSupportFanMode
                        viewModelIsSupportFanMode = viewModel.isSupportFanMode;
                    }
                    updateRegistration(7, viewModelIsSupportFanMode);
                    boolean viewModelIsSupportFanModeGet = safeUnbox(viewModelIsSupportFanMode != null ? viewModelIsSupportFanMode.get() : null);
                if((dirtyFlags & 0x300080L) != 0) {
                    if(viewModelIsSupportFanModeGet) {
                            dirtyFlags |= 0x2000000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000000L;
                    }
                }
                    // The fan-mode flag controls the temperature-unit row, as the write under mask
                    // 0x300080 below shows.
                    viewModelIsSupportFanModeViewVISIBLEViewGONE = ((viewModelIsSupportFanModeGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x300100L) != 0) {
                    ObservableField<Boolean> viewModelIsSupportScheduledTask = null;
                    if (viewModel != null) {
                        // read viewModel.isSupportScheduledTask
                        viewModelIsSupportScheduledTask = viewModel.isSupportScheduledTask;
                    }
                    updateRegistration(8, viewModelIsSupportScheduledTask);
                    boolean viewModelIsSupportScheduledTaskGet = safeUnbox(viewModelIsSupportScheduledTask != null ? viewModelIsSupportScheduledTask.get() : null);
                if((dirtyFlags & 0x300100L) != 0) {
                    if(viewModelIsSupportScheduledTaskGet) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }
                    viewModelIsSupportScheduledTaskViewVISIBLEViewGONE = ((viewModelIsSupportScheduledTaskGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x300200L) != 0) {
                    ObservableField<Boolean> viewModelSupportShootHistory = null;
                    if (viewModel != null) {
                        // read viewModel.supportShootHistory
                        viewModelSupportShootHistory = viewModel.supportShootHistory;
                    }
                    updateRegistration(9, viewModelSupportShootHistory);
                    boolean viewModelSupportShootHistoryGet = safeUnbox(viewModelSupportShootHistory != null ? viewModelSupportShootHistory.get() : null);
                if((dirtyFlags & 0x300200L) != 0) {
                    if(viewModelSupportShootHistoryGet) {
                            dirtyFlags |= 0x200000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000L;
                    }
                }
                    viewModelSupportShootHistoryViewVISIBLEViewGONE = ((viewModelSupportShootHistoryGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x300400L) != 0) {
                    ObservableField<Boolean> viewModelIsHaveDmx = null;
                    if (viewModel != null) {
                        // read viewModel.isHaveDmx
                        viewModelIsHaveDmx = viewModel.isHaveDmx;
                    }
                    updateRegistration(10, viewModelIsHaveDmx);
                    boolean viewModelIsHaveDmxGet = safeUnbox(viewModelIsHaveDmx != null ? viewModelIsHaveDmx.get() : null);
                if((dirtyFlags & 0x300400L) != 0) {
                    if(viewModelIsHaveDmxGet) {
                            dirtyFlags |= 0x80000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000L;
                    }
                }
                    viewModelIsHaveDmxViewVISIBLEViewGONE = ((viewModelIsHaveDmxGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x300800L) != 0) {
                    ObservableField<Boolean> viewModelIsER1Device = null;
                    if (viewModel != null) {
                        // read viewModel.isER1Device
                        viewModelIsER1Device = viewModel.isER1Device;
                    }
                    updateRegistration(11, viewModelIsER1Device);
                    boolean viewModelIsER1DeviceGet = safeUnbox(viewModelIsER1Device != null ? viewModelIsER1Device.get() : null);
                if((dirtyFlags & 0x300800L) != 0) {
                    if(viewModelIsER1DeviceGet) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }
                    // The ER1 flag controls the slider-adjust row, whose click command is
                    // commandAdjustSlider.
                    viewModelIsER1DeviceViewVISIBLEViewGONE = ((viewModelIsER1DeviceGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x301000L) != 0) {
                    ObservableField<Boolean> viewModelOpenBatchControl = null;
                    if (viewModel != null) {
                        // read viewModel.openBatchControl
                        viewModelOpenBatchControl = viewModel.openBatchControl;
                    }
                    updateRegistration(12, viewModelOpenBatchControl);
                    boolean viewModelOpenBatchControlGet = safeUnbox(viewModelOpenBatchControl != null ? viewModelOpenBatchControl.get() : null);
                if((dirtyFlags & 0x301000L) != 0) {
                    if(viewModelOpenBatchControlGet) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }
                    // Example: openBatchControl true yields R.string.enable, while false or unset
                    // yields R.string.disable. Both are resolved through tvBatchControlState's
                    // resources.
                    viewModelOpenBatchControlViewGetString = ((viewModelOpenBatchControlGet) ? (tvBatchControlState.getResources().getString(R.string.enable)) : (tvBatchControlState.getResources().getString(R.string.disable)));
            }
            if ((dirtyFlags & 0x302000L) != 0) {
                    ObservableField<String> viewModelDeviceName = null;
                    if (viewModel != null) {
                        // read viewModel.deviceName
                        viewModelDeviceName = viewModel.deviceName;
                    }
                    updateRegistration(13, viewModelDeviceName);
                    if (viewModelDeviceName != null) {
                        // With no model, no field or a null value the text stays null, and the
                        // view's text is then cleared by the write below.
                        viewModelDeviceNameGet = viewModelDeviceName.get();
                    }
            }
            if ((dirtyFlags & 0x304000L) != 0) {
                    ObservableField<String> viewModelNodeStatus = null;
                    if (viewModel != null) {
                        // read viewModel.nodeStatus
                        viewModelNodeStatus = viewModel.nodeStatus;
                    }
                    updateRegistration(14, viewModelNodeStatus);
                    if (viewModelNodeStatus != null) {
                        viewModelNodeStatusGet = viewModelNodeStatus.get();
                    }
            }
            if ((dirtyFlags & 0x308000L) != 0) {
                    ObservableField<Boolean> viewModelIsCB200B = null;
                    if (viewModel != null) {
                        // read viewModel.isCB200B
                        viewModelIsCB200B = viewModel.isCB200B;
                    }
                    updateRegistration(15, viewModelIsCB200B);
                    boolean viewModelIsCB200BGet = safeUnbox(viewModelIsCB200B != null ? viewModelIsCB200B.get() : null);
                if((dirtyFlags & 0x308000L) != 0) {
                    if(viewModelIsCB200BGet) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                }
                    viewModelIsCB200BViewVISIBLEViewGONE = ((viewModelIsCB200BGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x310000L) != 0) {
                    ObservableField<Boolean> viewModelIsDmx = null;
                    if (viewModel != null) {
                        // read viewModel.isDmx
                        viewModelIsDmx = viewModel.isDmx;
                    }
                    updateRegistration(16, viewModelIsDmx);
                    boolean viewModelIsDmxGet1 = safeUnbox(viewModelIsDmx != null ? viewModelIsDmx.get() : null);
                if((dirtyFlags & 0x310000L) != 0) {
                    if(viewModelIsDmxGet1) {
                            dirtyFlags |= 0x20000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000000000L;
                    }
                }
                    // As with isBooster, the value is kept in a variable declared before the block
                    // so the swDmx write can read it; false results when the field or its value is
                    // null.
                    viewModelIsDmxGet = safeUnbox(Boolean.valueOf(viewModelIsDmxGet1));
            }
            if ((dirtyFlags & 0x340000L) != 0) {
                    ObservableField<Boolean> viewModelForwardDirection = null;
                    if (viewModel != null) {
                        // read viewModel.forwardDirection
                        viewModelForwardDirection = viewModel.forwardDirection;
                    }
                    updateRegistration(18, viewModelForwardDirection);
                    boolean viewModelForwardDirectionGet = safeUnbox(viewModelForwardDirection != null ? viewModelForwardDirection.get() : null);
                if((dirtyFlags & 0x340000L) != 0) {
                    if(viewModelForwardDirectionGet) {
                            dirtyFlags |= 0x800000000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000000L;
                    }
                }
                    // Picks the resource id first, then resolves it once; false, unset or no model
                    // gives R.string.reverse_direction.
                    int viewModelForwardDirectionGetA0 = viewModelForwardDirectionGet ? R.string.forward_direction : R.string.reverse_direction;
                    viewModelForwardDirectionViewReverseDirectionViewForwardDirection = tvRotationDirection.getResources().getString(viewModelForwardDirectionGetA0);
            }
            if ((dirtyFlags & 0x380000L) != 0) {
                    ObservableField<Boolean> viewModelShowInstructions = null;
                    if (viewModel != null) {
                        // read viewModel.showInstructions
                        viewModelShowInstructions = viewModel.showInstructions;
                    }
                    updateRegistration(19, viewModelShowInstructions);
                    boolean viewModelShowInstructionsGet = safeUnbox(viewModelShowInstructions != null ? viewModelShowInstructions.get() : null);
                if((dirtyFlags & 0x380000L) != 0) {
                    if(viewModelShowInstructionsGet) {
                            dirtyFlags |= 0x800000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000L;
                    }
                }
                    // The instructions row is the only view this flag affects; its click command
                    // comes from onShowInstructions.
                    viewModelShowInstructionsViewVISIBLEViewGONE = ((viewModelShowInstructionsGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // View writes start here; each one uses the same mask as the read that computed its value,
        // so a view is touched only when its input could have changed.
        if ((dirtyFlags & 0x300010L) != 0) {

            this.ivCanUpdate.setVisibility(viewModelCanUpdateViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x300001L) != 0) {

            this.llBatchControl.setVisibility(viewModelSupportBatchControlViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x308000L) != 0) {

            this.llCb200b.setVisibility(viewModelIsCB200BViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x300400L) != 0) {

            this.llHaveDmx.setVisibility(viewModelIsHaveDmxViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x300002L) != 0) {

            this.llDoubleLight.setVisibility(viewModelIsDoubleLightViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x300000L) != 0) {

            // All nine click commands are bound in one block keyed on 0x300000 alone, because they
            // change only when the model does. With no model, each command passed is null.
            BindingAdapters.onClickCommand(this.batchControlLayout, viewModelOnBatchControl, false);
            BindingAdapters.onClickCommand(this.rlBatteryManage, viewModelBatteryManage, false);
            BindingAdapters.onClickCommand(this.rlPowerSupplyStrategy, viewModelPowerSupplyStrategy, false);
            BindingAdapters.onClickCommand(this.rlRotationDirection, viewModelOnChangeDirection, false);
            BindingAdapters.onClickCommand(this.rlSetNode, viewModelBn_setNode, false);
            BindingAdapters.onClickCommand(this.rlInstructions, viewModelOnShowInstructions, false);
            BindingAdapters.onClickCommand(this.rlShootHistory, viewModelShoothistory, false);
            BindingAdapters.onClickCommand(this.rlSliderAdjust, viewModelAdjustshow, false);
            BindingAdapters.onClickCommand(this.rlTempUnit, viewModelCommandModifyTempUnit, false);
        }
        if ((dirtyFlags & 0x300040L) != 0) {

            // Both rows take the single isSmartBattery result computed under 0x300040.
            this.rlBatteryManage.setVisibility(viewModelIsSmartBatteryViewVISIBLEViewGONE);
            this.rlPowerSupplyStrategy.setVisibility(viewModelIsSmartBatteryViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x300020L) != 0) {

            this.rlRotationDirection.setVisibility(viewModelSupportDirectionViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x300100L) != 0) {

            this.rlScheduledTask.setVisibility(viewModelIsSupportScheduledTaskViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x300008L) != 0) {

            this.rlSetNode.setVisibility(viewModelIsRGB1DeviceViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x380000L) != 0) {

            this.rlInstructions.setVisibility(viewModelShowInstructionsViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x300200L) != 0) {

            this.rlShootHistory.setVisibility(viewModelSupportShootHistoryViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x300800L) != 0) {

            // Slider-adjust visibility follows isER1Device, not a flag named after the slider.
            this.rlSliderAdjust.setVisibility(viewModelIsER1DeviceViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x300080L) != 0) {

            this.rlTempUnit.setVisibility(viewModelIsSupportFanModeViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x300004L) != 0) {

            // CompoundButtonBindingAdapter.setChecked calls setChecked only when the state
            // differs, so an unchanged value does not fire the switch's change listener again.
            CompoundButtonBindingAdapter.setChecked(this.swBooster, viewModelIsBoosterGet1);
        }
        if ((dirtyFlags & 0x310000L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.swDmx, viewModelIsDmxGet);
        }
        if ((dirtyFlags & 0x301000L) != 0) {

            // TextViewBindingAdapter.setText returns without touching the view when the new text
            // equals the current one.
            TextViewBindingAdapter.setText(this.tvBatchControlState, viewModelOpenBatchControlViewGetString);
        }
        if ((dirtyFlags & 0x340000L) != 0) {

            TextViewBindingAdapter.setText(this.tvRotationDirection, viewModelForwardDirectionViewReverseDirectionViewForwardDirection);
        }
        if ((dirtyFlags & 0x302000L) != 0) {

            TextViewBindingAdapter.setText(this.tvDeviceName, viewModelDeviceNameGet);
        }
        if ((dirtyFlags & 0x304000L) != 0) {

            TextViewBindingAdapter.setText(this.tvNodeStatus, viewModelNodeStatusGet);
        }
        if ((dirtyFlags & 0x220000L) != 0) {

            // Written only for its own bit or invalidateAll, never on a model swap, matching the
            // static read at the top of this method.
            TextViewBindingAdapter.setText(this.tvConnectedState, viewModelIsConnectedStringGet1);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
