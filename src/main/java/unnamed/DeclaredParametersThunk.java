/*
 * Each invoke() call runs ParameterDeclarations.declaredParameters$lambda$5 on the stored holder
 * and returns its result.
 */
package unnamed;

class DeclaredParametersThunk implements c52 {
    private final ParameterDeclarations holder;

    public DeclaredParametersThunk(ParameterDeclarations holder) {
        this.holder = holder;
    }

    @Override
    public Object invoke() {
        return ParameterDeclarations.declaredParameters$lambda$5(this.holder);
    }
}
