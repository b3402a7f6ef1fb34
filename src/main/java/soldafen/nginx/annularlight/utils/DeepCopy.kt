package soldafen.nginx.annularlight.utils

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * A copy that shares nothing with the original (nested lists and colours included), made by a
 * round trip through its JSON form with the full generic type, so an ArrayList<Int> stays one.
 */
inline fun <reified T> T.deepCopy(): T {
    val gson = Gson()
    return gson.fromJson(gson.toJson(this), object : TypeToken<T>() {}.type)
}

@JvmName("deepCopyOf")
inline fun <reified T> deepCopy(value: T): T = value.deepCopy()
