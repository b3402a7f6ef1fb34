/*
 * Adds an OkHttp interceptor that watches requests carrying both non-blank AccountId and
 * AccessToken headers. It sends the request, then peeks at the response body and asks
 * DomesticSessionRules whether it signals an invalid session. If so, it closes that response and
 * sends the same request again. A DomesticSessionInvalidEvent goes to the default EventBus when
 * the retry throws an IOException (which is then rethrown) or when the final response still looks
 * invalid. That final response is returned either way. Requests without these credentials pass
 * through unchanged.
 */
package soldafen.nginx.annularlight.httpservice.account

import java.io.IOException

import soldafen.nginx.annularlight.event.DomesticSessionInvalidEvent

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

import org.greenrobot.eventbus.EventBus as EventDispatcher

/**
 * For requests carrying domestic account credentials: retries once when the response body signals
 * an invalid session, and posts [DomesticSessionInvalidEvent] if the session is still invalid or
 * the retry fails.
 */
object DomesticSessionInvalidInterceptor {

    /**
     * repeat runs its block this many times, and return@repeat only ends the current pass, so each
     * pass re-checks the latest response. With 1, an invalid first reply gets exactly one retry.
     */
    private const val MAX_SESSION_INVALID_RETRIES = 1

    /**
     * Only the first 64 KiB of a body is checked; a marker beyond that is not seen.
     */
    private const val MAX_BODY_BYTES = 64L * 1024L

    @JvmStatic
    fun interceptor(): Interceptor {
        return Interceptor { chain ->
            val request: Request = chain.request()
            // A missing header gives null from isNotBlank, which == true turns into false.
            val hasDomesticCredentials = request.header("AccountId")?.isNotBlank() == true &&
                request.header("AccessToken")?.isNotBlank() == true
            if (!hasDomesticCredentials) {
                return@Interceptor chain.proceed(request)
            }
            // An IOException on this first send propagates without posting the event.
            var response = chain.proceed(request)
            repeat(MAX_SESSION_INVALID_RETRIES) {
                if (!isSessionInvalidResponse(response)) {
                    return@repeat
                }
                // Releases the rejected response before sending again.
                response.close()
                response = try {
                    chain.proceed(request)
                } catch (e: IOException) {
                    EventDispatcher.getDefault().post(DomesticSessionInvalidEvent())
                    throw e
                }
            }
            if (isSessionInvalidResponse(response)) {
                EventDispatcher.getDefault().post(DomesticSessionInvalidEvent())
            }
            response
        }
    }

    private fun isSessionInvalidResponse(response: Response): Boolean {
        response.body() ?: return false
        val content = try {
            // peekBody copies bytes without consuming the original body, so the caller can still
            // read the full response.
            response.peekBody(MAX_BODY_BYTES).string()
        } catch (e: IOException) {
            // An unreadable body counts as a valid session, so it triggers neither a retry nor an
            // event.
            return false
        }
        return DomesticSessionRules.isSessionInvalidResponse(content)
    }
}
