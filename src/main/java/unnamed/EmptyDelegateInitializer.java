/*
 * Function0 that captures one MemberScopeOwner and, on each invoke, returns
 * MemberScopeOwner.empty_delegate$lambda$1 for it.
 */
package unnamed;

class EmptyDelegateInitializer implements Function0 {
    private final MemberScopeOwner owner;


    public EmptyDelegateInitializer(MemberScopeOwner owner) {
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        return MemberScopeOwner.empty_delegate$lambda$1(this.owner);
    }
}
