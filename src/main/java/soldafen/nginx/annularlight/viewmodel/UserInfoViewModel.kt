/*
 * Keeps the profile being edited on the settings screen and syncs it with one of two backends,
 * chosen by the App session type. loadUserInfo pulls the domestic account profile into the shared
 * App user. updateUserInfo sends changes either to the account service or to the community
 * service. Only after a success response does it copy the same values into the App user and the m*
 * fields. Results reach the UI through three single-shot events (save result, no network,
 * refresh), and two lookup helpers turn server country and job ids into string resource ids
 * through parallel arrays.
 */
package soldafen.nginx.annularlight.viewmodel

import android.app.Application
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import me.goldze.mvvmhabit.base.BaseViewModel
import soldafen.nginx.annularlight.App
import soldafen.nginx.annularlight.R
import soldafen.nginx.annularlight.entity.User
import soldafen.nginx.annularlight.httpservice.account.AccountNetControl
import soldafen.nginx.annularlight.httpservice.account.DomesticAccountUserInfo
import soldafen.nginx.annularlight.httpservice.account.SetPersonalInfo
import soldafen.nginx.annularlight.httpservice.community.CommunityNetControl
import soldafen.nginx.annularlight.httpservice.community.CommunityUserData
import soldafen.nginx.annularlight.httpservice.community.UserInfoObject
import okhttp3.ResponseBody
import unnamed.AppRepository
import unnamed.SingleLiveEvent
import unnamed.SpUtils2

/**
 * UserInfoViewModel / 用户信息界面 ViewModel
 */
class UserInfoViewModel(application: Application) : BaseViewModel<AppRepository?>(application) {
    enum class Gender(val value: String) {
        MALE("MALE"),
        FEMALE("FEMALE"),
        SECRET("SECRET");

    }


    // 用户名称 / User nickname in settings UI.
    var mNickname: String? = null

    // 性别 / Gender code in settings UI.
    var mGander: String? = null

    // 个人介绍 / Personal introduction text in settings UI.
    var mIntroduction: String? = null

    // 工作 名字 / Localized job labels shown to users.
    val jobNames = intArrayOf(
        R.string.soldafen_master_job1,
        R.string.soldafen_master_job2,
        R.string.soldafen_master_job3,
        R.string.soldafen_master_job4,
        R.string.soldafen_master_job5,
        R.string.soldafen_master_job6,
        R.string.soldafen_master_job7,
        R.string.soldafen_master_job8,
        R.string.soldafen_master_job9,
        R.string.soldafen_master_job10,
        R.string.soldafen_master_job11,
        R.string.soldafen_master_job12,
        R.string.soldafen_master_job13,
        R.string.soldafen_master_job14,
        R.string.soldafen_master_job15,
        R.string.soldafen_master_job16,
        R.string.soldafen_master_job17
    )

    // 工作 代号 / Server-side job IDs mapped to displayed labels.
    val jobCodes = intArrayOf(35, 36, 37, 38, 39, 40, 41, 42, 43, 44, 45, 46, 47, 48, 49, 50, 51)

    // 国家名字 / Localized country labels shown in settings UI.
    val countryNames = intArrayOf(
        R.string.soldafen_master_country_4,
        R.string.soldafen_master_country_5,
        R.string.soldafen_master_country_6,
        R.string.soldafen_master_country_7,
        R.string.soldafen_master_country_8,
        R.string.soldafen_master_country_9,
        R.string.soldafen_master_country_10,
        R.string.soldafen_master_country_11,
        R.string.soldafen_master_country_12,
        R.string.soldafen_master_job17
    )

    // 国家 代号 / Server-side country IDs mapped to displayed labels.
    val countryCodes = intArrayOf(4, 5, 6, 7, 8, 9, 10, 11, 12, 13)

    // 工作 ID / Selected job id exposed to the UI layer.
    var mJobId: String = "1"


    // 国家 ID / Selected country id exposed to the UI layer.
    var mCountryId: String = "1"


    // Result of an update request.
    var mSaveInfoResultEvent: SingleLiveEvent<Boolean?>


    /**
     * 显示没有网络事件
     */
    // Network failure signal for update/load operations.
    var mShowNoNetworkEvent: SingleLiveEvent<Boolean?>


    // Refresh-success signal for the settings page profile view.
    var mRefreshUserInfoEvent: SingleLiveEvent<Boolean?>


