/*
 * Gson adapter for Double that reads absent, empty or "null"-text elements as 0.0 and other
 * elements as numbers, and writes values back as JSON primitives.
 */
package unnamed

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer

import java.lang.reflect.Type

class DoubleTypeAdapter : JsonSerializer<Double?>, JsonDeserializer<Double> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): Double {
        // For example, an element with text "null" yields 0.0, while "3.5" goes on to asDouble and
        // yields 3.5.
        return if (json == null || json.asString == "" || json.asString == "null") {
            0.0
        } else json.asDouble
    }

    override fun serialize(
        src: Double?,
        typeOfSrc: Type?,
        context: JsonSerializationContext?
    ): JsonElement {
        return JsonPrimitive(src);
    }
}
