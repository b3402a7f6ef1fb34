/*
 * Stateless Function3 singleton that forwards its three arguments unchanged to a static helper and
 * returns its result.
 */
package unnamed;

class NoOpFunction2 implements Function3 {
    public static final NoOpFunction2 INSTANCE = new NoOpFunction2();

    public NoOpFunction2() {
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        return DescriptorFunctions.DO_NOTHING_3$lambda$4(obj, obj2, obj3);
    }
}
