/*
 * Builds the pages a web view loads for the community site, and converts lighting effects to and
 * from the community's shared format. Each load request wraps a small bootstrap HTML page that
 * writes session values into localStorage and then replaces itself with the target URL. A target
 * requested while offline is remembered, so createReloadRequestIfNeeded can replay it once the
 * network returns. onPageFinished clears that target once a page finishes with the network up.
 * Effects leave through createCommunityLinkedEffect and come back through
 * parseCommunityLinkedEffect, and saveCommunityLinkedEffect stores a parsed effect locally and
 * starts a silent sync.
 */
package soldafen.nginx.annularlight.viewmodel

import android.app.Application
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.google.gson.JsonObject
import me.goldze.mvvmhabit.base.BaseViewModel
import soldafen.nginx.annularlight.App
import soldafen.nginx.annularlight.entity.ColorCoordinateDataBean
import soldafen.nginx.annularlight.entity.Pixel12Model
import soldafen.nginx.annularlight.entity.datasync.CCTJson
import soldafen.nginx.annularlight.entity.datasync.DIYModel
import soldafen.nginx.annularlight.entity.datasync.FavEffectStringUtil
import soldafen.nginx.annularlight.entity.datasync.GELSJson
import soldafen.nginx.annularlight.entity.datasync.HSIJson
import soldafen.nginx.annularlight.entity.datasync.PixelEffectJson
import soldafen.nginx.annularlight.entity.datasync.RGBCWJson
import soldafen.nginx.annularlight.entity.datasync.RGBWJson
import soldafen.nginx.annularlight.entity.datasync.SceneJson
import soldafen.nginx.annularlight.entity.effecticcker.ReqSaveLightEffect
import soldafen.nginx.annularlight.httpservice.DataSyncUtils
import soldafen.nginx.annularlight.httpservice.TypeConvertUtil
import soldafen.nginx.annularlight.httpservice.community.CommunityLinkedEffect
import soldafen.nginx.annularlight.httpservice.community.CommunityNetControl
import org.json.JSONObject
import unnamed.AppRepository
import unnamed.DataSyncUtils2
import unnamed.SoldafenDevice
import unnamed.Effect

/**
 * The only mutable state is reloadUrlWhenNetworkRestored, which the load-request methods and
 * onPageFinished read and write in turn.
 */
class CommunityViewModel(application: Application) : BaseViewModel<AppRepository>(application) {
    companion object {
        private const val TAG = "CommunityViewModel"
        private const val HTML_MIME_TYPE = "text/html"
        private const val HTML_ENCODING = "utf-8"
    }

    /**
     * createLoadRequest always sets baseUrl and historyUrl to the bootstrap URL, and data holds
     * the generated HTML rather than a URL.
     */
    data class CommunityPageLoadRequest(
        val baseUrl: String,
        val data: String,
        val mimeType: String,
        val encoding: String,
        val historyUrl: String
    )

    private val communityHomeUrl = "https://webapp.example/community"
    private val communityBootstrapUrl = "https://webapp.example/community-bootstrap"
    /**
     * Null or blank means no reload is pending. It is set by any load request made offline, and
     * cleared by one made online or by onPageFinished(true).
     */
    private var reloadUrlWhenNetworkRestored: String? = null

    // Seeds the page's localStorage with the session data, then redirects to the target URL.
    private fun createCommunityBootstrapHtml(targetUrl: String): String {
        // A missing token, user email or client id becomes an empty string, so the script always
        // has four values to store.
        val app = App.getInstance()
        val sessionId = app.getToken().orEmpty()
        val email = app.user?.email ?: ""
        val clientId = app.clientId.orEmpty()
        val language = CommunityNetControl.getCurrentLanguage()
        // JSONObject.quote returns each value as a double-quoted, escaped string, so it can be
        // pasted into the script as a JavaScript string literal; for example, a"b becomes "a\"b".
        val sessionIdJson = JSONObject.quote(sessionId)
        val emailJson = JSONObject.quote(email)
        val clientIdJson = JSONObject.quote(clientId)
        val languageJson = JSONObject.quote(language)
        val targetUrlJson = JSONObject.quote(targetUrl)
        // Because of the try/catch, a localStorage failure is only logged and the redirect still
        // runs. location.replace swaps the bootstrap page out of the history entry instead of
        // adding a new one.
        return """
            <!DOCTYPE html>
            <html>
                <head>
                    <meta charset="utf-8" />
                    <meta name="viewport" content="width=device-width, initial-scale=1.0" />
                    <title>Community</title>
                    <script type="text/javascript">
                        (function() {
                            try {
                                localStorage.setItem('session_id', $sessionIdJson);
                                localStorage.setItem('email', $emailJson);
                                localStorage.setItem('client_id', $clientIdJson);
                                localStorage.setItem('app_language', $languageJson);
                             } catch (error) {
                                 console.error('community localStorage init failed', error);
                             }
                            window.location.replace($targetUrlJson);
                         })();
                     </script>
                 </head>
                <body></body>
            </html>
        """.trimIndent()
    }

