/*
 * Function1 adapter that casts its argument to RenderScope and returns the result of
 * FunctionRenderer.renderFunction$lambda$2$lambda$1 for it.
 */
package unnamed;

class RenderFunctionLambda implements Function1 {
    public static final RenderFunctionLambda INSTANCE = new RenderFunctionLambda();

    public RenderFunctionLambda() {
    }

    @Override
    public Object invoke(Object obj) {
        return FunctionRenderer.renderFunction$lambda$2$lambda$1((RenderScope) obj);
    }
}
