/*
 * Shared Function1 instance that forwards each argument to FunctionUtils.DO_NOTHING$lambda$2 and
 * returns its result.
 */
package unnamed;

class NoOpFunction implements Function1 {
    public static final NoOpFunction INSTANCE = new NoOpFunction();

    public NoOpFunction() {
    }

    @Override
    public Object invoke(Object v) {
        return FunctionUtils.DO_NOTHING$lambda$2(v);
    }
}
