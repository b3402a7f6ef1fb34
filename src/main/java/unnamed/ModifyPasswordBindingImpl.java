/*
 * Binds a password-change layout to a ModifyPwdViewModel and keeps them in sync in both
 * directions. Pending work is kept as bits in mDirtyFlags, which are always changed under
 * synchronized(this): 0x1 checkpassword, 0x2 oldpassword, 0x4 errorInfo, 0x8 clearErrorVisibility
 * and 0x10 password come from the field listeners, 0x20 from setViewModel and 0x40 from
 * invalidateAll. requestRebind later runs executeBindings, which takes and clears the bits,
 * re-registers the observable fields and updates only the views whose masks match. Three inverse
 * listeners copy edited text back into the view model's fields, and those changes come back in
 * through the same bits.
 */
package unnamed;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.ui.PasswordEditText;
import soldafen.nginx.annularlight.viewmodel.ModifyPwdViewModel;

public class ModifyPasswordBindingImpl extends ModifyPwdBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Views that have ids but no binding expressions get fixed slots 8 and 9 of the 10-slot
        // array from mapBindings; slots 0 to 7 hold the root and the bound views.
        sViewsWithIds.put(R.id.relativeLayout, 8);
        sViewsWithIds.put(R.id.name, 9);
    }

    private long mDirtyFlags;

    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final ImageView backView;
    @NonNull
    private final TextView forgetPwdView;

    public ModifyPasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns the view array that the private
        // constructor then casts into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ModifyPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable fields this binding can register, matching local ids 0
        // to 4 in onFieldChange.
        super(bindingComponent, root, 5, (TextView) bindings[6], (PasswordEditText) bindings[5], (PasswordEditText) bindings[4], (PasswordEditText) bindings[2], (TextView) bindings[9], (TextView) bindings[7], (RelativeLayout) bindings[8]);
        // This -1 is replaced right away by invalidateAll, which leaves only bit 0x40 set.
        this.mDirtyFlags = -1;
        // Clears the binding tags that the layout placed on each bound view, now that the view is
        // held in a field.
        this.etConfirmPwd.setTag(null);
        this.etOldPwd.setTag(null);
        this.etNewPwd.setTag(null);
        this.titleBar.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backView = (ImageView) bindings[1];
        this.backView.setTag(null);
        this.forgetPwdView = (TextView) bindings[3];
        this.forgetPwdView.setTag(null);
        this.tvConfirm.setTag(null);
        setRootTag(root);
        // Schedules the first executeBindings; every mask there includes 0x40, so that pass sets
        // every view and installs the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR is enough here, because 0x40 alone already matches
                // every mask in executeBindings and other bits would add nothing.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any leftover bit counts as pending, including bits set while an executeBindings pass is
        // running.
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
        // Only variable id 23 is accepted and routed to setViewModel; any other id returns false
        // so the caller knows nothing was set.
        if (23 == variableId) {
            setViewModel((ModifyPwdViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ModifyPwdViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 is part of every mask except the watcher one, so a new view model rereads all
            // five fields and rebinds all three commands; notifyPropertyChanged then reports id 23
            // to observers of this binding.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index passed to updateRegistration in executeBindings, so each case
        // N must stay paired with that registration index.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCheckpassword((ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelOldpassword((ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelErrorInfo((ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelClearErrorVisibility((ObservableInt) object, fieldId);
            case 4 :
                return onChangeViewModelPassword((ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    // in the listeners below, fieldId 0 is BR._all
    private boolean onChangeViewModelCheckpassword(ObservableField<java.lang.String> ViewModelCheckpassword, int fieldId) {
        // Any other fieldId returns false, leaving the flags alone and requesting no rebind; the
        // four listeners below follow the same pattern, each with its own bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOldpassword(ObservableField<java.lang.String> ViewModelOldpassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelErrorInfo(ObservableField<java.lang.String> ViewModelErrorInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelClearErrorVisibility(ObservableInt ViewModelClearErrorVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPassword(ObservableField<java.lang.String> ViewModelPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a change that arrives during binding
        // sets fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> viewModelCheckpassword = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelOldpassword = null;
        java.lang.String viewModelErrorInfoGet = null;
        java.lang.String viewModelOldpasswordGet = null;
        BindingCommand viewModelMChangePwd = null;
        BindingCommand viewModelOnBack = null;
        java.lang.String viewModelCheckpasswordGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPassword = null;
        java.lang.String viewModelPasswordGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelErrorInfo = null;
        soldafen.nginx.annularlight.viewmodel.ModifyPwdViewModel viewModel = mViewModel;
        int viewModelClearErrorVisibilityGet = 0;
        androidx.databinding.ObservableInt viewModelClearErrorVisibility = null;
        BindingCommand viewModelForgetClick = null;

        // 127 covers all seven bits. For example, if only password changed the flags are 0x10:
        // every inner mask except 112 misses, so only password is reread and only etNewPwd's text
        // is set.
        if ((dirtyFlags & 127) != 0) {


                if ((dirtyFlags & 97) != 0) {
                        if (viewModel != null) {
                            // read viewModel.checkpassword
                            viewModelCheckpassword = viewModel.checkpassword;
                        }
                        // Registering under local id 0 sends later changes of this field to
                        // onFieldChange case 0; with no view model, the null argument drops any
                        // earlier registration.
                        updateRegistration(0, viewModelCheckpassword);


                        // With no view model or field, the text stays null and is still passed to
                        // the view further down.
                        if (viewModelCheckpassword != null) {
                            // read viewModel.checkpassword.get()
                            viewModelCheckpasswordGet = viewModelCheckpassword.get();
                        }
                }
                if ((dirtyFlags & 96) != 0) {
                        // The three commands are not observables, so they are reread only when the
                        // view model is replaced or everything is invalidated.
                        if (viewModel != null) {
                            // read viewModel.forgetClick
                            viewModelForgetClick = viewModel.forgetClick;
                            // read viewModel.mChangePwd
                            viewModelMChangePwd = viewModel.mChangePwd;
                            // read viewModel.onBack
                            viewModelOnBack = viewModel.onBack;
                        }
                }
                if ((dirtyFlags & 98) != 0) {
                        if (viewModel != null) {
                            // read viewModel.oldpassword
                            viewModelOldpassword = viewModel.oldpassword;
                        }
                        updateRegistration(1, viewModelOldpassword);


                        if (viewModelOldpassword != null) {
                            // read viewModel.oldpassword.get()
                            viewModelOldpasswordGet = viewModelOldpassword.get();
                        }
                }
                if ((dirtyFlags & 100) != 0) {
                        if (viewModel != null) {
                            // read viewModel.errorInfo
                            viewModelErrorInfo = viewModel.errorInfo;
                        }
                        updateRegistration(2, viewModelErrorInfo);


                        if (viewModelErrorInfo != null) {
                            // read viewModel.errorInfo.get()
                            viewModelErrorInfoGet = viewModelErrorInfo.get();
                        }
                }
                if ((dirtyFlags & 104) != 0) {
                        if (viewModel != null) {
                            // read viewModel.clearErrorVisibility
                            viewModelClearErrorVisibility = viewModel.clearErrorVisibility;
                        }
                        updateRegistration(3, viewModelClearErrorVisibility);


                        // With no view model or field, the visibility stays 0, which is
                        // View.VISIBLE, and is still applied.
                        if (viewModelClearErrorVisibility != null) {
                            // read viewModel.clearErrorVisibility.get()
                            viewModelClearErrorVisibilityGet = viewModelClearErrorVisibility.get();
                        }
                }
                if ((dirtyFlags & 112) != 0) {
                        if (viewModel != null) {
                            // read viewModel.password
                            viewModelPassword = viewModel.password;
                        }
                        updateRegistration(4, viewModelPassword);


                        if (viewModelPassword != null) {
                            // read viewModel.password.get()
                            viewModelPasswordGet = viewModelPassword.get();
                        }
                }
        }
        // Each view update below uses the same mask that guarded the read of its value, so a view
        // is touched only when its value was just read.
        if ((dirtyFlags & 100) != 0) {

            TextViewBindingAdapter.setText(this.etConfirmPwd, viewModelErrorInfoGet);
        }
        if ((dirtyFlags & 104) != 0) {

            this.etConfirmPwd.setVisibility(viewModelClearErrorVisibilityGet);
        }
        if ((dirtyFlags & 97) != 0) {

            TextViewBindingAdapter.setText(this.etOldPwd, viewModelCheckpasswordGet);
        }
        // Runs only on full invalidation, so the watchers are installed once after construction;
        // they read mViewModel when the text changes, so a later setViewModel does not need to
        // reinstall them.
        if ((dirtyFlags & 64) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.etOldPwd, null, null, null, checkPwdWatcher);
            TextViewBindingAdapter.setTextWatcher(this.etNewPwd, null, null, null, passwordWatcher);
            TextViewBindingAdapter.setTextWatcher(this.titleBar, null, null, null, oldPasswordWatcher);
        }
        if ((dirtyFlags & 112) != 0) {

            TextViewBindingAdapter.setText(this.etNewPwd, viewModelPasswordGet);
        }
        if ((dirtyFlags & 98) != 0) {

            TextViewBindingAdapter.setText(this.titleBar, viewModelOldpasswordGet);
        }
        if ((dirtyFlags & 96) != 0) {

            BindingAdapters.onClickCommand(this.backView, viewModelOnBack, false);
            BindingAdapters.onClickCommand(this.forgetPwdView, viewModelForgetClick, false);
            BindingAdapters.onClickCommand(this.tvConfirm, viewModelMChangePwd, false);
        }
    }
    // Write the edited text back into the view model
    private InverseBindingListener checkPwdWatcher = new InverseBindingListener() {
        // Pushes etOldPwd's current text into checkpassword, which sets bit 0x1 and causes a
        // rebind; ObservableField.set and TextViewBindingAdapter.setText both skip values that are
        // unchanged, so the round trip ends there.
        @Override
        public void onChange() {
            String textString;
            textString = TextViewBindingAdapter.getTextString(etOldPwd);
            ModifyPwdViewModel vMmViewModel = mViewModel;
            // Edits made while no view model or field is bound are dropped.
            if (vMmViewModel != null) {
                // read viewModel.checkpassword
                ObservableField<String> vMmViewModelCheckpassword = vMmViewModel.checkpassword;
                if (vMmViewModelCheckpassword != null) {
                    vMmViewModelCheckpassword.set(textString);
                }
            }
        }
    };
    /**
     * Same pattern as checkPwdWatcher, reading titleBar's text into oldpassword, which feeds bit
     * 0x2.
     */
    private InverseBindingListener oldPasswordWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString;
            textString = TextViewBindingAdapter.getTextString(titleBar);
            ModifyPwdViewModel vMmViewModel = mViewModel;
            if (vMmViewModel != null) {
                // read viewModel.oldpassword
                ObservableField<String> vMmViewModelOldpassword = vMmViewModel.oldpassword;
                if (vMmViewModelOldpassword != null) {
                    vMmViewModelOldpassword.set(textString);
                }
            }
        }
    };
    /**
     * Same pattern as checkPwdWatcher, reading etNewPwd's text into password, which feeds bit
     * 0x10.
     */
    private InverseBindingListener passwordWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString;
            textString = TextViewBindingAdapter.getTextString(etNewPwd);
            ModifyPwdViewModel vMmViewModel = mViewModel;
            if (vMmViewModel != null) {
                // read viewModel.password
                ObservableField<String> vMmViewModelPassword = vMmViewModel.password;
                if (vMmViewModelPassword != null) {
                    vMmViewModelPassword.set(textString);
                }
            }
        }
    };
}
