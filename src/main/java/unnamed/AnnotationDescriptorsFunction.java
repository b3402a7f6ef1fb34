/*
 * Adapts a one-argument function call to AnnotationDescriptors' lambda helper, casting each
 * argument to JavaAnnotation and passing the stored owner.
 */
package unnamed;

class AnnotationDescriptorsFunction implements Function1 {

    private final AnnotationDescriptors owner;

    public AnnotationDescriptorsFunction(AnnotationDescriptors owner) {
        this.owner = owner;
    }

    @Override
    public Object invoke(Object o) {
        return AnnotationDescriptors.annotationDescriptors$lambda$0(owner, (JavaAnnotation) o);
    }

}
