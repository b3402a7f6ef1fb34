/*
 * Keys a map by ClassLoader identity while holding the loader only weakly. The hash is fixed at
 * construction, and equality compares the referenced loaders by identity.
 */
package unnamed

import java.lang.ref.WeakReference

internal class ClassLoaderKey(classLoader: ClassLoader) {
    private val classLoaderRef: WeakReference<ClassLoader> = WeakReference(classLoader)
    private val identityHash: Int = System.identityHashCode(classLoader)

    /**
     * Keeps the loader strongly reachable until a caller sets this to null. Only then can the weak
     * reference clear.
     */
    var temporaryStrongRef: ClassLoader? = classLoader

    override fun equals(other: Any?): Boolean {
        // Once both loaders are collected, both refs give null and the keys compare equal.
        return other is ClassLoaderKey && classLoaderRef.get() === other.classLoaderRef.get()
    }

    override fun hashCode(): Int = identityHash

    override fun toString(): String = classLoaderRef.get()?.toString() ?: "<null>"
}
