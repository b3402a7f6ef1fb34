/*
 * Adapts a static helper into a Function1: each invoke casts its argument and forwards it to
 * DescriptorUtilsKt's lambda method; INSTANCE is one shared, stateless instance.
 */
package unnamed;

class ContributedDescriptorsMapper implements Function1 {
    public static final ContributedDescriptorsMapper INSTANCE = new ContributedDescriptorsMapper();

    public ContributedDescriptorsMapper() {
    }

    @Override
    public Object invoke(Object obj) {
        return DescriptorUtilsKt.getContributedDescriptors$lambda$3((kotlin.reflect.jvm.internal.impl.descriptors.a) obj);
    }
}
