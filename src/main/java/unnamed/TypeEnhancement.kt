/*
 * Attaches an enhancement type to a type by wrapping it, and reads it back from such wrappers.
 */
package unnamed

val KotlinType3.enhancement: KotlinType3?
    get() = when (this) {
        is EnhancedOriginType -> this.enhancement
        else -> null
    }

fun UnwrappableType.inheritEnhancement(
    origin: KotlinType3,
    transform: (KotlinType3) -> KotlinType3,
) = wrapEnhancement(pureEnhancement = origin.enhancement?.let(transform))

/**
 * Unwraps an existing wrapper first so wrappers never nest; a null enhancement, or one equal to
 * the type itself, leaves the type unwrapped.
 */
fun UnwrappableType.wrapEnhancement(pureEnhancement: KotlinType3?) : UnwrappableType {
    if (this is EnhancedOriginType) {
        return this.origin.wrapEnhancement(pureEnhancement)
    }

    if (pureEnhancement == null || pureEnhancement == this) {
        return this
    }

    return when (this) {
        is KotlinType -> EnhancedSimpleType(this, pureEnhancement)
        is FlexibleType -> EnhancedFlexibleType(this, pureEnhancement)
    }
}

fun UnwrappableType.inheritEnhancement(origin: KotlinType3) =
    wrapEnhancement(origin.enhancement)
