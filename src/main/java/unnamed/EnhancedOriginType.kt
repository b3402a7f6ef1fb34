/*
 * Type exposing an origin type paired with its enhancement type.
 */
package unnamed

interface EnhancedOriginType {
    fun getOrigin(): UnwrappableType

    fun getEnhancement(): KotlinType3
}
