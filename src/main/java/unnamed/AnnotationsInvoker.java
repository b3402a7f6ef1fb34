/*
 * Adapts an AnnotationsHolder to Invokable; each invoke() call runs
 * AnnotationsHolder.annotations$lambda$0 on the stored holder.
 */
package unnamed;

class AnnotationsInvoker implements Invokable {
    private final AnnotationsHolder holder;

    public AnnotationsInvoker(AnnotationsHolder holder) {
        this.holder = holder;
    }

    @Override
    public Object invoke() {
        return AnnotationsHolder.annotations$lambda$0(holder);
    }
}
