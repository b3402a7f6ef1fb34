/*
 * Stateless Function1 singleton that casts its argument to Annotations and forwards it to a static
 * helper.
 */
package unnamed;

class IteratorMapper implements Function1 {
    public static final IteratorMapper INSTANCE = new IteratorMapper();

    public IteratorMapper() {
    }

    @Override
    public Object invoke(Object obj) {
        return AnnotationIterators.iterator$lambda$4((Annotations) obj);
    }
}
