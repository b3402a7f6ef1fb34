/*
 * Annotations view that also carries an optional primitive type and redeclares the inherited
 * lookup, annotation collection and deprecation flag.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.builtins.PrimitiveType

interface PrimitiveTypeDescriptor: Annotations {
    val type: PrimitiveType?
    override fun findAnnotation(fqName: FqName): AnnotationDescriptor?
    override val annotations: Collection<*>
    override val isDeprecatedInJavaDoc: Boolean
}
