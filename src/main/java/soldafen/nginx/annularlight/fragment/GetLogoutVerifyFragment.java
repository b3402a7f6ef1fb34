/*
 * Handles the verification-code step of logging out: a hidden text field collects the code while
 * six slot views each show one character and highlight the next position. Every text change
 * refreshes the slots and forwards the code to the view model, except while clearCodeInput runs.
 * The view model asks for focus and clearing through two observed events.
 */
package soldafen.nginx.annularlight.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.Nullable;

import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.viewmodel.GetLogoutVerifyViewModel;

import unnamed.StatusBarInsets;
import unnamed.ViewDataBindingBase4;

public class GetLogoutVerifyFragment extends PortraitBaseFragment<ViewDataBindingBase4, GetLogoutVerifyViewModel> {

    /**
     * Filled in initData; updateCodeSlots needs it before any text change arrives.
     */
    private TextView[] codeSlots;
    /**
     * True only inside clearCodeInput, so clearing the field is not reported to the view model as
     * user input.
     */
    private boolean clearingCode;

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_get_logout_verify;
    }

    @Override
    public int initVariableId() {
        return 23;
    }

    @Override
    public void initParam() {
    }

    @Override
    public void initData() {
        StatusBarInsets statusBarInsets = StatusBarInsets.INSTANCE;
        statusBarInsets.setStatusBarTranslucent(getActivity());
        statusBarInsets.setStatusBarMarginAndHeight(binding.topBar, 10, App.getInstance().mApplication);
        codeSlots = new TextView[]{
                binding.codeSlot1,
                binding.codeSlot2,
                binding.codeSlot3,
                binding.codeSlot4,
                binding.codeSlot5,
                binding.codeSlot6
        };
        binding.editCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String code = s.toString();
                updateCodeSlots(code);
                if (!clearingCode) {
                    viewModel.onVerifyCodeChanged(code);
                }
            }
        });
        // Tapping the row of slots moves focus to the hidden field and opens the keyboard.
        binding.codeSlotsLayout.setOnClickListener(v -> focusCodeInput());
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.focusCodeInputEvent.observe(this, unused -> focusCodeInput());
        viewModel.clearCodeInputEvent.observe(this, unused -> clearCodeInput());
    }

    private void clearCodeInput() {
        clearingCode = true;
        binding.editCode.setText("");
        updateCodeSlots("");
        clearingCode = false;
    }

    private void focusCodeInput() {
        // Waits 120 ms before focusing and asking for the keyboard; the context is checked because
        // the fragment may be detached by then.
        binding.editCode.postDelayed(() -> {
            binding.editCode.requestFocus();
            Context context = getContext();
            if (context != null) {
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.showSoftInput(binding.editCode, InputMethodManager.SHOW_IMPLICIT);
                }
            }
        }, 120);
    }

    private void updateCodeSlots(String code) {
        // The active slot follows the last typed character and is capped at the last slot: "12"
        // gives index 2, six or more characters give index 5, and characters past the sixth are
        // not shown.
        int activeIndex = Math.min(code.length(), codeSlots.length - 1);
        for (int i = 0; i < codeSlots.length; i++) {
            codeSlots[i].setText(i < code.length() ? String.valueOf(code.charAt(i)) : "");
            codeSlots[i].setBackgroundResource(i == activeIndex
                    ? R.drawable.bg_phone_login_code_slot_active
                    : R.drawable.bg_phone_login_code_slot);
        }
    }

}
