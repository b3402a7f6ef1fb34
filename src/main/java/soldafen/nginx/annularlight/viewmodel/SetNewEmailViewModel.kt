/*
 * Drives a screen where the user enters an email and a six-digit verification code, asks the
 * account service to send a code, and then submits both for checking. Data-bound observable fields
 * hold the input, the error state and the label of the get-code button. Layout commands call
 * checkEmailValue and getVerifyCode, or commandNext and then checkVerifyCode. Both network calls
 * share one loading dialog, shown on subscribe and dismissed on error or completion. A code that
 * is sent starts a 60-second countdown run by mHandler and mTimeRunnable, and a code accepted with
 * CODE 200 stores the email on the user and opens MineFragment.
 */
package soldafen.nginx.annularlight.viewmodel

import android.app.Application
import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.blankj.utilcode.util.LogUtils
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.youth.banner.WeakHandler
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import java.io.IOException
import me.goldze.mvvmhabit.base.BaseViewModel
import soldafen.nginx.annularlight.App
import soldafen.nginx.annularlight.R
import soldafen.nginx.annularlight.fragment.MineFragment
import soldafen.nginx.annularlight.fragment.VerifyNotReceivedFragment
import soldafen.nginx.annularlight.httpservice.account.AccountNetControl
import soldafen.nginx.annularlight.httpservice.account.LoginFailObject
import soldafen.nginx.annularlight.httpservice.account.LoginJsonObject
import soldafen.nginx.annularlight.httpservice.account.TokenJsonObject
import soldafen.nginx.annularlight.httpservice.account.TokenValidObject
import soldafen.nginx.annularlight.httpservice.account.VerificationCodeResponseRules
import okhttp3.ResponseBody
import unnamed.AccountValidator
import unnamed.AppManagerHolder
import unnamed.AppRepository
import unnamed.BindingAction
import unnamed.BindingCommand
import unnamed.LoadingDialog
import unnamed.SingleLiveEvent
import com.blankj.utilcode.util.ToastUtils as ToastUtils2

class SetNewEmailViewModel(application: Application) : BaseViewModel<AppRepository>(application) {
    var from: String? = null
    var email: ObservableField<String> = ObservableField("")
    var mVerifyCode: ObservableField<String> = ObservableField("")
    /**
     * The "GET" placeholder is replaced in init by the localized get_verify string.
     */
    var mTimer: ObservableField<String> = ObservableField("GET")
    /**
     * Becomes false while the resend countdown runs, which disables the get-code button; it is set
     * back to true when the countdown ends or a request fails.
     */
    var isEnable: ObservableBoolean = ObservableBoolean(true)
    /**
     * Set to VISIBLE by validation and server errors; only checkEmailValue sets it back to
     * INVISIBLE.
     */
    var clearErrorVisibility: ObservableInt = ObservableInt(View.INVISIBLE)
    var errorInfo: ObservableField<String> = ObservableField("")

    var mShowNoNetworkDialogEvent: SingleLiveEvent<Boolean> = SingleLiveEvent()
    var mShowVerifyCodeTipsEvent: SingleLiveEvent<Void> = SingleLiveEvent()

    var BUNDLE_KEY = "PageType"
    var PAGE_TYPE_1 = "changEmail"
    var PAGE_TYPE_2 = "changPassword"
    var PAGE_TYPE_3 = "sureChangPassword"
    /**
     * commandNext compares this with PAGE_TYPE_1 and PAGE_TYPE_2; those two types skip the email
     * format check.
     */
    var pageType: String? = null
    private var mLoginJsonObject: LoginJsonObject? = null
    private var mTokenJsonObject: TokenJsonObject? = null
    private var mTokenValidObject: TokenValidObject? = null
    private var mLoginFailObject: LoginFailObject? = null
    private var mAlertDialog: LoadingDialog? = null

    private val mHandler = WeakHandler()
    /**
     * Seconds left before a new code can be requested; 0 means no countdown is running.
     */
    private var countDownTime = 0
    var nextString: String? = getApplication<Application>().getString(R.string.next)

    init {
        mTimer.set(getApplication<Application>().getString(R.string.get_verify))
    }

