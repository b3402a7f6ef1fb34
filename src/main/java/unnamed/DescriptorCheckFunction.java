/*
 * Adapts CheckRegistry.checks$lambda$6 to Function1: one shared instance casts each argument and
 * returns that lambda's result.
 */
package unnamed;

class DescriptorCheckFunction implements Function1 {
    public static final DescriptorCheckFunction instance = new DescriptorCheckFunction();


    public DescriptorCheckFunction() {
    }

    @Override
    public Object invoke(Object descriptor) {
        return CheckRegistry.checks$lambda$6((kotlin.reflect.jvm.internal.impl.descriptors.f) descriptor);
    }
}
