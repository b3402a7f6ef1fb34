/*
 * Gson-mapped response envelope holding a status code, a message and a MessageNumData body;
 * @Parcelize lets it be passed between Android components.
 */
package soldafen.nginx.annularlight.httpservice.community

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class MessageNumObject(
    @SerializedName(value = "code", alternate = ["Code"])
    var code: Int? = null,
    @SerializedName(value = "message", alternate = ["Message"])
    var message: String? = null,
    @SerializedName(value = "data", alternate = ["Data"])
    var data: MessageNumData? = null
) : Parcelable {
    companion object{
        /**
         * A null code, left by a missing field, never equals this value.
         */
        const val SUCCESS_CODE = 0
    }
}
