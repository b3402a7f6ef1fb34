/*
 * Adapts InitializerHolder.initialize$lambda$3 to Function0, calling it with the stored owner on
 * each invoke and returning its result.
 */
package unnamed;

class InitializeLambdaAdapter implements Function0 {
    private final InitializerHolder owner;

    public InitializeLambdaAdapter(InitializerHolder owner) {
        this.owner = owner;
    }

    @Override // unnamed.Function0
    public Object invoke() {
        return InitializerHolder.initialize$lambda$3(this.owner);
    }
}
