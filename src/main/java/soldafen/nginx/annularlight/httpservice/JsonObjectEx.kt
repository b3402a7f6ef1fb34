/*
 * Serializes a Gson JsonObject with toString and wraps that text in an OkHttp request body typed
 * application/json; charset=utf-8.
 */
package soldafen.nginx.annularlight.httpservice

import com.google.gson.JsonObject
import okhttp3.MediaType
import okhttp3.RequestBody

fun JsonObject.toJsonRequestBody(): RequestBody {
    return RequestBody.create(
        MediaType.parse("application/json; charset=utf-8"),
        this.toString()
    )

}
