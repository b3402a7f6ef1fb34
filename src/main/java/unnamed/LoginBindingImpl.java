/*
 * Binds the login screen to a LoginViewModel through data binding. The account and password fields
 * are two-way: usernameWatcher and passwordWatcher copy typed text into userName and password.
 * Changes to those fields or to rememberCheckStatus set dirty bits through onFieldChange.
 * executeBindings consumes the bits and updates the check box, the two text fields and four click
 * commands, while setViewModel or invalidateAll force a wider refresh. The check box is only
 * written from the model here, since no watcher in this class copies its state back.
 */
package unnamed;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.ui.PasswordEditText;
import soldafen.nginx.annularlight.viewmodel.LoginViewModel;

public class LoginBindingImpl extends LoginBinding {

    /**
     * No included layouts, so mapBindings gets null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Ids of the views without binding expressions, mapped to slots 8 to 19 in the static block.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // bits 1-4: observed view model fields, 8: view model, 16: full rebind
    private long dirtyFlags;

    /**
     * On each text change of etAccount it stores the text in viewModel.userName, doing nothing
     * when the model or field is null. That set fires onChangeViewModelUserName and bit 2. The
     * resulting setText with identical text is skipped by TextViewBindingAdapter, so typing does
     * not loop.
     */
    private InverseBindingListener usernameWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String username = TextViewBindingAdapter.getTextString(etAccount);
            LoginViewModel viewModel = LoginBindingImpl.this.viewModel;

