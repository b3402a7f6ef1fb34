package unnamed

/**
 * Represents a Java annotation, e.g. `@MyAnnotation(...)` syntax.
 */
interface JavaAnnotation : Annotated {
    /** Returns class corresponding to the annotation. */
    fun resolve(): JavaClass?

    /** The class ID of this annotation. */
    val classId: ClassId?

    /** The annotation arguments. */
    val arguments: Collection<JavaAnnotationArgument>

    fun isFreshlySupportedTypeUseAnnotation(): Boolean

    fun isIdeExternalAnnotation(): Boolean
}
