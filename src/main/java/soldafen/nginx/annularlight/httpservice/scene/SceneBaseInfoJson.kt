/*
 * Gson model of a scene's name, id and local data id; all fields are nullable, and toString prints
 * all three in data-class style.
 */
package soldafen.nginx.annularlight.httpservice.scene

import com.google.gson.annotations.SerializedName

data class SceneBaseInfoJson(
    @SerializedName("sceneName") var sceneName: String?,
    @SerializedName("sceneId") var sceneId: Int?,
    @SerializedName("localDataId") var localDataId: Int?
){

    override fun toString(): String {
        return "SceneBaseInfoJson(sceneName=$sceneName, sceneId=$sceneId, localDataId=$localDataId)"
    }
}
