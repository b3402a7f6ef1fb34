/*
 * Builds the HTTP client and request bodies for the cloud sync API and ties each request to an
 * account. requestBody wraps the JSON together with the owner and token. sessionGuardInterceptor
 * is added first, so it runs outermost. It reads the owner and token back, sets the AccountId and
 * AccessToken headers, and rejects responses that arrive after the session changed. Requests built
 * without the wrapper fall back to the app's current user and token.
 */
package soldafen.nginx.annularlight.httpservice

import com.google.gson.JsonObject

import java.io.IOException

import soldafen.nginx.annularlight.App
import soldafen.nginx.annularlight.httpservice.account.DomesticSessionInvalidInterceptor
import soldafen.nginx.annularlight.httpservice.datasync.SyncAccountSession

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.Response

import okio.BufferedSink

object DomesticV2Api {
    private const val HEADER_ACCOUNT_ID = "AccountId"
    private const val HEADER_ACCESS_TOKEN = "AccessToken"
    const val USER_AGENT_ANDROID = "Android"

    fun baseUrl(port: String): String = "https://cloud.example/appserver".removeSuffix("/") + port

    fun isEnabled(): Boolean = true

    fun createClient(): OkHttpClient {
        return OkHttpClient.Builder()
            .addInterceptor(sessionGuardInterceptor())
            .addInterceptor(DomesticSessionInvalidInterceptor.interceptor())
            .addInterceptor(HttpRequestLogger.interceptor())
            .build()
    }

    fun requestBody(obj: JsonObject, owner: String): RequestBody {
        val body = obj.toJsonRequestBody()
        if (!isEnabled()) {
            return body
        }
        // The owner and token are captured here rather than when the call runs, which lets the
        // interceptor detect an account switch between building and sending. A null token becomes
        // an empty string.
        return AccountRequestBody(body, owner, App.getInstance().token ?: "")
    }

    fun addLegacyCommonParamIfNeeded(obj: JsonObject, emailName: String) {
        if (!isEnabled()) {
            obj.addProperty("emailName", emailName)
            CommonParamUtil.addCommonParam(obj)
        }
    }

    private fun sessionGuardInterceptor(): Interceptor = Interceptor { chain ->
        val accountRequestBody = chain.request().body() as? AccountRequestBody
        val owner = accountRequestBody?.owner ?: App.getInstance().user.email ?: ""
        val token = accountRequestBody?.token ?: App.getInstance().token ?: ""
        val session = SyncAccountSession(owner, token, true)
        session.requireCurrent()
        val request = chain.request().newBuilder()
            .header(HEADER_ACCOUNT_ID, owner)
            .header(HEADER_ACCESS_TOKEN, token)
            .build()
        // The session is checked again after the network round trip. A stale response is closed
        // and surfaced as an IOException instead of reaching the sync code.
        val response: Response = chain.proceed(request)
        if (!session.isCurrent()) {
            response.close()
            throw IOException("Discarded response from an expired sync session")
        }
        response
    }

    /**
     * Only carries the owner and token for the interceptor. The content type, length and bytes all
     * come unchanged from the wrapped body.
     */
    private class AccountRequestBody(
        val delegate: RequestBody,
        val owner: String,
        val token: String
    ) : RequestBody() {
        override fun contentType() = delegate.contentType()

        override fun contentLength() = delegate.contentLength()

        override fun writeTo(sink: BufferedSink) {
            delegate.writeTo(sink)
        }
    }
}
