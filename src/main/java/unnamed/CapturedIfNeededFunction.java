/*
 * Supplier that keeps one CaptureSource and, on each invoke, returns
 * CapturedTypeUtils.createCapturedIfNeeded$lambda$1 applied to it.
 */
package unnamed;

class CapturedIfNeededFunction implements Supplier {
    private final CaptureSource source;
    public CapturedIfNeededFunction(CaptureSource source) {
        super();
        this.source = source;
    }
    @Override
    public Object invoke() {
        return CapturedTypeUtils.createCapturedIfNeeded$lambda$1(source);
    }
}
