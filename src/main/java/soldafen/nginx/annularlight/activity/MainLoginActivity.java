/*
 * Login screen that shows a tappable agreement and privacy sentence, a privacy check row and a
 * first-launch privacy dialog, and keeps the login button from crowding the entry section above
 * it. initData fills in the text, sets visibility, may open the dialog and then registers one
 * global-layout listener. On each layout pass that listener measures the gap and trims margins or
 * moves a guideline, which causes another layout and so another check. The check state lives in
 * the view model's privacyCheckStatus: the row toggles it and the checkbox mirrors it. Back needs
 * two presses within two seconds to exit the app.
 */
package soldafen.nginx.annularlight.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.databinding.Observable;

import me.goldze.mvvmhabit.base.BaseActivity;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.viewmodel.MainLoginViewModel;

import unnamed.AppManagerHolder;
import unnamed.LoginBindingBase2;
import unnamed.PrivacyAgreementDialog;
import unnamed.SpUtils2;
import unnamed.StatusBarInsets;
import unnamed.TextUtil;
import com.blankj.utilcode.util.ToastUtils;

public class MainLoginActivity extends BaseActivity<LoginBindingBase2, MainLoginViewModel> {
    private static final String PRIVACY_DIALOG_TAG = "PrivacyAgreementDialog";
    private static final int LOGIN_SECTION_GAP_DP = 12;
    private static final int LOGIN_FOOTER_MIN_MARGIN_DP = 8;
    private static final int LOGIN_PRIVACY_MIN_MARGIN_DP = 12;
    private static final int MIN_TOUCH_TARGET_DP = 48;
    /**
     * Kept as one instance so that onDestroy can remove the same listener object that
     * scheduleLoginOverlapFix added.
     */
    private final ViewTreeObserver.OnGlobalLayoutListener loginOverlapWatcher = this::fixLoginOverlapIfNeeded;
    /**
     * Time in ms of the last back press that showed the exit toast; starting at 0 makes the first
     * press always show it.
     */
    private long exitTime = 0;
    private int statusBarInset;
    private int navigationBarInset;
    /**
     * A negative value means no base margin is known, and reducePrivacyBaseMargin then changes
     * nothing; applyPrivacyBottomMargin adds navigationBarInset on top of it.
     */
    private int privacyBaseBottomMargin = -1;
    /**
     * Counts passes in a row that still found overlap; it is reset to 0 once the overlap clears
     * and capped at four.
     */
    private int loginOverlapPasses;
    /**
     * Keeps scheduleLoginOverlapFix from registering the layout listener twice.
     */
    private boolean loginOverlapWatcherAdded;

    /**
     * Shows the login entries of this flavor; one entry group stays hidden.
     */
    private void adjustLoginEntriesByFlavor() {
        binding.loginTitleGroup.setVisibility(View.VISIBLE);
        binding.primaryLoginEntry.setVisibility(View.VISIBLE);
        binding.topBar.setVisibility(View.VISIBLE);
        binding.loginButton.setVisibility(View.VISIBLE);
        binding.loginFooter.setVisibility(View.VISIBLE);
        binding.thirdPartyLoginGroup.setVisibility(View.VISIBLE);
        binding.hiddenLoginGroup.setVisibility(View.GONE);
        binding.bottomLoginGroup.setVisibility(View.VISIBLE);
    }

