/*
 * Function0 that, on each invoke, passes its stored ReflectScopeOwner to ReflectScopeKt's delegate
 * lambda and returns the result.
 */
package unnamed;

class ReflectScopeDelegateLambda implements Function0 {
    private final ReflectScopeOwner function;

    public ReflectScopeDelegateLambda(ReflectScopeOwner function) {
        this.function = function;
    }

    @Override
    public Object invoke() {
        return ReflectScopeKt.kotlinReflectScope_delegate$lambda$0(this.function);
    }
}
