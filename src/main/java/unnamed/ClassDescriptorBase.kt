/*
 * Lets callers ask any KotlinClassDescriptor for a member scope built with a KotlinTypeRefiner.
 * Only ClassDescriptorBase subclasses take the refined path. The companion extensions try a safe
 * cast first. Other descriptors fall back to their refiner-free getMemberScope or
 * unsubstitutedMemberScope.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner

abstract class ClassDescriptorBase : KotlinClassDescriptor {
    protected abstract fun getMemberScope(
        typeSubstitution: TypeSubstitution,
        kotlinTypeRefiner: KotlinTypeRefiner
    ): PropertyInfo

    protected abstract fun getUnsubstitutedMemberScope(kotlinTypeRefiner: KotlinTypeRefiner): PropertyInfo

    companion object {
        internal fun KotlinClassDescriptor.getRefinedMemberScopeIfPossible(
            typeSubstitution: TypeSubstitution,
            kotlinTypeRefiner: KotlinTypeRefiner
        ): PropertyInfo {
            // The abstract methods return non-null PropertyInfo, so the elvis fallback runs only
            // when the cast fails. In that case the refiner is ignored.
            return (this as? ClassDescriptorBase)?.getMemberScope(typeSubstitution, kotlinTypeRefiner)
                ?: this.getMemberScope(typeSubstitution)
        }

        internal fun KotlinClassDescriptor.getRefinedUnsubstitutedMemberScopeIfPossible(kotlinTypeRefiner: KotlinTypeRefiner): PropertyInfo {
            return (this as? ClassDescriptorBase)?.getUnsubstitutedMemberScope(kotlinTypeRefiner)
                ?: this.unsubstitutedMemberScope
        }
    }
}
