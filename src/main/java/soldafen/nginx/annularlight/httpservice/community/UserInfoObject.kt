/*
 * Models a community user response; Gson accepts lower- or capitalised keys, and any absent key
 * leaves its field null.
 */
package soldafen.nginx.annularlight.httpservice.community

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class UserInfoObject(
    @SerializedName(value = "code", alternate = ["Code"])
    var code: Int? = null,

    @SerializedName(value = "message", alternate = ["Message"])
    var message: String? = null,

    @SerializedName(value = "data", alternate = ["Data"])
    var data: CommunityUserData? = null
) : Parcelable {
    /**
     * A null code never equals SUCCESS_CODE, so a missing code does not count as success.
     */
    companion object {
        /** 接口成功的code */
        const val SUCCESS_CODE = 0
    }
}
