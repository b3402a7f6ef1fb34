/*
 * isEnabled reads the provider built once, from a FlagValueFactory, in the shared static instance,
 * casts its value to FlagValue and returns enabled().
 */
package unnamed;

import org.checkerframework.dataflow.qual.SideEffectFree;

public final class FeatureFlags implements ValueSupplier {
    private static final FeatureFlags instance = new FeatureFlags();
    private final ValueSupplier valueProvider = com.google.android.gms.internal.fido.d.zzb(new FlagValueFactory());

    @SideEffectFree
    public static boolean isEnabled() {
        return ((FlagValue) instance.valueProvider.get()).enabled();
    }

    @Override
    public final Object get() {
        throw null;
    }
}