    /**
     * The three events are created once here, so UI observers must subscribe to these same
     * instances for the lifetime of the view model.
     */
    init {
        mSaveInfoResultEvent = SingleLiveEvent<Boolean?>()
        mShowNoNetworkEvent = SingleLiveEvent<Boolean?>()
        mRefreshUserInfoEvent = SingleLiveEvent<Boolean?>()
    }

    /**
     * Scans countryCodes and returns countryNames at the same index, so both arrays must keep the
     * same length and order. For example, id 7 is at index 3 and yields country_7. An unknown id,
     * such as the default mCountryId of 1, falls back to country_4.
     */
    fun getCountryForId(id: Int): Int {
        val defIndex = R.string.soldafen_master_country_4
        for (i in countryCodes.indices) {
            if (countryCodes[i] == id){
                return countryNames[i]
            }
        }
        return defIndex
    }

    /**
     * Uses the same parallel-array lookup for jobs. Id 35 gives job1 and id 40 (index 5) gives
     * job6; any id outside 35..51 returns job1.
     */
    fun getJobForId(id: Int): Int {
        val defIndex = R.string.soldafen_master_job1
        for (i in jobCodes.indices) {
            if (jobCodes[i] == id){
                return jobNames[i]
            }
        }
        return defIndex
    }

    fun loadUserInfo() {
        // Other session types return at once, with no request and no event.
        if (!App.getInstance().isDomesticAccountSession) {
            return
        }

        val accountId = App.getInstance().user.getEmail().orEmpty()
        val token = App.getInstance().token.orEmpty()
        // Missing credentials only log and return; neither the refresh nor the no-network event
        // fires, so the UI gets no signal.
        if (accountId.isBlank() || token.isBlank()) {
            LogUtils.w(
                TAG,
                "loadUserInfo skipped: missing domestic account credentials"
            )
            return
        }

        AccountNetControl.getDomesticAccountUserInfo(
            accountId,
            token,
            object : Observer<ResponseBody> {
                override fun onSubscribe(d: Disposable) {
                }

                // The body is read once with string() and parsed as DomesticAccountUserInfo.
                // Success needs the code string "200" and resultStatus exactly true, so a null
                // resultStatus counts as failure.
                override fun onNext(responseBody: ResponseBody) {
                    try {
                        val response = GsonUtils.fromJson<DomesticAccountUserInfo?>(
                            responseBody.string(),
                            DomesticAccountUserInfo::class.java
                        )
                        if (response == null || "200" != response.code || response.resultStatus != true) {
                            LogUtils.w(
                                TAG,
                                "loadUserInfo returned a business failure: code=" + (if (response != null) response.code else null)
                            )
                            return
                        }

                        // When data is null, the method returns before the refresh event, so the
                        // UI refreshes only after fields were actually applied.
                        applyDomesticUserInfo(response.data ?: return)
                        mRefreshUserInfoEvent.setValue(true)
                    } catch (e: Exception) {
                        LogUtils.e(
                            TAG,
                            "loadUserInfo parse failed",
                            e
                        )
                    }
                }

                // A transport failure is reported as no network, never as a load result.
                override fun onError(e: Throwable) {
                    LogUtils.e(
                        TAG,
                        "loadUserInfo request failed",
                        e
                    )
                    mShowNoNetworkEvent.setValue(true)
                }

                override fun onComplete() {
                }
            }
        )
    }

    /**
     * UpdateUserInfo / 更新用户信息
     */
    fun updateUserInfo(
        avatarUrl: String? = null,
        gender: String? = null,
        countryId: Int? = null,
        jobId: Int? = null,
        name: String? = null,
        about: String? = null
    ) {
        // In the domestic branch, about is not sent to the account service. A call carrying only
        // about, or only blank strings and null ids, reports save failure at once without a
        // request. Blank strings fail this check but are still passed on when another field
        // qualifies, e.g. avatarUrl "" with jobId 40.
        if (App.getInstance().isDomesticAccountSession) {
            val hasCompatibleUpdate = (avatarUrl != null && !avatarUrl.isBlank())
                    || (name != null && !name.isBlank())
                    || (gender != null && !gender.isBlank())
                    || countryId != null
                    || jobId != null
            if (!hasCompatibleUpdate) {
                LogUtils.w(
                    TAG,
                    "updateUserInfoByAccount skipped: unsupported domestic profile fields"
                )
                mSaveInfoResultEvent.setValue(false)
                return
            }

            updateUserInfoByAccount(
                avatarUrl,
                name,
                gender,
                countryId,
                jobId
            )
            return
        }

        // On the community path, "man" (any case) becomes MALE and "woman" becomes FEMALE. Any
        // other non-null string becomes SECRET, and null sends no gender at all.
        var genderEnum: Gender? = null
        if (gender != null) {
            genderEnum = if (gender.equals("man", ignoreCase = true)) Gender.MALE else (if (gender.equals("woman", ignoreCase = true)) Gender.FEMALE else Gender.SECRET)
        }
        CommunityNetControl.updateUserInfo(
            avatarUrl,
            if (genderEnum == null) null else genderEnum.value,
            countryId,
            jobId,
            name,
            about,
            createCommunityUpdateObserver(
                avatarUrl,
                gender,
                countryId,
                jobId,
                name,
                about
            )
        )
    }

