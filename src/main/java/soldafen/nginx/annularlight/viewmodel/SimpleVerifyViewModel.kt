/*
 * Drives a verification-code screen that requests a code, counts down the resend button and checks
 * the entered code. For the password-change page type it first picks a phone, email or WeChat
 * target for the signed-in account, from the local cache and then from the contact API. For other
 * page types it works on the typed email. After a successful check it opens the next screen: new
 * email, password editor, or (through token check, token fetch and login) registration. All
 * requests share one lazily created loading dialog and report back through observable fields and
 * SingleLiveEvents bound by the view.
 */
package soldafen.nginx.annularlight.viewmodel

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.google.gson.JsonParser
import com.google.gson.JsonSyntaxException
import com.youth.banner.WeakHandler
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import java.io.IOException
import me.goldze.mvvmhabit.base.BaseViewModel
import soldafen.nginx.annularlight.App
import soldafen.nginx.annularlight.R
import soldafen.nginx.annularlight.activity.PasswordEditActivity
import soldafen.nginx.annularlight.activity.RegisterActivity
import soldafen.nginx.annularlight.activity.SetNewEmailActivity
import soldafen.nginx.annularlight.fragment.VerifyNotReceivedFragment
import soldafen.nginx.annularlight.httpservice.account.AccountNetControl
import soldafen.nginx.annularlight.httpservice.account.LoginFailObject
import soldafen.nginx.annularlight.httpservice.account.LoginJsonObject
import soldafen.nginx.annularlight.httpservice.account.TokenJsonObject
import soldafen.nginx.annularlight.httpservice.account.TokenValidObject
import soldafen.nginx.annularlight.httpservice.account.VerificationCodeResponseRules
import soldafen.nginx.annularlight.utils.LogoutVerificationMethod
import okhttp3.ResponseBody
import unnamed.AccountConstants
import unnamed.AccountValidator
import unnamed.AppManagerHolder
import unnamed.AppRepository
import unnamed.BindingAction
import unnamed.BindingCommand
import unnamed.LoadingDialog
import unnamed.PasswordCrypto
import unnamed.SingleLiveEvent
import unnamed.SpUtils2
import unnamed.StringUtils
import com.blankj.utilcode.util.ToastUtils as ToastUtils2
import unnamed.VerificationHelper
import unnamed.WeChatLoginManager

/**
 * View model behind the verify screen; `pageType` and `from` must be set by the caller before the
 * commands run, because they choose which endpoint is called and how each response code is
 * handled.
 */
class SimpleVerifyViewModel(application: Application, model: AppRepository?) : BaseViewModel<AppRepository?>(application, model) {
    @SuppressLint("StaticFieldLeak")
    private var mContext: Context? = null
    var email = ObservableField<String?>("")
    var mVerifyCode = ObservableField<String?>("")
    /**
     * Text of the get-code button, either the localized get-code label or the resend countdown
     * written by mTimeRunnable.
     */
    var mTimer = ObservableField<String?>("GET")
    /**
     * False while the resend countdown runs, so the button stays disabled until mTimeRunnable or a
     * failed request sets it back to true.
     */
    var isEnable = ObservableBoolean(true)
    /**
     * Visibility of the inline error; commandNext and the 404 branch show it, and checkEmailValue
     * hides it again.
     */
    var clearErrorVisibility = ObservableInt(View.INVISIBLE)
    var errorInfo = ObservableField<String?>("")
    /**
     * Fired with true when a request fails at the transport level, so the view can show its
     * no-network dialog.
     */
    var mShowNoNetworkDialogEvent = SingleLiveEvent<Boolean>()
    /**
     * Fired after a code is sent so the view can show its tips.
     */
    var mShowVerifyCodeTipsEvent = SingleLiveEvent<Void?>()
    /**
     * Fired when the typed code should be wiped: after a send, on wrong or invalid code, or when
     * the domestic rules ask for it.
     */
    var clearVerifyCodeInputEvent = SingleLiveEvent<Void?>()
    /**
     * Key under which the page type is read; the page type must match one of the values below.
     */
    var BUNDLE_KEY: String = "PageType"