    private fun createLoadRequest(isNetworkAvailable: Boolean, targetUrl: String): CommunityPageLoadRequest {
        // Offline loads remember the target, and online loads drop any earlier one. For example,
        // offline with targetUrl X stores X; a later online call stores null.
        reloadUrlWhenNetworkRestored = if (isNetworkAvailable) null else targetUrl
        LogUtils.e(
            TAG,
            "createLoadRequest: isNetworkAvailable=$isNetworkAvailable, targetUrl=$targetUrl, bootstrapUrl=$communityBootstrapUrl, reloadUrlWhenNetworkRestored=$reloadUrlWhenNetworkRestored"
        )
        // The HTML is rebuilt on every call, so each load carries the current token, email, client
        // id and language.
        return CommunityPageLoadRequest(
            baseUrl = communityBootstrapUrl,
            data = createCommunityBootstrapHtml(targetUrl),
            mimeType = HTML_MIME_TYPE,
            encoding = HTML_ENCODING,
            historyUrl = communityBootstrapUrl
        )
    }

    private fun normalizeUrl(url: String): String {
        return url.substringBefore('#').substringBefore('?').trimEnd('/')
    }

    fun createInitialLoadRequest(isNetworkAvailable: Boolean): CommunityPageLoadRequest {
        LogUtils.e(TAG, "createInitialLoadRequest: isNetworkAvailable=$isNetworkAvailable, targetUrl=$communityHomeUrl")
        return createLoadRequest(isNetworkAvailable, communityHomeUrl)
    }

    fun createNavigationLoadRequest(targetUrl: String, isNetworkAvailable: Boolean): CommunityPageLoadRequest {
        LogUtils.e(TAG, "createNavigationLoadRequest: isNetworkAvailable=$isNetworkAvailable, targetUrl=$targetUrl")
        return createLoadRequest(isNetworkAvailable, targetUrl)
    }

    /**
     * Passing isNetworkAvailable as true into createLoadRequest also clears the stored URL, so the
     * reload happens once. orEmpty only satisfies the type, because the blank check has already
     * passed.
     */
    fun createReloadRequestIfNeeded(isNetworkAvailable: Boolean): CommunityPageLoadRequest? {
        LogUtils.e(
            TAG,
            "createReloadRequestIfNeeded: isNetworkAvailable=$isNetworkAvailable, reloadUrl=$reloadUrlWhenNetworkRestored"
        )
        return if (!reloadUrlWhenNetworkRestored.isNullOrBlank() && isNetworkAvailable) {
            createLoadRequest(isNetworkAvailable, reloadUrlWhenNetworkRestored.orEmpty())
        } else {
            null
        }
    }

    fun onPageFinished(isNetworkAvailable: Boolean) {
        LogUtils.e(
            TAG,
            "onPageFinished: isNetworkAvailable=$isNetworkAvailable, reloadUrlWhenNetworkRestored=$reloadUrlWhenNetworkRestored"
        )
        // An offline finish keeps the pending URL, so a page that ends without network can still
        // be reloaded later.
        if (isNetworkAvailable) {
            reloadUrlWhenNetworkRestored = null
        }
    }

    fun isCommunityHomeUrl(url: String?): Boolean {
        // Null or blank input returns false without being normalized.
        return if (url.isNullOrBlank()) {
            LogUtils.e(TAG, "isCommunityHomeUrl: url is blank")
            false
        } else {
            val normalizedUrl = normalizeUrl(url)
            val normalizedHomeUrl = normalizeUrl(communityHomeUrl)
            val isHomeUrl = normalizedUrl == normalizedHomeUrl
            LogUtils.e(
                TAG,
                "isCommunityHomeUrl: url=$url, normalizedUrl=$normalizedUrl, normalizedHomeUrl=$normalizedHomeUrl, result=$isHomeUrl"
            )
            isHomeUrl
        }
    }

