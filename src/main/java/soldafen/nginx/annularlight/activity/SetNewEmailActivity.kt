/*
 * Lets the user enter a new email address and a verification code, and enables confirmation only
 * when both pass their checks. The binding and viewModel come from BaseActivity: initData sets up
 * the screen and attaches text watchers that feed into checkInput, while initViewObservable
 * answers view model events by opening a no-network dialog or revealing the code tips.
 */
package soldafen.nginx.annularlight.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import me.goldze.mvvmhabit.base.BaseActivity
import soldafen.nginx.annularlight.App
import soldafen.nginx.annularlight.R
import soldafen.nginx.annularlight.viewmodel.SetNewEmailViewModel
import unnamed.AccountValidator
import unnamed.BaseSetNewEmailBinding
import unnamed.CommonDialog
import unnamed.StatusBarInsets
import unnamed.StringUtils

class SetNewEmailActivity: BaseActivity<BaseSetNewEmailBinding, SetNewEmailViewModel>() {
    /**
     * Recomputes the button state from both fields on every edit; a valid email with code "12345"
     * leaves it disabled, a sixth digit enables it, and six spaces fail the trim check.
     */
    private fun checkInput() {
        val strEmail = binding.etEmail.text.toString()
        val strCode = binding.etVerifyCode.text.toString()

        val isValidEmail = AccountValidator.isValidEmail(strEmail)
        // The verification code must be exactly 6 characters
        val isValidCode = !StringUtils.isTrimEmpty(strCode) && strCode.length == 6
        binding.btnConfirm.setEnabled(isValidEmail && isValidCode)
    }

    private fun showNoNetworkDialog() {
        val dialog = CommonDialog()

        dialog.setTitle(R.string.no_network_dialog_title)
        dialog.setMessageText(R.string.no_network_dialog_message)
        dialog.setOnPositiveButtonListener(R.string.sure) {
        }

        dialog.setSingleButton(true)
        dialog.show(supportFragmentManager, "NoNetworkDialog")
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_set_new_email
    }

    override fun initVariableId(): Int {
        return 23
    }

    override fun initData() {
        StatusBarInsets.setStatusBarTranslucent(this)
        StatusBarInsets.setStatusBarMarginAndHeight(binding.tvEmail, 10.0f, App.instance.mApplication)

        binding.tvTitle.text = "新电子邮箱"
        // Only the email row stays visible, and the other input group is hidden.
        binding.emailInputLayout.visibility = View.VISIBLE
        binding.otherInputLayout.visibility = View.GONE
        binding.btnConfirm.text = getString(R.string.sure)

        binding.etEmail.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // The error label depends on the email text alone, while checkInput also needs the
                // code, so both run on each change.
                if (!AccountValidator.isValidEmail(s.toString())) {
                    binding.tvEmailError.visibility = View.VISIBLE
                } else {
                    binding.tvEmailError.visibility = View.GONE
                }
                checkInput()
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }
        })

        binding.etVerifyCode.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                checkInput()
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Any edit to the code hides the view model's error indicator; INVISIBLE rather
                // than GONE keeps its space so the layout does not shift.
                viewModel.clearErrorVisibility.set(View.INVISIBLE)
            }
        })
    }

    override fun initParam() {
        // Colouring the status bar needs FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS; any exception is only
        // printed, so the screen still opens with the default bar.
        try {
            val window = window
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = resources.getColor(R.color.fusion_background_color, null)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // Only events carrying true open the dialog, and false is ignored.
        viewModel.mShowNoNetworkDialogEvent.observe(this,  FunctionObserver<Boolean>{ dismiss ->
            if (dismiss) {
                showNoNetworkDialog()
            }
        })


        // Whatever the event carries, the tips label becomes visible, and nothing in this activity
        // hides it again.
        viewModel.mShowVerifyCodeTipsEvent.observe(this, FunctionObserver<Void?>{
            binding.tvVerifyCodeTips.visibility = View.VISIBLE
        })


    }



}
