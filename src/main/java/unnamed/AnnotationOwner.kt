/*
 * Annotated element that also finds one annotation by FqName and reports Javadoc deprecation.
 */
package unnamed

interface AnnotationOwner : Annotated {
    fun findAnnotation(fqName: FqName): JavaAnnotation?

    override fun getAnnotations(): Collection<JavaAnnotation>

    fun isDeprecatedInJavaDoc(): Boolean
}
