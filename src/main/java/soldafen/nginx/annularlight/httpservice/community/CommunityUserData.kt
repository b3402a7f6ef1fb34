/*
 * Holds one community user's profile, filled by Gson from JSON and passable through Android
 * parcels; every property defaults to null, so keys missing from the JSON stay null.
 */
package soldafen.nginx.annularlight.httpservice.community

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes each constructor property into the parcel. Alternate names let Gson also accept
 * keys such as accountId or the spaced account_ id; when several appear, the last one read wins.
 */
@Parcelize
data class CommunityUserData(
    @SerializedName("id") var id: Int? = null,
    @SerializedName("account_id", alternate = ["accountId", "account_ id"]) var accountId: Int? = null,
    @SerializedName("name") var name: String? = null,
    @SerializedName("email") var email: String? = null,
    @SerializedName("avatar_url", alternate = ["avatarUrl", "avatar_ url"]) var avatarUrl: String? = null,
    @SerializedName("gender") var gender: String? = null,
    @SerializedName("country_id", alternate = ["countryId", "country_ id"]) var countryId: Int? = null,
    @SerializedName("country_name", alternate = ["countryName", "country_ name"]) var countryName: String? = null,
    @SerializedName("job_id", alternate = ["jobId", "job_ id"]) var jobId: Int? = null,
    @SerializedName("job_name", alternate = ["jobName", "job_ name"]) var jobName: String? = null,
    @SerializedName("status") var status: String? = null,
    @SerializedName("about") var about: String? = null,
    @SerializedName("count") var count: CommunityUserCount? = null
): Parcelable
