/*
 * Wraps the account HTTP endpoints in static calls. Each call builds a request, makes sure one of
 * four Retrofit services exists, runs the resulting Observable on the IO scheduler and delivers
 * the raw ResponseBody to the caller's Observer on the Android main thread. The four services are
 * held in nullable fields and created lazily by the create* helpers, one per base URL. Every
 * public method must call its helper before dereferencing the field with !!. Calls keyed by
 * emailName go to the login service, and the JSON ones among them also add common parameters. The
 * domestic calls pass through ensureDomesticAccountApiEnabled first and are split across the
 * email-path, phone-path and WeChat-path services.
 */
package soldafen.nginx.annularlight.httpservice.account

import com.google.gson.JsonObject

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import soldafen.nginx.annularlight.App
import soldafen.nginx.annularlight.httpservice.CommonParamUtil
import soldafen.nginx.annularlight.httpservice.HttpRequestLogger
import soldafen.nginx.annularlight.httpservice.toJsonRequestBody

import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.ResponseBody

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object AccountNetControl {

    /**
     * Base URL of the login service. It keeps its trailing slash because Retrofit rejects a base
     * URL whose path does not end in '/'.
     */
    private const val BASE_URL = "https://app.example/appserver/Login/"
    /**
     * Any trailing '/' is removed so that the paths appended below, which each start with '/',
     * join with a single slash. The domain followed by '/app/phone/' gives exactly one slash
     * between the two parts.
     */
    private val DOMESTIC_ACCOUNT_DOMAIN: String = "https://app.example/appserver".removeSuffix("/")
    /**
     * This URL and the two below end in '/' as Retrofit requires, and each one backs its own
     * service field.
     */
    private val PHONE_BASE_URL: String = "$DOMESTIC_ACCOUNT_DOMAIN/app/phone/"
    private val DOMESTIC_ACCOUNT_BASE_URL: String = "$DOMESTIC_ACCOUNT_DOMAIN/app/email/"
    private val WX_BASE_URL: String = "$DOMESTIC_ACCOUNT_DOMAIN/app/wx/"

    /**
     * Cached service per base URL. Each field stays null until its create* helper first runs, and
     * later calls reuse the instance. sService is built by createService, sPhoneService by
     * createPhoneService, sDomesticAccountService by createDomesticAccountService and sWxService
     * by createWxService.
     */
    private var sService: AccountNetService? = null
    private var sPhoneService: AccountNetService? = null
    private var sDomesticAccountService: AccountNetService? = null
    private var sWxService: AccountNetService? = null

    /**
     * Starts logoff of an email account. The body sends email, verifyType 3 and the code, while
     * accountId and accessToken go as separate arguments to the email-path service.
     * confirmAccountLogoffByEmail sends the same body shape to its own endpoint.
     */
    @JvmStatic
    fun accountLogoffByEmail(
        accountId: String,
        accessToken: String,
        email: String,
        verifyCode: String,
        observer: Observer<ResponseBody>?
    ) {
        // When the guard returns false, the method returns before any service is built or any
        // request is made, and it passes the operation name and observer along so the guard can
        // report on them.
        if (!ensureDomesticAccountApiEnabled("accountLogoffByEmail", observer)) {
            return
        }
        // This call must stay ahead of the !! on the next line. The field is null until this
        // helper builds it, and !! would throw NullPointerException without it.
        createDomesticAccountService()
        // RxJava2CallAdapterFactory.create() makes Observables that run the HTTP call on the
        // subscribing thread, so subscribeOn(io) keeps the network off the caller's thread and
        // observeOn moves the callbacks to the main thread. Because the chain uses ?., a null
        // Observable skips subscription and the observer is never called. The observer must be
        // non-null, or observer!! throws.
        sDomesticAccountService!!.accountLogoffByEmail(accountId, accessToken, JsonObject().apply {
            addProperty("email", email)
            addProperty("verifyType", 3)
            addProperty("verifyCode", verifyCode)
        }.toJsonRequestBody())?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(observer!!)
    }

    /**
     * Phone counterpart of accountLogoffByEmail. It sends the same verifyType 3 body, keyed by
     * phoneNumber, through the phone-path service.
     */
    @JvmStatic
    fun accountLogoffByPhone(
        accountId: String,
        accessToken: String,
        phoneNumber: String,
        verifyCode: String,
        observer: Observer<ResponseBody>?
    ) {
        if (!ensureDomesticAccountApiEnabled("accountLogoffByPhone", observer)) {
            return
        }
        createPhoneService()
        sPhoneService!!.accountLogoffByPhone(accountId, accessToken, JsonObject().apply {
            addProperty("phoneNumber", phoneNumber)
            addProperty("verifyType", 3)
            addProperty("verifyCode", verifyCode)
        }.toJsonRequestBody())?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(observer!!)
    }

    /**
     * The body comes from DomesticWeChatLogoffRequestFactory.apply(wxCode) instead of an inline
     * JsonObject, and the request goes through the WeChat-path service.
     */
    @JvmStatic
    fun accountLogoffByWeChat(
        accountId: String,
        accessToken: String,
        wxCode: String,
        observer: Observer<ResponseBody>?
    ) {
        if (!ensureDomesticAccountApiEnabled("accountLogoffByWeChat", observer)) {
            return
        }
        createWxService()
        sWxService!!.accountLogoffByWeChat(
            accountId,
            accessToken,
            DomesticWeChatLogoffRequestFactory.apply(wxCode).toJsonRequestBody()
        )?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(observer!!)
    }

    /**
     * Binding an email goes through the WeChat-path service, not the email-path one, and sends
     * verifyType 7. bindThirdPartyPhone below uses the same service with verifyType 6.
     */
    @JvmStatic
    fun bindThirdPartyEmail(
        accountId: String,
        accessToken: String,
        email: String,
        verifyCode: String,
        observer: Observer<ResponseBody>?
    ) {
        if (!ensureDomesticAccountApiEnabled("bindThirdPartyEmail", observer)) {
            return
        }
        createWxService()
        sWxService!!.bindThirdPartyEmail(
            accountId,
            accessToken,
            JsonObject().apply {
                addProperty("email", email)
                addProperty("verifyType", 7)
                addProperty("verifyCode", verifyCode)
            }.toJsonRequestBody()
        )?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(observer!!)
    }

    /**
     * Same shape as bindThirdPartyEmail, but the body is keyed by phoneNumber.
     */
    @JvmStatic
    fun bindThirdPartyPhone(
        accountId: String,
        accessToken: String,
        phoneNumber: String,
        verifyCode: String,
        observer: Observer<ResponseBody>?
    ) {
        if (!ensureDomesticAccountApiEnabled("bindThirdPartyPhone", observer)) {
            return
        }
        createWxService()
        sWxService!!.bindThirdPartyPhone(
            accountId,
            accessToken,
            JsonObject().apply {
                addProperty("phoneNumber", phoneNumber)
                addProperty("verifyType", 6)
                addProperty("verifyCode", verifyCode)
            }.toJsonRequestBody()
        )?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(observer!!)
    }

    /**
     * The body holds only the WeChat code under the key code. The account is identified by the
     * accountId and accessToken arguments.
     */
    @JvmStatic
    fun bindWeChat(
        accountId: String,
        accessToken: String,
        wxCode: String,
        observer: Observer<ResponseBody>?
    ) {
        if (!ensureDomesticAccountApiEnabled("bindWeChat", observer)) {
            return
        }
        createWxService()
        sWxService!!.bindWeChat(
            accountId,
            accessToken,
            JsonObject().apply {
                addProperty("code", wxCode)
            }.toJsonRequestBody()
        )?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(observer!!)
    }

    /**
     * One body carries both the old and new email, each with its own code, plus verifyType 9.
     * changeBindPhone mirrors this on the phone-path service with verifyType 8.
     */
    @JvmStatic
    fun changeBindEmail(
        accountId: String,
        accessToken: String,
        oldEmail: String,
        oldVerifyCode: String,
        newEmail: String,
        newVerifyCode: String,
        observer: Observer<ResponseBody>?
    ) {
        if (!ensureDomesticAccountApiEnabled("changeBindEmail", observer)) {
            return
        }
        createDomesticAccountService()
        sDomesticAccountService!!.changeBindEmail(
            accountId,
            accessToken,
            JsonObject().apply {
                addProperty("oldEmail", oldEmail)
                addProperty("oldVerifyCode", oldVerifyCode)
                addProperty("newEmail", newEmail)
                addProperty("newVerifyCode", newVerifyCode)
                addProperty("verifyType", 9)
            }.toJsonRequestBody()
        )?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(observer!!)
    }

    @JvmStatic
    fun changeBindPhone(
        accountId: String,
        accessToken: String,
        oldPhoneNumber: String,
        oldVerifyCode: String,
        newPhoneNumber: String,
        newVerifyCode: String,
        observer: Observer<ResponseBody>?
    ) {
        if (!ensureDomesticAccountApiEnabled("changeBindPhone", observer)) {
            return
        }
        createPhoneService()
        sPhoneService!!.changeBindPhone(
            accountId,
            accessToken,
            JsonObject().apply {
                addProperty("oldPhoneNumber", oldPhoneNumber)
                addProperty("oldVerifyCode", oldVerifyCode)
                addProperty("newPhoneNumber", newPhoneNumber)
                addProperty("newVerifyCode", newVerifyCode)
                addProperty(
                    "verifyType",
                    8
                )
            }.toJsonRequestBody()
        )?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(observer!!)
    }

    /**
     * The email, phone and WeChat password changes differ only in the body
     * DomesticPasswordRequestFactory builds. All three delegate to changeDomesticPassword, so a
     * single endpoint on the WeChat-path service receives every variant.
     */
    @JvmStatic
    fun changeDomesticEmailPassword(
        email: String?,
        verifyCode: String?,
        password: String?,
        observer: Observer<ResponseBody>?
    ) {
        if (!ensureDomesticAccountApiEnabled("changeDomesticEmailPassword", observer)) {
            return
        }
        changeDomesticPassword(
            DomesticPasswordRequestFactory.email(email, verifyCode, password),
            observer
        )
    }

    /**
     * This helper runs no guard of its own; each public caller runs it before delegating here.
     * Unlike the authenticated domestic calls, it sends no accountId or accessToken, only the
     * prepared body.
     */
    private fun changeDomesticPassword(
        request: JsonObject,
        observer: Observer<ResponseBody>?
    ) {
        createWxService()
        sWxService!!.changeDomesticPassword(request.toJsonRequestBody())
            ?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(observer!!)
    }

    /**
     * Phone variant. Its nullable inputs go straight into DomesticPasswordRequestFactory.phone.
     */
    @JvmStatic
    fun changeDomesticPhonePassword(
        phoneNumber: String?,
        verifyCode: String?,
        password: String?,
        observer: Observer<ResponseBody>?
    ) {
        if (!ensureDomesticAccountApiEnabled("changeDomesticPhonePassword", observer)) {
            return
        }
        changeDomesticPassword(
            DomesticPasswordRequestFactory.phone(phoneNumber, verifyCode, password),
            observer
        )
    }

    /**
     * WeChat variant. It takes a code instead of an identifier and a verification code.
     */
    @JvmStatic
    fun changeDomesticWeChatPassword(
        code: String?,
        password: String?,
        observer: Observer<ResponseBody>?
    ) {
        if (!ensureDomesticAccountApiEnabled("changeDomesticWeChatPassword", observer)) {
            return
        }
        changeDomesticPassword(DomesticPasswordRequestFactory.wechat(code, password), observer)
    }

    /**
     * Login-service password change with the keys emailName, NewPwd and OldPwd. It takes no guard
     * and no account token.
     */
    @JvmStatic
    fun changePassword(
        emailName: String?,
        newPassword: String?,
        oldPassword: String?,
        observer: Observer<ResponseBody>?
    ) {
        createService()
        val json = JsonObject()
        json.addProperty("emailName", emailName)
        json.addProperty("NewPwd", newPassword)
        json.addProperty("OldPwd", oldPassword)
        // This runs after the request fields are set, so the common parameters are merged into the
        // same object before serialization.
        CommonParamUtil.addCommonParam(json)
        sService!!.changePassword(json.toJsonRequestBody())
            ?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(observer!!)
    }

    /**
     * The email name and code are passed as separate service arguments instead of a JSON body, and
     * no common parameters are added. checkVerificationCode below has the same shape on its own
     * endpoint.
     */
    @JvmStatic
    fun checkLogoutVerificationCode(emailName: String, verificationCode: String, observer: Observer<ResponseBody>?) {
        createService()
        sService!!.checkLogoutVerificationCode(emailName, verificationCode)?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(observer!!)
    }

    @JvmStatic
    fun checkVerificationCode(emailName: String, verificationCode: String, observer: Observer<ResponseBody>?) {
        createService()
        sService!!.checkVerificationCode(emailName, verificationCode)?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(observer!!)
    }

    /**
     * Second step of email logoff. It uses the same email, verifyType 3 and verifyCode body as
     * accountLogoffByEmail on the same service.
     */
    @JvmStatic
    fun confirmAccountLogoffByEmail(
        accountId: String,
        accessToken: String,
        email: String,
        verifyCode: String,
        observer: Observer<ResponseBody>?
    ) {
        if (!ensureDomesticAccountApiEnabled("confirmAccountLogoffByEmail", observer)) {
            return
        }
        createDomesticAccountService()
        sDomesticAccountService!!.confirmAccountLogoffByEmail(accountId, accessToken, JsonObject().apply {
            addProperty("email", email)
            addProperty("verifyType", 3)
            addProperty("verifyCode", verifyCode)
        }.toJsonRequestBody())?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(observer!!)
    }

    /**
     * Second step of phone logoff. It mirrors accountLogoffByPhone on the phone-path service.
     */
    @JvmStatic
    fun confirmAccountLogoffByPhone(
        accountId: String,
        accessToken: String,
        phoneNumber: String,
        verifyCode: String,
        observer: Observer<ResponseBody>?
    ) {
        if (!ensureDomesticAccountApiEnabled("confirmAccountLogoffByPhone", observer)) {
            return
        }
        createPhoneService()
        sPhoneService!!.confirmAccountLogoffByPhone(accountId, accessToken, JsonObject().apply {
            addProperty("phoneNumber", phoneNumber)
            addProperty("verifyType", 3)
            addProperty("verifyCode", verifyCode)
        }.toJsonRequestBody())?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(observer!!)
    }

    /**
     * Unlike the email and phone confirmations, it sends no code. The body is built by
     * DomesticWeChatLogoffRequestFactory.confirm from the numeric confirmedAccountId.
     */
    @JvmStatic
    fun confirmAccountLogoffByWeChat(
        accountId: String,
        accessToken: String,
        confirmedAccountId: Long,
        observer: Observer<ResponseBody>?
    ) {
        if (!ensureDomesticAccountApiEnabled("confirmAccountLogoffByWeChat", observer)) {
            return
        }
        createWxService()
        sWxService!!.confirmAccountLogoffByWeChat(
            accountId,
            accessToken,
            DomesticWeChatLogoffRequestFactory.confirm(confirmedAccountId).toJsonRequestBody()
        )?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(observer!!)
    }

    /**
     * Builds the email-path service once and skips the build when the field is already set. The
     * Gson converter and RxJava2 call adapter are what let the service interface take and return
     * the types used above.
     */
    private fun createDomesticAccountService() {
        if (sDomesticAccountService == null) {
            sDomesticAccountService = Retrofit.Builder()
                .baseUrl(DOMESTIC_ACCOUNT_BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(createLoggedClient())
                .build()
                .create(AccountNetService::class.java)
        }
    }

    /**
     * Returns a new OkHttpClient on each call, so each of the four services keeps its own client
     * and connection pool. Application interceptors run in the order they are added: the session
     * interceptor sees each request before the logger and each response after it.
     */
    private fun createLoggedClient(): OkHttpClient {
        return OkHttpClient.Builder()
            .addInterceptor(DomesticSessionInvalidInterceptor.interceptor())
            .addInterceptor(HttpRequestLogger.interceptor())
            .build()
    }

    /**
     * Same pattern as createDomesticAccountService, for the phone base URL.
     */
    private fun createPhoneService() {
        if (sPhoneService == null) {
            sPhoneService = Retrofit.Builder()
                .baseUrl(PHONE_BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(createLoggedClient())
                .build()
                .create(AccountNetService::class.java)
        }
    }

    /**
     * Same pattern, for the login base URL used by the emailName calls.
     */
    private fun createService() {
        if (sService == null) {
            sService = Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(createLoggedClient())
                .build()
                .create(AccountNetService::class.java)
        }
    }

    private fun createServiceOther(port: String?) {
        sService = Retrofit.Builder()
            .baseUrl("$BASE_URL$port")
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(createLoggedClient())
            .build()
            .create(AccountNetService::class.java)
    }

    /**
     * Same pattern, for the WeChat base URL. The bind, password-change and WeChat calls use this
     * service.
     */
    private fun createWxService() {
        if (sWxService == null) {
            sWxService = Retrofit.Builder()
                .baseUrl(WX_BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(createLoggedClient())
                .build()
                .create(AccountNetService::class.java)
        }
    }

    // The domestic account API is always enabled.
    private fun ensureDomesticAccountApiEnabled(
        operation: String,
        observer: Observer<ResponseBody>?
    ): Boolean {
        return true
    }

    /**
     * Apart from the common parameters, the body holds only emailName.
     */
    @JvmStatic
    fun getAccessToken(emailName: String?, observer: Observer<ResponseBody>?) {
        createService()
        val json = JsonObject()
        json.addProperty("emailName", emailName)
        CommonParamUtil.addCommonParam(json)
        sService!!.getAccessToken(json.toJsonRequestBody())
            ?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(observer!!)
    }

    /**
     * Sends an empty JSON object as the body. The user is identified only by the accountId and
     * accessToken arguments.
     */
    @JvmStatic
    fun getDomesticAccountUserInfo(
        accountId: String,
        accessToken: String,
        observer: Observer<ResponseBody>?
    ) {
        if (!ensureDomesticAccountApiEnabled("getDomesticAccountUserInfo", observer)) {
            return
        }
        createDomesticAccountService()
        sDomesticAccountService!!.getDomesticAccountUserInfo(
            accountId,
            accessToken,
            JsonObject().toJsonRequestBody()
        )?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(observer!!)
    }

    /**
     * Unauthenticated request for an email code. Unlike the flows above that fix verifyType, here
     * the caller chooses it.
     */
    @JvmStatic
    fun getEmailVerifyCode(
        email: String?,
        verifyType: Int,
        observer: Observer<ResponseBody>?
    ) {
        if (!ensureDomesticAccountApiEnabled("getEmailVerifyCode", observer)) {
            return
        }
        createDomesticAccountService()
        sDomesticAccountService!!.getEmailVerifyCode(JsonObject().apply {
            addProperty("email", email)
            addProperty("verifyType", verifyType)
        }.toJsonRequestBody())?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(observer!!)
    }

    /**
     * Authenticated form of getEmailVerifyCode. It has the same body and adds accountId and
     * accessToken as arguments.
     */
    @JvmStatic
    fun getEmailVerifyCodeOnAuth(
        accountId: String,
        accessToken: String,
        email: String,
        verifyType: Int,
        observer: Observer<ResponseBody>?
    ) {
        if (!ensureDomesticAccountApiEnabled("getEmailVerifyCodeOnAuth", observer)) {
            return
        }
        createDomesticAccountService()
        sDomesticAccountService!!.getEmailVerifyCodeOnAuth(
            accountId,
            accessToken,
            JsonObject().apply {
                addProperty("email", email)
                addProperty("verifyType", verifyType)
            }.toJsonRequestBody()
        )?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(observer!!)
    }

    /**
     * Calls the service's getPersonal endpoint with emailName and the common parameters.
     */
    @JvmStatic
    fun getInfo(emailName: String?, observer: Observer<ResponseBody>?) {
        createService()
        val json = JsonObject()
        json.addProperty("emailName", emailName)
        CommonParamUtil.addCommonParam(json)
        sService!!.getPersonal(json.toJsonRequestBody())
            ?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(observer!!)
    }

    /**
     * Phone counterpart of getEmailVerifyCode, with a caller-chosen verifyType.
     */
    @JvmStatic
    fun getPhoneVerifyCode(
        phoneNumber: String?,
        verifyType: Int,
        observer: Observer<ResponseBody>?
    ) {
        if (!ensureDomesticAccountApiEnabled("getPhoneVerifyCode", observer)) {
            return
        }
        createPhoneService()
        sPhoneService!!.getPhoneVerifyCode(
            JsonObject().apply {
                addProperty("phoneNumber", phoneNumber)
                addProperty("verifyType", verifyType)
            }.toJsonRequestBody()
        )?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(observer!!)
    }

    /**
     * Authenticated form of getPhoneVerifyCode on the phone-path service.
     */
    @JvmStatic
    fun getPhoneVerifyCodeOnAuth(
        accountId: String,
        accessToken: String,
        phoneNumber: String,
        verifyType: Int,
        observer: Observer<ResponseBody>?
    ) {
        if (!ensureDomesticAccountApiEnabled("getPhoneVerifyCodeOnAuth", observer)) {
            return
        }
        createPhoneService()
        sPhoneService!!.getPhoneVerifyCodeOnAuth(
            accountId,
            accessToken,
            JsonObject().apply {
                addProperty("phoneNumber", phoneNumber)
                addProperty("verifyType", verifyType)
            }.toJsonRequestBody()
        )?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(observer!!)
    }

    /**
     * The vtype string is passed through unchanged as a separate argument, and there is no JSON
     * body.
     */
    @JvmStatic
    fun getVerificationCode(emailName: String, vtype: String, observer: Observer<ResponseBody>?) {
        createService()
        sService!!.getVerificationCode(emailName, vtype)?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(observer!!)
    }

    /**
     * Sends emailName and the common parameters to the isSetPassword endpoint.
     */
    @JvmStatic
    fun isSetPassword(emailName: String?, observer: Observer<ResponseBody>?) {
        createService()
        val json = JsonObject()
        json.addProperty("emailName", emailName)
        CommonParamUtil.addCommonParam(json)
        sService!!.isSetPassword(json.toJsonRequestBody())?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(observer!!)
    }

    @JvmStatic
    fun isTokenValid(emailName: String?, observer: Observer<ResponseBody>?) {
        // Phone-login sessions skip the server check and get a canned "valid" response.
        if (App.getInstance().isPhoneLoginSession()) {
            // The canned response is delivered synchronously on the calling thread, bypassing the
            // IO and main-thread schedulers. Because this branch uses observer?., a null observer
            // is tolerated here, while the network path below needs a non-null one.
            observer?.onNext(ResponseBody.create(MediaType.parse("application/json"), "{\"CODE\":\"200\",\"respCode\":\"0\",\"Message\":\"Valid Token!\",\"resultStatus\":true,\"resultData\":\"\"}"))
            observer?.onComplete()
            return
        }
        // All other sessions ask the server, sending emailName and the common parameters.
        createService()
        val json = JsonObject()
        json.addProperty("emailName", emailName)
        CommonParamUtil.addCommonParam(json)
        sService!!.isTokenValid(json.toJsonRequestBody())?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(observer!!)
    }

    /**
     * The password is sent under the key pwd. The four-argument overload at the end of the object
     * posts to the same endpoint with an added VerificationCode.
     */
    @JvmStatic
    fun login(emailName: String?, password: String?, observer: Observer<ResponseBody>?) {
        createService()
        val json = JsonObject()
        json.addProperty("emailName", emailName)
        json.addProperty("pwd", password)
        CommonParamUtil.addCommonParam(json)
        sService!!.login(json.toJsonRequestBody())?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(observer!!)
    }

    /**
     * Like the other domestic login calls, it adds the app's clientId from App.getInstance() to
     * the body next to the credentials.
     */
    @JvmStatic
    fun loginByAccount(
        account: String?,
        password: String?,
        observer: Observer<ResponseBody>?
    ) {
        if (!ensureDomesticAccountApiEnabled("loginByAccount", observer)) {
            return
        }
        createDomesticAccountService()
        sDomesticAccountService!!.loginByAccount(JsonObject().apply {
            addProperty("account", account)
            addProperty("password", password)
            addProperty("clientId", App.getInstance().clientId)
        }.toJsonRequestBody())?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(observer!!)
    }

    /**
     * Code-based email login with a fixed verifyType 1. loginByPhoneVerifyCode uses the same value
     * on the phone-path service.
     */
    @JvmStatic
    fun loginByEmailVerifyCode(
        email: String?,
        verifyCode: String?,
        observer: Observer<ResponseBody>?
    ) {
        if (!ensureDomesticAccountApiEnabled("loginByEmailVerifyCode", observer)) {
            return
        }
        createDomesticAccountService()
        sDomesticAccountService!!.loginByEmailVerifyCode(JsonObject().apply {
            addProperty("email", email)
            addProperty("verifyCode", verifyCode)
            addProperty("verifyType", 1)
            addProperty("clientId", App.getInstance().clientId)
        }.toJsonRequestBody())?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(observer!!)
    }

    /**
     * Calls the phone service's oneClickLogin endpoint, which is also the operation name given to
     * the guard. phoneAuthToken travels in the body under the key accessToken, not as the separate
     * accessToken argument the authenticated calls take.
     */
    @JvmStatic
    fun loginByPhoneToken(
        phoneAuthToken: String?,
        observer: Observer<ResponseBody>?
    ) {
        if (!ensureDomesticAccountApiEnabled("oneClickLogin", observer)) {
            return
        }
        createPhoneService()
        sPhoneService!!.oneClickLogin(JsonObject().apply {
            addProperty("accessToken", phoneAuthToken)
            addProperty("clientId", App.getInstance().clientId)
        }.toJsonRequestBody())?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(observer!!)
    }

    /**
     * Phone counterpart of loginByEmailVerifyCode, keyed by phoneNumber and including clientId.
     */
    @JvmStatic
    fun loginByPhoneVerifyCode(
        phoneNumber: String?,
        verifyCode: String?,
        observer: Observer<ResponseBody>?
    ) {
        if (!ensureDomesticAccountApiEnabled("loginByPhoneVerifyCode", observer)) {
            return
        }
        createPhoneService()
        sPhoneService!!.loginByPhoneVerifyCode(JsonObject().apply {
            addProperty("phoneNumber", phoneNumber)
            addProperty("verifyType", 1)
            addProperty("verifyCode", verifyCode)
            addProperty("clientId", App.getInstance().clientId)
        }.toJsonRequestBody())?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(observer!!)
    }

    /**
     * The email is sent under emailName, the ID token as idTokenString and a fixed clientType of
     * android, then the common parameters are added. This goes to the login service, not a
     * domestic one.
     */
    @JvmStatic
    fun loginGoogle(email: String?, idToken: String?, observer: Observer<ResponseBody>?) {
        createService()
        val json = JsonObject()
        json.addProperty("emailName", email)
        json.addProperty("idTokenString", idToken)
        json.addProperty("clientType", "android")
        CommonParamUtil.addCommonParam(json)
        sService!!.googleLogin(json.toJsonRequestBody())?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(observer!!)
    }

    /**
     * The body comes from WeChatLoginRules.buildLoginBindBody, which is given the auth info, the
     * app's clientId and the phone number and code to bind.
     */
    @JvmStatic
    fun loginWeChatAndBind(
        authInfo: WeChatAuthInfo,
        phoneNumber: String?,
        verifyCode: String?,
        observer: Observer<ResponseBody>?
    ) {
        if (!ensureDomesticAccountApiEnabled("loginWeChatAndBind", observer)) {
            return
        }
        createWxService()
        sWxService!!.loginWeChatAndBind(
            WeChatLoginRules.buildLoginBindBody(
                authInfo,
                App.getInstance().clientId,
                phoneNumber,
                verifyCode
            ).toJsonRequestBody()
        )?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(observer!!)
    }

    /**
     * Passes only the email name as an argument, with no JSON body and no common parameters.
     */
    @JvmStatic
    fun logoutUser(emailName: String, observer: Observer<ResponseBody>?) {
        createService()
        sService!!.logoutUser(emailName)?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(observer!!)
    }

    /**
     * The email name, new password and code are passed as three separate arguments instead of a
     * JSON body.
     */
    @JvmStatic
    fun resetPassword(
        emailName: String,
        newPwd: String,
        verificationCode: String,
        observer: Observer<ResponseBody>?
    ) {
        createService()
        sService!!.resetPassword(emailName, newPwd, verificationCode)?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(observer!!)
    }

    /**
     * The gander parameter is sent under the key Gender. Here jobId and countryId are strings and
     * every field is always sent, whereas updateDomesticAccountUserInfo sends numeric ids and
     * leaves out missing fields.
     */
    @JvmStatic
    fun setInfo(
        emailName: String,
        nickName: String,
        gander: String,
        jobId: String,
        countryId: String,
        observer: Observer<ResponseBody>?
    ) {
        createService()
        val json = JsonObject()
        json.addProperty("emailName", emailName)
        json.addProperty("nickName", nickName)
        json.addProperty("jobId", jobId)
        json.addProperty("countryId", countryId)
        json.addProperty("Gender", gander)
        CommonParamUtil.addCommonParam(json)
        sService!!.resetPersonal(json.toJsonRequestBody())?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(observer!!)
    }

    /**
     * The icon path is sent under the key headicon together with emailName and the common
     * parameters.
     */
    @JvmStatic
    fun setPersonIcon(emailName: String?, iconPath: String?, observer: Observer<ResponseBody>?) {
        createService()
        val json = JsonObject()
        json.addProperty("emailName", emailName)
        json.addProperty("headicon", iconPath)
        CommonParamUtil.addCommonParam(json)
        sService!!.setPersonalIcon(json.toJsonRequestBody())?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(observer!!)
    }

    /**
     * Sends emailName and the common parameters to the signOut endpoint.
     */
    @JvmStatic
    fun signOut(emailName: String?, observer: Observer<ResponseBody>?) {
        createService()
        val json = JsonObject()
        json.addProperty("emailName", emailName)
        CommonParamUtil.addCommonParam(json)
        sService!!.signOut(json.toJsonRequestBody())?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(observer!!)
    }

    /**
     * Sends an empty JSON body. The account to unbind comes only from accountId and accessToken.
     */
    @JvmStatic
    fun unbindWeChat(
        accountId: String,
        accessToken: String,
        observer: Observer<ResponseBody>?
    ) {
        if (!ensureDomesticAccountApiEnabled("unbindWeChat", observer)) {
            return
        }
        createWxService()
        sWxService!!.unbindWeChat(accountId, accessToken, JsonObject().toJsonRequestBody())
            ?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(observer!!)
    }

    /**
     * Partial profile update: only the fields given are put in the body.
     */
    @JvmStatic
    fun updateDomesticAccountUserInfo(
        accountId: String,
        accessToken: String,
        avatar: String?,
        nickName: String?,
        gender: String?,
        countryId: Int?,
        jobId: Int?,
        observer: Observer<ResponseBody>?
    ) {
        if (!ensureDomesticAccountApiEnabled("updateDomesticAccountUserInfo", observer)) {
            return
        }
        createDomesticAccountService()
        val json = JsonObject()
        // isNullOrBlank treats null, empty and whitespace-only strings alike, so none of them is
        // ever sent for avatar, nickname or gender.
        if (!avatar.isNullOrBlank()) {
            json.addProperty("avatar", avatar)
        }
        if (!nickName.isNullOrBlank()) {
            // The body key is nickname in lower case, unlike the nickName key setInfo uses.
            json.addProperty("nickname", nickName)
        }
        if (!gender.isNullOrBlank()) {
            json.addProperty("gender", gender)
        }
        // The numeric fields are left out only when null, so 0 is still sent. For example, avatar
        // "  ", nickName "Ann", gender null, countryId 0 and jobId null give
        // {"nickname":"Ann","countryId":0}, and all nulls give {}.
        countryId?.let { json.addProperty("countryId", it) }
        jobId?.let { json.addProperty("jobId", it) }
        sDomesticAccountService!!.updateDomesticAccountUserInfo(
            accountId,
            accessToken,
            json.toJsonRequestBody()
        )?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(observer!!)
    }

    /**
     * Goes through the phone-path service with a body holding only the new password. The caller
     * supplies accountId and accessToken from an existing session.
     */
    @JvmStatic
    fun updateFirstLoginPassword(
        accountId: String,
        accessToken: String,
        password: String,
        observer: Observer<ResponseBody>?
    ) {
        if (!ensureDomesticAccountApiEnabled("updateFirstLoginPassword", observer)) {
            return
        }
        createPhoneService()
        sPhoneService!!.updateFirstLoginPassword(
            accountId,
            accessToken,
            JsonObject().apply {
                addProperty("password", password)
            }.toJsonRequestBody()
        )?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(observer!!)
    }

    /**
     * Sends the same email and verifyType fields as getEmailVerifyCode plus the code, without
     * accountId or accessToken.
     */
    @JvmStatic
    fun validateEmailVerifyCode(
        email: String?,
        verifyType: Int,
        verifyCode: String?,
        observer: Observer<ResponseBody>?
    ) {
        if (!ensureDomesticAccountApiEnabled("validateEmailVerifyCode", observer)) {
            return
        }
        createDomesticAccountService()
        sDomesticAccountService!!.validateEmailVerifyCode(JsonObject().apply {
            addProperty("email", email)
            addProperty("verifyType", verifyType)
            addProperty("verifyCode", verifyCode)
        }.toJsonRequestBody())?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(observer!!)
    }

    /**
     * Sends the WeChat code and the app's clientId. It uses no account token, so it can run before
     * any domestic session exists.
     */
    @JvmStatic
    fun validateWeChatAuthorization(
        wxCode: String?,
        observer: Observer<ResponseBody>?
    ) {
        if (!ensureDomesticAccountApiEnabled("validateWeChatAuthorization", observer)) {
            return
        }
        createWxService()
        sWxService!!.validateWeChatAuthorization(JsonObject().apply {
            addProperty("code", wxCode)
            addProperty("clientId", App.getInstance().clientId)
        }.toJsonRequestBody())?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(observer!!)
    }

    /**
     * Phone counterpart of validateEmailVerifyCode, keyed by phoneNumber on the phone-path
     * service.
     */
    @JvmStatic
    fun verifyPhoneCode(
        phoneNumber: String?,
        verifyType: Int,
        verifyCode: String?,
        observer: Observer<ResponseBody>?
    ) {
        if (!ensureDomesticAccountApiEnabled("verifyPhoneCode", observer)) {
            return
        }
        createPhoneService()
        sPhoneService!!.verifyPhoneCode(JsonObject().apply {
            addProperty("phoneNumber", phoneNumber)
            addProperty("verifyType", verifyType)
            addProperty("verifyCode", verifyCode)
        }.toJsonRequestBody())?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(observer!!)
    }

    @JvmStatic
    fun login(emailName: String?, password: String?, verificationCode: String?, observer: Observer<ResponseBody>?) {
        createService()
        val json = JsonObject()
        json.addProperty("emailName", emailName)
        json.addProperty("pwd", password)
        json.addProperty("VerificationCode", verificationCode)
        CommonParamUtil.addCommonParam(json)
        sService!!.login(json.toJsonRequestBody())?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(observer!!)
    }
}
