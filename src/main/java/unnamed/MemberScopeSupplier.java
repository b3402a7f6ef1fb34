/*
 * Zero-argument callback that computes FragmentOwner.memberScope$lambda$3 for the captured scope
 * on every invoke, caching nothing itself.
 */
package unnamed;

class MemberScopeSupplier implements c52 {
    private final FragmentOwner scope;

    public MemberScopeSupplier(FragmentOwner scope) {
        this.scope = scope;
    }

    @Override
    public Object invoke() {
        return FragmentOwner.memberScope$lambda$3(this.scope);
    }
}
