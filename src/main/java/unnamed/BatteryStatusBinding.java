/*
 * Keeps the battery and connection views of a fragment layout in step with four observable fields
 * read from an ERMainViewModel. The constructor maps the inflated views into an 18-slot array and
 * hands most of them to the parent binding. It then clears the tags of the views it binds itself
 * and schedules a first pass. A new view model, or a change in any registered field, sets bits in
 * mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits under the
 * object's lock, re-reads only the fields whose bits are set, and writes visibility, the battery
 * icon and the battery text.
 */
package unnamed;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.ui.view.MaskLayer;
import soldafen.nginx.annularlight.viewmodel.ERMainViewModel;
import soldafen.nginx.image_compound_button.ImageCompoundButton;

/**
 * Concrete binding behind FragmentErMainBinding; ivBattery, tvBattery and mViewModel are inherited
 * from that parent.
 */
public class BatteryStatusBinding extends FragmentErMainBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 6 to 17 of the bindings array come from these view ids. The constructor reads the root
     * from slot 0 and five more views from slots 1 to 5, none of which is listed here.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Pending-change bits, where nonzero means a rebind is owed. Outside the constructor they are
     * only read or written inside synchronized (this).
     */
    private long mDirtyFlags;
    @NonNull
    private final ConstraintLayout rootLayout;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_layout, 6);
        sViewsWithIds.put(R.id.iv_back, 7);
        sViewsWithIds.put(R.id.tv_name, 8);
        sViewsWithIds.put(R.id.iv_setting, 9);
        sViewsWithIds.put(R.id.cl_status_layout, 10);
        sViewsWithIds.put(R.id.cl_collection_layout, 11);
        sViewsWithIds.put(R.id.guide_line_collection, 12);
        sViewsWithIds.put(R.id.icb_collect, 13);
        sViewsWithIds.put(R.id.iv_favorites, 14);
        sViewsWithIds.put(R.id.view_pager, 15);
        sViewsWithIds.put(R.id.tab_layout, 16);
        sViewsWithIds.put(R.id.mask_layer, 17);
    }

    public BatteryStatusBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View root) {
        // 18 sizes the bindings array: one slot more than the highest index, 17, in sViewsWithIds.
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private BatteryStatusBinding(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        // The 4 passed up matches the four local field ids, 0 to 3, used by updateRegistration and
        // onFieldChange below.
        super(dataBindingComponent, root, 4, (ConstraintLayout) bindings[11], (ConstraintLayout) bindings[10], (Guideline) bindings[12], (ImageCompoundButton) bindings[13], (ImageView) bindings[7], (ImageView) bindings[4], (ImageView) bindings[1], (ImageView) bindings[3], (AppCompatImageView) bindings[14], (ImageView) bindings[9], (MaskLayer) bindings[17], (TabLayout) bindings[16], (ConstraintLayout) bindings[6], (TextView) bindings[5], (TextView) bindings[2], (TextView) bindings[8], (ViewPager2) bindings[15]);
        this.mDirtyFlags = -1;
        // The views taken from slots 0 to 5 have their tags cleared once they are mapped.
        this.ivBattery.setTag(null);
        this.ivDisconnect.setTag(null);
        this.ivConnecting.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvBattery.setTag(null);
        this.tvDisconnect.setTag(null);
        // setRootTag links the root view back to this binding. invalidateAll then replaces the -1
        // with bit 32, so the first executeBindings pass reads every field.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the -1 the constructor holds for a moment.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, because bit 32 alone is enough: every mask tested in
            // executeBindings includes it.
            this.mDirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings. Ids 0 to 3
        // therefore mean battery id, battery string, connected and connecting, and any other id is
        // ignored.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelBatteryId((ObservableField) object, fieldId);
            case 1:
                return onChangeViewModelGetBatteryString((ObservableField) object, fieldId);
            case 2:
                return onChangeViewModelIsConnected((ObservableField) object, fieldId);
            case 3:
                return onChangeViewModelIsConnecting((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelBatteryId(ObservableField<Integer> observableField, int fieldId) {
        // Only field id 0, the id an ObservableField uses when its whole value changes, marks the
        // battery id dirty. Bit 1 is then picked up by mask 49 in executeBindings.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModelGetBatteryString(ObservableField<String> observableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 2 feeds the text update guarded by mask 50.
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeViewModelIsConnected(ObservableField<Boolean> observableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 4 reaches the four visibility updates through mask 52.
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeViewModelIsConnecting(ObservableField<Boolean> observableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 8 reaches ivConnecting through mask 56.
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 23 is accepted, the same id setViewModel announces. Returning false
        // reports that this layout does not use the variable.
        if (23 != variableId) {
            return false;
        }
        // A variable of any other type throws ClassCastException here.
        setViewModel((ERMainViewModel) variable);
        return true;
    }

    @Override
    public void setViewModel(@Nullable ERMainViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 16 is in all four field masks. A new view model, or null, therefore makes the
            // next pass re-read and re-register every field.
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    // Dirty bits 0-3 track the observable fields, bit 4 the view model, bit 5 a full invalidation
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The bits are taken and zeroed under the lock, so a change that arrives while views
            // are being written sets fresh bits and is handled by the next pass instead of being
            // lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        int batteryId = 0;
        String getBatteryString = null;
        int connectionInvisible = 0;
        int connectVisible = 0;
        int connectInvisible = 0;
        ObservableField<Boolean> isConnected = null;
        ObservableField<Boolean> isConnecting = null;
        ObservableField<Integer> batteryId2 = null;
        ObservableField<String> batteryString = null;
        ERMainViewModel ViewModel = this.mViewModel;
        // 63 covers bits 1 through 32. With nothing pending, the whole read block is skipped and
        // the later writes are skipped too.
        if ((63 & dirtyFlags) != 0) {
            if ((dirtyFlags & 49) != 0) {
                if (ViewModel != null) {
                    batteryId2 = ViewModel.getBatteryId();
                }
                // Registering even when batteryId2 is null drops any listener on the previous view
                // model's field, so only the current field can set bit 1.
                updateRegistration(0, batteryId2);
                // safeUnbox turns a missing field or a null value into 0, so the icon adapter
                // always receives an int.
                batteryId = ViewDataBinding.safeUnbox(batteryId2 != null ? batteryId2.get() : null);
            }
            if ((dirtyFlags & 50) != 0) {
                if (ViewModel != null) {
                    batteryString = ViewModel.getBatteryString();
                }
                updateRegistration(1, batteryString);
                if (batteryString != null) {
                    getBatteryString = batteryString.get();
                }
            }
            if ((dirtyFlags & 52) != 0) {
                if (ViewModel != null) {
                    isConnected = ViewModel.isConnected();
                }
                updateRegistration(2, isConnected);
                // A null field or a null value counts as disconnected.
                boolean connected = ViewDataBinding.safeUnbox(isConnected != null ? isConnected.get() : null);
                if ((dirtyFlags & 52) != 0) {
                    if (connected) {
                        dirtyFlags |= 2560;
                    } else {
                        dirtyFlags |= 1280;
                    }
                }
                // 0 and 8 are View.VISIBLE and View.GONE. Example: connected true gives
                // connectVisible 0 and connectInvisible 8, showing the battery views and hiding
                // the disconnect views; false gives 8 and 0, the reverse.
                if (connected) {
                    connectVisible = 0;
                } else {
                    connectVisible = 8;
                }
                if (connected) {
                    connectInvisible = 8;
                }
            }
            if ((dirtyFlags & 56) != 0) {
                if (ViewModel != null) {
                    isConnecting = ViewModel.isConnecting();
                }
                updateRegistration(3, isConnecting);
                // A null field or a null value counts as not connecting, so ivConnecting gets 8,
                // GONE.
                boolean connecting = ViewDataBinding.safeUnbox(isConnecting != null ? isConnecting.get() : null);
                if ((dirtyFlags & 56) != 0) {
                    if (connecting) {
                        dirtyFlags |= 128;
                    } else {
                        dirtyFlags |= 64;
                    }
                }
                if (connecting) {
                    connectionInvisible = 0;
                } else {
                    connectionInvisible = 8;
                }
            }
        }
        // Each group of views is written only when its inputs were re-read in this pass, so the
        // default locals never overwrite it. Example: with only bit 2 set, visibility, the icon
        // and the connecting view are left untouched.
        if ((52 & dirtyFlags) != 0) {
            this.ivBattery.setVisibility(connectVisible);
            this.ivDisconnect.setVisibility(connectInvisible);
            this.tvBattery.setVisibility(connectVisible);
            this.tvDisconnect.setVisibility(connectInvisible);
        }
        if ((dirtyFlags & 49) != 0) {
            // When bit 16 or 32 is set, this runs even if the battery id unboxed to 0.
            IconBindingAdapter.setBatteryIcon(this.ivBattery, batteryId);
        }
        if ((56 & dirtyFlags) != 0) {
            this.ivConnecting.setVisibility(connectionInvisible);
        }
        if ((dirtyFlags & 50) != 0) {
            // A null string, from a missing field or a null value, is passed to setText unchanged.
            TextViewBindingAdapter.setText(this.tvBattery, getBatteryString);
        }
    }
}
