/*
 * Two-way binds a PasswordEditViewModel to the change-password screen. The checkpassword and
 * password fields fill two PasswordEditText views, and two InverseBindingListener watchers copy
 * edits back. errorInfo and clearErrorVisibility drive the hint text, and two BindingCommand
 * values become click handlers. Bits in mDirtyFlags mark the sources: 0x1 checkpassword, 0x2
 * errorInfo, 0x4 clearErrorVisibility, 0x8 password, 0x10 the view model, 0x20 a full
 * invalidation. executeBindings refreshes only views whose mask meets a set bit.
 */
package unnamed;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.ui.PasswordEditText;
import soldafen.nginx.annularlight.viewmodel.PasswordEditViewModel;

@SuppressWarnings("unchecked")
public class PasswordEditBinding extends ActivityChangePasswordBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Maps ids of views with no bound expression to slots 6 to 9 of the binding array.
     */
    @Nullable
    private static final SparseIntArray SPARSE_VIEW_IDS = new SparseIntArray();
    static {
        SPARSE_VIEW_IDS.put(R.id.toolbar, 6);
        SPARSE_VIEW_IDS.put(R.id.tv_title, 7);
        SPARSE_VIEW_IDS.put(R.id.password_fields_container, 8);
        SPARSE_VIEW_IDS.put(R.id.password_action_top, 9);
    }
    /**
     * Copies passwordEdit's text into the view model's checkpassword field; with no view model or
     * no field the edit is dropped.
     */
    private InverseBindingListener checkpasswordWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String value = TextViewBindingAdapter.getTextString(passwordEdit);
            PasswordEditViewModel model = PasswordEditBinding.this.mViewModel;
            if (model != null) {
                ObservableField<String> checkpassword = model.checkpassword;
                if (checkpassword != null) {
                    checkpassword.set(value);
                }
            }
        }
    };
    /**
     * Copies confirmPasswordEdit's text into the view model's password field, the reverse of the
     * password-to-confirmPasswordEdit binding in executeBindings.
     */
    private InverseBindingListener passwordWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String value = TextViewBindingAdapter.getTextString(confirmPasswordEdit);
            // The view model is read at each change, so one swapped in later still receives edits
            // without re-registering the watcher.
            PasswordEditViewModel model = PasswordEditBinding.this.mViewModel;
            if (model != null) {
                ObservableField<String> password = model.password;
                if (password != null) {
                    password.set(value);
                }
            }
        }
    };

    /**
     * Starts at -1 so the binding counts as pending until the constructor's invalidateAll sets it
     * to 0x20.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final ConstraintLayout rootLayout7;

    public PasswordEditBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 10-slot array. Slot 0 is the root, slots 1 to 5 are the bound views
        // cleared of tags below, and slots 6 to 9 come from SPARSE_VIEW_IDS.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, INCLUDES, SPARSE_VIEW_IDS));
    }

    private PasswordEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 reserves observable slots 0 to 3, matching the updateRegistration calls and
        // onFieldChange cases.
        super(bindingComponent, root, 4
                , (PasswordEditText) bindings[3]
                , (TextView) bindings[4]
                , (ImageView) bindings[1]
                , (PasswordEditText) bindings[2]
                , (Guideline) bindings[9]
                , (LinearLayout) bindings[8]
                , (TextView) bindings[5]
                , (ConstraintLayout) bindings[6]
                , (TextView) bindings[7]
        );
        this.passwordEdit.setTag(null);
        this.hintText.setTag(null);
        this.toggleIcon.setTag(null);
        this.rootLayout7 = (ConstraintLayout) bindings[0];
        this.rootLayout7.setTag(null);
        this.confirmPasswordEdit.setTag(null);
        this.submitText.setTag(null);
        // Stores this binding on the root view. invalidateAll then sets 0x20, which meets every
        // mask in executeBindings, so the first pass fills all views and installs the watchers.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x20L;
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
        // 23 is the id notifyPropertyChanged uses for the view model; other ids return false
        // without side effects.
        if (23 == variableId) {
            setViewModel((PasswordEditViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PasswordEditViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x10 is in every mask except the watcher one, so a new view model re-reads all four
            // fields and both commands but keeps the installed watchers.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers follow the updateRegistration calls in executeBindings. Each handler sets
        // only its own bit, so one field change refreshes only its views.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCheckpassword((ObservableField) object, fieldId);
            case 1 :
                return onChangeViewModelErrorInfo((ObservableField) object, fieldId);
            case 2 :
                return onChangeViewModelClearErrorVisibility((ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelPassword((ObservableField) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelCheckpassword(ObservableField<String> ViewModelcheckpassword, int fieldId) {
        // fieldId 0 is the whole-value change that ObservableField and ObservableInt report on
        // set; other ids are ignored here and in the handlers below.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelErrorInfo(ObservableField<String> ViewModelErrorInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelClearErrorVisibility(ObservableInt ViewModelClearErrorVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Example: clearErrorVisibility.set(View.GONE) sets 0x4. In the next pass only the
                // 0x34 blocks match, so the hint is hidden and no text is reset.
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPassword(ObservableField<String> ViewModelPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags inside the lock lets a change that arrives mid-pass set
        // fresh bits and trigger another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelCheckpasswordGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPassword = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelErrorInfo = null;
        androidx.databinding.ObservableInt viewModelClearErrorVisibility = null;
        int viewModelClearErrorVisibilityGet = 0;
        PasswordEditViewModel viewModel = this.mViewModel;
        String viewModelPasswordGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCheckpassword = null;
        BindingCommand viewModelBnNext = null;
        BindingCommand viewModelOnBackClick = null;
        String viewModelErrorInfoGet = null;

        // Each inner block re-reads one field when its own bit, 0x10 or 0x20 is set.
        // updateRegistration moves that slot's listener to the current field, or drops it when the
        // view model or field is null.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                if (viewModel != null) {
                    viewModelCheckpassword = viewModel.checkpassword;
                }
                updateRegistration(0, viewModelCheckpassword);
                if (viewModelCheckpassword != null) {
                    viewModelCheckpasswordGet = viewModelCheckpassword.get();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                if (viewModel != null) {
                    viewModelErrorInfo = viewModel.errorInfo;
                }
                updateRegistration(1, viewModelErrorInfo);
                if (viewModelErrorInfo != null) {
                    viewModelErrorInfoGet = viewModelErrorInfo.get();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                if (viewModel != null) {
                    viewModelClearErrorVisibility = viewModel.clearErrorVisibility;
                }
                updateRegistration(2, viewModelClearErrorVisibility);
                if (viewModelClearErrorVisibility != null) {
                    viewModelClearErrorVisibilityGet = viewModelClearErrorVisibility.get();
                }
            }
            // The commands have no observable slot, so they are re-read only when the view model
            // changes or on a full invalidation.
            if ((dirtyFlags & 0x30L) != 0) {
                if (viewModel != null) {
                    viewModelBnNext = viewModel.Bn_next;
                    viewModelOnBackClick = viewModel.onBackClick;
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                if (viewModel != null) {
                    viewModelPassword = viewModel.password;
                }
                updateRegistration(3, viewModelPassword);
                if (viewModelPassword != null) {
                    viewModelPasswordGet = viewModelPassword.get();
                }
            }
        }
        // TextViewBindingAdapter.setText leaves the view alone when the text already matches,
        // which stops the watcher-to-field-to-setText round trip from looping.
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.passwordEdit, viewModelCheckpasswordGet);
        }
        // Watchers are installed only when 0x20 is set, which only invalidateAll does, so normally
        // just once from the constructor.
        if ((dirtyFlags & 0x20L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.passwordEdit, null, null, null, checkpasswordWatcher);
            TextViewBindingAdapter.setTextWatcher(this.confirmPasswordEdit, null, null, null, passwordWatcher);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.hintText, viewModelErrorInfoGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // The int goes straight to setVisibility, so the field must hold VISIBLE, INVISIBLE or
            // GONE; a missing field leaves 0, which is VISIBLE.
            this.hintText.setVisibility(viewModelClearErrorVisibilityGet);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // toggleIcon gets onBackClick and submitText gets Bn_next; null commands are passed on
            // as they are.
            BindingAdapters.onClickCommand(this.toggleIcon, viewModelOnBackClick, false);
            BindingAdapters.onClickCommand(this.submitText, viewModelBnNext, false);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            TextViewBindingAdapter.setText(this.confirmPasswordEdit, viewModelPasswordGet);
        }
    }
}
