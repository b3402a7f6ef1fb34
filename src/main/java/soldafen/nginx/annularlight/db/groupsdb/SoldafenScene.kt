/*
 * Scene record that DBFlow can store through BaseModel and Parcelize can pass between Android
 * components. Both secondary constructors set realStatus to ADD, serverId to 0 and sceneType to 1.
 * Equality uses sceneId, plus serverId once either side has one, and hashCode uses sceneId alone.
 */
package soldafen.nginx.annularlight.db.groupsdb

import android.os.Parcelable
import com.raizlabs.android.dbflow.structure.BaseModel
import kotlinx.parcelize.Parcelize
import soldafen.nginx.annularlight.db.DataSyncStatus

@Parcelize
data class SoldafenScene(
    var emailName: String,
    var sceneId: Int,
    var sceneName: String,
    var deviceNum: Int,
    var groupNum: Int,
    var realStatus: Int,
    var serverId: Int,
    var sceneType:Int
) : BaseModel(),Parcelable {

    constructor():this("",-1,"Demo",
        0, 0, DataSyncStatus.ADD.code,0,1)

    /**
     * sceneId is left at 0, so two such scenes compare equal until either gets a nonzero serverId.
     */
    constructor(emailName: String,sceneName: String):this(emailName,0,sceneName,
        0, 0, DataSyncStatus.ADD.code,0,1)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SoldafenScene) return false
        // When either scene has a serverId, both serverIds must match; otherwise sceneId alone
        // decides.
        if ((hasSync()||other.hasSync())&&serverId!=other.serverId)return false
        return sceneId == other.sceneId
    }

    /**
     * A serverId of 0, which both secondary constructors set, counts as unsynced.
     */
    fun hasSync():Boolean{
        return serverId!=0
    }

    /**
     * This stays consistent with equals, because equal scenes always share a sceneId.
     */
    override fun hashCode(): Int {
        return sceneId
    }

    fun isDemoScene() = sceneType == 0

    override fun toString(): String {
        return "SoldafenScene(emailName='$emailName', sceneId=$sceneId, sceneName='$sceneName', deviceNum=$deviceNum, groupNum=$groupNum, realStatus=$realStatus, serverId=$serverId, sceneType=$sceneType)"
    }
}
