/*
 * Keeps one process-wide instance, built in the static initializer, whose supplier wraps a
 * FeatureFlagsImpl; isFeatureEnabled gets the FeatureFlags object from that supplier and returns
 * its isEnabled answer.
 */
package unnamed;

import org.checkerframework.dataflow.qual.SideEffectFree;

public final class FeatureFlagHolder implements Supplier {
    private static final FeatureFlagHolder INSTANCE;
    private final Supplier supplier;

    public FeatureFlagHolder() {
        supplier = com.google.android.gms.internal.fido.d.zzb(new FeatureFlagsImpl());
    }

    @SideEffectFree
    public static boolean isFeatureEnabled() {
        // INSTANCE is always set by this point, because the JVM runs the static initializer before
        // the first call to a static method.
        return ((FeatureFlags) INSTANCE.supplier.get()).isEnabled();
    }

    @Override
    public final Object get() {
        throw null;
    }

    static {
        INSTANCE = new FeatureFlagHolder();
    }
}
