/*
 * Zero-argument function that captures a DeserializedScope.Builder and a DeserializedScope at
 * construction and passes both to a static Builder helper on each invoke.
 */
package unnamed;

class FunctionNamesDelegate implements NullaryFunction {

    private final DeserializedScope.Builder owner;
    private final DeserializedScope instance;

    public FunctionNamesDelegate(DeserializedScope.Builder owner, DeserializedScope instance) {
        this.owner = owner;
        this.instance = instance;
    }

    @Override
    public Object invoke() {
        return DeserializedScope.Builder.functionNames_delegate$lambda$8(owner, instance);
    }
}
