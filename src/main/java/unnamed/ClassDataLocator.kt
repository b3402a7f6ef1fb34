/*
 * Finds serialized class data by asking each deserialized package fragment of the class's package
 * in turn.
 */
package unnamed

class ClassDataLocator(
        private val packageFragmentProvider: PackageFragmentProvider
) : ClassDataFinder {

    override fun findClassData(classId: ClassId): ClassData? {
        for (fragment in packageFragmentProvider.packageFragments(classId.packageFqName)) {
            if (fragment !is DeserializedPackageFragment) continue
            // The first non-null result wins. A null result moves on to the next fragment, and
            // null is returned only after every fragment has been tried.
            return fragment.classDataFinder.findClassData(classId) ?: continue
        }

        return null
    }
}
