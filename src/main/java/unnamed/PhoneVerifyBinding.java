/*
 * Connects the phone verification screen's views to a PhoneVerifyViewModel by tracking pending
 * work in a 64-bit dirty mask. Each of the view model's 35 observable fields owns one bit,
 * numbered by its registration slot; bit 35 marks a new view model and bit 36 a full invalidation.
 * A change notification sets the field's bit and schedules a rebind. executeBindings then takes
 * and clears the mask, rereads only the flagged fields, combines some visibilities, and writes
 * only to the views those bits feed. Typed phone text flows back into phoneNumber, and two layouts
 * forward clicks to view model commands through _internalCallbackOnClick.
 */
package unnamed;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.ui.view.SoldafenTopBar;
import soldafen.nginx.annularlight.viewmodel.GroupModeViewModel;
import soldafen.nginx.annularlight.viewmodel.PhoneVerifyViewModel;

/**
 * Holds the binding logic for the view fields declared by ActivityPhoneVerifyBinding. It is also
 * the ClickCallback for its own two PositionClickListener instances, which report back by the
 * integer id each was built with.
 */
public class PhoneVerifyBinding extends ActivityPhoneVerifyBinding implements PositionClickListener.ClickCallback {

    /**
     * Null because this layout maps no included layouts, so mapBindings creates no nested
     * bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 31–40 of the bindings array. These views have ids but no binding
     * expressions, so mapBindings finds them by id. The static block fills the map once.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bound views kept in private fields rather than handed to the base constructor: the root at
     * slot 0 and the views at slots 12, 13, 15, 18 and 19.
     */
    @NonNull
    private final ConstraintLayout rootLayout6;
    @NonNull
    private final TextView getCodeTextView;
    @NonNull
    private final ProgressBar getCodeLoadingView;
    @NonNull
    private final TextView alternateActionText;
    @NonNull
    private final FrameLayout alternateVerifyLayout;
    @NonNull
    private final ImageView alternateLoginIcon;
    /**
     * Built once in the constructor with callback id 2 and attached to alternateVerifyLayout only
     * on a full invalidation.
     */
    @Nullable
    private final View.OnClickListener alternateVerifyListener;
    /**
     * Built once in the constructor with callback id 1 and attached to weChatLoginLayout only on a
     * full invalidation.
     */
    @Nullable
    private final View.OnClickListener weChatLoginListener;
    /**
     * Inverse listener that copies etPhone's text into the view model. It is attached by
     * setTextWatcher during a full rebind.
     */
    private InverseBindingListener phoneNumberWatcher;
    // One bit per observable (and per derived expression) that still needs to be rebound.
    private long mDirtyFlags;

    static {
        // Slots 31 and 32 are cast to Guideline, 33 to the hidden code EditText, 34 to the code
        // slot LinearLayout and 35–40 to the six code TextViews. A slot changed here needs the
        // matching cast in the private constructor changed too, or the cast fails at runtime.
        sViewsWithIds.put(R.id.primary_action_top, 31);
        sViewsWithIds.put(R.id.rebind_success_top, 32);
        sViewsWithIds.put(R.id.et_verify_code_hidden, 33);
        sViewsWithIds.put(R.id.ll_code_slots, 34);
        sViewsWithIds.put(R.id.tv_code_1, 35);
        sViewsWithIds.put(R.id.tv_code_2, 36);
        sViewsWithIds.put(R.id.tv_code_3, 37);
        sViewsWithIds.put(R.id.tv_code_4, 38);
        sViewsWithIds.put(R.id.tv_code_5, 39);
        sViewsWithIds.put(R.id.tv_code_6, 40);
    }