    /**
     * 获取验证码的类型（1： 邮箱地址更改  2： 密码重置  3： 修改成功后的页面）
     */
    var PAGE_TYPE_1: String = "changEmail"
    /**
     * Password-change page type; it alone turns on the domestic flow (see isDomesticPasswordFlow).
     */
    var PAGE_TYPE_2: String = "changPassword"
    /**
     * Any page type other than the first two, null included, takes the email-plus-login route in
     * commandNext and in the 200 branch.
     */
    var PAGE_TYPE_3: String = "sureChangPassword"
    /**
     * Chooses between the email-change, password-change and login branches; compared with equals,
     * so null matches neither of the first two.
     */
    var pageType: String? = null
    private var mTokenValidObject: TokenValidObject? = null
    private var mTokenJsonObject: TokenJsonObject? = null
    private var mAlertDialog: LoadingDialog? = null
    private var mLoginJsonObject: LoginJsonObject? = null
    private var mLoginFailObject: LoginFailObject? = null
    /**
     * Compared with "resetPwd" and "signUp" only in the 408 and 201 response branches of
     * checkVerifyCode.
     */
    var from: String? = null
    /**
     * Posts the countdown ticks; mTimeRunnable reposts itself through it every second.
     */
    private val mHandler = WeakHandler()
    /**
     * Resend countdown tick: it decrements before testing, so with countDownTime at 60 the first
     * tick shows 59 and the tick that takes it from 1 to 0 restores the get-code label and enables
     * the button, about 60 s after the start.
     */
    private val mTimeRunnable: Runnable = object : Runnable {
        override fun run() {
            if (--countDownTime > 0) {
                mTimer.set(getApplication<Application>().getString(R.string.phone_verify_resend_countdown, countDownTime))
                mHandler.postDelayed(this, 1000)
            } else {
                if (mContext == null) {
                    mTimer.set(getApplication<Application>().getString(R.string.get_verify))
                } else {
                    mTimer.set(mContext!!.getString(R.string.get_verify))
                }
                isEnable.set(true)
            }
        }
    }
    /**
     * Seconds left on the resend countdown; getVerifyCode sets it to 60 on success and to 0 on
     * failure.
     */
    private var countDownTime = 0
    /**
     * Carries the chosen domestic target to the view each time a non-blank one is applied.
     */
    val domesticTargetEvent = SingleLiveEvent<String>()
    /**
     * Fired with true whenever no domestic target can be found, from the cache, the API or a
     * failed parse.
     */
    val domesticTargetUnavailableEvent = SingleLiveEvent<Boolean>()
    /**
     * "phone", "email", "wechat" or "" for none; it picks the endpoints and the extras passed to
     * the password editor.
     */
    private var domesticVerificationType = ""
    /**
     * Normalized phone, trimmed email or trimmed WeChat id that codes are sent to and checked
     * against in the domestic flow.
     */
    internal var domesticTarget = ""
    /**
     * True while prepareDomesticPasswordVerification is fetching contacts; commandGetCode only
     * shows a wait toast during that time.
     */
    internal var loadingDomesticProfile = false
    /**
     * Re-entry guard for checkVerifyCode, set before the request and cleared in both onError and
     * onComplete.
     */
    private var verifyingCode = false

    var onBack = BindingCommand<Any?>(BindingAction { finish() })

    /**
     * Order matters in the domestic flow: a pending profile load blocks everything, WeChat goes to
     * authorization instead of sending a code, and only a non-blank target lets a code be
     * requested; other flows need a valid email first.
     */
    var commandGetCode = BindingCommand<Any?>(BindingAction {
        Log.i(TAG, "getCode click: domestic=" + isDomesticPasswordFlow + ", targetReady=" + domesticTarget.isNotBlank() + ", mode=" + domesticVerificationType)
        if (isDomesticPasswordFlow) {
            if (loadingDomesticProfile) {
                ToastUtils2.showShort(R.string.wait)
            } else if (isWechatVerification) {
                authorizeWeChatForPasswordChange()
            } else if (domesticTarget.isNotBlank()) {
                getVerifyCode()
            } else {
                Log.w(TAG, "getCode blocked: domestic verification target is empty")
                ToastUtils2.showShort(R.string.logout_verification_unavailable)
            }
        } else if (checkEmailValue()) {
            getVerifyCode()
        }
    })

    /**
     * Both the email-change and password-change pages skip email validation; the other pages need
     * a valid email first. The code must be exactly CODE_LENGTH characters, so "12345" shows the
     * input_code error and "123456" is sent to checkVerifyCode.
     */
    var commandNext = BindingCommand<Any?>(BindingAction {
        if (pageType.equals(PAGE_TYPE_1) || pageType.equals(PAGE_TYPE_2)) {
            if (mVerifyCode.get() == "" || mVerifyCode.get()!!.length != CODE_LENGTH) {
                clearErrorVisibility.set(View.VISIBLE)
                if (mContext == null) {
                    errorInfo.set(getApplication<Application>().getString(R.string.input_code))
                } else {
                    errorInfo.set(mContext!!.getString(R.string.input_code))
                }
            } else {
                checkVerifyCode()
            }
        } else {
            if (AccountValidator.isValidEmail(email.get())) {
                if (mVerifyCode.get() == "" || mVerifyCode.get()!!.length != CODE_LENGTH) {
                    clearErrorVisibility.set(View.VISIBLE)
                    if (mContext == null) {
                        errorInfo.set(getApplication<Application>().getString(R.string.input_code))
                    } else {
                        errorInfo.set(mContext!!.getString(R.string.input_code))
                    }
                } else {
                    checkVerifyCode()
                }
            } else {
                clearErrorVisibility.set(View.VISIBLE)
                if (mContext == null) {
                    errorInfo.set(getApplication<Application>().getString(R.string.input_correct_email))
                } else {
                    errorInfo.set(mContext!!.getString(R.string.input_correct_email))
                }
            }
        }
    })

    /**
     * Opens VerifyNotReceivedFragment in the container activity, addressed by its canonical class
     * name.
     */
    var commandNotReceived = BindingCommand<Any?>(BindingAction { startContainerActivity(VerifyNotReceivedFragment::class.java.canonicalName) })

