/*
 * Merges several package fragment providers into one by passing each query to every provider in
 * list order. Fragment lookups append into one shared collection, sub-package queries are unioned
 * into a set, and a package counts as empty only when every provider reports it empty.
 */
package unnamed

import java.util.ArrayList
import java.util.HashSet

class CompositePackageFragmentProvider(
    private val providers: List<PackageFragmentProvider>,
    private val debugName: String
) : PackageFragmentProviderOptimized {

    init {
        providers.size
        providers.toSet().size
    }

    override fun collectPackageFragments(fqName: FqName, packageFragments: MutableCollection<PackageFragmentDescriptor>) {
        for (u in providers) {
            u.collectPackageFragmentsOptimizedIfPossible(fqName, packageFragments)
        }
    }

    @Deprecated("for usages use #packageFragments(FqName) at final point, for impl use #collectPackageFragments(FqName, MutableCollection<PackageFragmentDescriptor>)")
    override fun getPackageFragments(fqName: FqName): List<PackageFragmentDescriptor> {
        val result = ArrayList<PackageFragmentDescriptor>()
        for (u in providers) {
            u.collectPackageFragmentsOptimizedIfPossible(fqName, result)
        }
        return result.toList()
    }

    override fun getSubPackagesOf(fqName: FqName, nameFilter: (Name) -> Boolean): Collection<FqName> {
        // A HashSet drops sub-packages reported by more than one provider.
        val result = HashSet<FqName>()
        for (u in providers) {
            result.addAll(u.getSubPackagesOf(fqName, nameFilter))
        }
        return result
    }

    override fun isEmpty(fqName: FqName): Boolean {
        // With no providers, every package counts as empty.
        if (providers.isNullOrEmpty()) return true
        for (u in providers) {
            // Stops at the first provider that has content for fqName.
            if (!u.isEmpty(fqName)) {
                return false
            }
        }
        return true
    }

    override fun toString(): String {
        return debugName
    }
}
