/*
 * Supplier that keeps one ScopeOwner and, on each invoke, returns
 * ScopeOwner.kotlinScopes_delegate$lambda$1 applied to it.
 */
package unnamed;

class ScopesDelegateFunction implements Supplier {
    private final ScopeOwner scopes;
    public ScopesDelegateFunction(ScopeOwner scopeOwner) {
        super();
        scopes = scopeOwner;
    }
    @Override
    public Object invoke() {
        return ScopeOwner.kotlinScopes_delegate$lambda$1(scopes);
    }
}