    /**
     * mContext is still null during construction, so the application label is used here;
     * setContext later replaces it with the context's string.
     */
    init {
        if (mContext == null) {
            mTimer.set(getApplication<Application>().getString(R.string.get_verify))
        } else {
            mTimer.set(mContext!!.getString(R.string.get_verify))
        }
    }

    /**
     * Maps whichever LogoutVerificationMethod VerificationHelper.choose returns to a mode string
     * and a target value; phone numbers pass through normalizeDomesticPhone, email and WeChat id
     * are only trimmed, and NONE yields blanks for both.
     */
    fun applyDomesticTarget(email: String, phone: String, wechatId: String?) {
        val verificationMethod = VerificationHelper.choose(phone, email, wechatId)
        domesticVerificationType = when (verificationMethod) {
            LogoutVerificationMethod.PHONE -> "phone"
            LogoutVerificationMethod.EMAIL -> "email"
            LogoutVerificationMethod.WECHAT -> "wechat"
            LogoutVerificationMethod.NONE -> ""
        }
        domesticTarget = when (verificationMethod) {
            LogoutVerificationMethod.PHONE -> VerificationHelper.normalizeDomesticPhone(phone)
            LogoutVerificationMethod.EMAIL -> email.trim()
            LogoutVerificationMethod.WECHAT -> wechatId?.trim().orEmpty()
            LogoutVerificationMethod.NONE -> ""
        }
        // A usable target is mirrored into the email field the view shows; otherwise the field is
        // cleared and the unavailable event fires, so the view never keeps a stale target.
        if (domesticTarget.isNotBlank()) {
            this.email.set(domesticTarget)
            domesticTargetEvent.value = domesticTarget
        } else {
            this.email.set("")
            domesticTargetUnavailableEvent.value = true
        }
        Log.i(TAG, "target selected: mode=" + domesticVerificationType + ", targetReady=" + domesticTarget.isNotBlank())
    }

    /**
     * True only after applyDomesticTarget picked WeChat; commandGetCode then sends the user
     * through WeChat authorization instead of a code.
     */
    val isWechatVerification: Boolean
        get() = domesticVerificationType == "wechat"

    /**
     * Needs a foreground activity to start WeChat login and fails with a toast without one. On
     * success the WeChat auth code takes the place of a typed verification code and is passed to
     * the password editor; the stored code is cleared only after the editor has been opened.
     */
    private fun authorizeWeChatForPasswordChange() {
        val activity = AppManagerHolder.getAppManager().currentActivity()
        if (activity == null) {
            ToastUtils2.showShort(R.string.operate_fail)
            return
        }
        WeChatLoginManager.getInstance().login(activity, object : WeChatLoginManager.WxLoginCallback {
            override fun onSuccess(wxCode: String) {
                openPasswordEditor(wxCode)
                WeChatLoginManager.getInstance().clearWxCode()
            }

            override fun onFailure(e: Exception) {
                Log.e(TAG, "WeChat authorization for password change failed", e)
                // Uses the exception message when it has text, otherwise the generic
                // WeChat-login-failed string.
                ToastUtils2.showShort(e.message?.takeIf { it.isNotBlank() }
                        ?: getApplication<Application>().getString(R.string.wechat_login_failed))
            }
        })
    }

    /**
     * Hides any inline error first, then reports an invalid email only by toast and returns false
     * so commandGetCode sends nothing.
     */
    private fun checkEmailValue(): Boolean {
        clearErrorVisibility.set(View.INVISIBLE)
        if (!AccountValidator.isValidEmail(email.get())) {
            if (mContext == null) {
                ToastUtils2.showShort(R.string.input_correct_email)
            } else {
                ToastUtils2.showShort(mContext!!.getString(R.string.input_correct_email))
            }
            return false
        }
        return true
    }

