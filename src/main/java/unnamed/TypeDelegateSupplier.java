/*
 * Wraps a ModelDelegates instance as a no-argument function returning
 * ModelDelegates.type_delegate$lambda$0 applied to it.
 */
package unnamed;

class TypeDelegateSupplier implements Function0 {

    private final ModelDelegates owner;

    public TypeDelegateSupplier(ModelDelegates modelDelegates) {
        this.owner = modelDelegates;
    }

    @Override
    public Object invoke() {
        return ModelDelegates.type_delegate$lambda$0(this.owner);
    }
}
