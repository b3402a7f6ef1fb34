/*
 * Loads the signed-in user's profile into App.getInstance().user and posts mRefreshUserInfoEvent
 * so the "mine" page can redraw. getUserInfo does nothing for guests, uses the domestic account
 * service when isDomesticAccountSession is true, and uses the community service otherwise. The
 * community path applies data only when the response email matches the current user, and it keeps
 * a local avatar file rather than replacing it with a remote URL; the domestic path sets every
 * non-null field directly. toLogin resets the network id and device list before opening the login
 * screen.
 */
package soldafen.nginx.annularlight.viewmodel

import android.app.Application

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import me.goldze.mvvmhabit.base.BaseViewModel

import soldafen.nginx.annularlight.App
import soldafen.nginx.annularlight.httpservice.account.AccountNetControl
import soldafen.nginx.annularlight.httpservice.account.DomesticAccountUserInfo
import soldafen.nginx.annularlight.httpservice.account.DomesticSessionRules
import soldafen.nginx.annularlight.httpservice.community.CommunityNetControl
import soldafen.nginx.annularlight.httpservice.community.CommunityUserData
import soldafen.nginx.annularlight.httpservice.community.UserInfo

import okhttp3.ResponseBody

import unnamed.ActivityRouter
import unnamed.AppRepository
import unnamed.SingleLiveEvent
import unnamed.SpUtils2

/**
 * 我的模块的ViewModle
 */
class FusionMineViewModel(application: Application) : BaseViewModel<AppRepository>(application) {
    /**
     * This class only ever posts true, after a profile has been applied.
     */
    val mRefreshUserInfoEvent = SingleLiveEvent<Boolean>()

    private fun isRemoteAvatarPath(path: String?): Boolean {
        return !path.isNullOrBlank() &&
                (path.startsWith("http://", true) || path.startsWith("https://", true))
    }

    private fun shouldKeepLocalAvatar(currentPhotoPath: String?, remoteAvatarUrl: String?): Boolean {
        return !currentPhotoPath.isNullOrBlank() &&
                !remoteAvatarUrl.isNullOrBlank() &&
                !isRemoteAvatarPath(currentPhotoPath) &&
                isRemoteAvatarPath(remoteAvatarUrl)
    }

    /**
     * Each field is written only when non-null, so fields missing from the response leave the
     * stored values alone; ids are stored as strings.
     */
    private fun applyCommunityUserData(data: CommunityUserData) {
        if (data.avatarUrl != null &&
            !shouldKeepLocalAvatar(App.getInstance().user.getPhotoPath(), data.avatarUrl)
        ) {
            App.getInstance().user.setPhotoPath(data.avatarUrl)
        }
        if (data.name != null) {
            App.getInstance().user.setNickName(data.name)
        }
        if (data.gender != null) {
            App.getInstance().user.setGender(data.gender)
        }
        if (data.countryId != null) {
            App.getInstance().user.setCountryId(data.countryId.toString())
        }
        if (data.jobId != null) {
            App.getInstance().user.setJobId(data.jobId.toString())
        }
        data.about?.let {
            App.getInstance().user.introduction = it
            // The introduction is also saved to the "annular" preferences under "introduction", in
            // addition to the in-memory user.
            SpUtils2.getInstance("annular")
                .put("introduction", it)
        }
    }

    private fun getUserInfoByAccount() {
        val accountId = App.getInstance().user.getEmail().orEmpty()
        val token = App.getInstance().token.orEmpty()
        // Logs only whether the id and token are present, never their values.
        LogUtils.e(
            "FusionMineViewModel",
            "getUserInfoByAccount: hasAccountId=${accountId.isNotBlank()}, hasToken=${token.isNotBlank()}"
        )
        AccountNetControl.getDomesticAccountUserInfo(
            accountId,
            token,
            object : Observer<ResponseBody> {
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(value: ResponseBody) {
                    try {
                        val raw = value.string()
                        val status = DomesticSessionRules.parseStatus(raw)
                        // Fails fast when the status cannot be parsed, when the code is not "200",
                        // or when resultStatus is false or null; the body is then not parsed as a
                        // profile.
                        if (status?.code != "200" || status.resultStatus != true) {
                            LogUtils.e(
                                "FusionMineViewModel",
                                "getUserInfoByAccount failed: code=${status?.code}, respCode=${status?.respCode}"
                            )
                            return
                        }
                        // The same raw text is parsed a second time into the full profile, and the
                        // success check is repeated on that result.
                        val userInfo = GsonUtils.fromJson(raw, DomesticAccountUserInfo::class.java)
                        LogUtils.e(
                            "FusionMineViewModel",
                            "getUserInfoByAccount parsed: code=${userInfo?.code}, resultStatus=${userInfo?.resultStatus}"
                        )
                        if (userInfo?.code == "200" && userInfo.resultStatus == true) {
                            userInfo.data?.let { data ->
                                if (data.avatar != null) {
                                    // Unlike the community path, the avatar is overwritten even
                                    // when a local photo is set.
                                    App.getInstance().user.setPhotoPath(data.avatar)
                                }
                                if (data.nickname != null) {
                                    App.getInstance().user.setNickName(data.nickname)
                                }
                                if (data.gender != null) {
                                    App.getInstance().user.setGender(data.gender)
                                }
                                if (data.countryId != null) {
                                    App.getInstance().user.setCountryId(data.countryId.toString())
                                }
                                if (data.jobId != null) {
                                    App.getInstance().user.setJobId(data.jobId.toString())
                                }
                                // Posted only when data is present; a success response without
                                // data updates nothing.
                                mRefreshUserInfoEvent.value = true
                            }
                        }
                    } catch (e: Exception) {
                        LogUtils.e("FusionMineViewModel", "Parse account profile json failed", e)
                    }
                }

                override fun onError(e: Throwable) {
                    LogUtils.e("FusionMineViewModel", "Account profile request failed", e)
                }

                override fun onComplete() {}
            })
    }

    fun getUserInfo() {
        if (App.getInstance().user.isGuestMode()) {
            return
        }

        // Domestic sessions are handled by the account service and never reach the community
        // request below.
        if (App.getInstance().isDomesticAccountSession()) {
            getUserInfoByAccount()
            return
        }

        CommunityNetControl.getUserInfo(object : Observer<ResponseBody> {
            override fun onSubscribe(d: Disposable) {}
            override fun onNext(value: ResponseBody) {
                try {
                    val json = value.string()
                    LogUtils.e("FusionMineViewModel", "getUserInfo json -> $json")
                    val userInfo = GsonUtils.fromJson(json, UserInfo::class.java)
                    val data = userInfo?.data ?: return
                    // Null emails compare as empty strings, so a response for another account is
                    // dropped, but a response with no email matches a user who also has none.
                    if ((App.getInstance().user.getEmail().orEmpty()) != (data.email.orEmpty())) return
                    applyCommunityUserData(data)
                    mRefreshUserInfoEvent.value = true
                } catch (e: Exception) {
                    LogUtils.e("FusionMineViewModel", "Parse community profile json failed", e)
                }
            }

            override fun onError(e: Throwable) {
                LogUtils.e("FusionMineViewModel", "Community profile request failed", e)
            }

            override fun onComplete() {}
        })
    }

    fun toLogin() {
        // Only the network id and device list are reset; unlike logOut in FusionMainViewModel, no
        // local data is deleted and the current screen is not finished.
        App.getInstance().networkId = 0
        App.getInstance().saveNetworkId()
        App.getInstance().user.mInfinityDeviceList.clear()

        startActivity(ActivityRouter.loginEntryActivityClass())
    }
}
