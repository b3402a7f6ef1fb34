package soldafen.nginx.annularlight.utils

import com.google.gson.JsonObject

/**
 * Adds an optional request field: a null value or a blank text is left out, so only the fields
 * the user set are sent.
 */
fun append(json: JsonObject, key: String, value: Any?) {
    when (value) {
        null -> return
        is String -> if (value.isNotBlank()) json.addProperty(key, value)
        is Number -> json.addProperty(key, value)
        is Boolean -> json.addProperty(key, value)
        is Char -> json.addProperty(key, value)
        else -> json.addProperty(key, value.toString())
    }
}
