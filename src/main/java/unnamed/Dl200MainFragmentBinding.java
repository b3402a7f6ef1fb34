/*
 * Keeps two views of the DL200 main fragment in step with a DL200MainViewModel. The battery icon
 * follows the view model's observable battery id, and a click on the back icon runs the view
 * model's back command. Setting the view model, a change in the observed field and invalidateAll
 * each set a bit in mDirtyFlags and request a rebind. executeBindings then takes and clears the
 * bits under the lock and refreshes only the views those bits affect.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.viewmodel.DL200MainViewModel;

public class Dl200MainFragmentBinding extends FragmentDl200MainBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 3 to 11 of the array that mapBindings fills. The constructor reads
     * slot 0 as the root layout.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bit 1 means the battery field changed, bit 2 means the view model was replaced, and bit 4
     * asks for a full refresh.
     */
    private long mDirtyFlags;
    @NonNull
    private final RelativeLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.rl_title, 3);
        sViewsWithIds.put(R.id.tv_name, 4);
        sViewsWithIds.put(R.id.iv_setting, 5);
        sViewsWithIds.put(R.id.rl_shoulder, 6);
        sViewsWithIds.put(R.id.ll_collection_layout, 7);
        sViewsWithIds.put(R.id.icb_collect, 8);
        sViewsWithIds.put(R.id.iv_favorites, 9);
        sViewsWithIds.put(R.id.view_pager, 10);
        sViewsWithIds.put(R.id.tab_layout, 11);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        int batteryId;
        BindingCommand backCommand = null;
        ObservableField<Integer> observableField;
        // The flags are copied and cleared together under the lock. A change that arrives while
        // the views update therefore sets a fresh bit for the next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        DL200MainViewModel dL200MainViewModel = this.viewModel;
        // All three bits reach the battery icon. For example, flags 1 (only the field changed)
        // give 1 & 7 = 1, so the icon refreshes, but 1 & 6 = 0, so the back command is not
        // reapplied.
        long batteryFlags = dirtyFlags & 7;
        if (batteryFlags != 0) {
            if (dL200MainViewModel != null) {
                observableField = dL200MainViewModel.getBatteryId();
            } else {
                observableField = null;
            }
            // Registers the current field in slot 0, the single slot given to super, so its later
            // changes reach onFieldChange with index 0.
            updateRegistration(0, observableField);
            // A missing view model or a null field value becomes 0 here.
            batteryId = ViewDataBinding.safeUnbox(observableField != null ? observableField.get() : null);
            if ((dirtyFlags & 6) != 0 && dL200MainViewModel != null) {
                backCommand = dL200MainViewModel.getBack;
            }
        } else {
            batteryId = 0;
        }
        if ((dirtyFlags & 6) != 0) {
            BindingAdapters.onClickCommand(this.backIcon, backCommand, false);
        }
        if (batteryFlags != 0) {
            IconBindingAdapter.setBatteryIcon(this.batteryIcon, batteryId);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets bit 4, which both masks in executeBindings include. This replaces any pending
            // bits instead of adding to them.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        if (i != 0) {
            return false;
        }
        return onChangeViewModelBatteryId((ObservableField) obj, i2);
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        // Accepts only variable id 23, the same id that setViewModel announces through
        // notifyPropertyChanged. Any other id returns false.
        if (23 != i) {
            return false;
        }
        setViewModel((DL200MainViewModel) obj);
        return true;
    }

    private boolean onChangeViewModelBatteryId(ObservableField<Integer> observableField, int i) {
        // Only a change reported with id 0 marks the field dirty. Any other id is ignored and
        // reports no change.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public void setViewModel(@Nullable DL200MainViewModel dL200MainViewModel) {
        this.viewModel = dL200MainViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    public Dl200MainFragmentBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 12, sIncludes, sViewsWithIds));
    }

    private Dl200MainFragmentBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 1, (ImageView) objArr[8], (ImageView) objArr[1], (ImageView) objArr[2], (AppCompatImageView) objArr[9], (ImageView) objArr[5], (LinearLayout) objArr[7], (RelativeLayout) objArr[6], (RelativeLayout) objArr[3], (TabLayout) objArr[11], (TextView) objArr[4], (ViewPager2) objArr[10]);
        // Every bit is set while the views are wired up. The invalidateAll call below then
        // replaces them with bit 4.
        this.mDirtyFlags = -1L;
        this.backIcon.setTag(null);
        this.batteryIcon.setTag(null);
        RelativeLayout relativeLayout = (RelativeLayout) objArr[0];
        this.rootLayout = relativeLayout;
        relativeLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