    fun isCommunityBootstrapUrl(url: String?): Boolean {
        return if (url.isNullOrBlank()) {
            LogUtils.e(TAG, "isCommunityBootstrapUrl: url is blank")
            false
        } else {
            val normalizedUrl = normalizeUrl(url)
            val normalizedBootstrapUrl = normalizeUrl(communityBootstrapUrl)
            // Matches the bootstrap URL itself, ignoring any query, fragment or trailing slash.
            val isBootstrapUrl = normalizedUrl == normalizedBootstrapUrl
            LogUtils.e(
                TAG,
                "isCommunityBootstrapUrl: url=$url, normalizedUrl=$normalizedUrl, normalizedBootstrapUrl=$normalizedBootstrapUrl, result=$isBootstrapUrl"
            )
            isBootstrapUrl
        }
    }

    /**
     * Renames every occurrence of the substring anywhere in the text, not only the JSON key. The
     * contains check only skips the replace when the substring is absent.
     */
    private fun dealWithIosString(effectString: String): String {
        return if (effectString.contains("fanModeIdx")) {
            effectString.replace("fanModeIdx", "fanMode")
        } else {
            effectString
        }
    }

    /**
     * FavEffectStringUtil.localToServer runs on the effect before its type and effectString are
     * read. The device name is modifiedName when it is non-empty, otherwise deviceNickName. Parse
     * errors from parseLinkedEffect are not caught here.
     */
    fun createCommunityLinkedEffect(effect: Effect, device: SoldafenDevice): CommunityLinkedEffect<Any> {
        FavEffectStringUtil.localToServer(effect)
        val effectType = TypeConvertUtil.localType2ServerType(effect.type)
        val effectString = effect.effectString
        return CommunityLinkedEffect(parseLinkedEffect(effectString, effectType)).apply {
            this.effectType = effectType.toString()
            this.effectName = effect.collectName
            this.chooseDeviceName = device.modifiedName?.takeIf { it.isNotEmpty() } ?: device.deviceNickName
            this.chooseDeviceSubStyle = device.subDeviceStyle
        }
    }

    /**
     * Chooses the Gson target class by server effect type, with several types sharing one class.
     * Any unlisted type yields a default CCTJson instead of failing. For example, type 15 parses
     * as CCTJson and type 99 returns an empty CCTJson.
     */
    private fun parseLinkedEffect(effectString: String, serviceEffectType: Int): Any {
        return when (serviceEffectType) {
            1, 14, 15, 16 -> GsonUtils.fromJson(effectString, CCTJson::class.java)
            2, 17, 18 -> GsonUtils.fromJson(effectString, HSIJson::class.java)
            3 -> GsonUtils.fromJson(effectString, SceneJson::class.java)
            4 -> GsonUtils.fromJson(effectString, RGBCWJson::class.java)
            5 -> GsonUtils.fromJson(effectString, GELSJson::class.java)
            6 -> GsonUtils.fromJson(effectString, PixelEffectJson::class.java)
            19 -> GsonUtils.fromJson(effectString, ReqSaveLightEffect::class.java)
            25 -> GsonUtils.fromJson(effectString, Pixel12Model::class.java)
            26 -> GsonUtils.fromJson(effectString, DIYModel::class.java)
            27 -> GsonUtils.fromJson(effectString, RGBWJson::class.java)
            30 -> GsonUtils.fromJson(effectString, ColorCoordinateDataBean::class.java)
            else -> CCTJson()
        }
    }

    /**
     * Here effectString is read as a nested JSON object. It is turned back into text with toString
     * before parseLinkedEffect sees it.
     */
    private data class CommunityLinkedEffectRaw(
        val effectType: String? = null,
        val effectName: String? = null,
        val chooseDeviceName: String? = null,
        val chooseDeviceSubStyle: String? = null,
        val effectString: JsonObject? = null
    )

    /**
     * Returns null if the JSON fails to parse, if effectType is missing or not an integer after
     * trimming (" 3 " becomes 3), if effectString is missing or has no entries, or if parsing the
     * effect throws. An unlisted type still succeeds, as a default CCTJson.
     */
    fun parseCommunityLinkedEffect(json: String): CommunityLinkedEffect<Any>? {
        val raw = runCatching {
            GsonUtils.fromJson(json, CommunityLinkedEffectRaw::class.java)
        }.getOrNull() ?: return null
        val effectType = raw.effectType?.trim()?.toIntOrNull() ?: return null
        val effectString = raw.effectString ?: return null
        if (effectString.entrySet().isEmpty()) {
            return null
        }
        val parsedEffectString = runCatching {
            parseLinkedEffect(effectString.toString(), effectType)
        }.getOrNull() ?: return null
        return CommunityLinkedEffect(parsedEffectString).apply {
            this.effectType = effectType.toString()
            this.effectName = raw.effectName
            this.chooseDeviceName = raw.chooseDeviceName
            this.chooseDeviceSubStyle = raw.chooseDeviceSubStyle
        }
    }

