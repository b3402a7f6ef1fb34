/*
 * Judges whether two members that share a name may override one another, using
 * JavaFieldChecker.isJavaField on each. If both are Java fields the pair is OVERRIDABLE, and if
 * only one is, it is INCOMPATIBLE. All other pairs return UNKNOWN, which leaves the verdict to
 * other conditions.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.resolve.ExternalOverridabilityCondition
import kotlin.reflect.jvm.internal.impl.resolve.ExternalOverridabilityCondition.Contract
import kotlin.reflect.jvm.internal.impl.resolve.ExternalOverridabilityCondition.Result

class JavaFieldOverridabilityCondition : ExternalOverridabilityCondition {
    override fun getContract(): Contract =
        Contract.BOTH

    override fun isOverridable(superDescriptor: kotlin.reflect.jvm.internal.impl.descriptors.a, subDescriptor: kotlin.reflect.jvm.internal.impl.descriptors.a, subClassDescriptor: ClassDescriptor?): Result {
        // Descriptors that are not MemberDescriptor cannot be name-checked here, so the decision
        // is deferred.
        if (subDescriptor !is MemberDescriptor || superDescriptor !is MemberDescriptor) return Result.UNKNOWN

        if (subDescriptor.getName() != superDescriptor.getName()) return Result.UNKNOWN

        return when {
            JavaFieldChecker.isJavaField(subDescriptor) && JavaFieldChecker.isJavaField(superDescriptor) -> Result.OVERRIDABLE
            // For example, a Java field and a same-named member that is not a Java field land here
            // and are rejected as INCOMPATIBLE.
            JavaFieldChecker.isJavaField(subDescriptor) || JavaFieldChecker.isJavaField(superDescriptor) -> Result.INCOMPATIBLE
            else -> Result.UNKNOWN
        }
    }
}