    //验证码重发倒计时，每秒执行一次
    private val mTimeRunnable: Runnable = object : Runnable {
        override fun run() {
            // The value is decremented before the check, so a countdown started at 60 shows 59S on
            // the first tick and resets the label on the tick that reaches 0, without posting
            // itself again.
            --countDownTime
            if (countDownTime <= 0) {
                mTimer.set(getApplication<Application>().getString(R.string.get_verify))
                isEnable.set(true)
            } else {
                mTimer.set(countDownTime.toString() + "S")
                mHandler.postDelayed(this, 1000L)
            }
        }
    }
    //activity的销毁
    var onBack = BindingCommand<Any>(BindingAction { finish() })

    //获取验证码
    var commandGetCode = BindingCommand<Any>(BindingAction {
        // An invalid email only shows a toast and sends no request.
        if (checkEmailValue()) getVerifyCode()
    })

    //收不到验证码dialog
    var commandNotReceived =
        BindingCommand<Any>(BindingAction { startContainerActivity(VerifyNotReceivedFragment::class.java.canonicalName) })

    /**
     * A code is accepted only if it is exactly 6 characters long; for example "12345" shows
     * input_code and no request is made.
     */
    var commandNext = BindingCommand<Any>(BindingAction action@{
        if (pageType == PAGE_TYPE_1 || pageType == PAGE_TYPE_2) {
            if (mVerifyCode.get() == "" || mVerifyCode.get()!!.length != 6) {
                clearErrorVisibility.set(View.VISIBLE)
                errorInfo.set(getApplication<Application>().getString(R.string.input_code))
            } else {
                checkVerifyCode()
            }
            // The return keeps the email and code checks below for page types other than 1 and 2.
            return@action
        }
        if (!AccountValidator.isValidEmail(email.get())) {
            clearErrorVisibility.set(View.VISIBLE)
            errorInfo.set(getApplication<Application>().getString(R.string.input_correct_email))
            return@action
        }
        if (mVerifyCode.get() == "" || mVerifyCode.get()!!.length != 6) {
            clearErrorVisibility.set(View.VISIBLE)
            errorInfo.set(getApplication<Application>().getString(R.string.input_code))
            return@action
        }
        // Reached only after both the email format check and the code length check pass.
        checkVerifyCode()
    })

    /**
     * The error marker is cleared on every attempt before the email is checked again.
     */
    private fun checkEmailValue(): Boolean {
        clearErrorVisibility.set(View.INVISIBLE)
        if (!AccountValidator.isValidEmail(email.get())) {
            ToastUtils2.showShort(R.string.input_correct_email)
            return false
        }
        return true
    }

    private fun checkVerifyCode() {
        // The dialog is created once, attached to whichever activity is current at the first call,
        // and reused by getVerifyCode.
        if (mAlertDialog == null) mAlertDialog =
            LoadingDialog(
                AppManagerHolder.getAppManager().currentActivity(),
                5
            )
        mAlertDialog!!.titleText =
            getApplication<Application>().getString(R.string.wait)
        mAlertDialog!!.setCancelable(false)
        AccountNetControl.checkVerificationCode(
            email.get()!!,
            mVerifyCode.get()!!,
            object : Observer<ResponseBody> {
                override fun onSubscribe(d: Disposable) {
                    if (!mAlertDialog!!.isShowing()) mAlertDialog!!.show()
                }

                override fun onNext(responseBody: ResponseBody) {
                    try {
                        // CODE must be present; a missing or JSON-null respCode becomes null, and
                        // a missing resultStatus counts as false.
                        val json = JsonParser.parseString(responseBody.string()) as JsonObject
                        val codeStr = json["CODE"].asString
                        val codeReal = json["respCode"]?.takeUnless { it.isJsonNull }?.asString
                        val resultStatus = json["resultStatus"]?.asBoolean == true
                        LogUtils.e("codeStr--> $codeStr")
                        // VerificationCodeResponseRules decides success from all three values; a
                        // failure shows its error and skips the CODE switch below.
                        if (!VerificationCodeResponseRules.isSuccess(codeStr, codeReal, resultStatus)) {
                            showVerificationCodeError(codeStr, codeReal)
                            return
                        }
                        // CODE is parsed as an integer only after success: 404 also sets the error
                        // marker, 406 shows nothing, and unlisted codes show the server's Message
                        // text.
                        when (codeStr.toInt()) {
                            200 -> {
                                App.getInstance().user.setEmail(email.get())
                                ToastUtils2.showShort(R.string.account_modify_success)
                                startContainerActivity(MineFragment::class.java.canonicalName)
                                finish()
                            }
                            404 -> {
                                clearErrorVisibility.set(View.VISIBLE)
                                ToastUtils2.showShort(R.string.code_error)
                            }
                            405 -> ToastUtils2.showShort(R.string.code_invalid)
                            406 -> {}
                            407 -> ToastUtils2.showShort(R.string.program_error)
                            else -> ToastUtils2.showShort(json["Message"].asString)
                        }
                    } catch (e: IOException) {
                        // An IOException while reading the body shows a generic failure toast and
                        // leaves the screen unchanged.
                        e.printStackTrace()
                        ToastUtils2.showShort(R.string.operate_fail)
                    }
                }

                override fun onError(e: Throwable) {
                    // A transport failure dismisses the dialog and raises the no-network event for
                    // the view to show its dialog.
                    mAlertDialog!!.dismiss()
                    mShowNoNetworkDialogEvent.setValue(true)
                }

                override fun onComplete() {
                    mAlertDialog!!.dismiss()
                }
            })
    }

