/*
 * Wraps CommunityUserData for Gson, read from either a "data" or "Data" key; parcelable.
 */
package soldafen.nginx.annularlight.httpservice.community

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class UserInfo(
    @SerializedName(value = "data", alternate = ["Data"])
    var data: CommunityUserData? = null
) : Parcelable
