/*
 * Sealed base for types that are their own unwrapped form. Replacing attributes, changing
 * nullability or refining returns the same kind of type.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner

public sealed class UnwrappableType : KotlinType3() {

    public abstract fun replaceAttributes(newAttributes: TypeAttributeSet): UnwrappableType

    public abstract fun makeNullableAsSpecified(newNullability: Boolean): UnwrappableType

    public abstract override fun refine(kotlinTypeRefiner: KotlinTypeRefiner): UnwrappableType

    /**
     * Final, so no subclass can make unwrapping anything but the identity.
     */
    final override fun unwrap(): UnwrappableType = this
}
