/*
 * Connects the login layout to a LoginViewModel. Four observables of the view model (remember
 * status, account error, user name, password) are watched under local field ids 0 to 3, and each
 * change sets one bit of mDirtyFlags and asks for a rebind. executeBindings then copies into the
 * views only the values whose bits are set, while two text watchers push edited text back into
 * userName and password. A new view model sets bit 0x10 and a full invalidate sets 0x20, and every
 * value is re-read on either. Three click listeners route taps through _internalCallbackOnClick to
 * the view model's login commands.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.ui.PasswordEditText;
import soldafen.nginx.annularlight.ui.view.SoldafenTopBar;
import soldafen.nginx.annularlight.viewmodel.LoginViewModel;

public class ActivityLoginBindingImpl extends LoginBindingBase
    implements PositionClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private final View.OnClickListener emailLoginListener;
    /**
     * Bits: 0x1 rememberCheckStatus, 0x2 accountInputError, 0x4 userName, 0x8 password, 0x10 view
     * model replaced, 0x20 full rebind. Every read and write happens under this object's lock.
     */
    private long mDirtyFlags;
    private InverseBindingListener passwordWatcher;
    private final View.OnClickListener phoneLoginListener;
    @NonNull
    private final ConstraintLayout mainLayout;
    private InverseBindingListener userNameWatcher;
    private final View.OnClickListener weChatLoginListener;

    static  {
        // Views that have ids but no binding expression get slots 11 to 19 of the bindings array;
        // slots 0 to 10 hold the tagged views that carry values or listeners.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_app_logo, 11);
        sViewsWithIds.put(R.id.tv_account_label, 12);
        sViewsWithIds.put(R.id.iv_account_icon, 13);
        sViewsWithIds.put(R.id.tv_password_label, 14);
        sViewsWithIds.put(R.id.password_input_container, 15);
        sViewsWithIds.put(R.id.iv_password_icon, 16);
        sViewsWithIds.put(R.id.ll_remember_passwod, 17);
        sViewsWithIds.put(R.id.line_other_login, 18);
        sViewsWithIds.put(R.id.ll_third_party_login, 19);
    }

    public ActivityLoginBindingImpl(@Nullable DataBindingComponent databindingcomponent, @NonNull View view) {
        // 20 is the size of the bindings array, one slot per mapped view, indices 0 to 19.
        this(databindingcomponent, view, mapBindings(databindingcomponent, view, 20, sIncludes, sViewsWithIds));
    }

    private ActivityLoginBindingImpl(DataBindingComponent databindingcomponent, View view, Object bindings[]) {
        // The 4 passed up is the number of observable slots, matching the local field ids 0 to 3
        // used by updateRegistration and onFieldChange. Slot 0, the root ConstraintLayout, is kept
        // below as mainLayout.
        super(databindingcomponent, view, 4, (ConstraintLayout)bindings[2], (AppCompatCheckBox)bindings[5], (EditText)bindings[3], (PasswordEditText)bindings[4], (FrameLayout)bindings[11], (FrameLayout)bindings[10], (FrameLayout)bindings[9], (FrameLayout)bindings[8], (ImageView)bindings[13], (ImageView)bindings[16], (LinearLayout)bindings[18], (LinearLayout)bindings[17], (LinearLayout)bindings[19], (SoldafenTopBar)bindings[1], (ConstraintLayout)bindings[15], (TextView)bindings[12], (TextView)bindings[7], (TextView)bindings[6], (TextView)bindings[14]);
        // Inverse binding for the account field: on each text change the EditText's text is
        // written into viewModel.userName, and nothing is written while no view model is set. That
        // set fires onChangeViewModelUserName, and the rebind writes the text back through
        // TextViewBindingAdapter.setText, which leaves the view alone when the text is unchanged,
        // so no loop arises.
        userNameWatcher = new InverseBindingListener() {

            @Override
            public void onChange() {
                String text = TextViewBindingAdapter.getTextString(etAccount);
                LoginViewModel loginviewmodel = viewModel;
                if(loginviewmodel != null) {
                    ObservableField<String> userName = loginviewmodel.userName;
                    if(userName != null)
                        userName.set(text);
                }
            }

        };
        // Same path for the password field, into viewModel.password.
        passwordWatcher = new InverseBindingListener() {

            @Override
            public void onChange() {
                String text = TextViewBindingAdapter.getTextString(etPassword);
                LoginViewModel loginviewmodel = viewModel;
                if(loginviewmodel != null) {
                    ObservableField<String> password = loginviewmodel.password;
                    if(password != null)
                        password.set(text);
                }
            }

        };
        // All bits stay set only until invalidateAll at the end narrows the pending work to 0x20.
        mDirtyFlags = -1L;
        // mapBindings found these views by their binding tags; the tags are cleared once the views
        // are stored in fields.
        rootLayout.setTag(null);
        cbRemember.setTag(null);
        etAccount.setTag(null);
        etPassword.setTag(null);
        flPasswordClear.setTag(null);
        flLoginButton.setTag(null);
        flRegisterButton.setTag(null);
        mainLayout = (ConstraintLayout)bindings[0];
        mainLayout.setTag(null);
        topBar.setTag(null);
        tvForgotPassword.setTag(null);
        tvLogin.setTag(null);
        setRootTag(view);
        // Each id given here is the sourceId that _internalCallbackOnClick switches on: 1
        // weChatLoginClick, 2 phoneVerifyLoginClick, 3 emailVerifyLoginClick.
        phoneLoginListener = new PositionClickListener(this, 2);
        emailLoginListener = new PositionClickListener(this, 3);
        weChatLoginListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Reached through onFieldChange for local field 1. ObservableBoolean and ObservableField
     * report a set with fieldId 0, so only then is bit 0x2 set; returning true makes the base
     * class schedule a rebind.
     */
    private boolean onChangeViewModelAccountInputError(ObservableBoolean observableboolean, int fieldId) {
        if(fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
    }

    /**
     * Local field 3: marks bit 0x8 so the password text is rewritten.
     */
    private boolean onChangeViewModelPassword(ObservableField observablefield, int fieldId) {
        if(fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                mDirtyFlags |= 8L;
            }
            return true;
        }
    }

    /**
     * Local field 0: marks bit 0x1 so the check box is reset.
     */
    private boolean onChangeViewModelRememberCheckStatus(ObservableField observablefield, int fieldId) {
        if(fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
    }

    /**
     * Local field 2: marks bit 0x4 so the account text is rewritten.
     */
    private boolean onChangeViewModelUserName(ObservableField observablefield, int fieldId) {
        if(fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        }
    }

    /**
     * Each case reads viewModel at tap time, so a view model set after binding is the one used. A
     * null view model or null command makes the tap do nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        switch(sourceId) {
            case 2:
                LoginViewModel loginviewmodel = viewModel;
                if(loginviewmodel != null) {
                    BindingCommand bindingcommand1 = loginviewmodel.phoneVerifyLoginClick;
                    if(bindingcommand1 != null)
                        bindingcommand1.execute();
                }
                break;

            case 1:
                LoginViewModel loginviewmodel1 = viewModel;
                if(loginviewmodel1 != null) {
                    BindingCommand bindingcommand = loginviewmodel1.weChatLoginClick;
                    if(bindingcommand != null)
                        bindingcommand.execute();
                }
                break;

            case 3:
                LoginViewModel loginviewmodel2 = viewModel;
                if(loginviewmodel2 != null) {
                    BindingCommand bindingcommand2 = loginviewmodel2.emailVerifyLoginClick;
                    if(bindingcommand2 != null)
                        bindingcommand2.execute();
                }
                break;
        }
    }

    /**
     * The flags are taken and cleared under the lock, so a change that arrives during this pass
     * sets fresh bits for the next one. Each mask is one value's bit plus 0x10 and 0x20. For
     * example, after setViewModel on a bound layout the flags are 0x10: 0x10 & 0x31 selects the
     * check box, 0x10 & 0x34 the account text, and so on for every value.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        LoginViewModel loginviewmodel = viewModel;
        BindingCommand forgetClick;
        BindingCommand backClick;
        BindingCommand loginOnClick;
        boolean rememberChecked;
        boolean inputError;
        String userNameText;
        String passwordText;
        // 0x3f is the union of all six bits; with none set every local stays null or false and no
        // view is touched below.
        if((0x3fL & dirtyFlags) != 0L) {
            if((dirtyFlags & 0x30L) != 0L && loginviewmodel != null) {
                forgetClick = loginviewmodel.forgetClick;
                backClick = loginviewmodel.backClick;
                loginOnClick = loginviewmodel.loginOnClick;
            } else {
                forgetClick = null;
                backClick = null;
                loginOnClick = null;
            }
            if((dirtyFlags & 0x31L) != 0L) {
                ObservableField<Boolean> rememberCheckStatus;
                if(loginviewmodel != null) {
                    rememberCheckStatus = loginviewmodel.rememberCheckStatus;
                } else {
                    rememberCheckStatus = null;
                }
                // Re-registering slot 0 moves the listener from the old view model's observable to
                // the new one, or drops it when the observable is null.
                updateRegistration(0, rememberCheckStatus);
                // safeUnbox turns a null Boolean into false, so an unset remember status unchecks
                // the box.
                rememberChecked = safeUnbox(rememberCheckStatus != null ? rememberCheckStatus.get() : null);
            } else {
                rememberChecked = false;
            }
            if((dirtyFlags & 0x32L) != 0L) {
                ObservableBoolean accountInputError;
                if(loginviewmodel != null) {
                    accountInputError = loginviewmodel.accountInputError;
                } else {
                    accountInputError = null;
                }
                updateRegistration(1, accountInputError);
                if(accountInputError != null) {
                    inputError = accountInputError.get();
                } else {
                    inputError = false;
                }
            } else {
                inputError = false;
            }
            if((dirtyFlags & 0x34L) != 0L) {
                ObservableField<String> userName;
                if(loginviewmodel != null) {
                    userName = loginviewmodel.userName;
                } else {
                    userName = null;
                }
                updateRegistration(2, userName);
                if(userName != null) {
                    userNameText = userName.get();
                } else {
                    userNameText = null;
                }
            } else {
                userNameText = null;
            }
            if((dirtyFlags & 0x38L) != 0L) {
                ObservableField<String> password;
                if(loginviewmodel != null) {
                    password = loginviewmodel.password;
                } else {
                    password = null;
                }
                updateRegistration(3, password);
                if(password != null) {
                    passwordText = password.get();
                } else {
                    passwordText = null;
                }
            } else {
                passwordText = null;
            }
        } else {
            rememberChecked = false;
            inputError = false;
            passwordText = null;
            forgetClick = null;
            backClick = null;
            loginOnClick = null;
            userNameText = null;
        }
        // setActivated exists from API 11. The account error is mirrored onto the activated state
        // of both rootLayout and etAccount.
        if((dirtyFlags & 0x32L) != 0L && getBuildSdkInt() >= 11) {
            rootLayout.setActivated(inputError);
            etAccount.setActivated(inputError);
        }
        if((dirtyFlags & 0x31L) != 0L)
            CompoundButtonBindingAdapter.setChecked(cbRemember, rememberChecked);
        if((dirtyFlags & 0x34L) != 0L)
            TextViewBindingAdapter.setText(etAccount, userNameText);
        // Watchers and click listeners hold no view-model data, so they are attached only on the
        // full pass, not on each view-model change. As wired, flPasswordClear runs
        // emailVerifyLoginClick, flLoginButton runs phoneVerifyLoginClick and flRegisterButton
        // runs weChatLoginClick.
        if((0x20L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setTextWatcher(etAccount, null, null, null, userNameWatcher);
            TextViewBindingAdapter.setTextWatcher(etPassword, null, null, null, passwordWatcher);
            flPasswordClear.setOnClickListener(emailLoginListener);
            flLoginButton.setOnClickListener(phoneLoginListener);
            flRegisterButton.setOnClickListener(weChatLoginListener);
        }
        if((dirtyFlags & 0x38L) != 0L)
            TextViewBindingAdapter.setText(etPassword, passwordText);
        // The commands are plain fields, not observables, so they are re-read only when the view
        // model changes or on a full pass.
        if((dirtyFlags & 0x30L) != 0L) {
            topBar.setBackClickCommand(backClick);
            BindingAdapters.onClickCommand(tvForgotPassword, forgetClick, false);
            BindingAdapters.onClickCommand(tvLogin, loginOnClick, false);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if(mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only 0x20 is set, but every mask in executeBindings includes 0x20, so this rebinds all
     * values and listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * Dispatches by the slot numbers that executeBindings gave to updateRegistration; an unknown
     * slot reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            default:
                return false;

            case 0:
                return onChangeViewModelRememberCheckStatus((ObservableField)object, fieldId);

            case 1:
                return onChangeViewModelAccountInputError((ObservableBoolean)object, fieldId);

            case 2:
                return onChangeViewModelUserName((ObservableField)object, fieldId);

            case 3:
                return onChangeViewModelPassword((ObservableField)object, fieldId);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Variable id 23 is routed to setViewModel; any other id is refused with false.
        if(23 == variableId) {
            setViewModel((LoginViewModel)value);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Bit 0x10 makes the next pass re-read every observable and command from the new model.
     * Observers of the same id 23 are then notified and a rebind is scheduled.
     */
    @Override
    public void setViewModel(@Nullable LoginViewModel loginviewmodel) {
        viewModel = loginviewmodel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
}