    /**
     * Requires a non-null integer effectType, and an effectString whose runtime class matches what
     * parseLinkedEffect gives for that type. Otherwise !!, toInt or a cast throws. Objects
     * returned by parseCommunityLinkedEffect meet both conditions.
     */
    fun saveCommunityLinkedEffect(communityLinkedEffect: CommunityLinkedEffect<Any>) {
        Effect().apply {
            this.collectName = DataSyncUtils2.getEffectUsefulName(communityLinkedEffect.effectName)
            this.userEmail = App.getInstance().user.email
            // dataTime and topTime come from two separate clock reads, so they can differ by a
            // millisecond.
            this.dataTime = System.currentTimeMillis()
            this.topTime = System.currentTimeMillis()
            this.isFromDemo = App.getInstance().currentScene.isDemoScene()
            val serviceEffectType = communityLinkedEffect.effectType!!.toInt()
            val localEffectType = TypeConvertUtil.serverType2LocalType(serviceEffectType)
            this.type = localEffectType
            when (serviceEffectType) {
                1, 14, 15, 16 -> {
                    // Each branch serializes the typed object back to JSON and runs
                    // dealWithIosString on it. Some branches also fill a derived column from the
                    // result.
                    this.effectString = GsonUtils.toJson(communityLinkedEffect.effectString as CCTJson).let(::dealWithIosString)
                    this.colorCct = FavEffectStringUtil.convertToCctDataBeanString(this.effectString)
                }
                2, 17, 18 -> {
                    this.effectString = GsonUtils.toJson(communityLinkedEffect.effectString as HSIJson).let(::dealWithIosString)
                    this.colorHsv = FavEffectStringUtil.convertToHsvDataBeanString(this.effectString)
                }
                3 -> {
                    this.effectString = GsonUtils.toJson(communityLinkedEffect.effectString as SceneJson).let(::dealWithIosString)
                    this.colorEffect = FavEffectStringUtil.convertToSceneDataBeanString(this.effectString)
                }
                4 -> {
                    this.effectString = GsonUtils.toJson(communityLinkedEffect.effectString as RGBCWJson).let(::dealWithIosString)
                    this.rgbcwString = FavEffectStringUtil.convertToRGBCWDataBeanString(this.effectString)
                }
                5 -> this.effectString = GsonUtils.toJson(communityLinkedEffect.effectString as GELSJson).let(::dealWithIosString)
                6 -> this.effectString = GsonUtils.toJson(communityLinkedEffect.effectString as PixelEffectJson).let(::dealWithIosString)
                19 -> {
                    this.effectString = GsonUtils.toJson(communityLinkedEffect.effectString as ReqSaveLightEffect).let(::dealWithIosString)
                    // Type 19 copies the serialized text into colorCct unchanged, with no
                    // conversion step.
                    this.colorCct = this.effectString
                }
                25 -> this.effectString = GsonUtils.toJson(communityLinkedEffect.effectString as Pixel12Model).let(::dealWithIosString)
                26 -> this.effectString = GsonUtils.toJson(communityLinkedEffect.effectString as DIYModel).let(::dealWithIosString)
                27 -> this.effectString = GsonUtils.toJson(communityLinkedEffect.effectString as RGBWJson).let(::dealWithIosString)
                // Type 30 stores the converted string in effectString, not the serialized JSON
                // itself.
                30 -> this.effectString = FavEffectStringUtil.convertToColorCoordinateDataBeanString(
                    GsonUtils.toJson(communityLinkedEffect.effectString as ColorCoordinateDataBean).let(::dealWithIosString)
                )
                else -> {
                    // Overrides whatever serverType2LocalType returned, and stores a default
                    // CCTJson with its derived CCT column.
                    this.type = 2
                    this.effectString = GsonUtils.toJson(CCTJson()).let(::dealWithIosString)
                    this.colorCct = FavEffectStringUtil.convertToCctDataBeanString(this.effectString)
                }
            }
            // The sync starts only after the effect has been saved.
            save()
            DataSyncUtils.syncSceneSilently()
        }
    }
}