    private fun showVerificationCodeError(codeStr: String?, codeReal: String?) {
        // A result of 0 means no specific message, so the code falls back to operate_fail.
        val messageRes = VerificationCodeResponseRules.messageRes(codeStr, codeReal, true)
        ToastUtils2.showShort(if (messageRes == 0) R.string.operate_fail else messageRes)
        // The shared rules decide whether this failure also sets the error marker.
        if (VerificationCodeResponseRules.shouldClearInput(codeStr, codeReal)) {
            clearErrorVisibility.set(View.VISIBLE)
        }
    }

    fun getVerifyCode() {
        if (mAlertDialog == null) mAlertDialog =
            LoadingDialog(
                AppManagerHolder.getAppManager().currentActivity(),
                5
            )
        mAlertDialog!!.titleText =
            getApplication<Application>().getString(R.string.wait)
        mAlertDialog!!.setCancelable(false)
        // The observer sets this in onNext and reads it in onComplete to choose between starting
        // the countdown and resetting the button.
        var requestSucceeded = false
        AccountNetControl.getVerificationCode(
            email.get()!!,
            "",
            object : Observer<ResponseBody> {
                override fun onSubscribe(d: Disposable) {
                    if (!mAlertDialog!!.isShowing()) mAlertDialog!!.show()
                }

                override fun onNext(responseBody: ResponseBody) {
                    try {
                        val responseData = responseBody.string()
                        val json = JsonParser.parseString(responseData) as JsonObject
                        val codeStr = json["CODE"].asString
                        val codeReal = json["respCode"]?.takeUnless { it.isJsonNull }?.asString
                        val resultStatus = json["resultStatus"]?.asBoolean == true
                        // Success uses the same three-field rule as checkVerifyCode.
                        requestSucceeded = VerificationCodeResponseRules.isSuccess(codeStr, codeReal, resultStatus)
                        if (requestSucceeded) {
                            ToastUtils2.showShort(R.string.code_send_success)
                            // Fires the tips event with no payload so the view can show its hint.
                            mShowVerifyCodeTipsEvent.call()
                        } else {
                            showVerificationCodeError(codeStr, codeReal)
                        }
                    } catch (e: IOException) {
                        e.printStackTrace()
                        ToastUtils2.showShort(R.string.operate_fail)
                    }
                }

                override fun onError(e: Throwable) {
                    mAlertDialog!!.dismiss()
                    mShowNoNetworkDialogEvent.setValue(true)
                    // Resets to the idle state so that the user can ask for a code again at once.
                    countDownTime = 0
                    isEnable.set(true)
                    mTimer.set(getApplication<Application>().getString(R.string.get_verify))
                }

                override fun onComplete() {
                    mAlertDialog!!.dismiss()
                    if (requestSucceeded) {
                        // The label shows 60S at once, and the first tick runs one second later.
                        countDownTime = 60
                        isEnable.set(false)
                        mTimer.set(countDownTime.toString() + "S")
                        mHandler.postDelayed(mTimeRunnable, 1000L)
                    } else {
                        // If the request was rejected or its body could not be read, the button
                        // stays enabled with its default label.
                        countDownTime = 0
                        isEnable.set(true)
                        mTimer.set(
                            getApplication<Application>().getString(R.string.get_verify)
                        )
                    }
                }
            })
    }
}
