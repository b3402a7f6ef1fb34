/*
 * Stateless function object that casts its argument to RendererOptions and forwards it to a static
 * helper on WithoutModifiersHolder.
 */
package unnamed;

class FqNamesInTypesMapper implements UnaryFunction {
    public static final FqNamesInTypesMapper INSTANCE = new FqNamesInTypesMapper();
    public FqNamesInTypesMapper() {
    }

    @Override
    public Object invoke(Object owner) {
        return WithoutModifiersHolder.FQ_NAMES_IN_TYPES$lambda$6((RendererOptions) owner);
    }
}
