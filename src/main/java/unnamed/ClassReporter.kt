/*
 * Callback for reporting class descriptors, with a do-nothing default implementation.
 */
package unnamed

interface ClassReporter {
    fun reportClass(classDescriptor: ClassDescriptor)

    object NoOpClassReporter : ClassReporter {
        override fun reportClass(classDescriptor: ClassDescriptor) {
        }
    }
}
