/*
 * Stateless Function1 singleton that casts its argument to UnwrappableType and returns the static
 * helper's result for it.
 */
package unnamed;

class ShouldBeUpdatedFunction implements Function1 {
    public static final ShouldBeUpdatedFunction INSTANCE = new ShouldBeUpdatedFunction();

    public ShouldBeUpdatedFunction() {
    }

    @Override
    public Object invoke(Object obj) {
        return UpdateFilters.shouldBeUpdated$lambda$23((UnwrappableType) obj);
    }
}
