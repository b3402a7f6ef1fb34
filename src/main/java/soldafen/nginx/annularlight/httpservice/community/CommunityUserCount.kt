/*
 * Follow, fan and like counts read by Gson; Parcelize makes them Parcelable for Android bundles,
 * and absent keys stay null.
 */
package soldafen.nginx.annularlight.httpservice.community

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class CommunityUserCount(
    @SerializedName("follow")
    var follow: Int? = null,
    @SerializedName("fans")
    var fans: Int? = null,
    @SerializedName("likes")
    var likes: Int? = null,
) : Parcelable
