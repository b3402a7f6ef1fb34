/*
 * Wires the new-password screen's views to a ForgotPasswordNewPasswordViewModel through data
 * binding, in both directions. Two InverseBindingListener watchers copy typed text from the two
 * password inputs into the model's password and checkpassword fields. When one of four observed
 * model fields changes, onFieldChange sets a dirty bit and asks for a rebind. executeBindings then
 * takes and clears the bits and rewrites only the views whose bits are set, so the bit layout
 * noted on dirtyFlags must match every mask used there. setViewModel and invalidateAll feed the
 * same bits, and after construction each access to dirtyFlags happens inside synchronized(this).
 */
package unnamed;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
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
import soldafen.nginx.annularlight.ui.view.SoldafenTopBar;
import soldafen.nginx.annularlight.viewmodel.ForgotPasswordNewPasswordViewModel;

public class ForgotPasswordNewPasswordBindingImpl extends ForgotPasswordNewPasswordActivityBinding {

    /**
     * No included layouts, so mapBindings gets null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Filled in the static block with the ids of views that carry no binding expression, each with
     * a fixed slot in the bindings array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // bits 1-8: observed view model fields, 16: view model, 32: full rebind
    private long dirtyFlags;
    @NonNull
    private final ConstraintLayout rootLayout;


    /**
     * Inverse half of the two-way binding on confirmPasswordInput: on each text change it reads
     * the current text and stores it in viewModel.checkpassword. With no view model or no field,
     * the text is dropped. Storing it fires onChangeViewModelCheckpassword and bit 1. The
     * following setText with the same text is skipped by TextViewBindingAdapter, so typing does
     * not loop.
     */
    private InverseBindingListener passwordCheckWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String password = TextViewBindingAdapter.getTextString(confirmPasswordInput);

