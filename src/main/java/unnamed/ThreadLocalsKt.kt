/*
 * Supplies a plain ThreadLocal from a factory that ignores its name argument; the alias is
 * deprecated at error level.
 */
package unnamed

@Suppress("DEPRECATION")
@Deprecated(
    message = "kotlinx.serialization provides its own `commonThreadLocal` internally, " +
            "for other users just use `java.lang.ThreadLocal`.",
    level = DeprecationLevel.ERROR
)
internal typealias CommonThreadLocal<T> = ThreadLocal<T>

internal fun <T> commonThreadLocal(name: ey5): ThreadLocal<T> = ThreadLocal()
