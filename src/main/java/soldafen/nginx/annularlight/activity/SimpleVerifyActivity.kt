/*
 * Runs a two-step verification page: an identity screen that shows the account's email, phone or
 * WeChat target with a get-code button, and a code screen where a hidden edit field feeds six
 * digit slots. The page type from the intent sets the title and the source of the target. That
 * source is either the stored user email or a later domesticTargetEvent that follows
 * prepareDomesticPasswordVerification. View model events move the flow: they open the code screen,
 * clear the input, disable the button when no target exists, or show a no-network dialog. Each
 * typed change goes back through onVerifyCodeChanged.
 */
package soldafen.nginx.annularlight.activity

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import me.goldze.mvvmhabit.base.BaseActivity
import soldafen.nginx.annularlight.App
import soldafen.nginx.annularlight.R
import soldafen.nginx.annularlight.viewmodel.SimpleVerifyViewModel
import unnamed.AccountValidator
import unnamed.ActivitySimpleVerifyBinding
import unnamed.AppViewModelFactory
import unnamed.CommonDialog
import unnamed.StatusBarInsets
import unnamed.MaskUtils

/**
 * 注销/改密统一验证页
 */
class SimpleVerifyActivity : BaseActivity<ActivitySimpleVerifyBinding, SimpleVerifyViewModel>() {

    /**
     * Six slot views assigned in initData; lateinit, so updateCodeSlots fails if it runs before
     * that assignment.
     */
    private lateinit var codeSlots: Array<TextView>
    /**
     * Set only while clearCodeInput empties the field, so the text watcher does not report that
     * programmatic change to the view model.
     */
    private var clearingCode = false
    /**
     * The target that isEmailTarget tests and the sent tip shows; reset to empty when the view
     * model reports no target.
     */
    private var verificationTarget: String = ""