            ForgotPasswordNewPasswordViewModel mViewModel = viewModel;
            if (mViewModel != null) {
                ObservableField<String> dataCheckpassword = mViewModel.checkpassword;
                if (dataCheckpassword != null) {
                    dataCheckpassword.set(password);
                }
            }
        }
    };
    /**
     * Same pattern for newPasswordInput into viewModel.password, whose change sets bit 8.
     */
    private InverseBindingListener passwordWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String newPassword = TextViewBindingAdapter.getTextString(newPasswordInput);

            ForgotPasswordNewPasswordViewModel mViewModel = viewModel;
            if (mViewModel != null) {
                ObservableField<String> dataPassword = mViewModel.password;
                if (dataPassword != null) {
                    dataPassword.set(newPassword);
                }
            }

        }
    };

    public ForgotPasswordNewPasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the size of the bindings array, slots 0 to 9, with slots 6 to 9 supplied by
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ForgotPasswordNewPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observables this binding registers, matching registration ids 0 to 3
        // in executeBindings and onFieldChange. The slot order in this call must match the
        // parameter order of the base constructor.
        super(bindingComponent, root, 4,
            (TextView)bindings[5],
            (PasswordEditText)bindings[3],
            (PasswordEditText)bindings[2],
            (LinearLayout)bindings[8],
            (LinearLayout)bindings[7],
            (SoldafenTopBar)bindings[1],
            (Guideline)bindings[9],
            (TextView)bindings[4],
            (TextView)bindings[6]
        );
        // -1 sets every bit, and invalidateAll below replaces it with the full-rebind bit 32
        // before any binding runs.
        this.dirtyFlags = -1L;
        // Resets the tags of the views that carry binding expressions, now that the bindings array
        // holds them.
        this.nextButton.setTag((Object)null);
        this.confirmPasswordInput.setTag((Object)null);
        this.newPasswordInput.setTag((Object)null);
        this.rootLayout = (ConstraintLayout)bindings[0];
        this.rootLayout.setTag((Object)null);
        this.topBar.setTag((Object)null);
        this.errorText.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs: bit 32 alone matches every mask in executeBindings, so any
            // pending bits are covered. It is also the only bit that attaches the text watchers.
            this.dirtyFlags = 32L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until executeBindings has consumed every bit.
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateRegistration: 0 checkpassword, 1 errorInfo, 2
        // clearErrorVisibility, 3 password. Unknown ids report no change.
        switch (localFieldId) {
            case 0:
                return this.onChangeViewModelCheckpassword((ObservableField)object, fieldId);
            case 1:
                return this.onChangeViewModelErrorInfo((ObservableField)object, fieldId);
            case 2:
                return this.onChangeViewModelClearErrorVisibility((ObservableInt)object, fieldId);
            case 3:
                return this.onChangeViewModelPassword((ObservableField)object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelCheckpassword(ObservableField<String> ViewModelCheckpassword, int fieldId) {
        // fieldId 0 is what the observable sends when its whole value is set. Returning true makes
        // the base class schedule a rebind; any other id is ignored. The three handlers below do
        // the same with bits 2, 4 and 8.
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelErrorInfo(ObservableField<String> ViewModelErrorInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelClearErrorVisibility(ObservableInt ViewModelClearErrorVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 4L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelPassword(ObservableField<String> ViewModelPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 8L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            // Taking and zeroing the bits under the lock means a change arriving during this pass
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        ObservableField<String> checkpassword;
        ObservableField<String> errorInfo;
        ObservableInt clearErrorVisibility;
        ObservableField<String> password;
        // With no view model every field lookup yields null, and updateRegistration then drops any
        // earlier listener in that slot. The views get the defaults below: null text and
        // visibility 0.
        ForgotPasswordNewPasswordViewModel mViewModel = this.viewModel;
        String checkpasswordData = null;
        String errorInfoData = null;
        int clearErrorVisibilityGet = 0;
        BindingCommand nextClick = null;
        BindingCommand backClick = null;
        String passwordData = null;

        // 63 covers all six bits. Each inner mask is the field's own bit plus 16 and 32, so a new
        // view model or a full rebind re-reads every field: 49 is 1+16+32 for checkpassword, 50
        // for errorInfo, 52 for clearErrorVisibility and 56 for password.
        if ((dirtyFlags & 63L) != 0L) {
            if ((dirtyFlags & 49L) != 0L) {
                checkpassword = mViewModel != null ? mViewModel.checkpassword : null;
                this.updateRegistration(0, checkpassword);
                if (checkpassword != null) {
                    checkpasswordData = checkpassword.get();
                }
            }

            if ((dirtyFlags & 50L) != 0L) {
                errorInfo = mViewModel != null ? mViewModel.errorInfo : null;
                this.updateRegistration(1, errorInfo);
                if (errorInfo != null) {
                    errorInfoData = errorInfo.get();
                }
            }

            if ((dirtyFlags & 52L) != 0L) {
                clearErrorVisibility = mViewModel != null ? mViewModel.clearErrorVisibility : null;
                this.updateRegistration(2, clearErrorVisibility);
                if (clearErrorVisibility != null) {
                    clearErrorVisibilityGet = clearErrorVisibility.get();
                }
            }

            // 48 is 16+32: the click commands are plain fields, not observables, so they refresh
            // only when the view model is set or everything is rebound.
            if ((dirtyFlags & 48L) != 0L) {
                if (mViewModel != null) {
                    nextClick = mViewModel.Bn_next;
                    backClick = mViewModel.onBackClick;
                }
            }

            if ((dirtyFlags & 56L) != 0L) {
                password = mViewModel != null ? mViewModel.password : null;
                this.updateRegistration(3, password);
                if (password != null) {
                    passwordData = password.get();
                }
            }
        }

        if ((dirtyFlags & 48L) != 0L) {
            BindingAdapters.onClickCommand(this.nextButton, nextClick, false);
            this.topBar.setBackClickCommand(backClick);
        }

        if ((dirtyFlags & 49L) != 0L) {
            TextViewBindingAdapter.setText(this.confirmPasswordInput, checkpasswordData);
        }

        // Only bit 32 attaches the watchers, so a later setViewModel (bit 16) keeps those already
        // attached. The three null arguments add no before, on or after callbacks beyond the
        // inverse listener.
        if ((dirtyFlags & 32L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(this.confirmPasswordInput, null, null, null, this.passwordCheckWatcher);
            TextViewBindingAdapter.setTextWatcher(this.newPasswordInput, null, null, null, this.passwordWatcher);
        }

        // Example: typing in newPasswordInput leaves only bit 8 set. 8 & 56 is 8, so the password
        // text is pushed back, while 8 & 49 is 0 and confirmPasswordInput is left alone.
        if ((dirtyFlags & 56L) != 0L) {
            TextViewBindingAdapter.setText(this.newPasswordInput, passwordData);
        }

        if ((dirtyFlags & 50L) != 0L) {
            TextViewBindingAdapter.setText(this.errorText, errorInfoData);
        }

        if ((dirtyFlags & 52L) != 0L) {
            // Takes a View visibility constant. With no view model it stays 0, which is
            // View.VISIBLE, so errorText shows with null text.
            this.errorText.setVisibility(clearErrorVisibilityGet);
        }


    }

    @Override
    public void setViewModel(@Nullable ForgotPasswordNewPasswordViewModel ForgotPasswordNewPasswordViewModel) {
        // Stored before the bit is set, so the pass requested below reads the new model.
        this.viewModel = ForgotPasswordNewPasswordViewModel;
        synchronized(this) {
            this.dirtyFlags |= 16L;
        }

        // 23 is the same variable id that setVariable accepts. Notifying it tells property
        // listeners on this binding that the view model changed.
        this.notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for any id other than 23, telling the caller this layout has no such
        // variable.
        boolean variableSet = true;
        if (23 == variableId) {
            this.setViewModel((ForgotPasswordNewPasswordViewModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    static {
        // The slots given here must agree with the casts in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 6);
        sViewsWithIds.put(R.id.ll_new_password, 7);
        sViewsWithIds.put(R.id.ll_confirm_password, 8);
        sViewsWithIds.put(R.id.password_action_top, 9);
    }
}
