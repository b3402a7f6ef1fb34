/*
 * Holds the unread notification counts that Gson reads from JSON, accepting either lower-case or
 * capitalised keys, and lets them be passed between Android components as a Parcelable.
 */
package soldafen.nginx.annularlight.httpservice.community

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Unread notification counts: total, and per group (interaction, system). Absent keys stay null.
 */
@Parcelize
data class MessageNumData(
    @SerializedName("total", alternate = ["Total"])
    var total: Int? = null,
    @SerializedName("groups", alternate = ["Groups"])
    var groups: MessageNumGroups? = null
) : Parcelable {

    /**
     * The nested counts are Parcelable too, so the groups field can be written into the same
     * parcel.
     */
    @Parcelize
    data class MessageNumGroups(
        @SerializedName("interaction", alternate = ["Interaction"])
        var interaction: Int? = null,
        @SerializedName("system", alternate = ["System"])
        var system: Int? = null
    ) : Parcelable
}
