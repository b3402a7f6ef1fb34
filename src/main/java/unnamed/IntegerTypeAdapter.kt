/*
 * Gson adapter that reads loose JSON values as Int and writes Int back as a JSON primitive. Null,
 * empty, "null" and "false" read as 0, "true" reads as 1, and anything else goes through asInt.
 */
package unnamed

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer

import java.lang.reflect.Type
import java.util.Locale

/**
 * 转换接口返回的null值
 */
class IntegerTypeAdapter : JsonSerializer<Int>, JsonDeserializer<Int> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): Int {
        return if (json == null || json.asString == "" || json.asString == "null") {
            0
        } else if (json.asString.lowercase(Locale.ROOT) == "false")
        {
            0
        }
        else if (json.asString.lowercase(Locale.ROOT) == "true")
        {
           1
        }
        else {
            // For example, both 42 and "42" give 42.
            json.asInt
        }
    }

    override fun serialize(
        src: Int?,
        typeOfSrc: Type?,
        context: JsonSerializationContext?
    ): JsonElement {
        return JsonPrimitive(src)
    }
}
