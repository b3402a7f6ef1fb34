/*
 * Declares a per-class lookup for supertypes, constructors, function names and functions of a
 * given name, each keyed by a KotlinClassDescriptor. The nested singleton is a ready
 * implementation that answers every one of the four queries with an empty list.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.b
import kotlin.reflect.jvm.internal.impl.descriptors.h

interface ClassMembersProvider {

    /**
     * Stateless, so one shared instance serves every caller; it ignores the descriptor and the
     * name it is given.
     */
    object EmptyClassMembersProvider : ClassMembersProvider {
        override fun getConstructors(classDescriptor: KotlinClassDescriptor): Collection<b> = emptyList()
        override fun getFunctionsNames(classDescriptor: KotlinClassDescriptor): Collection<Name> = emptyList()
        override fun getFunctions(name: Name, classDescriptor: KotlinClassDescriptor): Collection<h> = emptyList()
        override fun getSupertypes(classDescriptor: KotlinClassDescriptor): Collection<KotlinType> = emptyList()
    }

    fun getSupertypes(classDescriptor: KotlinClassDescriptor): Collection<KotlinType>

    fun getConstructors(classDescriptor: KotlinClassDescriptor): Collection<b>

    fun getFunctionsNames(classDescriptor: KotlinClassDescriptor): Collection<Name>

    fun getFunctions(name: Name, classDescriptor: KotlinClassDescriptor): Collection<h>
}
