/*
 * Binds three integer counters of a DL200TimelapseRunOverViewModel (pointNum, sportNum and
 * totalNum) to three text views as decimal strings. Each ObservableField is registered in its own
 * local slot, 0 to 2. A value change arrives through onFieldChange and sets that counter's bit in
 * mDirtyFlags; setViewModel sets 0x8 and invalidateAll sets 0x10. requestRebind then leads to
 * executeBindings, which takes and clears the bits under the lock, re-reads and re-registers only
 * the fields whose masks match, and writes only the affected text views.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.ui.LoadingView;

/**
 * 延时摄影-拍摄结束页面的数据绑定
 *
 */
public class TimelapseRunOverBindingImpl extends ActivityDl200TimelapseRunOverBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that are only looked up, not bound, to fixed slots 4 to 13 of the
     * bindings array; slots 0 to 3 hold the root and the three bound text views, which mapBindings
     * finds by tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_title, 4);
        sViewsWithIds.put(R.id.iv_back, 5);
        sViewsWithIds.put(R.id.tv_name, 6);
        sViewsWithIds.put(R.id.tv_describe, 7);
        sViewsWithIds.put(R.id.ll_dialog_content, 8);
        sViewsWithIds.put(R.id.ll_item_recycle, 9);
        sViewsWithIds.put(R.id.recycle_detail, 10);
        sViewsWithIds.put(R.id.iv_copy, 11);
        sViewsWithIds.put(R.id.tv_bottom, 12);
        sViewsWithIds.put(R.id.loadingView, 13);
    }
    @NonNull
    private final RelativeLayout mboundView0;
    private long mDirtyFlags;

    public TimelapseRunOverBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the size of the bindings array: the root plus 13 indexed views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private TimelapseRunOverBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable slots, one for each counter field registered in
        // executeBindings.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (LoadingView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mDirtyFlags = -1L;
        this.mboundView0 = (RelativeLayout) bindings[0];
        // The tags that mapBindings used to find these views are cleared once the references are
        // held.
        this.mboundView0.setTag(null);
        this.fourthTextView.setTag(null);
        this.fifthTextView.setTag(null);
        this.sixthTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs because 0x10 is part of every mask in
                // executeBindings (0x19, 0x1a, 0x1c), so all three text views are recomputed and
                // any earlier bits are already covered.
                mDirtyFlags = 0x10L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 23 is the id this binding answers to for viewModel; any other id returns false and
        // nothing is changed.
        if (23 == variableId) {
            setViewModel((soldafen.nginx.annularlight.viewmodel.DL200TimelapseRunOverViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable soldafen.nginx.annularlight.viewmodel.DL200TimelapseRunOverViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in all three masks, so a new model refreshes every counter and moves the
            // slot registrations from the old model's fields to the new model's fields.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration, so 0, 1 and 2 map to
        // sportNum, totalNum and pointNum; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSportNum((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelTotalNum((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelPointNum((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSportNum(androidx.databinding.ObservableField<java.lang.Integer> ViewModelSportNum, int fieldId) {
        // fieldId 0 is what an ObservableField reports when its value is set, so only whole-value
        // changes mark sportNum dirty with 0x1; returning true makes the base class request a
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTotalNum(androidx.databinding.ObservableField<java.lang.Integer> ViewModelTotalNum, int fieldId) {
        // Same rule, marking totalNum with 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPointNum(androidx.databinding.ObservableField<java.lang.Integer> ViewModelPointNum, int fieldId) {
        // Same rule, marking pointNum with 0x4.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives while the views are
            // being written sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer viewModelSportNumInt1 = null;
        java.lang.Integer viewModelTotalNumInt1 = null;
        java.lang.Integer viewModelPointNumInt1 = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelSportNum = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelTotalNum = null;
        java.lang.String viewModelSportNumInt0 = null;
        java.lang.String viewModelPointNumObjectViewModelPointNumInt0 = null;
        java.lang.String viewModelTotalNumInt0 = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelPointNum = null;
        soldafen.nginx.annularlight.viewmodel.DL200TimelapseRunOverViewModel viewModel = this.viewModel;

        // Each inner block tests its counter's bit plus 0x8 and 0x10. Example: a sportNum change
        // alone gives 0x1, and 0x1 & 0x19 is nonzero while 0x1 & 0x1a and 0x1 & 0x1c are zero, so
        // only sportNum is re-read and only fifthTextView is written.
        if ((dirtyFlags & 0x1fL) != 0) {

            if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.sportNum
                    viewModelSportNum = viewModel.sportNum;
                }
                // Puts the current field in slot 0 in place of any earlier one; with a null model,
                // null is registered and the slot stops observing.
                updateRegistration(0, viewModelSportNum);


                // safeUnbox below turns a null Integer into 0, so a missing model or an unset
                // field shows 0.
                if (viewModelSportNum != null) {
                    // read viewModel.sportNum.get()
                    viewModelSportNumInt1 = viewModelSportNum.get();
                }


                // read String.valueOf(viewModel.sportNum.get())
                viewModelSportNumInt0 = java.lang.String.valueOf(ViewDataBinding.safeUnbox(viewModelSportNumInt1));
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.totalNum
                    viewModelTotalNum = viewModel.totalNum;
                }
                updateRegistration(1, viewModelTotalNum);


                if (viewModelTotalNum != null) {
                    // read viewModel.totalNum.get()
                    viewModelTotalNumInt1 = viewModelTotalNum.get();
                }


                // read String.valueOf(viewModel.totalNum.get())
                viewModelTotalNumInt0 = java.lang.String.valueOf(ViewDataBinding.safeUnbox(viewModelTotalNumInt1));
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                if (viewModel != null) {
                    // read viewModel.pointNum
                    viewModelPointNum = viewModel.pointNum;
                }
                // Slot numbers must match the switch in onFieldChange: 0 sportNum, 1 totalNum, 2
                // pointNum.
                updateRegistration(2, viewModelPointNum);


                if (viewModelPointNum != null) {
                    // read viewModel.pointNum.get()
                    viewModelPointNumInt1 = viewModelPointNum.get();
                }


                // read String.valueOf(viewModel.pointNum.get())
                viewModelPointNumObjectViewModelPointNumInt0 = java.lang.String.valueOf(ViewDataBinding.safeUnbox(viewModelPointNumInt1));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1cL) != 0) {

            // Each text view is written only when its own mask matches: pointNum goes to
            // fourthTextView, sportNum to fifthTextView and totalNum to sixthTextView.
            TextViewBindingAdapter.setText(this.fourthTextView, viewModelPointNumObjectViewModelPointNumInt0);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            TextViewBindingAdapter.setText(this.fifthTextView, viewModelSportNumInt0);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            TextViewBindingAdapter.setText(this.sixthTextView, viewModelTotalNumInt0);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.sportNum
        flag 1 (0x2L): viewModel.totalNum
        flag 2 (0x4L): viewModel.pointNum
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