    /**
     * Builds the callback for community updates and captures the requested values so they can be
     * applied locally only after the server accepts them.
     */
    private fun createCommunityUpdateObserver(
        photoPath: String? = null,
        gander: String? = null,
        country_id: Int? = null,
        job_id: Int? = null,
        nickname: String? = null,
        introduction: String? = null
    ): Observer<ResponseBody> {
        return object : Observer<ResponseBody> {
            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(responseBody: ResponseBody) {
                try {
                    val body = responseBody.string()
                    // The whole response body is written to the log at error level.
                    LogUtils.e(TAG, "updateUserInfo -> " + body)
                    val `object` =
                        GsonUtils
                            .fromJson<UserInfoObject> (
                                body,
                                UserInfoObject::class.java
                            )
                    val nowEmail: String? = App.getInstance().user.getEmail()
                    var tempEmail: String? = ""
                    if (nowEmail != null) {
                        tempEmail = nowEmail
                    }
                    val data: CommunityUserData? = if (`object` == null) null else `object`.data
                    var backEmail: String? = if (`object` == null || data == null) null else data.email
                    if (backEmail == null) {
                        backEmail = ""
                    }
                    // Success needs code 0 and a returned data.email equal to the current user's
                    // email, with null on either side read as "". So a user without email and a
                    // response without data.email still match ("" == "").
                    if (`object` != null && `object`.code != null && `object`.code == 0 && tempEmail == backEmail) {
                        applyLocalUserUpdates(
                            photoPath,
                            gander,
                            country_id,
                            job_id,
                            nickname,
                            introduction
                        )
                        mSaveInfoResultEvent.setValue(true)
                    } else {
                        // Any other code or an email mismatch reports failure and leaves local
                        // state unchanged.
                        mSaveInfoResultEvent.setValue(false)
                    }
                } catch (e: Exception) {
                    LogUtils.e(TAG, "updateUserInfo parse failed", e)
                    mSaveInfoResultEvent.setValue(false)
                }
            }

            /**
             * Network failure fires only the no-network event; mSaveInfoResultEvent is not set, so
             * a UI that waits for a save result sees nothing.
             */
            override fun onError(e: Throwable) {
                LogUtils.e(TAG, "updateUserInfo failed", e)
                mShowNoNetworkEvent.setValue(true)
            }

            override fun onComplete() {
            }
        }
    }