    /**
     * Sets the privacy row's bottom margin to its base margin plus the navigation bar inset.
     */
    private void applyPrivacyBottomMargin() {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) binding.privacyRow.getLayoutParams();
        int targetBottomMargin = privacyBaseBottomMargin + navigationBarInset;
        // Layout params are set only on change, because setLayoutParams requests a new layout,
        // which would fire the global layout listener again.
        if (params.bottomMargin != targetBottomMargin) {
            params.bottomMargin = targetBottomMargin;
            binding.privacyRow.setLayoutParams(params);
        }
    }

    /**
     * Applies the system bar insets to the login content and the privacy row.
     */
    private void configureLoginInsets() {
        StatusBarInsets.INSTANCE.applyContentSideInsets(binding.getRoot());
        StatusBarInsets.INSTANCE.applyBottomSystemBarMargin(binding.privacyRow);
        StatusBarInsets.INSTANCE.systemBarLightMode(this, false);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_login_main;
    }

    @Override
    public int initVariableId() {
        return 23;
    }

    @Override
    public void initData() {
        showAgreementAndPrivacy();
        adjustLoginEntriesByFlavor();
        showFirstLaunchPrivacyDialogIfNeeded();
        scheduleLoginOverlapFix();
    }

    /**
     * When the login button comes too close to the section above it, shrinks margins down to their
     * minimums and finally moves the primary guide up. Runs at most four passes until the overlap clears.
     */
    private void fixLoginOverlapIfNeeded() {
        // The layout listener can still fire while the activity is closing or before binding
        // exists.
        if (isFinishing() || binding == null) {
            return;
        }

        int buttonTop = binding.loginButton.getTop();
        int guardBottom = binding.primaryLoginEntry.getBottom();
        int rootHeight = binding.getRoot().getHeight();
        // Zero positions or height mean the views are not laid out yet, so nothing can be
        // measured.
        if (buttonTop <= 0 || guardBottom <= 0 || rootHeight <= 0) {
            return;
        }

        // The required gap is 12dp. At density 2 that is 24px, so a primary entry ending at 900
        // and a button top at 910 give 900 + 24 - 910 = 14px of overlap.
        int overlap = guardBottom + dp(LOGIN_SECTION_GAP_DP) - buttonTop;
        if (overlap <= 0) {
            loginOverlapPasses = 0;
            return;
        }
        // Each margin change causes a new layout and another call here, and the cap stops endless
        // passes when nothing is left to shrink.
        if (loginOverlapPasses >= 4) {
            return;
        }
        loginOverlapPasses++;

        // Each step takes what it can, down to its minimum, and passes the rest on. The order is
        // the button and footer bottom margins, the privacy base margin, then the top margins of
        // the options group and the primary entry.
        overlap = reduceBottomMargin(binding.loginButton, overlap, dp(LOGIN_FOOTER_MIN_MARGIN_DP));
        overlap = reduceBottomMargin(binding.loginFooter, overlap, dp(LOGIN_FOOTER_MIN_MARGIN_DP));
        overlap = reducePrivacyBaseMargin(overlap, dp(LOGIN_PRIVACY_MIN_MARGIN_DP));
        overlap = reduceTopMargin(binding.loginOptionsGroup, overlap, dp(LOGIN_FOOTER_MIN_MARGIN_DP));
        overlap = reduceTopMargin(binding.primaryLoginEntry, overlap, dp(LOGIN_FOOTER_MIN_MARGIN_DP));

        // What the margins could not absorb moves the primary guide up.
        if (overlap > 0) {
            shiftPrimaryGuideUp(overlap);
        }
    }

    private void handleBackNavigation() {
        // A press more than 2000 ms after the last toast shows the toast again and restarts the
        // window; a second press inside the window exits the app.
        if (System.currentTimeMillis() - exitTime > 2000) {
            ToastUtils.showShort(getString(R.string.exit_app));
            exitTime = System.currentTimeMillis();
        } else {
            AppManagerHolder.getAppManager().AppExit();
        }
    }

    /**
     * Shrinks the view's bottom margin by up to overlap, never below the minimum, and returns the
     * overlap left over. For example, margin 40, minimum 16 and overlap 30 take 24 and return 6.
     * The view's layout params must be MarginLayoutParams.
     */
    private int reduceBottomMargin(View view, int overlap, int minimumBottomMargin) {
        if (overlap <= 0) {
            return overlap;
        }
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        int reduction = Math.min(Math.max(0, layoutParams.bottomMargin - minimumBottomMargin), overlap);
        if (reduction <= 0) {
            return overlap;
        }
        layoutParams.bottomMargin -= reduction;
        view.setLayoutParams(layoutParams);
        return overlap - reduction;
    }

    /**
     * Reduces the privacy row's base bottom margin, not below the given minimum.
     */
    private int reducePrivacyBaseMargin(int overlap, int minimumBottomMargin) {
        // Also returns the overlap unchanged when the base is negative, so the unknown marker is
        // never lowered.
        if (overlap <= 0 || privacyBaseBottomMargin < 0) {
            return overlap;
        }
        int reduction = Math.min(Math.max(0, privacyBaseBottomMargin - minimumBottomMargin), overlap);
        if (reduction <= 0) {
            return overlap;
        }
        privacyBaseBottomMargin -= reduction;
        // Re-applies the margin with the navigation bar inset added back on.
        applyPrivacyBottomMargin();
        return overlap - reduction;
    }

    /**
     * Works like reduceBottomMargin, but on the top margin.
     */
    private int reduceTopMargin(View view, int overlap, int minimumTopMargin) {
        if (overlap <= 0) {
            return overlap;
        }
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        int reduction = Math.min(Math.max(0, layoutParams.topMargin - minimumTopMargin), overlap);
        if (reduction <= 0) {
            return overlap;
        }
        layoutParams.topMargin -= reduction;
        view.setLayoutParams(layoutParams);
        return overlap - reduction;
    }

    private void scheduleLoginOverlapFix() {
        // The flag keeps a second call from adding the listener again.
        if (loginOverlapWatcherAdded || isFinishing()) {
            return;
        }
        loginOverlapWatcherAdded = true;
        binding.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(loginOverlapWatcher);
    }

    /**
     * Converts dp to px, rounding to the nearest value; at density 2.625, 12dp is 31.5 and becomes
     * 32.
     */
    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    /**
     * Moves the primary guideline up by the given pixels, but never above the status bar inset
     * plus the top bar height plus an 8dp gap.
     */
    private void shiftPrimaryGuideUp(int pixels) {
        View guide = binding.primaryGuide;
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) guide.getLayoutParams();
        int rootHeight = binding.getRoot().getHeight();
        // A guideline placed by percent is turned into px from the root height, so 0.4 of 2000
        // gives 800; otherwise its begin offset is used.
        int guideTop = layoutParams.guidePercent >= 0.0F
                ? Math.round(rootHeight * layoutParams.guidePercent)
                : layoutParams.guideBegin;
        // Falls back to 36dp when the top bar has no height yet.
        int footerHeight = binding.topBar.getHeight() > 0 ? binding.topBar.getHeight() : dp(36);
        WindowInsetsCompat rootInsets = ViewCompat.getRootWindowInsets(binding.getRoot());
        if (rootInsets != null) {
            // The status bar inset is refreshed from the root's current insets, and the old value
            // is kept when none are attached.
            statusBarInset = rootInsets.getInsets(WindowInsetsCompat.Type.statusBars()).top;
        }
        int minimumTop = statusBarInset + footerHeight + dp(LOGIN_FOOTER_MIN_MARGIN_DP);
        int adjustedTop = Math.max(minimumTop, guideTop - pixels);
        // Nothing changes when the guide already sits at or above the minimum.
        if (adjustedTop >= guideTop) {
            return;
        }

        // Clearing the percent makes the layout use the absolute begin offset set next.
        layoutParams.guidePercent = -1.0F;
        layoutParams.guideBegin = adjustedTop;
        guide.setLayoutParams(layoutParams);
    }

    private void showAgreementAndPrivacy() {
        String userAgreement = getResources().getString(R.string.user_agreement);
        String userPrivacy = getResources().getString(R.string.user_privarte);
        String content = getString(R.string.login_activity_read_over, userAgreement, userPrivacy);
        binding.agreementText.setText(content);
        // indexOf finds the first match of each name in the formatted sentence. If either name is
        // missing, the plain text set above stays, with no links.
        int userAgreementIndex = content.indexOf(userAgreement);
        int userPrivacyIndex = content.indexOf(userPrivacy);
        if (userAgreementIndex >= 0 && userPrivacyIndex >= 0) {
            SpannableString spannableString = new SpannableString(content);
            spannableString.setSpan(new ForegroundColorSpan(Color.WHITE), userAgreementIndex, userAgreementIndex + userAgreement.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(Color.WHITE), userPrivacyIndex, userPrivacyIndex + userPrivacy.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            // Overriding updateDrawState without calling super keeps the link white and drops the
            // default link underline.
            spannableString.setSpan(new ClickableSpan() {

                @Override
                public void onClick(@NonNull View widget) {
                    openWebAgreement();
                }

                @Override
                public void updateDrawState(@NonNull TextPaint textPaint) {
                    textPaint.setColor(Color.WHITE);
                }
            }, userAgreementIndex, userAgreementIndex + userAgreement.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            spannableString.setSpan(new ClickableSpan() {

                @Override
                public void onClick(@NonNull View widget) {
                    openWebPrivacy();
                }

                @Override
                public void updateDrawState(@NonNull TextPaint textPaint) {
                    textPaint.setColor(Color.WHITE);
                }
            }, userPrivacyIndex, userPrivacyIndex + userPrivacy.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            // LinkMovementMethod routes taps to the ClickableSpans, and the transparent highlight
            // hides the tap background.
            binding.agreementText.setHighlightColor(Color.TRANSPARENT);
            binding.agreementText.setMovementMethod(LinkMovementMethod.getInstance());
            binding.agreementText.setClickable(false);
            binding.agreementText.setLongClickable(false);
            binding.agreementText.setText(spannableString);
        }
    }

    private void openWebAgreement() {
        String url;
        // Picks the Chinese or the English page and hands it to WebActivity under KEY_URL.
        if (TextUtil.isZh(this)) {
            url = "https://app.example/appserver/UserAgreement.html";
        } else {
            url = "https://app.example/appserver/UserAgreement_EN.html";
        }
        Intent intent = new Intent(this, WebActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("KEY_URL", url);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    private void openWebPrivacy() {
        String url;
        if (TextUtil.isZh(this)) {
            url = "https://app.example/appserver/PrivacyPolicy.html";
        } else {
            url = "https://app.example/appserver/PrivacyPolicy_EN.html";
        }

        Intent intent = new Intent(this, WebActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("KEY_URL", url);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    private void showFirstLaunchPrivacyDialogIfNeeded() {
        SpUtils2 banner = SpUtils2.getInstance("banner");
        // A missing key counts as a first launch.
        if (!banner.getBoolean("isFirst", true)) {
            return;
        }
        // The check starts cleared, and the dialog opens without continuing sign-in on agree.
        viewModel.privacyCheckStatus.set(false);
        showPrivacyAgreementDialog(false);
    }

    private void showPrivacyAgreementDialog(boolean continueGoogleSignInOnAgree) {
        // A dialog already shown under this tag is not stacked a second time.
        if (getSupportFragmentManager().findFragmentByTag(PRIVACY_DIALOG_TAG) != null) {
            return;
        }
        PrivacyAgreementDialog dialog = new PrivacyAgreementDialog();
        // On agree, only dialogs opened from showPrivacyAgreementEvent go on to the view model;
        // the exit button quits the app.
        dialog.setOnAgreeListener(() -> {
            if (continueGoogleSignInOnAgree) {
                viewModel.onPrivacyAgreementAccepted();
            }
        });
        dialog.setOnExitListener(() -> AppManagerHolder.getAppManager().AppExit());
        dialog.show(getSupportFragmentManager(), PRIVACY_DIALOG_TAG);
    }

    /**
     * Flips the privacy agreement check state.
     */
    private void togglePrivacySelection() {
        // A null state counts as unchecked, so the first toggle from null checks the box.
        boolean nextState = !Boolean.TRUE.equals(viewModel.privacyCheckStatus.get());
        viewModel.privacyCheckStatus.set(nextState);
    }

    @Override
    protected void onDestroy() {
        View root = binding == null ? null : binding.getRoot();
        // removeOnGlobalLayoutListener throws on an observer that is no longer alive, hence the
        // isAlive check.
        if (root != null && root.getViewTreeObserver().isAlive()) {
            root.getViewTreeObserver().removeOnGlobalLayoutListener(loginOverlapWatcher);
        }
        super.onDestroy();
    }

    /**
     * Expands the privacy row's hit region vertically to at least 48dp.
     */
    private void updatePrivacyTouchTarget() {
        View container = (View) binding.privacyRow.getParent();
        Rect hitRect = new Rect();
        binding.privacyRow.getHitRect(hitRect);
        int minimumPixels = Math.round(MIN_TOUCH_TARGET_DP * getResources().getDisplayMetrics().density);
        // Splits the shortfall over both edges and puts the odd pixel at the bottom. At density 3
        // the minimum is 144px, so a 99px row gains 22 above and 23 below.
        int missing = minimumPixels - hitRect.height();
        if (missing > 0) {
            hitRect.top -= missing / 2;
            hitRect.bottom += missing - missing / 2;
        }
        // The delegate goes on the parent because the hit rect is in the parent's coordinates; it
        // is rebuilt on every layout change of the row.
        container.setTouchDelegate(new TouchDelegate(hitRect, binding.privacyRow));
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        binding.privacyRow.setOnClickListener(v -> togglePrivacySelection());
        binding.privacyRow.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> updatePrivacyTouchTarget());
        viewModel.privacyCheckStatus.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {

            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                binding.privacyCheckBox.setSelected(Boolean.TRUE.equals(viewModel.privacyCheckStatus.get()));
            }
        });

        // The callback fires only on change, so the current state is copied to the checkbox once
        // here.
        binding.privacyCheckBox.setSelected(Boolean.TRUE.equals(viewModel.privacyCheckStatus.get()));

        viewModel.mLoginSuccessEvent.observe(this, isSuccess -> {
            if (Boolean.TRUE.equals(isSuccess)) {
                ToastUtils.showShort("Login success");
            }
        });
        viewModel.mLoginErrorEvent.observe(this, errorMsg -> {
            // String.valueOf turns a null message into the text "null" instead of failing.
            ToastUtils.showShort(String.valueOf(errorMsg));
        });
        // Opens the dialog with sign-in continuing after the user agrees.
        viewModel.showPrivacyAgreementEvent.observe(this, unused -> showPrivacyAgreementDialog(true));

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The enabled callback takes over back presses whenever the activity is at least started.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                handleBackNavigation();
            }
        });
        configureLoginInsets();
    }
}
