/*
 * Gson fills this record from one device entry in a scene detail response, matching each property
 * to the JSON key named in its SerializedName.
 */
package soldafen.nginx.annularlight.httpservice.scene

import com.google.gson.annotations.SerializedName

/**
 * devId, connectType and sceneId must be present as numbers; the string fields and the group id
 * may be missing or null.
 */
data class SceneDetailDeviceJson(
    @SerializedName("devid")
    var devId: Int,

    @SerializedName("deviceCode")
    var deviceCode: String?,

    @SerializedName("deviceUuid")
    var deviceUuid: String?,

    @SerializedName("deviceNickName")
    var deviceNickname: String?,

    @SerializedName("deviceStyle")
    var deviceStyle: String?,

    @SerializedName("subDeviceStyle")
    var subDeviceStyle: String?,

    @SerializedName("connectType")
    var connectType: Int,

    @SerializedName("group")
    var groupId: Int?,

    @SerializedName("sceneId")
    var sceneId: Int
)