    /**
     * Sends profile changes to the account service. There is no credential check here; blank
     * accountId or token values are sent as they are, and the log records only whether each is
     * present.
     */
    private fun updateUserInfoByAccount(
        photoPath: String? = null,
        nickname: String? = null,
        gander: String? = null,
        country_id: Int? = null,
        job_id: Int? = null
    ) {
        val accountId = App.getInstance().user.getEmail().orEmpty()
        val token = App.getInstance().token.orEmpty()
        // Only the outgoing request uses the normalised gender; the local copy applied on success
        // keeps the raw gander value.
        val domesticGender = toDomesticGender(gander)
        LogUtils.e(
            TAG,
            "updateUserInfoByAccount: hasAccountId=" + (!accountId.isBlank()) + ", hasToken=" + (!token.isBlank())
        )
        AccountNetControl.updateDomesticAccountUserInfo(
            accountId,
            token,
            photoPath,
            nickname,
            domesticGender,
            country_id,
            job_id,
            object : Observer<ResponseBody> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(responseBody: ResponseBody) {
                    try {
                        val response = GsonUtils.fromJson<SetPersonalInfo?>(
                            responseBody.string(),
                            SetPersonalInfo::class.java
                        )
                        LogUtils.e(
                            TAG,
                            "updateUserInfoByAccount parsed: code=" + (if (response != null) response.getCode() else null) + ", resultStatus=" + (if (response != null) response.getResultStatus() else null).toString()
                        )
                        // Success needs the code string "200" and getResultStatus() exactly true.
                        if (response != null && "200" == response.getCode() && response.getResultStatus() == true) {
                            // No introduction is passed, so the local introduction stays unchanged
                            // on this path.
                            applyLocalUserUpdates(
                                photoPath,
                                gander,
                                country_id,
                                job_id,
                                nickname
                            )
                            mSaveInfoResultEvent.setValue(true)
                        } else {
                            mSaveInfoResultEvent.setValue(false)
                        }
                    } catch (e: Exception) {
                        LogUtils.e(TAG, "updateUserInfoByAccount parse failed", e)
                        mSaveInfoResultEvent.setValue(false)
                    }
                }

                override fun onError(e: Throwable) {
                    LogUtils.e(TAG, "updateUserInfoByAccount failed", e)
                    mShowNoNetworkEvent.setValue(true)
                }

                override fun onComplete() {
                }
            }
        )
    }

    /**
     * Null parameters leave a field as it is. Non-null values, blank ones included, overwrite both
     * the view model copy and the App user. Ints are stored as decimal strings, e.g. country_id 7
     * becomes "7". photoPath updates only the App user, since there is no matching m* field.
     */
    private fun applyLocalUserUpdates(
        photoPath: String? = null,
        gander: String? = null,
        country_id: Int? = null,
        job_id: Int? = null,
        nickname: String? = null,
        introduction: String? = null
    ) {
        val user: User = App.getInstance().user
        if (photoPath != null) {
            user.setPhotoPath(photoPath)
        }
        if (gander != null) {
            this.mGander = gander
            user.setGender(gander)
        }
        if (country_id != null) {
            this.mCountryId = country_id.toString()
            user.setCountryId(this.mCountryId)
        }
        if (job_id != null) {
            this.mJobId = job_id.toString()
            user.setJobId(this.mJobId)
        }
        if (nickname != null) {
            this.mNickname = nickname
            user.setNickName(nickname)
        }
        if (introduction != null) {
            this.mIntroduction = introduction
            user.setIntroduction(introduction)
        }
    }

    /**
     * "man" or "MALE" (any case) gives "MALE", and "woman" or "FEMALE" gives "FEMALE". Any other
     * non-null text gives "SECRET". Null stays null, so the request carries no gender.
     */
    private fun toDomesticGender(gander: String?): String? {
        return if (gander == null) null
        else if (gander.equals("man", ignoreCase = true) || gander.equals(Gender.MALE.value, ignoreCase = true)) Gender.MALE.value
        else if (gander.equals("woman", ignoreCase = true) || gander.equals(Gender.FEMALE.value, ignoreCase = true)) Gender.FEMALE.value
        else Gender.SECRET.value
    }

    /**
     * Writes server values straight into the App user but does not touch the m* fields. countryId
     * and jobId pass through toInt() before being stored as strings. Anything thrown here
     * propagates to onNext's catch, which skips the refresh event and the remaining writes.
     */
    private fun applyDomesticUserInfo(data: DomesticAccountUserInfo.Data) {
        val user: User = App.getInstance().user
        data.avatar?.let { user.setPhotoPath(it) }
        data.nickname?.let { user.setNickName(it) }
        data.gender?.let { user.setGender(it) }
        data.countryId?.let { user.setCountryId(it.toInt().toString()) }
        data.jobId?.let { user.setJobId(it.toInt().toString()) }

        // Email and phone are kept in the "annular" preferences. A null or blank value removes the
        // key, so the stored entry always mirrors the latest response and no value from an earlier
        // load remains.
        val spUtils = SpUtils2.getInstance("annular")
        if (data.email != null && !data.email!!.isBlank()) {
            spUtils.put("domesticEmail", data.email)
        } else {
            spUtils.remove("domesticEmail")
        }
        if (data.phoneNumber != null && !data.phoneNumber!!.isBlank()) {
            spUtils.put("domesticPhone", data.phoneNumber)
        } else {
            spUtils.remove("domesticPhone")
        }
    }

    companion object {
        /**
         * The single tag shared by every log call in this view model.
         */
        private const val TAG = "UserInfoViewModel"
    }
}
