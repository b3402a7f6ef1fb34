/*
 * Gson-mapped shape of a domestic account user-info response: a status envelope (code, flag and
 * message fields) wrapping an optional Data payload of profile and linked-login details. Every
 * property is nullable with a null default, so absent JSON keys come back as null rather than
 * failing parsing.
 */
package soldafen.nginx.annularlight.httpservice.account

import com.google.gson.annotations.SerializedName

data class DomesticAccountUserInfo(
    @SerializedName("respCode") val respCode: String? = null,
    @SerializedName("resultStatus") val resultStatus: Boolean? = null,
    @SerializedName("CODE") val code: String? = null,
    @SerializedName("Message") val message: String? = null,
    @SerializedName("Data") val data: Data? = null
) {
    /**
     * Profile payload; any field the server omits stays null, so callers must null-check each one.
     */
    data class Data(
        @SerializedName("accountId") val accountId: Long? = null,
        @SerializedName("email") val email: String? = null,
        @SerializedName("phoneNumber") val phoneNumber: String? = null,
        @SerializedName("gender") val gender: String? = null,
        @SerializedName(value = "nickname", alternate = ["nickName", "NickName"]) val nickname: String? = null,
        @SerializedName("countryId") val countryId: Int? = null,
        @SerializedName("countryName") val countryName: String? = null,
        @SerializedName("jobId") val jobId: Int? = null,
        @SerializedName("jobName") val jobName: String? = null,
        @SerializedName(value = "avatar", alternate = ["headIcon", "HeadIcon"]) val avatar: String? = null,
        @SerializedName("googleId") val googleId: String? = null,
        @SerializedName("googleNickname") val googleNickname: String? = null,
        @SerializedName("wechatId") val wechatId: String? = null,
        @SerializedName("wechatNickname") val wechatNickname: String? = null
    )

    companion object {
        /**
         * Kept as a String, so checks against it must compare text, not numbers.
         */
        const val SUCCESS_CODE = "200"
    }
}
