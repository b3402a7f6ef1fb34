/*
 * Builds Retrofit clients for the scene server API and wraps each scene operation as a suspend
 * call. Every public method fills a Gson JsonObject, lets DomesticV2Api add its common parameters
 * for the given emailName, and turns the object into a RequestBody with DomesticV2Api.requestBody.
 * It then sends that body through domesticServiceV2. The three service fields are created once in
 * init and then shared by all callers. Batch methods first map SoldafenScene entries into a
 * "scenes" array.
 */
package soldafen.nginx.annularlight.httpservice.scene

import com.blankj.utilcode.util.LogUtils
import com.google.gson.JsonArray
import com.google.gson.JsonObject

import kotlin.jvm.JvmStatic

import soldafen.nginx.annularlight.db.groupsdb.SoldafenScene
import soldafen.nginx.annularlight.httpservice.DomesticV2Api
import soldafen.nginx.annularlight.httpservice.toUTF8String

import okhttp3.Interceptor
import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object SceneNetControl {
    /**
     * Retrofit resolves SceneNetService's relative paths against this base, so the trailing slash
     * matters: "add" becomes .../scene/add.
     */
    private const val BASE_URL: String = "https://api.example/appserver/scene/"
    private const val BASE_URL_V2: String = "https://api.example/appserver/scene/v2/"

    // 国内 V2 端点，由 DomesticV2Api 提供
    private val DOMESTIC_BASE_URL_V2: String = DomesticV2Api.baseUrl("/scene/v2/")

    private val service: SceneNetService
    private val serviceV2: SceneNetService
    // 国内 V2 入口：走 scene/v2/，复用 SceneNetService；
    // 独立的 Retrofit 实例
    private val domesticServiceV2: SceneNetService

    /**
     * Runs once, on first access to the object. service and serviceV2 share one OkHttpClient with
     * a logging interceptor. domesticServiceV2 gets its client from DomesticV2Api.createClient, so
     * this interceptor does not log its responses.
     */
    init {
        val okHttpClient = OkHttpClient.Builder()
            .addInterceptor { chain: Interceptor.Chain ->
                val request = chain.request()
                // The body is read only after proceed returns. body() is nullable in this OkHttp
                // API, so the null check skips logging instead of failing.
                val response = chain.proceed(request)
                val responseBody = response.body()

                if (responseBody != null) {
                    LogUtils.e("场景响应Body" + responseBody.toUTF8String())
                }
                response
            }
            .build()

        service = Retrofit.Builder()
            .baseUrl(BASE_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .client(okHttpClient)
            .build().create(SceneNetService::class.java)

        serviceV2 = Retrofit.Builder()
            .baseUrl(BASE_URL_V2)
            .addConverterFactory(GsonConverterFactory.create())
            .client(okHttpClient)
            .build().create(SceneNetService::class.java)

        // 国内 V2：使用 DomesticV2Api 创建的客户端
        domesticServiceV2 = Retrofit.Builder()
            .baseUrl(DOMESTIC_BASE_URL_V2)
            .addConverterFactory(GsonConverterFactory.create())
            .client(DomesticV2Api.createClient())
            .build().create(SceneNetService::class.java)
    }

    /**
     * 创建场景
     */
    @JvmStatic
    suspend fun addScene(emailName: String, sceneName: String): FusionSingleBaseResp<SceneSimpleJson> {
        // Only sceneName is set here; any further fields come from addLegacyCommonParamIfNeeded.
        val jsonRequest = JsonObject()
        jsonRequest.addProperty("sceneName", sceneName)
        // 按需携带公共字段，用国内 V2 服务创建
        DomesticV2Api.addLegacyCommonParamIfNeeded(jsonRequest, emailName)
        return domesticServiceV2.addScene(DomesticV2Api.requestBody(jsonRequest, emailName))
    }

    /**
     * 编辑场景
     */
    @JvmStatic
    suspend fun editScene(emailName: String, sceneId: Int, sceneName: String): FusionSingleBaseResp<SceneSimpleJson> {
        val jsonRequest = JsonObject()
        // Both the id of the scene to change and its new name go in the body, unlike deleteScene,
        // which puts the id in the URL.
        jsonRequest.addProperty("sceneId", sceneId)
        jsonRequest.addProperty("sceneName", sceneName)
        // 按需携带公共字段
        DomesticV2Api.addLegacyCommonParamIfNeeded(jsonRequest, emailName)
        return domesticServiceV2.editScene(DomesticV2Api.requestBody(jsonRequest, emailName))
    }

    /**
     * 删除场景
     */
    @JvmStatic
    suspend fun deleteScene(emailName: String, sceneId: Int): FusionSingleBaseResp<Any> {
        val jsonRequest = JsonObject()
        // 按需携带公共字段
        DomesticV2Api.addLegacyCommonParamIfNeeded(jsonRequest, emailName)
        // The id goes into the path, so sceneId 7 posts to delete/7 under the domestic base URL.
        // The body carries only what addLegacyCommonParamIfNeeded adds.
        return domesticServiceV2.deleteScene(sceneId, DomesticV2Api.requestBody(jsonRequest, emailName))
    }

    /**
     * 获取所有场景
     */
    @JvmStatic
    suspend fun getSceneList(emailName: String, sceneId: Int?): FusionListBaseResp<SceneDetailJson> {
        val jsonRequest = JsonObject()
        // With a null sceneId the key is left out rather than sent as JSON null. A value such as 5
        // is sent as "sceneId": 5.
        if (sceneId != null) {
            jsonRequest.addProperty("sceneId", sceneId)
        }
        // 按需携带公共字段，走 getList 端点
        DomesticV2Api.addLegacyCommonParamIfNeeded(jsonRequest, emailName)
        return domesticServiceV2.getSceneListV2(DomesticV2Api.requestBody(jsonRequest, emailName))
    }

    /**
     * 批量创建场景
     */
    @JvmStatic
    suspend fun batchAddScene(emailName: String, list: List<SoldafenScene>): FusionListBaseResp<SceneBaseInfoJson> {
        val jsonArray = JsonArray()
        // Each local scene becomes one array item, in list order. An empty list sends "scenes":
        // [].
        list.forEach { localScene ->
            val item = JsonObject()
            item.addProperty("sceneName", localScene.sceneName)
            item.addProperty("localDataId", localScene.sceneId)
            // A serverId of 0 means no server id is sent: sceneId 3 with serverId 0 yields
            // {sceneName, localDataId: 3}, while serverId 12 also adds sceneId: 12.
            if (localScene.serverId != 0) {
                item.addProperty("sceneId", localScene.serverId)
            }
            jsonArray.add(item)
        }

        val jsonRequest = JsonObject()
        jsonRequest.add("scenes", jsonArray)
        // 按需携带公共字段，走 V2 服务的 addBatch 端点
        DomesticV2Api.addLegacyCommonParamIfNeeded(jsonRequest, emailName)
        return domesticServiceV2.batchAddScene(DomesticV2Api.requestBody(jsonRequest, emailName))
    }

    /**
     * 批量删除场景
     */
    @JvmStatic
    suspend fun batchDeleteScene(emailName: String, list: List<SoldafenScene>): FusionSingleBaseResp<Any> {
        val jsonArray = JsonArray()
        list.forEach { localScene ->
            val item = JsonObject()
            // Each item holds only serverId, added whatever its value, including 0. Neither
            // sceneName nor the local sceneId is sent.
            item.addProperty("sceneId", localScene.serverId)
            jsonArray.add(item)
        }

        val jsonRequest = JsonObject()
        jsonRequest.add("scenes", jsonArray)
        // 按需携带公共字段，走 V2 服务的 deleteBatch 端点
        DomesticV2Api.addLegacyCommonParamIfNeeded(jsonRequest, emailName)
        return domesticServiceV2.batchDeleteScene(DomesticV2Api.requestBody(jsonRequest, emailName))
    }

    /**
     * 批量编辑场景
     */
    @JvmStatic
    suspend fun batchEditScene(emailName: String, list: List<SoldafenScene>): FusionListBaseResp<SceneBaseInfoJson> {
        val jsonArray = JsonArray()
        list.forEach { localScene ->
            val item = JsonObject()
            item.addProperty("sceneName", localScene.sceneName)
            item.addProperty("localDataId", localScene.sceneId)
            // The items are built as in batchAddScene, including leaving out sceneId when serverId
            // is 0. Only the endpoint differs.
            if (localScene.serverId != 0) {
                item.addProperty("sceneId", localScene.serverId)
            }
            jsonArray.add(item)
        }

        val jsonRequest = JsonObject()
        jsonRequest.add("scenes", jsonArray)
        // 按需携带公共字段，走 V2 服务的 editSceneBatch 端点
        DomesticV2Api.addLegacyCommonParamIfNeeded(jsonRequest, emailName)
        return domesticServiceV2.batchEditScene(DomesticV2Api.requestBody(jsonRequest, emailName))
    }
}
