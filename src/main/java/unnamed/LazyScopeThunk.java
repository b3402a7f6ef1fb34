/*
 * Each invoke() call passes the stored source to LazyScopeWrapper.lazyScope$lambda$1 and returns
 * its result.
 */
package unnamed;

class LazyScopeThunk implements c52 {
    private final c52 source;

    public LazyScopeThunk(c52 source) {
        this.source = source;
    }

    @Override
    public Object invoke() {
        return LazyScopeWrapper.lazyScope$lambda$1(this.source);
    }
}
