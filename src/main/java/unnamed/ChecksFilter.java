/*
 * Stateless function object that casts its argument to a descriptor and hands it to
 * ChecksOwner.checks$lambda$8, with INSTANCE as the shared instance.
 */
package unnamed;

class ChecksFilter implements e52 {
    public static final ChecksFilter INSTANCE;

    static {
        INSTANCE = new ChecksFilter();
    }

    public ChecksFilter() {}

    @Override
    public Object invoke(Object descriptor) {
        return ChecksOwner.checks$lambda$8((kotlin.reflect.jvm.internal.impl.descriptors.f) descriptor);
    }
}
