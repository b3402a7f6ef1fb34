/*
 * Holds one shared InstanceFactory, a DefaultInstanceFactory built with null, kept in a volatile
 * field that getFactory returns.
 */
package unnamed;

public final class FactoryHolder {

    private static final InstanceFactory DEFAULT_FACTORY = new DefaultInstanceFactory(null);

    private static volatile InstanceFactory sFactory = DEFAULT_FACTORY;

    public static InstanceFactory getFactory() {
        return sFactory;
    }
}
