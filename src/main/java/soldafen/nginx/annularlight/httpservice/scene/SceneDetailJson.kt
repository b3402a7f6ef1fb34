/*
 * Holds a parsed scene detail response and copies its fields into a SoldafenScene database entity,
 * setting the entity's sync status to NORMAL.
 */
package soldafen.nginx.annularlight.httpservice.scene

import com.google.gson.annotations.SerializedName
import soldafen.nginx.annularlight.App
import soldafen.nginx.annularlight.db.DataSyncStatus
import soldafen.nginx.annularlight.db.groupsdb.SoldafenScene
import soldafen.nginx.annularlight.httpservice.device.DeviceItemObject
import soldafen.nginx.annularlight.httpservice.group.GroupItemObject

data class SceneDetailJson(
    @SerializedName("sceneId")
    var sceneId: Int,

    @SerializedName("sceneName")
    var sceneName: String?,

    @SerializedName("groups")
    var groupList: List<GroupItemObject>?,

    @SerializedName("devices")
    var deviceList: List<DeviceItemObject>?
) {
    /**
     * Same as the two-argument form, but starts from a new SoldafenScene owned by the current
     * user's email.
     */
    fun toSoldafenScene(): SoldafenScene {
        return toSoldafenScene(SoldafenScene())
    }

    /**
     * Changes the given entity in place and returns it. A null sceneName makes the !! throw a
     * NullPointerException.
     */
    fun toSoldafenScene(scene: SoldafenScene, owner: String = App.getInstance().user.email): SoldafenScene {
        scene.emailName = owner
        scene.sceneType = 1

        scene.serverId = sceneId
        scene.sceneName = sceneName!!
        scene.realStatus = DataSyncStatus.NORMAL.code

        // A count is written only when its list is non-empty, so a null or empty list leaves the
        // entity's existing groupNum or deviceNum as it was.
        groupList?.apply {
            if (isNotEmpty()) {
                scene.groupNum = size
            }
        }

        deviceList?.apply {
            if (isNotEmpty()) {
                scene.deviceNum = size
            }
        }
        return scene
    }
}
