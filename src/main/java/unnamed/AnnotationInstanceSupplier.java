/*
 * Holds an annotation type and a map of values. Each invoke passes both to
 * AnnotationInstances.createAnnotationInstance$lambda$7 and returns whatever it builds.
 */
package unnamed;

import java.util.Map;

class AnnotationInstanceSupplier implements Supplier {
    private final Class annotationType;
    private final Map values;

    public AnnotationInstanceSupplier(Class annotationType, Map values) {
        this.annotationType = annotationType;
        this.values = values;
    }

    @Override
    public Object invoke() {
        return AnnotationInstances.createAnnotationInstance$lambda$7(this.annotationType, this.values);
    }
}
