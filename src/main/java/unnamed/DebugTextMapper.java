/*
 * Stateless Function1 that casts its argument to CallableDescriptor and returns RenderUtils's
 * DEBUG_TEXT lambda result; one INSTANCE is shared.
 */
package unnamed;

class DebugTextMapper implements Function1 {
    public static final DebugTextMapper INSTANCE = new DebugTextMapper();

    public DebugTextMapper() {
    }

    @Override
    public Object invoke(Object o) {
        return RenderUtils.DEBUG_TEXT$lambda$9((CallableDescriptor) o);
    }
}
