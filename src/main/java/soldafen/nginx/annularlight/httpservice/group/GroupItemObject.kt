/*
 * Holds one group record that Gson reads from JSON, with each field bound to its wire key, and
 * copies it onto a LightGroup. The no-argument conversion makes a new LightGroup and passes it to
 * the overload that fills a given one.
 */
package soldafen.nginx.annularlight.httpservice.group

import com.google.gson.annotations.SerializedName

import unnamed.LightGroup

class GroupItemObject {
    @SerializedName("CreateDateTime")
    var createDateTime: String? = null
    @SerializedName("devicesMac")
    var devicesMac: String? = null
    @SerializedName("emailName")
    var emailName: String? = null
    @SerializedName("groupName")
    var groupName: String? = null
    @SerializedName("isValid")
    var isValid: Int? = 0

    @SerializedName("groupid")
    var groupId: Int? = 0
    @SerializedName("localDataId")
    var localDataId: Int? = 0
    @SerializedName("sceneId")
    var sceneId: Int? = 0
    @SerializedName("groupType")
    var groupType: Int? = 0


    fun toSoldafenGroup(): LightGroup {
        return toSoldafenGroup(LightGroup())
    }

    override fun toString(): String {
        return "GroupItemObject(groupId=$groupId, emailName=$emailName, devicesMac=$devicesMac, groupName=$groupName, isValid=$isValid, createDateTime=$createDateTime, localDataId=$localDataId, sceneId=$sceneId), groupType=$groupType"
    }


    /**
     * Only the ids, email, name and type are copied. An explicit JSON null in groupid, sceneId or
     * groupType makes the !! throw; a missing key keeps the default 0.
     */
    fun toSoldafenGroup(group: LightGroup): LightGroup {
        group.serverId = groupId!!
        group.serverSceneId = sceneId!!
        group.emailName = emailName
        group.groupName = groupName
        group.groupType = groupType!!
        return group
    }
}
