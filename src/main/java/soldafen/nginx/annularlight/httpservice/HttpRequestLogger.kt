/*
 * Builds an OkHttp interceptor that gives each request accepted by shouldLog a sequential id and
 * logs its method, URL, content type, length, masked auth headers and small text body, then the
 * response status, elapsed time and body, flagging non-success business codes. Network
 * IOExceptions are logged and rethrown. Requests that shouldLog rejects, every one while it
 * returns false, pass through unlogged.
 */
package soldafen.nginx.annularlight.httpservice

import com.blankj.utilcode.util.LogUtils
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Request
import okhttp3.Response
import okio.Buffer
import java.io.IOException
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong
import kotlin.text.Regex

/**
 * OkHttp interceptor that logs requests and responses.
 *
 * A text response whose body carries a CODE/respCode other than "0" or "200"
 * is logged as a business failure.
 */
object HttpRequestLogger {

    private const val TAG = "HttpRequest"
    /**
     * Size cap of 65536 bytes on any body read for logging; larger request bodies are skipped and
     * response bodies are cut to this length.
     */
    private const val MAX_BODY_BYTES = 64L * 1024L

    private val nextRequestId = AtomicLong(0)
    /**
     * Captures the value after a quoted CODE or respCode key, quoted or bare, up to a quote,
     * comma, brace or whitespace: {"respCode": 1001} yields 1001 and {"CODE":"200"} yields 200.
     */
    private val businessCode = Regex("""\"(?:CODE|respCode)\"\s*:\s*\"?([^\",}\s]+)""")

    fun interceptor(): Interceptor {
        return Interceptor { chain ->
            val request = chain.request()
            if (!shouldLog(request)) {
                return@Interceptor chain.proceed(request)
            }
            // All calls share one AtomicLong, so concurrent requests get distinct ids starting at
            // 1 that pair each --> line with its <-- line.
            val requestId = nextRequestId.incrementAndGet()
            val startedAt = System.nanoTime()
            LogUtils.dTag(TAG, "[$requestId] --> ${request.method()} ${request.url()}")
            logRequestDetails(requestId, request)

            try {
                val response = chain.proceed(request)
                logResponse(requestId, response, startedAt)
                response
            } catch (e: IOException) {
                LogUtils.eTag(
                    TAG,
                    "[$requestId] <-- NETWORK ERROR ${request.method()} ${request.url()} " +
                        "(${elapsedMillis(startedAt)}ms): ${e.javaClass.simpleName}: ${e.message}"
                )
                // Rethrown so the caller still sees the network failure; the interceptor only
                // observes it.
                throw e
            }
        }
    }

    // Logging is currently switched off for every request.
    private fun shouldLog(request: Request): Boolean {
        return false
    }

    private fun logDomesticAuthHeaders(requestId: Long, request: Request) {
        val accountId = request.header("AccountId")
        val accessToken = request.header("AccessToken")
        if (accountId != null || accessToken != null) {
            val maskedToken = if (accessToken != null) "***" else null
            LogUtils.dTag(TAG, "[$requestId] request headers AccountId=$accountId AccessToken=$maskedToken")
        }
    }

    private fun logRequestDetails(requestId: Long, request: Request) {
        val body = request.body()
        val contentType = body?.contentType()
        val contentLength = safeContentLength(request)

        LogUtils.dTag(TAG, "[$requestId] request contentType=$contentType contentLength=$contentLength")
        logDomesticAuthHeaders(requestId, request)

        val text = requestBodyText(request, contentType, contentLength)
        if (text != null) {
            LogUtils.dTag(TAG, "[$requestId] request body=$text")
        }
    }

    private fun requestBodyText(request: Request, contentType: MediaType?, contentLength: Long): String? {
        val body = request.body() ?: return null
        // Only text bodies of known length from 0 to MAX_BODY_BYTES are copied; a length of -1
        // means the length is unknown or, via safeContentLength, that reading it failed.
        if (!isText(contentType) || contentLength < 0 || contentLength > MAX_BODY_BYTES) return null
        return try {
            val buffer = Buffer()
            body.writeTo(buffer)
            buffer.readUtf8()
        } catch (e: IOException) {
            LogUtils.wTag(TAG, "unable to inspect request body: ${e.message}")
            null
        }
    }

    private fun logResponse(requestId: Long, response: Response, startedAt: Long) {
        val elapsedMs = elapsedMillis(startedAt)
        val status = "[$requestId] <-- HTTP ${response.code()} ${response.message()} " +
            "${response.request().method()} ${response.request().url()} (${elapsedMs}ms)"

        // 5xx responses log as errors, 4xx as warnings and everything below 400 as info.
        when {
            response.code() >= 500 -> LogUtils.eTag(TAG, status)
            response.code() >= 400 -> LogUtils.wTag(TAG, status)
            else -> LogUtils.iTag(TAG, status)
        }

        val body = response.body() ?: return
        val contentType = body.contentType()
        if (!isText(contentType)) {
            LogUtils.dTag(TAG, "[$requestId] response body=<binary> contentLength=${body.contentLength()}")
            return
        }

        val text = try {
            // peekBody copies up to MAX_BODY_BYTES without consuming the real body, so downstream
            // readers still get all of it.
            response.peekBody(MAX_BODY_BYTES).string()
        } catch (e: IOException) {
            LogUtils.wTag(TAG, "[$requestId] unable to inspect response body: ${e.message}")
            return
        }

        // A business failure can be reported inside the body as a non-success CODE/respCode.
        val businessFailure = businessCode.findAll(text)
            .mapNotNull { it.groupValues.getOrNull(1) }
            .firstOrNull { it != "0" && it != "200" }
        // The first captured code that is neither 0 nor 200 decides, so
        // {"CODE":"0","respCode":"1001"} logs as a business failure with code 1001, while a body
        // with no match logs normally.
        if (businessFailure != null && businessFailure != "0" && businessFailure != "200") {
            LogUtils.wTag(TAG, "[$requestId] business failure code=$businessFailure body=$text")
        } else {
            LogUtils.dTag(TAG, "[$requestId] response body=$text")
        }
    }

    private fun isText(contentType: MediaType?): Boolean {
        if (contentType == null) return false
        return contentType.type().equals("text", ignoreCase = true) ||
            contentType.subtype().contains("json", ignoreCase = true) ||
            contentType.subtype().contains("xml", ignoreCase = true) ||
            contentType.subtype().contains("form", ignoreCase = true)
    }

    private fun safeContentLength(request: Request): Long {
        return try {
            // Gives 0 when there is no body and -1 when the length lookup throws.
            request.body()?.contentLength() ?: 0L
        } catch (e: IOException) {
            -1L
        }
    }

    private fun elapsedMillis(startedAt: Long): Long {
        return TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startedAt)
    }
}
