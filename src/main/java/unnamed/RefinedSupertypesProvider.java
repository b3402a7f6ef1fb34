/*
 * A Function0 that holds a KotlinTypeHolderState and its KotlinTypeHolder. Each invoke passes both
 * to the state's static refinedSupertypes_delegate$lambda$0 helper and returns that result.
 */
package unnamed;

class RefinedSupertypesProvider implements Function0 {
    private final KotlinTypeHolder.KotlinTypeHolderState state;
    private final KotlinTypeHolder typeHolder;

    public RefinedSupertypesProvider(KotlinTypeHolder.KotlinTypeHolderState state, KotlinTypeHolder typeHolder) {
        this.state = state;
        this.typeHolder = typeHolder;
    }

    @Override
    public Object invoke() {
        return KotlinTypeHolder.KotlinTypeHolderState.refinedSupertypes_delegate$lambda$0(this.state, this.typeHolder);
    }
}
