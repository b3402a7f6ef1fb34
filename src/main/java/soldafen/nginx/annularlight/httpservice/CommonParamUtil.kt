/*
 * Attaches a nested CommonParam object to an outgoing JSON request, holding the client id and,
 * when present, the access token.
 */
package soldafen.nginx.annularlight.httpservice

import com.google.gson.JsonObject

import soldafen.nginx.annularlight.App

import com.blankj.utilcode.util.StringUtils as StringChecker

object CommonParamUtil {
    private const val CLIENT_ID_KEY = "ClientId"
    private const val ACCESS_TOKEN_KEY = "AccessToken"
    private const val COMMON_PARAM_KEY = "CommonParam"

    fun addCommonParam(obj: JsonObject) {
        val commonParam = JsonObject()
        commonParam.addProperty(CLIENT_ID_KEY, App.getInstance().clientId)
        // A null, empty or whitespace-only token such as "  " is left out, so only ClientId is
        // sent.
        if (!StringChecker.isTrimEmpty(App.getInstance().token)) {
            commonParam.addProperty(ACCESS_TOKEN_KEY, App.getInstance().token)
        }
        obj.add(COMMON_PARAM_KEY, commonParam)
    }
}
