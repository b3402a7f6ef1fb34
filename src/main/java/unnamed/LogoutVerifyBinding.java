/*
 * Binds a GetLogoutVerifyViewModel to a verification screen layout through Android data binding. A
 * change to any of fourteen observable fields on the view model, or a new view model, sets a bit
 * in mDirtyFlags, and a rebind follows. executeBindings takes and clears those bits, re-reads only
 * the fields whose bits are set, re-registers their listeners and pushes the values to the
 * matching views. Listeners live in numbered slots 0 to 13, and onFieldChange routes each slot to
 * a handler that sets that field's bit. The constructor finds the views, clears their tags and
 * asks for a first full bind.
 */
package unnamed;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import soldafen.nginx.annularlight.viewmodel.GetLogoutVerifyViewModel;

public class LogoutVerifyBinding extends ViewDataBindingBase4 {
  /**
   * No included layouts, so mapBindings gets null for this argument.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps view ids to slots in the bindings array for views that have no binding expressions but
   * are still found by id.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull

  private final ConstraintLayout constraintRoot;

  @NonNull

  private final ImageView backImage;

  /**
   * Bits 0 to 13 mark single observable fields, bit 14 a new view model and bit 15 a full refresh.
   * Starting at -1 sets every bit until the constructor's invalidateAll replaces the value. Every
   * read and write goes through synchronized(this).
   */
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    // Slots 16 to 28 must stay inside the 29-element array that the public constructor asks
    // mapBindings to fill.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.relativeLayout, 16);
    sViewsWithIds.put(R.id.primary_action_top, 17);
    sViewsWithIds.put(R.id.tv_identity_prompt, 18);
    sViewsWithIds.put(R.id.tv_identity_title, 19);
    sViewsWithIds.put(R.id.tv_code_title, 20);
    sViewsWithIds.put(R.id.et_verify_code_hidden, 21);
    sViewsWithIds.put(R.id.ll_code_slots, 22);
    sViewsWithIds.put(R.id.tv_code_1, 23);
    sViewsWithIds.put(R.id.tv_code_2, 24);
    sViewsWithIds.put(R.id.tv_code_3, 25);
    sViewsWithIds.put(R.id.tv_code_4, 26);
    sViewsWithIds.put(R.id.tv_code_5, 27);
    sViewsWithIds.put(R.id.tv_code_6, 28);
  }

  /**
   * mapBindings walks the view tree under root and fills a 29-slot array, using sViewsWithIds for
   * slots 16 to 28; the private constructor then casts each slot to its view type.
   */
  public LogoutVerifyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
  }

  /**
   * All fourteen handlers follow this pattern: only field id 0 sets the field's bit and returns
   * true, which asks for a rebind; any other id returns false and leaves the flags alone. The lock
   * pairs with the snapshot in executeBindings, so a bit set during a pass stays set for the next
   * one. This one sets 0x800, which drives codeInputGroup's visibility.
   */
  private boolean onChangeViewModelCodeInputVisibility(ObservableInt viewModelCodeInputVisibility, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x800L;
      }
      return true;
    }
    return false;
  }

  /**
   * Bit 0x400 (flag 10) feeds codeSentLabelText's text on the next pass.
   */
  private boolean onChangeViewModelCodeSentLabel(ObservableField<String> viewModelCodeSentLabel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x400L;
      }
      return true;
    }
    return false;
  }

  /**
   * Bit 0x2000 (flag 13); its read block tests mask 0xe000, so codeSentTargetText is refreshed.
   */
  private boolean onChangeViewModelCodeSentTarget(ObservableField<String> viewModelCodeSentTarget,
      int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2000L;
      }
      return true;
    }
    return false;
  }

  /**
   * Bit 0x4 (flag 2) feeds codeValidTipText.
   */
  private boolean onChangeViewModelCodeValidTip(ObservableField<String> viewModelCodeValidTip,
      int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  /**
   * Bit 0x100 (flag 8) updates only the text of countDownTextView; its visibility has its own bit,
   * 0x2.
   */
  private boolean onChangeViewModelCountDownText(ObservableField<String> viewModelCountDownText,
      int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x100L;
      }
      return true;
    }
    return false;
  }

  /**
   * Bit 0x2 (flag 1) sets countDownTextView's visibility.
   */
  private boolean onChangeViewModelCountdownVisibility(ObservableInt viewModelCountdownVisibility,
      int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  /**
   * Bit 0x8 (flag 3) sets identityIntroGroup's visibility.
   */
  private boolean onChangeViewModelIdentityIntroVisibility(
      ObservableInt viewModelIdentityIntroVisibility, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  /**
   * Bit 0x40 (flag 6) sets identityTargetGroup's visibility.
   */
  private boolean onChangeViewModelIdentityTargetVisibility(
      ObservableInt viewModelIdentityTargetVisibility, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }

  /**
   * Bit 0x1000 (flag 12); its read block tests mask 0xd000 and fills notReceivedContentText.
   */
  private boolean onChangeViewModelNotReceivedContent(ObservableField<String> viewModelNotReceivedContent,
      int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1000L;
      }
      return true;
    }
    return false;
  }

  /**
   * Bit 0x10 (flag 4) drives whether getVerifyCodeButton is enabled.
   */
  private boolean onChangeViewModelRequestCodeEnabled(ObservableBoolean viewModelRequestCodeEnabled,
      int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  /**
   * Bit 0x80 (flag 7) drives resendButton's text.
   */
  private boolean onChangeViewModelResendButtonText(ObservableField<String> viewModelResendButtonText,
      int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }

  /**
   * Bit 0x1 (flag 0) drives whether resendButton is enabled.
   */
  private boolean onChangeViewModelResendEnabled(ObservableBoolean viewModelResendEnabled,
      int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  /**
   * Bit 0x20 (flag 5) feeds verificationTargetDisplayText.
   */
  private boolean onChangeViewModelVerificationTargetDisplay(
      ObservableField<String> viewModelVerificationTargetDisplay, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  /**
   * Bit 0x200 (flag 9) feeds verificationTargetTipText.
   */
  private boolean onChangeViewModelVerificationTargetTip(
      ObservableField<String> viewModelVerificationTargetTip, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x200L;
      }
      return true;
    }
    return false;
  }

  /**
   * Runs in two phases: first it reads the view model fields whose bits are dirty, then it applies
   * the values to views. Each view update is guarded by the same mask as the read that feeds it,
   * so a value is never pushed without being read in the same pass.
   */
  @Override
  protected void executeBindings() {
    // Copy the flags and zero them under one lock, so a change that arrives mid-pass sets a fresh
    // bit and triggers another pass instead of being cleared.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // These defaults are what the views get when the view model or one of its fields is null: null
    // text, visibility 0 and enabled false.
    String viewModelCodeValidTipGet = null;
    BindingCommand viewModelResendVerifyCode = null;
    int viewModelCountdownVisibilityGet = 0;
    String viewModelResendButtonTextGet = null;
    BindingCommand viewModelStartIdentityVerification = null;
    int viewModelIdentityTargetVisibilityGet = 0;
    String viewModelCodeSentLabelGet = null;
    String viewModelCodeSentTargetGet = null;
    BindingCommand viewModelGetVerifyCode = null;
    int viewModelIdentityIntroVisibilityGet = 0;
    int viewModelCodeInputVisibilityGet = 0;
    ObservableInt viewModelCountdownVisibility = null;
    boolean viewModelRequestCodeEnabledGet = false;
    BindingCommand viewModelOnBack = null;
    ObservableField<String> viewModelCodeValidTip = null;
    String viewModelCountDownTextGet = null;
    ObservableBoolean viewModelRequestCodeEnabled = null;
    ObservableInt viewModelIdentityIntroVisibility = null;
    ObservableBoolean viewModelResendEnabled = null;
    String viewModelNotReceivedContentGet = null;
    BindingCommand viewModelFocusCodeInput = null;
    ObservableField<String> viewModelCountDownText = null;
    String viewModelVerificationTargetTipGet = null;
    ObservableInt viewModelIdentityTargetVisibility = null;
    String viewModelVerificationTargetDisplayGet = null;
    ObservableInt viewModelCodeInputVisibility = null;
    ObservableField<String> viewModelVerificationTargetTip = null;
    boolean viewModelResendEnabledGet = false;
    ObservableField<String> viewModelCodeSentLabel = null;
    ObservableField<String> viewModelResendButtonText = null;
    ObservableField<String> viewModelCodeSentTarget = null;
    ObservableField<String> viewModelVerificationTargetDisplay = null;
    ObservableField<String> viewModelNotReceivedContent = null;
    // A single read of mViewModel, so every block in this pass uses the same instance.
    GetLogoutVerifyViewModel viewModel = mViewModel;

    // 0xffff covers all 16 flag bits.
    if ((dirtyFlags & 0xffffL) != 0) {


        // Mask 0xc000 is bits 14 and 15 only. The commands are plain fields, not observables, so
        // they are re-read only for a new view model or a full refresh.
        if ((dirtyFlags & 0xc000L) != 0) {
            // With a null view model the command locals stay null, and null is what the click
            // adapters receive below.
            if(viewModel != null) {
              // read viewModel.resendVerifyCode
              viewModelResendVerifyCode = viewModel.resendVerifyCode;
              // read viewModel.startIdentityVerification
              viewModelStartIdentityVerification = viewModel.startIdentityVerification;
              // read viewModel.getVerifyCode
              viewModelGetVerifyCode = viewModel.getVerifyCode;
              // read viewModel.onBack
              viewModelOnBack = viewModel.onBack;
              // read viewModel.focusCodeInput
              viewModelFocusCodeInput = viewModel.focusCodeInput;
            }
        }
        // Every read mask is 0xc000 plus one field bit, so a field is re-read when it changed,
        // when the view model was replaced, or on a full refresh. Example: flags 0x4000 give
        // 0x4000 & 0xc001 = 0x4000, so this block runs.
        if ((dirtyFlags & 0xc001L) != 0) {

                if(viewModel != null) {
                    // read viewModel.resendEnabled
                    viewModelResendEnabled = viewModel.resendEnabled;
                }
            // Slot 0 must match case 0 in onFieldChange. Passing the current field re-targets the
            // listener when the view model changed, and a null field leaves the slot with no
            // listener.
            updateRegistration(0, viewModelResendEnabled);


                // Stays false when the field is null, so resendButton is disabled.
                if (viewModelResendEnabled != null) {
                    // read viewModel.resendEnabled.get()
                    viewModelResendEnabledGet = viewModelResendEnabled.get();
                }
        }
        // Slot 1, countdownVisibility; the visibility stays 0 if the field is null.
        if ((dirtyFlags & 0xc002L) != 0) {

                if(viewModel != null) {
                    // read viewModel.countdownVisibility
                    viewModelCountdownVisibility = viewModel.countdownVisibility;
                }
            updateRegistration(1, viewModelCountdownVisibility);


                if (viewModelCountdownVisibility != null) {
                    // read viewModel.countdownVisibility.get()
                    viewModelCountdownVisibilityGet = viewModelCountdownVisibility.get();
                }
        }
        // Slot 2, codeValidTip; the text stays null if the field is null.
        if ((dirtyFlags & 0xc004L) != 0) {

                if(viewModel != null) {
                    // read viewModel.codeValidTip
                    viewModelCodeValidTip = viewModel.codeValidTip;
                }
            updateRegistration(2, viewModelCodeValidTip);


                if (viewModelCodeValidTip != null) {
                    // read viewModel.codeValidTip.get()
                    viewModelCodeValidTipGet = viewModelCodeValidTip.get();
                }
        }
        // Slot 3, identityIntroVisibility.
        if ((dirtyFlags & 0xc008L) != 0) {

                if(viewModel != null) {
                    // read viewModel.identityIntroVisibility
                    viewModelIdentityIntroVisibility = viewModel.identityIntroVisibility;
                }
            updateRegistration(3, viewModelIdentityIntroVisibility);


                if (viewModelIdentityIntroVisibility != null) {
                    // read viewModel.identityIntroVisibility.get()
                    viewModelIdentityIntroVisibilityGet = viewModelIdentityIntroVisibility.get();
                }
        }
        // Slot 4, requestCodeEnabled; shares mask 0xc010 with the setEnabled call on
        // getVerifyCodeButton.
        if ((dirtyFlags & 0xc010L) != 0) {

                if(viewModel != null) {
                    // read viewModel.requestCodeEnabled
                    viewModelRequestCodeEnabled = viewModel.requestCodeEnabled;
                }
            updateRegistration(4, viewModelRequestCodeEnabled);


                if (viewModelRequestCodeEnabled != null) {
                    // read viewModel.requestCodeEnabled.get()
                    viewModelRequestCodeEnabledGet = viewModelRequestCodeEnabled.get();
                }
        }
        // Slot 5, verificationTargetDisplay.
        if ((dirtyFlags & 0xc020L) != 0) {

                if(viewModel != null) {
                    // read viewModel.verificationTargetDisplay
                    viewModelVerificationTargetDisplay = viewModel.verificationTargetDisplay;
                }
            updateRegistration(5, viewModelVerificationTargetDisplay);


                if (viewModelVerificationTargetDisplay != null) {
                    // read viewModel.verificationTargetDisplay.get()
                    viewModelVerificationTargetDisplayGet = viewModelVerificationTargetDisplay.get();
                }
        }
        // Slot 6, identityTargetVisibility.
        if ((dirtyFlags & 0xc040L) != 0) {

                if(viewModel != null) {
                    // read viewModel.identityTargetVisibility
                    viewModelIdentityTargetVisibility = viewModel.identityTargetVisibility;
                }
            updateRegistration(6, viewModelIdentityTargetVisibility);


                if (viewModelIdentityTargetVisibility != null) {
                    // read viewModel.identityTargetVisibility.get()
                    viewModelIdentityTargetVisibilityGet = viewModelIdentityTargetVisibility.get();
                }
        }
        // Slot 7, resendButtonText.
        if ((dirtyFlags & 0xc080L) != 0) {

                if(viewModel != null) {
                    // read viewModel.resendButtonText
                    viewModelResendButtonText = viewModel.resendButtonText;
                }
            updateRegistration(7, viewModelResendButtonText);


                if (viewModelResendButtonText != null) {
                    // read viewModel.resendButtonText.get()
                    viewModelResendButtonTextGet = viewModelResendButtonText.get();
                }
        }
        // Slot 8, countDownText.
        if ((dirtyFlags & 0xc100L) != 0) {

                if(viewModel != null) {
                    // read viewModel.countDownText
                    viewModelCountDownText = viewModel.countDownText;
                }
            updateRegistration(8, viewModelCountDownText);


                if (viewModelCountDownText != null) {
                    // read viewModel.countDownText.get()
                    viewModelCountDownTextGet = viewModelCountDownText.get();
                }
        }
        // Slot 9, verificationTargetTip.
        if ((dirtyFlags & 0xc200L) != 0) {

                if(viewModel != null) {
                    // read viewModel.verificationTargetTip
                    viewModelVerificationTargetTip = viewModel.verificationTargetTip;
                }
            updateRegistration(9, viewModelVerificationTargetTip);


                if (viewModelVerificationTargetTip != null) {
                    // read viewModel.verificationTargetTip.get()
                    viewModelVerificationTargetTipGet = viewModelVerificationTargetTip.get();
                }
        }
        // Slot 10, codeSentLabel.
        if ((dirtyFlags & 0xc400L) != 0) {

                if(viewModel != null) {
                    // read viewModel.codeSentLabel
                    viewModelCodeSentLabel = viewModel.codeSentLabel;
                }
            updateRegistration(10, viewModelCodeSentLabel);


                if (viewModelCodeSentLabel != null) {
                    // read viewModel.codeSentLabel.get()
                    viewModelCodeSentLabelGet = viewModelCodeSentLabel.get();
                }
        }
        // Slot 11, codeInputVisibility.
        if ((dirtyFlags & 0xc800L) != 0) {

                if(viewModel != null) {
                    // read viewModel.codeInputVisibility
                    viewModelCodeInputVisibility = viewModel.codeInputVisibility;
                }
            updateRegistration(11, viewModelCodeInputVisibility);


                if (viewModelCodeInputVisibility != null) {
                    // read viewModel.codeInputVisibility.get()
                    viewModelCodeInputVisibilityGet = viewModelCodeInputVisibility.get();
                }
        }
        // 0xd000 is 0xc000 plus bit 12, notReceivedContent, slot 12.
        if ((dirtyFlags & 0xd000L) != 0) {

                if(viewModel != null) {
                    // read viewModel.notReceivedContent
                    viewModelNotReceivedContent = viewModel.notReceivedContent;
                }
            updateRegistration(12, viewModelNotReceivedContent);


                if (viewModelNotReceivedContent != null) {
                    // read viewModel.notReceivedContent.get()
                    viewModelNotReceivedContentGet = viewModelNotReceivedContent.get();
                }
        }
        // 0xe000 is 0xc000 plus bit 13. Example: a set() on codeSentTarget reaches slot 13, which
        // sets 0x2000. On the next pass 0x2000 & 0xe000 is nonzero, so only this read and the
        // codeSentTargetText update run, while masks such as 0xc001 give 0 and are skipped.
        if ((dirtyFlags & 0xe000L) != 0) {

                if(viewModel != null) {
                    // read viewModel.codeSentTarget
                    viewModelCodeSentTarget = viewModel.codeSentTarget;
                }
            updateRegistration(13, viewModelCodeSentTarget);


                if (viewModelCodeSentTarget != null) {
                    // read viewModel.codeSentTarget.get()
                    viewModelCodeSentTargetGet = viewModelCodeSentTarget.get();
                }
        }
    }

        // Apply phase: each setter repeats the mask of the read that produced its value.
        if ((dirtyFlags & 0xc010L) != 0) {
            this.getVerifyCodeButton.setEnabled(viewModelRequestCodeEnabledGet);
        }
        // All five click commands are rebound together, only for a new view model or a full
        // refresh.
        if ((dirtyFlags & 0xc000L) != 0) {
            BindingAdapters.onClickCommand(this.getVerifyCodeButton, viewModelGetVerifyCode, false);
            BindingAdapters.onClickCommand(this.resendButton, viewModelResendVerifyCode, false);
            BindingAdapters.onClickCommand(this.startVerificationButton, viewModelStartIdentityVerification, false);
            BindingAdapters.onClickCommand(this.codeInputContainer, viewModelFocusCodeInput, false);
            BindingAdapters.onClickCommand(this.backImage, viewModelOnBack, false);
        }
        // resendButton takes three separate inputs: click command, enabled state (bit 0x1) and
        // text (bit 0x80), each updated on its own bit.
        if ((dirtyFlags & 0xc001L) != 0) {
            this.resendButton.setEnabled(viewModelResendEnabledGet);
        }
        if ((dirtyFlags & 0xc080L) != 0) {
            TextViewBindingAdapter.setText(this.resendButton, viewModelResendButtonTextGet);
        }
        if ((dirtyFlags & 0xc800L) != 0) {
            this.codeInputGroup.setVisibility(viewModelCodeInputVisibilityGet);
        }
        if ((dirtyFlags & 0xc008L) != 0) {
            this.identityIntroGroup.setVisibility(viewModelIdentityIntroVisibilityGet);
        }
        if ((dirtyFlags & 0xc040L) != 0) {
            this.identityTargetGroup.setVisibility(viewModelIdentityTargetVisibilityGet);
        }
        if ((dirtyFlags & 0xc400L) != 0) {
            TextViewBindingAdapter.setText(this.codeSentLabelText, viewModelCodeSentLabelGet);
        }
        if ((dirtyFlags & 0xe000L) != 0) {
            TextViewBindingAdapter.setText(this.codeSentTargetText, viewModelCodeSentTargetGet);
        }
        if ((dirtyFlags & 0xc004L) != 0) {
            TextViewBindingAdapter.setText(this.codeValidTipText, viewModelCodeValidTipGet);
        }
        // countDownTextView also takes two inputs: text from bit 0x100 here and visibility from
        // bit 0x2 below.
        if ((dirtyFlags & 0xc100L) != 0) {
            TextViewBindingAdapter.setText(this.countDownTextView, viewModelCountDownTextGet);
        }
        if ((dirtyFlags & 0xc002L) != 0) {
            this.countDownTextView.setVisibility(viewModelCountdownVisibilityGet);
        }
        if ((dirtyFlags & 0xc020L) != 0) {
            TextViewBindingAdapter.setText(this.verificationTargetDisplayText, viewModelVerificationTargetDisplayGet);
        }
        if ((dirtyFlags & 0xc200L) != 0) {
            TextViewBindingAdapter.setText(this.verificationTargetTipText, viewModelVerificationTargetTipGet);
        }
        // Uses 0xd000, matching the notReceivedContent read block above.
        if ((dirtyFlags & 0xd000L) != 0) {
            TextViewBindingAdapter.setText(this.notReceivedContentText, viewModelNotReceivedContentGet);
        }
  }

  /**
   * Reports pending work from the local flags alone; this layout has no included child bindings to
   * check.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags == 0L) {
        return false;
      }
    }
    return true;
  }

  /**
   * Assigns 0x8000 rather than OR-ing it in, which drops other pending bits. Nothing is lost
   * because every mask in executeBindings includes bit 15, so the next pass re-reads and
   * re-applies everything.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 32768L;
    }
    requestRebind();
  }

  /**
   * localFieldId is the slot number passed to updateRegistration (0 to 13), and each case casts to
   * the type registered in that slot; any other slot returns false.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onChangeViewModelResendEnabled((ObservableBoolean) object, fieldId);
      case 1:
        return onChangeViewModelCountdownVisibility((ObservableInt) object, fieldId);
      case 2:
        return onChangeViewModelCodeValidTip((ObservableField) object, fieldId);
      case 3:
        return onChangeViewModelIdentityIntroVisibility((ObservableInt) object, fieldId);
      case 4:
        return onChangeViewModelRequestCodeEnabled((ObservableBoolean) object, fieldId);
      case 5:
        return onChangeViewModelVerificationTargetDisplay((ObservableField) object, fieldId);
      case 6:
        return onChangeViewModelIdentityTargetVisibility((ObservableInt) object, fieldId);
      case 7:
        return onChangeViewModelResendButtonText((ObservableField) object, fieldId);
      case 8:
        return onChangeViewModelCountDownText((ObservableField) object, fieldId);
      case 9:
        return onChangeViewModelVerificationTargetTip((ObservableField) object, fieldId);
      case 10:
        return onChangeViewModelCodeSentLabel((ObservableField) object, fieldId);
      case 11:
        return onChangeViewModelCodeInputVisibility((ObservableInt) object, fieldId);
      case 12:
        return onChangeViewModelNotReceivedContent((ObservableField) object, fieldId);
      case 13:
        return onChangeViewModelCodeSentTarget((ObservableField) object, fieldId);
      default:
        return false;
    }
  }

  /**
   * Accepts only variable id 23, the same id setViewModel reports through notifyPropertyChanged;
   * other ids return false. A value that is not a GetLogoutVerifyViewModel fails the cast with
   * ClassCastException.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (23 == variableId) {
      setViewModel((GetLogoutVerifyViewModel) variable);
      return true;
    }
    return false;
  }

  /**
   * Sets bit 0x4000 so the next pass re-reads every field and command from the new model and moves
   * all fourteen listener slots to it. A null model leaves the views at the default values set in
   * executeBindings.
   */
  @Override
  public void setViewModel(@Nullable GetLogoutVerifyViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x4000L;
    }
    notifyPropertyChanged(23);
    super.requestRebind();
  }

  /**
   * The 14 passed to super is the number of observable listener slots, matching cases 0 to 13 in
   * onFieldChange. Slot 0 is the root and slot 1 the back image, both kept here; the other slots
   * go to the base class in the order its constructor expects.
   */
  private LogoutVerifyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 14, (TextView) bindings[7], (TextView) bindings[14],
        (FrameLayout) bindings[3], (FrameLayout) bindings[12], (EditText) bindings[21],
        (Group) bindings[8], (Group) bindings[2], (Group) bindings[4], (LinearLayout) bindings[22],
        (Guideline) bindings[17], (RelativeLayout) bindings[16], (TextView) bindings[23],
        (TextView) bindings[24], (TextView) bindings[25], (TextView) bindings[26],
        (TextView) bindings[27], (TextView) bindings[28], (TextView) bindings[9],
        (TextView) bindings[10], (TextView) bindings[20], (TextView) bindings[11],
        (TextView) bindings[13], (TextView) bindings[18], (TextView) bindings[5],
        (TextView) bindings[6], (TextView) bindings[19], (TextView) bindings[15]);
    // Clears the tags that mapBindings used to locate these views, so the views are left with no
    // tag.
    this.getVerifyCodeButton.setTag(null);
    this.resendButton.setTag(null);
    this.startVerificationButton.setTag(null);
    this.codeInputContainer.setTag(null);
    this.codeInputGroup.setTag(null);
    this.identityIntroGroup.setTag(null);
    this.identityTargetGroup.setTag(null);
    // The root ConstraintLayout and the back image are held as fields of this class; backImage
    // receives the onBack command.
    this.constraintRoot = (ConstraintLayout) bindings[0];
    this.constraintRoot.setTag(null);
    this.backImage = (ImageView) bindings[1];
    this.backImage.setTag(null);
    this.codeSentLabelText.setTag(null);
    this.codeSentTargetText.setTag(null);
    this.codeValidTipText.setTag(null);
    this.countDownTextView.setTag(null);
    this.verificationTargetDisplayText.setTag(null);
    this.verificationTargetTipText.setTag(null);
    this.notReceivedContentText.setTag(null);
    // Tags the root with this binding before invalidateAll requests the first full bind, so
    // everything set here is in place when that bind runs.
    setRootTag(root);
    invalidateAll();
  }
  /* flag mapping
      flag 0 (0x1L): viewModel.resendEnabled
      flag 1 (0x2L): viewModel.countdownVisibility
      flag 2 (0x4L): viewModel.codeValidTip
      flag 3 (0x8L): viewModel.identityIntroVisibility
      flag 4 (0x10L): viewModel.requestCodeEnabled
      flag 5 (0x20L): viewModel.verificationTargetDisplay
      flag 6 (0x40L): viewModel.identityTargetVisibility
      flag 7 (0x80L): viewModel.resendButtonText
      flag 8 (0x100L): viewModel.countDownText
      flag 9 (0x200L): viewModel.verificationTargetTip
      flag 10 (0x400L): viewModel.codeSentLabel
      flag 11 (0x800L): viewModel.codeInputVisibility
      flag 12 (0x1000L): viewModel.notReceivedContent
      flag 13 (0x2000L): viewModel.codeSentTarget
      flag 14 (0x4000L): viewModel
      flag 15 (0x8000L): null
      flag mapping end*/
}
