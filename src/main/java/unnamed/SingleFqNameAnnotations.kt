/*
 * Annotations view built around one fully qualified name. Lookup returns
 * SingleAnnotationDescriptor only for that exact name and null for every other name, while
 * iteration yields nothing.
 */
package unnamed

internal class SingleFqNameAnnotations(private val fqNameToMatch: FqName) : Annotations {
    override fun isEmpty(): Boolean = false

    override fun iterator(): Iterator<AnnotationDescriptor> = listOf<AnnotationDescriptor>().iterator()

    override fun findAnnotation(fqName: FqName): SingleAnnotationDescriptor? =
        if (fqName == fqNameToMatch) SingleAnnotationDescriptor else null
}
