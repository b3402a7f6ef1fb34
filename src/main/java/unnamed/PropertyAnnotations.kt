/*
 * Annotated declaration implementing PropertyMetadata, linked to a corresponding MemberDescriptor.
 */
package unnamed

class PropertyAnnotations(annotations: Annotations, private val correspondingProperty: MemberDescriptor) :
    AnnotatedDeclaration(annotations), PropertyMetadata
