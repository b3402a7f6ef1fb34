/*
 * Stateless singleton function that casts its argument to RenderOptions and delegates to
 * WithoutModifiersHolder.COMPACT_WITH_MODIFIERS$lambda$1.
 */
package unnamed;

class CompactModifiersMapper implements UnaryFunction {
    public static final CompactModifiersMapper INSTANCE = new CompactModifiersMapper();

    public CompactModifiersMapper() {
    }

    @Override
    public Object invoke(Object obj) {
        return WithoutModifiersHolder.COMPACT_WITH_MODIFIERS$lambda$1((RenderOptions) obj);
    }
}
