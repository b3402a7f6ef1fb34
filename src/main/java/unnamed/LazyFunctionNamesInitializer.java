/*
 * Zero-argument callback that keeps a dr0.b and a dr0 and, on each invoke, returns
 * functionNames_delegate$lambda$12 applied to both.
 */
package unnamed;

class LazyFunctionNamesInitializer implements c52 {
    private final dr0.b impl;
    private final dr0 owner;

    public LazyFunctionNamesInitializer(dr0.b impl, dr0 owner) {
        this.impl = impl;
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        return dr0.b.functionNames_delegate$lambda$12(this.impl, this.owner);
    }
}
