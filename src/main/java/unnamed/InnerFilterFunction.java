/*
 * Adapts FilterController's static helper to Function1 by casting each input to UnwrappableType
 * and passing it with the stored controller.
 */
package unnamed;

class InnerFilterFunction implements Function1 {
    private final FilterController controller;

    public InnerFilterFunction(FilterController filterController) {
        this.controller = filterController;
    }

    @Override
    public Object invoke(Object obj) {
        return FilterController.isInner$lambda$2(this.controller, (UnwrappableType) obj);
    }
}