            if (viewModel != null) {
                ObservableField<String> userName = viewModel.userName;
                if (userName != null) {
                    userName.set(username);
                }
            }
        }
    };
    /**
     * Same as above for etPassword into password.
     */
    private InverseBindingListener passwordWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads etPassword's current text as a String. Setting password then fires bit 4.
            String password = TextViewBindingAdapter.getTextString(etPassword);
            LoginViewModel viewModel = LoginBindingImpl.this.viewModel;

            if (viewModel != null) {
                ObservableField<String> userPassword = viewModel.password;
                if (userPassword != null) {
                    userPassword.set(password);
                }
            }
        }
    };

    public LoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 slots, 0 to 19, with slots 8 to 19 supplied by sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private LoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 matches the registration ids 0 to 2 used in executeBindings. The root ConstraintLayout
        // in slot 0 is passed to the base class as one of its views.
        super(bindingComponent, root, 3,
                (AppCompatCheckBox)bindings[4],
                (EditText)bindings[2],
                (PasswordEditText)bindings[3],
                (ImageView)bindings[1],
                (AppCompatImageView)bindings[19],
                (ImageView)bindings[9],
                (AppCompatImageView)bindings[16],
                (LinearLayout)bindings[18],
                (LinearLayout)bindings[11],
                (LinearLayout)bindings[13],
                (LinearLayout)bindings[15],
                (LinearLayout)bindings[14],
                (ConstraintLayout)bindings[0],
                (NestedScrollView)bindings[8],
                (TextView)bindings[10],
                (TextView)bindings[12],
                (TextView)bindings[5],
                (TextView)bindings[7],
                (TextView)bindings[6],
                (TextView)bindings[17]
                );

        // All bits set until invalidateAll replaces them with bit 16.
        this.dirtyFlags = -1L;

        // Resets the tags of the views with binding expressions, now that the bindings array holds
        // them.
        cbRemember.setTag(null);
        etAccount.setTag(null);
        etPassword.setTag(null);
        this.backImage.setTag(null);
        this.rootLayout.setTag(null);
        this.forgetText.setTag(null);
        this.changeText.setTag(null);
        this.btnLogin.setTag(null);

        this.setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites rather than ORs: bit 16 alone matches every mask in executeBindings and
            // is the only bit that attaches the watchers.
            this.dirtyFlags = 16L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit waits for executeBindings.
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 rememberCheckStatus, 1 userName,
        // 2 password. Other ids report no change.
        switch(localFieldId) {
            case 0:
                return this.onChangeViewModelRememberCheckStatus((ObservableField<Boolean>)object, fieldId);
            case 1:
                return this.onChangeViewModelUserName((ObservableField)object, fieldId);
            case 2: {
                return this.onChangeViewModelPassword((ObservableField)object, fieldId);
            }
            default:
                return false;
        }
    }

    private boolean onChangeViewModelRememberCheckStatus(ObservableField<Boolean> viewModelRememberCheckStatus, int fieldId) {
        // Only fieldId 0, sent when the whole value is set, counts. Returning true asks the base
        // class to schedule executeBindings, and the next two handlers work the same with bits 2
        // and 4.
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelUserName(ObservableField<String> viewModelUserName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelPassword(ObservableField<String> viewModelPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 4L;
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
            // Takes a snapshot and zeroes the bits under the lock, so a change arriving mid-pass
            // survives as a new bit for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        ObservableField<Boolean> rememberCheckStatus;
        ObservableField<String> userName;
        ObservableField<String> password;

        // A null view model leaves every lookup null. updateRegistration then clears that slot's
        // old listener, and the views get an unchecked box, null text and null commands.
        LoginViewModel viewModel = this.viewModel;
        boolean rememberGet = false;
        String userNameGet = null;
        String passwordGet = null;
        BindingCommand backClick = null;
        BindingCommand changeClick = null;
        BindingCommand loginOnClick = null;
        BindingCommand forgetClick = null;


        // 31 is every bit. Each field mask is its bit plus 8 and 16: 25 for rememberCheckStatus,
        // 26 for userName and 28 for password. 24 alone covers the command fields, which are not
        // observed and change only with a new model or a full rebind.
        if ((dirtyFlags & 31L) != 0L) {
            if ((dirtyFlags & 25L) != 0L) {
                rememberCheckStatus = viewModel != null ? viewModel.rememberCheckStatus : null;
                this.updateRegistration(0, rememberCheckStatus);
                // safeUnbox turns a missing field or a null Boolean into false, so the box ends up
                // unchecked rather than throwing.
                rememberGet = ViewDataBinding.safeUnbox(rememberCheckStatus != null ? rememberCheckStatus.get() : null);
            }

            if ((dirtyFlags & 26L) != 0L) {
                userName = viewModel != null ? viewModel.userName : null;
                this.updateRegistration(1, userName);
                if (userName != null) {
                    userNameGet = userName.get();
                }
            }

            if ((dirtyFlags & 28L) != 0L) {
                password = viewModel != null ? viewModel.password : null;
                this.updateRegistration(2, password);
                if (password != null) {
                    passwordGet = password.get();
                }
            }

            if ((dirtyFlags & 24L) != 0L) {
                if (viewModel != null) {
                    backClick = viewModel.backClick;
                    changeClick = viewModel.changeClick;
                    loginOnClick = viewModel.loginOnClick;
                    forgetClick = viewModel.forgetClick;
                }
            }

            // Example: setting rememberCheckStatus in the model sets bit 1. 1 & 25 is 1, so the
            // check box updates, while 1 & 26 and 1 & 28 are 0 and the text fields keep what the
            // user typed.
            if ((dirtyFlags & 25L) != 0L) {
                CompoundButtonBindingAdapter.setChecked(this.cbRemember, rememberGet);
            }

            if ((dirtyFlags & 26L) != 0L) {
                TextViewBindingAdapter.setText(this.etAccount, userNameGet);
            }

            // Only bit 16 attaches the watchers, so a later setViewModel (bit 8) keeps those
            // already attached.
            if ((dirtyFlags & 16L) != 0L) {
                TextViewBindingAdapter.setTextWatcher(this.etAccount, null, null, null, this.usernameWatcher);
                TextViewBindingAdapter.setTextWatcher(this.etPassword, null, null, null, this.passwordWatcher);
            }

            if ((dirtyFlags & 28L) != 0L) {
                TextViewBindingAdapter.setText(this.etPassword, passwordGet);
            }

            if ((dirtyFlags & 24L) != 0L) {
                BindingAdapters.onClickCommand(this.backImage, backClick, false);
                BindingAdapters.onClickCommand(this.forgetText, forgetClick, false);
                BindingAdapters.onClickCommand(this.changeText, changeClick, false);
                BindingAdapters.onClickCommand(this.btnLogin, loginOnClick, false);
            }
        }
    }

    @Override
    public void setViewModel(@Nullable LoginViewModel viewModel) {
        // Stored before the bit is set, so the rebind requested below reads it.
        this.viewModel = viewModel;
        synchronized(this) {
            this.dirtyFlags |= 8L;
        }

        // 23 is the same variable id that setVariable accepts.
        this.notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false, telling the caller this layout has no such variable.
        if (23 == variableId) {
            this.setViewModel((LoginViewModel)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    static {
        // Slots 8 to 19 must agree with the casts in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.password_login_scroll, 8);
        sViewsWithIds.put(R.id.iv_logo, 9);
        sViewsWithIds.put(R.id.tv_error_email, 10);
        sViewsWithIds.put(R.id.ll_email, 11);
        sViewsWithIds.put(R.id.tv_error_password, 12);
        sViewsWithIds.put(R.id.ll_password, 13);
        sViewsWithIds.put(R.id.ll_remember_passwod, 14);
        sViewsWithIds.put(R.id.ll_privacy, 15);
        sViewsWithIds.put(R.id.iv_read_over, 16);
        sViewsWithIds.put(R.id.tv_read_over, 17);
        sViewsWithIds.put(R.id.line_title, 18);
        sViewsWithIds.put(R.id.iv_google, 19);
    }
}
