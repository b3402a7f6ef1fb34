/*
 * Declares the scene HTTP endpoints for Retrofit. Each suspend method POSTs a prebuilt JSON
 * RequestBody to a path relative to the base URL of the Retrofit instance that created it. The
 * Gson converter then decodes the reply into the declared wrapper type.
 */
package soldafen.nginx.annularlight.httpservice.scene

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * All three service instances in SceneNetControl use this one interface, so the same path, such as
 * add, reaches a different URL for each base.
 */
interface SceneNetService {
    /**
     * 获取场景列表
     */
    @POST("list")
    suspend fun getSceneList(@Body body: RequestBody): FusionListBaseResp<SceneDetailJson>

    /**
     * V2 获取场景列表
     */
    @POST("getList")
    suspend fun getSceneListV2(@Body body: RequestBody): FusionListBaseResp<SceneDetailJson>

    /**
     * 创建场景
     */
    @POST("add")
    suspend fun addScene(@Body body: RequestBody): FusionSingleBaseResp<SceneSimpleJson>

    /**
     * 删除场景
     */
    @POST("delete/{sceneId}")
    suspend fun deleteScene(@Path("sceneId") sceneId: Int, @Body body: RequestBody): FusionSingleBaseResp<Any>

    /**
     * 编辑场景
     */
    @POST("edit")
    suspend fun editScene(@Body body: RequestBody): FusionSingleBaseResp<SceneSimpleJson>

    /**
     * 批量创建场景
     */
    @POST("addBatch")
    suspend fun batchAddScene(@Body body: RequestBody): FusionListBaseResp<SceneBaseInfoJson>

    /**
     * 批量删除场景
     */
    @POST("deleteBatch")
    suspend fun batchDeleteScene(@Body body: RequestBody): FusionSingleBaseResp<Any>

    /**
     * 批量编辑场景
     */
    @POST("editSceneBatch")
    suspend fun batchEditScene(@Body body: RequestBody): FusionListBaseResp<SceneBaseInfoJson>
}
