/*
 * Function1 that casts its argument to CallableDescriptor and returns WithoutModifiersHolder's
 * result for it. INSTANCE is shared.
 */
package unnamed;

class WithoutModifiersFunction implements Function1 {
    public static final WithoutModifiersFunction INSTANCE = new WithoutModifiersFunction();

    public WithoutModifiersFunction() {
    }

    @Override
    public Object invoke(Object obj) {
        return WithoutModifiersHolder.WITHOUT_MODIFIERS$lambda$0((CallableDescriptor) obj);
    }
}