    /**
     * mapBindings walks the inflated tree and returns an array of 41 entries, slots 0–40. Tagged
     * bound views land at their tag's index, and views listed in sViewsWithIds land at their
     * mapped index.
     */
    public PhoneVerifyBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 41, sIncludes, sViewsWithIds));
    }

    private PhoneVerifyBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // 35 is the number of observable registration slots the base reserves, one per
        // localFieldId 0–34. It must stay at least one more than the highest slot passed to
        // updateRegistration. The casts must follow the base constructor's parameter order, and
        // each index must name a view of that type.
        super(dataBindingComponent, view, 35,
                (FrameLayout) bindings[11],
                (FrameLayout) bindings[24],
                (EditText) bindings[8],
                (EditText) bindings[33],
                (FrameLayout) bindings[17],
                (Group) bindings[20],
                (Group) bindings[2],
                (ImageView) bindings[9],
                (ImageView) bindings[6],
                (ImageView) bindings[27],
                (LinearLayout) bindings[14],
                (LinearLayout) bindings[34],
                (LinearLayout) bindings[16],
                (SoldafenTopBar) bindings[1],
                (ConstraintLayout) bindings[5],
                (Guideline) bindings[31],
                (Guideline) bindings[32],
                (TextView) bindings[10],
                (TextView) bindings[35],
                (TextView) bindings[36],
                (TextView) bindings[37],
                (TextView) bindings[38],
                (TextView) bindings[39],
                (TextView) bindings[40],
                (TextView) bindings[22],
                (TextView) bindings[21],
                (TextView) bindings[23],
                (TextView) bindings[25],
                (TextView) bindings[7],
                (TextView) bindings[4],
                (TextView) bindings[30],
                (TextView) bindings[3],
                (TextView) bindings[28],
                (TextView) bindings[29],
                (TextView) bindings[26]
        );

        // Two-way path for the phone number: a text edit writes phoneNumber, whose change sets bit
        // 20 and rebinds etPhone. TextViewBindingAdapter.setText leaves the view untouched when
        // its text already matches, so the round trip ends there.
        this.phoneNumberWatcher = new InverseBindingListener() {
            @Override
            public void onChange() {
                String text = TextViewBindingAdapter.getTextString(PhoneVerifyBinding.this.etPhone);

                // The view model is read when the text changes, not when the listener was created,
                // so the edit goes to whichever model is current. With a null model or a null
                // phoneNumber field, the edit is dropped.
                PhoneVerifyViewModel vm = PhoneVerifyBinding.this.mViewModel;
                if (vm != null) {
                    ObservableField<String> tmp = vm.phoneNumber;
                    if (tmp != null) {
                        tmp.set(text);
                    }
                }
            }
        };

        // Overwritten by invalidateAll at the end of the constructor, which leaves only bit 36
        // set.
        this.mDirtyFlags = -1;

        // mapBindings located these views through tags written into the layout. The tags are
        // cleared so they do not stay on the views after mapping.
        this.getCodeLayout.setTag(null);
        this.flLoading.setTag(null);
        this.etPhone.setTag(null);
        this.weChatLoginLayout.setTag(null);
        this.codeInputGroup.setTag(null);
        this.phoneInputGroup.setTag(null);
        this.ivClearPhone.setTag(null);
        this.ivClearCode.setTag(null);
        this.ivSuccess.setTag(null);
        this.loginOptionsTitleLayout.setTag(null);
        this.loginOptionsLayout.setTag(null);

        this.rootLayout6 = (ConstraintLayout) bindings[0];
        this.rootLayout6.setTag(null);

        this.getCodeTextView = (TextView) bindings[12];
        this.getCodeTextView.setTag(null);

        this.getCodeLoadingView = (ProgressBar) bindings[13];
        this.getCodeLoadingView.setTag(null);

        this.alternateActionText = (TextView) bindings[15];
        this.alternateActionText.setTag(null);

        this.alternateVerifyLayout = (FrameLayout) bindings[18];
        this.alternateVerifyLayout.setTag(null);

        this.alternateLoginIcon = (ImageView) bindings[19];
        this.alternateLoginIcon.setTag(null);

        this.topBar.setTag(null);
        this.phoneInputLayout.setTag(null);
        this.tvAutoRegisterTip.setTag(null);
        this.tvCodeSentTip.setTag(null);
        this.tvCodeTitle.setTag(null);
        this.tvCodeValidTip.setTag(null);
        this.tvCountDown.setTag(null);
        this.tvLabel7.setTag(null);
        this.tvInputDescription.setTag(null);
        this.tvNotReceived.setTag(null);
        this.tvInputPageTitle.setTag(null);
        this.tvSuccessMessage.setTag(null);
        this.tvSuccessCountdown.setTag(null);
        this.tvResend.setTag(null);

        // Links this binding to its root view so the binding can later be looked up from that
        // view.
        setRootTag(view);
        // The ids 2 and 1 come back as sourceId in _internalCallbackOnClick, where 2 runs
        // alternateVerifyLoginClick and 1 runs weChatLoginClick.
        this.alternateVerifyListener = new PositionClickListener(this, 2);
        this.weChatLoginListener = new PositionClickListener(this, 1);
        // Sets bit 36, so the first executeBindings rereads every field and attaches the text
        // watcher and both click listeners.
        invalidateAll();
    }

    /**
     * Assigns the mask instead of ORing into it. Bit 36 alone suffices because it is part of every
     * field-read mask in executeBindings, so any field bits it replaces are reread anyway.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 68719476736L;
        }
        // Schedules executeBindings instead of running it here, so several invalidations before
        // the next pass collapse into one rebind.
        this.requestRebind();
    }

    /**
     * Any set bit counts as pending, including field bits set by change callbacks since the last
     * pass. The lock pairs with every writer of mDirtyFlags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    /**
     * localFieldId is the slot number passed to updateRegistration in executeBindings. Each case
     * casts to the type registered in that slot, so a slot moved there must move here as well. An
     * unknown slot returns false, and no rebind follows.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int id) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelAlternateLoginIconRes((ObservableInt) observable, id);
            case 1:
                return onChangeViewModelCodeValidTip((ObservableField) observable, id);
            case 2:
                return onChangeViewModelInputDescription((ObservableField) observable, id);
            case 3:
                return onChangeViewModelGetCodeLoadingVisibility((ObservableInt) observable, id);
            case 4:
                return onChangeViewModelNotReceivedContentVisibility((ObservableInt) observable, id);
            case 5:
                return onChangeViewModelGetCodeButtonText((ObservableField) observable, id);
            case 6:
                return onChangeViewModelCountDownVisibility((ObservableInt) observable, id);
            case 7:
                return onChangeViewModelPhoneInputVisibility((ObservableInt) observable, id);
            case 8:
                return onChangeViewModelCountDownText((ObservableField) observable, id);
            case 9:
                return onChangeViewModelSuccessMessage((ObservableField) observable, id);
            case 10:
                return onChangeViewModelInputHint((ObservableField) observable, id);
            case 11:
                return onChangeViewModelToolbarEndVisibility((ObservableInt) observable, id);
            case 12:
                return onChangeViewModelGetCodeTextVisibility((ObservableInt) observable, id);
            case 13:
                return onChangeViewModelCodeInputVisibility((ObservableInt) observable, id);
            case 14:
                return onChangeViewModelNotReceivedContent((ObservableField) observable, id);
            case 15:
                return onChangeViewModelSuccessCountdownText((ObservableField) observable, id);
            case 16:
                return onChangeViewModelToolbarTitleVisibility((ObservableInt) observable, id);
            case 17:
                return onChangeViewModelInputDescriptionVisibility((ObservableInt) observable, id);
            case 18:
                return onChangeViewModelAlternateActionTitle((ObservableField) observable, id);
            case 19:
                return onChangeViewModelCodeSentTip((ObservableField) observable, id);
            case 20:
                return onChangeViewModelPhoneNumber((ObservableField) observable, id);
            case 21:
                return onChangeViewModelLoginOptionsVisibility((ObservableInt) observable, id);
            case 22:
                return onChangeViewModelAccountInputError((ObservableBoolean) observable, id);
            case 23:
                return onChangeViewModelAutoRegisterTip((ObservableField) observable, id);
            case 24:
                return onChangeViewModelToolbarEndText((ObservableField) observable, id);
            case 25:
                return onChangeViewModelInputPageTitle((ObservableField) observable, id);
            case 26:
                return onChangeViewModelToolbarTitle((ObservableField) observable, id);
            case 27:
                return onChangeViewModelCodeTitle((ObservableField) observable, id);
            case 28:
                return onChangeViewModelClearPhoneVisibility((ObservableInt) observable, id);
            case 29:
                return onChangeViewModelNavigationVisibility((ObservableInt) observable, id);
            case 30:
                return onChangeViewModelResendButtonText((ObservableField) observable, id);
            case 31:
                return onChangeViewModelCountryCodeVisibility((ObservableInt) observable, id);
            case 32:
                return onChangeViewModelResendVisibility((ObservableInt) observable, id);
            case 33:
                return onChangeViewModelSuccessVisibility((ObservableInt) observable, id);
            case 34:
                return onChangeViewModelInputIconRes((ObservableInt) observable, id);
        }
        return false;
    }

    /**
     * fieldId 0 is the id the androidx observable types send when their whole value changes. Only
     * that id sets bit 0 (value 1) and returns true, which makes the base schedule a rebind; any
     * other id is ignored. Bit 0 passes the new resource to GroupModeViewModel.setSrc for
     * alternateLoginIcon.
     */
    private boolean onChangeViewModelAlternateLoginIconRes(ObservableInt observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same pattern for slot 1: it sets bit 1 (value 2), and the next pass rewrites
     * tvCodeValidTip's text.
     */
    private boolean onChangeViewModelCodeValidTip(ObservableField<CharSequence> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2 sets bit 2 (value 4), which rewrites tvInputDescription's text. That view's
     * visibility follows bits 7 and 17 instead.
     */
    private boolean onChangeViewModelInputDescription(ObservableField<CharSequence> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3 sets bit 3 (value 8), which updates the visibility of the progress bar inside the get
     * code layout.
     */
    private boolean onChangeViewModelGetCodeLoadingVisibility(ObservableInt observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 4 sets bit 4 (value 16). The field is only read when codeInputVisibility is VISIBLE,
     * and their combination sets tvNotReceived's visibility.
     */
    private boolean onChangeViewModelNotReceivedContentVisibility(ObservableInt observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 5 sets bit 5 (value 32), which rewrites the get code button's text.
     */
    private boolean onChangeViewModelGetCodeButtonText(ObservableField<String> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 32L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 6 sets bit 6 (value 64), which updates tvCountDown's visibility. Its text follows bit
     * 8.
     */
    private boolean onChangeViewModelCountDownVisibility(ObservableInt observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 64L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 7 sets bit 7 (value 128). Besides phoneInputGroup's visibility, it forces recomputation
     * of the input description, country code, clear phone and login option visibilities, because
     * each of them requires phone input to be VISIBLE.
     */
    private boolean onChangeViewModelPhoneInputVisibility(ObservableInt observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 128L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 8 sets bit 8 (value 256), which rewrites tvCountDown's text.
     */
    private boolean onChangeViewModelCountDownText(ObservableField<String> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 256L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 9 sets bit 9 (value 512), which rewrites tvSuccessMessage's text.
     */
    private boolean onChangeViewModelSuccessMessage(ObservableField<String> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 512L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 10 sets bit 10 (value 1024), which updates etPhone's hint.
     */
    private boolean onChangeViewModelInputHint(ObservableField<String> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1024L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 11 sets bit 11 (value 2048), which passes the new value to
     * topBar.setSoldafenEndTextVisibility.
     */
    private boolean onChangeViewModelToolbarEndVisibility(ObservableInt observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2048L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 12 sets bit 12 (value 4096). It drives the get code text's visibility and also enables
     * getCodeLayout only while that text is VISIBLE.
     */
    private boolean onChangeViewModelGetCodeTextVisibility(ObservableInt observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4096L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 13 sets bit 13 (value 8192). It updates codeInputGroup and tvResend visibility and
     * decides whether notReceivedContentVisibility is read at all.
     */
    private boolean onChangeViewModelCodeInputVisibility(ObservableInt observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 8192L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 14 sets bit 14 (value 16384), which rewrites tvNotReceived's text.
     */
    private boolean onChangeViewModelNotReceivedContent(ObservableField<String> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 16384L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 15 sets bit 15 (value 32768), which rewrites tvSuccessCountdown's text.
     */
    private boolean onChangeViewModelSuccessCountdownText(ObservableField<String> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 32768L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 16 sets bit 16 (value 65536), which passes the new value to
     * topBar.setSoldafenTitleVisibility.
     */
    private boolean onChangeViewModelToolbarTitleVisibility(ObservableInt observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 65536L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 17 sets bit 17 (value 131072). The field is read only while phone input is VISIBLE, and
     * the two together decide tvInputDescription's visibility.
     */
    private boolean onChangeViewModelInputDescriptionVisibility(ObservableInt observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 131072L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 18 sets bit 18 (value 262144), which rewrites the alternate action label's text.
     */
    private boolean onChangeViewModelAlternateActionTitle(ObservableField<String> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 262144L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 19 sets bit 19 (value 524288), which rewrites tvCodeSentTip's text.
     */
    private boolean onChangeViewModelCodeSentTip(ObservableField<CharSequence> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 524288L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 20 sets bit 20 (value 1048576), which pushes the number back into etPhone. The inverse
     * listener fires this same bit when the user types.
     */
    private boolean onChangeViewModelPhoneNumber(ObservableField<String> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1048576L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 21 sets bit 21 (value 2097152). The field is read only while phone input is VISIBLE,
     * and the combination shows or hides both login option layouts.
     */
    private boolean onChangeViewModelLoginOptionsVisibility(ObservableInt observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2097152L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 22 sets bit 22 (value 4194304), which updates the activated state of etPhone,
     * phoneInputLayout and tvLabel7.
     */
    private boolean onChangeViewModelAccountInputError(ObservableBoolean observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4194304L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 23 sets bit 23 (value 8388608), which rewrites tvAutoRegisterTip's text.
     */
    private boolean onChangeViewModelAutoRegisterTip(ObservableField<String> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 8388608L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 24 sets bit 24 (value 16777216), which passes the new text to
     * topBar.setSoldafenEndText.
     */
    private boolean onChangeViewModelToolbarEndText(ObservableField<String> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 16777216L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 25 sets bit 25 (value 33554432), which rewrites tvInputPageTitle's text.
     */
    private boolean onChangeViewModelInputPageTitle(ObservableField<String> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 33554432L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 26 sets bit 26 (value 67108864), which passes the new text to topBar.setSoldafenTitle.
     */
    private boolean onChangeViewModelToolbarTitle(ObservableField<String> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 67108864L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 27 sets bit 27 (value 134217728), which rewrites tvCodeTitle's text.
     */
    private boolean onChangeViewModelCodeTitle(ObservableField<String> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 134217728L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 28 sets bit 28 (value 268435456). The field is read only when both phone input and
     * country code are VISIBLE, and that decides ivClearPhone's visibility.
     */
    private boolean onChangeViewModelClearPhoneVisibility(ObservableInt observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 268435456L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 29 sets bit 29 (value 536870912), which passes the new value to
     * topBar.setNavigationVisibility.
     */
    private boolean onChangeViewModelNavigationVisibility(ObservableInt observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 536870912L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 30 sets bit 30 (value 1073741824), which rewrites tvResend's text.
     */
    private boolean onChangeViewModelResendButtonText(ObservableField<String> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1073741824L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 31 sets bit 31 (value 2147483648). The field is read only while phone input is VISIBLE.
     * It drives tvLabel7's visibility and gates whether clearPhoneVisibility is read.
     */
    private boolean onChangeViewModelCountryCodeVisibility(ObservableInt observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2147483648L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 32 sets bit 32 (value 4294967296). This field controls whether tvResend is enabled, not
     * whether it is visible.
     */
    private boolean onChangeViewModelResendVisibility(ObservableInt observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4294967296L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 33 sets bit 33 (value 8589934592), which gives one shared visibility to ivSuccess,
     * tvSuccessMessage and tvSuccessCountdown.
     */
    private boolean onChangeViewModelSuccessVisibility(ObservableInt observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 8589934592L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 34 sets bit 34 (value 17179869184), which passes the new resource to
     * GroupModeViewModel.setSrc for ivClearCode.
     */
    private boolean onChangeViewModelInputIconRes(ObservableInt observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 17179869184L;
            }
            return true;
        }
        return false;
    }

    /**
     * 23 is the only variable id this binding accepts, and setViewModel notifies the same id. Any
     * other id returns false, telling the caller this binding has no such variable. A value that
     * is not a PhoneVerifyViewModel throws ClassCastException at the cast; null is accepted.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        if (23 != variableId) {
            return false;
        }
        this.setViewModel((PhoneVerifyViewModel) value);
        return true;
    }

    /**
     * The field is assigned before bit 35 is set. Bit 35 is part of every field-read mask, so the
     * next pass rereads and re-registers all observables against the new model. Bit 36 is not set,
     * so the watcher and click listeners stay attached.
     */
    @Override
    public void setViewModel(@Nullable PhoneVerifyViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 34359738368L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    /**
     * sourceId is the id a PositionClickListener was built with: 1 for the WeChat layout, 2 for
     * the alternate verify layout. The model and command are looked up at click time. A null model
     * or null command makes the click do nothing, and an unknown id is ignored.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg0) {
        switch (sourceId) {
            case 1: {
                PhoneVerifyViewModel vm = this.mViewModel;
                if (vm != null) {
                    BindingCommand bindingCommand = vm.weChatLoginClick;
                    if (bindingCommand != null) {
                        bindingCommand.execute();
                    }
                }
                return;
            }
            case 2: {
                PhoneVerifyViewModel vm = this.mViewModel;
                if (vm != null) {
                    BindingCommand bindingCommand = vm.alternateVerifyLoginClick;
                    if (bindingCommand != null) {
                        bindingCommand.execute();
                    }
                }
                break;
            }
        }
    }

    /**
     * Runs in three phases. First it reads the flagged fields; then it derives combined
     * visibilities, adding derived bits (37 and up) to the local mask only; last it writes each
     * view whose mask matches. The derived bits must be set before the later tests that check
     * them, so the order of the blocks matters.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;

        // The mask is copied and cleared under the lock. A change that arrives while the views are
        // being updated then sets a fresh bit for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Read once, so the whole pass works against a single model even if setViewModel runs
        // meanwhile.
        PhoneVerifyViewModel viewModel = this.mViewModel;
        // Each local keeps its default (null, 0 or false) when its block is skipped or when the
        // model or field is null. A view write guarded by a matching mask then writes that
        // default.
        BindingCommand viewModelToolbarEndClick = null;
        BindingCommand viewModelFocusCodeInputClick = null;
        BindingCommand viewModelGetCodeClick = null;
        BindingCommand viewModelResendCodeClick = null;
        BindingCommand viewModelClearPhoneClick = null;
        BindingCommand viewModelOnBack = null;
        int viewModelToolbarEndVisibilityGet = 0;
        boolean phoneInputVisible = false;
        String viewModelInputHintGet = null;
        CharSequence viewModelInputDescriptionGet = null;
        CharSequence viewModelCodeValidTipGet = null;
        int viewModelCodeInputVisibilityGet = 0;
        int viewModelCountDownVisibilityGet = 0;
        String viewModelCountDownTextGet = null;
        String viewModelSuccessMessageGet = null;
        String viewModelNotReceivedContentGet = null;
        boolean getCodeTextVisible = false;
        String viewModelSuccessCountdownTextGet = null;
        int viewModelToolbarTitleVisibilityGet = 0;
        boolean viewModelAccountInputErrorGet = false;
        String viewModelAutoRegisterTipGet = null;
        String viewModelToolbarEndTextGet = null;
        String viewModelInputPageTitleGet = null;
        String viewModelToolbarTitleGet = null;
        String viewModelCodeTitleGet = null;
        String viewModelResendButtonTextGet = null;
        boolean resendEnabled = false;
        String viewModelGetCodeButtonTextGet = null;
        int viewModelAlternateLoginIconResGet = 0;
        int viewModelGetCodeTextVisibilityGet = 0;
        String viewModelPhoneNumberGet = null;
        int viewModelNavigationVisibilityGet = 0;
        String viewModelAlternateActionTitleGet = null;
        int viewModelGetCodeLoadingVisibilityGet = 0;
        boolean codeInputVisible = false;
        CharSequence viewModelCodeSentTipGet = null;
        int viewModelInputIconResGet = 0;
        int viewModelPhoneInputVisibilityGet = 0;
        int viewModelSuccessVisibilityGet = 0;

        // 0x1fffffffffL covers bits 0–36, every bit stored in mDirtyFlags. Derived bits are never
        // present on entry, so skipping this block means nothing is read.
        if ((dirtyFlags & 0x1fffffffffL) != 0L) {
            // Each read tests its own slot bit plus bits 35 and 36. It then calls
            // updateRegistration, which moves that slot's listener to the observable just read and
            // drops the previous one.
            if ((dirtyFlags & 0x1800000001L) != 0L) {
                ObservableInt viewModelAlternateLoginIconRes = viewModel != null ? viewModel.alternateLoginIconRes : null;
                updateRegistration(0, viewModelAlternateLoginIconRes);
                if (viewModelAlternateLoginIconRes != null) {
                    viewModelAlternateLoginIconResGet = viewModelAlternateLoginIconRes.get();
                }
            }
            if ((dirtyFlags & 0x1800000002L) != 0L) {
                ObservableField<CharSequence> viewModelCodeValidTip = viewModel != null ? viewModel.codeValidTip : null;
                updateRegistration(1, viewModelCodeValidTip);
                if (viewModelCodeValidTip != null) {
                    viewModelCodeValidTipGet = viewModelCodeValidTip.get();
                }
            }
            if ((dirtyFlags & 0x1800000004L) != 0L) {
                ObservableField<CharSequence> viewModelInputDescription = viewModel != null ? viewModel.inputDescription : null;
                updateRegistration(2, viewModelInputDescription);
                if (viewModelInputDescription != null) {
                    viewModelInputDescriptionGet = viewModelInputDescription.get();
                }
            }
            if ((dirtyFlags & 0x1800000008L) != 0L) {
                ObservableInt viewModelGetCodeLoadingVisibility = viewModel != null ? viewModel.getCodeLoadingVisibility : null;
                updateRegistration(3, viewModelGetCodeLoadingVisibility);
                if (viewModelGetCodeLoadingVisibility != null) {
                    viewModelGetCodeLoadingVisibilityGet = viewModelGetCodeLoadingVisibility.get();
                }
            }
            // The commands are plain fields rather than observables. They are reread only on a new
            // model or a full invalidation, so replacing one on the same model reaches the views
            // only after one of those.
            if ((dirtyFlags & 0x1800000000L) != 0L) {
                if (viewModel != null) {
                    viewModelToolbarEndClick = viewModel.toolbarEndClick;
                    viewModelGetCodeClick = viewModel.getCodeClick;
                    viewModelClearPhoneClick = viewModel.clearPhoneClick;
                    viewModelResendCodeClick = viewModel.resendCodeClick;
                    viewModelFocusCodeInputClick = viewModel.focusCodeInputClick;
                    viewModelOnBack = viewModel.onBack;
                }
            }
            if ((dirtyFlags & 0x1800000020L) != 0L) {
                ObservableField<String> viewModelGetCodeButtonText = viewModel != null ? viewModel.getCodeButtonText : null;
                updateRegistration(5, viewModelGetCodeButtonText);
                if (viewModelGetCodeButtonText != null) {
                    viewModelGetCodeButtonTextGet = viewModelGetCodeButtonText.get();
                }
            }
            if ((dirtyFlags & 0x1800000040L) != 0L) {
                ObservableInt viewModelCountDownVisibility = viewModel != null ? viewModel.countDownVisibility : null;
                updateRegistration(6, viewModelCountDownVisibility);
                if (viewModelCountDownVisibility != null) {
                    viewModelCountDownVisibilityGet = viewModelCountDownVisibility.get();
                }
            }
            // The mask holds bits 7, 17, 21, 28 and 31 along with 35 and 36. Every visibility that
            // depends on phone input needs phoneInputVisible, even when only its own field
            // changed. Example: when only bit 21 is set, phoneInputVisibility is still read so the
            // login option visibility can be combined.
            if ((dirtyFlags & 0x1890220080L) != 0L) {
                ObservableInt viewModelPhoneInputVisibility = viewModel != null ? viewModel.phoneInputVisibility : null;
                updateRegistration(7, viewModelPhoneInputVisibility);
                if (viewModelPhoneInputVisibility != null) {
                    viewModelPhoneInputVisibilityGet = viewModelPhoneInputVisibility.get();
                }
                phoneInputVisible = viewModelPhoneInputVisibilityGet == View.VISIBLE;
                // Bit 38 (visible) or bit 37 (not visible) records the outcome. Bit 38 is what
                // makes inputDescriptionVisibility get read later, so when phone input is hidden
                // that field is never read and stays false.
                if ((dirtyFlags & 0x1800020080L) != 0L) {
                    if (phoneInputVisible) dirtyFlags |= 0x4000000000L;

                    else dirtyFlags |= 0x2000000000L;
                }
                // Bit 42 (visible) or 41 records the outcome for the country code chain. Only bit
                // 42 lets countryCodeVisibility be read.
                if ((dirtyFlags & 0x1890000080L) != 0L) {
                    if (phoneInputVisible) dirtyFlags |= 0x40000000000L;

                    else dirtyFlags |= 0x20000000000L;
                }
                // Bit 52 (visible) or 51 records the outcome. Only bit 52 lets
                // loginOptionsVisibility be read.
                if ((dirtyFlags & 0x1800200080L) != 0L) {
                    if (phoneInputVisible) dirtyFlags |= 0x10000000000000L;

                    else dirtyFlags |= 0x8000000000000L;
                }
            }
            if ((dirtyFlags & 0x1800000100L) != 0L) {
                ObservableField<String> viewModelCountDownText = viewModel != null ? viewModel.countDownText : null;
                updateRegistration(8, viewModelCountDownText);
                if (viewModelCountDownText != null) {
                    viewModelCountDownTextGet = viewModelCountDownText.get();
                }
            }
            if ((dirtyFlags & 0x1800000200L) != 0L) {
                ObservableField<String> viewModelSuccessMessage = viewModel != null ? viewModel.successMessage : null;
                updateRegistration(9, viewModelSuccessMessage);
                if (viewModelSuccessMessage != null) {
                    viewModelSuccessMessageGet = viewModelSuccessMessage.get();
                }
            }
            if ((dirtyFlags & 0x1800000400L) != 0L) {
                ObservableField<String> viewModelInputHint = viewModel != null ? viewModel.inputHint : null;
                updateRegistration(10, viewModelInputHint);
                if (viewModelInputHint != null) {
                    viewModelInputHintGet = viewModelInputHint.get();
                }
            }
            if ((dirtyFlags & 0x1800000800L) != 0L) {
                ObservableInt viewModelToolbarEndVisibility = viewModel != null ? viewModel.toolbarEndVisibility : null;
                updateRegistration(11, viewModelToolbarEndVisibility);
                if (viewModelToolbarEndVisibility != null) {
                    viewModelToolbarEndVisibilityGet = viewModelToolbarEndVisibility.get();
                }
            }
            if ((dirtyFlags & 0x1800001000L) != 0L) {
                ObservableInt viewModelGetCodeTextVisibility = viewModel != null ? viewModel.getCodeTextVisibility : null;
                updateRegistration(12, viewModelGetCodeTextVisibility);
                if (viewModelGetCodeTextVisibility != null) {
                    viewModelGetCodeTextVisibilityGet = viewModelGetCodeTextVisibility.get();
                }
                // Kept as a boolean so getCodeLayout can be enabled exactly when its text is
                // VISIBLE.
                getCodeTextVisible = viewModelGetCodeTextVisibilityGet == View.VISIBLE;
            }
            // The mask holds bits 4, 13, 35 and 36. The result sets bit 56 (visible) or 55, and
            // only bit 56 lets notReceivedContentVisibility be read. Example: codeInputVisibility
            // GONE with bit 4 set gives bit 55, so tvNotReceived becomes GONE without its own
            // field being read.
            long codeInputFlags = dirtyFlags & 0x1800002010L;
            if (codeInputFlags != 0L) {
                ObservableInt viewModelCodeInputVisibility = viewModel != null ? viewModel.codeInputVisibility : null;
                updateRegistration(13, viewModelCodeInputVisibility);
                if (viewModelCodeInputVisibility != null) {
                    viewModelCodeInputVisibilityGet = viewModelCodeInputVisibility.get();
                }
                codeInputVisible = viewModelCodeInputVisibilityGet == View.VISIBLE;
                if (codeInputFlags != 0L) {
                    dirtyFlags |= codeInputVisible ? 72057594037927936L : 36028797018963968L;
                }
            }
            if ((dirtyFlags & 0x1800004000L) != 0L) {
                ObservableField<String> viewModelNotReceivedContent = viewModel != null ? viewModel.notReceivedContent : null;
                updateRegistration(14, viewModelNotReceivedContent);
                if (viewModelNotReceivedContent != null) {
                    viewModelNotReceivedContentGet = viewModelNotReceivedContent.get();
                }
            }
            if ((dirtyFlags & 0x1800008000L) != 0L) {
                ObservableField<String> viewModelSuccessCountdownText = viewModel != null ? viewModel.successCountdownText : null;
                updateRegistration(15, viewModelSuccessCountdownText);
                if (viewModelSuccessCountdownText != null) {
                    viewModelSuccessCountdownTextGet = viewModelSuccessCountdownText.get();
                }
            }
            if ((dirtyFlags & 0x1800010000L) != 0L) {
                ObservableInt viewModelToolbarTitleVisibility = viewModel != null ? viewModel.toolbarTitleVisibility : null;
                updateRegistration(16, viewModelToolbarTitleVisibility);
                if (viewModelToolbarTitleVisibility != null) {
                    viewModelToolbarTitleVisibilityGet = viewModelToolbarTitleVisibility.get();
                }
            }
            if ((dirtyFlags & 0x1800040000L) != 0L) {
                ObservableField<String> viewModelAlternateActionTitle = viewModel != null ? viewModel.alternateActionTitle : null;
                updateRegistration(18, viewModelAlternateActionTitle);
                if (viewModelAlternateActionTitle != null) {
                    viewModelAlternateActionTitleGet = viewModelAlternateActionTitle.get();
                }
            }
            if ((dirtyFlags & 0x1800080000L) != 0L) {
                ObservableField<CharSequence> viewModelCodeSentTip = viewModel != null ? viewModel.codeSentTip : null;
                updateRegistration(19, viewModelCodeSentTip);
                if (viewModelCodeSentTip != null) {
                    viewModelCodeSentTipGet = viewModelCodeSentTip.get();
                }
            }
            if ((dirtyFlags & 0x1800100000L) != 0L) {
                ObservableField<String> viewModelPhoneNumber = viewModel != null ? viewModel.phoneNumber : null;
                updateRegistration(20, viewModelPhoneNumber);
                if (viewModelPhoneNumber != null) {
                    viewModelPhoneNumberGet = viewModelPhoneNumber.get();
                }
            }
            if ((dirtyFlags & 0x1800400000L) != 0L) {
                ObservableBoolean viewModelAccountInputError = viewModel != null ? viewModel.accountInputError : null;
                updateRegistration(22, viewModelAccountInputError);
                if (viewModelAccountInputError != null) {
                    viewModelAccountInputErrorGet = viewModelAccountInputError.get();
                }
            }
            if ((dirtyFlags & 0x1800800000L) != 0L) {
                ObservableField<String> viewModelAutoRegisterTip = viewModel != null ? viewModel.autoRegisterTip : null;
                updateRegistration(23, viewModelAutoRegisterTip);
                if (viewModelAutoRegisterTip != null) {
                    viewModelAutoRegisterTipGet = viewModelAutoRegisterTip.get();
                }
            }
            if ((dirtyFlags & 0x1801000000L) != 0L) {
                ObservableField<String> viewModelToolbarEndText = viewModel != null ? viewModel.toolbarEndText : null;
                updateRegistration(24, viewModelToolbarEndText);
                if (viewModelToolbarEndText != null) {
                    viewModelToolbarEndTextGet = viewModelToolbarEndText.get();
                }
            }
            if ((dirtyFlags & 0x1802000000L) != 0L) {
                ObservableField<String> viewModelInputPageTitle = viewModel != null ? viewModel.inputPageTitle : null;
                updateRegistration(25, viewModelInputPageTitle);
                if (viewModelInputPageTitle != null) {
                    viewModelInputPageTitleGet = viewModelInputPageTitle.get();
                }
            }
            if ((dirtyFlags & 0x1804000000L) != 0L) {
                ObservableField<String> viewModelToolbarTitle = viewModel != null ? viewModel.toolbarTitle : null;
                updateRegistration(26, viewModelToolbarTitle);
                if (viewModelToolbarTitle != null) {
                    viewModelToolbarTitleGet = viewModelToolbarTitle.get();
                }
            }
            if ((dirtyFlags & 0x1808000000L) != 0L) {
                ObservableField<String> viewModelCodeTitle = viewModel != null ? viewModel.codeTitle : null;
                updateRegistration(27, viewModelCodeTitle);
                if (viewModelCodeTitle != null) {
                    viewModelCodeTitleGet = viewModelCodeTitle.get();
                }
            }
            if ((dirtyFlags & 0x1820000000L) != 0L) {
                ObservableInt viewModelNavigationVisibility = viewModel != null ? viewModel.navigationVisibility : null;
                updateRegistration(29, viewModelNavigationVisibility);
                if (viewModelNavigationVisibility != null) {
                    viewModelNavigationVisibilityGet = viewModelNavigationVisibility.get();
                }
            }
            if ((dirtyFlags & 0x1840000000L) != 0L) {
                ObservableField<String> viewModelResendButtonText = viewModel != null ? viewModel.resendButtonText : null;
                updateRegistration(30, viewModelResendButtonText);
                if (viewModelResendButtonText != null) {
                    viewModelResendButtonTextGet = viewModelResendButtonText.get();
                }
            }
            if ((dirtyFlags & 0x1900000000L) != 0L) {
                ObservableInt viewModelResendVisibility = viewModel != null ? viewModel.resendVisibility : null;
                updateRegistration(32, viewModelResendVisibility);
                // A visibility value turned into a boolean that sets whether tvResend is enabled.
                // tvResend's actual visibility follows codeInputVisibility.
                resendEnabled = (viewModelResendVisibility != null ? viewModelResendVisibility.get() : 0) == View.VISIBLE;
            }
            if ((dirtyFlags & 0x1a00000000L) != 0L) {
                ObservableInt viewModelSuccessVisibility = viewModel != null ? viewModel.successVisibility : null;
                updateRegistration(33, viewModelSuccessVisibility);
                if (viewModelSuccessVisibility != null) {
                    viewModelSuccessVisibilityGet = viewModelSuccessVisibility.get();
                }
            }
            if ((dirtyFlags & 0x1c00000000L) != 0L) {
                ObservableInt viewModelInputIconRes = viewModel != null ? viewModel.inputIconRes : null;
                updateRegistration(34, viewModelInputIconRes);
                if (viewModelInputIconRes != null) {
                    viewModelInputIconResGet = viewModelInputIconRes.get();
                }
            }
        }
        // Runs only when bit 56 was set, meaning code input is VISIBLE. Otherwise the flag stays
        // false, and slot 4's registration is not updated in this pass.
        boolean notReceivedContentVisible = false;
        if ((dirtyFlags & 0x100000000000000L) != 0L) {
            ObservableInt viewModelNotReceivedContentVisibility = viewModel != null ? viewModel.notReceivedContentVisibility : null;
            updateRegistration(4, viewModelNotReceivedContentVisibility);
            notReceivedContentVisible = (viewModelNotReceivedContentVisibility != null ? viewModelNotReceivedContentVisibility.get() : 0) == View.VISIBLE;
        }
        boolean inputDescriptionVisible = false;
        // Runs only when bit 38 was set, meaning phone input is VISIBLE.
        if ((dirtyFlags & 0x4000000000L) != 0L) {
            ObservableInt viewModelInputDescriptionVisibility = viewModel != null ? viewModel.inputDescriptionVisibility : null;
            updateRegistration(17, viewModelInputDescriptionVisibility);
            inputDescriptionVisible = (viewModelInputDescriptionVisibility != null ? viewModelInputDescriptionVisibility.get() : 0) == View.VISIBLE;
        }
        boolean loginOptionsVisible = false;
        // Runs only when bit 52 was set, meaning phone input is VISIBLE.
        if ((dirtyFlags & 0x10000000000000L) != 0L) {
            ObservableInt viewModelLoginOptionsVisibility = viewModel != null ? viewModel.loginOptionsVisibility : null;
            updateRegistration(21, viewModelLoginOptionsVisibility);
            loginOptionsVisible = (viewModelLoginOptionsVisibility != null ? viewModelLoginOptionsVisibility.get() : 0) == View.VISIBLE;
        }
        boolean countryCodeVisible = false;
        // Runs only when bit 42 was set, meaning phone input is VISIBLE.
        if ((dirtyFlags & 0x40000000000L) != 0L) {
            ObservableInt viewModelCountryCodeVisibility = viewModel != null ? viewModel.countryCodeVisibility : null;
            updateRegistration(31, viewModelCountryCodeVisibility);
            countryCodeVisible = (viewModelCountryCodeVisibility != null ? viewModelCountryCodeVisibility.get() : 0) == View.VISIBLE;
        }
        // tvInputDescription is VISIBLE only when both phone input and its own flag are VISIBLE,
        // and GONE otherwise, never INVISIBLE. Example: phone input VISIBLE and description
        // INVISIBLE gives GONE.
        long inputDescriptionFlags = dirtyFlags & 0x1800020080L;
        int inputDescriptionViewVisibility = 0;
        if (inputDescriptionFlags != 0L) {
            if (!phoneInputVisible) {
                inputDescriptionVisible = false;
            }
            if (inputDescriptionFlags != 0L) {
                dirtyFlags |= inputDescriptionVisible ? 1125899906842624L : 562949953421312L;
            }
            inputDescriptionViewVisibility = inputDescriptionVisible ? View.VISIBLE : View.GONE;
        }
        int countryCodeViewVisibility = 0;
        // Combines country code with phone input. The result serves both tvLabel7's visibility and
        // the condition for the clear button.
        if ((dirtyFlags & 0x1890000080L) != 0L) {
            if (!phoneInputVisible) {
                countryCodeVisible = false;
            }
            // This mask leaves out bit 28, so a clear phone change alone does not recompute
            // tvLabel7's visibility.
            if ((dirtyFlags & 0x1880000080L) != 0L) {
                dirtyFlags |= countryCodeVisible ? 17592186044416L : 8796093022208L;
            }
            // Bit 48 is what lets clearPhoneVisibility be read below. It is set only when country
            // code, and with it phone input, is VISIBLE.
            if ((dirtyFlags & 0x1890000080L) != 0L) {
                dirtyFlags |= countryCodeVisible ? 281474976710656L : 140737488355328L;
            }
            if ((dirtyFlags & 0x1880000080L) != 0L) {
                countryCodeViewVisibility = countryCodeVisible ? View.VISIBLE : View.GONE;
            }
        } else {
            // Reached only when none of bits 7, 28, 31, 35 or 36 is set. The clear phone block
            // below tests the same mask, so it is skipped as well.
            countryCodeVisible = false;
        }
        // Both login option layouts become VISIBLE only when phone input and
        // loginOptionsVisibility are VISIBLE, and GONE otherwise.
        long loginOptionsFlags = dirtyFlags & 0x1800200080L;
        int loginOptionsViewVisibility = 0;
        if (loginOptionsFlags != 0L) {
            if (!phoneInputVisible) {
                loginOptionsVisible = false;
            }
            if (loginOptionsFlags != 0L) {
                dirtyFlags |= loginOptionsVisible ? 1099511627776L : 549755813888L;
            }
            loginOptionsViewVisibility = loginOptionsVisible ? View.VISIBLE : View.GONE;
        }
        // tvNotReceived becomes VISIBLE only when code input and notReceivedContentVisibility are
        // VISIBLE, and GONE otherwise.
        long notReceivedFlags = dirtyFlags & 0x1800002010L;
        int notReceivedViewVisibility = 0;
        if (notReceivedFlags != 0L) {
            if (!codeInputVisible) {
                notReceivedContentVisible = false;
            }
            if (notReceivedFlags != 0L) {
                dirtyFlags |= notReceivedContentVisible ? 18014398509481984L : 9007199254740992L;
            }
            notReceivedViewVisibility = notReceivedContentVisible ? View.VISIBLE : View.GONE;
        }
        boolean clearPhoneVisible = false;
        // Reads the field only when bit 48 was set in the country code step.
        if ((dirtyFlags & 0x1000000000000L) != 0L) {
            ObservableInt viewModelClearPhoneVisibility = viewModel != null ? viewModel.clearPhoneVisibility : null;
            updateRegistration(28, viewModelClearPhoneVisibility);
            clearPhoneVisible = (viewModelClearPhoneVisibility != null ? viewModelClearPhoneVisibility.get() : 0) == View.VISIBLE;
        }
        // ivClearPhone needs phone input, country code and clear phone all VISIBLE. Example: phone
        // VISIBLE, country code VISIBLE and clear phone GONE give GONE; phone GONE gives GONE
        // without reading either of the other fields.
        long clearPhoneFlags = dirtyFlags & 0x1890000080L;
        int clearPhoneViewVisibility = 0;
        if (clearPhoneFlags != 0L) {
            if (!countryCodeVisible) {
                clearPhoneVisible = false;
            }
            if (clearPhoneFlags != 0L) {
                dirtyFlags |= clearPhoneVisible ? 70368744177664L : 35184372088832L;
            }
            clearPhoneViewVisibility = clearPhoneVisible ? View.VISIBLE : View.GONE;
        }
        // getCodeLayout is enabled only while its text is VISIBLE, and the text view receives the
        // raw visibility int.
        if ((dirtyFlags & 0x1800001000L) != 0L) {
            getCodeLayout.setEnabled(getCodeTextVisible);
            getCodeTextView.setVisibility(viewModelGetCodeTextVisibilityGet);
        }
        // Click commands are rewired only on a new model or a full invalidation, matching when
        // they were read.
        if ((dirtyFlags & 0x1800000000L) != 0L) {
            BindingAdapters.onClickCommand(getCodeLayout, viewModelGetCodeClick, false);
            BindingAdapters.onClickCommand(flLoading, viewModelFocusCodeInputClick, false);
            BindingAdapters.onClickCommand(ivClearPhone, viewModelClearPhoneClick, false);
            // The top bar receives its back and end commands through its own setters instead of
            // BindingAdapters.onClickCommand.
            topBar.setBackClickCommand(viewModelOnBack);
            topBar.setEndClickCommand(viewModelToolbarEndClick);
            BindingAdapters.onClickCommand(tvResend, viewModelResendCodeClick, false);
        }
        // setActivated needs API level 11. The same error flag sets the activated state of the
        // phone field, its layout and tvLabel7 together.
        if ((dirtyFlags & 0x1800400000L) != 0L && ViewDataBinding.getBuildSdkInt() >= 11) {
            etPhone.setActivated(viewModelAccountInputErrorGet);
            phoneInputLayout.setActivated(viewModelAccountInputErrorGet);
            tvLabel7.setActivated(viewModelAccountInputErrorGet);
        }
        if ((dirtyFlags & 0x1800000400L) != 0L) {
            etPhone.setHint(viewModelInputHintGet);
        }
        // Model-to-view half of the two-way phone number binding. The view-to-model half is
        // phoneNumberWatcher.
        if ((dirtyFlags & 0x1800100000L) != 0L) {
            TextViewBindingAdapter.setText(etPhone, viewModelPhoneNumberGet);
        }
        if ((dirtyFlags & 0x1000000000L) != 0L) {
            // The watcher and both click listeners are attached only on a full rebind (bit 36).
            // They look up this.mViewModel when they fire, so swapping the view model does not
            // require attaching them again.
            TextViewBindingAdapter.setTextWatcher(etPhone, null, null, null, phoneNumberWatcher);
            weChatLoginLayout.setOnClickListener(weChatLoginListener);
            alternateVerifyLayout.setOnClickListener(alternateVerifyListener);
        }
        // tvResend shares codeInputGroup's visibility. Whether it is enabled is set separately
        // from resendVisibility.
        if ((dirtyFlags & 0x1800002000L) != 0L) {
            codeInputGroup.setVisibility(viewModelCodeInputVisibilityGet);
            tvResend.setVisibility(viewModelCodeInputVisibilityGet);
        }
        if ((dirtyFlags & 0x1800000080L) != 0L) {
            phoneInputGroup.setVisibility(viewModelPhoneInputVisibilityGet);
        }
        // The value is the three-way combination computed above, not the raw clearPhoneVisibility.
        if ((dirtyFlags & 0x1890000080L) != 0L) {
            ivClearPhone.setVisibility(clearPhoneViewVisibility);
        }
        // ivClearCode's image follows inputIconRes through GroupModeViewModel.setSrc, the same
        // helper used for alternateLoginIcon.
        if ((dirtyFlags & 0x1c00000000L) != 0L) {
            GroupModeViewModel.setSrc(ivClearCode, viewModelInputIconResGet);
        }
        // The three success views share one visibility from successVisibility.
        if ((dirtyFlags & 0x1a00000000L) != 0L) {
            ivSuccess.setVisibility(viewModelSuccessVisibilityGet);
            tvSuccessMessage.setVisibility(viewModelSuccessVisibilityGet);
            tvSuccessCountdown.setVisibility(viewModelSuccessVisibilityGet);
        }
        // Both login option layouts share the combined visibility, so hiding phone input hides
        // both.
        if ((dirtyFlags & 0x1800200080L) != 0L) {
            loginOptionsTitleLayout.setVisibility(loginOptionsViewVisibility);
            loginOptionsLayout.setVisibility(loginOptionsViewVisibility);
        }
        if ((dirtyFlags & 0x1800000020L) != 0L) {
            TextViewBindingAdapter.setText(getCodeTextView, viewModelGetCodeButtonTextGet);
        }
        if ((dirtyFlags & 0x1800000008L) != 0L) {
            getCodeLoadingView.setVisibility(viewModelGetCodeLoadingVisibilityGet);
        }
        if ((dirtyFlags & 0x1800040000L) != 0L) {
            TextViewBindingAdapter.setText(alternateActionText, viewModelAlternateActionTitleGet);
        }
        if ((dirtyFlags & 0x1800000001L) != 0L) {
            GroupModeViewModel.setSrc(alternateLoginIcon, viewModelAlternateLoginIconResGet);
        }
        if ((dirtyFlags & 0x1820000000L) != 0L) {
            topBar.setNavigationVisibility(viewModelNavigationVisibilityGet);
        }
        if ((dirtyFlags & 0x1801000000L) != 0L) {
            topBar.setSoldafenEndText(viewModelToolbarEndTextGet);
        }
        if ((dirtyFlags & 0x1800000800L) != 0L) {
            topBar.setSoldafenEndTextVisibility(viewModelToolbarEndVisibilityGet);
        }
        if ((dirtyFlags & 0x1804000000L) != 0L) {
            topBar.setSoldafenTitle(viewModelToolbarTitleGet);
        }
        if ((dirtyFlags & 0x1800010000L) != 0L) {
            topBar.setSoldafenTitleVisibility(viewModelToolbarTitleVisibilityGet);
        }
        if ((dirtyFlags & 0x1800800000L) != 0L) {
            TextViewBindingAdapter.setText(tvAutoRegisterTip, viewModelAutoRegisterTipGet);
        }
        if ((dirtyFlags & 0x1800080000L) != 0L) {
            TextViewBindingAdapter.setText(tvCodeSentTip, viewModelCodeSentTipGet);
        }
        if ((dirtyFlags & 0x1808000000L) != 0L) {
            TextViewBindingAdapter.setText(tvCodeTitle, viewModelCodeTitleGet);
        }
        if ((dirtyFlags & 0x1800000002L) != 0L) {
            TextViewBindingAdapter.setText(tvCodeValidTip, viewModelCodeValidTipGet);
        }
        if ((dirtyFlags & 0x1800000100L) != 0L) {
            TextViewBindingAdapter.setText(tvCountDown, viewModelCountDownTextGet);
        }
        if ((dirtyFlags & 0x1800000040L) != 0L) {
            tvCountDown.setVisibility(viewModelCountDownVisibilityGet);
        }
        // tvLabel7 shows the combined country code visibility, GONE whenever phone input is not
        // VISIBLE.
        if ((dirtyFlags & 0x1880000080L) != 0L) {
            tvLabel7.setVisibility(countryCodeViewVisibility);
        }
        if ((dirtyFlags & 0x1800000004L) != 0L) {
            TextViewBindingAdapter.setText(tvInputDescription, viewModelInputDescriptionGet);
        }
        if ((dirtyFlags & 0x1800020080L) != 0L) {
            tvInputDescription.setVisibility(inputDescriptionViewVisibility);
        }
        if ((dirtyFlags & 0x1800004000L) != 0L) {
            TextViewBindingAdapter.setText(tvNotReceived, viewModelNotReceivedContentGet);
        }
        // Uses the combined value, so hiding code input also hides tvNotReceived.
        if ((dirtyFlags & 0x1800002010L) != 0L) {
            tvNotReceived.setVisibility(notReceivedViewVisibility);
        }
        if ((dirtyFlags & 0x1802000000L) != 0L) {
            TextViewBindingAdapter.setText(tvInputPageTitle, viewModelInputPageTitleGet);
        }
        if ((dirtyFlags & 0x1800000200L) != 0L) {
            TextViewBindingAdapter.setText(tvSuccessMessage, viewModelSuccessMessageGet);
        }
        if ((dirtyFlags & 0x1800008000L) != 0L) {
            TextViewBindingAdapter.setText(tvSuccessCountdown, viewModelSuccessCountdownTextGet);
        }
        // Enabled exactly when resendVisibility equals View.VISIBLE.
        if ((dirtyFlags & 0x1900000000L) != 0L) {
            tvResend.setEnabled(resendEnabled);
        }
        if ((dirtyFlags & 0x1840000000L) != 0L) {
            TextViewBindingAdapter.setText(tvResend, viewModelResendButtonTextGet);
        }
    }

}
