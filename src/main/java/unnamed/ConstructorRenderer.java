/*
 * Adapts DeclarationRenderer.renderConstructor$lambda$26 to Function1 through a shared stateless
 * instance; invoke casts its argument to RenderableDescriptor, so other types throw
 * ClassCastException.
 */
package unnamed;

class ConstructorRenderer implements Function1 {
    public static final ConstructorRenderer instance = new ConstructorRenderer();

    public ConstructorRenderer() {}

    @Override // unnamed.Function1
    public final Object invoke(Object obj) {
        return DeclarationRenderer.renderConstructor$lambda$26((RenderableDescriptor) obj);
    }
}
