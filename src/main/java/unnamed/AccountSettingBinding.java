/*
 * Binds the account settings screen to an AccountSettingViewModel, turning changes in its five
 * observable fields into text and visibility updates and wiring its click commands to the rows and
 * top bar. Observable callbacks and setViewModel only set bits in mDirtyFlags under the instance
 * lock and request a rebind. executeBindings later takes and clears those bits, registers
 * listeners on the current observables and touches only the views whose bits are set.
 * invalidateAll, called at the end of construction, sets the full-invalidation bit so the first
 * pass fills every view.
 */
package unnamed;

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
import soldafen.nginx.annularlight.ui.view.SoldafenTopBar;
import soldafen.nginx.annularlight.viewmodel.AccountSettingViewModel;

/**
 * Dirty bits: 1 maskedPhone, 2 maskedEmail, 4 domesticAccountVisibility, 8 wechatBindingStatus, 16
 * soldafenId, 32 view model replaced, 64 full invalidation.
 */
public class AccountSettingBinding extends AccountSettingFragmentBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags;
    @NonNull
    private final RelativeLayout domesticAccountLayout;
    @NonNull
    private final LinearLayout domesticEmailText;
    @NonNull
    private final View domesticDivider;
    @NonNull
    private final TextView domesticPhoneText;
    @NonNull
    private final TextView emailText;
    @NonNull
    private final RelativeLayout emailBindLayout;
    @NonNull
    private final TextView soldafenIdText;
    @NonNull
    private final RelativeLayout logoutLayout;
    @NonNull
    private final RelativeLayout modifyPasswordLayout;
    @NonNull
    private final TextView phoneText;
    @NonNull
    private final RelativeLayout phoneBindLayout;
    @NonNull
    private final TextView wechatStatusText;
    @NonNull
    private final LinearLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.phoneIcon, 15);
        sViewsWithIds.put(R.id.phoneMore, 16);
        sViewsWithIds.put(R.id.emailIcon, 17);
        sViewsWithIds.put(R.id.emailMore, 18);
        sViewsWithIds.put(R.id.wechatIcon, 19);
        sViewsWithIds.put(R.id.wechatMore, 20);
    }

    public AccountSettingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private AccountSettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable slots, matching local field ids 0 to 4 in
        // onFieldChange; slots 1, 12 and 15 to 20 become base-class views.
        super(bindingComponent, root, 5, (ImageView) bindings[17], (ImageView) bindings[18], (ImageView) bindings[15], (ImageView) bindings[16], (SoldafenTopBar) bindings[1], (RelativeLayout) bindings[12], (ImageView) bindings[19], (ImageView) bindings[20]);
        // All bits are set while the fields are still being assigned; invalidateAll below then
        // narrows the value to the full-invalidation bit.
        this.mDirtyFlags = -1;
        this.rootLayout = (LinearLayout) bindings[0];
        // Clearing the tag each bound view carried from the layout leaves the tag free once
        // mapBindings has located the view.
        this.rootLayout.setTag(null);
        this.emailBindLayout = (RelativeLayout) bindings[10];
        this.emailBindLayout.setTag(null);
        this.emailText = (TextView) bindings[11];
        this.emailText.setTag(null);
        this.wechatStatusText = (TextView) bindings[13];
        this.wechatStatusText.setTag(null);
        this.logoutLayout = (RelativeLayout) bindings[14];
        this.logoutLayout.setTag(null);
        this.domesticAccountLayout = (RelativeLayout) bindings[2];
        this.domesticAccountLayout.setTag(null);
        this.soldafenIdText = (TextView) bindings[3];
        this.soldafenIdText.setTag(null);
        this.domesticDivider = (View) bindings[4];
        this.domesticDivider.setTag(null);
        this.modifyPasswordLayout = (RelativeLayout) bindings[5];
        this.modifyPasswordLayout.setTag(null);
        this.domesticPhoneText = (TextView) bindings[6];
        this.domesticPhoneText.setTag(null);
        this.domesticEmailText = (LinearLayout) bindings[7];
        this.domesticEmailText.setTag(null);
        this.phoneBindLayout = (RelativeLayout) bindings[8];
        this.phoneBindLayout.setTag(null);
        this.phoneText = (TextView) bindings[9];
        this.phoneText.setTag(null);
        this.topBar.setTag(null);
        this.rlContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 64 is part of every mask tested in executeBindings, so one pass after this rebinds
            // every view and re-registers every observable.
            this.mDirtyFlags = 64;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that executeBindings passed to updateRegistration, so slot 0 is
        // maskedPhone and slot 4 is soldafenId.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelMaskedPhone((ObservableField) object, fieldId);
            case 1:
                return onChangeViewModelMaskedEmail((ObservableField) object, fieldId);
            case 2:
                return onChangeViewModelDomesticAccountVisibility((ObservableInt) object, fieldId);
            case 3:
                return onChangeViewModelWechatBindingStatus((ObservableField) object, fieldId);
            case 4:
                return onChangeViewModelSoldafenId((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelMaskedPhone(ObservableField<String> observableField, int fieldId) {
        // Only fieldId 0 (the observable's own value changed) marks this view dirty; any other id
        // returns false and nothing is scheduled.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModelMaskedEmail(ObservableField<String> observableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeViewModelDomesticAccountVisibility(ObservableInt observableInt, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeViewModelWechatBindingStatus(ObservableField<String> observableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeViewModelSoldafenId(ObservableField<String> observableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 23 is the view model's variable id; any other id is refused with false so the caller
        // knows it was not applied.
        if (23 != variableId) {
            return false;
        }
        setViewModel((AccountSettingViewModel) variable);
        return true;
    }

    @Override
    public void setViewModel(@Nullable AccountSettingViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 32 makes executeBindings re-read every field and command from the new view
            // model, even if it is null.
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are read and cleared under the lock, so a change that arrives during this pass
            // sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        AccountSettingViewModel viewModel = this.viewModel;
        BindingCommand logoutCommand;
        BindingCommand modifyPasswordCommand;
        BindingCommand backCommand;
        BindingCommand bindWechatCommand;
        String maskedEmail;
        int domesticVisibility;
        String wechatStatus;
        String soldafenId;
        BindingCommand bindPhoneCommand;
        BindingCommand bindEmailCommand;
        String maskedPhone;
        // 127 covers all seven bits; with none set, every local stays at its null or zero default
        // and no view is touched below.
        if ((127 & dirtyFlags) != 0) {
            // 97 is 64|32|1, so the phone text is re-read on full invalidation, a new view model,
            // or a maskedPhone change; a lone maskedEmail change (flags 2) skips it.
            if ((dirtyFlags & 97) != 0) {
                ObservableField<String> observableField = viewModel != null ? viewModel.maskedPhone : null;
                // Passing null when there is no view model drops any listener left on a previous
                // view model's field.
                updateRegistration(0, observableField);
                if (observableField != null) {
                    maskedPhone = observableField.get();
                } else {
                    maskedPhone = null;
                }
            } else {
                maskedPhone = null;
            }
            // Commands are plain fields with no change listener, so they are read only under bits
            // 64 or 32 (mask 96).
            if ((dirtyFlags & 96) != 0 && viewModel != null) {
                bindPhoneCommand = viewModel.bindPhone;
                logoutCommand = viewModel.logoutAccount;
                modifyPasswordCommand = viewModel.modifyPassword;
                bindEmailCommand = viewModel.bindEmail;
                backCommand = viewModel.onBack;
                bindWechatCommand = viewModel.bindWechat;
            } else {
                bindPhoneCommand = null;
                logoutCommand = null;
                modifyPasswordCommand = null;
                bindEmailCommand = null;
                backCommand = null;
                bindWechatCommand = null;
            }
            if ((dirtyFlags & 98) != 0) {
                ObservableField<String> observableField2 = viewModel != null ? viewModel.maskedEmail : null;
                updateRegistration(1, observableField2);
                if (observableField2 != null) {
                    maskedEmail = observableField2.get();
                } else {
                    maskedEmail = null;
                }
            } else {
                maskedEmail = null;
            }
            // With no view model the visibility stays 0, which is View.VISIBLE, so the account
            // rows are shown.
            if ((dirtyFlags & 100) != 0) {
                ObservableInt observableInt = viewModel != null ? viewModel.domesticAccountVisibility : null;
                updateRegistration(2, observableInt);
                if (observableInt != null) {
                    domesticVisibility = observableInt.get();
                } else {
                    domesticVisibility = 0;
                }
            } else {
                domesticVisibility = 0;
            }
            if ((dirtyFlags & 104) != 0) {
                ObservableField<String> observableField3 = viewModel != null ? viewModel.wechatBindingStatus : null;
                updateRegistration(3, observableField3);
                if (observableField3 != null) {
                    wechatStatus = observableField3.get();
                } else {
                    wechatStatus = null;
                }
            } else {
                wechatStatus = null;
            }
            if ((dirtyFlags & 112) != 0) {
                ObservableField<String> observableField4 = viewModel != null ? viewModel.soldafenId : null;
                updateRegistration(4, observableField4);
                if (observableField4 != null) {
                    soldafenId = observableField4.get();
                } else {
                    soldafenId = null;
                }
            } else {
                soldafenId = null;
            }
        } else {
            domesticVisibility = 0;
            bindPhoneCommand = null;
            bindEmailCommand = null;
            soldafenId = null;
            logoutCommand = null;
            modifyPasswordCommand = null;
            maskedPhone = null;
            backCommand = null;
            bindWechatCommand = null;
            maskedEmail = null;
            wechatStatus = null;
        }
        // Click commands are rebound only when the view model is replaced or everything is
        // invalidated, the same mask used to read them.
        if ((dirtyFlags & 96) != 0) {
            BindingAdapters.onClickCommand(this.emailBindLayout, bindEmailCommand, false);
            BindingAdapters.onClickCommand(this.logoutLayout, logoutCommand, false);
            BindingAdapters.onClickCommand(this.modifyPasswordLayout, modifyPasswordCommand, false);
            BindingAdapters.onClickCommand(this.phoneBindLayout, bindPhoneCommand, false);
            this.topBar.setBackClickCommand(backCommand);
            BindingAdapters.onClickCommand(this.rlContainer, bindWechatCommand, false);
        }
        if ((dirtyFlags & 98) != 0) {
            TextViewBindingAdapter.setText(this.emailText, maskedEmail);
        }
        if ((dirtyFlags & 104) != 0) {
            TextViewBindingAdapter.setText(this.wechatStatusText, wechatStatus);
        }
        if ((dirtyFlags & 100) != 0) {
            // One value drives the layout, divider, phone text and email row together, so the four
            // views are always shown or hidden as a group.
            this.domesticAccountLayout.setVisibility(domesticVisibility);
            this.domesticDivider.setVisibility(domesticVisibility);
            this.domesticPhoneText.setVisibility(domesticVisibility);
            this.domesticEmailText.setVisibility(domesticVisibility);
        }
        if ((dirtyFlags & 112) != 0) {
            TextViewBindingAdapter.setText(this.soldafenIdText, soldafenId);
        }
        if ((dirtyFlags & 97) != 0) {
            TextViewBindingAdapter.setText(this.phoneText, maskedPhone);
        }
    }
}
