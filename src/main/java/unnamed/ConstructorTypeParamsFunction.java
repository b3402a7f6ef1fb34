/*
 * Stateless function, shared through INSTANCE, that casts its argument to DeclarationDescriptor
 * and returns the result of ConstructorTypeParamsUtils' lambda helper.
 */
package unnamed;

class ConstructorTypeParamsFunction implements Function1{

    public static final ConstructorTypeParamsFunction INSTANCE = new ConstructorTypeParamsFunction();

    public ConstructorTypeParamsFunction() {}

    @Override
    public Object invoke(Object descriptor) {
        return ConstructorTypeParamsUtils.computeConstructorTypeParameters$lambda$2((DeclarationDescriptor)descriptor);
    }
}
