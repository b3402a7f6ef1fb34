/*
 * Binds a cart payment layout to a CartPayViewModel: the view model's observable list feeds the
 * RecyclerView adapter, its totalPrice fills itemCountText, and its mWebCheckClick command goes to
 * payButton. setViewModel and onFieldChange each OR one bit into mDirtyFlags. executeBindings then
 * takes and clears those bits and refreshes only the views they cover. Bit 1 is the list, 2 the
 * price, 4 a new view model and 8 a full pass.
 */
package unnamed;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers;
import me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.viewmodel.CartPayItemViewModel;
import soldafen.nginx.annularlight.viewmodel.CartPayViewModel;

public class CartPayBinding extends FragmentCartpayBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout mRoot;

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, @Nullable Object obj) {
        // Id 23 is the view model variable, the same id that setViewModel notifies; any other id
        // returns false to show it was not handled.
        if (23 != i) {
            return false;
        }
        setViewModel((CartPayViewModel) obj);
        return true;
    }

    static {
        // Views without binding expressions go in slots 4 to 7 of the bindings array; slots 0 to 3
        // hold the root and the three bound views.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.title1, 5);
        sViewsWithIds.put(R.id.title2, 6);
        sViewsWithIds.put(R.id.android_pay_checkout, 7);
    }

    public CartPayBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // mapBindings fills 8 slots: the root plus seven child views.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 8, sIncludes, sViewsWithIds));
    }

    private CartPayBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The 2 is the number of observable fields this binding watches, which are ids 0 and 1 in
        // onFieldChange; each cast must match the slot layout of the static table.
        super(dataBindingComponent, view, 2, (ImageButton) bindings[7], (RecyclerView) bindings[3], (TextView) bindings[1], (TextView) bindings[5], (TextView) bindings[6], (Toolbar) bindings[4], (Button) bindings[2]);
        this.mDirtyFlags = -1L;
        // Clears the lookup tags of the bound views now that those views are held in fields.
        this.recyclerView.setTag(null);
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        this.mRoot = linearLayout;
        linearLayout.setTag(null);
        this.itemCountText.setTag(null);
        this.payButton.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing; bit 8 is in masks 12 through 15, so the next pass
            // refreshes every view.
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int i, Object obj, int i2) {
        // Id 0 is the item list and id 1 the price field, as registered in executeBindings; any
        // other id is ignored.
        if (i == 0) {
            return onChangeViewModelObservableList((ObservableList) obj, i2);
        }
        if (i != 1) {
            return false;
        }
        return onChangeViewModelTotalPrice((ObservableField) obj, i2);
    }

    private boolean onChangeViewModelObservableList(ObservableList<CartPayItemViewModel> observableList, int i) {
        // Only change id 0 sets bit 1; any other id is left unhandled.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModelTotalPrice(ObservableField<String> observableField, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    @Override // unnamed.FragmentCartpayBinding
    public void setViewModel(@Nullable CartPayViewModel cartPayViewModel) {
        this.mViewModel = cartPayViewModel;
        synchronized (this) {
            // Bit 4 is in masks 12, 13 and 14, so a new view model refreshes the list, the price
            // text and the click command together.
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirtyFlags;
        ObservableList<CartPayItemViewModel> observableList;
        BindingCommand bindingCommand;
        ItemBinding itemBinding;
        BindingCommand webCheckClick;
        synchronized (this) {
            // The flags are read and zeroed under the lock, so a change that arrives mid-pass sets
            // fresh bits and is kept for another pass rather than lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        CartPayViewModel cartPayViewModel = this.mViewModel;
        String str = null;
        ObservableField<String> observableField = null;
        if ((15 & dirtyFlags) != 0) {
            if ((dirtyFlags & 13) != 0) {
                if (cartPayViewModel != null) {
                    observableList = cartPayViewModel.observableList;
                    itemBinding = cartPayViewModel.itemBinding;
                } else {
                    observableList = null;
                    itemBinding = null;
                }
                // Moves the watch to the current list, so its later changes come back to
                // onFieldChange as id 0.
                updateRegistration(0, observableList);
            } else {
                observableList = null;
                itemBinding = null;
            }
            if ((dirtyFlags & 14) != 0) {
                if (cartPayViewModel != null) {
                    observableField = cartPayViewModel.totalPrice;
                }
                updateRegistration(1, observableField);
                // For example, a totalPrice of "12.50" shows as "¥12.50".
                str = "¥" + (observableField != null ? observableField.get() : null);
            }
            // Only bits 4 and 8 apply here, because the click command is a plain field with no
            // change tracking.
            if ((dirtyFlags & 12) != 0) {
                if (cartPayViewModel != null) {
                    webCheckClick = cartPayViewModel.mWebCheckClick;
                } else {
                    webCheckClick = null;
                }
                bindingCommand = webCheckClick;
            } else {
                bindingCommand = null;
            }
        } else {
            observableList = null;
            bindingCommand = null;
            itemBinding = null;
        }
        if ((8 & dirtyFlags) != 0) {
            // Runs on bit 8 only, so the layout manager and line manager are set on the full pass
            // and not on each list change.
            ViewAdapter.setLayoutManager(this.recyclerView, LayoutManagers.linear());
            ViewAdapter.setLineManager(this.recyclerView, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LineManagers.horizontal());
        }
        if ((dirtyFlags & 13) != 0) {
            BindingCollectionAdapters.setAdapter(this.recyclerView, itemBinding, observableList, null, null, null, null);
        }
        if ((dirtyFlags & 14) != 0) {
            TextViewBindingAdapter.setText(this.itemCountText, str);
        }
        if ((dirtyFlags & 12) != 0) {
            BindingAdapters.onClickCommand(this.payButton, bindingCommand, false);
        }
    }
}
