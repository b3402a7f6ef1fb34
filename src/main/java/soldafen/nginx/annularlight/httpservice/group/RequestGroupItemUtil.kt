/*
 * Puts a RequestGroupItem array into a request JsonObject, with one entry per LightGroup carrying
 * the fields that each server action needs. Add and edit skip groups whose serverSceneId is 0;
 * delete keeps them all. The array is added even when it is empty, and it replaces any earlier
 * property under that key.
 */
package soldafen.nginx.annularlight.httpservice.group

import com.google.gson.JsonArray
import com.google.gson.JsonObject

import unnamed.LightGroup

object RequestGroupItemUtil {
    private const val REQUEST_GROUP_ITEM_KEY = "RequestGroupItem"

    fun addInfoByAdd(obj: JsonObject, list: List<LightGroup>){
        val array = JsonArray()
        for (g in list){
            if (g.serverSceneId == 0)
                continue    //scene id not valid.
            // This obj shadows the parameter; the outer object only receives the finished array.
            val obj = JsonObject()
            obj.addProperty("groupName", g.groupName)
            obj.addProperty("sceneId", g.serverSceneId)
            // The local groupId goes out as localDataId, the key that GroupItemObject reads back.
            // For example, a group with groupId 3 and serverSceneId 7 gives sceneId 7 and
            // localDataId 3.
            obj.addProperty("localDataId",  g.groupId)
            obj.addProperty("groupType", g.groupType)
            array.add(obj)
        }

        obj.add(REQUEST_GROUP_ITEM_KEY,  array)
    }

    fun addInfoByDelete(obj: JsonObject, list: List<LightGroup>){
        val array = JsonArray()
        for (g in list){
            val obj = JsonObject()
            // Delete needs only the server id, under the key groupid.
            obj.addProperty("groupid", g.serverId)
            array.add(obj)
        }
        obj.add(REQUEST_GROUP_ITEM_KEY,  array)
    }

    fun addInfoByEdit(obj: JsonObject, list: List<LightGroup>){
        val array = JsonArray()
        for (g in list){
            if (g.serverSceneId == 0)
                continue    //scene id not valid.
            val obj = JsonObject()
            obj.addProperty("groupName", g.groupName)
            // Unlike add, edit also sends the server id so the server can match the existing
            // group.
            obj.addProperty("groupid", g.serverId)
            obj.addProperty("localDataId", g.groupId)
            obj.addProperty("sceneId", g.serverSceneId)
            obj.addProperty("groupType", g.groupType)
            array.add(obj)
        }
        obj.add(REQUEST_GROUP_ITEM_KEY,  array)
    }
}