    /**
     * Reached from the 200 branch on login-type pages when a token is already stored. A valid
     * token (code "200" and resultStatus true) goes straight to login; every other outcome,
     * including an unparsed response, fetches a new token first.
     */
    private fun checkToken() {
        AccountNetControl.isTokenValid(email.get(), object : Observer<ResponseBody> {
            override fun onSubscribe(d: Disposable) {
                if (!mAlertDialog!!.isShowing) {
                    mAlertDialog!!.show()
                }
            }

            override fun onNext(value: ResponseBody) {
                try {
                    // Parse errors are only printed, so onComplete then sees whatever
                    // mTokenValidObject already held.
                    mTokenValidObject = GsonUtils.fromJson(value.string(), TokenValidObject::class.java)
                    LogUtils.d(mTokenValidObject)
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }

            override fun onError(e: Throwable) {
                if (mAlertDialog!!.isShowing) {
                    mAlertDialog!!.dismiss()
                }
                mShowNoNetworkDialogEvent.value = true
            }

            // The dialog is left showing here; login's onComplete is the step that dismisses it.
            override fun onComplete() {
                if (mTokenValidObject != null) {
                    if ("200" == mTokenValidObject!!.code) {
                        if (mTokenValidObject!!.isResultStatus) {
                            login()
                        } else {
                            getToken()
                        }
                    } else {
                        getToken()
                    }
                } else {
                    getToken()
                }
            }
        })
    }

    /**
     * 更改邮箱地址，修改邮箱，忘记密码等验证验证码
     */
    private fun checkVerifyCode() {
        // Drops a second call while one check is in flight, for example when onVerifyCodeChanged
        // and commandNext both fire for the same code.
        if (verifyingCode) {
            return
        }
        verifyingCode = true
        // One dialog is created on first use against the activity in front at that moment, and
        // then reused by getVerifyCode and the token and login calls.
        if (mAlertDialog == null) {
            mAlertDialog = LoadingDialog(AppManagerHolder.getAppManager().currentActivity(), 5)
        }
        if (mContext == null) {
            mAlertDialog!!.titleText = getApplication<Application>().getString(R.string.wait)
        } else {
            mAlertDialog!!.titleText = mContext!!.getString(R.string.wait)
        }
        mAlertDialog!!.setCancelable(false)
        // One observer serves all three verify endpoints chosen at the end of this method, so its
        // branches depend only on the response body and the page state.
        val observer: Observer<ResponseBody> = object : Observer<ResponseBody> {
            override fun onSubscribe(d: Disposable) {
                if (!mAlertDialog!!.isShowing) {
                    mAlertDialog!!.show()
                }
            }

            override fun onNext(value: ResponseBody) {
                try {
                    // Reads CODE as a string; respCode becomes null when it is missing or JSON
                    // null, and resultStatus counts as true only when it is present and true.
                    val obj = JsonParser.parseString(value.string()).asJsonObject
                    val codeStr: String = obj["CODE"].asString
                    val respCode: String? = obj["respCode"]?.let { if (it.isJsonNull) null else it.asString }
                    val resultStatus = obj["resultStatus"]?.asBoolean == true
                    LogUtils.e("codeStr--> $codeStr")
                    // Domestic failures are judged by VerificationCodeResponseRules, shown and
                    // stop here; a domestic success still goes through the switch below, where
                    // CODE 200 on this page opens the password editor.
                    if (isDomesticPasswordFlow && !VerificationCodeResponseRules.isSuccess(codeStr, respCode, resultStatus)) {
                        showDomesticVerificationCodeError(codeStr, respCode)
                        return
                    }
                    when (codeStr.toInt()) {
                        // Wrong code: shows the inline error, toasts and wipes the input so the
                        // user retypes all six digits.
                        404 -> {
                            clearErrorVisibility.set(View.VISIBLE)
                            if (mContext == null) {
                                ToastUtils2.showShort(R.string.code_error)
                            } else {
                                ToastUtils2.showShort(mContext!!.getString(R.string.code_error))
                            }
                            clearVerifyCodeInputEvent.call()
                        }

                        405 -> {
                            if (mContext == null) {
                                ToastUtils2.showShort(R.string.code_invalid)
                            } else {
                                ToastUtils2.showShort(mContext!!.getString(R.string.code_invalid))
                            }
                            clearVerifyCodeInputEvent.call()
                        }

                        406 -> {
                            if (mContext == null) {
                                ToastUtils2.showShort(R.string.code_error)
                            } else {
                                ToastUtils2.showShort(mContext!!.getString(R.string.code_error))
                            }
                            clearVerifyCodeInputEvent.call()
                        }

                        407 -> {
                            if (mContext == null) {
                                ToastUtils2.showShort(R.string.program_error)
                            } else {
                                ToastUtils2.showShort(mContext!!.getString(R.string.program_error))
                            }
                        }

                        // For the reset-password source this requests a fresh code; for sign-up it
                        // only reports that the email is registered.
                        408 -> {
                            if (from == "resetPwd") {
                                getVerifyCode()
                            }
                            if (from == "signUp") {
                                if (mContext == null) {
                                    ToastUtils2.showShort(R.string.email_registered)
                                } else {
                                    ToastUtils2.showShort(mContext!!.getString(R.string.email_registered))
                                }
                            }
                        }

                        // Success routes by page type: email change closes this screen and opens
                        // SetNewEmailActivity, password change passes the typed code to the
                        // editor, and the other page types store the email and go through the
                        // token to login.
                        200 -> if (pageType.equals(PAGE_TYPE_1)) {
                            finish()
                            startActivity(SetNewEmailActivity::class.java)
                        } else if (pageType.equals(PAGE_TYPE_2)) {
                            openPasswordEditor(mVerifyCode.get() ?: "")
                        } else {
                            App.getInstance().user.email = email.get()
                            // With no stored token a new one is fetched first; otherwise the
                            // stored one is checked, and either path ends in login.
                            if (StringUtils.isTrimEmpty(App.getInstance().token)) {
                                getToken()
                            } else {
                                checkToken()
                            }
                        }

                        // Mirror of 408: the reset-password source gets a not-registered toast,
                        // and sign-up requests a fresh code.
                        201 -> {
                            if (from == "resetPwd") {
                                //邮箱未注册
                                if (mContext == null) {
                                    ToastUtils2.showShort(R.string.email_noregister)
                                } else {
                                    ToastUtils2.showShort(mContext!!.getString(R.string.email_noregister))
                                }
                            }
                            if (from == "signUp") {
                                getVerifyCode()
                            }
                        }

                        else -> ToastUtils2.showShort(obj["Message"]?.takeUnless { it.isJsonNull }?.asString ?: localizedString(R.string.operate_fail))
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }

            // Clearing verifyingCode on both terminal callbacks lets the user try again after a
            // failure or a finished check.
            override fun onError(e: Throwable) {
                verifyingCode = false
                mAlertDialog!!.dismiss()
                mShowNoNetworkDialogEvent.value = true
            }

            override fun onComplete() {
                verifyingCode = false
                mAlertDialog!!.dismiss()
            }
        }
        // In the domestic flow only "phone" uses the phone endpoint; email and any other mode use
        // the email endpoint, both with VERIFY_TYPE_RESET_PASSWORD. Other flows send the typed
        // email and code.
        if (isDomesticPasswordFlow) {
            if (domesticVerificationType == "phone") {
                AccountNetControl.verifyPhoneCode(domesticTarget, VERIFY_TYPE_RESET_PASSWORD, mVerifyCode.get(), observer)
            } else {
                AccountNetControl.validateEmailVerifyCode(domesticTarget, VERIFY_TYPE_RESET_PASSWORD, mVerifyCode.get(), observer)
            }
        } else {
            AccountNetControl.checkVerificationCode(email.get()!!, mVerifyCode.get()!!, observer)
        }
    }

    /**
     * Fetches an access token for the email; only CODE "200" stores it and continues to login,
     * while any other answer ends the chain here.
     */
    private fun getToken() {
        AccountNetControl.getAccessToken(email.get(), object : Observer<ResponseBody> {
            override fun onSubscribe(d: Disposable) {
                if (!mAlertDialog!!.isShowing) {
                    mAlertDialog!!.show()
                }
            }

            override fun onNext(value: ResponseBody) {
                try {
                    mTokenJsonObject = GsonUtils.fromJson(value.string(), TokenJsonObject::class.java)
                    LogUtils.d(mTokenJsonObject)
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }

            override fun onError(e: Throwable) {
                if (mAlertDialog!!.isShowing) {
                    mAlertDialog!!.dismiss()
                }
                mShowNoNetworkDialogEvent.value = true
            }

            override fun onComplete() {
                if (mTokenJsonObject != null) {
                    if ("200" == mTokenJsonObject!!.code) {
                        saveToken()
                        login()
                    }
                }
            }
        })
    }

    /**
     * True only for the password-change page type; it switches request routing, success rules and
     * editor extras.
     */
    private val isDomesticPasswordFlow: Boolean
        get() = pageType == PAGE_TYPE_2

    /**
     * Resolves a string resource through mContext when set, otherwise through the application.
     */
    private fun localizedString(resId: Int): String {
        return mContext?.getString(resId) ?: getApplication<Application>().getString(resId)
    }

    /**
     * Logs in with the email and the verification code and no password; the result is parsed in
     * onNext and acted on in onComplete.
     */
    private fun login() {
        AccountNetControl.login(email.get(), null, mVerifyCode.get(), object : Observer<ResponseBody> {
            override fun onSubscribe(d: Disposable) {}
            override fun onNext(value: ResponseBody) {
                try {
                    val jsStr = value.string()
                    // Tries the success shape first and falls back to the failure shape only on a
                    // JSON syntax error; the outer catch covers reading the body and a failing
                    // second parse.
                    try {
                        mLoginJsonObject = GsonUtils.fromJson(jsStr, LoginJsonObject::class.java)
                        LogUtils.e(mLoginJsonObject)
                    } catch (e: JsonSyntaxException) {
                        mLoginFailObject = GsonUtils.fromJson(jsStr, LoginFailObject::class.java)
                        LogUtils.e(mLoginFailObject)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onError(e: Throwable) {
                if (mAlertDialog!!.isShowing) {
                    mAlertDialog!!.dismiss()
                }
                mShowNoNetworkDialogEvent.value = true
            }

            override fun onComplete() {
                // Proceeds only when resultStatus is true and code is "200" or "201"; it copies
                // the profile into App.user and the "annular" preferences and then opens
                // registration with the verified code.
                if (mLoginJsonObject != null) {
                    if (mLoginJsonObject!!.resultStatus) {
                        if (mLoginJsonObject!!.code == "200" || mLoginJsonObject!!.code == "201") {
                            Log.e("simpverify", "mLoginJsonObject.getData()---->simpverify" + mLoginJsonObject!!.data)
                            val desPwd = mLoginJsonObject!!.data!!.desPwd
                            App.getInstance().user.email = email.get()
                            // The stored password is derived from the response's desPwd through
                            // PasswordCrypto.getRealPwd.
                            App.getInstance().user.pwd = PasswordCrypto.getRealPwd(desPwd)
                            App.getInstance().user.nickName = mLoginJsonObject!!.data!!.nickName
                            App.getInstance().user.gender = mLoginJsonObject!!.data!!.gender
                            App.getInstance().user.birthday = mLoginJsonObject!!.data!!.birthday
                            App.getInstance().user.loginMethod = mLoginJsonObject!!.data!!.loginMethod
                            // The network id is converted to Int for App and saved, while the
                            // preferences below keep the value as received.
                            App.getInstance().networkId = mLoginJsonObject!!.data!!.netWorkID.toInt()
                            App.getInstance().saveNetworkId()
                            App.getInstance().user.photoPath = mLoginJsonObject!!.data!!.headIcon
                            LogUtils.e("onComplete simpverify" + App.getInstance().user)
                            SpUtils2.getInstance("annular").put("email", email.get())
                            SpUtils2.getInstance("annular").put("nickName", mLoginJsonObject!!.data!!.nickName)
                            SpUtils2.getInstance("annular").put("Gender", mLoginJsonObject!!.data!!.gender)
                            SpUtils2.getInstance("annular").put("Birthday", mLoginJsonObject!!.data!!.birthday)
                            SpUtils2.getInstance("annular").put("picPath", mLoginJsonObject!!.data!!.headIcon)
                            SpUtils2.getInstance("annular").put("LoginMethod", mLoginJsonObject!!.data!!.loginMethod)
                            SpUtils2.getInstance("annular").put("networkId", mLoginJsonObject!!.data!!.netWorkID)
                            // A missing job or country id is stored as an empty string so readers
                            // of these keys always find a value.
                            if (mLoginJsonObject!!.data!!.jobId != null) {
                                SpUtils2.getInstance("annular").put("jobId", mLoginJsonObject!!.data!!.jobId.toString())
                            } else {
                                SpUtils2.getInstance("annular").put("jobId", "")
                            }
                            if (mLoginJsonObject!!.data!!.countryId != null) {
                                SpUtils2.getInstance("annular").put("countryId", mLoginJsonObject!!.data!!.countryId.toString())
                            } else {
                                SpUtils2.getInstance("annular").put("countryId", "")
                            }
                            //邮箱验证完成后去注册页面
                            val bundle = Bundle()
                            bundle.putString("verification_code", mVerifyCode.get())
                            startActivity(RegisterActivity::class.java, bundle)
                        }
                    }
                } else if (mLoginFailObject != null) {
                    // Failure codes: "404" shows the wrong-credentials toast, "405" does nothing,
                    // "406" fetches a new token and retries login, and any other code is ignored.
                    if (mLoginFailObject!!.code != null) {
                        when (mLoginFailObject!!.code) {
                            "404" -> {
                                if (mContext == null) {
                                    ToastUtils2.showShort(R.string.name_pwd_wrong)
                                } else {
                                    ToastUtils2.showShort(mContext!!.getString(R.string.name_pwd_wrong))
                                }
                            }

                            "405" -> {
                            }

                            "406" -> getToken()
                        }
                    }
                } else {
                    // Neither object was parsed, so only a generic failure is shown.
                    ToastUtils2.showShort(localizedString(R.string.operate_fail))
                }
                // Dismissed after every outcome, which closes the dialog left open by checkToken
                // and getToken.
                if (mAlertDialog!!.isShowing) {
                    mAlertDialog!!.dismiss()
                }
            }
        })
    }

    /**
     * Closes this screen before opening PasswordEditActivity. The code (typed, or the WeChat auth
     * code) goes under "vercode", and in the domestic flow the target and its mode are added so
     * the editor knows where the code was sent.
     */
    private fun openPasswordEditor(verificationCode: String) {
        finish()
        val bundle = Bundle()
        bundle.putString("vercode", verificationCode)
        if (isDomesticPasswordFlow) {
            bundle.putString("domesticTarget", domesticTarget)
            bundle.putString("domesticType", domesticVerificationType)
        }
        startActivity(PasswordEditActivity::class.java, bundle)
    }

    /**
     * Stores the token from the last getToken response on the App instance, where
     * checkVerifyCode's 200 branch looks for it.
     */
    private fun saveToken() {
        App.getInstance().token = mTokenJsonObject!!.data.token
    }

    /**
     * A resource id of 0 from messageRes means no specific message, so operate_fail is used; the
     * third argument is true only when the target is an email. The input is cleared only when the
     * rules ask for it.
     */
    private fun showDomesticVerificationCodeError(code: String, respCode: String?) {
        val message = VerificationCodeResponseRules.messageRes(code, respCode, domesticVerificationType == "email")
        ToastUtils2.showShort(localizedString(if (message == 0) R.string.operate_fail else message))
        if (VerificationCodeResponseRules.shouldClearInput(code, respCode)) {
            clearVerifyCodeInputEvent.call()
        }
    }

    /**
     * Called from commandGetCode and from the 408 and 201 branches of checkVerifyCode. It shows
     * the shared dialog, sends the request and, only on success, starts the 60 s resend countdown.
     */
    fun getVerifyCode() {
        Log.i(TAG, "getCode request start: domestic=" + isDomesticPasswordFlow + ", mode=" + domesticVerificationType + ", targetReady=" + domesticTarget.isNotBlank())
        if (mAlertDialog == null) {
            mAlertDialog = LoadingDialog(AppManagerHolder.getAppManager().currentActivity(), 5)
        }
        if (mContext == null) {
            mAlertDialog!!.titleText = getApplication<Application>().getString(R.string.wait)
        } else {
            mAlertDialog!!.titleText = mContext!!.getString(R.string.wait)
        }
        mAlertDialog!!.setCancelable(false)
        // Written in onNext and read in onComplete, so the countdown starts only after a response
        // that counted as success.
        var requestSucceeded = false
        val observer: Observer<ResponseBody> = object : Observer<ResponseBody> {
            override fun onSubscribe(d: Disposable) {
                Log.d(TAG, "getCode subscribed: mode=" + domesticVerificationType)
                if (!mAlertDialog!!.isShowing) {
                    mAlertDialog!!.show()
                }
            }

            override fun onNext(value: ResponseBody) {
                try {
                    val obj = JsonParser.parseString(value.string()).asJsonObject
                    val codeStr: String = obj["CODE"].asString
                    val respCode: String? = obj["respCode"]?.let { if (it.isJsonNull) null else it.asString }
                    val resultStatus = obj["resultStatus"]?.asBoolean == true
                    // Success in the domestic flow follows VerificationCodeResponseRules;
                    // elsewhere it is just CODE "200".
                    requestSucceeded = if (isDomesticPasswordFlow) {
                        VerificationCodeResponseRules.isSuccess(codeStr, respCode, resultStatus)
                    } else {
                        codeStr == "200"
                    }
                    Log.i(TAG, "getCode response: code=" + codeStr + ", respCode=" + respCode + ", resultStatus=" + resultStatus)
                    if (requestSucceeded) {
                        ToastUtils2.showShort(localizedString(R.string.code_send_success))
                        clearVerifyCodeInputEvent.call()
                        mShowVerifyCodeTipsEvent.call()
                    } else if (isDomesticPasswordFlow) {
                        showDomesticVerificationCodeError(codeStr, respCode)
                    } else if (codeStr == "404") {
                        ToastUtils2.showShort(localizedString(R.string.code_send_fail))
                    }
                } catch (e: Exception) {
                    Log.e(TAG, "getCode response parse failed", e)
                }
            }

            // A transport failure re-enables the button and restores its label right away, since
            // onComplete will not run after it.
            override fun onError(e: Throwable) {
                Log.e(TAG, "getCode transport failed: mode=" + domesticVerificationType, e)
                mAlertDialog!!.dismiss()
                mShowNoNetworkDialogEvent.value = true
                countDownTime = 0
                isEnable.set(true)
                if (mContext == null) {
                    mTimer.set(getApplication<Application>().getString(R.string.get_verify))
                } else {
                    mTimer.set(mContext!!.getString(R.string.get_verify))
                }
            }

            override fun onComplete() {
                mAlertDialog!!.dismiss()
                Log.i(TAG, "getCode complete: success=" + requestSucceeded + ", mode=" + domesticVerificationType)
                // Example: on success the button shows the countdown with 60, is disabled, and the
                // first tick a second later shows 59.
                if (requestSucceeded) {
                    countDownTime = 60
                    isEnable.set(false)
                    mTimer.set(getApplication<Application>().getString(R.string.phone_verify_resend_countdown, countDownTime))
                    mHandler.postDelayed(mTimeRunnable, 1000)
                } else {
                    countDownTime = 0
                    isEnable.set(true)
                    mTimer.set(mContext?.getString(R.string.get_verify) ?: getApplication<Application>().getString(R.string.get_verify))
                }
            }
        }
        // Same routing as checkVerifyCode: "phone" uses the phone endpoint, and every other
        // domestic mode uses the email endpoint.
        if (isDomesticPasswordFlow) {
            if (domesticVerificationType == "phone") {
                Log.d(TAG, "getCode route: phone reset verification")
                AccountNetControl.getPhoneVerifyCode(domesticTarget, VERIFY_TYPE_RESET_PASSWORD, observer)
            } else {
                Log.d(TAG, "getCode route: email reset verification")
                AccountNetControl.getEmailVerifyCode(domesticTarget, VERIFY_TYPE_RESET_PASSWORD, observer)
            }
        } else {
            AccountNetControl.getVerificationCode(email.get()!!, AccountConstants.VERIFICA_2, observer)
        }
    }

    /**
     * Auto-submits once the input reaches CODE_LENGTH: "12345" is ignored, while "123456" is
     * stored and checked unless a check is already running.
     */
    fun onVerifyCodeChanged(code: String) {
        if (code.length == CODE_LENGTH && !verifyingCode) {
            mVerifyCode.set(code)
            checkVerifyCode()
        }
    }

    /**
     * Domestic builds gather email, phone, and WeChat from both local caches and the contact API.
     */
    fun prepareDomesticPasswordVerification() {
        // Outside the password-change page the target comes from the typed email, so nothing is
        // loaded.
        if (!isDomesticPasswordFlow) {
            Log.d(TAG, "prepare target skipped: not domestic password flow")
            return
        }
        // Reset on every exit: the early return below, onError and onComplete, so a business
        // failure that returns from onNext is also cleared.
        loadingDomesticProfile = true
        val sp = SpUtils2.getInstance("annular")
        val hasAccountId = !App.getInstance().user.email.isNullOrBlank()
        val hasToken = !App.getInstance().token.isNullOrBlank()
        val hasCachedEmail = sp.getString("domesticEmail", "").isNotBlank()
        val hasCachedPhone = sp.getString("domesticPhone", "").isNotBlank()
        Log.i(TAG, "prepare target: hasAccountId=" + hasAccountId + ", hasToken=" + hasToken + ", hasCachedEmail=" + hasCachedEmail + ", hasCachedPhone=" + hasCachedPhone)
        // Applies the cached email or phone first so the view has a target right away; a
        // successful API answer then replaces it. WeChat ids are not cached, so none is passed
        // here.
        if (hasCachedEmail || hasCachedPhone) {
            applyDomesticTarget(sp.getString("domesticEmail", ""), sp.getString("domesticPhone", ""), null)
        }

        val accountId = App.getInstance().user.email ?: ""
        val token = App.getInstance().token ?: ""
        // Without an account id and token the API cannot be called, so only the cached target
        // remains, and the unavailable event fires if there is none.
        if (accountId.isBlank() || token.isBlank()) {
            loadingDomesticProfile = false
            if (domesticTarget.isBlank()) {
                domesticTargetUnavailableEvent.value = true
            }
            return
        }

        AccountNetControl.getDomesticAccountUserInfo(accountId, token, object : Observer<ResponseBody> {
            override fun onSubscribe(d: Disposable) {
                Log.d(TAG, "account contact request subscribed")
            }

            override fun onNext(value: ResponseBody) {
                try {
                    val root = JsonParser.parseString(value.string()).asJsonObject
                    // Counts as success only with CODE "200", resultStatus true and a Data object
                    // present; otherwise any cached target is kept.
                    val success = root["CODE"]?.asString == "200" &&
                            root["resultStatus"]?.asBoolean == true
                    val data = root.getAsJsonObject("Data")
                    Log.i(TAG, "account contact response: success=" + success + ", hasData=" + (data != null))
                    if (!success || data == null) {
                        Log.w(TAG, "account contact business failure")
                        if (domesticTarget.isBlank()) {
                            domesticTargetUnavailableEvent.value = true
                        }
                        return
                    }
                    // Missing or JSON-null fields become empty strings before the choice is made.
                    val email = data["email"]?.let { if (it.isJsonNull) null else it.asString }.orEmpty()
                    val phone = data["phoneNumber"]?.let { if (it.isJsonNull) null else it.asString }.orEmpty()
                    val wechatId = data["wechatId"]?.let { if (it.isJsonNull) null else it.asString }.orEmpty()
                    // The cache mirrors the server: values are saved when present and removed when
                    // blank, so the next cached read cannot bring back an old contact.
                    if (email.isNotBlank()) {
                        sp.put("domesticEmail", email)
                    } else {
                        sp.remove("domesticEmail")
                    }
                    if (phone.isNotBlank()) {
                        sp.put("domesticPhone", phone)
                    } else {
                        sp.remove("domesticPhone")
                    }
                    Log.d(TAG, "Domestic contact loaded: hasEmail=" + email.isNotBlank() + ", hasPhone=" + phone.isNotBlank() + ", hasWechat=" + wechatId.isNotBlank())
                    applyDomesticTarget(email, phone, wechatId)
                } catch (e: Exception) {
                    Log.e(TAG, "account contact response parse failed", e)
                    if (domesticTarget.isBlank()) {
                        domesticTargetUnavailableEvent.value = true
                    }
                }
            }

            // The no-network dialog is shown only when the cache gave no target, because a cached
            // target still lets the user continue.
            override fun onError(e: Throwable) {
                loadingDomesticProfile = false
                Log.e(TAG, "account contact transport failed", e)
                if (domesticTarget.isBlank()) {
                    mShowNoNetworkDialogEvent.value = true
                }
            }

            override fun onComplete() {
                loadingDomesticProfile = false
                Log.i(TAG, "account contact request complete: targetReady=" + domesticTarget.isNotBlank())
            }
        })
    }

    /**
     * Passing null keeps the application fallback; a non-null context relocalizes the get-code
     * label at once.
     */
    fun setContext(context: Context?) {
        mContext = context
        if (context != null) {
            mTimer.set(context.getString(R.string.get_verify))
        }
    }

    /**
     * VERIFY_TYPE_RESET_PASSWORD is sent to the domestic send and verify endpoints, and
     * CODE_LENGTH sets the exact code length checked by commandNext and onVerifyCodeChanged.
     */
    companion object {
        private const val TAG = "PasswordVerify"
        private const val VERIFY_TYPE_RESET_PASSWORD = 2
        private const val CODE_LENGTH = 6
        private const val EXTRA_DOMESTIC_TYPE = "domesticType"
        private const val EXTRA_DOMESTIC_TARGET = "domesticTarget"
    }
}
