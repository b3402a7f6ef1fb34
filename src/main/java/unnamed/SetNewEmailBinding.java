/*
 * Binds the set-new-email screen to a SetNewEmailViewModel, with two-way text binding on the email
 * and verification-code fields. Five observables are watched through numbered slots: verify code
 * 0, user 1, email 2, isEnable 3 and timer 4. Each change handler sets one bit in dirtyFlags,
 * setViewModel sets bit 32 and invalidateAll sets bit 64. executeBindings takes and clears those
 * bits under a lock, then rereads only the model values whose bits are set and pushes them into
 * the views. The two InverseBindingListeners carry user edits back into the model.
 */
package unnamed;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.entity.User;
import soldafen.nginx.annularlight.viewmodel.SetNewEmailViewModel;

public class SetNewEmailBinding extends BaseSetNewEmailBinding {
    /**
     * There are no included layouts, so mapBindings only resolves plain views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps view ids to binding slots 7 to 15, which are views found by id; slots 0 to 6 are the
     * tagged views cleared in the private constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // One bit per observed field or variable that still needs rebinding.
    private long dirtyFlags;

    @NonNull

    private final ConstraintLayout rootLayout;

    /**
     * Each edit copies the EditText text into the view model's email field; nothing happens when
     * the model or that field is null.
     */
    private InverseBindingListener emailWatcher = new InverseBindingListener() {
        @Override

        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(SetNewEmailBinding.this.etEmail);
            if (SetNewEmailBinding.this.viewModel != null) {
                ObservableField<String> email = SetNewEmailBinding.this.viewModel.getEmail();
                if (email != null) {
                    email.set(text);
                }
            }
        }
    };

    /**
     * Same as emailWatcher, writing the verification-code text into getMVerifyCode.
     */
    private InverseBindingListener verifyCodeWatcher = new InverseBindingListener() {
        @Override

        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(SetNewEmailBinding.this.etVerifyCode);
            if (SetNewEmailBinding.this.viewModel != null) {
                ObservableField<String> mVerifyCode = SetNewEmailBinding.this.viewModel.getMVerifyCode();
                if (mVerifyCode != null) {
                    mVerifyCode.set(text);
                }
            }
        }
    };


    static {
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.tv_title, 8);
        sViewsWithIds.put(R.id.tv_error_email, 9);
        sViewsWithIds.put(R.id.ll_email, 10);
        sViewsWithIds.put(R.id.ll_email_input, 11);
        sViewsWithIds.put(R.id.ll_email_show, 12);
        sViewsWithIds.put(R.id.tvEmail, 13);
        sViewsWithIds.put(R.id.rl_verify_code, 14);
        sViewsWithIds.put(R.id.tv_verification_tips, 15);
    }

    public SetNewEmailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the number of view slots, 0 to 15, that mapBindings fills into the array the
        // private constructor reads.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private boolean onChangeUser(User user, int fieldId) {
        // Only fieldId 0, the whole-object change id, marks the user dirty; changes reported for
        // single properties return false and are ignored.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        return true;
    }

    private boolean onChangeViewModelEmail(ObservableField<String> viewModelEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsEnable(ObservableBoolean viewModelIsEnable, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8L;
        }
        return true;
    }

    private boolean onChangeViewModelMTimer(ObservableField<String> viewModelTimer, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelMVerifyCode(ObservableField<String> viewModelVerifyCode, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long currentDirtyFlags;
        // Copies and clears the flags under the lock, so a change that arrives during this pass
        // sets a fresh bit and causes another pass instead of being lost.
        synchronized (this) {
            currentDirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SetNewEmailViewModel viewModel = this.viewModel;
        final String verifyCode;
        final String email;
        BindingCommand commandGetCode;
        BindingCommand commandNext;
        BindingCommand commandNotReceived;
        BindingCommand onBack;
        boolean isEnable = false;
        String timer = null;

        // Bits: 1 verify code, 2 user, 4 email, 8 isEnable, 16 timer, 32 new view model, 64 full
        // invalidate. 125 is every bit except the user's, and each inner mask joins 32 and 64 with
        // one field bit, for example 100 = 64 + 32 + 4 for email.
        if ((125 & currentDirtyFlags) != 0) {
            if ((currentDirtyFlags & 97) != 0) {
                ObservableField<?> mVerifyCode = viewModel != null ? viewModel.getMVerifyCode() : null;
                // Re-subscribes slot 0 to the current observable so its later changes come back
                // through onFieldChange; null drops the old subscription.
                updateRegistration(0, mVerifyCode);
                if (mVerifyCode != null) {
                    verifyCode = (String) mVerifyCode.get();
                } else {
                    verifyCode = null;
                }
            } else {
                verifyCode = null;
            }
            // The commands are not observable, so they are reread only when the model is replaced
            // or everything is invalidated.
            if ((currentDirtyFlags & 96) == 0 || viewModel == null) {
                commandGetCode = null;
                commandNext = null;
                commandNotReceived = null;
                onBack = null;
            } else {
                commandGetCode = viewModel.getCommandGetCode();
                commandNext = viewModel.getCommandNext();
                commandNotReceived = viewModel.getCommandNotReceived();
                onBack = viewModel.getOnBack();
            }
            if ((currentDirtyFlags & 100) != 0) {
                ObservableField<?> emailAddress = viewModel != null ? viewModel.getEmail() : null;
                updateRegistration(2, emailAddress);
                if (emailAddress != null) {
                    email = (String) emailAddress.get();
                } else {
                    email = null;
                }
            } else {
                email = null;
            }
            if ((currentDirtyFlags & 104) != 0) {
                ObservableBoolean isEnable2 = viewModel != null ? viewModel.isEnable() : null;
                updateRegistration(3, isEnable2);
                if (isEnable2 != null) {
                    isEnable = isEnable2.get();
                }
            }
            if ((currentDirtyFlags & 112) != 0) {
                ObservableField<?> mTimer = viewModel != null ? viewModel.getMTimer() : null;
                updateRegistration(4, mTimer);
                if (mTimer != null) {
                    timer = (String) mTimer.get();
                }
            }
        } else {
            verifyCode = null;
            email = null;
            onBack = null;
            commandNotReceived = null;
            commandNext = null;
            commandGetCode = null;
        }
        // Example: a timer tick calls onFieldChange(4), which sets bit 16, so this pass sees flags
        // equal to 16 and only the timer text update below runs; the other locals are null but
        // their masks skip them.
        if ((currentDirtyFlags & 104) != 0) {
            this.tvGetCode.setEnabled(isEnable);
        }
        if ((currentDirtyFlags & 112) != 0) {
            TextViewBindingAdapter.setText(this.tvGetCode, timer);
        }
        if ((currentDirtyFlags & 96) != 0) {
            BindingAdapters.onClickCommand(this.tvGetCode, commandGetCode, false);
            BindingAdapters.onClickCommand(this.ivBack, onBack, false);
            BindingAdapters.onClickCommand(this.tvNext, commandNext, false);
            BindingAdapters.onClickCommand(this.tvNotReceived, commandNotReceived, false);
        }
        // TextViewBindingAdapter.setText skips unchanged text, so the watcher's write-back does
        // not loop.
        if ((100 & currentDirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.etEmail, email);
        }
        // Watchers are attached only when bit 64 is set, after construction or invalidateAll, and
        // not on every model change.
        if ((currentDirtyFlags & 64) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.etEmail, null, null, null, this.emailWatcher);
            TextViewBindingAdapter.setTextWatcher(this.etVerifyCode, null, null, null, this.verifyCodeWatcher);
        }
        if ((currentDirtyFlags & 97) != 0) {
            TextViewBindingAdapter.setText(this.etVerifyCode, verifyCode);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Read under the same lock the change handlers use when they write the flags.
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 64 alone matches every mask in executeBindings, so the next pass refreshes all
            // views and attaches the watchers again.
            this.dirtyFlags = 64;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelMVerifyCode((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeUser((User) object, fieldId);
            case 2:
                return onChangeViewModelEmail((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeViewModelIsEnable((ObservableBoolean) object, fieldId);
            case 4:
                return onChangeViewModelMTimer((ObservableField<String>) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public void setUser(@Nullable User user) {
        // Stores the user without setting a dirty bit, so no rebind follows.
        this.user = user;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variableData) {
        // 22 and 23 are the variable ids of user and viewModel; any other id is rejected with
        // false.
        if (22 == variableId) {
            setUser((User) variableData);
        } else if (23 != variableId) {
            return false;
        } else {
            setViewModel((SetNewEmailViewModel) variableData);
        }
        return true;
    }

    @Override
    public void setViewModel(@Nullable SetNewEmailViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 32 makes the next pass reread every model value and the click commands.
            this.dirtyFlags |= 32;
        }
        // Tells listeners of this binding that variable 23 changed, then schedules
        // executeBindings.
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    private SetNewEmailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable slots, 0 to 4, that onFieldChange dispatches on; each view
        // argument is taken from the mapped array by its slot.
        super(bindingComponent, root, 5, (TextView) bindings[4], (EditText) bindings[2], (EditText) bindings[3], (ImageView) bindings[1], (LinearLayout) bindings[10], (LinearLayout) bindings[11], (LinearLayout) bindings[12], (RelativeLayout) bindings[14], (ConstraintLayout) bindings[7], (TextView) bindings[13], (TextView) bindings[9], (TextView) bindings[6], (TextView) bindings[8], (TextView) bindings[5], (TextView) bindings[15]);
        // All bits are set until invalidateAll, at the end of this constructor, narrows them to
        // 64.
        this.dirtyFlags = -1;
        // Clears the layout tags through which mapBindings located the views in slots 0 to 6.
        this.tvGetCode.setTag(null);
        this.etEmail.setTag(null);
        this.etVerifyCode.setTag(null);
        this.ivBack.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvNext.setTag(null);
        this.tvNotReceived.setTag(null);
        // Tags the root with this binding so a later DataBindingUtil lookup on that view returns
        // this instance.
        setRootTag(root);
        invalidateAll();
    }
}
