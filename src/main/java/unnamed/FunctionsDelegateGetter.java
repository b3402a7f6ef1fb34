/*
 * Wraps a FunctionsHolder so that invoking this object runs the holder's functions delegate lambda
 * and returns its result.
 */
package unnamed;

class FunctionsDelegateGetter implements c52 {
    private final FunctionsHolder holder;

    public FunctionsDelegateGetter(FunctionsHolder holder) {
        this.holder = holder;
    }

    @Override
    public Object invoke() {
        return FunctionsHolder.functions_delegate$lambda$1(this.holder);
    }
}
