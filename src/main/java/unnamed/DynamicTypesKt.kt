/*
 * Reports whether a Kotlin type, once unwrapped, is a DynamicType.
 */
package unnamed

val KotlinType.isDynamic: Boolean get() = unwrap() is DynamicType
