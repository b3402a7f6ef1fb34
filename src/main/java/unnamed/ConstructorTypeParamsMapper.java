/*
 * Stateless Function1 singleton that casts its argument to DeclarationDescriptor and forwards it
 * to a static helper.
 */
package unnamed;

class ConstructorTypeParamsMapper implements Function1 {
    public static final ConstructorTypeParamsMapper INSTANCE = new ConstructorTypeParamsMapper();

    public ConstructorTypeParamsMapper() {
    }

    @Override
    public Object invoke(Object obj) {
        // An argument of any other type fails the cast with ClassCastException.
        return ConstructorTypeParamsUtils.computeConstructorTypeParameters$lambda$1((DeclarationDescriptor) obj);
    }
}
