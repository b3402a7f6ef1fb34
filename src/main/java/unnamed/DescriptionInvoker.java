/*
 * Adapts a DescriptionHost to c52: invoke calls DescriptionHost.description_delegate$lambda$3 with
 * the stored owner and returns its result.
 */
package unnamed;

class DescriptionInvoker implements c52 {
    private final DescriptionHost owner;

    public DescriptionInvoker(DescriptionHost owner) {
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        return DescriptionHost.description_delegate$lambda$3(this.owner);
    }
}
