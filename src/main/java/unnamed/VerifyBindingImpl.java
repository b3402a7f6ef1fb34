/*
 * Binds the views of a layout to a view model. Two string fields fill two edit boxes and are
 * written back as the user types. A boolean field enables tvGetCode, a string field supplies its
 * text, and five commands go to click handlers. The observable fields use slots 0–3 and dirty bits
 * 0x1–0x8, setViewModel sets 0x10 and invalidateAll sets 0x20. executeBindings snapshots and
 * clears the bits under the lock, then re-reads and re-applies only the parts whose bits are set.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.viewmodel.VerifyViewModel;

public class VerifyBindingImpl extends VerifyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps 11 layout ids to slots 8–18; slots 0–7 are the views the bindings write to, and the
        // constructor clears their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_logo, 8);
        sViewsWithIds.put(R.id.tv_tips, 9);
        sViewsWithIds.put(R.id.tv_error_email, 10);
        sViewsWithIds.put(R.id.ll_email, 11);
        sViewsWithIds.put(R.id.rl_verify_code, 12);
        sViewsWithIds.put(R.id.tv_verification_tips, 13);
        sViewsWithIds.put(R.id.ll_privacy, 14);
        sViewsWithIds.put(R.id.iv_read_over, 15);
        sViewsWithIds.put(R.id.tv_read_over, 16);
        sViewsWithIds.put(R.id.line_title, 17);
        sViewsWithIds.put(R.id.iv_google, 18);
    }

    // views
    @NonNull
    private final ConstraintLayout mRootView;
    // bits 0-3: observed view model fields, bit 4: view model, bit 5: full rebind
    private long mDirtyFlags = -1L;
    /**
     * The two inverse listeners carry edits from the two edit boxes back into the view model; they
     * are attached in executeBindings only on a full rebind.
     */
    private InverseBindingListener emailWatcher;
    private InverseBindingListener verifyCodeWatcher;

    public VerifyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the view tree under root once into a 19-slot array, then hands it to the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private VerifyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable slots registered in executeBindings; the casts must match
        // each slot's view type or construction throws ClassCastException.
        super(bindingComponent, root, 4, (TextView) bindings[4], (EditText) bindings[2], (EditText) bindings[3], (ImageView) bindings[1], (AppCompatImageView) bindings[18], (ImageView) bindings[8], (AppCompatImageView) bindings[15], (LinearLayout) bindings[17], (LinearLayout) bindings[11], (LinearLayout) bindings[14], (RelativeLayout) bindings[12], (TextView) bindings[10], (TextView) bindings[7], (AppCompatTextView) bindings[6], (TextView) bindings[16], (TextView) bindings[9], (TextView) bindings[5], (TextView) bindings[13]);
        // writes the edited email back into the view model
        this.emailWatcher = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Reads emailEdit's current text and stores it into viewModel.email, doing nothing
                // when the view model or the field is null. That set() comes back through
                // onChangeViewModelEmail as a rebind, and TextViewBindingAdapter.setText leaves
                // the box alone when the text already matches, so the round trip stops there.
                String callbackArg0 = TextViewBindingAdapter.getTextString(emailEdit);
                VerifyViewModel viewModel = mViewModel;
                boolean viewModelEmailJavaLangObjectNull = false;
                ObservableField<String> viewModelEmail = null;

                viewModelEmailJavaLangObjectNull = (viewModel) != (null);
                if (viewModelEmailJavaLangObjectNull) {

                    viewModelEmail = viewModel.email;

                    viewModelEmailJavaLangObjectNull = (viewModelEmail) != (null);
                    if (viewModelEmailJavaLangObjectNull) {
                        viewModelEmail.set(callbackArg0);
                    }
                }
            }
        };
        // writes the edited verification code back into the view model
        this.verifyCodeWatcher = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Same write-back as emailWatcher, from codeEdit into viewModel.mVerifyCode.
                String callbackArg0 = TextViewBindingAdapter.getTextString(codeEdit);
                VerifyViewModel viewModel = mViewModel;
                boolean viewModelMVerifyCodeJavaLangObjectNull = false;
                ObservableField<String> viewModelMVerifyCode = null;

                viewModelMVerifyCodeJavaLangObjectNull = (viewModel) != (null);
                if (viewModelMVerifyCodeJavaLangObjectNull) {

                    viewModelMVerifyCode = viewModel.mVerifyCode;

                    viewModelMVerifyCodeJavaLangObjectNull = (viewModelMVerifyCode) != (null);
                    if (viewModelMVerifyCodeJavaLangObjectNull) {
                        viewModelMVerifyCode.set(callbackArg0);
                    }
                }
            }
        };
        this.tvGetCode.setTag(null);
        this.emailEdit.setTag(null);
        this.codeEdit.setTag(null);
        this.ivBack.setTag(null);
        // Slot 0 is the root ConstraintLayout, kept here because no other field holds it.
        this.mRootView = (ConstraintLayout) bindings[0];
        this.mRootView.setTag(null);
        this.tvChangeClick.setTag(null);
        this.tvNext.setTag(null);
        this.agreementText.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with the full-rebind bit 0x20 and schedules the first pass.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 on its own is in every mask executeBindings tests, including the 0x20-only
            // check that attaches the text watchers.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 23 is the only variable id this binding takes; other ids return false.
        if (23 == variableId) {
            setViewModel((VerifyViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable VerifyViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x10 is in every mask except the watcher check, so a new model refreshes all values
            // and commands, while the watchers already in place keep working because they read
            // mViewModel each time they fire.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock so that a change arriving during the pass
        // sets fresh bits and triggers another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelMVerifyCodeGet = null;
        BindingCommand viewModelBnNext = null;
        VerifyViewModel viewModel = mViewModel;
        ObservableField<String> viewModelMTimer = null;
        ObservableField<String> viewModelMVerifyCode = null;
        String viewModelMTimerGet = null;
        BindingCommand viewModelOnBack = null;
        String viewModelEmailGet = null;
        BindingCommand viewModelChangeClick = null;
        BindingCommand viewModelBnGetCode = null;
        boolean viewModelIsEnableGet = false;
        BindingCommand viewModelOnClickTip = null;
        ObservableBoolean viewModelIsEnable = null;
        ObservableField<String> viewModelEmail = null;

        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                if (viewModel != null) {
                    viewModelMVerifyCode = viewModel.mVerifyCode;
                }
                // Slot 0 routes set() calls on the code field to onChangeViewModelMVerifyCode;
                // null drops any earlier registration.
                updateRegistration(0, viewModelMVerifyCode);


                if (viewModelMVerifyCode != null) {
                    // read viewModel.mVerifyCode.get()
                    viewModelMVerifyCodeGet = viewModelMVerifyCode.get();
                }
            }
            // The five commands are plain fields, not observables, so they are re-read only on
            // 0x10 or 0x20; a command reassigned on the same model shows up only after
            // setViewModel or invalidateAll.
            if ((dirtyFlags & 0x30L) != 0) {



                if (viewModel != null) {
                    // read viewModel.Bn_next
                    viewModelBnNext = viewModel.Bn_next;
                    // read viewModel.Bn_getCode
                    viewModelBnGetCode = viewModel.Bn_getCode;
                    // read viewModel.changeClick
                    viewModelChangeClick = viewModel.changeClick;
                    // read viewModel.onBack
                    viewModelOnBack = viewModel.onBack;
                    // read viewModel.OnClickTip
                    viewModelOnClickTip = viewModel.OnClickTip;
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {



                if (viewModel != null) {
                    // read viewModel.email
                    viewModelEmail = viewModel.email;
                }
                // Slot 1 routes set() calls on the email field to onChangeViewModelEmail.
                updateRegistration(1, viewModelEmail);


                if (viewModelEmail != null) {
                    // read viewModel.email.get()
                    viewModelEmailGet = viewModelEmail.get();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {



                if (viewModel != null) {
                    // read viewModel.isEnable
                    viewModelIsEnable = viewModel.isEnable;
                }
                // Slot 2 routes changes of isEnable to onChangeViewModelIsEnable.
                updateRegistration(2, viewModelIsEnable);


                // A null view model or null isEnable leaves the flag false, so tvGetCode is
                // disabled.
                if (viewModelIsEnable != null) {
                    // read viewModel.isEnable.get()
                    viewModelIsEnableGet = viewModelIsEnable.get();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {



                if (viewModel != null) {
                    // read viewModel.mTimer
                    viewModelMTimer = viewModel.mTimer;
                }
                // Slot 3 routes set() calls on mTimer to onChangeViewModelMTimer.
                updateRegistration(3, viewModelMTimer);


                if (viewModelMTimer != null) {
                    // read viewModel.mTimer.get()
                    viewModelMTimerGet = viewModelMTimer.get();
                }
            }
        }
        // tvGetCode takes its enabled state from isEnable (bit 0x4) and its text from mTimer (bit
        // 0x8), so each part is refreshed only when its own bit is set.
        if ((dirtyFlags & 0x34L) != 0) {

            this.tvGetCode.setEnabled(viewModelIsEnableGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            TextViewBindingAdapter.setText(this.tvGetCode, viewModelMTimerGet);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // Each view's command goes to BindingAdapters.onClickCommand with false; with no view
            // model, all five get null.
            BindingAdapters.onClickCommand(this.tvGetCode, viewModelBnGetCode, false);
            BindingAdapters.onClickCommand(this.ivBack, viewModelOnBack, false);
            BindingAdapters.onClickCommand(this.tvChangeClick, viewModelChangeClick, false);
            BindingAdapters.onClickCommand(this.tvNext, viewModelBnNext, false);
            BindingAdapters.onClickCommand(this.agreementText, viewModelOnClickTip, false);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            TextViewBindingAdapter.setText(this.emailEdit, viewModelEmailGet);
        }
        // Attached after construction and after each invalidateAll, and not on other passes.
        if ((dirtyFlags & 0x20L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.emailEdit, null, null, null, emailWatcher);
            TextViewBindingAdapter.setTextWatcher(this.codeEdit, null, null, null, verifyCodeWatcher);
        }
        // This runs after the watchers are attached, so on the first pass the code set here is
        // also written back through verifyCodeWatcher into the same field.
        if ((dirtyFlags & 0x31L) != 0) {

            TextViewBindingAdapter.setText(this.codeEdit, viewModelMVerifyCodeGet);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; unknown slots return false, so no
        // rebind is requested.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelMVerifyCode((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeViewModelEmail((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeViewModelIsEnable((ObservableBoolean) object, fieldId);
            case 3:
                return onChangeViewModelMTimer((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelMVerifyCode(ObservableField<String> ViewModelMVerifyCode, int fieldId) {
        // fieldId 0 is what ObservableField.set reports for a whole-value change; true makes the
        // base class request a rebind, where bit 0x1 matches mask 0x31 and refreshes only
        // codeEdit.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelEmail(ObservableField<String> viewModelEmail, int fieldId) {
        // Bit 0x2 matches mask 0x32, so the pass rewrites only emailEdit's text.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsEnable(ObservableBoolean viewModelIsEnable, int fieldId) {
        // Bit 0x4 matches mask 0x34, so the pass touches only tvGetCode's enabled state.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelMTimer(ObservableField<String> viewModelMTimer, int fieldId) {
        // Bit 0x8 matches mask 0x38, so the pass updates only tvGetCode's text.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

}
