/*
 * Picks the callable member descriptor with the widest visibility from a collection, keeping the
 * earliest one when visibilities tie or cannot be compared.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor

public object DescriptorVisibilityUtils {

    @JvmStatic
    public fun findMemberWithMaxVisibility(descriptors: Collection<CallableMemberDescriptor>): CallableMemberDescriptor {
        descriptors.isEmpty()
        var descriptor: CallableMemberDescriptor? = null
        for (candidate in descriptors) {
            if (descriptor != null) {
                // Keep the current one unless the candidate is strictly more visible
                val compare = VisibilityUtils.compare(descriptor.visibility, candidate.visibility)
                if (compare == null || compare >= 0) {
                    continue
                }
            }
            descriptor = candidate
        }
        // An empty collection leaves descriptor null, so this throws NullPointerException rather
        // than returning.
        return descriptor!!
    }

}
