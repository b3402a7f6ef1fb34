/*
 * Binds a registration screen's views to a RegisterViewModel in both directions. View-model
 * observable fields fill the text fields and toggle skip-related visibility, while three inverse
 * listeners copy edited text back into the model. Each change is recorded as a bit in mDirtyFlags
 * under a lock: 1 confirm password, 2 showSkip, 4 user name, 8 password, 0x10 new view model, 0x20
 * full rebind. onFieldChange routes a change in registered field 0 to 3 to the handler that sets
 * its bit, and setViewModel or invalidateAll request the rebind whose executeBindings pass
 * consumes the bits.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.ui.PasswordEditText;
import soldafen.nginx.annularlight.viewmodel.RegisterViewModel;

public class RegisterBinding extends RegisterBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout view ids to slots 11 to 16 of the bindings array that mapBindings fills, so the
     * constructor can cast those views by index.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private InverseBindingListener checkpasswordWatcher;
    /**
     * Bit set of pending work that executeBindings reads and clears; every access is synchronized
     * on this binding.
     */
    private long mDirtyFlags;
    private InverseBindingListener passwordWatcher;
    @NonNull
    private final ConstraintLayout rootLayout;
    private InverseBindingListener userNameWatcher;

    static  {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 11);
        sViewsWithIds.put(R.id.password_fields_top_barrier, 12);
        sViewsWithIds.put(R.id.ll_new_password, 13);
        sViewsWithIds.put(R.id.ll_confirm_password, 14);
        sViewsWithIds.put(R.id.tv_error, 15);
        sViewsWithIds.put(R.id.password_action_top_barrier, 16);
    }

    public RegisterBinding(@Nullable DataBindingComponent databindingcomponent, @NonNull View view) {
        // mapBindings walks the inflated view tree and fills an array of 17 slots, with index 0
        // holding the root ConstraintLayout; the private constructor then casts each slot to its
        // view type.
        this(databindingcomponent, view, mapBindings(databindingcomponent, view, 17, sIncludes, sViewsWithIds));
    }

    private RegisterBinding(DataBindingComponent databindingcomponent, View view, Object bindings[]) {
        // The local field count of 4 matches the four observable fields registered in
        // executeBindings under ids 0 to 3. Each bindings index must agree with the layout, or the
        // cast fails with a ClassCastException or wires the wrong view.
        super(databindingcomponent, view, 4, (PasswordEditText)bindings[9], (EditText)bindings[7], (PasswordEditText)bindings[8], (ImageView)bindings[2], (ImageView)bindings[5], (LinearLayout)bindings[14], (LinearLayout)bindings[6], (LinearLayout)bindings[13], (Barrier)bindings[16], (Barrier)bindings[12], (ConstraintLayout)bindings[11], (TextView)bindings[15], (TextView)bindings[4], (TextView)bindings[10], (TextView)bindings[3], (TextView)bindings[1]);
        // Each inverse listener runs when its edit text changes and writes the current text into
        // the matching observable field; with no view model, or a null field, the edit is dropped
        // rather than stored.
        checkpasswordWatcher = new InverseBindingListener() {

            @Override
            public void onChange() {
                String text = TextViewBindingAdapter.getTextString(confirmPasswordEdit);
                RegisterViewModel registerviewmodel = viewModel;
                if(registerviewmodel != null) {
                    ObservableField<String> checkpassword = registerviewmodel.checkpassword;
                    if(checkpassword != null)
                        checkpassword.set(text);
                }
            }

        };
        userNameWatcher = new InverseBindingListener() {

            @Override
            public void onChange() {
                String text = TextViewBindingAdapter.getTextString(etUserName);
                RegisterViewModel registerviewmodel = viewModel;
                if(registerviewmodel != null) {
                    ObservableField<String> userName = registerviewmodel.userName;
                    if(userName != null)
                        userName.set(text);
                }
            }

        };
        passwordWatcher = new InverseBindingListener() {

            @Override
            public void onChange() {
                String text = TextViewBindingAdapter.getTextString(passwordEdit);
                RegisterViewModel registerviewmodel = viewModel;
                if(registerviewmodel != null) {
                    ObservableField<String> password = registerviewmodel.password;
                    if(password != null)
                        password.set(text);
                }
            }

        };
        // Temporary all-ones value; invalidateAll at the end replaces it with 0x20, so the first
        // pass does a full bind.
        mDirtyFlags = -1L;
        // mapBindings finds these views through their tags; once the views are held in fields, the
        // tags are cleared.
        confirmPasswordEdit.setTag(null);
        etUserName.setTag(null);
        passwordEdit.setTag(null);
        ivBack.setTag(null);
        ivHelp.setTag(null);
        tvHint.setTag(null);
        rootLayout = (ConstraintLayout)bindings[0];
        rootLayout.setTag(null);
        llSkip.setTag(null);
        submitButton.setTag(null);
        tvSkip.setTag(null);
        tvError.setTag(null);
        // Tags the root view so the binding can later be found from it.
        setRootTag(view);
        invalidateAll();
    }

    /**
     * Same pattern in all four handlers: fieldId 0 means the field as a whole changed, so its bit
     * is set and true is returned to request a rebind. Any other property id is ignored. The other
     * handlers set 8, 2 and 4.
     */
    private boolean onChangeViewModelCheckpassword(ObservableField observablefield, int fieldId) {
        if(fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
    }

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

    private boolean onChangeViewModelShowSkip(ObservableField observablefield, int fieldId) {
        if(fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
    }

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

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and zeroing the flags under the lock means a change that arrives while this pass
        // runs sets a fresh bit and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        RegisterViewModel registerviewmodel = viewModel;
        String checkpasswordText;
        BindingCommand backClick;
        BindingCommand nextClick;
        BindingCommand skipClick;
        int defaultVisibility;
        int skipVisibility;
        String userNameText;
        String passwordText;
        // 0x3f covers every bit this binding sets, and each group mask below includes 0x30, so a
        // new view model or a full rebind refreshes every value. Example: setViewModel alone gives
        // 0x10, which passes masks 0x31, 0x32, 0x34 and 0x38.
        if((0x3fL & dirtyFlags) != 0L) {
            if((dirtyFlags & 0x31L) != 0L) {
                ObservableField<String> checkpassword;
                if(registerviewmodel != null) {
                    checkpassword = registerviewmodel.checkpassword;
                } else {
                    checkpassword = null;
                }
                // Points local field 0 at the current field, or at none when it is null, so later
                // changes to it reach onFieldChange with id 0.
                updateRegistration(0, checkpassword);
                if(checkpassword != null) {
                    checkpasswordText = checkpassword.get();
                } else {
                    checkpasswordText = null;
                }
            } else {
                checkpasswordText = null;
            }
            // Commands are re-read only when the view model changes or on a full rebind, and a
            // null view model gives null commands. Bn_next feeds submitButton.
            if((dirtyFlags & 0x30L) != 0L && registerviewmodel != null) {
                backClick = registerviewmodel.backClick;
                nextClick = registerviewmodel.Bn_next;
                skipClick = registerviewmodel.skipClick;
            } else {
                backClick = null;
                nextClick = null;
                skipClick = null;
            }
            long showSkipFlags = dirtyFlags & 0x32L;
            if(showSkipFlags != 0L) {
                ObservableField<Boolean> showSkip;
                if(registerviewmodel != null) {
                    showSkip = registerviewmodel.showSkip;
                } else {
                    showSkip = null;
                }
                updateRegistration(1, showSkip);
                // safeUnbox turns a missing view model, field or value into false, so the skip
                // views stay hidden by default.
                boolean skipShown = safeUnbox(showSkip != null ? showSkip.get() : null);
                if(showSkipFlags != 0L) {
                    dirtyFlags |= skipShown ? 640L : 320L;
                }
                // the skip views show only when skip is allowed, the others only when it is not
                defaultVisibility = 8;
                // Example: showSkip true gives skipVisibility 0 (VISIBLE) and defaultVisibility 8
                // (GONE); false gives the reverse.
                if(skipShown) {
                    skipVisibility = 0;
                } else {
                    skipVisibility = 8;
                }
                if(!skipShown) {
                    defaultVisibility = 0;
                }
            } else {
                // These zeros are never applied, because the visibility update below also needs
                // mask 0x32.
                defaultVisibility = 0;
                skipVisibility = 0;
            }
            if((dirtyFlags & 0x34L) != 0L) {
                ObservableField<String> userName;
                if(registerviewmodel != null) {
                    userName = registerviewmodel.userName;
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
                if(registerviewmodel != null) {
                    password = registerviewmodel.password;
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
            // No bit in 0x3f is set, so none of the blocks below that would use these defaults
            // run.
            defaultVisibility = 0;
            skipVisibility = 0;
            passwordText = null;
            checkpasswordText = null;
            backClick = null;
            nextClick = null;
            skipClick = null;
            userNameText = null;
        }
        if((0x31L & dirtyFlags) != 0L)
            TextViewBindingAdapter.setText(confirmPasswordEdit, checkpasswordText);
        if((0x20L & dirtyFlags) != 0L) {
            // Watchers are installed only on a full rebind (0x20). The listeners read viewModel
            // when the text changes, so swapping the view model needs no new watchers.
            TextViewBindingAdapter.setTextWatcher(confirmPasswordEdit, null, null, null, checkpasswordWatcher);
            TextViewBindingAdapter.setTextWatcher(etUserName, null, null, null, userNameWatcher);
            TextViewBindingAdapter.setTextWatcher(passwordEdit, null, null, null, passwordWatcher);
        }
        if((0x34L & dirtyFlags) != 0L)
            TextViewBindingAdapter.setText(etUserName, userNameText);
        if((0x38L & dirtyFlags) != 0L)
            TextViewBindingAdapter.setText(passwordEdit, passwordText);
        if((dirtyFlags & 0x32L) != 0L) {
            ivBack.setVisibility(defaultVisibility);
            ivHelp.setVisibility(defaultVisibility);
            tvHint.setVisibility(defaultVisibility);
            llSkip.setVisibility(skipVisibility);
            tvSkip.setVisibility(skipVisibility);
            tvError.setVisibility(defaultVisibility);
        }
        if((dirtyFlags & 0x30L) != 0L) {
            // Runs on a new view model or a full rebind; a null model hands null commands to all
            // three views.
            BindingAdapters.onClickCommand(ivBack, backClick, false);
            BindingAdapters.onClickCommand(submitButton, nextClick, false);
            BindingAdapters.onClickCommand(tvSkip, skipClick, false);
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

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, leaving only the full-rebind bit; because every group
            // mask includes 0x20, that bit alone refreshes everything.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the updateRegistration calls: 0 confirm password, 1 showSkip, 2 user
        // name, 3 password; unknown ids return false.
        switch(localFieldId) {
            default:
                return false;

            case 0:
                return onChangeViewModelCheckpassword((ObservableField)object, fieldId);

            case 1:
                return onChangeViewModelShowSkip((ObservableField)object, fieldId);

            case 2:
                return onChangeViewModelUserName((ObservableField)object, fieldId);

            case 3:
                return onChangeViewModelPassword((ObservableField)object, fieldId);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Only variable id 23, the same id setViewModel notifies, is handled; a value of another
        // type throws ClassCastException at the cast.
        if(23 == variableId) {
            setViewModel((RegisterViewModel)value);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void setViewModel(@Nullable RegisterViewModel registerviewmodel) {
        // The 0x10 bit makes the next pass reload the commands and re-register all four fields
        // from the new model. notifyPropertyChanged tells observers of this binding that the
        // @Bindable model changed.
        viewModel = registerviewmodel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
}
