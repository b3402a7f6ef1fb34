/*
 * Gson fills this record from a scene's group entry, matching groupid, groupName and sceneId.
 */
package soldafen.nginx.annularlight.httpservice.scene

import com.google.gson.annotations.SerializedName

data class SceneDetailGroupJson(
    @SerializedName("groupid")
    var groupId: Int,
    @SerializedName("groupName")
    var groupName: String?,
    @SerializedName("sceneId")
    var sceneId: Int
)