    /**
     * Formats the sent message with the raw target, cuts that target out and appends the display
     * form in blue on its own line. For phones the text searched for is "+86 " plus the number. If
     * that search fails, the full message stays and the target appears twice.
     */
    private fun buildCodeSentTip(target: String): CharSequence {
        val displayTarget = displayVerificationTarget(target, isEmailTarget())
        val defaultText = getString(if (isEmailTarget()) R.string.email_verify_sent_to else R.string.phone_verify_sent_to, target)
        val rawTarget = if (isEmailTarget()) target else "+86 $target"
        val displayIndex = defaultText.indexOf(rawTarget)
        val safeText = if (displayIndex >= 0) {
            (defaultText.substring(0, displayIndex) + defaultText.substring(displayIndex + rawTarget.length)).trim()
        } else {
            defaultText
        }
        val text = "$safeText\n$displayTarget"
        val spannable = SpannableString(text)
        // lastIndexOf picks the appended copy, not an earlier match inside the message.
        val start = text.lastIndexOf(displayTarget)
        if (start >= 0) {
            spannable.setSpan(
                ForegroundColorSpan(Color.rgb(42, 135, 249)),
                start,
                start + displayTarget.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return spannable
    }

    private fun clearCodeInput() {
        // setText fires afterTextChanged synchronously, so the flag must be raised before it and
        // lowered after it.
        clearingCode = true
        binding.etVerifyCode.setText("")
        updateCodeSlots("")
        clearingCode = false
    }

    /**
     * Blank targets pass through unchanged. Only the password page type masks; other pages show
     * the full address or number. Non-email targets always get the +86 prefix.
     */
    private fun displayVerificationTarget(target: String, isEmail: Boolean): String {
        if (target.isBlank()) return target
        if (!isDomesticPasswordVerification()) return if (isEmail) target else "+86 $target"
        return if (isEmail) MaskUtils.maskEmail(target) else "+86 ${MaskUtils.maskPhone(target)}"
    }

    private fun focusCodeInput() {
        // Focus and the soft keyboard request run 120 ms later on the field's queue instead of
        // immediately; a failed cast to InputMethodManager just skips the keyboard.
        binding.etVerifyCode.postDelayed({
            binding.etVerifyCode.requestFocus()
            val inputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as? InputMethodManager
            inputMethodManager?.showSoftInput(binding.etVerifyCode, InputMethodManager.SHOW_IMPLICIT)
        }, 120)
    }

    private fun formatNotReceivedContent(content: String): String {
        // Replacement runs left to right without overlap, so "a\n\n\nb" becomes "a\n\nb", not
        // "a\nb".
        return content.replace("\n\n", "\n")
    }

    private fun highlightValidityDuration(text: String): CharSequence {
        val spannable = SpannableString(text)
        // Highlights "10分钟" when present, else the first "10"; for "valid for 10 min" the span
        // covers just "10", and with no match no span is set.
        val keyword = if (!text.contains("10分钟")) "10" else "10分钟"
        val start = text.indexOf(keyword)
        if (start >= 0) {
            spannable.setSpan(
                ForegroundColorSpan(Color.rgb(42, 135, 249)),
                start,
                start + keyword.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return spannable
    }

    private fun isDomesticPasswordVerification(): Boolean {
        return viewModel.pageType == viewModel.PAGE_TYPE_2
    }

    private fun isEmailTarget(): Boolean {
        return AccountValidator.isValidEmail(verificationTarget)
    }

    private fun showCodeInputScreen() {
        binding.layoutIdentity.visibility = View.GONE
        binding.layoutCodeInput.visibility = View.VISIBLE
        // Texts are rebuilt each time this screen opens, so they follow the current target, and
        // old input is cleared before focus is requested.
        binding.tvCodeSentTip.text = buildCodeSentTip(verificationTarget)
        binding.tvValidTip.text = highlightValidityDuration(getString(R.string.phone_verify_valid_tip))
        binding.tvNotReceivedContent.text = formatNotReceivedContent(
            getString(if (isEmailTarget()) R.string.email_verify_not_received_content else R.string.phone_verify_not_received_content)
        )
        clearCodeInput()
        focusCodeInput()
    }

    private fun showIdentityScreen() {
        binding.layoutIdentity.visibility = View.VISIBLE
        binding.layoutCodeInput.visibility = View.GONE
    }

    private fun showNoNetworkDialog() {
        val dialog = CommonDialog()
        dialog.setTitle(getString(R.string.no_network_dialog_title))
        dialog.setMessageText(getString(R.string.no_network_dialog_message))
        dialog.setOnPositiveButtonListener(getString(R.string.sure)) {}
        dialog.setSingleButton(true)
        dialog.show(supportFragmentManager, "NoNetworkDialog")
    }

    private fun updateCodeSlots(code: String) {
        var index = 0
        codeSlots.forEach { slot ->
            slot.text = if (index < code.length) code[index].toString() else ""
            slot.setBackgroundResource(R.drawable.bg_phone_login_code_slot)
            index++
        }
    }

    private fun updateVerificationTarget(target: String) {
        verificationTarget = target
        if (viewModel.isWechatVerification) {
            binding.tvVerifyTarget.setText(R.string.account_wechat)
            binding.tvVerifyTip.setText(R.string.logout_account_wechat_verify_content)
            binding.btnGetCode.setText(R.string.account_wechat)
            // isEnable is read only once here, at update time; both branches also need a non-blank
            // target to enable the button.
            binding.btnGetCode.isEnabled = target.isNotBlank() && viewModel.isEnable.get()
        } else {
            val isEmail = AccountValidator.isValidEmail(target)
            binding.btnGetCode.setText(R.string.phone_verify_get_code)
            binding.tvVerifyTarget.text = displayVerificationTarget(target, isEmail)
            binding.tvVerifyTip.setText(if (isEmail) R.string.password_modify_verify_email_tip else R.string.password_modify_verify_phone_tip)
            binding.btnGetCode.isEnabled = target.isNotBlank() && viewModel.isEnable.get()
        }
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_simple_verify
    }

    override fun initData() {
        StatusBarInsets.setStatusBarTranslucent(this)
        StatusBarInsets.setStatusBarMarginAndHeight(binding.toolbar, 10.0f, App.getInstance().mApplication)
        viewModel.setContext(this@SimpleVerifyActivity)
        // Assigned before the watcher is added, since the watcher calls updateCodeSlots.
        codeSlots = arrayOf(
            binding.tvCode1,
            binding.tvCode2,
            binding.tvCode3,
            binding.tvCode4,
            binding.tvCode5,
            binding.tvCode6
        )
        binding.layoutCodeSlots.setOnClickListener { focusCodeInput() }
        binding.etVerifyCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(textContent: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun onTextChanged(textContent: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(textContent: Editable?) {
                val code = textContent?.toString().orEmpty()
                updateCodeSlots(code)
                if (!clearingCode) {
                    viewModel.onVerifyCodeChanged(code)
                }
            }
        })
        val extras = intent.extras
        // Missing extras give an empty page type, which takes the non-password path below.
        val pageType = extras?.getString(viewModel.BUNDLE_KEY, "") ?: ""
        viewModel.pageType = pageType
        binding.tvTitle.setText(if (pageType == viewModel.PAGE_TYPE_2) R.string.modify_password else R.string.control_account_check)
        showIdentityScreen()

        val email = App.getInstance().user.email
        viewModel.email.set(email ?: "")
        if (pageType == viewModel.PAGE_TYPE_2) {
            // On the password page the stored email is dropped; the target then arrives only
            // through domesticTargetEvent, or domesticTargetUnavailableEvent disables the button.
            viewModel.email.set("")
            viewModel.prepareDomesticPasswordVerification()
        } else {
            updateVerificationTarget(email ?: "")
        }
    }

    override fun initParam() {
        // Any exception while setting the status bar color is printed and ignored, so the page
        // still opens.
        try {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = resources.getColor(R.color.fusion_background_color, null)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun initVariableId(): Int {
        return 23
    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel.mShowNoNetworkDialogEvent.observe(this) {
            if (it) {
                showNoNetworkDialog()
            }
        }
        viewModel.mShowVerifyCodeTipsEvent.observe(this) {
            showCodeInputScreen()
        }
        viewModel.clearVerifyCodeInputEvent.observe(this) {
            clearCodeInput()
        }
        viewModel.domesticTargetUnavailableEvent.observe(this) {
            // Clearing the target and disabling the button prevents a code request with no
            // destination.
            verificationTarget = ""
            binding.tvVerifyTarget.setText("")
            binding.tvVerifyTip.setText(R.string.logout_verification_unavailable)
            binding.btnGetCode.setText(R.string.phone_verify_get_code)
            binding.btnGetCode.isEnabled = false
        }
        viewModel.domesticTargetEvent.observe(this) {
            updateVerificationTarget(it)
        }
    }

    override fun initViewModel(): SimpleVerifyViewModel {
        val factory = AppViewModelFactory.getInstance(application)
        // The provider is scoped to this activity with the shared factory, so the view model
        // outlives configuration changes.
        return ViewModelProviders.of(this, factory).get(SimpleVerifyViewModel::class.java)
    }
}
