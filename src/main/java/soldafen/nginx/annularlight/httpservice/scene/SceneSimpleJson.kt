/*
 * Holds one scene decoded by Gson from a single-scene response. Each property is bound to the JSON
 * key named in its SerializedName.
 */
package soldafen.nginx.annularlight.httpservice.scene

import com.google.gson.annotations.SerializedName

data class SceneSimpleJson(
    @SerializedName("sceneId")
    var sceneId: Int,
    @SerializedName("sceneName")
    var sceneName: String?,
    @SerializedName("emailName")
    var emailName: String?,
    @SerializedName("groupNum")
    var groupNum: Int,
    @SerializedName("deviceNum")
    var deviceNum: Int,
    @SerializedName("createTime")
    var createTime: String?,
    @SerializedName("updateTime")
    var updateTime: String?,
    @SerializedName("defaultScene")
    var defaultScene: String?,
)
