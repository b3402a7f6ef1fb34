/*
 * Passes each invoke call to Resolver.resolve$lambda$1 with the owner, casting the argument to
 * st2.
 */
package unnamed;

class ResolveFunction implements e52 {
    private final Resolver owner;

    public ResolveFunction(Resolver owner) {
        this.owner = owner;
    }

    @Override
    public Object invoke(Object p0) {
        return Resolver.resolve$lambda$1(this.owner, (st2) p0);
    }
}
