/*
 * Holds a ScopeHolder so that each invoke call casts its argument and passes it, with that holder,
 * to a static ScopeHolder helper.
 */
package unnamed;

class ScopeHolderInvoker implements e52 {
    private final ScopeHolder holder;

    public ScopeHolderInvoker(ScopeHolder holder) {
        this.holder = holder;
    }

    @Override
    public Object invoke(Object o) {
        return ScopeHolder.scopeHolder$lambda$3(holder, (kotlin.reflect.jvm.internal.impl.types.checker.c) o);
    }
}
