/*
 * Wraps a ValueArgumentDelegates instance as a no-argument function whose invoke forwards it to
 * the static allValueArguments_delegate$lambda$1 helper.
 */
package unnamed;

class AllValueArgumentsSupplier implements Function0 {

    private final ValueArgumentDelegates owner;

    public AllValueArgumentsSupplier(ValueArgumentDelegates valueArgumentDelegates) {
        this.owner = valueArgumentDelegates;
    }

    @Override
    public Object invoke() {
        return ValueArgumentDelegates.allValueArguments_delegate$lambda$1(this.owner);
    }
}
